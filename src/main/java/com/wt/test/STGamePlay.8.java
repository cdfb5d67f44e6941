package com.wt.test;

import android.view.MotionEvent;

import wt.framework.FrameworkActivity;
import wt.framework.GameState;
import wt.framework.element.MyButton_textures;

/**
 * Game screen that routes touches by the static state and by the pause, trouble and training
 * flags.
 */
public class STGamePlay extends GameState {
	public static int state = 0;
	private static long startTimer;
	private static long pauseTimer;
	private static long comboStartTimer;
	private static int lastState;
	private float height, width;
	private float iconWidth, iconHeight;//初始iconX,iconY
	private boolean isPause;//暂停
	private boolean isLine;//点击后是否画线

	private int row;
	private int col;
	private int curX, curY;
	private int lastX, lastY;
	private int[][] map;
	private boolean isPopPay;//弹出充值框
	private int buyGameState;

	private MyButton_textures button_next;
	private MyButton_textures button_retry;
	private MyButton_textures button_returnMenu;
	private MyButton_textures button_buy;
	private MyButton_textures button_skill;

	private int showUseTimer;

	private boolean isShowMissionNextMove;//是否显示过关要求
	private float cardX;
	private float cardY;
	private int showCardMod;//翻牌方式

	private STShop stShop;
	private boolean isTouchShip;
	private boolean isTouchCar;
	private boolean isTouchDuck;
	private boolean isTouchAir;
	private boolean isTroubleMoveItem;

	private float moveItem_item0X;
	private float moveItem_item0Y;

	private float moveItem_item1X;
	private float moveItem_item1Y;

	private float moveItem_item2X;
	private float moveItem_item2Y;

	private float moveItem_item3X;
	private float moveItem_item3Y;
	private int[] moveItem_item0XY;
	private int[] moveItem_item1XY;
	private int[] moveItem_item2XY;
	private int[] moveItem_item3XY;

	private boolean isTroubleMoveCheck;
	private float[][] moveCheckSelectAllXY;
	private boolean[] isMovekCheck_touch;
	private int[] moveCheckSelectIndex;
	private int moveCheckTouchIndex;
	private int moveCheckTouchSelectIndex;
	private int[][] moveCheckSelectXY;
	private int[] moveCheckTragetIndex;
	private int[][] moveCheckTragetXY;
	private boolean[] isMoveCheckShow;

	private boolean isTroubleLinkline;
	private boolean[] isLinkLineTouch;
	private int touchTroubleLinkLineIndex;
	private boolean isLinkLineWait;
	private int addLinkLineIndex;

	private boolean isStarOver;

	private boolean isTroubleQiqiu;
	private boolean isTouchQiqiu;
	private float qiqiuY;
	private int qiqiuIndex;
	private int qiqiuMY;
	private boolean isQiqiuUp;
	private boolean isQiqiuAuto;
	private int[] qiqiuImg;

	private boolean isALlOver;
	private boolean isRefreshColor;
	private float readyGoScale;
	private int gameWinState;
	/**
	 * 训练优化
	 */
	private boolean isTraining;
	private int training_falshCardState;

	private int training_skillUpState;
	private int trainingState;
	private int flashCardRow = -1;
	private int flashCardCol = -1;

