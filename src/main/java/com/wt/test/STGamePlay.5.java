package com.wt.test;

import wt.framework.GameState;
import wt.framework.element.MyButton_textures;
import wt.framework.tool.MyTexturesRegion;

/**
 * Positions throughout are layout values halved with integer division, so an odd value such as
 * 1631 / 2 lands on 815.
 */
public class STGamePlay extends GameState {

	private int[][] map;
	private float[][] showCardscaleF;
	private float[][] showCardMoveY;
	private int bgFrame;
	private int[] bgImg;
	private int showCardMod;
	private int[] cardFrame;
	private float cardX;
	private float cardY;
	private int col;
	private int flashAngle;
	private float height;
	private float iconHeight;
	private float iconWidth;
	private int[][] icons;
	private boolean isTroubleNumble;
	private boolean isTroubleQiqiu;
	private int maoFrame;
	private int maxCombo;
	private float missionBoxW;
	private int row;
	private float showCardAlpha;
	private float width;
	private int curX;
	private int curY;
	private int lastX;
	private int lastY;
	private int[][] missionCard;
	private int[] missCardFrame;
	private MyButton_textures button_returnMenu;
	private MyButton_textures button_retry;
	private MyButton_textures button_next;
	private int[] num_goldNum;
	private MyButton_textures button_buy;
	private MyButton_textures button_skill;
	private int[] num_gameWinExp;
	private int[] num_gameWinNum;
	private int[] maoImg;
	private int[] numbleImg;
	private int[] num_comboImg;
	private int[][] moveCheckTragetXY;
	private int[][] trouble_touchNumXY;
	private int[] touchNumble_num;
	private boolean[] isShowNumble;

	/**
	 * Shows the loss screen. The bar fills from showExp, but the number beside it shows getExp, so
	 * the two can differ.
	 */
	private void drawGameLoss() {
		drawTextures(getMyTextures(bgImg[bgFrame]), 0, 0, 20);
		drawTextures(ImageName.IMG_登陆_失败_底框, 480 / 2, 440 / 2, 17);
		drawTextures(ImageName.IMG_GAMELOSS标题, 480 / 2, 368 / 2, 17);
		drawTextures(ImageName.IMG_GAMELOSS游戏结果, 350 / 2, 590 / 2, 17);
		draw_numToTextures(num_comboImg, maxCombo, 580 / 2, 592 / 2);
		drawTextures(ImageName.IMG_获得金币_通用游戏中金币获得效果, 292 / 2, 702 / 2, 20);
		drawTextures(ImageName.IMG_等级显示, 480 / 2, 846 / 2, 17);
		draw_numToTextures(num_gameWinExp, GameData.playerLevel, 320 / 2, 878 / 2);
		draw_numToTextures(num_gameWinNum, getMoney, 480 / 2, 722 / 2);

		float w = getMyTextures(ImageName.IMG_进度条02).getWidth();
		float h = getMyTextures(ImageName.IMG_进度条02).getHeight();
		drawTextures(ImageName.IMG_进度条01, 400 / 2, 874 / 2, 20);
		// The clip width is the filled share of the bar. For example, showExp 80 against a need of
		// 160 clips to half of w.
		drawClipTextures(ImageName.IMG_进度条02, 0, 0, GameData.showExp / getNeedExp() * w, h, 400 / 2, 874 / 2, 20);
		drawTextures(ImageName.IMG_进度条03, 400 / 2, 874 / 2, 20);
		draw_numToTextures(num_gameWinExp, GameData.getExp, 674 / 2, 874 / 2);
		button_returnMenu.drawButton();
		button_retry.drawButton();
		drawBuyAndSkillup();
	}

	/**
	 * The board and UI are drawn first, so each card mode draws on top of them. A mode outside 0
	 * to 2 shows only the board.
	 */
	private void drawShowCard() {
		drawBg();
		drawUI();
		switch (showCardMod) {
		case 0:
			drawShowCard_mod0();
			break;
		case 1:
			drawShowCard_mod1();
			break;
		case 2:
			drawShowCard_mod2();
			break;
		default:
			break;
		}

	}

