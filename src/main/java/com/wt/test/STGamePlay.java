package com.wt.test;
import java.util.LinkedList;
import java.util.List;
import wt.framework.GameState;
import wt.framework.element.MyButton_textures;

public class STGamePlay extends GameState {

	/**
	 * Static, so the current state is shared by every STGamePlay instance and survives a new
	 * instance being created. Its value should be one of the STATE_ constants below.
	 */
	public static int state;
	private static int lastState;
	/**
	 * The STATE_ values 0 to 9 are all distinct but are not declared in numeric order, so compare
	 * by constant name rather than by position in this list.
	 */
	public final static int STATE_PLAY = 0;
	public final static int STATE_GAMEWIN = 1;
	public final static int STATE_GAMELOSS = 2;
	public final static int STATE_ZHADAN = 6;
	public final static int STATE_SHOWLEVELUP = 7;
	public final static int STATE_SHOWMISSION_MOVE = 3;
	public final static int STATE_SHOWMISSION_STOP = 4;

	public static final int STATE_SKILLUP = 9;
	public static final int STATE_SHOWCARD = 5;
	public static final int STATE_SHOP = 8;

	private int row;
	private int col;

	private int gameMod;

	/**
	 * Static timers are shared across instances and keep their values between games unless they
	 * are reset explicitly.
	 */
	private static long startTimer;
	private static long useTimer;

	/**
	 * -1 lies outside the board, since Point.isOut rejects any negative coordinate.
	 */
	private int flashCardRow = -1, flashCardCol = -1;
	private int flashCardFrame;
	private int flashAngle;

	private int flashCardCanNum;
	private int tishiFrame;
	private int[][] tishiMap;
	private boolean isTouchAir;
	private boolean isTouchDuck;
	private boolean isTouchCar;
	private boolean isTouchShip;
	private int mouseClickFrame;

	private static final int COMBOSTATE_SHOW = 0;
	private static final int COMBOSTATE_DIE = 1;
	private int comboState;
	private static float comboY;
	private float comboW = 40, comboScale, comboAlpha;

	private static long comboStartTimer;
	private static long comboUseTimer;
	private static int comboTimer;
	private static boolean isCombo;
	public static final float COMBO_TIME = 40;
	private static int comboNum;
	private int clearCardIndex;

	private int bgFrame;

	private boolean isPause;
	private boolean isLoose;
	private boolean isALlOver;
	private boolean isStarOver;
	private int startIndex;
	private int starEnterTimer;

	private int showTime;
	private int showMoney;
	private int showCombo;

	private float ui_combotime_w, ui_combotime_h;
	private float ui_time_w, ui_time_h;

	private float comboBigComboY;

	private boolean isShowCombo0;
	private boolean isShowCombo1;
	private boolean isShowCombo2;

	private int maxCombo, getMoney, getStar, myScore;

	private boolean isMissCardComplete;

	public static final int ITEM_GOLD_NUM = 1;
	public static final int ITEM_CARD_NUM = 2;

	public static final float MISSION_TIME = 1200.0F;
	private float timeLeft;
	private float missionTime;
	private int missionTimer;
	private float missionBoxW;

	private float iconPx, iconPy, iconWidth, iconHeight;
	private float width, height;
	private int[][] icons;

	/**
	 * SHOWCOMBO is 2 and SHOWMONEY is 3, so stepping gameWinState by value runs add star, time,
	 * combo, money, level up, over. This differs from the declaration order.
	 */
	private static final int GAMEWIN_STATE_ADDSTAR = 0;
	private static final int GAMEWIN_STATE_SHOWTIME = 1;
	private static final int GAMEWIN_STATE_SHOWMONEY = 3;
	private static final int GAMEWIN_STATE_SHOWCOMBO = 2;
	private static final int GAMEWIN_STATE_LEVELUP = 4;
	private static final int GAMEWIN_STATE_OVER = 5;
	private int gameWinState;

	private boolean isWin;

	private int maoFrame;

	private int moveItem_leftRightX;
	private int moveItem_upDownY;
	private float moveItem_mouseX, moveItem_mouseY;
	private float moveItem_item0X, moveItem_item0Y;
	private float moveItem_item1X, moveItem_item1Y;
	private float moveItem_item2X, moveItem_item2Y;
	private float moveItem_item3X, moveItem_item3Y;
	private int moveItemState;
	private int moveItemDir;

