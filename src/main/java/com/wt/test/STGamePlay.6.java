package com.wt.test;
import wt.framework.GameState;
import wt.framework.tool.MyTexturesRegion;

public class STGamePlay extends GameState {

	/********************** 常用变量 **********************/
	private boolean isShowAir, isShowCar, isShowDuck, isShowShip;

	private boolean isTouchAir, isTouchCar, isTouchDuck, isTouchShip;
	private static long pauseTimer;
	private boolean isTroubleLinkline, isTroubleTouchColor, isTroubleMoveItem;

	class Point {
		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public int x, y;

		/**
		 * This overloads equals(Point) and does not override Object.equals, so hash-based
		 * collections still compare by identity.
		 */
		public boolean equals(Point point) {
			return point.x == x && point.y == y;
		}

		public boolean isOut() {
			return x < 0 || x > row || y < 0 || y > col;
		}
	}
	private int row, col; // 地图的行和列
	private int[][] map;
	private boolean isCheckMap; // 是否继续查找可连接的位置
	private Point[] p;

	private int flashCardRow = -1, flashCardCol = -1; // 闪光卡片的行和列
	private int flashCardCanNum; // 闪光卡片剩余可用次数

	private boolean isFirstFlash; // 第一次闪光卡片
	private boolean isTraining;

	private void drawTrouble_showLinkLine() {
		if (!isTroubleLinkline)
			return;
		for (int i = 0; i < linkLineBallXY.length; i++) {
			if (isLinkLineTouch[i]) {
				drawTextures(ImageName.IMG_TROUBLE_LINKLINE_连接中,
						linkLineBallXY[i][0], linkLineBallXY[i][1], 3);
			} else {
				drawTextures(ImageName.IMG_TROUBLE_LINKLINE_常态,
						linkLineBallXY[i][0], linkLineBallXY[i][1], 3);
			}
		}
		drawTextures(ImageName.IMG_TROUBLE_LINKLINE_说明, 240, 650, 17);
		drawTrouble_passCard();
	}

	private int[] ball0XY, ball1XY, ball2XY;
	private void drawTrouble_showTouchColor() {
		if (!isTroubleTouchColor)
			return;
		drawTrouble_touchColorBall(ball0Color, ball0XY);
		drawTrouble_touchColorBall(ball1Color, ball1XY);
		drawTrouble_touchColorBall(ball2Color, ball2XY);
		drawTextures(ImageName.IMG_TROUBLECOLOR_说明01, 240, 625, 17);
		switch (ballAllColor) {
		case 0:
			drawTextures(ImageName.IMG_TROUBLECOLOR_红色, 240, 658, 17);
			break;
		case 1:
			drawTextures(ImageName.IMG_TROUBLECOLOR_绿色, 240, 658, 17);
			break;
		case 2:
			drawTextures(ImageName.IMG_TROUBLECOLOR_黄色, 240, 658, 17);
			break;
		}
		drawTrouble_passCard();
	}

	/**
	 * Colors 0 to 2 each have an image; any other value draws nothing.
	 */
	private void drawTrouble_touchColorBall(int color, int[] xy) {
		switch (color) {
		case 0:
			drawTextures(ImageName.IMG_TROUBLECOLOR_红球, xy[0], xy[1], 3);
			break;
		case 1:
			drawTextures(ImageName.IMG_TROUBLECOLOR_绿球, xy[0], xy[1], 3);
			break;
		case 2:
			drawTextures(ImageName.IMG_TROUBLECOLOR_黄球, xy[0], xy[1], 3);
			break;
		default:
			break;
		}
	}

	private float moveItem_item0X, moveItem_item1X, moveItem_item2X,
			moveItem_item3X;
	private float moveItem_item0Y, moveItem_item1Y, moveItem_item2Y,
			moveItem_item3Y;
	private int moveItemDir; // 移动的图标方向,0左,1上,2右,3下
	private int moveItem_leftRightX, moveItem_upDownY;

