package com.wt.test;

import wt.framework.FrameworkActivity;
import wt.framework.GameState;
import wt.framework.element.Effect;
import wt.framework.element.MyButton_textures;

public class STGamePlay extends GameState {

	public static int state;
	
	
	private float moveItem_mouseX;
	private float moveItem_mouseY;
	private int moveItem_leftRightX;
	private int moveItem_upDownY;
	private int moveItemState;
	private int moveItemDir;
	private float[] moveItem_mouseStopXY;
	
	private int mouseClickImg[];
	private int mouseClickFrame;
	
	private boolean isTest = false;
	
	private static long startTimer;
	private static long pauseTimer;
	
	private boolean isPause = false;
	
	
	private MyButton_textures button_returnMenu;
	private MyButton_textures button_retry;
	private MyButton_textures button_next;
	
	
	private boolean isRefreshColor = false;
	private boolean isALlOver;
	private boolean isPopPay = false;
	private boolean isStarOver = false;
	
	private int row;
	private int col;
	
	private float missionBoxW;
	private int showMissionNextMoveWaitTimer;
	
	
	private int starEnterTimer;
	private int startIndex;
	
	private float readyGoScale;
	
	private int showUseImg[];
	private int showUseFrame;
	private int showUseTimer;
	
	private STSkill stSkill;
	private STShop stShop;
	
	private int tishiImg[];
	private int tishiFrame;
	
	private float iconHeight;
	
	private float height;
	private int startXY[][];



	private float ui_time_h;

	
	private int wujinSelect;
	private int wujinMissionIndex;
	
	
	private int bgImg[];
	private int bgFrame;
	
	private float timeLeft;
	
	
	private float ui_combotime_w;

	
	private float skillUpY;
	private boolean skillUpMoveDown;
	
	
	private int getStar;
	
	private MyButton_textures button_buy;
	private MyButton_textures button_skill;
	
	private int buyGameState;
	
	private float showCardAlpha;
	
	private float cardY;
	
	private boolean isMissCardComplete;
	
	private boolean isShowMissionNextMove;

	
	private float[][] showCardscaleF;
	private boolean[][] isShowCardscaleF;
	private float[][] showCardMoveY;
	private float[][] showCardGravity;
	
	private int showCardMod1WaitTimer;
	private float iconPy;
	private int showMoney;
	private int[] showCardChangeIndex;
	private float ui_time_w;
	
	
	private int[][] linkLineData;
	
	
	private int showLevelup_getSkill;
	private boolean isEnterGift;
	
	private boolean isTraining;
	private int trainingState;

	
	private int giftState;
	
	
	private boolean isShowCar;
	private boolean isShowShip;
	private boolean isShowDuck;
	private boolean isShowAir;
	private boolean isTroubleMoveItem;
	
	private boolean isTroubleTouchColor;
	private boolean isTroubleQiqiu;
	private int qiqiuImg[];
	private int qiqiuIndex;
	private boolean isQiqiuAuto = false;
	
	private boolean isShowGetGift;
	
	private boolean isMoveItem_showTraining;
	
	private boolean isTouchColorOver;
	private int touchColorOverWaitTimer;
	private boolean isTroubleLinkline;
	
	private int [][] linkLineBallXY;
	
	
	private int getMoney;
	private int getRanGiftIndex;
	private int maxCombo;
	
	
	private int linkLineSelectData;
	
	
	private int showCardIndex;
	
	private int showCardMod1Index;
	
	private int[] missCardFrame;

	private int showCardMod;
	
	private int addLinkLineTouchTimer;
	
	private int addLinkLineIndex;
	
	private boolean isLinkLineWait;
	
	private int addShowUseTimer;
	
	private int showCombo;
	
	private int showTime;
	
	private static int lastState;
	
	private int gameWinState;


	private float ui_combotime_h;


	@Override
	protected void initOpengles() {
		stShop.initOpengles();
		stSkill.initOpengles();
		initSaveData();
		initButton();
		initGame();

		ui_combotime_h = getMyTextures(ImageName.IMG_连击02).getHeight();
		ui_combotime_w = getMyTextures(ImageName.IMG_连击02).getWidth();
		ui_time_w = getMyTextures(ImageName.IMG_总时间条01).getWidth();
		ui_time_h = getMyTextures(ImageName.IMG_总时间条01).getHeight();
		button_buy.set(ImageName.IMG_购物车图标, 65, 788, 3, 3);
		button_skill.setAniButton(new int[] { ImageName.IMG_技能升级01,
				ImageName.IMG_技能升级02 }, 267, 788, 3, 3);
	}
	
