package com.wt.test;

import wt.framework.FrameworkActivity;
import wt.framework.GameState;

public class STGamePlay extends GameState {
	private int numbleTouchIndex;                 //touchNumble index
	private int moveCheckTouchIndex;               //moveCheck  touch index
	private int moveCheckTouchSelectIndex;
	private boolean isTouchColorOver;             //isTouchColor
	private boolean isTouchCar;
	private boolean isTouchShip;
	private boolean isTouchAir;
	private boolean isTouchDuck;
	private boolean isTouchQiqiu;

	private int row;                              //行
	private int col;                              //列
	private float missionTime;                    //倒计时时间
	private int lastX;
	private int lastY;
	private int curX;
	private int curY;
	private int maxCombo;                              //最大连消
	private boolean isTroubleMoveItem,isTroubleTouchColor,isTroubleNumble,isTroubleLinkline,isTroubleMoveCheck,isTroubleQiqiu;               //拖动物品,点击变色，数字点击，连线，拖动锁
	private boolean isRefreshColor;
	private Point p[];                     //  列出路径
	private boolean isDrawLine;                    //是否画链接线
	private int boomP0X,boomP0Y,boomP1X,boomP1Y;
	private int clearCardIndex;

	private boolean isMoveItem_showTraining;       //touchMoveItem
	private boolean isShowCar,isShowShip,isShowAir,isShowDuck;
	private int moveItemDir;
	
	private int ball0Color, ball1Color,ball2Color,ballAllColor;

	private int[][] map,tishiMap;
	/**
	 * Static, so these keep their values across instances of this state.
	 */
	private static long startTimer;
	private boolean isCheckMap,isLine;
	private static boolean isCombo;
	private static int comboNum;
	private int touchErrNum;
	private int showUseTimer;                      //点击错误几次显示
	private boolean isAddShowUse;                  //添加显示
	private int qiqiuMY;
	private float qiqiuY;
	private RefreshHandler mRedrawHandler;

	private int[] ball0XY;                         //左中右小球坐标
	private int[] ball1XY;                         //左中右小球坐标
	private int[] ball2XY;                         //左中右小球坐标

	private int[] moveCheckSelectIndex;
	private int[][] moveCheckSelectXY;    //左中右锁定制
	private boolean[] isMovekCheck_touch;

	private int[][] trouble_touchNumXY;
	private int[] touchNumble_num;
	private boolean[] isShowNumble;

	private int[][] linkLineBallXY;
	private int[][] linkLineData;                       //连线数据
	private int linkLineSelectData;
	private boolean[] isLinkLineTouch;                                                  //标记用于绘制联系
	private int touchTroubleLinkLineIndex;

	private int[] moveItem_item0XY;
	private int[] moveItem_item1XY;
	private int[] moveItem_item2XY;
	private int[] moveItem_item3XY;

	class Point {
		public int x;
		public int y;

		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		/**
		 * This overloads rather than overrides Object.equals, so it applies only where the
		 * argument's static type is Point. Collections and hashCode do not see it.
		 */
		public boolean equals(Point p) {
			if (p.x == this.x && p.y == this.y) {
				return true;
			}
			return false;
		}

		public boolean isOut() {
			if (this.x < 0 || this.x > row || this.y < 0 || this.y > col) {
				return true;
			}
			return false;
		}
	}

