/*
 * Runs the shop screen: it draws eight cards (five items with a discounted price and owned count,
 * then three coin packs), animates the background, a rotating halo and a bobbing skill arrow, and
 * turns touches into purchases or screen changes. The static state picks whether draw, run and
 * onTouch handle the shop itself or hand off to the embedded STItemExchange. The static
 * isChildState changes what the return and exchange touches do and hides the skill button. Every
 * completed item purchase updates GameData, saves it and plays a sound.
 */
package com.wt.test;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.GameState;
import wt.framework.element.MyButton_textures;
import wt.framework.tool.MyTexturesRegion;

public class STShop extends GameState {
	/**
	 * Values of state: the shop grid itself, or the item exchange page drawn inside this screen.
	 */
	public static final int STATE_SHOP = 0;
	public static final int STATE_ITEM = 1;
	/**
	 * Static, so the value survives across instances and can be set from other classes.
	 */
	public static int state;

	/**
	 * When true, the skill button is neither drawn nor touchable, touching the exchange icon opens
	 * the exchange in place, and return calls STGamePlay.resumePlay instead of going to
	 * STSelectMod.
	 */
	public static boolean isChildState;
	// 动画变量
	private int flashAngle;// 光晕旋转角度

	/** 技能的上下移动 */
	private float skillUpY;
	/** 技能的移动方向 */
	private boolean skillUpMoveDown;

	// 数字图片
	private int[] num_itemMoneyNumImg = { ImageName.IMG_选中0,
			ImageName.IMG_选中1, ImageName.IMG_选中2, ImageName.IMG_选中3,
			ImageName.IMG_选中4, ImageName.IMG_选中5, ImageName.IMG_选中6,
			ImageName.IMG_选中7, ImageName.IMG_选中8, ImageName.IMG_选中9

	};
	/**
	 * Each digit table is ordered so that index n holds the image for digit n.
	 */
	private int[] num_itemNumImg = { ImageName.IMG_道具个数0,
			ImageName.IMG_道具个数1, ImageName.IMG_道具个数2,
			ImageName.IMG_道具个数3, ImageName.IMG_道具个数4,
			ImageName.IMG_道具个数5, ImageName.IMG_道具个数6,
			ImageName.IMG_道具个数7, ImageName.IMG_道具个数8,
			ImageName.IMG_道具个数9

	};
	private int[] num_goldNumImg = { ImageName.IMG_金币数0,
			ImageName.IMG_金币数1, ImageName.IMG_金币数2, ImageName.IMG_金币数3,
			ImageName.IMG_金币数4, ImageName.IMG_金币数5, ImageName.IMG_金币数6,
			ImageName.IMG_金币数7, ImageName.IMG_金币数8, ImageName.IMG_金币数9

	};

	// 按钮
	private MyButton_textures button_skill = new MyButton_textures();
	private MyButton_textures button_return = new MyButton_textures();

	// 背景动画变量
	private int bgFrame;
	/**
	 * Two frames that runNormalBg alternates between.
	 */
	private int[] bgImg = { ImageName.IMG_通用背景01, ImageName.IMG_通用背景02 };

	// 标价牌图片
	private int[] itemMoneyImg = { ImageName.IMG_标价牌2块,
			ImageName.IMG_标价牌5块, ImageName.IMG_标价牌8块, };

	// 道具价格
	// 道具英文译名 ;//shopItemName :check:检查 boom:销毁 refresh:重排序 time:加时 passcard:pass卡
	private int itemMoney[] = { 3000, 3000, 3000, 4000, 2000 };

	// 卡片图片
	private int[] cardImg = { ImageName.IMG_SHOP放大镜,
			ImageName.IMG_SHOP炸弹, ImageName.IMG_SHOP重排,
			ImageName.IMG_SHOP时间, ImageName.IMG_PASS卡, ImageName.IMG_200金币,
			ImageName.IMG_600金币, ImageName.IMG_1000金币 };
	// 卡片信息图片
	private int[] cardInfoImg = { ImageName.IMG_文字放大镜,
			ImageName.IMG_文字炸弹, ImageName.IMG_文字重排,
			ImageName.IMG_SHOP文字时间, ImageName.IMG_文字PASS卡,
			ImageName.IMG_文字2000金币, ImageName.IMG_文字6000金币,
			ImageName.IMG_文字1000金币 };
	// 卡片位置
	private int shopCardXY[][] = { { 107, 269 }, { 240, 269 }, { 373, 269 },
			{ 107, 447 }, { 240, 447 }, { 373, 447 }, { 107, 625 },
			{ 240, 625 }, };