	private void initButton() {
		button_returnMenu.set(ImageName.IMG_返回菜单, 125, 650, 3, 3);
		button_retry.set(ImageName.IMG_重新开始, 240, 650, 3, 3);
		button_next.set(ImageName.IMG_继续下一关, 362, 650, 3, 3);
	}

	private void initSaveData() {

	}

	// Bobs the skill-upgrade icon up and down
	private void runSkillUp() {
		// skillUpY swings between -30 and 5 in steps of 5.
		if(!skillUpMoveDown) {
			skillUpY -= 5;
			if(skillUpY < -25) {
				skillUpMoveDown = true;
			}
		}else {
			skillUpY += 5;
			if(skillUpY > 0) {
				skillUpMoveDown = false;
			}
		}
	}

	
	@Override
	protected void run() {
		synchronized (this) {
			runSkillUp();
			switch (state) {
			case 0:
				if (isPause) {
					runPause();
				} else {
					// readyGoScale stays below 1 until the ready-go intro ends. The idle-hint
					// counter is held at 0 so the hint waits for real play.
					if (readyGoScale != 1) {
						runReadyGo();
						showUseTimer = 0;
					}else {
						runPlaying();
					}
				}
				break;
			case 1:
				runGamewin();
				break;
			case 2:
				runGameLoss();
				break;
			case 3:
				runShowMission();
				break;
			case 4:
				runShowMission_stop();
				break;
			case 5:
				runShowCard();
				break;
			case 6:
				runZhadan();
				break;
			case 8:
				stShop.run();
				MyEffect.run();
				break;
			case 9:
				stSkill.run();
				MyEffect.run();
				break;
			}
			Effect.run();
		}
	}

	private void runTraining() {
		if(gameFrame % 2 == 0) {
			showUseFrame ++;
			showUseFrame %= showUseImg.length;
		}
	}


	private void runGameLoss() {
		runNormalBg();
		if(GameData.showExp < GameData.getExp) {
			GameData.showExp += 3;
			// The check and the subtraction both call getNeedExp() before levelUp() raises
			// GameData.playerLevel, so the amount removed is the one that was just reached.
			if(GameData.showExp >= getNeedExp()) {
				GameData.getExp -=getNeedExp();
				GameData.showExp = 0;
				MyEffect.removeAllEffect();
				levelUp();
			}
		}
	}

	private void runNormalBg() {
		// Background changes frame every 8 game frames, wrapping around.
		if(gameFrame %8 == 0) {
			bgFrame ++;
			bgFrame %= bgImg.length;
		}
	}

	private void runShowCard() {
		switch (showCardMod) {
		case 0:
			runShowCard_mod0();
			break;
		case 1:
			runShowCard_mod1();
			break;
		case 2:
			runShowCard_mod2();
			break;
		}
	}


	// Cards grow in, a few more of them each frame
	private void runShowCard_mod2() {
		for (int i = 0; i < showCardscaleF.length; i++) {
			for (int j = 0; j < showCardscaleF[i].length; j++) {
				if(isShowCardscaleF[i][j]) {
					// At +0.2 per frame, a card reaches full size in 5 frames.
					showCardscaleF[i][j] += 0.2;
					if(showCardscaleF[i][j] > 1) {
						showCardscaleF[i][j] = 1;
						
						// State returns to 0 only after every card has been enabled and one
						// reaches full scale.
						if(showCardIndex == isShowCardscaleF.length*isShowCardscaleF[0].length) {
							state = 0;
						}
					}
				}
			}
		}
		
		for(int i = 0; i < showCardIndex;i ++) {
			int tempI = showCardChangeIndex[i] / (showCardscaleF[0].length - 1);
			int tempJ = showCardChangeIndex[i] % (showCardscaleF.length - 1);
			isShowCardscaleF[tempJ][tempI] = true;
		}
		// Five more cards start growing each frame, capped at rows × columns.
		showCardIndex += 5;
		if(showCardIndex > isShowCardscaleF.length*isShowCardscaleF[0].length) {
			showCardIndex = isShowCardscaleF.length*isShowCardscaleF[0].length;
		}
	}