	private void drawTrouble_showMoveItem() {
		if (!isTroubleMoveItem)
			return;
		if (isShowCar) {
			if (isTouchCar) {
				drawTextures(ImageName.IMG_MOVEITEM_汽车_点中, moveItem_item0X,
						moveItem_item0Y, 3);
			} else {
				drawTextures(ImageName.IMG_MOVEITEM_汽车_常态, moveItem_item0X,
						moveItem_item0Y, 3);
			}
		}
		if (isShowShip) {
			if (isTouchShip) {
				drawTextures(ImageName.IMG_MOVEITEM_船_点中, moveItem_item1X,
						moveItem_item1Y, 3);
			} else {
				drawTextures(ImageName.IMG_MOVEITEM_船_常态, moveItem_item1X,
						moveItem_item1Y, 3);
			}
		}
		if (isShowAir) {
			if (isTouchAir) {
				drawTextures(ImageName.IMG_MOVEITEM_飞机_点中, moveItem_item2X,
						moveItem_item2Y, 3);
			} else {
				drawTextures(ImageName.IMG_MOVEITEM_飞机_常态, moveItem_item2X,
						moveItem_item2Y, 3);
			}
		}
		if (isShowDuck) {
			if (isTouchDuck) {
				drawTextures(ImageName.IMG_MOVEITEM_鸭子_点中, moveItem_item3X,
						moveItem_item3Y, 3);
			} else {
				drawTextures(ImageName.IMG_MOVEITEM_鸭子_常态, moveItem_item3X,
						moveItem_item3Y, 3);
			}
		}

		// Arrow positions follow the offsets: left and right move along x at y 450, up and down
		// move along y at x 240.
		switch (moveItemDir) {
		case 0:
			drawTextures(ImageName.IMG_MOVEITEM_箭头_左, moveItem_leftRightX + 60,
					450, 3);
			break;
		case 1:
			drawTextures(ImageName.IMG_MOVEITEM_箭头_上, 240,
					moveItem_upDownY + 180, 3);
			break;
		case 2:
			drawTextures(ImageName.IMG_MOVEITEM_箭头_右,
					moveItem_leftRightX + 380, 450, 3);
			break;
		case 3:
			drawTextures(ImageName.IMG_MOVEITEM_箭头_下, 240,
					moveItem_upDownY + 650, 3);
			break;
		default:
			break;
		}
		drawTrouble_passCard();
		drawTrouble_showMoveItem_Training();
		drawTextures(ImageName.IMG_MOVEITEM_说明, 240, 655, 17);
	}

	private int passCardFlashAngle; // pass卡特效

