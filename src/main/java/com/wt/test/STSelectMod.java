/*
 * Scene-selection screen: five scene cards sit 480 apart on a horizontally swiped strip, each
 * drawn as unlocked or locked according to GameData.bgNum. For scenes 0 to 3, the progress under
 * the cards shows missions and summed stars next to the fixed totals 40 and 120. A row of dots
 * marks the current page, and the buy, skill and return buttons match the mission screen. run
 * moves the slider and copies the settled page into the static selectModIndex that STSelectMission
 * reads. A tap with little horizontal movement either opens STSelectMission, sends a per-scene
 * message for a locked scene, or switches state, and then starts that scene's music.
 */
package com.wt.test;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.GameState;
import wt.framework.element.MyButton_textures;
import wt.framework.tool.MyTexturesRegion;
import wt.framework.tool.SlidingOperation;

public class STSelectMod extends GameState {
	private float skillUpY;

	/**
	 * Shared with STSelectMission, which reads it to pick icons, mission counts and stars.
	 */
	public static  int selectModIndex;// 这个的意思为 你选择哪个场景 从0开始
	public static  int selectMissionIndex;// 这个的意思为， 在选择的场景中，你选择哪关
											// 从0开始

	private boolean skillUpMoveDown;// 了解为技能升级 箭头的动画 上下移动

	/**
	 * x at ACTION_DOWN; on ACTION_UP a movement under 20 scaled units counts as a tap rather than
	 * a swipe.
	 */
	private float touchSelectX;
	/**
	 * Static so setSoIndex can move the strip without an instance.
	 */
	private static SlidingOperation so = SlidingOperation.getSo(); // 关卡选择
																	// 使用

	private MyButton_textures button_return = new MyButton_textures();

	/**
	 * Sum of stars per scene, filled in initOpengles.
	 */
	private int[] starNum = new int[5];// 5个场景所有星星数目

	private MyButton_textures button_buy = new MyButton_textures();// 购买按钮

	private MyButton_textures button_skill = new MyButton_textures();// 技能按钮

	private int bgFrame;

	private int[] bgImg ;// 背景的图片

	private int[] unlockBgImg;
	private int[] lockBgImg;
	private int[] num_selectMod_normalImg;
	private int[] num_selectMod_goldImg;

	private int giftFlashAngle; // 礼物闪光Tab值

	public STSelectMod() {
	    bgImg = new int[] { ImageName.IMG_通用背景01, ImageName.IMG_通用背景02 };
		// 神奇牧场 开心果园 欢乐田园 深海奇缘 狂欢派对
		unlockBgImg = new int[] { ImageName.IMG_神奇牧场01,
				ImageName.IMG_开心果园01, ImageName.IMG_欢乐田园01,
				ImageName.IMG_深海奇缘01, ImageName.IMG_狂欢派对01 };
		lockBgImg = new int[] { ImageName.IMG_神奇牧场02,
				ImageName.IMG_开心果园02, ImageName.IMG_欢乐田园02,
				ImageName.IMG_深海奇缘02, ImageName.IMG_狂欢派对02 };
		num_selectMod_normalImg = new int[] { ImageName.IMG_0, ImageName.IMG_1,
				ImageName.IMG_2, ImageName.IMG_3, ImageName.IMG_4,
				ImageName.IMG_5, ImageName.IMG_6, ImageName.IMG_7,
				ImageName.IMG_8, ImageName.IMG_9 };
		num_selectMod_goldImg = new int[] { ImageName.IMG_金币数0,
				ImageName.IMG_金币数1, ImageName.IMG_金币数2,
				ImageName.IMG_金币数3, ImageName.IMG_金币数4,
				ImageName.IMG_金币数5, ImageName.IMG_金币数6,
				ImageName.IMG_金币数7, ImageName.IMG_金币数8,
				ImageName.IMG_金币数9 };

		so.setMoveDistance(480);
		so.setMoveIndexLen(5);
	}

	@Override
	protected void initOpengles() {
		music_play(R.raw.start, true);
		button_return.set(ImageName.IMG_返回, 422, 793, 3, 3);
		for (int i = 0; i < GameData.starNum.length; i++) {
			for (int j = 0; j < GameData.starNum[i].length; j++) {
				// Adds up every mission's stars in scene i.
				starNum[i] += GameData.starNum[i][j];
			}
		}
		button_buy.set(ImageName.IMG_购物车图标, 65, 788, 3, 3);
		button_skill.setAniButton(new int[] { ImageName.IMG_技能升级01,
				ImageName.IMG_技能升级02 }, 267, 788, 3, 3);
	}

	@Override
	protected void run() {
		runSo();
		runSkillUp();
	}