	// Cards drop in under gravity, row by row
	private void runShowCard_mod1() {
		for (int i = 0; i < showCardMoveY.length - 1; i++) {
			for (int j = showCardMoveY.length; j > showCardMoveY.length - showCardMod1Index; j--) {
				// Speed grows by 18 per frame: 18, 36, 54, so after 3 frames a card has dropped
				// 108.
				showCardGravity[i][j] += 18;
				showCardMoveY[i][j] +=showCardGravity[i][j];
				// The resting y for row j. Once reached, the card stops there.
				if(showCardMoveY[i][j] > j*height+iconHeight+cardY+iconPy) {
					showCardMoveY[i][j] = j*height+iconHeight+cardY+iconPy;
					if(showCardMod1Index == showCardMoveY.length) {
						state = 0;
						showCardMod1Index = 0;
					}
				}
			}
		}
		
		showCardMod1WaitTimer ++;
		// A new row starts falling every 3 frames.
		if(showCardMod1WaitTimer > 2) {
			showCardMod1WaitTimer = 0;
			showCardMod1Index ++;
			if(showCardMod1Index>showCardMoveY.length) {
				showCardMod1Index = showCardMoveY.length;
			}
		}
	}


	// Cards fade in
	private void runShowCard_mod0() {
		// 14 steps reach 0.98 and the 15th passes 1, so the fade takes 15 frames.
		showCardAlpha += 0.07;
		if(showCardAlpha > 1) {
			showCardAlpha = 1;
			state = 0;
		}
	}


	private void runShowMission_stop() {
		// State 4 lasts a single frame and only prepares the card reveal.
		state = 5;
		initShowCard();
	}


	// The mission box slides in, pauses, then slides out
	private void runShowMission() {
		if(!isShowMissionNextMove) {
			missionBoxW += scaleSzieX(40);
			// The box grows to half width (409), holds for 41 frames, then grows on to 818 and
			// hands over to state 4.
			if(missionBoxW > 409) {
				missionBoxW = 409;
				showMissionNextMoveWaitTimer ++;
				if(showMissionNextMoveWaitTimer > 40) {
					showMissionNextMoveWaitTimer = 0;
					isShowMissionNextMove = true;
				}
			}
		}else {
			missionBoxW += scaleSzieX(40);
			if(missionBoxW > 818) {
				missionBoxW = 818;
				state = 4;
			}
		}
		
	}


	private void runGamewin() {
		runNormalBg();
		
		
		// Sequence: 0 stars, 1 time, 2 combo, 3 money, 4 exp and level-up, 5 finished.
		// fastGameWinOver jumps straight to 4.
		switch (gameWinState) {
		case 0:
			runStar();
			break;
		case 1:
			runShowTime();
			break;
		case 2:
			runShowCombo();
			break;
		case 3:
			runShowMoney();
			break;
		case 4:
			runLevelup();
			break;
		}
	}

	private void runLevelup() {
		if(GameData.showExp < GameData.getExp) {
			GameData.showExp += 3;
			// showExp is reset and getNeedExp() is subtracted before levelUp() raises the level,
			// matching the order used when the game is lost.
			if(GameData.showExp >= getNeedExp()) {
				GameData.showExp = 0;
				GameData.getExp -=getNeedExp();
				MyEffect.removeAllEffect();
				levelUp();
			}
		}else {
			// The first pass after exp settles may open the gift at three stars. The second pass
			// ends the win screen.
			if(!isEnterGift) {
				isEnterGift = true;
				GameData.showExp = GameData.getExp;
				if(getStar == 3) {
					// State 6 is entered only when this mission's gift has not been opened.
					if(GameData.giftOpen[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex] == 0) {
						state = 6;
					}
					initGift();
					MyEffect.removeAllEffect();
				}
			}else {
				isALlOver = true;
				isStarOver = true;
				button_returnMenu.setButtonXY(125, 650);
				button_retry.setButtonXY(240, 650);
				gameWinState = 5;
				if(GameData.buyGame == 0 && !MyActivity.isFree) {
					System.out.println("STSelectMod.selectMissionIndex:"+STSelectMod.selectMissionIndex);
					// The pay prompt appears only for missions past index 1, when the game is not
					// bought and not free.
					if(STSelectMod.selectMissionIndex > 1) {
						buyGameState = 0;
						isPopPay = true;
					}
				}
			}
		}
		
	}

