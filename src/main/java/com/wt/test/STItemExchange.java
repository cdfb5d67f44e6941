/*
 * Runs the screen where gifts are bought with gold and complete sets of gifts are traded for
 * items. The 12 gift counters and 4 item counters live in static GameData fields, and getGiftNum,
 * byuGift and getItemNum map a grid index to those fields. draw reads the counters every frame to
 * choose between showing counts, price tags, and enabled or disabled exchange buttons. A down
 * touch buys an unowned gift at once and presses buttons. An up touch fires the exchange or return
 * action and then releases every button. Each purchase or exchange calls GameData.saveData.
 */
package com.wt.test;

import javax.microedition.khronos.opengles.GL10;

import android.view.MotionEvent;

import wt.framework.GameState;
import wt.framework.element.MyButton_textures;

public class STItemExchange extends GameState {

	// 常态数字
	public int[] num_normalNumImg = new int[]{
			ImageName.IMG_选中0,
			ImageName.IMG_选中1,
			ImageName.IMG_选中2,
			ImageName.IMG_选中3,
			ImageName.IMG_选中4,
			ImageName.IMG_选中5,
			ImageName.IMG_选中6,
			ImageName.IMG_选中7,
			ImageName.IMG_选中8,
			ImageName.IMG_选中9,
	};

	// 金币数字
	private int[] num_goldNumImg = new int[]{
			ImageName.IMG_金币数0,
			ImageName.IMG_金币数1,
			ImageName.IMG_金币数2,
			ImageName.IMG_金币数3,
			ImageName.IMG_金币数4,
			ImageName.IMG_金币数5,
			ImageName.IMG_金币数6,
			ImageName.IMG_金币数7,
			ImageName.IMG_金币数8,
			ImageName.IMG_金币数9,
	};

	// 数字_礼物
	private int[] num_giftNumImg = new int[]{
			ImageName.IMG_LV0,
			ImageName.IMG_LV1,
			ImageName.IMG_LV2,
			ImageName.IMG_LV3,
			ImageName.IMG_LV4,
			ImageName.IMG_LV5,
			ImageName.IMG_LV6,
			ImageName.IMG_LV7,
			ImageName.IMG_LV8,
			ImageName.IMG_LV9,
	};
	// 道具数字
	private int[] num_itemNumImg = new int[]{
			ImageName.IMG_道具个数0,
			ImageName.IMG_道具个数1,
			ImageName.IMG_道具个数2,
			ImageName.IMG_道具个数3,
			ImageName.IMG_道具个数4,
			ImageName.IMG_道具个数5,
			ImageName.IMG_道具个数6,
			ImageName.IMG_道具个数7,
			ImageName.IMG_道具个数8,
			ImageName.IMG_道具个数9,
	};
	// 按钮
	private MyButton_textures button_return = new MyButton_textures();
	/**
	 * One exchange button per item row. Button i belongs to item i in getItemNum and to gift group
	 * 3i..3i+2 in canExchanges.
	 */
	private MyButton_textures []button_exchanges = new MyButton_textures[4];
	
	// Create
	public STItemExchange()
	{
		for(int i = 0;i < button_exchanges.length;i++)
		{
			button_exchanges[i] = new MyButton_textures();
		}
	}
	
	@Override
	protected void initOpengles() {
		button_return.set(ImageName.IMG_返回, 424, 789, 3, 3);
		for(int i = 0;i < button_exchanges.length;i++)
		{
			// Buttons are stacked 145 pixels apart, so button i sits at y = 219 + 145*i (i = 2
			// gives 509). draw uses the same position for the disabled image.
			button_exchanges[i].set(ImageName.IMG_ITEM_兑换常态, ImageName.IMG_ITEM_兑换点击, 374, 219+145*i, 20, 20);			
		}
		
	}