	private void runSkillUp() {// 技能升级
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
	private void runSo() {

		so.run();

		// selectModIndex changes only once the strip has settled on a page from 0 to 4, so it
		// keeps its old value while a swipe is in progress.
		if (so.isStop()==true ) {
			if (so.getIndex() > -1 && so.getIndex() < 5) {
				selectModIndex = so.getIndex();

			}
		}
	}

	public static void setSoIndex(int index) {
		so.setIndex(index);

	}

	@Override
	public void draw(GL10 gl) {
		drawTextures(getMyTextures(bgImg[bgFrame]), 0, 0, 20);

		// The background flips here in draw every 4 frames.
		if (gameFrame % 4 == 0) {
			bgFrame++;
			bgFrame %= bgImg.length;
		}

		drawTextures(getMyTextures(ImageName.IMG_SELECTMOD标题), 240, 44, 17);

		for (int i = 0; i < unlockBgImg.length; i++) {
			if (GameData.bgNum[i] == 1) {
				// Card i sits at i*480+240, shifted by the slide offset so.sx.
				drawTextures(getMyTextures(unlockBgImg[i]),
						i * 480 + 240 + so.sx, 210, 17);
			} else {
				drawTextures(getMyTextures(lockBgImg[i]),
						i * 480 + 240 + so.sx, 210, 17);
			}
		}
		// The separator and total move right 20 for each extra digit. With 12 missions the
		// separator goes at 154 and "40" at 167. With 105 stars they go at 337 and 350.
		if (selectModIndex < 4) {
			draw_numToTextures(num_selectMod_goldImg,
					GameData.missionNum[selectModIndex], 115, 592);
			drawTextures(
					ImageName.IMG_分号,
					134 + ((GameData.missionNum[selectModIndex] > 9) ? 20 : 0),
					592, 20);
			draw_numToTextures(
					num_selectMod_normalImg,
					40,
					147 + ((GameData.missionNum[selectModIndex] > 9) ? 20 : 0),
					592);
			drawTextures(ImageName.IMG_星星, 253, 599, 3);
			draw_numToTextures(num_selectMod_goldImg,
					starNum[selectModIndex], 278, 592);
			drawTextures(
					ImageName.IMG_分号,
					297 + ((starNum[selectModIndex] > 99) ? 40
							: ((starNum[selectModIndex] > 9) ? 20 : 0)), 592,
					20);
			draw_numToTextures(
					num_selectMod_normalImg,
					120,
					310 + ((starNum[selectModIndex] > 99) ? 40
							: ((starNum[selectModIndex] > 9) ? 20 : 0)), 592);
		}

		for (int i = 0; i < 5; i++) {
			drawTextures(ImageName.IMG_翻屏01, 40 * i + 160, 707, 3);
			// Highlights the dot of the current page when the index is from 0 to 4.
			if (so.getIndex() > -1 && so.getIndex() < 5) {
				if (i == so.getIndex()) {
					drawTextures(ImageName.IMG_翻屏02, 40 * i + 160, 707, 3);
				}
			}
		}
		button_return.drawButton();

		drawBuyAndSkillup();
	}

	private void drawBuyAndSkillup() {

		MyTexturesRegion flashTexture = getMyTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束);
		float width_h = flashTexture.getWidth_H();
		float height_h = flashTexture.getHeight_H();

		drawTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束, 65, 788, width_h,
				height_h, giftFlashAngle, 3);
		giftFlashAngle++;
		giftFlashAngle %= 360;
		
		button_buy.drawButton();
		drawTextures(ImageName.IMG_技能UP箭头, 267, 780+skillUpY, 3);
		button_skill.drawButton();
	}

	@Override
	public void onTouch(int type, float x, float y, long downTime,
			long eventTime, int pointCount, int touchIndex) {
		// Only touches inside the card band, y 200 to 610 in design units, drive the strip.
		if (y > scaleSzieY(200) && y < scaleSzieY(610)) {
			so.onTouch(type, x, y);
		}
		switch (type) {
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_DOWN:
			touchSelectX = x;
			button_buy.touch(x, y);
			button_skill.touch(x, y);
			button_return.touch(x, y);
			break;
		case MotionEvent.ACTION_UP:
			// The release is always forwarded, so a drag that ends outside the band still
			// finishes.
			so.onTouch(type, x, y);
			if (y > scaleSzieY(200) && y < scaleSzieY(610)) {
				if (Math.abs(touchSelectX - x) < scaleSzieX(20)) {
					selectModIndex = so.getIndex();// 获得下标
					// A scene opens if either bgNum or bgUnlock marks it with 1.
					if (GameData.bgNum[selectModIndex] == 1 || GameData.bgUnlock[selectModIndex] == 1) {
						setGameState(STSelectMission.class);
					} else {
						// Locked scenes 1 to 4 send messages 10 to 13; a locked scene 0 does
						// nothing here.
						switch (selectModIndex) {

						case 1:
							com.wt.test.MyActivity.sendGameMessage(10);
							break;
						case 2:
							com.wt.test.MyActivity.sendGameMessage(11);
							break;
						case 3:
							com.wt.test.MyActivity.sendGameMessage(12);
							break;
						case 4:
							com.wt.test.MyActivity.sendGameMessage(13);
							break;
						case 5:
							setGameState(STGamePlay.class);
							break;

						}
					}
					// Music starts after both the unlocked and the locked branch.
					playBgMusic();
				}

			}
			if (button_buy.isTouch()) {
				if (button_buy.isTouch(x, y)) {
					setGameState(STShop.class);
				}
			}
			if (button_skill.isTouch()) {
				if (button_skill.isTouch(x, y)) {
					STSkill.lastState = STSkill.LASTSTATE_SELECTMOD;
					setGameState(STSkill.class);

				}
			}
			if (button_return.isTouch()) {
				if (button_return.isTouch(x, y)) {
					setGameState(STMainMenu.class);
				}
			}
			// Releases all three buttons so the next ACTION_DOWN starts fresh.
			button_return.releaseButton();
			button_buy.releaseButton();
			button_skill.releaseButton();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			break;
		}


	}
	
	/**
	 * Scene 0 to 4 plays bg1 to bg5 on loop; any other index leaves the current music playing.
	 */
	private void playBgMusic(){
		switch(selectModIndex){
		case 0:
			music_play(R.raw.bg1, true);
			break;
		case 1:
			music_play(R.raw.bg2, true);

			break;
		case 2:
			music_play(R.raw.bg3, true);
			
			break;
		case 3:
			music_play(R.raw.bg4, true);
			
			break;
		case 4:
			music_play(R.raw.bg5, true);
			
			break;
		}
	}
}
