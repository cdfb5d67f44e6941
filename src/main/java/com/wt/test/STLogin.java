/*
 * Shows a seven-day login reward calendar and pays the current day's gold when the claim button is
 * released over it. Days before GameData.loginDay are drawn as claimed. The current day is
 * highlighted with a check mark until the claim, and later days are plain. Claiming updates
 * GameData, saves it and sets isChangeState. run then counts ticks and moves to STSelectMod once
 * the count passes 20.
 */
package com.wt.test;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

import android.view.MotionEvent;

import wt.framework.GameState;
import wt.framework.element.MyButton_textures;

public class STLogin extends GameState {
	// 背景
	private int[] bgImg = new int[]{
			ImageName.IMG_通用背景01,
			ImageName.IMG_通用背景02,
	};
	private int bgFrame;
	// 天数
	private int[] allDay_normalImg = new int[]{
			ImageName.IMG_第1天01,
			ImageName.IMG_第2天01,
			ImageName.IMG_第3天01,
			ImageName.IMG_第4天01,
			ImageName.IMG_第5天01,
			ImageName.IMG_第6天01,
			ImageName.IMG_第7天01,
	};
	private int[] allDay_thisDayImg = new int[]{
			ImageName.IMG_第1天02,
			ImageName.IMG_第2天02,
			ImageName.IMG_第3天02,
			ImageName.IMG_第4天02,
			ImageName.IMG_第5天02,
			ImageName.IMG_第6天02,
			ImageName.IMG_第7天02,
	};
	// 每天对应的钱
	private int[] dayMoney = new int[]{
			188, 288, 488, 888, 1688, 3288, 6488
	};

	// 常态数字
	private int[] dayMoneyNum_normalImg = new int[]{
			ImageName.IMG_常态0,
			ImageName.IMG_常态1,
			ImageName.IMG_常态2,
			ImageName.IMG_常态3,
			ImageName.IMG_常态4,
			ImageName.IMG_常态5,
			ImageName.IMG_常态6,
			ImageName.IMG_常态7,
			ImageName.IMG_常态8,
			ImageName.IMG_常态9,
	};