	private float moveItem_item0X,moveItem_item0Y;
	private float moveItem_item1X,moveItem_item1Y;
	private float moveItem_item2X,moveItem_item2Y;
	private float moveItem_item3X,moveItem_item3Y;
	private void touchTroubleMove_moveItem(float x, float y) {                           //在游戏中的拖动状态
		if (isTroubleMoveItem) {
			if (isTouchCar) {
				// Stored in layout units so the item is drawn under the finger. The distance test
				// takes the raw x, y and scales the item position instead.
				moveItem_item0X = x/FrameworkActivity.scalex;
				moveItem_item0Y = y/FrameworkActivity.scaley;
				if (isMoveItem_moveOver(0, x, y)) {
					isShowCar = false;
					isTouchCar = false;
					// A new random direction 0..3 for the next item, matching the cases in
					// isMoveItem_moveOver.
					moveItemDir = nextInt(4);
				}
			}
			if (isTouchShip) {
				moveItem_item1X = x/FrameworkActivity.scalex;
				moveItem_item1Y = y/FrameworkActivity.scaley;
				if (isMoveItem_moveOver(1, x, y)) {
					isShowShip = false;
					isTouchShip = false;
					moveItemDir = nextInt(4);
				}
			}
			if (isTouchAir) {
				moveItem_item2X = x/FrameworkActivity.scalex;
				moveItem_item2Y = y/FrameworkActivity.scaley;
				if (isMoveItem_moveOver(2, x, y)) {
					isShowAir = false;
					isTouchAir = false;
					moveItemDir = nextInt(4);
				}
			}
			if (isTouchDuck) {
				moveItem_item3X = x/FrameworkActivity.scalex;
				moveItem_item3Y = y/FrameworkActivity.scaley;
				if (isMoveItem_moveOver(3, x, y)) {
					isShowDuck = false;
					isTouchDuck = false;
					moveItemDir = nextInt(4);
				}
			}
		}
	}

	/**
	 * Direction 0 needs the drag to end more than 130 layout units left of the item, 1 above it, 2
	 * right of it and 3 below it, since screen y grows downward. An index outside 0..3 compares
	 * against (0,0).
	 */
	private boolean isMoveItem_moveOver(int index, float touchX,float touchY) {
		float tempX = 0,tempY = 0;
		switch (index) {
			case 0:
				tempX = scaleSzieX(moveItem_item0XY[0]);
				tempY = scaleSzieY(moveItem_item0XY[1]);
				break;
			case 1:
				tempX = scaleSzieX(moveItem_item1XY[0]);
				tempY = scaleSzieY(moveItem_item1XY[1]);
				break;
			case 2:
				tempX = scaleSzieX(moveItem_item2XY[0]);
				tempY = scaleSzieY(moveItem_item2XY[1]);
				break;
			case 3:
				tempX = scaleSzieX(moveItem_item3XY[0]);
				tempY = scaleSzieY(moveItem_item3XY[1]);
				break;
			default:break;
		}
		switch (moveItemDir) {
			case 0:
				if (tempX-touchX>scaleSzieX(130)) {
					return true;
				}
				break;
			case 1:
				if (tempY-touchY>scaleSzieY(130)) {
					return true;
				}
				break;
			case 2:
				if (touchX-tempX>scaleSzieX(130)) {
					return true;
				}
				break;
			case 3:
				if (touchY-tempY>scaleSzieY(130)) {
					return true;
				}
				break;
		}
		return false;
	}

	/**
	 * Each handler checks only its own trouble flag. The pass button is tested in all of them, but
	 * touchPass clears every trouble flag. Once one handler spends a pass card, the handlers after
	 * it in this list ignore the same touch.
	 */
	private void touchTroubleDown(float x,float y) {
		touchTroubleDown_moveItem(x,y);
		touchTroubleDown_touchColor(x,y);
		touchTroubleDown_linkLine(x,y);
		touchTroubleDonw_touchNumble(x,y);
		touchTroubleDown_touchMoveCheck(x,y);
		touchTroubleDown_touchQiqiu(x, y);
	}

	private void touchTroubleDown_touchQiqiu(float x,float y) {
		if (isTroubleQiqiu) {
			// The balloon's hit point is its layout y qiqiuMY plus the current offset qiqiuY.
			if (Math.hypot(x - scaleSzieX(296), y - scaleSzieY(qiqiuMY+qiqiuY)) < scaleSzieX(40)) {
				isTouchQiqiu = true;
			}else if (Math.hypot(x - scaleSzieX(369), y - scaleSzieY(725)) < scaleSzieX(50)) {
				touchPass();
			}
		}
	}