	// 子页面 道具兑换
	private STItemExchange itemExchange = new STItemExchange();

	@Override
	protected void initOpengles() {
		button_skill.setAniButton(new int[] { ImageName.IMG_技能升级01,
				ImageName.IMG_技能升级02 }, 267, 788, 3, 3);
		button_return.set(ImageName.IMG_返回, 422, 790, 3, 3);
		// The embedded exchange page needs its textures set up with the shop's, because the shop
		// can show it without switching game state.
		itemExchange.initOpengles();
	}

	@Override
	public void draw(GL10 gl) {
		switch (state) {
		case STATE_SHOP:
			drawShop();
			break;
		case STATE_ITEM:
			drawItem(gl);
			break;
		}
	}

	private void drawItem(GL10 gl) {
		itemExchange.draw(gl);
	}

	/**
	 * Cards sit on a three-column grid: column i%3 steps 133 px and row i/3 steps 178 px. For
	 * example, i=4 gives column 1, row 1, so its frame lands at (183, 379). Only the first five
	 * cards show a price and an owned count.
	 */
	private void drawShop() {
		// 绘制 道具牌 背景
		drawTextures(bgImg[bgFrame], 0, 0, 20);
		drawTextures(ImageName.IMG_商店_胜利_升级_通用框, 240, 730, 33);
		// 绘制8张道具
		for (int i = 0; i < 8; i++) {
			// 绘制道具框
			drawTextures(ImageName.IMG_道具框, i % 3 * 133 + 50, i / 3 * 178
					+ 201, 20);
			// 绘制 道具
			drawTextures(cardImg[i], shopCardXY[i][0], shopCardXY[i][1], 3);
			// 绘制 道具名字(提示信息)
			drawTextures(cardInfoImg[i], i % 3 * 133 + 107, i / 3 * 178 + 207,
					17);
			// 绘制 卡片底部图片
			if (i < 5) {
				// 绘制 标价牌
				drawTextures(ImageName.IMG_标价牌金币, i % 3 * 133 + 62, i / 3
						* 178 + 311, 20);
				// 绘制 钱数
				draw_numToTextures(num_itemMoneyNumImg, getNeedMoney(i), i % 3
						* 133 + 86, i / 3 * 178 + 319);
				// 绘制 x
				drawTextures(ImageName.IMG_道具个数X, i % 3 * 133 + 116, i / 3
						* 178 + 231, 20);
				// 绘制 道具个数
				draw_numToTextures(num_itemNumImg, getItemNum(i), i % 3 * 133
						+ 129, i / 3 * 178 + 230);
			} else {
				// 绘制 标价牌
				drawTextures(itemMoneyImg[i - 5], i % 3 * 133 + 62, i / 3 * 178
						+ 311, 20);
			}

		}

		// The halo spins under the exchange icon at (381,622), close to the circle that touchShop
		// tests at (380,620).
		MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_旋转光晕BIG);
		drawTextures(myTexturesRegion, 381, 622, myTexturesRegion.getWidth_H(),
				myTexturesRegion.getHeight_H(), flashAngle, 3);
		// Advances one degree per drawn frame, and the modulo keeps the angle within 0–359.
		flashAngle++;
		flashAngle = flashAngle % 360;
		drawTextures(ImageName.IMG_SHOP道具兑换, 381, 622, 3);
		// 绘制 shop 标题
		drawTextures(ImageName.IMG_SHOP标题, 240, 207, 33);
		drawTextures(ImageName.IMG_金币数, 22, 767, 20);
		draw_numToTextures(num_goldNumImg, GameData.myMoney, 68, 783);

