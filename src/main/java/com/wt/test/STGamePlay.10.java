package com.wt.test;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import wt.framework.GameState;

public class STGamePlay extends GameState {
	public static int state; // 游戏当前的状态

	private static long startTimer; // 一轮游戏开始时的初始时间

	private static long pauseTimer; // 当暂停时记录下的时间，为了恢复时计时不出问题

	private static long comboStartTimer;

	private static int lastState;

	private int[][] map; // 即矩阵数字

	private int row; // 行数

	private int col; // 列数

	private int lastX; // 上一次有效选中点的第X行

	private int lastY; // 上一次有效选中点的第Y列

	private int curX; // 当前有效选中点的第X行

	private int curY; // 当前有效选中点的第Y列

	public int picCount; // 卡片图片的有效个数

	private Point[] p; // 消除点对，为解决连接线而设

	LinkedList<Line> li; // 用于解决两个拐点而设

	private List<Integer> type;

	private int flashCardRow = -1;

	private int flashCardCol = -1;

	public int lineType; // 用于选择游戏区域中间连接线的变量

	// 关于任务消除的相关
	private int[] missCardMap; // 任务消除的图片标志

	private int missionCardIndex; // 任务消除的图片编号索引

	private boolean isMissCardComplete; // 任务消除是否完成

	private int missionTimer;// 任务时间计时器

	// 用于实现课程训练的变量定义
	private boolean isShowShip;

	private boolean isShowDuck;

	private boolean isShowCar;

	private boolean isShowAir;

	private boolean isTouchShip;

	private boolean isTouchDuck;

	private boolean isTouchCar;

	private boolean isTouchAir;

	private boolean isMoveItem_showTraining;

	// 用于实现课程训练中的消除卡片移动的变量
	private float moveItem_item0X;

	private float moveItem_item0Y;

	private float moveItem_item1X;

	private float moveItem_item1Y;

	private float moveItem_item2X;

	private float moveItem_item2Y;

	private float moveItem_item3X;

	private float moveItem_item3Y;

	private boolean isTraining;

	private int moveItemState;

	private float moveItem_mouseX;

	private float moveItem_mouseY;

	private int[] moveCheckSelectIndex;

	private int[] moveCheckTragetIndex;

	private float[][] moveCheckSelectAllXY;

	private int[][] moveCheckSelectXY;

	private boolean[] isMovekCheck_touch;

	private boolean[] isMoveCheckShow;

	private int[] touchNumble_num;

	private boolean[] isShowNumble;

	private int numbleTouchIndex;

	private int[][] linkLineData;

	private int linkLineSelectData;

	private boolean[] isLinkLineTouch;

	private boolean isLinkLineWait;

	private int addLinkLineIndex;

	private int touchTroubleLinkLineIndex;

	private int touchColorOverWaitTimer;

	private boolean isQiqiuAuto;

	private void addTrouble_addCard(int num) { // 用在加卡时
		// Each round puts the same value in two empty interior cells. This keeps every value's
		// count even.
		if (GameData.training_flashCard == 0)
			return;
		for (int aa = 0; aa < num; aa++) {

			boolean isReturn = true;
			for (int i = 1; i < row - 1; i++) {// 行
				for (int j = 1; j < col - 1; j++) {// 列
					if (map[i][j] == -1) {
						isReturn = false;
					}
				}
			}
			// Returns as soon as the interior has no empty cell.
			if (isReturn)
				return;

			int tempIselectIndex = nextInt(8) + 1;
			int tempJselectIndex = nextInt(10) + 1;
			while (map[tempIselectIndex][tempJselectIndex] != -1) {// 随机寻找空位
				tempIselectIndex = nextInt(8) + 1;
				tempJselectIndex = nextInt(10) + 1;
			}
			map[tempIselectIndex][tempJselectIndex] = nextInt(picCount);// 赋值

			int tempI = nextInt(8) + 1;
			int tempJ = nextInt(10) + 1;
			while ((tempI == tempIselectIndex && tempJ == tempJselectIndex)
					|| map[tempI][tempJ] != -1) {
				tempI = nextInt(8) + 1;
				tempJ = nextInt(10) + 1;
			}
			System.out.println("卡牌2原值:" + map[tempI][tempJ]);
			map[tempI][tempJ] = map[tempIselectIndex][tempJselectIndex];

			System.out.print("放入卡牌2位置:tempI:" + tempI);
			System.out.print("\ttempJ:" + tempJ);
			System.out.println("\t值:" + map[tempI][tempJ]);

		}
	}