	// Skips the win animation, showing all remaining stars at once
	private void fastGameWinOver() {
		// Starting from startIndex means stars already revealed are not played again.
		for (int i = startIndex; i < getStar; i++) {
			MyEffect.addEffect((byte) 13, startXY[i][0], startXY[i][1]);
			switch (i) {
			case 0:
				sound_play(R.raw.sound_1xing);
				break;
			case 1:
				sound_play(R.raw.sound_2xing);
				break;
			case 2:
				sound_play(R.raw.sound_sanxing);
				break;
			}
		}
		startIndex = getStar;
		GameData.starNum[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex] = startIndex;
		GameData.saveData();
		
		
		showCombo = maxCombo;
		// This is the same units runShowTime counts toward, so the time display lands on its final
		// value.
		showTime = (int) (timeLeft * 100);
		showMoney = getMoney;
		
		gameWinState = 4;
	}

	
	private void levelUp() {
		sound_play(R.raw.sound_levelup);
		button_returnMenu.setButtonXY(240, 715);
		// Remember the current state so the level-up screen can return to it
		lastState = state;
		state = 7;
		showLevelup_getSkill = -1;
		GameData.playerLevel ++;
		isShowGetGift = false;
		// Only the highest threshold reached is checked. At level 21 only skill_timeLevel is
		// tested, and if it is already owned, no lower skill is granted and a random gift is given
		// instead.
		if(getPlayerLevel() >= 20) {
			if(GameData.skill_timeLevel == 0) {
				GameData.skill_timeLevel = 1;
				showLevelup_getSkill = 0;
				button_returnMenu.setButtonXY(240, 654);
				isShowGetGift = true;
			}
		}else if(getPlayerLevel() >= 15) {
			if(GameData.skill_vip == 0) {
				GameData.skill_vip = 1;
				showLevelup_getSkill = 5;
				button_returnMenu.setButtonXY(240, 654);
				isShowGetGift = true;
			}
		}else if(getPlayerLevel() >= 10) {
			if(GameData.skill_luck == 0) {
				GameData.skill_luck = 1;
				showLevelup_getSkill = 3;
				button_returnMenu.setButtonXY(240, 654);
				isShowGetGift = true;
			}
		}else if(getPlayerLevel() >= 7) {
			if(GameData.skill_piggy == 0) {
				GameData.skill_piggy = 1;
				showLevelup_getSkill = 4;
				button_returnMenu.setButtonXY(240, 654);
				isShowGetGift = true;
			}
		}else if(getPlayerLevel() >= 4) {
			if(GameData.skill_barbell == 0) {
				GameData.skill_barbell = 1;
				showLevelup_getSkill = 2;
				button_returnMenu.setButtonXY(240, 654);
				isShowGetGift = true;
			}
		}else if(getPlayerLevel() >= 2) {
			if(GameData.skill_wallet == 0) {
				GameData.skill_wallet = 1;
				showLevelup_getSkill = 1;
				button_returnMenu.setButtonXY(240, 654);
				isShowGetGift = true;
				if(GameData.training_skillUP == 0) {
					GameData.training_skillUP = 1;
					GameData.saveData();
				}
			}
		}
		
		// No new skill unlocked: hand out a random gift instead
		if(!isShowGetGift) {
			// The gift index is 0 to 12.
			int getSkill = nextInt(13);
			getRanGiftIndex = getSkill;
			addGift(getSkill);
		}
		// Every level-up pays 200 money and saves, whether or not a skill was unlocked.
		GameData.myMoney += 200;
		GameData.saveData();
	}
	
	
	private void initGift() {
		giftState = 0;
		button_returnMenu.setButtonXY(240, 775);
	}


	private void runShowMoney() {
		if(showMoney < getMoney) {
			// The count can overshoot by 1, for example 0, 2, 4, 6 with getMoney 5. The else
			// branch clamps it back before moving to level-up.
			showMoney += 2;
		}else {
			showMoney = getMoney;
			gameWinState = 4;
			
		}
	}


	private void runShowCombo() {
		if(showCombo < maxCombo) {
			showCombo ++;
		}else {
			gameWinState = 3;
			
		}
	}


	private void runShowTime() {
		if(showTime > timeLeft * 100) {
			showTime -= 1;
		}else {
			gameWinState = 2;
		}
	}