	private int[] dayMoneyNum_thisDayImg = new int[]{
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
	// 按钮
	private MyButton_textures button_login = new MyButton_textures();
	@Override
	protected void initOpengles() {
		button_login.set(ImageName.IMG_领取按钮_常态, ImageName.IMG_领取按钮_点击, 240, 650, 17, 20);
		System.out.println("初始化按键：button_login");
	}

	/**
	 * Days 0–3 form the first row, 105 pixels apart. Days 4–6 form the second row, shifted right
	 * by 52 and down by 130; day 5, for example, is centred at x = 85+105+52 = 242, y = 430.
	 * Amount digits start 29 pixels left of the day's centre, plus 5 more for every day after the
	 * first. The button is drawn only until the change timer starts.
	 */
	@Override
	public void draw(GL10 gl) {
		// 背景
		drawTextures(this.getMyTextures(bgImg[bgFrame]), 0, 0, 20);
		// 绘制表格底框
		drawTextures(this.getMyTextures(ImageName.IMG_登陆_失败_底框), 240, 177, 17);
		// 绘制标题
		drawTextures(this.getMyTextures(ImageName.IMG_LOGOIN标题), 240, 113, 17);
		
		// 绘制按钮轮
		for(int i = 0;i < 7;i++)
		{
			// 查看这天可领取钱没
			if(i < GameData.loginDay)
			{
				// 绘制背景
				drawTextures(this.getMyTextures(ImageName.IMG_常态), 85+i%4*105+(i>3?52:0), 300+i/4*130, 3);				
				// 绘制天数
				drawTextures(this.getMyTextures(allDay_normalImg[i]), 85+i%4*105+(i>3?52:0), 256+i/4*130, 17);				
				// 绘制金额数字
				draw_numToTextures(dayMoneyNum_normalImg, dayMoney[i], 56+i%4*105+(i>3?52:0)-(i>0?5:0), 320+i/4*130);
				// 绘制已领取
				drawTextures(this.getMyTextures(ImageName.IMG_已领取), 85+i%4*105+(i>3?52:0), 300+i/4*130, 3);				
			}
			else
			{
				// 查看是否当天
				if(GameData.loginDay == i&&!isChangeState)
				{
					// 绘制背景
					drawTextures(this.getMyTextures(ImageName.IMG_选中), 85+i%4*105+(i>3?52:0), 300+i/4*130, 3);				
					// 绘制天数
					drawTextures(this.getMyTextures(allDay_thisDayImg[i]), 85+i%4*105+(i>3?52:0), 256+i/4*130, 17);				
					// 绘制金额数字
					draw_numToTextures(dayMoneyNum_thisDayImg, dayMoney[i], 56+i%4*105+(i>3?52:0)-(i>0?5:0), 320+i/4*130);
					// 绘制覆盖领取
					drawTextures(this.getMyTextures(ImageName.IMG_勾选), 85+i%4*105+(i>3?52:0)+43, 300+i/4*130+30, 3);				
				}
				else
				{
					// 绘制背景
					drawTextures(this.getMyTextures(ImageName.IMG_常态), 85+i%4*105+(i>3?52:0), 300+i/4*130, 3);				
					// 绘制天数
					drawTextures(this.getMyTextures(allDay_normalImg[i]), 85+i%4*105+(i>3?52:0), 256+i/4*130, 17);				
					// 绘制金额数字
					draw_numToTextures(dayMoneyNum_normalImg, dayMoney[i], 56+i%4*105+(i>3?52:0)-(i>0?5:0), 320+i/4*130);
				}
			}
		}
		
		// 绘制说明文字
		drawTextures(this.getMyTextures(ImageName.IMG_说明文字), 240, 590, 17);
		
		// 绘制按键
		if(this.changeWaitTimer == 0)
		button_login.drawButton();
		
		
	}
	@Override
	protected void run() {
		// 背景效果
		if(gameFrame%4==0)
		{
			bgFrame++;
			bgFrame%=bgImg.length;
		}
		// After a claim, changeWaitTimer rises once per run. The button disappears from the first
		// tick, and the state switches on the 21st tick.
		if(isChangeState)
		{
			changeWaitTimer++;
			if(changeWaitTimer > 20)
			{
				setGameState(STSelectMod.class);
			}	
		}

	}

	/**
	 * The "dd" pattern yields the two-digit day of the month, which is parsed below into 1–31.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat("dd");
	private boolean isChangeState;
	private int changeWaitTimer;
	@Override
	public void onTouch(int type, float x, float y, long downTime,
			long eventTime, int pointCount, int touchIndex) {
		switch(type)
		{
		case MotionEvent.ACTION_DOWN:
			// 按键按下
			button_login.touch(x, y);
			break;
		case MotionEvent.ACTION_UP:
			System.out.println("button_login.isTouch()_UP:"+button_login);
			if(button_login != null)
			{

				// 查看领取按钮
				if(button_login.isTouch())
				{	
					// Releases are ignored while isChangeState is set, so a second release during
					// the wait cannot pay twice.
					if(button_login.isTouch(x, y))
					if(!isChangeState)
					{
						// 领取按钮点击
						touchLoginDown();
					}
				}
				// 释放领取按钮
				button_login.releaseButton();
			}
			
			break;
		}
	}
	
	private void touchLoginDown()
	{
		// loginDay is read before it is advanced, so the flag and the reward belong to the day
		// just claimed.
		GameData.isLogin[GameData.loginDay] = 1;
		
		GameData.myMoney += this.dayMoney[GameData.loginDay];
		
		GameData.loginDay++;
		// Wraps after the seventh day: claiming at loginDay 6 pays 6488 and sets loginDay back to
		// 0.
		GameData.loginDay%=7;
		
		// Whole days since the epoch, from integer division by 86,400,000 ms per day. lastLoginDay
		// below holds the day of the month in the default time zone instead.
		GameData.lastLoginTime = (int)(System.currentTimeMillis()/86400000);

		Date curDate =  new Date(System.currentTimeMillis());//获取当前时间       
		String dateStr = formatter.format(curDate);
		GameData.lastLoginDay = Integer.parseInt(dateStr);
		GameData.saveData();
		isChangeState= true;
	}
}