	private boolean isTroubleQiqiu;

	private int qiqiuIndex;

	private float qiqiuY;

	private boolean isTouchQiqiu;

	private void addTrouble_qiqiu() {
		isTroubleQiqiu = true;
		qiqiuIndex = 0;
		qiqiuY = 0;
		isTouchQiqiu = false;
		isQiqiuAuto = false;
	}

	private boolean isTroubleMoveCheck;

	private void addTrouble_checkItem() {
		isTroubleMoveCheck = true;
		for (int i = 0; i < moveCheckSelectIndex.length; i++) {
			moveCheckSelectIndex[i] = i;
		}
		// Indices 0 to length - 1 are shuffled. The three base positions are copied so the moving
		// copies can be reset each time.
		moveCheckSelectIndex = getRandomSort(moveCheckSelectIndex);
		for (int i = 0; i < moveCheckSelectIndex.length; i++) {
			System.out.println("moveCheckSelectIndex:" + moveCheckSelectIndex[i]);
		}
		moveCheckSelectAllXY[0][0] = moveCheckSelectXY[0][0];
		moveCheckSelectAllXY[0][1] = moveCheckSelectXY[0][1];
		moveCheckSelectAllXY[1][0] = moveCheckSelectXY[1][0];
		moveCheckSelectAllXY[1][1] = moveCheckSelectXY[1][1];
		moveCheckSelectAllXY[2][0] = moveCheckSelectXY[2][0];
		moveCheckSelectAllXY[2][1] = moveCheckSelectXY[2][1];
		for (int i = 0; i < moveCheckTragetIndex.length; i++) {
			moveCheckTragetIndex[i] = i;
		}
		moveCheckTragetIndex = getRandomSort(moveCheckTragetIndex);
		for (int i = 0; i < isMovekCheck_touch.length; i++) {
			isMovekCheck_touch[i] = false;
		}
		for (int i = 0; i < isMoveCheckShow.length; i++) {
			isMoveCheckShow[i] = true;
		}
	}

	private boolean isTroubleNumble;

	private void addTrouble_touchNum() {
		for (int i = 0; i < isShowNumble.length; i++) {
			isShowNumble[i] = true;

		}
		isTroubleNumble = true;
		numbleTouchIndex = 0;
		// Fills the array with distinct values from 1 to 6. It must hold at most 6 entries, or the
		// retry loop never ends.
		touchNumble_num[0] = nextInt(6) + 1;
		for (int i = 1; i < touchNumble_num.length; i++) {
			boolean isContinue = true;
			while (isContinue) {
				isContinue = false;
				touchNumble_num[i] = nextInt(6) + 1;
				for (int j = 0; j < touchNumble_num.length; j++) {
					if (i != j) {
						if (touchNumble_num[j] == touchNumble_num[i]) {
							isContinue = true;
							break;
						}
					}
				}
			}
		}
		for (int i = 0; i < touchNumble_num.length; i++) {
			System.out.println("touchNumble_num:" + touchNumble_num[i]);
		}

	}

	private boolean isTroubleTouchColor;

	private int ball0Color;

	private int ball1Color;

	private int ball2Color;

	private int ballAllColor;

	private boolean isTouchColorOver;

	private void addTrouble_touchColor() {
		isTroubleTouchColor = true;
		// The three balls always get three different colours from 0 to 2. ballAllColor is drawn
		// independently and may equal any of them.
		ball0Color = nextInt(3);
		ball1Color = nextInt(3);
		while (ball1Color == ball0Color) {
			ball1Color = nextInt(3);
		}
		ball2Color = nextInt(3);
		while (ball2Color == ball0Color || ball2Color == ball1Color) {
			ball2Color = nextInt(3);
		}
		ballAllColor = nextInt(3);
		isTouchColorOver = false;
		touchColorOverWaitTimer = 0;
	}

	private boolean isTroubleLinkline;

	private void addTrouble_linkLine() {
		isTroubleLinkline = true;
		linkLineSelectData = nextInt(linkLineData.length);
		for (int i = 0; i < isLinkLineTouch.length; i++) {
			isLinkLineTouch[i] = false;
		}
		touchTroubleLinkLineIndex = 0;
		isLinkLineWait = false;
		addLinkLineIndex = 0;
	}