	// Reveals the earned stars one by one, then saves them
	private void runStar() {
		if(!isStarOver) {
			if(startIndex < getStar) {
				starEnterTimer ++;
				// One star every 16 frames. The count is saved only after all earned stars are
				// shown.
				if(starEnterTimer > 15) {
					starEnterTimer = 0;
					MyEffect.addEffect((byte) 13, startXY[startIndex][0], startXY[startIndex][1]);
					switch (startIndex) {
					case 0:
						sound_play(R.raw.sound_1xing);
						break;
					case 1:
						sound_play(R.raw.sound_2xing);
						break;
					case 2:
						sound_play(R.raw.sound_sanxing);
						break;
					}
					startIndex ++;
				}
			}else {
				
				GameData.starNum[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex] = startIndex;
				GameData.saveData();
				
				gameWinState = 1;
			}
		}
	}


	private void runPlaying() {
		if(GameData.training_skillUP == 1 && !isWujin()) {
			isTest = false;
			pauseTimer = System.currentTimeMillis();
			isTraining = true;
			trainingState = 1;
			releseOtherShow();
			MyEffect.removeAllEffect();
		}
		if(gameFrame % 2 == 0) {
			tishiFrame++;
			tishiFrame %= tishiImg.length;
		}
		runCard();
		runSelectCardEffect();
		runTrouble();
		runShowUseItem();
		// A win counts only once no effect is playing and no trouble is active.
		if(gameWin() && MyEffect.getEffectNum() == 0 && !isTrouble()) {
			if(isWujin()) {
				// Endless mode: add time and load a random next mission
				if(gameWin() && !isTrouble()) {
					// Adding 20000 ms to startTimer shortens the elapsed time by 20 s. If that
					// would put startTimer after now, it is clamped to now, so the elapsed time
					// never goes below zero.
					startTimer += 20000;
					if(System.currentTimeMillis()-startTimer < 0) {
						startTimer = System.currentTimeMillis();
					}
					wujinMissionIndex ++;
					System.out.println("\u65e0\u5c3d\u80dc\u5229");
					STSelectMod.selectMissionIndex = nextInt(30);
					wujinSelect = nextInt(2);
					
					isMissCardComplete = false;
					for(int i = 0; i < missCardFrame.length; i++) {
						missCardFrame[i] = 0;
					}
					
						// Every endless mission uses an 8 × 10 grid.
						row = 8;
						col = 10;
					
					if(wujinSelect == 0) {
						initMigonMod();
					}else {
						initMofangMod();
					}
				}
			}else {
				calcGameWin();
				state = 1;
				sound_play(R.raw.sound_shengli);
			}
		}
		// While training, the combo and the clock are not advanced.
		if(isTraining) {
			runTraining();
		}else {
			runCombo();
			runTime();
		}
	}

	private void runShowUseItem() {
			runShowUserItem_showCheck();
	}

	// After the player has been idle a while, hint at using an item, then repeat the hint periodically
	private void runShowUserItem_showCheck() {
		if(state == 0 && !isTrouble()) {
			showUseTimer ++;
			// The first hint fires once, on frame 121. After that, another hint fires every 181
			// frames, at 302, 483 and so on.
			if(showUseTimer > 121) {
				addShowUseTimer ++;
				if(addShowUseTimer > 180) {
					addShowUseTimer = 0;
					releseOtherShow();
					MyEffect.addEffect((byte) 22, 185, 773);
				}
			}else if(showUseTimer > 120) {
				System.out.println("\u63d0\u793a\u4f7f\u7528\u653e\u5927");
				releseOtherShow();
				MyEffect.addEffect((byte) 22, -1, 773);
			}
		}
	}

	private void runTrouble() {
		runTrouble_moveItem();
		
		runTrouble_touchColor();
		
		runTrouble_linkLine();
		
		runTrouble_qiqiu();
	}

	private void runTrouble_qiqiu() {
		// Advances one image every 2 frames. On the last image the trouble ends and colors are
		// refreshed.
		if(isTroubleQiqiu && isQiqiuAuto) {
			if(gameFrame % 2 == 0) {
				qiqiuIndex ++;
				if(qiqiuIndex > qiqiuImg.length-1) {
					qiqiuIndex = qiqiuImg.length-1;
					isTroubleQiqiu = false;
					isRefreshColor = true;
				}
			}
		}
	}