	private void drawTrouble_passCard() {
		// 绘制pass卡
		MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_旋转光束);
		drawTextures(ImageName.IMG_旋转光束, 370, 725, myTexturesRegion.getWidth_H(),
				myTexturesRegion.getHeight_H(), passCardFlashAngle, 3);
		// The beam turns one degree per draw and wraps within 0..359.
		passCardFlashAngle++;
		passCardFlashAngle %= 360;
		drawTextures(ImageName.IMG_PASS卡, 370, 725, 3);
		draw_numToTextures(num_uiItemNumImg, GameData.itemNum_passcardNum,
				375, 692);
	}

	private float moveItem_mouseX, moveItem_mouseY; // 移动道具指示图片X,Y
	private int moveItemState; // 训练状态
	private boolean isMoveItem_showTraining; // 移动道具播放指示动画
	private int mouseClickFrame; // 点击动画帧

	private void drawTrouble_showMoveItem_Training() {
		if (!isMoveItem_showTraining)
			return;
		switch (moveItemState) {
		case 0: // 显示手指
			drawTextures(ImageName.IMG_手指, moveItem_mouseX, moveItem_mouseY, 3);
			break;
		case 1: // 点击
			drawTextures(ImageName.IMG_手指, moveItem_mouseX, moveItem_mouseY,
					3);
			drawTextures(mouseClickImg[mouseClickFrame],
					moveItem_mouseX - 30, moveItem_mouseY - 50, 3);
			break;
		case 2: // 消失
			drawTextures(ImageName.IMG_手指, moveItem_mouseX, moveItem_mouseY, 3);
			break;
		}
	}

	/**
	 * These combo fields are static, so their values are shared by every instance and survive a
	 * new STGamePlay.
	 */
	private static int comboNum; // 连击数量
	private int[] num_comboImg; // 连击数字
	private static float comboY; // 连击数字Y
	private static boolean isCombo; // 是否连击
	private static int comboTimer; // 连击计时器
	private static long comboStartTimer; // 连击开始时间

	private boolean isShowCombo0, isShowCombo1, isShowCombo2; // 是否显示连击赞扬
	private float comboScale, comboBigComboY, comboAlpha; // 赞扬缩放,Y,透明度
	private int comboState; // 赞扬状态,0出现,1消失

	private int[] readyPopImg, mouseClickImg;
	private int readyGoState, readyGoFrame, readyGoWaitTimer; // ready,go状态,帧,等待计时器
	private int readyGoY;
	private float readyGoScale;

	private int[] num_uiItemNumImg;

	private int trainingState; // 训练状态

	private int ball0Color, ball1Color, ball2Color, ballAllColor;
	private int[][] linkLineBallXY; // 连接球
	private boolean[] isLinkLineTouch;

	private void drawCombo() {
		// The combo count is drawn only from 2 combos up.
		if (comboNum > 1) {
			drawTextures(ImageName.IMG_连击, 220, 670 - comboY, 20);
			drawTextures(ImageName.IMG_连击ADD, 295, 670 - comboY, 20);
			draw_numToTextures(num_comboImg, comboNum, 325, 670 - comboY);
		}
		switch (comboState) {
		case 0: // 缩放出现
			if (isShowCombo0)
				drawTextures(ImageName.IMG_给力, 50, 670 - comboBigComboY,
						comboScale, 20);
			if (isShowCombo1)
				drawTextures(ImageName.IMG_棒极了, 50, 670 - comboBigComboY,
						comboScale, 20);
			if (isShowCombo2)
				drawTextures(ImageName.IMG_出神入化, 50, 670 - comboBigComboY,
						comboScale, 20);
			break;
		case 1:// 消失
			if (isShowCombo0) {
				// The fade tint applies to the next draw only. glClearColor resets it so later
				// textures are not faded.
				drawGLcolor(comboAlpha, comboAlpha, comboAlpha, comboAlpha);
				drawTextures(ImageName.IMG_给力, 50, 670 - comboBigComboY, 20);
				glClearColor();
			}
			if (isShowCombo1) {
				drawGLcolor(comboAlpha, comboAlpha, comboAlpha, comboAlpha);
				drawTextures(ImageName.IMG_棒极了, 50, 670 - comboBigComboY, 20);
				glClearColor();
			}
			if (isShowCombo2) {
				drawGLcolor(comboAlpha, comboAlpha, comboAlpha, comboAlpha);
				drawTextures(ImageName.IMG_出神入化, 50, 670 - comboBigComboY, 20);
				glClearColor();

			}
			break;
		}
	}

	private void drawReadyGo() {
		// GO ! 动画
		switch (readyGoState) {
		case 0:// READY出现
			drawTextures(ImageName.IMG_READY, 240, readyGoY, 17);
			break;
		case 1:// 弹出动画
			drawTextures(readyPopImg[readyGoFrame], 240, readyGoY, 17);
			break;
		case 2:// GO
			drawTextures(ImageName.IMG_GO, 240, readyGoY, readyGoScale, 17);
			break;
		}
	}

	private void runReadyGo() {
		switch (readyGoState) {
		case 0:
			readyGoY += scaleSzieY(25);
			// READY slides down until y 300. The sound plays once, when the state changes.
			if (readyGoY > 300) {
				readyGoY = 300;
				readyGoState = 1;
				sound_play(R.raw.readygo);
			}
			break;
		case 1:
			// gameFrame % 1 is always 0, so the pop animation advances one frame per update and
			// holds on the last frame before moving to GO.
			if (gameFrame % 1 == 0) {
				readyGoFrame++;
				if (readyGoFrame > readyPopImg.length - 1) {
					readyGoFrame = readyPopImg.length - 1;
					readyGoState = 2;
				}
			}
			break;
		case 2:
			// Scale grows by 0.1 per update and is clamped to exactly 1.01f. That value marks
			// "fully grown", and the == test matches because the same literal is assigned.
			readyGoScale += 0.1;
			if (readyGoScale > 1.0f)
				readyGoScale = 1.01f;
			if (readyGoScale == 1.01f) {
				// Holds GO for 16 updates. Resetting the scale to 1.0 then stops this branch from
				// firing again.
				if (++readyGoWaitTimer > 15) {
					readyGoWaitTimer = 0;
					readyGoScale = 1.0f;
					initMissionTime();
				}
			}
			break;
		}
	}

	private void drawBg() {
		switch (STSelectMod.selectModIndex) {
		case 0:
			drawTextures(getMyTextures(ImageName.IMG_神奇牧场), 0, 0, 20);
			break;
		case 1:
			drawTextures(getMyTextures(ImageName.IMG_开心果园), 0, 0, 20);
			break;
		case 2:
			drawTextures(getMyTextures(ImageName.IMG_欢乐田园), 0, 0, 20);
			break;
		case 3:
			drawTextures(getMyTextures(ImageName.IMG_深海奇缘), 0, 0, 20);
			break;
		case 4:
			drawTextures(getMyTextures(ImageName.IMG_狂欢派对), 0, 0, 20);
			break;
		}
	}

	/** 添加连击 **/
	public void addCombo() {
		// A flash card lasts for three combos: addFlashCard sets the count to 2, each combo counts
		// it down (2, 1, 0, -1), and it is cleared once the count drops below zero.
		if (flashCardRow != -1 && flashCardCol != -1) {
			flashCardCanNum--;
			if (flashCardCanNum < 0) {
				flashCardRow = -1;
				flashCardCol = -1;
			}
		}
		comboNum++;
		isCombo = true;
		comboTimer = 120;
		comboY = 0;
		comboStartTimer = System.currentTimeMillis();
		// A new flash card is only considered while none is active, which includes one cleared
		// just above.
		if (flashCardRow == -1 && flashCardCol == -1) {
			if (GameData.training_flashCard == 0 && isFirstFlash && !isWujin()) {
				isFirstFlash = false;
				releseOtherShow();
				isTraining = true; // 开启训练指引
				pauseTimer = System.currentTimeMillis();
				trainingState = 0;
				addFlashCard();
				isCheckMap = true;
				// 随机找一个能与闪光卡片连通的位置
				while (isCheckMap) {
					p = new Point[2];
					p[0] = new Point(flashCardRow, flashCardCol);
					otherFlashRow = nextInt(row);
					otherFlashCol = nextInt(col);
					p[1] = new Point(otherFlashRow, otherFlashCol);
					if (checkLink(p[0], p[1])) {
						for (Point point : p) {
							if (point.isOut())
								continue;
							if (map[point.x][point.y] != -1) {
								isCheckMap = false;
							}
						}
					}
				}
			} else if (nextInt(1000) < getFlashCardRate() + 20) {
				System.out.println("添加闪光卡片");
				addFlashCard();
			}
		}
		// Tiers are checked from highest down, and each returns, so only one praise shows per
		// combo: tier 0 at 5, tier 1 at 10, tier 2 at 15 and every further multiple of 5 (20, 25,
		// ...).
		if (comboNum > 14) {
			if (comboNum % 5 == 0) {
				isShowCombo2 = true;
				comboAlpha = 1;
				comboScale = 0;
				comboBigComboY = 0;
				comboState = 0;
				sound_play(R.raw.sound_god);
			}
			return;
		}
		if (comboNum > 9) {
			if (comboNum % 5 == 0) {
				isShowCombo1 = true;
				comboAlpha = 1;
				comboScale = 0;
				comboBigComboY = 0;
				comboState = 0;
				sound_play(R.raw.sound_zhenbang);
			}
			return;
		}
		if (comboNum > 4) {
			if (comboNum % 5 == 0) {
				isShowCombo0 = true;
				comboAlpha = 1;
				comboScale = 0;
				comboBigComboY = 0;
				comboState = 0;
				sound_play(R.raw.sound_geili);
			}
			return;
		}
	}

	private int getFlashCardRate() { // 获取添加闪光卡片的机率
		return GameData.skill_luck;
	}

	private void addFlashCard() {
		// Only interior cells (1..row-2, 1..col-2) count here, so cards left only on the outer
		// ring leave no flash card. The break leaves only the inner loop.
		boolean isClear = true;
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				if (map[i][j] != -1) {
					isClear = false;
					break;
				}
			}
		}
		if (!isClear) {
			flashCardCanNum = 2;
			flashCardRow = nextInt(row);
			flashCardCol = nextInt(col);
			// Redraws random cells until one holds a card, so the chosen cell is never empty.
			while (map[flashCardRow][flashCardCol] == -1) {
				flashCardRow = nextInt(row);
				flashCardCol = nextInt(col);
			}
			System.out.println("flashCardRow:" + flashCardRow);
			System.out.println("flashCardCol:" + flashCardCol);
		}
	}

	private int otherFlashRow, otherFlashCol; // 其它闪光的行和列

}