	private boolean isTroubleMoveItem;

	private int mouseClickFrame;

	private int[] moveItem_item0XY;

	private int[] moveItem_item1XY;

	private int[] moveItem_item2XY;

	private int[] moveItem_item3XY;

	private int[] moveItem_mouseXY;

	private void addTrouble_moveItem() {
		isTroubleMoveItem = true;
		isMoveItem_showTraining = true;
		moveItemState = 0;
		initMoveItem_mouseXY();
		isShowCar = true;
		isShowAir = true;
		isShowDuck = true;
		isShowShip = true;
		isTouchAir = false;
		isTouchCar = false;
		isTouchDuck = false;
		isTouchShip = false;
		// Every item restarts at its base position from the XY arrays.
		moveItem_item0X = moveItem_item0XY[0];
		moveItem_item0Y = moveItem_item0XY[1];

		moveItem_item1X = moveItem_item1XY[0];
		moveItem_item1Y = moveItem_item1XY[1];

		moveItem_item2X = moveItem_item2XY[0];
		moveItem_item2Y = moveItem_item2XY[1];

		moveItem_item3X = moveItem_item3XY[0];
		moveItem_item3Y = moveItem_item3XY[1];

		moveItemDir = nextInt(4);

	}

	private int moveItemDir;

	private void initMoveItem_mouseXY() {
		moveItem_mouseX = moveItem_mouseXY[0];
		moveItem_mouseY = moveItem_mouseXY[1];
		mouseClickFrame = 0;

	}

	private void addSmallTime() {
		// Moving the start 250 ms later removes 250 ms from the elapsed time. The start is clamped
		// to now so elapsed time never goes negative.
		startTimer = startTimer + 250;
		if (System.currentTimeMillis() - startTimer < 0) {
			startTimer = System.currentTimeMillis();
		}

	}

	private void checkFlashCard() {
		// Either end of the current pair may be the flash card. Resetting it to -1 makes the gift
		// fire once.
		if ((lastX == flashCardRow && lastY == flashCardCol) || (curX == flashCardRow && curY == flashCardCol)) {
			flashCardRow = -1;
			flashCardCol = -1;
			addFlashGift();
			sound_play(R.raw.sound_huodewanju);
		}
	}

	private void addFlashGift() {

		int giftSelect = 0;
		// The counter is raised first, so the first three gifts are fixed as cases 0, 1 and 2.
		// Later gifts are drawn at random from the 12 cases.
		GameData.getFlashCardNum++;
		if (GameData.getFlashCardNum < 4) {
			switch (GameData.getFlashCardNum) {
			case 1:
				giftSelect = 0;
				break;
			case 2:
				giftSelect = 1;
				break;
			case 3:
				giftSelect = 2;
				break;
			}
		} else {
			giftSelect = nextInt(12);
		}
		switch (giftSelect) {
		case 0:
			MyEffect.addEffect((byte) 1, 240, 450);
			GameData.giftNum_ice++;
			break;
		case 1:
			MyEffect.addEffect((byte) 2, 240, 450);
			GameData.giftNum_biscuit++;
			break;
		case 2:
			MyEffect.addEffect((byte) 3, 240, 450);
			GameData.giftNum_ship++;
			break;
		case 3:
			MyEffect.addEffect((byte) 4, 240, 450);
			GameData.giftNum_duck++;
			break;
		case 4:
			MyEffect.addEffect((byte) 5, 240, 450);
			GameData.giftnum_cake++;
			break;
		case 5:
			MyEffect.addEffect((byte) 6, 240, 450);
			GameData.giftNum_air++;
			break;
		case 6:
			MyEffect.addEffect((byte) 7, 240, 450);
			GameData.giftNum_drum++;
			break;
		case 7:
			MyEffect.addEffect((byte) 8, 240, 450);
			GameData.giftNum_skates++;
			break;
		case 8:
			MyEffect.addEffect((byte) 9, 240, 450);
			GameData.giftNum_pp++;
			break;
		case 9:
			MyEffect.addEffect((byte) 10, 240, 450);
			GameData.giftNum_car++;
			break;
		case 10:
			MyEffect.addEffect((byte) 11, 240, 450);
			GameData.giftNum_bear++;
			break;
		case 11:
			MyEffect.addEffect((byte) 12, 240, 450);
			GameData.giftNum_ball++;
			break;
		}

		GameData.saveData();
	}