	private void runTrouble_linkLine() {
		if(isTroubleLinkline) {
			if(!isLinkLineWait) {
				addLinkLineTouchTimer ++;
				// Puts one touch effect on the next ball of the path every 3 frames. After the
				// last ball it waits 31 frames and restarts from the first.
				if(addLinkLineTouchTimer > 2) {
					addLinkLineTouchTimer = 0;
					MyEffect.addEffect((byte) 0,linkLineBallXY[linkLineData[linkLineSelectData][addLinkLineIndex]][0] , linkLineBallXY[linkLineData[linkLineSelectData][addLinkLineIndex]][1]);
					addLinkLineIndex ++;
					if(addLinkLineIndex > linkLineData[linkLineSelectData].length-1) {
						addLinkLineIndex = linkLineData[linkLineSelectData].length-1;
						isLinkLineWait = true;
					}
				}
			}else {
				addLinkLineTouchTimer ++;
				if(addLinkLineTouchTimer > 30) {
					addLinkLineTouchTimer = 0;
					isLinkLineWait = false;
					addLinkLineIndex = 0;
				}
			}
		}
	}

	private void runTrouble_touchColor() {
		if(isTroubleTouchColor) {
			if(isTouchColorOver) {
				touchColorOverWaitTimer ++;
				// After the touch-color trouble is over, it waits 11 frames before clearing it.
				if(touchColorOverWaitTimer > 10) {
					touchColorOverWaitTimer = 0;
					isTouchColorOver = false;
					isTroubleTouchColor = false;
					isRefreshColor = true;
				}
			}
		}
	}

	private void runTrouble_moveItem() {
		if(isTroubleMoveItem) {
			if(isMoveItem_showTraining) {
				switch (moveItemState) {
				case 0:
					moveItem_mouseX -= 5;
					moveItem_mouseY -= 5;
					// The hand moves diagonally until x reaches 325 scaled. Its stop point is
					// recorded each frame so the drag can measure from it.
					if(moveItem_mouseX <= 325/FrameworkActivity.scalex) {
						moveItem_mouseX = 325/FrameworkActivity.scalex;
						moveItemState = 1;
					}
					moveItem_mouseStopXY[0] = moveItem_mouseX;
					moveItem_mouseStopXY[1] = moveItem_mouseY;
					break;
				case 1:
					mouseClickFrame ++;
					if(mouseClickFrame > mouseClickImg.length -1) {
						mouseClickFrame = mouseClickImg.length - 1;
						moveItemState = 2;
					}
					break;
				case 2:
					runTrouble_moveItem_moveMouse();
					break;
				}
			}
			runTrouble_moveItem_moveArrow();
			
			// The move-item trouble ends only when all four shown items are gone.
			if(!isShowAir && !isShowCar && !isShowDuck && !isShowShip) {
				isTroubleMoveItem = false;
				isRefreshColor = true;
			}
		}
	}

	private void runTrouble_moveItem_moveArrow() {
		// The arrow offset steps 5 per frame and wraps to 0 at ±60. Directions: 0 left, 1 up, 2
		// right, 3 down.
		switch (moveItemDir) {
		case 0:
			moveItem_leftRightX -= 5;
			if(moveItem_leftRightX <= -60) {
				moveItem_leftRightX = 0;
			}
			break;
		case 1:
			moveItem_upDownY -= 5;
			if(moveItem_upDownY <= -60) {
				moveItem_upDownY = 0;
			}
			break;
		case 2:
			moveItem_leftRightX += 5;
			if(moveItem_leftRightX >= 60) {
				moveItem_leftRightX = 0;
			}
			break;
		case 3:
			moveItem_upDownY += 5;
			if(moveItem_upDownY >= 60) {
				moveItem_upDownY = 0;
			}
			break;
		}
		
	}

	private void runTrouble_moveItem_moveMouse() {
		switch (moveItemDir) {
		case 0:
			moveItem_mouseX -= 10;
			// The drag moves 10 per frame. Once it is more than 100 from the stop point, the demo
			// restarts from the beginning.
			if(Math.abs(moveItem_mouseX-moveItem_mouseStopXY[0]) > 100) {
				initMoveItem_mouseXY();
				moveItemState = 0;
			}
			break;
		case 1:
			moveItem_mouseY -= 10;
			if(Math.abs(moveItem_mouseY-moveItem_mouseStopXY[1]) > 100) {
				initMoveItem_mouseXY();
				moveItemState = 0;
			}
			break;
		case 2:
			moveItem_mouseX += 10;
			if(Math.abs(moveItem_mouseX-moveItem_mouseStopXY[0]) > 100) {
				initMoveItem_mouseXY();
				moveItemState = 0;
			}
			break;
		case 3:
			moveItem_mouseY += 10;
			if(Math.abs(moveItem_mouseY-moveItem_mouseStopXY[1]) > 100) {
				initMoveItem_mouseXY();
				moveItemState = 0;
			}
			break;
		}
	}
}
