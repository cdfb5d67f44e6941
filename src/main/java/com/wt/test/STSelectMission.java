/*
 * Shows the mission grid for the scene chosen on the previous screen. There are 40 mission slots,
 * split into two swiped pages of 20, each page laid out as 4 columns by 5 rows. Each slot shows an
 * unlocked or locked icon, a mission number and its stars, alongside buy, skill and return buttons
 * and an optional purchase popup. run animates the background and the skill arrow, and draw
 * renders everything with the popup last. onTouch sends touches to the popup while isPopPay is set
 * and to the slider, buttons and grid otherwise. touchSelectIndex and isTouch are filled on
 * ACTION_DOWN and used and then reset on ACTION_UP.
 */
package com.wt.test;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.GameState;
import wt.framework.element.MyButton_textures;
import wt.framework.tool.MyTexturesRegion;
import wt.framework.tool.SlidingOperation;

public class STSelectMission extends GameState {
	/**
	 * Values of buyGameState: PAYBG shows the popup background with one buy image, and PAYSELECT
	 * shows the text with yes and no images.
	 */
	public static final int ST_BUYGAME_PAYBG = 0,// 背景
			ST_BUYGAME_PAYSELECT = 1;


	private MyButton_textures button_buy = new MyButton_textures();// 购买按钮
	private MyButton_textures button_skill = new MyButton_textures();// 技能按钮
	private MyButton_textures button_return = new MyButton_textures();
	private int[] bgImg = { ImageName.IMG_通用背景01, ImageName.IMG_通用背景02 };
	private int bgFrame;
	private SlidingOperation so;
	private int[] unlockIconImg;
	private int[] lockIconImg;


	private int[] num_selectmissionImg;
	/**
	 * Slot pressed on ACTION_DOWN, from 0 to 39, with 20 added when the second page is showing, or
	 * -1 when nothing is pressed; draw shows that slot's icon at 0.8 scale.
	 */
	private int touchSelectIndex;
	/**
	 * One flag per slot across both pages (2 × 20).
	 */
	private boolean[] isTouch;
	
	/**
	 * Glow rotation in degrees, advanced once per draw and wrapped at 360.
	 */
	private int giftFlashAngle; // 礼物闪光Tab值
	private boolean skillUpMoveDown;// 了解为技能升级 箭头的动画 上下移动
	/**
	 * Arrow offset added to y 780; runSkillUp swings it between -30 and 5.
	 */
	private float skillUpY;

	private boolean isPopPay;
	private int buyGameState;// 购买游戏状态
	public STSelectMission() {
		so = SlidingOperation.getSo();
		// Two pages 480 apart, matching the +480 added to the second grid in drawGuoyuan.
		so.setMoveDistance(480);
		so.setMoveIndexLen(2);

		// Indexed by scene index; the fifth entry reuses the second entry's images.
		unlockIconImg = new int[] { ImageName.IMG_动物01, ImageName.IMG_水果01,
				ImageName.IMG_蔬菜01, ImageName.IMG_海洋01, ImageName.IMG_水果01 };
		lockIconImg = new int[] { ImageName.IMG_动物02, ImageName.IMG_水果02,
				ImageName.IMG_蔬菜02, ImageName.IMG_海洋02, ImageName.IMG_水果02 };
		num_selectmissionImg = new int[] { ImageName.IMG_NUM_SELECTMISSION_0,
				ImageName.IMG_NUM_SELECTMISSION_1,
				ImageName.IMG_NUM_SELECTMISSION_2,
				ImageName.IMG_NUM_SELECTMISSION_3,
				ImageName.IMG_NUM_SELECTMISSION_4,
				ImageName.IMG_NUM_SELECTMISSION_5,
				ImageName.IMG_NUM_SELECTMISSION_6,
				ImageName.IMG_NUM_SELECTMISSION_7,
				ImageName.IMG_NUM_SELECTMISSION_8,
				ImageName.IMG_NUM_SELECTMISSION_9 };
		touchSelectIndex = -1;
		isTouch = new boolean[40];
	}