	/**
	 * A button fires on ACTION_UP only if ACTION_DOWN armed it and the finger is still inside it.
	 * All buttons are released afterwards so nothing stays armed.
	 */
	private void touchGameLoss(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			button_retry.touch(x, y);
			button_returnMenu.touch(x, y);
			button_buy.touch(x, y);
			button_skill.touch(x, y);
			break;
		case MotionEvent.ACTION_UP:
			if (button_retry.isTouch()) {
				if (button_retry.isTouch(x, y)) {
					initGame();
					GameData.saveData();
				}
			}
			if (button_returnMenu.isTouch()) {
				if (button_returnMenu.isTouch(x, y)) {
					setGameState(STMainMenu.class);
					GameData.saveData();
				}
			}
			if (button_buy.isTouch()) {
				if (button_buy.isTouch(x, y)) {
					// lastState remembers the screen to return to. State 8 opens the shop and
					// state 9 opens skills.
					lastState = state;
					state = 8;
					STShop.isChildState = true;
					STShop.state = 0;
				}
			}
			if (button_skill.isTouch()) {
				if (button_skill.isTouch(x, y)) {
					lastState = state;
					state = 9;
					STShop.state = 0;
				}
			}
			button_retry.releaseButton();
			button_returnMenu.releaseButton();
			button_buy.releaseButton();
			button_skill.releaseButton();
			break;
		}
	}

	private void touchShowMission(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			isShowMissionNextMove = true;
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
	}

	private void initShowCard() {
		// Picks one of three card reveal styles, 0 to 2.
		showCardMod = nextInt(3);
	}

	private void touchGamewin(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (isPopPay) {
				// The pay popup has two stages. In stage 0 the player can go on to the confirm
				// stage or close the popup and leave to mission select.
				switch (buyGameState) {
				case 0:
					if (Math.hypot(x - scaleSzieX(146), y - scaleSzieY(817)) < scaleSzieX(50)) {
						buyGameState = 1;
					} else if (Math.hypot(x - scaleSzieX(443), y - scaleSzieY(40)) < scaleSzieX(50)) {
						isPopPay = false;
						setGameState(STSelectMission.class);
					}
					break;
				case 1:
					if (Math.hypot(x - scaleSzieX(113), y - scaleSzieY(505)) < scaleSzieX(50)) {
						MyActivity.sendGameMessage(3);
						isPopPay = false;
					} else if (Math.hypot(x - scaleSzieX(355), y - scaleSzieY(505)) < scaleSzieX(50)) {
						setGameState(STSelectMission.class);
						isPopPay = false;
					}
					break;
				}
			} else {
				// End buttons are armed only after both the star and the overall win animations
				// finish.
				if (this.isStarOver&&isALlOver) {
					button_next.touch(x, y);
					button_retry.touch(x, y);
					button_returnMenu.touch(x, y);
					button_buy.touch(x, y);
					button_skill.touch(x, y);
				} else {
					// A tap during the win animation skips ahead, except when gameWinState is 4.
					if(gameWinState!=4){
						fastGameWinOver();
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			if (button_next.isTouch()) {
				if (button_next.isTouch(x, y)) {
					nextMission();
					GameData.saveData();
				}
			}
			if (button_retry.isTouch()) {
				if (button_retry.isTouch(x, y)) {
					initGame();
					GameData.saveData();
				}
			}
			if (button_returnMenu.isTouch()) {
				if (button_returnMenu.isTouch(x, y)) {
					setGameState(STMainMenu.class);
					MyEffect.removeAllEffect();
					GameData.saveData();
				}
			}
			if (button_buy.isTouch()) {
				if (button_buy.isTouch(x, y)) {
					MyEffect.removeAllEffect();
					lastState = state;
					state = 8;
					STShop.isChildState = true;

					STShop.state = 0;
				}
			}
			if (button_skill.isTouch()) {
				if (button_skill.isTouch(x, y)) {
					MyEffect.removeAllEffect();
					lastState = state;
					state = 9;
					STShop.state = 0;
				}
			}
			button_next.releaseButton();
			button_retry.releaseButton();
			button_returnMenu.releaseButton();
			button_buy.releaseButton();
			button_skill.releaseButton();
			break;
		}
	}

	private void touchPlaying(int type, float x, float y) {
		if (isPause == false) {
			touchPlay(type, x, y);
		} else {
			touchPause(type, x, y);
		}
	}

	private void touchPause(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (isTraining) {
				touchPlay_training(type, x, y);
			} else {
				if (Math.hypot(x - scaleSzieX(366), y - scaleSzieY(531)) < scaleSzieX(30)) {
					isPause = false;
					// Resuming shifts both timers forward by the paused span so the pause is not
					// counted. For example, startTimer 1000, paused at 5000 and resumed at 8000
					// gives startTimer 4000, so elapsed time is still 4000 ms.
					startTimer += System.currentTimeMillis() - pauseTimer;
					// Clamp so a start time never lies in the future, which would give negative
					// elapsed time.
					if (startTimer > System.currentTimeMillis()) {
						startTimer = System.currentTimeMillis();
					}
					comboStartTimer += System.currentTimeMillis() - pauseTimer;
					if (comboStartTimer > System.currentTimeMillis()) {
						comboStartTimer = System.currentTimeMillis();
					}
				} else if (Math.hypot(x - scaleSzieX(126), y - scaleSzieY(531)) < scaleSzieX(30)) {
					setGameState(STSelectMod.class);
				} else if (Math.hypot(x - scaleSzieX(244), y - scaleSzieY(531)) < scaleSzieX(30)) {
					initGame();
				}else if(Math.hypot(x-scaleSzieX(240), y-scaleSzieY(645))<scaleSzieX(40)){
					lastState=0;
					state=8;
					STShop.isChildState=true;
					STShop.state=0;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
	}

	private void touchPlay(int type, float x, float y) {
		// Input is ignored until the ready-go intro scale reaches exactly 1.
		if (readyGoScale == 1) {
			if (isTraining) {
				touchPlay_training(type, x, y);
			} else {
				switch (type) {
				case MotionEvent.ACTION_DOWN:
					if (isTrouble()) {
						touchTroubleDown(x, y);
					} else {

						// Converts the touch to an offset from the board's top-left corner, whose
						// design position is (cardX - iconWidth, iconHeight + cardY).
						float tx = x - scaleSzieX(cardX - iconWidth);
						float ty = y - scaleSzieY(iconHeight + cardY);
						// The pause button clears effects and stamps the pause start used on
						// resume.
						if (Math.hypot(x - scaleSzieX(430), y - scaleSzieY(807)) < scaleSzieX(50)) {
							MyEffect.removeAllEffect();
							isPause = true;
							pauseTimer = System.currentTimeMillis();
						}else if(Math.hypot(x - scaleSzieX(60), y - scaleSzieY(50)) < scaleSzieX(40)){
							isPause = true;
							pauseTimer = System.currentTimeMillis();
							lastState = state;
							state = 9;
						} else {
							touchPlayDown(type, x, y, tx, ty);
						}
					}
					break;
				case MotionEvent.ACTION_MOVE:
					touchTroubleMove(x,y);
					break;
				case MotionEvent.ACTION_UP:
					if (isTrouble()) {
						touchTroubleUp(x, y);
					} else {
						if (isLine == false) {
							float tx = x - scaleSzieX(cardX - iconWidth);
							float ty = y - scaleSzieY(iconHeight + cardY);

							// The int cast below truncates toward zero, so a touch just left of or
							// above the board would map to cell 0 without this guard.
							if (tx < 0 || ty < 0) {
								break;
							}
							// The previous selection is saved before curX/curY change, so click()
							// can compare the old and new cells.
							lastX = curX;
							lastY = curY;

							// The x index is bounded by row and the y index by col, matching
							// map[x][y]. Cells holding -1 are empty and cannot be selected.
							if ((int) (ty / (scaleSzieY(height))) >= 0) {
								if ((int) (tx / (scaleSzieX(width))) < row) {
									if ((int) (ty / (scaleSzieY(height))) < col) {
										if (map[(int) (tx / (scaleSzieX(width)))][(int) (ty / (scaleSzieY(height)))] != -1) {
											curX = (int) (tx / (scaleSzieX(width)));
											curY = (int) (ty / (scaleSzieY(height)));
											click(type);
										}
									}
								}
							}
						}
					}
					break;
				}
			}
		}
	}

	private void touchPlay_training(int type, float x, float y) {

		switch (trainingState) {
		case 0:
			touchPlay_trainingFlashCard(type, x, y);
			break;
		case 1:
			touchPlay_trainingSkillUp(type, x, y);
			break;
		}
	}

	private void touchPlay_trainingSkillUp(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (training_skillUpState == 0) {
				if (Math.hypot(x - scaleSzieX(65), y - scaleSzieY(45)) < scaleSzieX(50)) {
					training_skillUpState = 1;
					isPause = true;
					lastState = state;
					state = 9;
				}
			} else if (training_skillUpState == 1) {
				// Restarts the clock so the time spent in the tutorial is not counted.
				startTimer = System.currentTimeMillis();
				isTraining = false;
				GameData.training_skillUP = 3;
				GameData.saveData();
			}
			break;
		}
	}

	/**
	 * Training walks steps 0 to 7, one per ACTION_DOWN. Step 0 waits for the flashing cell, step 1
	 * waits for a successful click, and steps 3 to 5 require specific button hits. Step 7 ends
	 * training and saves the completed flag.
	 */
	private void touchPlay_trainingFlashCard(int type, float x, float y) {
		float tx, ty;
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (training_falshCardState == 0) {
				//点下目标点
				tx = x - scaleSzieX(cardX - iconWidth);
				ty = y - scaleSzieY(iconHeight + cardY);
				curX = (int) (tx / (scaleSzieX(width)));
				curY = (int) (ty / (scaleSzieY(height)));
				// Only the cell at (flashCardRow, flashCardCol) advances the tutorial. Other taps
				// leave it at step 0.
				if(curX==flashCardRow&&curY==flashCardCol){
					training_falshCardState=1;
				}
			} else if (training_falshCardState == 1) {
				//放到空白块中
				tx = x - scaleSzieX(cardX - iconWidth);
				ty = y - scaleSzieY(iconHeight + cardY);
				lastX = (int) (tx / (scaleSzieX(width)));
				lastY = (int) (ty / (scaleSzieY(height)));
				if(click(type)){
					training_falshCardState=2;
				}
			}else if (training_falshCardState == 2) {
				training_falshCardState=3;
			}else if(training_falshCardState==3){
				//点击按钮
				if (Math.hypot(x - scaleSzieX(430), y - scaleSzieY(807)) < scaleSzieX(50)) {
					isPause=true;
					training_falshCardState=4;
				}
			}else if(training_falshCardState==4){
				
				if(Math.hypot(x-scaleSzieX(240), y-scaleSzieY(645))<scaleSzieX(40)){
					lastState=0;
					state=8;
					STShop.isChildState=true;
					STShop.state=0;
					training_falshCardState=5;
				}
			}else if(training_falshCardState==5){
				if(Math.hypot(x-scaleSzieX(380), y-scaleSzieY(620))<scaleSzieX(30)){
					STShop.isChildState=true;
					stShop.onTouch(type, x, y, 0, 0, 0, 0);
					training_falshCardState=6;
				}
			}else if(training_falshCardState==6){
				training_falshCardState=7;
			}else if(training_falshCardState==7){
				isTraining=false;
				GameData.training_flashCard=1;
				GameData.saveData();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
	}

	private void touchPlayDown(int type, float x, float y, float tx, float ty) {
		if (isLine == false) {
			if (Math.hypot(x - scaleSzieX(56), y - scaleSzieY(816)) < scaleSzieX(30)) {
				// Items do nothing once the game is won. With a zero count, the tap opens the shop
				// instead.
				if (gameWin()) {} else if (GameData.itemNum_checkNum > 0) {
					GameData.itemNum_checkNum -= 1;
					checkLine();
					sound_play(R.raw.sound_fangda);
					GameData.saveData();
					showUseTimer = 0;
					releseOtherShow();
				} else {
					touchNum0Item();
				}
			} else if (Math.hypot(x - scaleSzieX(150), y - scaleSzieY(818)) < scaleSzieX(30)) {
				if (gameWin()) {} else if (GameData.itemNum_boomNum > 0) {
					GameData.itemNum_boomNum -= 1;
					initTishi();
					autoLine();
					sound_play(R.raw.sound_zhadan);
					GameData.saveData();
					showUseTimer = 0;
					releseOtherShow();
				} else {
					touchNum0Item();
				}
			} else if (Math.hypot(x - scaleSzieX(245), y - scaleSzieY(818)) < scaleSzieX(30)) {
				if (gameWin()) {} else if (GameData.itemNum_refreshNum > 0) {
					GameData.itemNum_refreshNum -= 1;
					rearrange();
					initTishi();
					sound_play(R.raw.sound_chongpai);
					GameData.saveData();
					showUseTimer = 0;
					releseOtherShow();
				} else {
					touchNum0Item();
				}
			} else if (Math.hypot(x - scaleSzieX(335), y - scaleSzieY(818)) < scaleSzieX(30)) {
				if (gameWin()) {

				} else if (GameData.itemNum_timeNum > 0) {
					GameData.itemNum_timeNum -= 1;
					addTime();
					sound_play(R.raw.sound_yongshijian);
					GameData.saveData();
					showUseTimer = 0;
					releseOtherShow();
				} else {
					touchNum0Item();
				}
			} else {
				if (tx < 0 || ty < 0) {
				} else {
					lastX = curX;
					lastY = curY;

					if ((int) (ty / (scaleSzieY(height))) >= 0) {
						if ((int) (tx / (scaleSzieX(width))) < row) {
							if ((int) (ty / (scaleSzieY(height))) < col) {
								if (map[(int) (tx / (scaleSzieX(width)))][(int) (ty / (scaleSzieY(height)))] != -1) {
									curX = (int) (tx / (scaleSzieX(width)));
									curY = (int) (ty / (scaleSzieY(height)));
									sound_play(R.raw.sound_xuanzhong);
									click(type);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Pauses and records pauseTimer so shop time is added back on resume. The return state is set
	 * to 0 rather than the current state.
	 */
	private void touchNum0Item() {
		lastState = 0;
		state = 8;
		STShop.isChildState = true;
		STShop.state = 0;
		pauseTimer = System.currentTimeMillis();
		isPause = true;
	}

	/**
	 * Each handler checks its own trouble flag, so calling all four is harmless when only one is
	 * active.
	 */
	private void touchTroubleUp(float x, float y) {
		touchTroubleUp_moveItem();
		touchTroubleUp_linkLine();
		touchTroubleUp_moveCheck(x, y);
		touchTroubleUp_qiqiu();
	}

	private void touchTroubleUp_qiqiu() {
		if (isTroubleQiqiu) {
			isTouchQiqiu = false;
		}

	}

	private void touchTroubleUp_moveCheck(float x, float y) {
		if (isTroubleMoveCheck) {

			if (Math.hypot(x - scaleSzieX(moveCheckTragetXY[0][0]), y - scaleSzieY(moveCheckTragetXY[0][1])) < scaleSzieX(60)) {
				touchTroubleUp_moveCheck_check(0);
			} else if (Math.hypot(x - scaleSzieX(moveCheckTragetXY[1][0]), y - scaleSzieY(moveCheckTragetXY[1][1])) < scaleSzieX(60)) {
				touchTroubleUp_moveCheck_check(1);
			} else if (Math.hypot(x - scaleSzieX(moveCheckTragetXY[2][0]), y - scaleSzieY(moveCheckTragetXY[2][1])) < scaleSzieX(60)) {
				touchTroubleUp_moveCheck_check(2);
			}
			// When all three pieces are hidden, the move-check trouble ends and the colours are
			// flagged for refresh.
			if(isMoveCheckShow[0]==false&&isMoveCheckShow[1]==false&&isMoveCheckShow[2]==false){
				isTroubleMoveCheck=false;
				isRefreshColor=true;
			}
			// Runs after every release, so unmatched pieces snap back to their start slots.
			initMoveCheckXY();
		}

	}
	private void touchTroubleUp_moveCheck_check(int index) {
		System.out.println("moveCheckSelectIndex[index]:"+moveCheckSelectIndex[index]);
		// The dragged piece is hidden only when this target's index equals the index of the piece
		// being held.
		if(moveCheckTragetIndex[index]==moveCheckTouchSelectIndex){
			isMoveCheckShow[moveCheckTouchIndex]=false;
		}
	}

	private void initMoveCheckXY() {
		moveCheckSelectAllXY[0][0] = moveCheckSelectXY[0][0];
		moveCheckSelectAllXY[0][1] = moveCheckSelectXY[0][1];
		
		moveCheckSelectAllXY[1][0] = moveCheckSelectXY[1][0];
		moveCheckSelectAllXY[1][1] = moveCheckSelectXY[1][1];
		
		moveCheckSelectAllXY[2][0] = moveCheckSelectXY[2][0];
		moveCheckSelectAllXY[2][1] = moveCheckSelectXY[2][1];
		
		for(int i=0;i<isMovekCheck_touch.length;i++){
			isMovekCheck_touch[i]=false;
		}
	}

	private void touchTroubleUp_moveItem() {
		if (isTroubleMoveItem) {

			isTouchAir = false;
			isTouchCar = false;
			isTouchDuck = false;
			isTouchShip = false;
			// Releasing a dragged item returns every item to its home position.
			moveItem_item0X = moveItem_item0XY[0];
			moveItem_item0Y = moveItem_item0XY[1];

			moveItem_item1X = moveItem_item1XY[0];
			moveItem_item1Y = moveItem_item1XY[1];

			moveItem_item2X = moveItem_item2XY[0];
			moveItem_item2Y = moveItem_item2XY[1];

			moveItem_item3X = moveItem_item3XY[0];
			moveItem_item3Y = moveItem_item3XY[1];

		}
	}


	/**
	 * Clears the link-line drag progress on release, so a new drag starts from index 0.
	 */
	private void touchTroubleUp_linkLine() {
		if (isTroubleLinkline) {
			for (int i = 0; i < isLinkLineTouch.length; i++) {
				isLinkLineTouch[i] = false;
			}
			touchTroubleLinkLineIndex = 0;
			isLinkLineWait = false;
			addLinkLineIndex = 0;
			return;
		}
	}

	private void touchTroubleMove(float x, float y) {
		touchTroubleMove_moveItem(x,y);
		touchTroubleMove_linkLine(x,y);
		touchTroubleMove_moveCheck(x,y);
		touchTroubleMove_qiqiu(x,y);

	}

	private void touchTroubleMove_qiqiu(float x, float y) {
		if(isTroubleQiqiu&&isTouchQiqiu&&isQiqiuAuto==false){

			// Dividing by the scale turns screen pixels into design coordinates. The offset is
			// then clamped to [-110, 0].
			float drawY  = y / FrameworkActivity.scaley;
			qiqiuY = drawY- qiqiuMY;
			if (qiqiuY<-110) {
				qiqiuY = -110;
			}
			if (qiqiuY>0) {
				qiqiuY=0;
			}
			if(qiqiuY<-90){
				isQiqiuUp=true;
			}
			// One pump needs the balloon dragged above -90 to arm isQiqiuUp and then let back
			// down. Each pump advances qiqiuIndex by one.
			if(qiqiuY>(-scaleSzieY(15))&&isQiqiuUp){
				sound_play(R.raw. sound_daqi);
				isQiqiuUp=false;
				qiqiuIndex+=1;
				// The index stops at qiqiuImg.length - 7. Reaching it switches to auto mode, which
				// ignores later drags.
				if(qiqiuIndex>qiqiuImg.length-7){
					qiqiuIndex=qiqiuImg.length-7;
					isQiqiuAuto=true;
					sound_play(R.raw.sound_qiqiubao);
				}
			}
		}
	}

	private void touchTroubleMove_moveCheck(float x, float y) {
		if(isTroubleMoveCheck){
			float drawX = x / FrameworkActivity.scalex;
			float drawY = y / FrameworkActivity.scaley;
			for (int i=0;i<isMovekCheck_touch.length;i++) {
				if(isMovekCheck_touch[i]){
					System.out.println("i:"+i);
					// The held piece follows the finger in design coordinates. It is stored at the
					// slot given by moveCheckSelectIndex.
					moveCheckSelectAllXY[moveCheckSelectIndex[i]][0]=drawX;
					moveCheckSelectAllXY[moveCheckSelectIndex[i]][1]=drawY;
				}
			}
		}
		
	}

	private void touchTroubleMove_linkLine(float x, float y) {
		if(isTroubleLinkline){
			touchLinkLinePoint(x,y);
		}
	}

}