	/**
	 * Mode 2 scales each card by its own showCardscaleF entry at its normal grid position.
	 */
	private void drawShowCard_mod2() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				// This skips empty cells (negative map value) and the current and last picked
				// cells. i steps along x by width, and j steps along y by height.
				if (map[i][j] > -1 && (curX != i || curY != j) && (lastX != i || lastY != j)) {
					drawTextures(getMyTextures(ImageName.IMG_框), i * width + cardX - iconWidth + iconPx, j * height + iconHeight + cardY + iconPy, showCardscaleF[i][j], 3);
					int temp0 = map[i][j];
					if (temp0 < 0 || temp0 > cardFrame.length - 1) {
						// This returns from the whole method, so every card after an out-of-range
						// value goes undrawn for this frame.
						return;
					}
					int temp1 = cardFrame[map[i][j]];
					if (icons == null || icons[temp0] == null) {
						return;
					}
					if (icons == null || icons[temp0] == null) {
						return;
					}
					drawTextures(getMyTextures(icons[temp0][temp1]), i * width + cardX - iconWidth + iconPx, j * height + iconHeight + cardY + iconPy, showCardscaleF[i][j], 3);
				}
			}
		}
	}

	/**
	 * Mode 1 keeps each card's x but takes its absolute y from showCardMoveY, so cards can slide
	 * vertically.
	 */
	private void drawShowCard_mod1() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (map[i][j] > -1 && (curX != i || curY != j) && (lastX != i || lastY != j)) {
					drawTextures(getMyTextures(ImageName.IMG_框), i * width + cardX - iconWidth + iconPx, showCardMoveY[i][j], 3);
					int temp0 = map[i][j];
					if (temp0 < 0 || temp0 > cardFrame.length - 1) {
						return;
					}
					int temp1 = cardFrame[map[i][j]];
					if (icons == null || icons[temp0] == null) {
						return;
					}
					if (icons == null || icons[temp0] == null) {
						return;
					}
					drawTextures(getMyTextures(icons[temp0][temp1]), i * width + cardX - iconWidth + iconPx, showCardMoveY[i][j], 3);
				}
			}
		}
	}

	/**
	 * Mode 0 fades every card together through the single showCardAlpha value.
	 */
	private void drawShowCard_mod0() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (map[i][j] > -1 && (curX != i || curY != j) && (lastX != i || lastY != j)) {
					drawTextures(getMyTextures(ImageName.IMG_框), i * width + cardX - iconWidth + iconPx, j * height + iconHeight + cardY + iconPy, showCardAlpha, 3);
					int temp0 = map[i][j];
					if (temp0 < 0 || temp0 > cardFrame.length - 1) {
						System.out.println("temp0:" + temp0);
						return;
					}
					int temp1 = cardFrame[map[i][j]];

					if (icons == null) {
						System.out.println("region:" + icons[temp0][temp1]);
						System.out.println("i:" + i + " | " + ",j:" + j);
						System.out.println("temp0:" + temp0);
						System.out.println("temp1:" + temp1);
						return;
					}
					if (icons[temp0] == null) {
						System.out.println("temp0:" + temp0);
						System.out.println("temp1:" + temp1);
						System.out.println("icons[temp0]:" + icons[temp0]);

						System.out.println("region:" + icons[temp0][temp1]);
						System.out.println("i:" + i + " | " + ",j:" + j);
						System.out.println("20130929");
						return;
					}
					if (icons == null || icons[temp0] == null) {
						System.out.println("region:" + icons[temp0][temp1]);
						System.out.println("i:" + i + " | " + ",j:" + j);
						System.out.println("temp0:" + temp0);
						System.out.println("temp1:" + temp1);
						return;
					}
					drawTextures(getMyTextures(icons[temp0][temp1]), i * width + cardX - iconWidth + iconPx, j * height + iconHeight + cardY + iconPy, showCardAlpha, 3);
				}
			}
		}
	}

	/**
	 * missionBoxW slides the mission panel horizontally. The box, the cards and the gold number
	 * all move with it.
	 */
	private void drawShowMission() {
		drawBg();
		drawUI();
		drawTextures(ImageName.IMG_任务框, -169 + missionBoxW, 416 / 2, 17);
		for (int i = 0; i < missionCard.length; i++) {
			// Mission cards are spaced 70 apart, starting 90 past the box's left offset.
			drawTextures(ImageName.IMG_框, missionBoxW - 676 / 2 + 90 + 70 * i, 800 / 2, 3);
			if (missionCard == null) {
				return;
			}
			drawTextures(missionCard[i][missCardFrame[i]], missionBoxW - 676 / 2 + 90 + 70 * i, 800 / 2, 3);
		}
		// The gold reward is 200 per mode step. Index 0 gives 200, and index 2 gives 600.
		draw_numToTextures(num_goldNum, (STSelectMod.selectModIndex + 1) * 200, missionBoxW - 100, 928 / 2);
	}

	private int gameWinState;
	private int bigFlashAngle;
	private int getMoney;
	private boolean isStarOver;
	private int startIndex;
	private int[][] startXY;

	/**
	 * Shows the win screen. The result lines appear in stages through gameWinState, and the pay
	 * popup is drawn last so it covers everything.
	 */
	private void drawGameWin() {
		drawTextures(getMyTextures(bgImg[bgFrame]), 0, 0, 20);
		drawTextures(ImageName.IMG_商店_胜利_升级_通用框, 480 / 2, 336 / 2, 17);
		drawTextures(ImageName.IMG_游戏结果, 204 / 2, 740 / 2, 20);
		drawTextures(ImageName.IMG_获得金币_通用游戏中金币获得效果, 294 / 2, 962 / 2, 20);
		drawTextures(ImageName.IMG_等级显示, 480 / 2, 1084 / 2, 17);
		MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_大旋转光晕);
		int originX = (int) myTexturesRegion.getWidth_H();
		int originY = (int) myTexturesRegion.getHeight_H();
		drawTextures(myTexturesRegion, 480 / 2, 320 / 2, originX, originY, bigFlashAngle, 3);
		bigFlashAngle++;
		// Keeps the angle in 0 to 359. It advances one degree per drawn frame.
		bigFlashAngle %= 360;
		drawTextures(ImageName.IMG_GAMEWIN_标题, 480 / 2, 230 / 2, 17);
		// Empty stars are drawn at every slot. Once the star animation ends, the first startIndex
		// slots are overdrawn as filled.
		for (int i = 0; i < startXY.length; i++) {
			drawTextures(ImageName.IMG_GAMEWIN_STAR, startXY[i][0], startXY[i][1], 3);
		}
		drawGameWin_next();
		if (isStarOver) {
			for (int i = 0; i < startIndex; i++) {
				drawTextures(ImageName.IMG_砸星星07, startXY[i][0], startXY[i][1], 3);
			}
			// The buttons appear only after the stars have finished.
			button_next.drawButton();
			button_retry.drawButton();
			button_returnMenu.drawButton();
		}
		drawBuyAndSkillup();
		drawPopPay();
	}

	private boolean isPopPay;
	private int buyGameState;

	/**
	 * buyGameState 0 draws the full pay backdrop with its buy image. State 1 draws the confirm
	 * text with yes and no.
	 */
	private void drawPopPay() {
		if (isPopPay) {
			switch (buyGameState) {
			case 0:
				drawTextures(ImageName.IMG_PAY_BG, 0, 0, 20);
				drawTextures(ImageName.IMG_PAY_BUY0, 290 / 2, 1630 / 2, 3);
				break;
			case 1:
				drawTextures(ImageName.IMG_PAY_TEXT, 480 / 2, 776 / 2, 3);
				drawTextures(ImageName.IMG_PAY_YES, 226 / 2, 1010 / 2, 3);
				drawTextures(ImageName.IMG_PAY_NO, 714 / 2, 1010 / 2, 3);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * The rotating beam is drawn before the buy button so the button sits on top of it. skillUpY
	 * shifts only the arrow.
	 */
	private void drawBuyAndSkillup() {
		MyTexturesRegion temp0 = getMyTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束);
		float w_h = temp0.getWidth_H();
		float h_h = temp0.getHeight_H();
		drawTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束, 46 + 38 / 2, 1576 / 2, w_h, h_h, buyIconAngle, 3);
		buyIconAngle++;
		buyIconAngle %= 360;
		button_buy.drawButton();
		drawTextures(ImageName.IMG_技能UP箭头, 534 / 2, 1560 / 2 + skillUpY, 3);
		button_skill.drawButton();
	}

	private float iconPx;
	private float iconPy;
	private int buyIconAngle;

	/**
	 * Each stage adds one line to those of the stage before. Stages 4 and 5 look the same, and 0
	 * shows nothing.
	 */
	private void drawGameWin_next() {
		switch (gameWinState) {
		case 0:
			break;
		case 1:
			drawGameWin_next_ShowTime();
			break;
		case 2:
			drawGameWin_next_ShowTime();
			drawGameWin_next_showCombo();
			break;
		case 3:
			drawGameWin_next_ShowTime();
			drawGameWin_next_showCombo();
			drawGameWin_next_showMoney();
			break;
		case 4:
		case 5:
			drawGameWin_next_ShowTime();
			drawGameWin_next_showCombo();
			drawGameWin_next_showMoney();
			drawGameWin_next_levelUp();
			break;
		default:
			break;
		}
	}

	private float skillUpY;

	private void drawGameWin_next_levelUp() {
		draw_numToTextures(num_gameWinExp, GameData.playerLevel, 316 / 2, 1110 / 2);
		float w = getMyTextures(ImageName.IMG_进度条02).getWidth();
		float h = getMyTextures(ImageName.IMG_进度条02).getHeight();
		drawTextures(ImageName.IMG_进度条01, 400 / 2, 1102 / 2, 20);
		drawClipTextures(ImageName.IMG_进度条02, 0, 0, GameData.showExp / getNeedExp() * w, h, 400 / 2, 1102 / 2, 20);
		drawTextures(ImageName.IMG_进度条03, 400 / 2, 1102 / 2, 20);
		draw_numToTextures(num_gameWinExp, GameData.showExp, 674 / 2, 1108 / 2);
	}

	/**
	 * Levels 0 to 2 need 160. Levels 3 to 26 need 8000 / (40 - 1.5 * (level - 2)): level 3 needs
	 * about 207.8, and level 26 needs 2000. From level 27 the need is a flat 8000.
	 */
	private float getNeedExp() {
		float exp = 160l * 50l;
		int myLevel = GameData.playerLevel;
		if (myLevel < 3) {
			exp = 160l;
		} else if (myLevel < 27) {
			exp = 160l * 50l / (40 - 3 * 0.5f * (myLevel - 2));
		}
		return exp;
	}

	private int showMoney;

	private void drawGameWin_next_showMoney() {
		draw_numToTextures(num_gameWinNum, showMoney, 460 / 2, 988 / 2);
	}

	private int showCombo;

	private void drawGameWin_next_showCombo() {
		draw_numToTextures(num_gameWinNum, showCombo, 590 / 2, 858 / 2);
	}

	private int showTime;

	private void drawGameWin_next_ShowTime() {
		draw_numToTextures(num_gameWinNum, showTime, 590 / 2, 752 / 2);
		drawTextures(ImageName.IMG_GAMEWIN_百分号_数字通用, 720 / 2, 752 / 2, 20);
	}

	/**
	 * The background and UI are drawn dimmed to 60%. The colour is then reset so the pause panel
	 * draws at full brightness.
	 */
	private void drawPause() {
		drawGLcolor(0.6f, 0.6f, 0.6f, 1);
		drawTextures(getMyTextures(ImageName.IMG_欢乐田园), 0, 0, 20);
		drawUI();

		glClearColor();
		drawTextures(getMyTextures(ImageName.IMG_休息中), 480 / 2, 468 / 2, 3);
		drawTextures(getMyTextures(maoImg[maoFrame]), 480 / 2, 910 / 2, 33);
		drawTextures(getMyTextures(ImageName.IMG_返回菜单), 252 / 2, 1062 / 2, 3);
		drawTextures(getMyTextures(ImageName.IMG_重新开始), 488 / 2, 1062 / 2, 3);
		drawTextures(getMyTextures(ImageName.IMG_继续游戏), 732 / 2, 1062 / 2, 3);
		MyTexturesRegion flashRegion = getMyTextures(ImageName.IMG_旋转光晕);
		// The glow turns about its own centre, one degree per frame, behind the cart icon.
		drawTextures(flashRegion, 480 / 2, 1290 / 2, flashRegion.getWidth_H(), flashRegion.getHeight_H(), flashAngle, 3);
		flashAngle++;
		flashAngle %= 360;
		drawTextures(getMyTextures(ImageName.IMG_购物车图标), 480 / 2, 1290 / 2, 3);
	}

	private float readyGoScale;

	/**
	 * While a trouble is active, the board, UI, line and combo are dimmed. The colour is reset
	 * before drawTrouble so the trouble overlay stays bright.
	 */
	private void drawPlaying() {
		if (isTrouble()) {
			drawGLcolor(0.4f, 0.4f, 0.4f, 0.8f);
		}
		drawBg();
		drawAllCard();
		drawUI();
		drawLine();
		drawCombo();
		if (isTrouble()) {
			glClearColor();
		}
		drawTrouble();
		// The ready-go overlay shows until its scale reaches exactly 1.
		if (readyGoScale != 1) {
			drawReadyGo();
		}
		// A one-shot colour reset: the flag is cleared so it fires on only a single frame.
		if (isRefreshColor) {
			isRefreshColor = false;
			glClearColor();
		}
	}

	private boolean isRefreshColor;

	/**
	 * Each trouble draw checks its own flag, so calling all six is harmless when none is active.
	 */
	private void drawTrouble() {
		drawTrouble_showMoveItem();
		drawTrouble_showTouchColor();
		drawTrouble_showLinkLine();
		drawTrouble_showTouchNumble();
		drawTrouble_showMoveCheck();
		drawTrouble_showQiqiu();
	}

	private int qiqiuIndex;
	private int[] qiqiuImg;
	private float qiqiuY;

	private void drawTrouble_showQiqiu() {
		if (isTroubleQiqiu) {
			// qiqiuY moves the pump handle and the finger together.
			drawTextures(ImageName.IMG_TROUBLE_DAQI_打气筒02, 592 / 2, 630 / 2 + qiqiuY, 17);
			drawTextures(ImageName.IMG_TROUBLE_DAQI_打气筒01, 480 / 2, 1096 / 2, 33);
			drawTextures(qiqiuImg[qiqiuIndex], 368 / 2, 870 / 2, 33);
			MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_手指);
			drawTextures(ImageName.IMG_手指, 600 / 2, 590 / 2 + qiqiuY, myTexturesRegion.getWidth_H(), myTexturesRegion.getHeight_H(), 90, 20);
			drawTextures(ImageName.IMG_MOVEITEM_箭头_上, 850 / 2, 460 / 2, 17);
			drawTextures(ImageName.IMG_MOVEITEM_箭头_下, 850 / 2, 1120 / 2, 33);
			drawTextures(ImageName.IMG_TROUBLE_DAQI_敲击屏幕_说明, 480 / 2, 1310 / 2, 17);
			drawTrouble_passCard();
		}

	}

	private boolean isTroubleMoveCheck;
	private boolean[] isMoveCheckShow;
	private int[] moveCheckTragetIndex;
	private float[][] moveCheckSelectAllXY;
	private boolean[] isMovekCheck_touch;
	private int[] moveCheckSelectIndex;

	/**
	 * Exactly three targets and three selectable items exist, so each array here needs at least
	 * three entries.
	 */
	private void drawTrouble_showMoveCheck() {
		if (isTroubleMoveCheck) {
			drawTrouble_showMoveCheckTraget(0);
			drawTrouble_showMoveCheckTraget(1);
			drawTrouble_showMoveCheckTraget(2);
			if (isMoveCheckShow[0]) {
				drawTrouble_showMovekCheckSelect(0);
			}
			if (isMoveCheckShow[1]) {
				drawTrouble_showMovekCheckSelect(1);
			}
			if (isMoveCheckShow[2]) {
				drawTrouble_showMovekCheckSelect(2);
			}
			drawTrouble_passCard();
		}

	}

	/**
	 * The touched highlight is looked up by vehicle kind (car 0, boat 1, plane 2), not by slot i.
	 */
	private void drawTrouble_showMovekCheckSelect(int i) {
		switch (moveCheckSelectIndex[i]) {
		case 0:
			if (isMovekCheck_touch[0]) {
				drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_汽车_点中, moveCheckSelectAllXY[i][0], moveCheckSelectAllXY[i][1], 3);
			} else {
				drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_汽车_常态, moveCheckSelectAllXY[i][0], moveCheckSelectAllXY[i][1], 3);
			}
			break;
		case 1:
			if (isMovekCheck_touch[1]) {
				drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_船_点中, moveCheckSelectAllXY[i][0], moveCheckSelectAllXY[i][1], 3);
			} else {
				drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_船_常态, moveCheckSelectAllXY[i][0], moveCheckSelectAllXY[i][1], 3);
			}
			break;
		case 2:
			if (isMovekCheck_touch[2]) {
				drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_飞机_点中, moveCheckSelectAllXY[i][0], moveCheckSelectAllXY[i][1], 3);
			} else {
				drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_飞机_常态, moveCheckSelectAllXY[i][0], moveCheckSelectAllXY[i][1], 3);
			}
			break;
		default:
			break;
		}
	}

	private void drawTrouble_showMoveCheckTraget(int i) {
		switch (moveCheckTragetIndex[i]) {
		case 0:
			drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_汽车_槽, moveCheckTragetXY[i][0], moveCheckTragetXY[i][1], 3);
			break;
		case 1:
			drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_船_槽, moveCheckTragetXY[i][0], moveCheckTragetXY[i][1], 3);
			break;
		case 2:
			drawTextures(ImageName.IMG_TROUBLE_MOVECHECK_飞机_槽, moveCheckTragetXY[i][0], moveCheckTragetXY[i][1], 3);
			break;
		default:
			break;
		}
	}

	/**
	 * There are six fixed number slots. touchNumble_num values are 1-based, so each must be from 1
	 * to numbleImg.length. A 0 would index -1.
	 */
	private void drawTrouble_showTouchNumble() {
		if (isTroubleNumble) {
			if (isShowNumble[0]) {
				drawTrouble_showTouchNumFlash(trouble_touchNumXY[0][0], trouble_touchNumXY[0][1]);
				drawTextures(numbleImg[touchNumble_num[0] - 1], trouble_touchNumXY[0][0], trouble_touchNumXY[0][1], 3);
			}
			if (isShowNumble[1]) {
				drawTrouble_showTouchNumFlash(trouble_touchNumXY[1][0], trouble_touchNumXY[1][1]);
				drawTextures(numbleImg[touchNumble_num[1] - 1], trouble_touchNumXY[1][0], trouble_touchNumXY[1][1], 3);
			}
			if (isShowNumble[2]) {
				drawTrouble_showTouchNumFlash(trouble_touchNumXY[2][0], trouble_touchNumXY[2][1]);
				drawTextures(numbleImg[touchNumble_num[2] - 1], trouble_touchNumXY[2][0], trouble_touchNumXY[2][1], 3);
			}
			if (isShowNumble[3]) {
				drawTrouble_showTouchNumFlash(trouble_touchNumXY[3][0], trouble_touchNumXY[3][1]);
				drawTextures(numbleImg[touchNumble_num[3] - 1], trouble_touchNumXY[3][0], trouble_touchNumXY[3][1], 3);
			}
			if (isShowNumble[4]) {
				drawTrouble_showTouchNumFlash(trouble_touchNumXY[4][0], trouble_touchNumXY[4][1]);
				drawTextures(numbleImg[touchNumble_num[4] - 1], trouble_touchNumXY[4][0], trouble_touchNumXY[4][1], 3);
			}
			if (isShowNumble[5]) {
				drawTrouble_showTouchNumFlash(trouble_touchNumXY[5][0], trouble_touchNumXY[5][1]);
				drawTextures(numbleImg[touchNumble_num[5] - 1], trouble_touchNumXY[5][0], trouble_touchNumXY[5][1], 3);
			}
			drawTextures(ImageName.IMG_TROUBLE_TOUCHNUM_说明, 480 / 2, 1496 / 2, 17);
			// The angle advances once per frame after all six beams are drawn, so every beam turns
			// in step.
			showTouchNumFlashAngle++;
			showTouchNumFlashAngle %= 360;
			drawTrouble_passCard();
		}
	}

	private int showTouchNumFlashAngle;

	private void drawTrouble_showTouchNumFlash(int x, int y) {
		MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束);
		drawTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束, x, y, myTexturesRegion.getWidth_H(), myTexturesRegion.getHeight_H(), showTouchNumFlashAngle, 3);
	}

}