	private void addCardBoom() {

	}

	/**
	 * This reads map[iselect][jselect], so it must run before that cell is cleared. Three
	 * consecutive matches in missCardMap order complete the mission.
	 */
	private void checkMission(int iselect, int jselect) {
		if (!isMissCardComplete) {
			switch (missionCardIndex) {
			case 0:
				if (map[iselect][jselect] == missCardMap[0]) {
					missionCardIndex = 1;
				}
				break;
			case 1:
				if (map[iselect][jselect] == missCardMap[1]) {
					missionCardIndex = 2;
				} else {
					missionCardIndex = 0;
				}
				break;
			case 2:
				if (map[iselect][jselect] == missCardMap[2]) {
					{
						isMissCardComplete = true;
						missionCardIndex = 3;
						// The reward scales with the mode, so selectModIndex 2 pays 600. Index 3
						// and the complete flag stop any further checks.
						GameData.myMoney += (STSelectMod.selectModIndex + 1) * 200;
						GameData.missionPass[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex] = 1;
						GameData.saveData();
						sound_play(R.raw.sound_wanchengrenwu);
					}
				} else {
					missionCardIndex = 0;
				}
				break;
			}
		}
	}

	private boolean checkLink(Point a, Point b) {
		// -1 marks an empty cell. Two empty cells never match, and different card values never
		// link. Otherwise the straight, one-corner and two-corner tests are tried in that order.
		if (map[a.x][a.y] != map[b.x][b.y] || (map[a.x][a.y] == -1 && map[b.x][b.y] == -1)) {
			// Each helper overwrites p and lineType while it runs. They describe the drawn path
			// only after a true result, and only for the test that produced it.
			return false;
		} else if ((a.x == b.x && horizon(a, b)) || (a.y == b.y && vertical(a, b)) || oneCorner(a, b)
				|| twoCorner(a, b)) {
			return true;
		}
		return false;
	}

	private boolean horizon(Point a, Point b) {
		// Both points are taken to share row a.x. Identical points never count as a straight link.
		if (!a.equals(b)) {
			// 直线相连

			int x_start = a.y <= b.y ? a.y : b.y;

			int x_end = a.y <= b.y ? b.y : a.y;

			// Only the cells strictly between the endpoints must be empty, so both endpoints may
			// hold cards. For a=(2,1) and b=(2,4), columns 2 and 3 are checked.
			for (int x = x_start + 1; x < x_end; x++) {

				if (map[a.x][x] != -1) {
					return false;
				}
			}
			p = new Point[] { a, b };

			lineType = 1;

			return true;
		}
		return false;
	}

	private boolean oneCorner(Point a, Point b) {
		boolean link = false;
		// c shares a's row and b's column, and d shares b's row and a's column. d is tried only
		// when c holds a card.
		Point c = new Point(a.x, b.y);
		Point d = new Point(b.x, a.y);
		if (map[c.x][c.y] == -1) {
			link = horizon(a, c) && vertical(b, c);
			p = new Point[] { a, new Point(c.x, c.y), b };
			lineType = 2;
		} else if (map[d.x][d.y] == -1) {
			link = vertical(a, d) && horizon(b, d);
			p = new Point[] { a, new Point(d.x, d.y), b };
			lineType = 2;
		}
		return link;
	}

	private boolean twoCorner(Point a, Point b) {
		// 寻找a所在的行上下和列左右的全部空点
		li = scan(a, b);
		// 若有能够和b相连的点,则支持,否则不支持
		if (!li.isEmpty()) {
			for (int index = 0; index < li.size(); index++) {
				Line line = li.get(index);
				if (line.direct == 1) {
					if (vertical(a, line.a) && vertical(b, line.b)) {
						p = new Point[] { a, line.a, line.b, b };
						lineType = 3;
						return true;
					}
				} else {
					if (horizon(a, line.a) && horizon(b, line.b)) {
						p = new Point[] { a, line.a, line.b, b };
						lineType = 3;
						return true;
					}
				}
			}
		}

		return false;
	}