	@Override
	protected void initOpengles() {
		button_buy.set(ImageName.IMG_购物车图标, 65, 788, 3, 3);
		button_skill.setAniButton(new int[] { ImageName.IMG_技能升级01,
				ImageName.IMG_技能升级02 }, 267, 788, 3, 3);
		button_return.set(ImageName.IMG_返回, 422, 790, 3, 3);
		System.out.println("STSelectMission-----初始化按钮");
	}

	@Override
	protected void run() {
		// Each background image stays for 8 frames before the next one.
		if (gameFrame % 8 == 0) {
			bgFrame++;
			bgFrame %= bgImg.length;
		}
		
		so.run();
		runSkillUp();
	}

	private void runSkillUp() {// 技能升级
		// Starting from 0, it steps by 5 down to -30, where -25 is not yet below -25, then back up
		// to 5, then turns again.
		if(!skillUpMoveDown){
			skillUpY-=5;
			if(skillUpY<-25){
				skillUpMoveDown = true;
			}
		}else{
			skillUpY+=5;
			if(skillUpY>0){
				skillUpMoveDown = false;
			}
		}
	}
	@Override
	public void draw(GL10 gl) {
		drawTextures(getMyTextures(bgImg[bgFrame]), 0, 0, 20);
		drawTextures(ImageName.IMG_选择关卡, 240, 20, 17);

		drawGuoyuan(STSelectMod.selectModIndex);
		drawBuyAndSkillup();

		button_return.drawButton();
		// Drawn last so the popup covers the grid and the buttons.
		drawPopPay();
	}

	private void drawPopPay() {// 绘制要不要买游戏

		if (isPopPay) {
			switch (buyGameState) {
			case ST_BUYGAME_PAYBG:
				drawTextures(ImageName.IMG_PAY_BG, 0, 0, 20);
				drawTextures(ImageName.IMG_PAY_BUY0, 145, 815, 3);
				break;
			case ST_BUYGAME_PAYSELECT:
				drawTextures(ImageName.IMG_PAY_TEXT, 240, 388, 3);
				drawTextures(ImageName.IMG_PAY_YES, 113, 505, 3);
				drawTextures(ImageName.IMG_PAY_NO, 357, 505, 3);
				break;
			}
		}
	}


	

	

	private void drawBuyAndSkillup() {// 绘制 购买和设置技能升级

		MyTexturesRegion flashTexture = getMyTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束);
		float width_h = flashTexture.getWidth_H();
		float height_h = flashTexture.getHeight_H();

		drawTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束, 65, 788, width_h,
				height_h, giftFlashAngle, 3);
		// One degree per drawn frame gives a full turn every 360 frames.
		giftFlashAngle++;
		giftFlashAngle %= 360;
		
		button_buy.drawButton();
		drawTextures(ImageName.IMG_技能UP箭头, 267, 780+skillUpY, 3);
		button_skill.drawButton();
		
	}

	/**
	 * Slot i on a page sits at column i % 4 and row i / 4. For i = 5 that is x = 1*108+90 = 198
	 * plus so.sx, and y = 1*120+155 = 275 plus posy. The second loop adds 480 so page two lies one
	 * page width to the right. A slot is unlocked when its overall index is below
	 * GameData.missionNum[selectIndex].
	 */
	private void drawGuoyuan(int selectIndex) {

		// Small vertical nudge of the icons that depends on the scene; scenes above 2 keep 0.
		int posy = 0;
		if (STSelectMod.selectModIndex == 2) {
			posy = -6;
		} else if (STSelectMod.selectModIndex == 1) {
			posy = -2;
		} else if (STSelectMod.selectModIndex == 0) {
			posy = -3;
		}
		for (int i = 0; i < 20; i++) {
			if (i < GameData.missionNum[selectIndex]) {
				// 绘制圆点

				if (touchSelectIndex < 20) {
					if (touchSelectIndex == i) {
						drawTextures(unlockIconImg[selectIndex], i % 4 * 108
								+ 90 + so.sx, i / 4 * 120 + 155+posy, 0.8f, 3);
					} else {
						drawTextures(unlockIconImg[selectIndex], i % 4 * 108
								+ 90 + so.sx, i / 4 * 120 + 155+posy, 3);
					}
				} else {
					drawTextures(unlockIconImg[selectIndex], i % 4 * 108 + 90
							+ so.sx, i / 4 * 120 + 155+posy, 3);
				}

				// 显示数字
				draw_numToTextures(num_selectmissionImg, i + 1, i % 4 * 108 + 76
						- (i + 1 > 9 ? 15 : 0) + so.sx, i / 4 * 120 + 138);

			} else {
				// 绘制圆点

				if (touchSelectIndex < 20) {
					if (touchSelectIndex == i) {
						drawTextures(lockIconImg[selectIndex], i % 4 * 108
								+ 90 + so.sx, i / 4 * 120 + 155+posy, 0.8f, 3);
					} else {
						drawTextures(lockIconImg[selectIndex], i % 4 * 108
								+ 90 + so.sx, i / 4 * 120 + 155+posy, 3);
					}
				} else {
					drawTextures(lockIconImg[selectIndex], i % 4 * 108 + 90
							+ so.sx, i / 4 * 120 + 155+posy, 3);
				}

			}
			// 星星
			draw3Star(selectIndex, i, i % 4 * 108 + 50 + so.sx, i / 4 * 120
					+ 192);

		}

		for (int i = 0; i < 20; i++) {
			if (i + 20 < GameData.missionNum[selectIndex]) {
				// 绘制圆点

				if (touchSelectIndex >= 20) {
					if (touchSelectIndex == i + 20) {
						drawTextures(unlockIconImg[selectIndex], i % 4 * 108
								+ 90 + so.sx + 480, i / 4 * 120 + 155+posy, 0.8f, 3);
					} else {
						drawTextures(unlockIconImg[selectIndex], i % 4 * 108
								+ 90 + so.sx + 480, i / 4 * 120 + 155+posy, 3);
					}
				} else {
					drawTextures(unlockIconImg[selectIndex], i % 4 * 108 + 90
							+ so.sx + 480, i / 4 * 120 + 155+posy, 3);
				}

				// 显示数字
				draw_numToTextures(num_selectmissionImg, i + 21, i % 4 * 108
						+ 76 + so.sx + 480 - 15, i / 4 * 120 + 138);

			} else {
				// 绘制圆点

				if (touchSelectIndex >= 20) {
					if (touchSelectIndex == i + 20) {
						drawTextures(lockIconImg[selectIndex], i % 4 * 108
								+ 90 + so.sx + 480, i / 4 * 120 + 155+posy, 0.8f, 3);
					} else {
						drawTextures(lockIconImg[selectIndex], i % 4 * 108
								+ 90 + so.sx + 480, i / 4 * 120 + 155+posy, 3);
					}
				} else {
					drawTextures(lockIconImg[selectIndex], i % 4 * 108 + 90
							+ so.sx + 480, i / 4 * 120 + 155+posy, 3);
				}

			}
			// 星星
			draw3Star(selectIndex, i + 20, i % 4 * 108 + 50 + so.sx + 480,
					i / 4 * 120 + 192);
		}

	}


	/**
	 * For a stored count of 2, stars 0 and 1 are filled and star 2 is empty, spaced 27 apart.
	 * Nothing is drawn for scene index 4 or higher.
	 */
	private void draw3Star(int selectModIndex, int selectMissionIndex, float x,
			float y) {// 绘制三颗星
		if (selectModIndex < 4) {
			for (int i = 0; i < 3; i++) {
				if (i < GameData.starNum[selectModIndex][selectMissionIndex]) {
					drawTextures(ImageName.IMG_星星02, i * 27 + x, y, 20);
				} else {
					drawTextures(ImageName.IMG_星星01, i * 27 + x, y, 20);
				}

			}
		}
	}

	@Override
	public void onTouch(int type, float x, float y, long downTime,
			long eventTime, int pointCount, int touchIndex) {
		// While the popup is open the slider, buttons and grid get no events. Each hit test is a
		// circle of scaled radius 50 around a design point converted with scaleSzieX/Y.
		if(isPopPay){
			switch (buyGameState) {
			case ST_BUYGAME_PAYBG:
				// A tap near (146, 817) moves to the yes/no step, and a tap near (443, 40) closes
				// the popup.
				if(Math.hypot(x - scaleSzieX(146), y - scaleSzieY(817)) < scaleSzieX(50)){
					buyGameState  = ST_BUYGAME_PAYSELECT;
				}else if(Math.hypot(x - scaleSzieX(443), y - scaleSzieY(40)) < scaleSzieX(50)){
					isPopPay = false;
				}
				break;
			case ST_BUYGAME_PAYSELECT:
				// Yes sends game message 3 and closes the popup; no just closes it.
				if(Math.hypot(x - scaleSzieX(113), y - scaleSzieY(505)) < scaleSzieX(50)){
					com.wt.test.MyActivity.sendGameMessage(3);
					isPopPay = false;
				}else if(Math.hypot(x - scaleSzieX(355), y - scaleSzieY(505)) < scaleSzieX(50)){
					isPopPay = false;
				}
				break;
			}
		}else{
			so.onTouch(type, x, y);
			switch (type) {
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_DOWN:
				button_buy.touch(x, y);
				button_return.touch(x, y);
				button_skill.touch(x, y);
				// Slot hits are tested only once sliding has stopped, so unshifted page
				// coordinates match the screen. The test is a radius of 25 around each icon
				// centre, with 20 added when page index 1 is showing.
				if(so.isStop()){
					for (int i = 0; i < 20; i++) {
						
						if (Math.hypot(x - scaleSzieX(i % 4 * 108 + 90), y
								- scaleSzieY( i / 4 * 120 + 155)) < scaleSzieX( 25)) {
							touchSelectIndex = ((so.getIndex()==1)?20:0)+i;
							isTouch[touchSelectIndex] = true;
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// A button fires only if it was pressed on ACTION_DOWN and the release is still
				// inside it.
				if (button_buy.isTouch()) {
					if (button_buy.isTouch(x, y)) {
						setGameState(STShop.class);
					}
				}
				if (button_return.isTouch()) {
					if (button_return.isTouch(x, y)) {
						setGameState(STSelectMod.class);
					}
				}
				if (button_skill.isTouch()) {
					if (button_skill.isTouch(x, y)) {
						setGameState(STSkill.class);
						STSkill.lastState = STSkill.LASTSTATE_SELECTMISSION;
					}
				}
				button_buy.releaseButton();
				button_return.releaseButton();
				button_skill.releaseButton();
				int i;
				for (i = 0; i < 20; i++) {
					// The release must land on the same slot that was flagged at ACTION_DOWN on
					// the current page.
					if(isTouch[((so.getIndex()==1)?20:0)+i]){
						if (Math.hypot(x - scaleSzieX(i % 4 * 108 + 90), y
								- scaleSzieY( i / 4 * 120 + 155)) < scaleSzieX( 25)) {
							// Only unlocked slots react.
							if(touchSelectIndex < GameData.missionNum[STSelectMod.selectModIndex]){
								// For example, with missionNum[0] = 3 and buyGame = 0, the
								// purchase popup opens instead of starting the mission.
								if(GameData.missionNum[0]>2&&GameData.buyGame==0){
									buyGameState = ST_BUYGAME_PAYBG;
									isPopPay = true;
								}else{
									// Sets selectMissionIndex before the loading state begins.
									STSelectMod.selectMissionIndex = touchSelectIndex;
									setGameState(STPlay_loading.class);
								}
							}
						}
					}
				}
				// Clears the press state so the next ACTION_DOWN starts fresh.
				for (i = 0; i < isTouch.length; i++) {
					isTouch[i] = false;
				}
				touchSelectIndex = -1;
				break;
			}
		}
	}

}