		// skillUpY, driven by runSkillUp, makes the arrow bob above the skill button.
		if (!isChildState) {
			drawTextures(ImageName.IMG_技能UP箭头, 267, 780 + skillUpY, 3);
			button_skill.drawButton();
		}
		button_return.drawButton();
		// Effects are drawn last, so they appear over the whole shop.
		MyEffect.draw();
	}

	private int getNeedMoney(int i) {
		// Each level of skill_vip takes 0.5% off, and the cast truncates toward zero. Level 0 pays
		// the full 3000, and level 20 pays about 2700.
		return (int) (itemMoney[i] * (1 - GameData.skill_vip * 0.005f));
	}

	/**
	 * Maps card indexes 0–4 to the owned-item counters in GameData; any other index returns 0.
	 */
	private int getItemNum(int index) {
		int num = 0;
		switch (index) {
		case 0:
			num = GameData.itemNum_checkNum;
			break;
		case 1:
			num = GameData.itemNum_boomNum;
			break;
		case 2:
			num = GameData.itemNum_refreshNum;
			break;
		case 3:
			num = GameData.itemNum_timeNum;
			break;
		case 4:
			num = GameData.itemNum_passcardNum;
			break;
		}
		return num;
	}

	@Override
	protected void run() {
		// Background and arrow animation only advance while the grid is shown; MyEffect.run below
		// ticks in both states.
		switch (state) {
		case STATE_SHOP:
			runNormalBg();
			runSkillUp();
			break;
		case STATE_ITEM:
			itemExchange.run();
			break;
		}
		MyEffect.run();
	}

	/**
	 * Steps of 5 make the offset swing between -30 and 5. Going down from 0 it reaches -30 (the
	 * first value below -25) and turns, then climbs to 5 (the first value above 0) and turns
	 * again.
	 */
	private void runSkillUp() {
		if (!skillUpMoveDown) {
			skillUpY -= 5;
			if (skillUpY < -25) {
				skillUpMoveDown = true;
			}
		} else {
			skillUpY += 5;
			if (skillUpY > 0) {
				skillUpMoveDown = false;
			}
		}
	}

	private void runNormalBg() {
		// Switches background frame once every 8 ticks of gameFrame, wrapping over bgImg.
		if (gameFrame % 8 == 0) {
			bgFrame++;
			bgFrame %= bgImg.length;
		}
	}

	@Override
	public void onTouch(int type, float x, float y, long downTime,
			long eventTime, int pointCount, int touchIndex) {
		switch (state) {
		case STATE_SHOP:
			touchShop(type, x, y);
			break;
		case STATE_ITEM:
			itemExchange.onTouch(type, x, y, downTime, eventTime, pointCount,
					touchIndex);
			break;
		}
	}

	private void touchShop(int type, float x, float y) {
		switch (type) {
		// On press, the buttons record the touch and the exchange icon and the cards are
		// hit-tested as circles in scaled screen coordinates.
		case MotionEvent.ACTION_DOWN:
			System.out.println("shop down");
			button_return.touch(x, y);
			if (!isChildState) {
				button_skill.touch(x, y);
			}
			// Hit radius of 30 design pixels around the exchange icon. Outside child mode it
			// switches the whole game state; in child mode it shows the exchange inside this
			// screen and marks it as a child.
			if (Math.hypot(x - scaleSzieX(380), y - scaleSzieY(620)) < scaleSzieX(30)) {
				if (!isChildState) {
					setGameState(STItemExchange.class);
				} else {
					STItemExchange.isChildState = true;
					state = STATE_ITEM;
				}
			}

			// A card is bought on press, not on release. The break limits a press to the first
			// card within 40 design pixels.
			for (int i = 0; i < 8; i++) {
				if (Math.hypot(x - scaleSzieX(shopCardXY[i][0]), y
						- scaleSzieY(shopCardXY[i][1])) < scaleSzieX(40)) {
					touchCardDonw(i);
					break;
				}
			}

			break;
		// A button acts only if it was pressed on the down event and the release point is still on
		// it.
		case MotionEvent.ACTION_UP:
			System.out.println("return UP");
			if (button_return.isTouch()) {
				System.out.println("return UP");
				if (button_return.isTouch(x, y)) {
					System.out.println("isChildState:" + isChildState);
					// 如果不是子状态，那么返回到游戏选择
					if (!isChildState) {
						setGameState(STSelectMod.class);
						isChildState = false;

					} else {
						// 如果是子状态，那么返回到游戏部分
						STGamePlay.resumePlay();
						isChildState = false;
					}
				}
			}
			// The skill button can only be in a pressed state outside child mode, because its
			// touch is skipped otherwise.
			if (button_skill.isTouch() && button_skill.isTouch(x, y)) {
				setGameState(STSkill.class);
			}
			// Both buttons are released on every up event, so a press never carries over to the
			// next touch.
			button_return.releaseButton();
			button_skill.releaseButton();
			break;
		}
	}

	/**
	 * Cards 0–4 buy one item if the player has at least the discounted price. The item's counter
	 * goes up, the effect code for that item (16–20) is shown, the data is saved and a sound
	 * plays. Without enough money nothing happens.
	 */
	private void touchCardDonw(int i) {
		switch (i) {
		case 0:
			// 如果玩家的钱够，就OK，如果不够就不OK
			if (GameData.myMoney >= getNeedMoney(i)) {
				GameData.myMoney -= getNeedMoney(i);
				GameData.itemNum_checkNum++;
				// 特效
				MyEffect.addEffect_addItemNum((byte) 16);
				GameData.saveData();
				sound_play(R.raw.sound_maidaoju_wanju);
			}
			break;
		case 1:
			if (GameData.myMoney >= getNeedMoney(i)) {
				GameData.myMoney -= getNeedMoney(i);
				GameData.itemNum_boomNum++;
				// 特效
				MyEffect.addEffect_addItemNum((byte) 17);
				GameData.saveData();
				sound_play(R.raw.sound_maidaoju_wanju);
			}
			break;
		case 2:
			if (GameData.myMoney >= getNeedMoney(i)) {
				GameData.myMoney -= getNeedMoney(i);
				GameData.itemNum_refreshNum++;
				// 特效
				MyEffect.addEffect_addItemNum((byte) 18);
				GameData.saveData();
				sound_play(R.raw.sound_maidaoju_wanju);
			}
			break;
		case 3:
			if (GameData.myMoney >= getNeedMoney(i)) {
				GameData.myMoney -= getNeedMoney(i);
				GameData.itemNum_timeNum++;
				// 特效
				MyEffect.addEffect_addItemNum((byte) 19);
				GameData.saveData();
				sound_play(R.raw.sound_maidaoju_wanju);
			}
			break;
		case 4:
			if (GameData.myMoney >= getNeedMoney(i)) {
				GameData.myMoney -= getNeedMoney(i);
				GameData.itemNum_passcardNum++;
				// 特效
				MyEffect.addEffect_addItemNum((byte) 20);
				GameData.saveData();
				sound_play(R.raw.sound_maidaoju_wanju);
			}
			break;
		// Cards 5–7 are coin packs. When MyActivity.isFree is set, they add 3000, 9000 or 20000
		// coins and save. Otherwise they send message 0, 1 or 2 if buyGame is 1, and message 100
		// if not.
		case 5:
			if (MyActivity.isFree) {
				GameData.myMoney += 3000;
				GameData.saveData();
			} else {
				if (GameData.buyGame == 1) {
					MyActivity.sendGameMessage(0);
				} else {
					MyActivity.sendGameMessage(100);
				}
			}
			break;
		case 6:
			if (MyActivity.isFree) {
				GameData.myMoney += 9000;
				GameData.saveData();
			} else {
				if (GameData.buyGame == 1) {
					MyActivity.sendGameMessage(1);
				} else {
					MyActivity.sendGameMessage(100);

				}
			}
			break;
		case 7:
			if (MyActivity.isFree) {
				GameData.myMoney += 20000;
				GameData.saveData();
			} else {
				if (GameData.buyGame == 1) {
					MyActivity.sendGameMessage(2);
				} else {
					MyActivity.sendGameMessage(100);

				}
			}
			break;
		}
	}
}