	// 扫描全部和点a处于一行或一列,三个中间点都为-1的点
	private LinkedList<Line> scan(Point a, Point b) {
		// The scans run over the border rows and columns as well, which the play loops skip. This
		// lets a path run around the outside of the cards.
		li = new LinkedList<Line>();
		for (int y = a.y; y >= 0; y--) {
			if (map[a.x][y] == -1 && map[b.x][y] == -1 && vertical(new Point(a.x, y), new Point(b.x, y))) {
				// direct 0 is a column segment from a's row to b's row. twoCorner then joins each
				// end horizontally to a and to b.
				li.add(new Line(0, new Point(a.x, y), new Point(b.x, y)));
			}
		}
		for (int y = a.y; y < col; y++) {
			if (map[a.x][y] == -1 && map[b.x][y] == -1 && vertical(new Point(a.x, y), new Point(b.x, y))) {
				li.add(new Line(0, new Point(a.x, y), new Point(b.x, y)));
			}
		}
		for (int x = a.x; x >= 0; x--) {
			if (map[x][a.y] == -1 && map[x][b.y] == -1 && horizon(new Point(x, a.y), new Point(x, b.y))) {
				// direct 1 is a row segment from a's column to b's column. twoCorner then joins
				// each end vertically.
				li.add(new Line(1, new Point(x, a.y), new Point(x, b.y)));
			}
		}
		for (int x = a.x; x < row; x++) {
			if (map[x][a.y] == -1 && map[x][b.y] == -1 && horizon(new Point(x, a.y), new Point(x, b.y))) {
				li.add(new Line(1, new Point(x, a.y), new Point(x, b.y)));
			}
		}

		return li;
	}

	// 判断是否可以垂直消除
	private boolean vertical(Point a, Point b) {
		if (!a.equals(b)) {
			int y_start = a.x <= b.x ? a.x : b.x;
			int y_end = a.x <= b.x ? b.x : a.x;
			// Both points are taken to share column a.y. Only the rows strictly between them are
			// checked.
			for (int y = y_start + 1; y < y_end; y++) {

				if (map[y][a.y] != -1) {
					return false;
				}
			}
			p = new Point[] { a, b };
			lineType = 1;
			return true;
		}
		return false;
	}