	private void touchTroubleDown_touchMoveCheck(float x,float y) {
		if (isTroubleMoveCheck) {
			if (Math.hypot(x - scaleSzieX(moveCheckSelectXY[0][0]), y - scaleSzieY(moveCheckSelectXY[0][1])) < scaleSzieX(60)) {
				// moveCheckSelectIndex maps the touched slot (0..2) to the lock it shows. The slot
				// is kept in moveCheckTouchIndex and the lock marks the touch flag.
				moveCheckTouchSelectIndex = moveCheckSelectIndex[0];
				isMovekCheck_touch[moveCheckTouchSelectIndex] = true;
				moveCheckTouchIndex = 0;
			}else if (Math.hypot(x - scaleSzieX(moveCheckSelectXY[1][0]), y - scaleSzieY(moveCheckSelectXY[1][1])) < scaleSzieX(60)) {
				moveCheckTouchSelectIndex = moveCheckSelectIndex[1];
				isMovekCheck_touch[moveCheckTouchSelectIndex] = true;
				moveCheckTouchIndex = 1;
			}else if (Math.hypot(x - scaleSzieX(moveCheckSelectXY[2][0]), y - scaleSzieY(moveCheckSelectXY[2][1])) < scaleSzieX(60)) {
				moveCheckTouchSelectIndex = moveCheckSelectIndex[2];
				isMovekCheck_touch[moveCheckTouchSelectIndex] = true;
				moveCheckTouchIndex = 2;
			}else if (Math.hypot(x - scaleSzieX(369), y - scaleSzieY(725)) < scaleSzieX(50)) {
				touchPass();
			}
			System.out.println("moveCheckTouchSelectIndex:"+moveCheckTouchSelectIndex);
		}
	}