	private static final int MOVEITEM_TRAINING_MOVEMOUSE = 0;
	private static final int MOVEITEM_TRAINING_MOUSECLICK = 1;
	private static final int MOVEITEM_TRAINING_MOVEMOUSE_DIR = 2;
	private int trainingState;
	private boolean isTraining;
	private int training_falshCardState;
	private int training_skillUpState;
	private boolean isMoveItem_showTraining;
	private boolean isDrawLine;
	private boolean isTouchQiqiu;

	private boolean isCheckMap;
	private boolean skillUpMoveDown;
	private float skillUpY;

	private int getGiftIndex;
	private int getRanGiftIndex;
	private boolean isEnterGift;
	private boolean isShowGetGift;

	private int showMissionCardWaitTimer;

	private int selectCardEffectFrame;

	private boolean isShowMissionNextMove;
	private int showMissionNextMoveWaitTimer;

	private int bigFlashAngle;

	private int readyGoFrame;
	private int readyGoState;
	/**
	 * Stepping readyGoState by value runs READYDOWN (0), READYPOP (1), then READYGO (2).
	 */
	private static final int READYGO_STATE_READYPOP = 1;
	private static final int READYGO_STATE_READYGO = 2;
	private static final int READYGO_STATE_READYDOWN = 0;
	private int readyGoY;
	private int readyGoWaitTimer;
	private float readyGoScale;

	private int otherFlashCol;
	private int otherFlashRow;
	private int showLevelup_getSkill;

	private int boomP0X;
	private int boomP0Y;
	private int boomP1X;
	private int boomP1Y;

	/**
	 * Inner, non-static class, so each Point needs an enclosing STGamePlay and reads that
	 * instance's row and col.
	 */
	class Point {
		public int x, y;

		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		/**
		 * This overloads equals rather than overriding equals(Object), so LinkedList.contains or
		 * remove and other Object-based lookups still compare Points by identity. A null argument
		 * throws NullPointerException.
		 */
		public boolean equals(Point p2) {
			if (p2.x == this.x && p2.y == this.y) return true;
			return false;
		}

		/**
		 * Bounds are inclusive at the top: x may be 0 through row and y 0 through col. With row 8,
		 * x 8 is inside and x 9 or -1 is outside.
		 */
		public boolean isOut() {
			if (x < 0 || x > STGamePlay.this.row) return true;
			if (y < 0 || y > STGamePlay.this.col) return true;
			return false;
		}
	}

	private boolean isCardFlash;
	public int lineType;
	LinkedList<Line> li;
	private Point[] p;

	private int curX;
	private int curY;
	private int lastX;
	private int lastY;

	/**
	 * These four are blank finals. Every constructor must assign each of them exactly once, or the
	 * class does not compile.
	 */
	public final int V_LINE;
	public final int H_LINE;
	public final int ONE_C_LINE;
	public final int TWO_C_LINE;
	public int picCount;

	private int[][] map;
	private int[][] missionCard;
	private int[] missCardFrame;
	private int[] missCardMap;

	private float showCardAlpha;
	private int showCardIndex;

	private MyButton_textures button_returnMenu;
	private MyButton_textures button_next;
	private MyButton_textures button_retry;
	private MyButton_textures button_buy;
	private MyButton_textures button_skill;

	private int missionCardIndex;
	private int roleIconFrame;

	private float cardX, cardY;

	private STShop stShop;

	private int[] showCardChangeIndex;
	private int[] cardFrame;

	private int moveCheckTouchIndex;

	private static final int GIFTSTATE_STOP = 0;
	private static final int GIFTSTATE_OPENING = 1;
	private static final int GIFTSTATE_OPEN = 2;

	private int giftState;
	private int giftBgFrame;
	private int giftOpenFrame;
	private int giftFlashAngle;
	private int giftOpenIndex;

	private int addLinkLineIndex;

	private int readyFrame;
	/**
	 * Also a blank final, with the same rule: exactly one assignment in every constructor.
	 */
	private final int ADDITEM_COMBO;

	private int passCardFlashAngle;

	private int qiqiuIndex;
	private boolean isQiqiuUp;
	private int qiqiuMY;