	// 背景
	private int[] bgImg = new int[]{
			ImageName.IMG_通用背景01,
			ImageName.IMG_通用背景02,
	};
	/**
	 * Index into bgImg advanced by runNormalBg. It stays 0 or 1 because it is reduced modulo the
	 * array length.
	 */
	private int bgFrame;
	@Override
	public void draw(GL10 gl) {
		
		// 背景
		drawTextures(bgImg[bgFrame], 0, 0, 20);
		// 标题
		drawTextures(ImageName.IMG_ITEM_标题, 240, 45, 17);
		// 道具
		drawTextures(ImageName.IMG_ITEM_道具, 240, 142, 17);
		
		// 绘制礼物
		for(int i = 0;i < 12;i++)
		{
			// Gifts form a 3-column grid at column i%3 and row i/3. For i = 4 this is column 1,
			// row 1, so the count marker lands at x = 43+97 = 140, y = 251+145 = 396. An owned
			// gift shows its count; an unowned one shows its price tag.
			if(this.getGiftNum(i) > 0)
			{
				drawTextures(ImageName.IMG_数字通用X, 43+i%3*97, 251+i/3*145, 20);
				// 绘制
				draw_numToTextures(num_giftNumImg, getGiftNum(i), 60+i%3*97, 247+i/3*145);
			}
			else
			{
				drawTextures(ImageName.IMG_标价牌金币, 18+i%3*97, 236+i/3*145, 20);
				// 绘制
				draw_numToTextures(num_normalNumImg, getGiftGold(i), 41+i%3*97, 244+i/3*145);
			}
			
			
		}
		// 绘制道具
		for(int i = 0;i < button_exchanges.length;i++)
		{	
			drawTextures(ImageName.IMG_道具个数X, 435, 137+i*147, 20);
			// 绘制
			draw_numToTextures(num_itemNumImg, getItemNum(i), 447, 138+i*147);		
			
			// 绘制兑换按钮
			if(canExchanges(i))
			{	
				button_exchanges[i].drawButton();
			}
			else
			{
				drawTextures(ImageName.IMG_ITEM_无法兑换, 374, 219+145*i, 20);
			}
		}
		// 绘制返回
		this.button_return.drawButton();
		// 绘制金币数量
		drawTextures(ImageName.IMG_金币数, 22, 767, 20);
		draw_numToTextures(this.num_goldNumImg, GameData.myMoney, 68, 783);
	}
		
	private int getGiftGold(int index)
	{
		// Indices 0–8 (the first three grid rows) cost 700 gold, and 9–11 cost 1000.
		return index < 9 ? 700 : 1000;

	}
	/**
	 * Item i is unlocked only when every gift in grid row i (indices 3i, 3i+1, 3i+2) has a count
	 * above zero. Any index outside 0–3 yields false.
	 */
	private boolean canExchanges(int index)
	{
		switch(index) {
		case 0:
			return getGiftNum(0) > 0&&getGiftNum(1) > 0&&getGiftNum(2) > 0;
		case 1:
			return getGiftNum(3) > 0&&getGiftNum(4) > 0&&getGiftNum(5) > 0;
		case 2:
			return getGiftNum(6) > 0&&getGiftNum(7) > 0&&getGiftNum(8) > 0;
		case 3:
			return getGiftNum(9) > 0&&getGiftNum(10) > 0&&getGiftNum(11) > 0;
		}
		return false;
	}
	/**
	 * Returns -1 for an index outside 0–11. The loops in this class only pass 0–11.
	 */
	private int getGiftNum(int index)
	{
		switch(index) {
		case 0:
			return GameData.giftNum_air;
		case 1:
			return GameData.giftNum_ship;
		case 2:
			return GameData.giftNum_car;
		case 3:
			return GameData.giftNum_duck;
		case 4:
			return GameData.giftNum_bear;
		case 5:
			return GameData.giftNum_drum;
		case 6:
			return GameData.giftNum_biscuit;
		case 7:
			return GameData.giftNum_ice;
		case 8:
			return GameData.giftnum_cake;
		case 9:
			return GameData.giftNum_ball;
		case 10:
			return GameData.giftNum_pp;
		case 11:
			return GameData.giftNum_skates;
		}
		return -1;
	}
	private int getItemNum(int index)
	{
		switch(index) {
		case 0:
			return GameData.itemNum_checkNum;
		case 1:
			return GameData.itemNum_boomNum;
		case 2:
			return GameData.itemNum_refreshNum;
		case 3:
			return GameData.itemNum_timeNum;
		}
		return -1;
	}
	@Override
	protected void run() {
		runNormalBg();		
	}