	private void rearrange() {
		// Only the values move. Empty cells stay empty, and each card type keeps its count because
		// values are drawn without replacement.
		List<Integer> temp = new ArrayList<Integer>(); // 临时缓存剩余点的类型的容器
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				if (this.map[i][j] != -1) {
					temp.add(this.map[i][j]); // 加入一次剩余点的类型
				}
			}
		}
		this.type.clear(); // 清空点类型容器
		Random ad = new Random();

		// 将剩余点容器里的元素存入点的类型容器
		for (int i = 0; i < temp.size(); i++) {
			this.type.add(temp.get(i));
		}
		temp.clear();
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				// 赋值
				if (this.map[i][j] != -1) {
					int index = ad.nextInt(this.type.size());
					map[i][j] = type.get(index);
					if (index < type.size()) {
						type.remove(index);
					}
				}
			}
		}
	}

	private boolean isDead() {
		List<Point> temp = new ArrayList<Point>();
		Point[] p = new Point[2];
		// An empty board reports dead because no pair exists. The refresh loop relies on gameWin()
		// to stop.
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				if (this.map[i][j] != -1) {
					temp.add(new Point(i, j));
				}
			}
		}
		int j = 0;
		for (Iterator<Point> iterator = temp.iterator(); iterator.hasNext(); j++) {
			p[0] = iterator.next();
			// A point is also paired with itself. checkLink rejects that pair because the straight
			// tests refuse equal points.
			for (int i = j; i < temp.size(); i++) {
				p[1] = temp.get(i);
				if (checkLink(p[0], p[1])) {

					// Finding a pair overwrites p and lineType as a side effect of checkLink.
					isLine = false;
					return false;
				}
			}
		}
		return true;
	}

	private boolean isLine;

	private boolean isWin; // 游戏胜利标志

	private boolean isLoose; // 游戏失败标志

	private boolean isPause; // 游戏暂停标志

	class RefreshHandler extends Handler { // 游戏刷新用的Handler

		@Override
		public void handleMessage(Message msg) // 处理消息
		{
			if (missionTimer <= 0) // 任务时间到
			{
				isLoose = true; // 失败
			}
			isLine = false;
			isWin = false;
			lastX = curX = lastY = curY = 0;
			// Missions above 30 slide cards toward the middle rows and columns before the
			// dead-board check.
			if (STSelectMod.selectMissionIndex > 30) {
				for (int i = 0; i < row; i++)// 行
				{
					for (int j = 0; j < col; j++)// 列
					{
						horizonLoad(i, j);
						verticalLoad(i, j);
					}
				}
			}

			// Reshuffle until some pair can link. The gameWin() check keeps an empty board from
			// looping here forever.
			while (isDead() && !gameWin()) { // 地图中无可消除图 则重新排列
				System.out.println("无图可消除，自动重新排列,死循环0000000");
				rearrange();
			}
		}

		public void sleep(long delayMillis) // sleep为延迟调用handleMessage函数
		{
			// Removing pending messages first keeps at most one delayed refresh queued.
			this.removeMessages(0); // 移除队列中未处理的消息
			this.sendMessageDelayed(this.obtainMessage(0), delayMillis); // 发送消息并设置延迟时间
		}

	};// class RefreshHandler

	// 空位由外侧的卡片依次补上，卡片向中间行靠拢
	private void horizonLoad(int x, int y) {
		if (map[x][y] == -1) {
			// Rows split at row/2. With row = 10, rows 1 to 4 pull from the row above and rows 5
			// to 8 from the row below, so the gap moves outward until it reaches a border row.
			if (x >= 1 && x < row / 2) {
				map[x][y] = map[x - 1][y];
				map[x - 1][y] = -1;
				horizonLoad(x - 1, y);
			} else if (x >= row / 2 && x < row - 1) {
				map[x][y] = map[x + 1][y];
				map[x + 1][y] = -1;
				horizonLoad(x + 1, y);
			}
		}
	}

	// 空位由外侧的卡片依次补上，卡片向中间列靠拢
	private void verticalLoad(int x, int y) {
		if (map[x][y] == -1) {
			// Same split by col/2. The gap moves outward column by column until it reaches border
			// column 0 or col - 1.
			if (y >= 1 && y < col / 2) {
				map[x][y] = map[x][y - 1];
				map[x][y - 1] = -1;
				verticalLoad(x, y - 1);
			} else if (y >= col / 2 && y < col - 1) {
				map[x][y] = map[x][y + 1];
				map[x][y + 1] = -1;
				verticalLoad(x, y + 1);
			}
		}
	}

	class Point { // 地图中的坐标点

		public int x;

		public int y;

		public Point(int a, int b) {
			x = a;
			y = b;
		}

		/**
		 * This overloads rather than overrides Object.equals. Collections and hashing do not use
		 * it.
		 */
		public boolean equals(Point p) { // 相等判断
			return (p.x == this.x && p.y == this.y);
		}

		public boolean isOut() {
			return (this.x < 0 || this.x > row || this.y < 0 || this.y > col);
		}

	}// class Point

	class Line { // 用于解决两个拐点
		public int direct;// 取0表示上下,取1表示左右

		public Point a;

		public Point b;

		public Line() {

		}

		public Line(int direct, Point a, Point b) {
			this.direct = direct;
			this.a = a;
			this.b = b;
		}
	}

	private boolean gameWin() { // 判断地图是否为空
		isWin = true;
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				if (this.map[i][j] != -1) {
					isWin = false;
				}
			}
		}
		return isWin;
	}

	@Override
	public void callPause() {
		super.callPause();
		if (state == 0 && !isPause) {
			pauseTimer = System.currentTimeMillis();
			startTimer += System.currentTimeMillis() - pauseTimer;
			comboStartTimer += System.currentTimeMillis() - pauseTimer; // 连击时主动修改comboStartTimer时间增加pauseTimer的时间；
			isPause = true;
		}
	}

	@Override
	public void callResume() {
		super.callResume();
		if (isTraining) {
			isPause = false;
			// Shifting both start times by the pause length keeps the paused time out of the
			// elapsed and combo times.
			startTimer += System.currentTimeMillis() - pauseTimer;
			comboStartTimer += System.currentTimeMillis() - pauseTimer;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return true;
	}

	private int getPlayerLevel() {
		return GameData.playerLevel;
	}

	public static void resumePlay() {
		// Restores whatever state was saved in lastState.
		state = lastState;
	}

}