	private void touchTroubleDonw_touchNumble(float x,float y) {
		if (isTroubleNumble) {
			// The touch is converted to layout units only to place the effect; hit tests use the
			// raw values.
			float drawX = x/FrameworkActivity.scalex;
			float drawY = y/FrameworkActivity.scaley;
			if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[0][0]), y - scaleSzieY(trouble_touchNumXY[0][1])) < scaleSzieX(50)) {
				// A circle responds only when its number is one more than the taps so far. After
				// two correct taps, only the circle showing 3 counts; taps out of order are
				// ignored.
				if (numbleTouchIndex == touchNumble_num[0]-1) {
					isShowNumble[0] = false;
					numbleTouchIndex++;
					MyEffect.addEffect((byte)0, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[1][0]), y - scaleSzieY(trouble_touchNumXY[1][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[1]-1) {
					isShowNumble[1] = false;
					numbleTouchIndex++;
					MyEffect.addEffect((byte)0, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[2][0]), y - scaleSzieY(trouble_touchNumXY[2][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[2]-1) {
					isShowNumble[2] = false;
					numbleTouchIndex++;
					MyEffect.addEffect((byte)0, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[3][0]), y - scaleSzieY(trouble_touchNumXY[3][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[3]-1) {
					isShowNumble[3] = false;
					numbleTouchIndex++;
					MyEffect.addEffect((byte)0, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[4][0]), y - scaleSzieY(trouble_touchNumXY[4][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[4]-1) {
					isShowNumble[4] = false;
					numbleTouchIndex++;
					MyEffect.addEffect((byte)0, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[5][0]), y - scaleSzieY(trouble_touchNumXY[5][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[5]-1) {
					isShowNumble[5] = false;
					numbleTouchIndex++;
					MyEffect.addEffect((byte)0, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(369), y - scaleSzieY(725)) < scaleSzieX(50)) {
				touchPass();
			}
			// Six correct taps finish this trouble.
			if (numbleTouchIndex>5) {
				isTroubleNumble = false;
				isRefreshColor = true;
			}
		}
	}

	private void touchTroubleDown_linkLine(float x,float y) {
		if (isTroubleLinkline) {
			touchLinkLinePoint(x, y);
		}
	}

	private void touchLinkLinePoint(float x,float y) {                      //点击连线
		// Only the next ball in the chosen sequence is hit-tested, and touching any other ball
		// does nothing. The pass button is checked only when this ball is missed.
		float tempX = linkLineBallXY[linkLineData[linkLineSelectData][touchTroubleLinkLineIndex]][0];
		float tempY = linkLineBallXY[linkLineData[linkLineSelectData][touchTroubleLinkLineIndex]][1];
		if (Math.hypot(x - scaleSzieX(tempX), y - scaleSzieY(tempY)) < scaleSzieX(45)) {
			isLinkLineTouch[linkLineData[linkLineSelectData][touchTroubleLinkLineIndex]] = true;
			touchTroubleLinkLineIndex++;
			sound_play(R.raw.sound_guileibianselianxian);
			// The index is held at the last entry instead of running past the row. Later reads of
			// linkLineData[linkLineSelectData][touchTroubleLinkLineIndex] stay in range.
			if (touchTroubleLinkLineIndex>linkLineData[linkLineSelectData].length-1) {
				touchTroubleLinkLineIndex = linkLineData[linkLineSelectData].length-1;
				isTroubleLinkline = false;
				isRefreshColor = true;
			}
		}else if (Math.hypot(x - scaleSzieX(369), y - scaleSzieY(725)) < scaleSzieX(50)) {
			touchPass();
		}
	}

	private void touchTroubleDown_touchColor(float x,float y) {
		if (isTroubleTouchColor) {
			if (!isTouchColorOver) {
				if (Math.hypot(x - scaleSzieX(ball0XY[0]), y - scaleSzieY(ball0XY[1])) < scaleSzieX(50)) {   //点击左
					// Colors cycle 0, 1, 2: 2 becomes 3 and wraps to 0.
					ball0Color++;
					ball0Color = ball0Color%3;
					sound_play(R.raw.sound_guileibianselianxian);
				}else if (Math.hypot(x - scaleSzieX(ball1XY[0]), y - scaleSzieY(ball1XY[1])) < scaleSzieX(50)){
					ball1Color++;
					ball1Color = ball1Color%3;
					sound_play(R.raw.sound_guileibianselianxian);
				}else if (Math.hypot(x - scaleSzieX(ball2XY[0]), y - scaleSzieY(ball2XY[1])) < scaleSzieX(50)) {
					ball2Color++;
					ball2Color = ball2Color%3;
					sound_play(R.raw.sound_guileibianselianxian);
				}else if (Math.hypot(x - scaleSzieX(369), y - scaleSzieY(725)) < scaleSzieX(50)) {
					touchPass();
				}
				// Checked after every touch, even a miss, and all three balls must equal
				// ballAllColor. After that, touches here are ignored while isTouchColorOver stays
				// set.
				if (ball0Color == ballAllColor && ballAllColor == ball1Color && ballAllColor == ball2Color) {
					isTouchColorOver = true;
				}
			}
		}
	}

	private void touchTroubleDown_moveItem(float x,float y) {
		if (isTroubleMoveItem) {
			if (isMoveItem_showTraining) {
				isMoveItem_showTraining = false;
			}
			// The hit radius is the mean of 80 scaled in both axes.
			if (Math.hypot(x - scaleSzieX(moveItem_item0XY[0]), y - scaleSzieX(moveItem_item0XY[1])) < (scaleSzieX(80) + scaleSzieY(80)) / 2) {
				isTouchCar = true;
				sound_play(R.raw.sound_guileibianselianxian);
			}else if (Math.hypot(x - scaleSzieX(moveItem_item1XY[0]), y - scaleSzieX(moveItem_item1XY[1])) < (scaleSzieX(80) + scaleSzieY(80)) / 2) {
				isTouchShip = true;
				sound_play(R.raw.sound_guileibianselianxian);
			}else if (Math.hypot(x - scaleSzieX(moveItem_item2XY[0]), y - scaleSzieX(moveItem_item2XY[1])) < (scaleSzieX(80) + scaleSzieY(80)) / 2) {
				isTouchAir = true;
				sound_play(R.raw.sound_guileibianselianxian);
			}else if (Math.hypot(x - scaleSzieX(moveItem_item3XY[0]), y - scaleSzieX(moveItem_item3XY[1])) < (scaleSzieX(80) + scaleSzieY(80)) / 2) {
				isTouchDuck = true;
				sound_play(R.raw.sound_guileibianselianxian);
			}else if (Math.hypot(x - scaleSzieX(369), y - scaleSzieY(725)) < scaleSzieX(50)) {
				touchPass();
			}
		}
	}

	/**
	 * With no pass cards left this does nothing. One card ends every trouble active at that moment
	 * and asks for a color refresh.
	 */
	private void touchPass() {
			if (GameData.itemNum_passcardNum>0) {
				GameData.itemNum_passcardNum--;
				GameData.saveData();
				sound_play(R.raw.sound_queding);
				if (isTroubleMoveItem) {
					isTroubleMoveItem = false;
					isRefreshColor = true;
				}
				if (isTroubleLinkline) {
					isTroubleLinkline = false;
					isRefreshColor = true;
				}
				if (isTroubleMoveCheck) {
					isTroubleMoveCheck = false;
					isRefreshColor = true;
				}
				if (isTroubleNumble) {
					isTroubleNumble = false;
					isRefreshColor = true;
				}
				if (isTroubleQiqiu) {
					isTroubleQiqiu = false;
					isRefreshColor = true;
				}
				if (isTroubleTouchColor) {
					isTroubleTouchColor = false;
					isRefreshColor = true;
				}
			}
	}

	private void addTime() {
		// Moving the start later shortens the elapsed time, giving time back; missionTime 0.02
		// adds 2000 ms. The compound assignment narrows the float product to long. If the start
		// would land in the future it is clamped to now, so elapsed time never goes negative.
		startTimer += (missionTime * 100000);
		if (System.currentTimeMillis() - startTimer < 0) {
			startTimer = System.currentTimeMillis();
		}
	}

	private void checkLine() {           //随机寻找一对可连通的方块作为提示
		initTishi();
		isCheckMap = true;
		// Rearrange until some linkable pair exists. The random search below stops only on a hit,
		// so it would spin forever on a dead board.
		while (isDead()) {
			rearrange();
		}
		while (isCheckMap) {
			p = new Point[2];
			p[0] = new Point(nextInt(row), nextInt(col));
			p[1] = new Point(nextInt(row), nextInt(col));
			if (checkLink(p[0], p[1])) {
				for (Point point : p) {
					if (!point.isOut() && map[point.x][point.y] != -1) {
						// Marks the pair as the hint, and finding it ends the search.
						tishiMap[point.x][point.y] = -1;
						isCheckMap = false;// 当找到两个连通点时停止寻找
					}
				}
			}
		}
	}

	private void autoLine() {           //在游戏中自动链接
		isCheckMap = true;
		while (isDead()) {
			rearrange();
		}
		while (isCheckMap) {
			p = new Point[2];
			int tempP0X = nextInt(row);
			int tempP0Y = nextInt(col);
			int tempP1X = nextInt(row);
			int tempP1Y = nextInt(col);
			p[0] = new Point(tempP0X, tempP0Y);
			p[1] = new Point(tempP1X, tempP1Y);
			if (checkLink(p[0], p[1])) {
				// This block runs once for each of the two points still on the map. Time is added
				// and the flash check runs once per cleared cell. The drop test in getItemAutoCard
				// can pass only on the first round, while p[1] is still uncleared.
				for (Point point : p) {
					if (!point.isOut() && map[point.x][point.y] != -1) {
						map[point.x][point.y] = -1;
						lastX = tempP0X;
						lastY = tempP0Y;
						curX = tempP1X;
						curY = tempP1Y;
						boomP0X = lastX;
						boomP0Y = lastY;
						boomP1X = curX;
						boomP1Y = curY;
						addSmallTime();                                          //自动链接添加时间
						getItemAutoCard(lastX, lastY);
						checkFlashCard();
						isCheckMap = false;// 当找到两个连通点时停止寻找
						isLine = true;
						isDrawLine = true;
						mRedrawHandler.sleep(500);
					}
				}
			}
		}
	}

	private void getItemAutoCard(int x,int y) {                             //在处于自动链接的时候
		// The drop depends on the card at curX/curY, not on x and y.
		if (map[curX][curY] == (int) 0) {                                   //掉落道具
			switch (nextInt(15)) {
				case 0:
				case 6:
					addTrouble_moveItem();
					break;
				case 1:
				case 7:
					addTrouble_linkLine();
					break;
				case 2:
				case 8:
					addTrouble_touchColor();
					break;
				case 3:
				case 9:
					addTrouble_touchNum();
					break;
				case 4:
				case 10:
					addTrouble_moveItem();
					break;
				case 5:
				case 11:
					addTrouble_qiqiu();
					break;
				case 12:
					GameData.myMoney += 10;
					MyEffect.addEffect_addGold(10);
					break;
				case 13:
					addTrouble_addCard(2);
					break;
				case 14:
					addFlashGift();
					break;
			}
		}
	}

	private boolean isTrouble() {
		return isTroubleMoveItem||isTroubleTouchColor||isTroubleNumble||isTroubleLinkline||isTroubleMoveCheck||isTroubleQiqiu;
	}

	/**
	 * 将提示标记全部清零
	 */
	private void initTishi() {
		// checkLine and click both start from a cleared hint map, so an old hint never survives a
		// new search or a click.
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				tishiMap[i][j] = 0;
			}
		}
	}

	private boolean click(int touchType) {     //checkLink,判断点击的两次是否可以配对
		initTishi();
		p = new Point[2];
		// 从两个点击点坐标初始化连接点对象
		p[0] = new Point(lastX, lastY);
		p[1] = new Point(curX, curY);
		if (checkLink(p[0], p[1])) {
			sound_play(R.raw.sound_xiaochu);
			checkMission(lastX, lastY);
			checkFlashCard();
			addSmallTime();                                            //点击消除，应该添加时间
			// Read before the cells are set to -1 below. getGolodCard and getItemCard use this
			// value, not the map.
			clearCardIndex = map[lastX][lastY];
			for (Point point : p) {
				if (!point.isOut() && map[point.x][point.y] != -1) {
					map[point.x][point.y] = -1;
				}
			}
			addCardBoom();
			getItemCard(lastX, lastY);
			getGolodCard();
			isLine = true;
			isDrawLine = true;
			mRedrawHandler.sleep(300);

			if (comboNum > maxCombo) {
				maxCombo = comboNum;
			}
			isCombo = true;
			if (comboNum > 1) {
				int idx = comboNum % 9;
			}
			touchErrNum = 0;
			showUseTimer = 0;
			isAddShowUse = true;
			releseOtherShow();
			return true;
		} else {
			isLine = false;
			touchErrNum++;
			// Integer division: 7 misses give 3, so the hint appears from the 8th consecutive miss
			// on, and again on every miss after. A successful click resets the count.
			if (touchErrNum / 2 > 3) {
				releseOtherShow();
				MyEffect.addEffect((byte) 22, 92,773);
				showUseTimer = 0;
				isAddShowUse = true;
			}
			System.out.println("点击错误");
			return false;
		}

	}

	private void releseOtherShow() {                       //每次正确点击一次就把前面的全部释放
		MyEffect.removeType((byte) 22);
	}

	private void getGolodCard() {
		if (clearCardIndex == 1) {
			// Pays skill_piggy*2+1, so skill_piggy 3 gives 7.
			MyEffect.addEffect_addGold(otherGoldCardMoney()+1);
			GameData.myMoney += otherGoldCardMoney()+1;
			GameData.saveData();
		}
	}

	private int otherGoldCardMoney() {
		return GameData.skill_piggy*2;
	}//其他金币卡1的作用是加点参数的加钱

	//x,y消除的那个卡牌的坐标
	private void getItemCard(int x,int y) {                                //道具掉落
		// Only card type 0 drops items; type 1 pays gold in getGolodCard.
		if (clearCardIndex == 0) {
			int selectIndex;
			// Until training_flashCard is nonzero, every drop is case 13. Otherwise nextInt(15)
			// picks 0..14. moveItem has four cases (4 in 15); linkLine, touchColor, touchNum and
			// qiqiu have two each; gold, extra cards and flash gift have one each.
			if (GameData.training_flashCard == 0) {
				selectIndex = 13;
			}else {
				selectIndex = nextInt(15);
			}
			switch (selectIndex) {
				case 0:
				case 6:
					addTrouble_moveItem();
					break;
				case 1:
				case 7:
					addTrouble_linkLine();
					break;
				case 2:
				case 8:
					addTrouble_touchColor();
					break;
				case 3:
				case 9:
					addTrouble_touchNum();
					break;
				case 4:
				case 10:
					addTrouble_moveItem();
					break;
				case 5:
				case 11:
					addTrouble_qiqiu();
					break;
				case 12:
					GameData.myMoney += 10;
					MyEffect.addEffect_addGold(10);
					break;
				case 13:
					addTrouble_addCard(2);
					break;
				case 14:
					addFlashGift();
					break;
			}
		}
	}

}