	/**
	 * gameFrame comes from GameState, so the background alternates between its two images every 8
	 * frames.
	 */
	private void runNormalBg()
	{
		if(gameFrame%8 == 0)
		{
			bgFrame++;
			bgFrame%=bgImg.length;
		}
	}
	/**
	 * Static flag read on return. If it is false, the state switches to STShop; if it is set, only
	 * STShop.state is reset. It is cleared after each return.
	 */
	public static boolean isChildState;
	@Override
	public void onTouch(int type, float x, float y, long downTime, long eventTime,
			int pointCount, int touchIndex) {
		switch(type)
		{
		case MotionEvent.ACTION_DOWN:
			button_return.touch(x, y);
			// Buttons whose gift row is incomplete are not passed the down event, so only buttons
			// drawn as enabled receive it.
			for(int i = 0;i < button_exchanges.length;i++)
			{
				if(canExchanges(i))
				button_exchanges[i].touch(x, y);
			}
			for(int i = 0;i < 12;i++)
			{
				// The hit area is a circle of radius 45 (scaled) centred at (60 + 98*col, 222 +
				// 150*row). For example, i = 5 is column 2, row 1, centred at (256, 372) before
				// scaling.
				if(Math.hypot(x-scaleSzieX(60+98*(i%3)),y-scaleSzieY(222+150*(i/3))) < scaleSzieX(45))
				{
					// A gift can be bought only while its count is zero. Gold is deducted, the
					// counter is incremented and the data is saved. Nothing happens if the player
					// has too little gold.
					if(getGiftNum(i) == 0)
					{
						if(GameData.myMoney >= this.getGiftGold(i))
						{
							GameData.myMoney -= this.getGiftGold(i);
							this.byuGift(i);
							GameData.saveData();
						}
					}
					// Stops at the first cell hit, whether or not a purchase happened.
					break;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if(button_return.isTouch())
			{
				if(button_return.isTouch(x, y))
				{
					if(!isChildState)
					{
						setGameState(STShop.class);
					}
					else
					{
						STShop.state = STShop.STATE_SHOP;
					}
					isChildState = false;
				}
			}

			
			// An exchange fires on release only if the button was pressed and the release point is
			// still over it.
			for(int i = 0;i < button_exchanges.length;i++)
			{
				if(button_exchanges[i].isTouch())
				{
					if(button_exchanges[i].isTouch(x, y))
					{
						touchExchangesItem(i);
					}
				}
			}

			// 释放按钮
			button_return.releaseButton();
			// Every up event releases all buttons, so a press does not carry over into the next
			// gesture.
			for(int i = 0;i < button_exchanges.length;i++)
			{
				button_exchanges[i].releaseButton();
			}
			break;
		}
		
	}
	
	/**
	 * Mirrors getGiftNum by incrementing the counter for the grid index. Indices outside 0–11
	 * change nothing.
	 */
	private void byuGift(int index)
	{
		switch(index) {
		case 0:
			GameData.giftNum_air++;
			break;
		case 1:
			GameData.giftNum_ship++;
			break;
		case 2:
			GameData.giftNum_car++;
			break;
		case 3:
			GameData.giftNum_duck++;
			break;
		case 4:
			GameData.giftNum_bear++;
			break;
		case 5:
			GameData.giftNum_drum++;
			break;
		case 6:
			GameData.giftNum_biscuit++;
			break;
		case 7:
			GameData.giftNum_ice++;
			break;
		case 8:
			GameData.giftnum_cake++;
			break;
		case 9:
			GameData.giftNum_ball++;
			break;
		case 10:
			GameData.giftNum_pp++;
			break;
		case 11:
			GameData.giftNum_skates++;
			break;
		}
	}
	
	/**
	 * Takes one of each gift in the row and adds one of the matching item, then plays the exchange
	 * sound and saves. Counts are not checked here; the button is only pressable when canExchanges
	 * held at the down event.
	 */
	private void touchExchangesItem(int index)
	{
		switch(index) {
		case 0:
			GameData.giftNum_air--;
			GameData.giftNum_ship--;
			GameData.giftNum_car--;
			GameData.itemNum_checkNum++;
			sound_play(R.raw.sound_huandaoju);
			break;
		case 1:// 炸弹轮
			GameData.giftNum_duck--;
			GameData.giftNum_bear--;
			GameData.giftNum_drum--;
			GameData.itemNum_boomNum++;
			sound_play(R.raw.sound_huandaoju);
			break;
		case 2:// 刷新轮
			GameData.giftNum_biscuit--;
			GameData.giftNum_ice--;
			GameData.giftnum_cake--;
			GameData.itemNum_refreshNum++;
			sound_play(R.raw.sound_huandaoju);
			break;
		case 3:// 加时轮
			GameData.giftNum_ball--;
			GameData.giftNum_pp--;
			GameData.giftNum_skates--;
			GameData.itemNum_timeNum++;
			sound_play(R.raw.sound_huandaoju);
			break;
		}
		GameData.saveData();
	}
}