	private float showCardGravity[][];

	public static final int ST_BUYGAME_PAYBG = 0;
	public static final int ST_BUYGAME_PAYSELECT = 1;
	private int buyGameState;

	private int buyIconAngle;

	private boolean isQiqiuAuto;
	private int moveCheckTouchSelectIndex;
	private boolean isPopPay;

	private boolean isShowDuck;
	private boolean isShowCar;
	private boolean isShowShip;
	private boolean isShowAir;

	private int showCardMod;
	private STSkill stSkill;

	private int startXY[][];
	private int iconData[][];

	private int[][] cardTianyuanAll;
	private int[][] cardGuosuImg;
	private int[][] cardDongwuImg;
	private int[][] cardShenhaiImg;

	private int[] levelUpNumImg;
	private int[] ggIconImg;
	private int[] mmIconImg;
	private int[] giftBgImg;
	private int[][] giftOpenImg;
	private int[][] giftOpenXY;
	private int[] num_goldNum;
	private int[] bgImg;
	private int[] num_gameWinExp;
	private int[] num_gameWinNum;
	private int[] maoImg;
	private int[] showUseImg;
	private int[] qiqiuImg;
	private int[] numbleImg;
	private int[] ball0XY;
	private int[] ball1XY;
	private int[] ball2XY;
	private int[] mouseClickImg;
	private int[] num_comboImg;
	private int[] readyPopImg;
	private int[] num_goldNumImg;
	private int[] num_uiItemNumImg;
	private int[] num_guankaNumImg;
	private int[] selectCardEffectImg;
	private int[] flashCardImg;
	private int[] tishiImg;

	private int showCardMod1Index;
	private int showCardMod1WaitTimer;

	private float showCardscaleF[][];
	private boolean isShowCardscaleF[][];
	private float qiqiuY;
	private int wujinMissionIndex;
	private int wujinSelect;

	private boolean isLinkLineWait;
	private float showCardMoveY[][];

	private int linkLineSelectData;

	private int addLinkLineTouchTimer;

	private boolean isTroubleQiqiu;

	private boolean isFirstFlash;
	private boolean isTest;

	private int touchErrNum;

	private int ballAllColor;
	private int ball0Color;
	private int ball1Color;
	private int ball2Color;

	private boolean isTroubleTouchColor;
	private boolean isTouchColorOver;

	private boolean isTroubleMoveItem;
	private float[] moveItem_mouseStopXY;

	private boolean isRefreshColor;

	private boolean isTroubleNumble;

	private int touchColorOverWaitTimer;
	private boolean isTroubleLinkline;

	private int touchTroubleLinkLineIndex;

	private boolean isTroubleMoveCheck;
	private boolean isLine;
	private int[] moveCheckSelectIndex;
	private int[] moveCheckTragetIndex;
	private int[][] moveCheckSelectXY;
	private int[][] moveCheckTragetXY;
	private float moveCheckSelectAllXY[][];
	private boolean isMovekCheck_touch[];
	private boolean isMoveCheckShow[];

	private int[][] trouble_touchNumXY;
	private int touchNumble_num[];
	private boolean isShowNumble[];

	private int numbleTouchIndex;

	private int[][] linkLineBallXY;
	private int[][] linkLineData;
	private boolean isLinkLineTouch[];

	private int[] moveItem_item0XY;

	private int[] moveItem_item1XY;

	private int[] moveItem_item2XY;

	private int[] moveItem_item3XY;

	private int[] moveItem_mouseXY;

	private int showTouchNumFlashAngle;
	private int[] giftImg;

	private List<Integer> type;

	private boolean isAddShowUse;
	private int addShowUseTimer;
	private int showUseTimer;
	private int showUseFrame;
	private int showUseGameTime;
	private int showUseNum;
	private boolean isTimeOverMusic;

	private static long pauseTimer;

	class Line {
		/**
		 * The no-argument form leaves direct at 0 and both endpoints null, so a and b must be set
		 * before they are read.
		 */
		public Line() {}

		public Line(int direct, Point a, Point b) {
			this.direct = direct;
			this.a = a;
			this.b = b;
		}

		public int direct;
		public Point a;
		public Point b;
	}

	private RefreshHandler mRedrawHandler;
}
