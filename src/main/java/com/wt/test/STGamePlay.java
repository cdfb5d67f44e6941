/*
 * Runs one level of a tile-matching game: two cards of the same type vanish when a path with at
 * most two turns joins them through empty cells of a grid ringed by an empty border. The static
 * state picks what run advances each frame and what draw renders, both locked on this object, and
 * onTouch routes input the same way, narrowed further by isPause, isTraining and the trouble
 * flags. initGame builds the board, then the flow goes mission intro, card reveal, ready-go, play,
 * and a result screen that counts up stars, money and experience and may open the level-up, gift
 * box, shop or skill screens. The path checks return a verdict and also leave the found path in p
 * and its shape in lineType, which click, autoLine and drawLine read right after. Play time comes
 * from startTimer and the wall clock, so pauses, items and matches move startTimer instead of a
 * counter.
 */
package com.wt.test;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;
import wt.framework.FrameworkActivity;
import wt.framework.GameState;
import wt.framework.element.Effect;
import wt.framework.element.MyButton_textures;
import wt.framework.tool.MyTexturesRegion;

/**
 * Game state that draws play, shop, level-up, training hints and the gift-box screen. In training
 * mode it dims the main scene and overlays hints chosen by trainingState.
 * Game screen that routes touches by the static state and by the pause, trouble and training
 * flags.
 */
public class STGamePlay extends GameState {

	/**
	 * Static, so the current state is shared by every STGamePlay instance and survives a new
	 * instance being created. Its value should be one of the STATE_ constants below.
	 * This is public and static, so it is shared by all instances. onTouch also handles 6 (bomb),
	 * 7 (level up), 8 (shop) and 9 (skill).
	 */
	public static int state = 0;// 关卡状态 0:进行 1:获胜 2:失败 3:任务展示
	/**
	 * Screen to go back to after a detour. levelUp, the shop and skill buttons and touchNum0Item
	 * store the current state here, touchShowLevelUp compares it with STATE_GAMEWIN to pick the
	 * result screen, and resumePlay copies it back into state. Being static, it survives a new
	 * instance.
	 */
	private static int lastState = 0;// 上一个状态
	public final static int STATE_PLAY = 0;
	public final static int STATE_GAMEWIN = 1;
	public final static int STATE_GAMELOSS = 2;
	public final static int STATE_ZHADAN = 6;
	/**
	 * run has no case for this value, so while the level-up screen shows only runSkillUp and
	 * Effect.run advance; draw still renders it, and drawLevelUp turns its own halo.
	 */
	public final static int STATE_SHOWLEVELUP = 7;
	/**
	 * Mission intro: value 3 slides the box in and out in runShowMission, then value 4 lasts one
	 * frame, choosing a reveal mode and moving to STATE_SHOWCARD.
	 */
	public final static int STATE_SHOWMISSION_MOVE = 3;
	public final static int STATE_SHOWMISSION_STOP = 4;

	public static final int STATE_SKILLUP = 9;
	/**
	 * Board reveal; runShowCard hands back to STATE_PLAY once the chosen reveal mode finishes.
	 */
	public static final int STATE_SHOWCARD = 5;
	public static final int STATE_SHOP = 8;

	/**
	 * Cell counts of the first and second map index. initGame sets 8 and 10, and the layout
	 * builders each add 2 for an empty border, so the board array is 10 by 12 with playable cells
	 * at 1..8 and 1..10. The first index maps to screen x, the second to screen y.
	 */
	private int row;
	private int col;

	private int gameMod;

	/**
	 * Static timers are shared across instances and keep their values between games unless they
	 * are reset explicitly.
	 * Static, so these keep their values across instances of this state.
	 */
	private static long startTimer;
	/**
	 * Elapsed play time in tenths of a second, (now - startTimer) / 100, compared directly with
	 * missionTime; 37 seconds after startTimer it reads 370.
	 */
	private static long useTimer = 0;

	/**
	 * -1 lies outside the board, since Point.isOut rejects any negative coordinate.
	 * -1 means no card flashes, since grid indices start at 0.
	 */
	private int flashCardRow = -1, flashCardCol = -1;
	/**
	 * Frame of the two-image sparkle on the flash card, stepped inside drawAllCard every second
	 * game frame.
	 */
	private int flashCardFrame;
	/**
	 * Rotation in degrees of the halo behind the pause screen's shop icon and the shop hints in
	 * the tutorial, bumped by one and wrapped at 360 on each draw.
	 */
	private int flashAngle;

	/**
	 * Matches left before the flash card expires. addFlashCard sets 2 and each addCombo while a
	 * flash card exists takes one, so the third match after it appears drops it to -1 and clears
	 * the flash position, unless the card itself was matched first through checkFlashCard.
	 */
	private int flashCardCanNum;
	/**
	 * Frame of the two-image hint glow, advanced every second frame by runPlaying and read by
	 * drawAllCard and the tutorial hint.
	 */
	private int tishiFrame;
	/**
	 * 提示数据
	 */
	private int[][] tishiMap;
	/**
	 * Which of the four move-item pieces is under the finger; set on DOWN by hit test, cleared on
	 * UP or when the piece has been dragged far enough.
	 */
	private boolean isTouchAir;
	private boolean isTouchDuck;
	private boolean isTouchCar;
	private boolean isTouchShip;
	/**
	 * Frame of the nine-image tap ripple in the move-item demo; clamping at the last frame moves
	 * the demo on to dragging.
	 */
	private int mouseClickFrame;

	private static final int COMBOSTATE_SHOW = 0;
	private static final int COMBOSTATE_DIE = 1;
	/**
	 * Phase of the praise banner: COMBOSTATE_SHOW grows it by 0.25 a frame until past 1.2, then
	 * COMBOSTATE_DIE lifts it and fades comboAlpha by 0.1 a frame down to 0.
	 */
	private int comboState;
	/**
	 * Upward slide of the combo counter, growing by scaleSzieX(5) a frame toward comboW (40) while
	 * isCombo is set, and drawn at 670 - comboY.
	 */
	private static float comboY;
	private float comboW = 40, comboScale, comboAlpha;

	private static long comboStartTimer;
	/**
	 * Tenths of a second since the last match, measured from comboStartTimer. It drives the combo
	 * bar and breaks the chain once above COMBO_TIME; initGame starts it at 40 so the bar begins
	 * empty.
	 */
	private static long comboUseTimer;
	private static int comboTimer;
	private static boolean isCombo;
	/**
	 * Combo window in tenths of a second, so 40 is four seconds between matches. drawUI draws the
	 * bar at (COMBO_TIME - comboUseTimer) / COMBO_TIME of its width; 10 tenths used leaves 75
	 * percent.
	 */
	public static final float COMBO_TIME = 40;
	/**
	 * Matches in the current chain, static so the static lossCombo can reset it. addCombo raises
	 * it and click copies it into maxCombo when higher.
	 */
	private static int comboNum;
	/**
	 * Card type of the pair just matched, read in click before the cells are emptied: 0 makes
	 * getItemCard roll a drop, 1 makes getGolodCard pay money.
	 */
	private int clearCardIndex;

	private int bgFrame;

	// 是否显示暂停
	private boolean isPause = false;
	/**
	 * Set when runTime finds the limit passed, and by RefreshHandler when missionTimer is not
	 * above 0.
	 */
	private boolean isLoose;
	/**
	 * isALlOver and isStarOver must both be true before touchGamewin arms the result buttons;
	 * until then a tap skips the count-up through fastGameWinOver.
	 */
	private boolean isALlOver;
	private boolean isStarOver = false;
	/**
	 * Stars already revealed on the win screen, from 0 up to getStar; it is also the count saved
	 * into GameData.starNum.
	 */
	private int startIndex;
	/**
	 * Frames since the last star; a star drops on the 16th frame, since the test is > 15.
	 */
	private int starEnterTimer;

	/**
	 * Counters shown on the win screen: showTime counts down from 100 to the remaining-time
	 * percent, showCombo up to maxCombo and showMoney up to getMoney, one phase after another.
	 */
	private int showTime;
	private int showMoney;
	private int showCombo;

	private float ui_combotime_w, ui_combotime_h;
	private float ui_time_w, ui_time_h;

	private float comboBigComboY;

	/**
	 * Which praise banner is showing; addCombo sets one per tier and the fade in runCombo clears
	 * all three when comboAlpha reaches 0.
	 */
	private boolean isShowCombo0;
	private boolean isShowCombo1;
	private boolean isShowCombo2;

	/**
	 * Result figures: maxCombo is the longest chain and feeds money and experience in calcGameWin
	 * and calcGameLoss, getMoney is what was paid, getStar is 1..3 from the time used.
	 */
	private int maxCombo, getMoney, getStar, myScore;

	/**
	 * True once the three mission cards were matched in order, or from the start when the intro is
	 * skipped; checkMission then ignores further matches.
	 */
	private boolean isMissCardComplete;

	/**
	 * Pairs of special cards laid first on every new board: ITEM_CARD_NUM question-mark pairs
	 * (type 0), then ITEM_GOLD_NUM gold pairs (type 1).
	 */
	public static final int ITEM_GOLD_NUM = 1;
	public static final int ITEM_CARD_NUM = 2;

	/**
	 * Time limit for endless mode in tenths of a second, so 1200 is two minutes; other modes use
	 * 600 plus the time skill.
	 */
	public static final float MISSION_TIME = 1200.0F;
	/**
	 * Fraction of the limit left at the win, 1 - useTimer / missionTime; 0.42 shows as 42 percent.
	 */
	private float timeLeft;
	private float missionTime;
	private int missionTimer;
	/**
	 * Horizontal travel of the mission box: it starts at -600, rests at 409 (box drawn at x 240)
	 * and leaves at 818.
	 */
	private float missionBoxW;

	/**
	 * Card cell geometry, set in initGame: 60 by 54 cells with halves 30 and 27 as center offsets.
	 * A card at index i, j is centered at x = 60i - 30 and y = 54j + 141 in design units, so
	 * border index 0 lies left of x 0.
	 */
	private float iconPx, iconPy, iconWidth, iconHeight;
	private float width, height;
	/**
	 * Frame lists per card type, built by loadIcons from a nextInt(8) + 2 run of the type's first
	 * image followed by another such run of its second, so stepping one entry every six frames
	 * makes each type blink at its own rhythm. Its length is picCount, so every map value must
	 * stay below picCount.
	 */
	private int[][] icons;

	/**
	 * Win-screen phases run ADDSTAR, SHOWTIME, SHOWCOMBO, SHOWMONEY, LEVELUP, OVER in that order
	 * even though SHOWCOMBO has the smaller value 2; runGamewin has no case for OVER, so the
	 * screen then just waits for buttons.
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

	/**
	 * Offsets of the move-item arrow, stepped by 5 a frame in the arrow's direction and reset to 0
	 * on reaching 60, so the arrow creeps and jumps back.
	 */
	private int moveItem_leftRightX;
	private int moveItem_upDownY;
	private float moveItem_mouseX, moveItem_mouseY;
	// 用于实现课程训练中的消除卡片移动的变量
	private float moveItem_item0X, moveItem_item0Y;
	private float moveItem_item1X, moveItem_item1Y;
	private float moveItem_item2X, moveItem_item2Y;
	private float moveItem_item3X, moveItem_item3Y;
	private int moveItemState;
	/**
	 * Required drag direction of the move-item puzzle: 0 left, 1 up, 2 right, 3 down, as read by
	 * the arrow drawing and isMoveItem_moveOver. A new one is drawn after each piece removed.
	 */
	private int moveItemDir;

	private static final int MOVEITEM_TRAINING_MOVEMOUSE = 0;
	private static final int MOVEITEM_TRAINING_MOUSECLICK = 1;
	private static final int MOVEITEM_TRAINING_MOVEMOUSE_DIR = 2;
	// 教学模式 0 是闪 卡 提 示，1 是 技 能 升 级 教 学
	private int trainingState;
	/**
	 * 训练优化
	 */
	// 是否处于教学模式
	private boolean isTraining;
	/**
	 * Step of the flash-card tutorial, 0..7, moved on by touchPlay_trainingFlashCard and drawn by
	 * drawTrainingFlashCard: point at the flash card, its partner, the pause button, the shop, the
	 * exchange button, then two closing bubbles.
	 */
	private int training_falshCardState;
	/**
	 * Step of the skill tutorial: 0 points at the role icon, 1 shows the closing bubble on the
	 * skill screen.
	 */
	private int training_skillUpState;
	/**
	 * Shows the animated finger demo on a new move-item puzzle until the first DOWN touch.
	 */
	private boolean isMoveItem_showTraining;
	/**
	 * One-shot request for drawLine: set together with isLine after a match and cleared by
	 * drawLine on the next render, so the trail effects and addCombo run once per match.
	 */
	private boolean isDrawLine;
	/**
	 * True while the finger holds the pump handle; the handle follows ACTION_MOVE only while this
	 * is set.
	 */
	private boolean isTouchQiqiu;

	/**
	 * Loop flag for the random pair searches in checkLine, autoLine and the tutorial in addCombo;
	 * each loop keeps going until it finds a linkable pair.
	 */
	private boolean isCheckMap;
	private boolean skillUpMoveDown;
	/**
	 * Vertical offset of the skill arrow, swung by runSkillUp every frame whatever the state.
	 */
	private float skillUpY;

	/**
	 * Gift won on the box screen; the switches in drawGetGift and addGift use the same numbering,
	 * 0 to 12.
	 */
	private int getGiftIndex;
	/**
	 * Random gift shown on the level-up screen when no skill was unlocked, numbered like
	 * getGiftIndex.
	 */
	private int getRanGiftIndex;
	/**
	 * Makes the post-count step in runLevelup run once: the first pass after the experience bar
	 * fills may open the gift box, the next pass finishes the screen.
	 */
	private boolean isEnterGift;
	/**
	 * True when the level-up unlocked a skill, which switches drawLevelUp from the random-gift
	 * frame to the skill reward frame.
	 */
	private boolean isShowGetGift;

	private int showMissionCardWaitTimer;

	private int selectCardEffectFrame;

	/**
	 * Second half of the mission slide: set after the box rests 41 frames, or at once by a tap in
	 * touchShowMission.
	 */
	private boolean isShowMissionNextMove;
	private int showMissionNextMoveWaitTimer;

	private int bigFlashAngle;

	private int readyGoFrame;
	/**
	 * READY animation phase: 0 drops the label, 1 plays the three pop frames, 2 grows GO.
	 */
	private int readyGoState;
	private static final int READYGO_STATE_READYPOP = 1;
	private static final int READYGO_STATE_READYGO = 2;
	private static final int READYGO_STATE_READYDOWN = 0;
	private int readyGoY;
	private int readyGoWaitTimer;
	/**
	 * Scale of the GO label and the gate for play: exactly 1 means the ready-go is over. Until
	 * then run keeps calling runReadyGo and touchPlay ignores input; initReadyGo starts it at 0.
	 */
	private float readyGoScale;

	/**
	 * Board position of a card that links with the flash card, found by addCombo for the tutorial.
	 */
	private int otherFlashCol;
	private int otherFlashRow;
	/**
	 * Which skill icon the level-up screen shows, -1 for none: 0 time, 1 wallet, 2 barbell, 3
	 * luck, 4 piggy, 5 VIP, as in drawLevelUp_getSkill.
	 */
	private int showLevelup_getSkill;

	/**
	 * Cells of the last pair removed by the bomb item, copied from lastX/lastY and curX/curY in
	 * autoLine.
	 */
	private int boomP0X;
	private int boomP0Y;
	private int boomP1X;
	private int boomP1Y;

	/**
	 * Board cell with x as the first map index and y as the second; isOut reads row and col of the
	 * enclosing instance.
	 */
	class Point {
		public int x, y;

		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		/**
		 * Takes a Point, so it overloads Object.equals; horizon and vertical call it directly to
		 * refuse a segment from a cell to itself.
		 */
		public boolean equals(Point p2) {
			if (p2.x == this.x && p2.y == this.y) return true;
			return false;
		}

		/**
		 * Rejects negative coordinates and ones above row or col; click, checkLine, autoLine and
		 * the tutorial search test it before touching map.
		 */
		public boolean isOut() {
			if (x < 0 || x > STGamePlay.this.row) return true;
			if (y < 0 || y > STGamePlay.this.col) return true;
			return false;
		}
	}

	private boolean isCardFlash;
	/**
	 * Shape of the path found by the last path check: 1 for a straight segment (V_LINE and H_LINE
	 * share the value), 2 for one corner, 3 for two corners; drawLine picks how many segments to
	 * draw from it.
	 */
	public int lineType;
	/**
	 * Candidate segments collected by scan for twoCorner, rebuilt on each call.
	 */
	LinkedList<Line> li;
	/**
	 * Path points written as a side effect by horizon, vertical, oneCorner and twoCorner. After a
	 * successful checkLink it runs from the first point to the second with 2, 3 or 4 entries
	 * matching lineType; corner entries are empty cells, which is why the clearing loops in click
	 * and autoLine only remove the two ends.
	 */
	private Point[] p;

	/**
	 * Current and previous selected cells. Each tap on a card moves curX/curY into lastX/lastY
	 * before storing the new cell, and click tests the two for a link. RefreshHandler resets all
	 * four to 0, a border cell.
	 */
	private int curX;
	private int curY;
	private int lastX;
	private int lastY;

	/**
	 * Path shape codes held in lineType; the constructor sets both straight kinds to 1.
	 */
	public final int V_LINE;
	public final int H_LINE;
	public final int ONE_C_LINE;
	public final int TWO_C_LINE;
	public int picCount;

	/**
	 * 地图数据
	 */
	private int[][] map;
	/**
	 * Images of the three mission cards: each entry is the frame list in icons for the type in the
	 * matching missCardMap slot.
	 */
	private int[][] missionCard;
	/**
	 * Frame drawn for each mission card; initGame and each endless round reset it to 0, so index 0
	 * of each list is drawn.
	 */
	private int[] missCardFrame;
	// 关于任务消除的相关
	private int[] missCardMap;

	/**
	 * Opacity for the fade reveal (mode 0), 0 to 1 in steps of 0.07.
	 */
	private float showCardAlpha;
	/**
	 * Cells already flagged to grow in the grow reveal (mode 2), capped at the cell total.
	 */
	private int showCardIndex;

	private MyButton_textures button_returnMenu;
	private MyButton_textures button_next;
	private MyButton_textures button_retry;
	private MyButton_textures button_buy;
	private MyButton_textures button_skill;

	/**
	 * Progress through the mission: 0..2 counts back-to-back matches of the mission types in
	 * order, 3 marks it done; drawUi_missionCard ticks the first missionCardIndex cards.
	 */
	private int missionCardIndex;
	private int roleIconFrame;

	/**
	 * Board offset in design units added to every card and line position; initGame sets 0 and 60.
	 */
	private float cardX, cardY;

	private STShop stShop;

	/**
	 * Order in which cells join the grow reveal: a shuffled list of 0 .. cells - 1, each value
	 * decoded in runShowCard_mod2 into second index value / map.length and first index value %
	 * map.length.
	 */
	private int[] showCardChangeIndex;
	/**
	 * 牌帧
	 */
	private int[] cardFrame;

	/**
	 * Slot, 0..2, from which the held move-check piece was taken; touchTroubleUp_moveCheck hides
	 * that slot on a correct drop.
	 */
	private int moveCheckTouchIndex;

	private static final int GIFTSTATE_STOP = 0;
	private static final int GIFTSTATE_OPENING = 1;
	private static final int GIFTSTATE_OPEN = 2;

	// 礼盒
	// 0 是 盒 子 没打开 状态, 1 是 盒 子 打开动画 状态 , 2 画出打开盒子 获得道具状态
	private int giftState;
	private int giftBgFrame;
	/**
	 * Frame of the box-opening animation, advanced every third frame and clamped at the last one.
	 */
	private int giftOpenFrame;
	private int giftFlashAngle;
	/**
	 * Box the player tapped, 0..3, indexing giftOpenImg and giftOpenXY; drawOtherBox draws the
	 * other three closed.
	 */
	private int giftOpenIndex;

	/**
	 * Index into the current link path of the next ball the demo trail marks.
	 */
	private int addLinkLineIndex;

	private int readyFrame;
	private final int ADDITEM_COMBO;

	private int passCardFlashAngle;

	/**
	 * Balloon image index 0..9: pumps raise it to 3, then runTrouble_qiqiu plays the rest by
	 * itself.
	 */
	private int qiqiuIndex;
	/**
	 * Set when the handle goes above -90; the next return below -15 counts one pump and clears it,
	 * so only full strokes count.
	 */
	private boolean isQiqiuUp;
	private int qiqiuMY;


	/**
	 * Per-cell fall speed in the drop reveal (mode 1): starts at 10 and gains 18 a frame.
	 */
	private float showCardGravity[][];

	public static final int ST_BUYGAME_PAYBG = 0;
	public static final int ST_BUYGAME_PAYSELECT = 1;
	/**
	 * Pay dialog page: ST_BUYGAME_PAYBG is the first page, ST_BUYGAME_PAYSELECT the yes/no page.
	 */
	private int buyGameState;

	private int buyIconAngle;

	/**
	 * Set on the fourth pump; after that the balloon fills on its own, drags are ignored, and the
	 * trouble ends at the last image.
	 */
	private boolean isQiqiuAuto = false;
	/**
	 * Kind of the held move-check piece (0 car, 1 ship, 2 plane, by the image names); a drop
	 * succeeds only on a target slot of the same kind.
	 */
	private int moveCheckTouchSelectIndex;
	/**
	 * Win-screen pay dialog is up; while set, touchGamewin handles only the dialog's hit areas.
	 */
	private boolean isPopPay = false;

	// 用于实现课程训练的变量定义
	private boolean isShowDuck;
	/**
	 * Move-item pieces still on screen; the puzzle ends when all four are gone.
	 */
	private boolean isShowCar;
	private boolean isShowShip;
	private boolean isShowAir;

	/**
	 * Reveal mode picked by initShowCard: 0 fade in, 1 drop in, 2 grow in.
	 */
	private int showCardMod;
	private STSkill stSkill;

	/**
	 * startXY holds the three star centers on the win screen; iconData is the layout mask from
	 * Data for the current mission, with 1 marking a cell that gets a card.
	 */
	private int startXY[][];
	private int iconData[][];

	/**
	 * Image ids per card type and frame for the four themes; selectCardType picks one table by
	 * mode, or at random in endless mode.
	 */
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
	/**
	 * 选中框效果
	 */
	private int[] selectCardEffectImg;
	private int[] flashCardImg;
	private int[] tishiImg;

	/**
	 * Drop reveal progress: how many screen rows were released so far, one more every third frame
	 * through showCardMod1WaitTimer.
	 */
	private int showCardMod1Index;
	private int showCardMod1WaitTimer;

	private float showCardscaleF[][];
	private boolean isShowCardscaleF[][];
	/**
	 * Pump handle offset in design units, clamped to -110..0; negative is up.
	 */
	private float qiqiuY;
	// 武尽索引
	private int wujinMissionIndex;
	/**
	 * Endless-round layout: 0 builds the board from a Data mask via initMigonMod, 1 lays random
	 * pairs via initMofangMod.
	 */
	private int wujinSelect;

	/**
	 * True while the link demo trail pauses 31 frames at its end before starting over.
	 */
	private boolean isLinkLineWait;
	private float showCardMoveY[][];

	/**
	 * Row of linkLineData the current link puzzle uses.
	 */
	private int linkLineSelectData;

	private int addLinkLineTouchTimer;

	private boolean isTroubleQiqiu;

	/**
	 * Lets the flash-card tutorial start at most once per initGame, at the first match that finds
	 * no flash card.
	 */
	private boolean isFirstFlash;
	private boolean isTest = false;

	/**
	 * Taps in a row that did not complete a match, counted twice per tap; see click.
	 */
	private int touchErrNum;

	/**
	 * Target color of the color puzzle and each ball's color: 0 red, 1 green, 2 yellow, as drawn.
	 */
	private int ballAllColor;
	private int ball0Color;
	private int ball1Color;
	private int ball2Color;

	private boolean isTroubleTouchColor;
	/**
	 * Set when all three balls match the target; runTrouble_touchColor then waits 11 frames on
	 * touchColorOverWaitTimer before ending the puzzle.
	 */
	private boolean isTouchColorOver;

	private boolean isTroubleMoveItem;
	/**
	 * Finger position where the demo stopped before its drag; the drag phase restarts once the
	 * finger is 100 units past it.
	 */
	private float[] moveItem_mouseStopXY;

	/**
	 * Set when a trouble ends; drawPlaying then calls glClearColor once and clears it, undoing the
	 * dimming.
	 */
	private boolean isRefreshColor = false;

	private boolean isTroubleNumble;

	private int touchColorOverWaitTimer;
	private boolean isTroubleLinkline;

	/**
	 * Position in the chosen path of the next ball the player must touch; release resets it to 0.
	 */
	private int touchTroubleLinkLineIndex;

	private boolean isTroubleMoveCheck;
	private boolean isLine;
	/**
	 * moveCheckSelectIndex[i] is the kind shown in source slot i and moveCheckTragetIndex[i] the
	 * kind of target slot i; both are filled with 0..2 and passed through getRandomSort.
	 */
	private int[] moveCheckSelectIndex;
	private int[] moveCheckTragetIndex;
	private int[][] moveCheckSelectXY;
	private int[][] moveCheckTragetXY;
	/**
	 * Current drawn position of the piece in each source slot; reset to the home positions on
	 * every release.
	 */
	private float moveCheckSelectAllXY[][];
	/**
	 * Indexed by piece kind, not by slot: marks the held kind so it is drawn highlighted.
	 */
	private boolean isMovekCheck_touch[];
	/**
	 * Source slots whose piece is still present; the puzzle ends when all three are hidden.
	 */
	private boolean isMoveCheckShow[];

	private int[][] trouble_touchNumXY;
	/**
	 * Number printed on each of the six buttons; addTrouble_touchNum makes them all different.
	 */
	private int touchNumble_num[];
	private boolean isShowNumble[];

	/**
	 * Numbers pressed in order so far: only the button carrying numbleTouchIndex + 1 is accepted
	 * next, and the puzzle ends above 5.
	 */
	private int numbleTouchIndex;

	private int[][] linkLineBallXY;
	private int[][] linkLineData;
	/**
	 * Balls already touched in the link puzzle, drawn with the connected image.
	 */
	private boolean isLinkLineTouch[];

	private int[] moveItem_item0XY;

	private int[] moveItem_item1XY;

	private int[] moveItem_item2XY;

	private int[] moveItem_item3XY;

	private int[] moveItem_mouseXY;

	private int showTouchNumFlashAngle;
	private int[] giftImg;

	/**
	 * Scratch list reused by rearrange to hold the remaining card types.
	 */
	private List<Integer> type;

	/**
	 * Idle-hint bookkeeping: showUseTimer counts frames without a useful action, addShowUseTimer
	 * spaces the repeats, showUseGameTime spaces the time-item hints in the last ten seconds,
	 * showUseFrame animates the hint image.
	 */
	private boolean isAddShowUse;
	private int addShowUseTimer;
	private int showUseTimer;
	private int showUseFrame;
	private int showUseGameTime;
	private int showUseNum;
	private boolean isTimeOverMusic;

	/**
	 * Wall-clock time when the pause or a tutorial began; resuming adds now - pauseTimer to
	 * startTimer and comboStartTimer so the paused span is not counted.
	 */
	private static long pauseTimer;

	/**
	 * Pair of cells for twoCorner: direct 0 joins two cells sharing the second index (checked with
	 * vertical), direct 1 two cells sharing the first index (checked with horizon); twoCorner
	 * reads direct to know how a and b must reach them.
	 */
	class Line {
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

	/**
	 * Schedules the post-match refresh; each sleep call drops any pending refresh and posts a new
	 * one.
	 */
	private RefreshHandler mRedrawHandler;

	/**
	 * Builds the objects and image tables that need no GL; texture sizes and the board wait for
	 * initOpengles.
	 */
	public STGamePlay() {
		// Line shape codes: both straight kinds share 1, so drawLine's case 1 works out the axis
		// itself.
		V_LINE = 1;
		H_LINE = 1;
		ONE_C_LINE = 2;
		TWO_C_LINE = 3;
		ADDITEM_COMBO = 5;
		stShop = new STShop();
		stSkill = new STSkill();
		button_returnMenu = new MyButton_textures();
		button_retry = new MyButton_textures();
		button_next = new MyButton_textures();
		button_buy = new MyButton_textures();
		button_skill = new MyButton_textures();
		// Made here, on the main thread, so the delayed refresh after a match runs there.
		mRedrawHandler = new RefreshHandler();
		type = new ArrayList<Integer>();
		missCardFrame = new int[3];
		missCardMap = new int[3];
		missionCard = new int[3][];
		// Row 0 is the question-mark card, row 1 the gold card, rows 2.. the faces; two frames each.
		cardDongwuImg = new int[30][2];
		cardGuosuImg = new int[30][2];
		cardTianyuanAll = new int[30][2];
		cardShenhaiImg = new int[30][2];
		// Example: cardDongwuImg[3][1] is IMG_CARD_动物01 + (3 - 2) * 2 + 1, that is IMG_CARD_动物01 +
		// 3, which relies on each theme's images being numbered consecutively, two per card.
		for (int i = 0; i < 30; i++) {
			for (int j = 0; j < 2; j++) {
				cardDongwuImg[i][j] = i < 2 ? ImageName.IMG_CARD_问号01 + i * 2 + j : ImageName.IMG_CARD_动物01 + (i - 2) * 2 + j;
				cardGuosuImg[i][j] = i < 2 ? ImageName.IMG_CARD_问号01 + i * 2 + j : ImageName.IMG_CARD_果蔬01 + (i - 2) * 2 + j;
				cardTianyuanAll[i][j] = i < 2 ? ImageName.IMG_CARD_问号01 + i * 2 + j : ImageName.IMG_CARD_田园01 + (i - 2) * 2 + j;
				cardShenhaiImg[i][j] = i < 2 ? ImageName.IMG_CARD_问号01 + i * 2 + j : ImageName.IMG_CARD_深海01 + (i - 2) * 2 + j;
			}
		}
		bgImg = new int[] { ImageName.IMG_通用背景01, ImageName.IMG_通用背景02 };
		// The gift screen shares the two common background frames.
		giftBgImg = bgImg;
		ggIconImg = new int[] { ImageName.IMG_LEVELUP_GG01, ImageName.IMG_LEVELUP_GG02 };
		mmIconImg = new int[] { ImageName.IMG_LEVELUP_MM01, ImageName.IMG_LEVELUP_MM02 };
		// Top-left corners of the opening boxes, each 18 right of its frame: 43 + 18 = 61 and 264
		// + 18 = 282, where drawZhadan draws the closed boxes.
		giftOpenXY = new int[][] { { 61, 159 }, { 282, 159 }, { 61, 439 }, { 282, 439 } };
		giftOpenImg = new int[][] { { ImageName.IMG_橙色礼盒010001, ImageName.IMG_橙色礼盒010002 },
				{ ImageName.IMG_红色礼盒010001, ImageName.IMG_红色礼盒010002 },
				{ ImageName.IMG_蓝色礼盒010001, ImageName.IMG_蓝色礼盒010002 },
				{ ImageName.IMG_绿色礼盒010001, ImageName.IMG_绿色礼盒010002 } };
		// Digit sets 0..9, each a run of consecutive ids.
		num_goldNumImg = new int[10];
		num_uiItemNumImg = new int[10];
		levelUpNumImg = new int[10];
		num_guankaNumImg = new int[10];
		numbleImg = new int[6];
		qiqiuImg = new int[10];
		mouseClickImg = new int[9];
		// One loop fills all digit and animation tables; the shorter ones, 6 and 9 entries, are
		// guarded by their own lengths.
		for (int i = 0; i < 10; i++) {
			num_goldNumImg[i] = ImageName.IMG_金币数0 + i;
			num_uiItemNumImg[i] = ImageName.IMG_道具个数0 + i;
			levelUpNumImg[i] = ImageName.IMG_LV0 + i;
			num_guankaNumImg[i] = ImageName.IMG_NUM_SELECTMISSION_0 + i;
			qiqiuImg[i] = ImageName.IMG_TROUBLE_DAQI_气球01 + i;
			if (i < numbleImg.length) {
				numbleImg[i] = ImageName.IMG_TROUBLE_TOUCHNUM_数字1 + i;
			}
			if (i < mouseClickImg.length) {
				mouseClickImg[i] = ImageName.IMG_SMALLTOUCH_010001 + i;
			}
		}
		// Gold amounts and level numbers reuse existing digit sets.
		num_goldNum = num_goldNumImg;
		num_gameWinExp = levelUpNumImg;
		// The common digits, the set of IMG_GAMEWIN_百分号_数字通用.
		num_gameWinNum = new int[] { ImageName.IMG_0, ImageName.IMG_1, ImageName.IMG_2, ImageName.IMG_3, ImageName.IMG_4,
				ImageName.IMG_5, ImageName.IMG_6, ImageName.IMG_7, ImageName.IMG_8, ImageName.IMG_9 };
		num_comboImg = num_gameWinNum;
		readyPopImg = new int[] { ImageName.IMG_READY弹出01, ImageName.IMG_READY弹出02, ImageName.IMG_READY弹出03 };
		tishiImg = new int[] { ImageName.IMG_提示01, ImageName.IMG_提示02 };
		selectCardEffectImg = new int[] { ImageName.IMG_选中效果01, ImageName.IMG_选中效果02 };
		flashCardImg = new int[] { ImageName.IMG_闪卡01, ImageName.IMG_闪卡02 };
		maoImg = new int[] { ImageName.IMG_猫01, ImageName.IMG_猫02 };
		showUseImg = new int[] { ImageName.IMG_道具闪烁 };
		// Layout points of the win stars and the trouble mini-games (design coordinates).
		startXY = new int[][] { { 140, 285 }, { 240, 285 }, { 340, 285 } };
		ball0XY = new int[] { 120, 450 };
		ball1XY = new int[] { 240, 450 };
		ball2XY = new int[] { 360, 450 };
		// Nine balls of the link puzzle in a 3 by 3 grid, indexed 0..8 left to right, top to
		// bottom.
		linkLineBallXY = new int[][] { { 120, 250 }, { 240, 250 }, { 360, 250 }, { 120, 380 }, { 240, 380 },
				{ 360, 380 }, { 120, 510 }, { 240, 510 }, { 360, 510 } };
		// Each row is a path over those ball indices: {0, 1, 2, 5, 8} runs along the top row and
		// down the right column, and the two longer rows snake through seven balls.
		linkLineData = new int[][] { { 0, 1, 2, 5, 8 }, { 0, 3, 6, 7, 8 }, { 2, 1, 0, 3, 6, 7, 8 }, { 6, 3, 0, 1, 2, 5, 8 } };
		isLinkLineTouch = new boolean[linkLineBallXY.length];
		// Centers of the six number buttons, two rows of three.
		trouble_touchNumXY = new int[][] { { 100, 320 }, { 240, 320 }, { 380, 320 }, { 100, 500 }, { 240, 500 }, { 380, 500 } };
		isShowNumble = new boolean[6];
		touchNumble_num = new int[6];
		// Home positions of car, ship, plane and duck in the move-item puzzle, then where the demo
		// finger starts.
		moveItem_item0XY = new int[] { 160, 370 };
		moveItem_item1XY = new int[] { 320, 370 };
		moveItem_item2XY = new int[] { 160, 530 };
		moveItem_item3XY = new int[] { 320, 530 };
		moveItem_mouseXY = new int[] { 425, 470 };
		moveItem_mouseStopXY = new float[2];
		// Source slots along the top and target slots along the bottom of the move-check puzzle.
		moveCheckSelectXY = new int[][] { { 100, 300 }, { 240, 300 }, { 380, 300 } };
		moveCheckTragetXY = new int[][] { { 100, 560 }, { 240, 560 }, { 380, 560 } };
		moveCheckSelectIndex = new int[3];
		moveCheckTragetIndex = new int[3];
		moveCheckSelectAllXY = new float[3][2];
		isMovekCheck_touch = new boolean[3];
		isMoveCheckShow = new boolean[3];
		// The pump handle is drawn from y 630 / 2; its hit point follows it from there.
		qiqiuMY = 630 / 2;
	}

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
	
	/**
	 * Result-screen button positions; the loss, level-up and gift screens move returnMenu and
	 * retry elsewhere, and returnGamewin puts them back.
	 */
	private void initButton() {
		button_returnMenu.set(ImageName.IMG_返回菜单, 125, 650, 3, 3);
		button_retry.set(ImageName.IMG_重新开始, 240, 650, 3, 3);
		button_next.set(ImageName.IMG_继续下一关, 362, 650, 3, 3);
	}

	private void initSaveData() {

	}

	// Bobs the skill-upgrade icon up and down
	private void runSkillUp() {
		// Starting from 0 it moves 5 a frame: up until below -25, reaching -30, then down until
		// above 0, reaching 5.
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
			case STATE_PLAY:
				// Paused play only animates the cat; runTime and runCombo are skipped, and
				// touchPause shifts startTimer on resume since the clock is wall-time based.
				if (isPause) {
					runPause();
				} else {
					// Until GO finishes, play logic waits and the idle hint counter stays at 0.
					if (readyGoScale != 1) {
						runReadyGo();
						showUseTimer = 0;
					}else {
						runPlaying();
					}
				}
				break;
			case STATE_GAMEWIN:
				runGamewin();
				break;
			case STATE_GAMELOSS:
				runGameLoss();
				break;
			case STATE_SHOWMISSION_MOVE:
				runShowMission();
				break;
			case STATE_SHOWMISSION_STOP:
				runShowMission_stop();
				break;
			case STATE_SHOWCARD:
				runShowCard();
				break;
			case STATE_ZHADAN:
				runZhadan();
				break;
			// Shop and skill screens run their own logic plus MyEffect, which the play effects
			// also use.
			case STATE_SHOP:
				stShop.run();
				MyEffect.run();
				break;
			case STATE_SKILLUP:
				stSkill.run();
				MyEffect.run();
				break;
			}
			// Framework effects advance in every state.
			Effect.run();
		}
	}

	/**
	 * During a tutorial only the pointer animates; runPlaying skips runCombo and runTime, so
	 * neither combo expiry nor the time limit is checked.
	 */
	private void runTraining() {
		if(gameFrame % 2 == 0) {
			showUseFrame ++;
			showUseFrame %= showUseImg.length;
		}
	}


	/**
	 * Fills the loss screen's experience bar 3 a frame toward GameData.getExp. Crossing
	 * getNeedExp() moves the overflow into a fresh bar and opens the level-up screen: with getExp
	 * 200 and 160 needed, showExp rises to 162, getExp drops to 40 and showExp restarts at 0.
	 */
	private void runGameLoss() {
		runNormalBg();
		if(GameData.showExp < GameData.getExp) {
			GameData.showExp += 3;
			if(GameData.showExp >= getNeedExp()) {
				GameData.getExp -=getNeedExp();
				GameData.showExp = 0;
				MyEffect.removeAllEffect();
				levelUp();
			}
		}
	}

	/**
	 * Swaps the two background frames every eighth frame.
	 */
	private void runNormalBg() {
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
		// Each flagged cell grows 0.2 a frame up to 1; once showCardIndex covers every cell, the
		// next clamp of any cell returns to play.
		for (int i = 0; i < showCardscaleF.length; i++) {
			for (int j = 0; j < showCardscaleF[i].length; j++) {
				if(isShowCardscaleF[i][j]) {
					showCardscaleF[i][j] += 0.2;
					if(showCardscaleF[i][j] > 1) {
						showCardscaleF[i][j] = 1;
						
						if(showCardIndex == isShowCardscaleF.length*isShowCardscaleF[0].length) {
							state = STATE_PLAY;
						}
					}
				}
			}
		}
		
		// Cells are flagged after the growth pass, so a newly flagged cell starts growing on the
		// next frame. Example with map.length 10: value 37 gives tempI 3 and tempJ 7, flagging
		// cell [7][3].
		for(int i = 0; i < showCardIndex;i ++) {
			int tempI = showCardChangeIndex[i] / showCardscaleF.length;
			int tempJ = showCardChangeIndex[i] % showCardscaleF.length;
			isShowCardscaleF[tempJ][tempI] = true;
		}
		// Five more cells join each frame; the cap keeps the count equal to the total so the check
		// above can match it.
		showCardIndex += 5;
		if(showCardIndex > isShowCardscaleF.length*isShowCardscaleF[0].length) {
			showCardIndex = isShowCardscaleF.length*isShowCardscaleF[0].length;
		}
	}


	// Cards drop in under gravity, row by row
	private void runShowCard_mod1() {
		// Every third frame one more screen row (second index j, counted down from
		// showCardMoveY.length) starts falling; each card speeds up by 18 a frame and stops at its
		// resting y, 54j + 141 in design units.
		for (int i = 0; i < showCardMoveY.length - 1; i++) {
			for (int j = showCardMoveY.length; j > showCardMoveY.length - showCardMod1Index; j--) {
				showCardGravity[i][j] += 18;
				showCardMoveY[i][j] +=showCardGravity[i][j];
				// Example: j 5 rests at 5 * 54 + 54 + 60 + 27 = 411.
				if(showCardMoveY[i][j] > j*height+iconHeight+cardY+iconPy) {
					showCardMoveY[i][j] = j*height+iconHeight+cardY+iconPy;
					if(showCardMod1Index == showCardMoveY.length) {
						state = STATE_PLAY;
						showCardMod1Index = 0;
					}
				}
			}
		}
		
		showCardMod1WaitTimer ++;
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
		// Adding 0.07 a frame passes 1 on the 15th frame (1.05, clamped), which starts play.
		showCardAlpha += 0.07;
		if(showCardAlpha > 1) {
			showCardAlpha = 1;
			state = STATE_PLAY;
		}
	}


	/**
	 * Lasts one frame: picks the reveal mode and hands over to the reveal.
	 */
	private void runShowMission_stop() {
		state = STATE_SHOWCARD;
		initShowCard();
	}


	// The mission box slides in, pauses, then slides out
	private void runShowMission() {
		// Each frame moves the box by scaleSzieX(40); it rests at 409 for 41 frames, then a second
		// run carries it to 818 and the intro ends. A tap sets isShowMissionNextMove early and
		// skips the rest.
		if(!isShowMissionNextMove) {
			missionBoxW += scaleSzieX(40);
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
				state = STATE_SHOWMISSION_STOP;
			}
		}
		
	}


	/**
	 * Backgrounds keep cycling under every phase.
	 */
	private void runGamewin() {
		runNormalBg();
		
		
		switch (gameWinState) {
		case GAMEWIN_STATE_ADDSTAR:
			runStar();
			break;
		case GAMEWIN_STATE_SHOWTIME:
			runShowTime();
			break;
		case GAMEWIN_STATE_SHOWCOMBO:
			runShowCombo();
			break;
		case GAMEWIN_STATE_SHOWMONEY:
			runShowMoney();
			break;
		case GAMEWIN_STATE_LEVELUP:
			runLevelup();
			break;
		}
	}

	/**
	 * Fills the win screen's experience bar like runGameLoss, leveling up on overflow. Once full,
	 * the first pass sets isEnterGift and, with three stars, opens the gift box if this mission's
	 * box was never opened; the following pass only runs once state is back at STATE_GAMEWIN, and
	 * finishes the screen.
	 */
	private void runLevelup() {
		if(GameData.showExp < GameData.getExp) {
			GameData.showExp += 3;
			if(GameData.showExp >= getNeedExp()) {
				GameData.showExp = 0;
				GameData.getExp -=getNeedExp();
				MyEffect.removeAllEffect();
				levelUp();
			}
		}else {
			if(!isEnterGift) {
				isEnterGift = true;
				GameData.showExp = GameData.getExp;
				// initGift moves the return button even when the box was opened before; the
				// finishing pass puts it back at 125, 650.
				if(getStar == 3) {
					if(GameData.giftOpen[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex] == 0) {
						state = STATE_ZHADAN;
					}
					initGift();
					MyEffect.removeAllEffect();
				}
			}else {
				isALlOver = true;
				isStarOver = true;
				button_returnMenu.setButtonXY(125, 650);
				button_retry.setButtonXY(240, 650);
				gameWinState = GAMEWIN_STATE_OVER;
				// The pay dialog appears only when the game is not bought, MyActivity.isFree is
				// false and the mission index is above 1.
				if(GameData.buyGame == 0 && !MyActivity.isFree) {
					System.out.println("STSelectMod.selectMissionIndex:"+STSelectMod.selectMissionIndex);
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
		// A tap skips the count-up: remaining stars get their effect and sound at once, stars are
		// saved, and the counters jump to their final values before the experience phase.
		for (int i = startIndex; i < getStar; i++) {
			MyEffect.addEffect(MyEffect.TYPE_ADDSTAR, startXY[i][0], startXY[i][1]);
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
		showTime = (int) (timeLeft * 100);
		showMoney = getMoney;
		
		gameWinState = GAMEWIN_STATE_LEVELUP;
	}

	
	private void levelUp() {
		sound_play(R.raw.sound_levelup);
		button_returnMenu.setButtonXY(240, 715);
		// Remember the current state so the level-up screen can return to it
		lastState = state;
		state = STATE_SHOWLEVELUP;
		showLevelup_getSkill = -1;
		GameData.playerLevel ++;
		isShowGetGift = false;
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
			int giftIndex = nextInt(13);
			getRanGiftIndex = giftIndex;
			addGift(giftIndex);
		}
		GameData.myMoney += 200;
		GameData.saveData();
	}
	
	
	private void initGift() {
		giftState = GIFTSTATE_STOP;
		button_returnMenu.setButtonXY(240, 775);
	}


	private void runShowMoney() {
		if(showMoney < getMoney) {
			showMoney += 2;
		}else {
			showMoney = getMoney;
			gameWinState = GAMEWIN_STATE_LEVELUP;
			
		}
	}


	private void runShowCombo() {
		if(showCombo < maxCombo) {
			showCombo ++;
		}else {
			gameWinState = GAMEWIN_STATE_SHOWMONEY;
			
		}
	}


	private void runShowTime() {
		if(showTime > timeLeft * 100) {
			showTime -= 1;
		}else {
			gameWinState = GAMEWIN_STATE_SHOWCOMBO;
		}
	}


	// Reveals the earned stars one by one, then saves them
	private void runStar() {
		if(!isStarOver) {
			if(startIndex < getStar) {
				starEnterTimer ++;
				if(starEnterTimer > 15) {
					starEnterTimer = 0;
					MyEffect.addEffect(MyEffect.TYPE_ADDSTAR, startXY[startIndex][0], startXY[startIndex][1]);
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
				
				gameWinState = GAMEWIN_STATE_SHOWTIME;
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
		if(gameWin() && MyEffect.getEffectNum() == 0 && !isTrouble()) {
			if(isWujin()) {
				// Endless mode: add time and load a random next mission
				if(gameWin() && !isTrouble()) {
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
				state = STATE_GAMEWIN;
				sound_play(R.raw.sound_shengli);
			}
		}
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
		if(state == STATE_PLAY && !isTrouble()) {
			showUseTimer ++;
			if(showUseTimer > 121) {
				addShowUseTimer ++;
				if(addShowUseTimer > 180) {
					addShowUseTimer = 0;
					releseOtherShow();
					MyEffect.addEffect(MyEffect.TYPE_SHOWUSE, 185, 773);
				}
			}else if(showUseTimer > 120) {
				System.out.println("\u63d0\u793a\u4f7f\u7528\u653e\u5927");
				releseOtherShow();
				MyEffect.addEffect(MyEffect.TYPE_SHOWUSE, -1, 773);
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
				if(addLinkLineTouchTimer > 2) {
					addLinkLineTouchTimer = 0;
					MyEffect.addEffect(MyEffect.TYPE_DRAWLINE,linkLineBallXY[linkLineData[linkLineSelectData][addLinkLineIndex]][0] , linkLineBallXY[linkLineData[linkLineSelectData][addLinkLineIndex]][1]);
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
				case MOVEITEM_TRAINING_MOVEMOUSE:
					moveItem_mouseX -= 5;
					moveItem_mouseY -= 5;
					if(moveItem_mouseX <= 325/FrameworkActivity.scalex) {
						moveItem_mouseX = 325/FrameworkActivity.scalex;
						moveItemState = MOVEITEM_TRAINING_MOUSECLICK;
					}
					moveItem_mouseStopXY[0] = moveItem_mouseX;
					moveItem_mouseStopXY[1] = moveItem_mouseY;
					break;
				case MOVEITEM_TRAINING_MOUSECLICK:
					mouseClickFrame ++;
					if(mouseClickFrame > mouseClickImg.length -1) {
						mouseClickFrame = mouseClickImg.length - 1;
						moveItemState = MOVEITEM_TRAINING_MOVEMOUSE_DIR;
					}
					break;
				case MOVEITEM_TRAINING_MOVEMOUSE_DIR:
					runTrouble_moveItem_moveMouse();
					break;
				}
			}
			runTrouble_moveItem_moveArrow();
			
			if(!isShowAir && !isShowCar && !isShowDuck && !isShowShip) {
				isTroubleMoveItem = false;
				isRefreshColor = true;
			}
		}
	}

	private void runTrouble_moveItem_moveArrow() {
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
			if(Math.abs(moveItem_mouseX-moveItem_mouseStopXY[0]) > 100) {
				initMoveItem_mouseXY();
				moveItemState = MOVEITEM_TRAINING_MOVEMOUSE;
			}
			break;
		case 1:
			moveItem_mouseY -= 10;
			if(Math.abs(moveItem_mouseY-moveItem_mouseStopXY[1]) > 100) {
				initMoveItem_mouseXY();
				moveItemState = MOVEITEM_TRAINING_MOVEMOUSE;
			}
			break;
		case 2:
			moveItem_mouseX += 10;
			if(Math.abs(moveItem_mouseX-moveItem_mouseStopXY[0]) > 100) {
				initMoveItem_mouseXY();
				moveItemState = MOVEITEM_TRAINING_MOVEMOUSE;
			}
			break;
		case 3:
			moveItem_mouseY += 10;
			if(Math.abs(moveItem_mouseY-moveItem_mouseStopXY[1]) > 100) {
				initMoveItem_mouseXY();
				moveItemState = MOVEITEM_TRAINING_MOVEMOUSE;
			}
			break;
		}
	}
	
	
	//计算游戏胜利结果
	private void calcGameWin(){
		MyEffect.removeAllEffect();
		isALlOver = false;
		timeLeft = 1.0f-useTimer/missionTime;//剩余的时间
		isStarOver =false;
		if(useTimer<missionTime/2){
			getStar=3;
		}else if(useTimer<missionTime*0.75f){
			getStar=2;
		}else {
			getStar=1;
		}
		//已通关过的关卡只获得五分之一的金钱和经验
		if(GameData.missionNum[STSelectMod.selectModIndex] -1 > STSelectMod.selectMissionIndex){
			getMoney = (int)((maxCombo*2+20)*(STSelectMod.selectMissionIndex/4+1)*getMoneySkill())/5; 
			GameData.myMoney +=getMoney;
			GameData.getExp+=(maxCombo+60)*getExpSkill() / 5.0f;//获得经验
		}else{
			getMoney = (int)((maxCombo*2+20)*(STSelectMod.selectMissionIndex/4+1)*getMoneySkill()); 
			GameData.myMoney +=getMoney;
			GameData.getExp+=(maxCombo+60)*getExpSkill();//获得经验
		}
		if(GameData.missionNum[STSelectMod.selectModIndex] < 40){
			if(STSelectMod.selectMissionIndex+1 > GameData.missionNum[STSelectMod.selectModIndex]-1){
				GameData.missionNum[STSelectMod.selectModIndex]++;
			}
		}else {
			switch (STSelectMod.selectModIndex) {
			case 0:
				GameData.bgNum[1]=1;
				break;
			case 1:
				GameData.bgNum[2]=1;
				break;
			case 2:
				GameData.bgNum[3]=1;
				break;
			case 3:
				GameData.bgNum[4]=1;
				break;
			}
			GameData.saveData();
		}
	}
	
	//获取经验技能
	private float getExpSkill(){
		return GameData.skill_barbell!=0?(1.0f+GameData.skill_barbell*4/100.0f):1.0f;
	}
	//获取猫币技能
	private float getMoneySkill(){
		return GameData.skill_wallet!=0?(1.0f+GameData.skill_wallet*2/100.0f):1.0f;
	}
	private void runTime() {
		if(!isPause){//如果没有暂停
		useTimer = (System.currentTimeMillis()-startTimer)/100;
			if(useTimer>missionTime){
				isLoose = true;
				state = STATE_GAMELOSS;
				calcGameLoss();
				music_pause();
				sound_play(R.raw.sound_shibai);
			}			
			isTimeOverMusic=false;
			if(useTimer>missionTime-100){
				showUseTimer = 0;
				showUseGameTime++;
				if(showUseGameTime>60){//0~60之间浮动
					showUseGameTime = 0;
					releseOtherShow();
					MyEffect.addEffect( MyEffect.TYPE_SHOWUSE, 277, 773);
				}
			}
		}
	}
//计算游戏输掉结果
	private void calcGameLoss() {
		MyEffect.removeAllEffect();
		button_returnMenu.setButtonXY(147, 536);
		button_retry.setButtonXY(333, 536);
		System.out.println("getMoneySkill():"+getMoneySkill());
		getMoney = (int)((maxCombo*2*(STSelectMod.selectMissionIndex/4+1)+20)*getMoneySkill())/10; 
		System.out.println("getExpSkill():"+getExpSkill());
		GameData.getExp+=(maxCombo+60)*getExpSkill()/2.0f/10.0f;//获得经验
		GameData.myMoney+=getMoney;
	}
	private void runCombo() {
		//当前是否正在出现连击
		if(comboNum>1&&isCombo){
			if(comboY<comboW){
				comboY+=scaleSzieX(5.0f);
			}else{
				comboY = comboW;
				isCombo = false;
			}
		}
		if(!isPause){
		if(comboNum>0){
			comboUseTimer = ((System.currentTimeMillis()-comboStartTimer))/100;
			if(comboUseTimer>COMBO_TIME){
				lossCombo();
			}
		}
		}else{
			startTimer=startTimer+System.currentTimeMillis()-pauseTimer;
		}
		switch (comboState) {
		case COMBOSTATE_SHOW:
			comboScale += 0.25;
			if(comboScale>1.2){
				comboState = COMBOSTATE_DIE;
				comboScale = 1;
			}
			break;
		case COMBOSTATE_DIE:
			comboBigComboY +=scaleSzieX(5);
			comboAlpha-=0.1f;
			if(comboAlpha<0){
				comboAlpha = 0.0f;
				isShowCombo0=false;
				isShowCombo1=false;
				isShowCombo2=false;
			}
			break;
		} 
	}
	public static void lossCombo() {
		comboNum =0;
		isCombo=false;
		comboY=0;
	}
	private void runPause() {
		if(gameFrame%4==0){
			maoFrame++;
			maoFrame%=maoImg.length;
		}
	}
	
	private void nextMission() {
		System.out.println("STSelectMod.selectMissionIndex:"+STSelectMod.selectMissionIndex);
		if(STSelectMod.selectMissionIndex<39){
			STSelectMod.selectMissionIndex++;
			initGame();
		}else{
			setGameState(STSelectMod.class);
		}
	}
	
	private void runSelectCardEffect() {
		if(gameFrame%2==0){
			selectCardEffectFrame ++;
			selectCardEffectFrame %=selectCardEffectImg.length;
		}
	}
	private void runCard() {
		if(gameFrame%6==0){
			for(int i=0;i<picCount;i++){
				cardFrame[i] ++;
				cardFrame[i] %=icons[i].length;
			}
		}
	}
	private void initGame() {
		wujinMissionIndex=0;
		isAddShowUse = true;
		initTraining();
		showUseTimer=0;
		releseOtherShow();
		music_resume();
		isPause = false;
		comboNum = 0;
		maxCombo = 0;
		Effect.removeAllEffect();
		initMissionTime();
		initReadyGo();
		initFlashCard();
		initZhadan();
		initGamewin();
		showTime=100;
		comboUseTimer = 40;
		showCardIndex=0;
		showCardAlpha=0;
		isEnterMission();
		System.out.println("missIndex:"+STSelectMod.selectMissionIndex);
		readyFrame=0;
		initTrouble();
		for (int i = 0; i < missCardFrame.length; i++) {
			missCardFrame[i]=0;
		}
		iconWidth = 60;
		iconHeight = 54;
		width = iconWidth;
		height = iconHeight;
		iconPx = iconWidth/2;
		iconPy = iconHeight/2;
		row = 8;
		col = 10;
		cardX = 0;
		cardY = 60;
		if(isWujin()){//如果是无尽模式
			STSelectMod.selectMissionIndex = nextInt(30);
			wujinSelect = nextInt(2);
			missionTime = MISSION_TIME;
			if(wujinSelect==0){
				initMigonMod();
			}else {
				initMofangMod();
			}
		}else {
			if(STSelectMod.selectMissionIndex<30){
				initMigonMod();
			}else {
				initMofangMod();
			}			
		}
		initShowMission();
		System.out.println("inti 结束???");
	}
	private void isEnterMission() {
		if(STSelectMod.selectModIndex==4){
			state = STATE_SHOWMISSION_STOP;
			isMissCardComplete = true;
			missionCardIndex =3;
		}else {
			if(GameData.missionPass[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex]==0){//没有通关的话，会有动画出现，通关的话，没有动画，直接开始
				isShowMissionNextMove = false;
				state = STATE_SHOWMISSION_MOVE;
				missionBoxW = -600;
				isMissCardComplete = false;
				missionCardIndex =0;
			}else {
				state = STATE_SHOWMISSION_STOP;
				isMissCardComplete = true;
				missionCardIndex =3;
			}
		}
	}
	private void initTraining() {//初始化新教程
		isTraining = false;
		training_falshCardState=0;
		isFirstFlash = true;
	}
	private boolean isWujin() {
		return STSelectMod.selectModIndex==4;
	}
	private void initShowMission() {
		showCardMoveY = new float[map.length][map[0].length];
		showCardGravity = new float[map.length][map[0].length];
		showCardscaleF = new float[map.length][map[0].length];
		isShowCardscaleF=new boolean[map.length][map[0].length];
		showCardChangeIndex = new int[map.length*map[0].length];
		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[i].length; j++) {
				showCardMoveY[i][j] = -50;
				showCardGravity[i][j] = 10;
				showCardscaleF[i][j]=0;
				isShowCardscaleF[i][j]=false;
			}
		}
		for (int i = 0; i < showCardChangeIndex.length; i++) {
			showCardChangeIndex[i]=i;
		}
		//随机打乱卡片出现的顺序
		int temp[] = new int[showCardChangeIndex.length];
		for (int i = 0; i < temp.length; i++) {
			int mI = nextInt(temp.length-i);
			temp[i]=showCardChangeIndex[mI];
			showCardChangeIndex[mI]= showCardChangeIndex[temp.length-1-i];
		}
		showCardChangeIndex = null;
		showCardChangeIndex=temp;
		showCardMod1Index = 0;
		showCardMod1WaitTimer = 0;
	}
	private void initMofangMod() {
		picCount = (STSelectMod.selectMissionIndex+1)/2+10;
		if(picCount>30){
			picCount=30;
		}
		randomIcons();
		loadIcons();
		setRandomMission();
	}
	private void randomIcons() {
		int itemCardNum =0;//添加了多少道具卡了。
		int itemGoldNum =0;//添加了多少金币卡
		int tempNum = 0;//总共有多少组卡片
		int temp=0;
		row+=2;
		col+=2;
		map = new int[row][col];
		tishiMap = new int[row][col];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				map[i][j] = -1;
			}
		}
		for(int i=1;i<row-1;i++){
			for(int j=1;j<col-1;j+=2){
				tempNum++;
				if(itemCardNum<ITEM_CARD_NUM){ System.out.println("添加问号卡");itemCardNum++;map[i][j+1]=map[i][j]=0;temp++;}
				else if(itemGoldNum<ITEM_GOLD_NUM){System.out.println("添加金币卡");itemGoldNum++;map[i][j+1]=map[i][j]=1;
				temp++;}
				else{map[i][j+1]=map[i][j]=temp++;if(temp>=picCount)temp=2;}
			}
		}
		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[i].length; j++) {
				System.out.print(map[i][j]+" | ");
			}
		System.out.println();
		}
		System.out.println("****************************************");
		int tmpX, tmpY, tmpV;
		for (int y = 1; y < col-1; y++) {
			for (int x = 1; x < row-1; x++) {
				tmpV = map[x][y];
				tmpX = nextInt(row-2)+1;
				tmpY = nextInt(col-2)+1;
				map[x][y] = map[tmpX][tmpY];
				map[tmpX][tmpY] = tmpV;
			}
		}
	}
	private void initGamewin() {
		startIndex=0;
		showCombo=0;
		showMoney=0;
		gameWinState=GAMEWIN_STATE_ADDSTAR;
	}
	private void initZhadan() {
		giftOpenFrame=0;
		isEnterGift=false;
	}
	private void initFlashCard() {
		flashCardRow=-1;
		flashCardCol=-1;
	}
	private void initReadyGo() {
		readyGoState=READYGO_STATE_READYDOWN;
		readyGoY=50;
		readyGoScale=0.0f;
		readyGoFrame=0;
	}
	private void initMissionTime(){
		missionTime=600+otherTime();
		startTimer = System.currentTimeMillis();
		//获得有游戏开始到现在一共多长时间
		useTimer = (System.currentTimeMillis()-startTimer)/100;
	}
	private int otherTime() {			
		return GameData.skill_timeLevel==0?0:(GameData.skill_timeLevel*6);
	}
	private void initMigonMod() {
		int iconNum=0;
		int selectIconIndex;
		if(!isWujin()){
			selectIconIndex = STSelectMod.selectModIndex;
		}else {
			selectIconIndex = nextInt(4);
		}
		switch (selectIconIndex) {
		case 0:
			iconData = Data.iconMap_bg0[STSelectMod.selectMissionIndex];
			break;
		case 1:
			iconData = Data.iconMap_bg1[STSelectMod.selectMissionIndex];
			break;
		case 2:
			iconData = Data.iconMap_bg2[STSelectMod.selectMissionIndex];
			break;
		case 3:
			iconData = Data.iconMap_bg3[STSelectMod.selectMissionIndex];
			break;
		}
		for (int i = 0; i < iconData.length; i++) {
			for (int j = 0; j < iconData[i].length; j++) {
				if(iconData[i][j] == 1){
					iconNum++;
				}
			}
		}
		System.out.println("本关有："+iconNum+"张卡片.");//有多少张卡片
		picCount = STSelectMod.selectMissionIndex+5;
		if(picCount>30){
			picCount=30;
		}
		System.out.println("除去2对问号外选择:"+picCount+"种。");
		randomMigongIcons();
		loadIcons();
		setRandomMission();
	}
	private void setRandomMission() {//选择图片当做要消除的任务。
		missCardMap[0] = map[nextInt(map.length)][nextInt(map[0].length)];//选择三张，不能选择空位或者相同的图片
		while (missCardMap[0]==-1) {
			missCardMap[0] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		missionCard[0] = icons[missCardMap[0]];
		
		missCardMap[1] = map[nextInt(map.length)][nextInt(map[0].length)];
		while (missCardMap[1]==missCardMap[0]||missCardMap[1]==-1) {
			missCardMap[1] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		missionCard[1] = icons[missCardMap[1]];
		
		missCardMap[2] = map[nextInt(map.length)][nextInt(map[0].length)];
		while (missCardMap[2]==missCardMap[0]||missCardMap[2]==missCardMap[1]||missCardMap[2]==-1) {
			missCardMap[2] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		missionCard[2] = icons[missCardMap[2]];
		
	}
	/**
	 * 加载图片资源
	 */
	private void loadIcons() {
		
		cardFrame = new int[picCount];
		icons = new int[picCount][];
		int data[][]=selectCardType();
		for (int i = 0; i < picCount; i++) {
			int state0Frame = nextInt(8)+2;
			int state1Frame = nextInt(8)+2;
			icons[i] = new int[state0Frame+state1Frame];
			for (int j = 0; j < state0Frame; j++) {
				icons[i][j] = data[i][0];
			}
			for (int j = state0Frame; j < state0Frame+state1Frame; j++) {
				icons[i][j] = data[i][1];
			}
		}
		
	}
	private int[][] selectCardType() {
		int data[][]=null;
		int selectTypeIndex;
		if(!isWujin()){
			selectTypeIndex = STSelectMod.selectModIndex;
		}else {
			selectTypeIndex = nextInt(4);
		}
		switch (selectTypeIndex) {
		case 0:
			data=cardDongwuImg;
			break;
		case 1:
			data=cardGuosuImg;
			break;
		case 2:
			data=cardTianyuanAll;
			break;
		case 3:
			data=cardShenhaiImg;
			break;
		}
		return data;
	}
	private void randomMigongIcons() {
		int itemCardNum =0;//添加了多少道具卡了。
		int itemGoldNum =0;//添加了多少金币卡
		int tempNum = 0;
		//总共有多少组卡片
		int temp=0;
		row+=2;
		col+=2;
		map = new int[row][col];
		tishiMap = new int[row][col];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				map[i][j] = -1;
			}
		}
		int mapTemp[][] = getArr_j_i(iconData);//行列转置
		for(int i=1;i<row-1;i++){
			for(int j=1;j<col-1;j++){
				if(mapTemp[i][j]==1&&map[i][j]==-1){
					tempNum++;//有多少组卡片
					if(itemCardNum<ITEM_CARD_NUM){ System.out.println("添加问号卡");itemCardNum++;map[i][j]=0;temp++;}
					else if(itemGoldNum<ITEM_GOLD_NUM){System.out.println("添加金币卡");
					itemGoldNum++;
					map[i][j]=1;temp++;}
					else{
						map[i][j]=temp++;
						if(temp>=picCount)
						temp=2;}
					//随机找一个空位放入配对的卡片
					int tempI = nextInt(9);
					int tempJ = nextInt(12);
					while((tempI==i&&tempJ==j)||mapTemp[tempI][tempJ]==0||map[tempI][tempJ]!=-1){
						tempI = nextInt(9);
						tempJ = nextInt(12);
					}
					System.out.println("temp:"+temp);
					map[tempI][tempJ]=map[i][j];
					}
				}
			}
		System.out.println("一共有:"+tempNum+"组卡片。");
		}
	private int [][] getArr_j_i(int[][] arr){
		int temp[][] = new int[arr[0].length][arr.length];
		for (int i = 0; i < temp.length; i++) {
			for (int j = 0; j < temp[i].length; j++) {
				temp[i][j] = arr[j][i];
			}
		}
		return temp;
	}
	
	
	private void initTrouble() {
		isTroubleMoveItem=false;
		isTroubleLinkline =false;
		isTroubleTouchColor =false;
		isTroubleNumble =false;
		isTroubleMoveCheck =false;
		isTroubleQiqiu =false;
	}
	@Override
	public void draw(GL10 gl) {
		synchronized (this) {
			drawFrame++;
			switch (state) {
			case STATE_PLAY:
				drawPlay();
				break;
			case STATE_SHOWMISSION_MOVE:
				drawShowMission();
				break;
			case STATE_GAMEWIN:
				drawGameWin();
				break;
			case STATE_GAMELOSS:
				drawGameLoss();
				break;
			case STATE_SHOWMISSION_STOP:
				drawShowMission();
				break;
			case STATE_SHOWCARD:
				drawShowCard();
				break;
			case STATE_ZHADAN:
				drawZhadan();
				break;
			case STATE_SHOWLEVELUP:
				drawLevelUp();
				break;	
			case STATE_SHOP:
				drawShop(gl);
				break;						
			case STATE_SKILLUP:
				drawSkillUp(gl);
				break;			
			}
			Effect.draw();
		}
	}
	private void drawSkillUp(GL10 gl) {
		if(isTraining){
			drawGLcolor(0.6f,0.6f, 0.6f, 1.0f);
			stSkill.draw(gl);
			glClearColor();
			drawTraining();
		}else{
			stSkill.draw(gl);
		}
	}

	private void drawShop(GL10 gl) {

		if (isTraining) {
			// 使商店背景不亮
			this.drawGLcolor(0.6f, 0.6f, 0.6f, 1.0f);
			stShop.draw(gl);
			// 恢复颜色
			glClearColor();

			drawTraining();
		} else {
			stShop.draw(gl);
		}

	}

	private void drawPlay() {
		if (!isPause) {
			if (isTraining) {
				// 使PLAY区域背景不亮
				this.drawGLcolor(0.6f, 0.6f, 0.6f, 1.0f);
				drawPlaying();
				// 恢复颜色
				glClearColor();
				drawTraining();
			} else {
				drawPlaying();
			}
		} else {
			if (isTraining) {
				// 使PLAY区域背景不亮
				this.drawGLcolor(0.6f, 0.6f, 0.6f, 1.0f);
				drawPause();
				// 恢复颜色
				glClearColor();
				drawTraining();
			} else {
				drawPause();
			}
		}
	}

	private void drawTraining() {
		switch (trainingState) {
			case 0:
				drawTrainingFlashCard();
				break;
			case 1:
				drawTrainingSkillUp();
				break;
		}
	}

	private void drawTrainingSkillUp() {
		switch (training_skillUpState) {
			case 0:
				// -------------气泡
				drawTextures(ImageName.IMG_JIAOXUE_02, 240, 640, 17);
				drawTextures(ImageName.IMG_LEVELUP_GG01, 260, 854, 0x00000020 | 0x00000001);
				drawUi_roleIcon();
				drawTextures(showUseImg[showUseFrame], 65, 45, 0x00000003);
				drawTextures(ImageName.IMG_JIAOXUE_SHOU, 50, 28, 0x00000010 | 0x00000004);
				break;
			case 1:
				// -------------气泡
				drawTextures(ImageName.IMG_JIAOXUE_01, 240, 640, 17);
				break;
		}
	}

	private void drawTrainingFlashCard() {

		switch (training_falshCardState) {
			case 0:
				drawTraining_flashTishi();
				drawTextures(showUseImg[showUseFrame], flashCardRow * width
						+ cardX - iconWidth + iconPx,
						(flashCardCol) * height + iconHeight + cardY + iconPy, 3);
				drawTextures(ImageName.IMG_JIAOXUE_SHOU, flashCardRow * width
						+ cardX - iconWidth + iconPx - 15,
						(flashCardCol) * height + iconHeight + cardY + iconPy - 17, 0x00000010 | 0x00000004);
				break;
			case 1:
				drawTraining_flashTishi();
				drawTextures(showUseImg[showUseFrame], otherFlashRow * width
						+ cardX - iconWidth + iconPx,
						(otherFlashCol) * height + iconHeight + cardY + iconPy, 3);
				drawTextures(ImageName.IMG_JIAOXUE_SHOU, otherFlashRow * width
						+ cardX - iconWidth + iconPx - 15,
						(otherFlashCol) * height + iconHeight + cardY + iconPy - 17, 0x00000010 | 0x00000004);
				break;
			case 2:
				// -------------气泡
				drawTextures(ImageName.IMG_JIAOXUE_03, 240, 640, 17);
				// -------------桃心
				drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
				break;
			case 3:
				// -------------气泡
				drawTextures(ImageName.IMG_JIAOXUE_04, 240, 640, 17);
				// -------------桃心
				drawTextures(ImageName.IMG_LEVELUP_GG01, 260, 854, 0x00000020 | 0x00000001);

				drawTextures(getMyTextures(ImageName.IMG_暂停), 430, 807, 0x00000003);
				drawTextures(showUseImg[showUseFrame], 430, 807, 0x00000003);
				drawTextures(ImageName.IMG_JIAOXUE_SHOU, 415, 790, 0x00000010 | 0x00000004);
				break;
			case 4: {
				// -------------桃心
				drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
				// -------------旋转动画
				MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_旋转光晕);
				// 旋转
				drawTextures(myTexturesRegion, 240, 645, myTexturesRegion.getWidth_H(),
						myTexturesRegion.getHeight_H(), this.flashAngle, 3);
				this.flashAngle++;
				this.flashAngle = this.flashAngle % 360;
				// -------------购物车按钮
				drawTextures(getMyTextures(ImageName.IMG_购物车图标), 240, 645, 0x00000003);
				drawTextures(showUseImg[showUseFrame], 240, 645, 0x00000003);
				drawTextures(ImageName.IMG_JIAOXUE_SHOU, 225, 628, 0x00000010 | 0x00000004);
				// -------------人物提示
				drawTextures(ImageName.IMG_JIAOXUE_05, 240, 810, 17);
			}
			break;
			case 5: {
				// -------------桃心
				drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
				// -------------旋转动画
				MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_旋转光晕BIG);
				// 旋转
				drawTextures(myTexturesRegion, 381, 622, myTexturesRegion.getWidth_H(),
						myTexturesRegion.getHeight_H(), this.flashAngle, 3);
				this.flashAngle++;
				this.flashAngle = this.flashAngle % 360;
				// -------------道具兑换按钮
				drawTextures(ImageName.IMG_SHOP道具兑换, 381, 622, 0x00000003);
				drawTextures(showUseImg[showUseFrame], 381, 622, 0x00000003);
				drawTextures(ImageName.IMG_JIAOXUE_SHOU, 366, 622 - 17, 0x00000010 | 0x00000004);
				// -------------人物提示
				drawTextures(ImageName.IMG_JIAOXUE_06, 240, 645, 17);
			}
			break;
			case 6:
				// -------------桃心
				drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
				// -------------人物提示
				drawTextures(ImageName.IMG_JIAOXUE_07, 240, 645, 17);
				break;
			case 7:
				// -------------桃心
				drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
				// -------------人物提示
				drawTextures(ImageName.IMG_JIAOXUE_08, 240, 645, 17);
				break;
		}
	}

	private void drawTraining_flashTishi() {
		// 画提示背景
		// -------------气泡
		drawTextures(ImageName.IMG_JIAOXUE_09, 240, 640, 17);
		// 提示光晕
		if (tishiFrame != -1) {
			drawTextures(tishiImg[tishiFrame], flashCardRow * width + cardX - iconWidth + iconPx,
					(flashCardCol) * height + iconHeight + cardY + iconPy, 3);

		}
		// 第一个
		if (flashCardRow != -1 && flashCardCol != -1) {
			// 第一张 需要闪的什么卡片
			int cardType;
			// 第一张闪卡的帧缓存数据
			int frame;
			cardType = map[flashCardRow][flashCardCol];
			if (cardType != -1) {
				frame = cardFrame[map[flashCardRow][flashCardCol]];
				if (frame != -1) {
					drawTextures(getMyTextures(icons[cardType][frame]), flashCardRow * width
							+ cardX - iconWidth + iconPx, (flashCardCol) * height + iconHeight + cardY + iconPy, 3);
				}
			}
		}
		// 第二个
		int cardType;
		int frame;
		// 第二个光晕
		drawTextures(tishiImg[tishiFrame], otherFlashRow * width + cardX - iconWidth + iconPx,
				(otherFlashCol) * height + iconHeight + cardY + iconPy, 3);
		// 需要闪的下一张卡片
		cardType = map[otherFlashRow][otherFlashCol];
		if (cardType != -1) {
			// 下一张需要闪的帧缓存数据
			frame = cardFrame[map[otherFlashRow][otherFlashCol]];
			drawTextures(getMyTextures(icons[cardType][frame]), otherFlashRow * width
					+ cardX - iconWidth + iconPx, (otherFlashCol) * height + iconHeight + cardY + iconPy, 3);
			// -------------桃心
			drawTextures(ImageName.IMG_LEVELUP_GG01, 360, 854, 0x00000020 | 0x00000001);
		}
	}

	private void drawLevelUp() {
		// 背景
		drawTextures(getMyTextures(this.bgImg[bgFrame]), 0, 0, 0x00000014);
		MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_大旋转光晕);
		int ox = (int) myTexturesRegion.getWidth_H();
		int oy = (int) myTexturesRegion.getHeight_H();

		drawTextures(myTexturesRegion, 240, 160, ox, oy, this.bigFlashAngle, 3);
		this.bigFlashAngle++;
		this.bigFlashAngle = this.bigFlashAngle % 360;

		// 升级
		drawTextures(ImageName.IMG_LEVELUP_标题, 240, 109, 17);
		// 第几级
		drawTextures(ImageName.IMG_LEVELUP_LV, 146, 223, 0x00000010 | 0x00000004);
		// 画等级
		draw_numToTextures(levelUpNumImg, getPlayerLevel(), 247, 223);

		// 奖励框
		if (!isShowGetGift) {
			drawTextures(ImageName.IMG_恭喜获得框, 240, 415, 0.7f, 3);
			// 画随机道具
			drawGetRanGift(240, 415);
			// 获得金币_通用游戏中金币获得效果
			drawTextures(ImageName.IMG_获得金币_通用游戏中金币获得效果, 146, 575, 0x00000010 | 0x00000004);
			// 画升级获得的金币 数字
			draw_numToTextures(num_goldNum, 200, 231, 590);
		} else {
			// ---------------------恭喜获得奖励
			drawTextures(ImageName.IMG_LEVELUP_奖励框, 240, 298, 17);
			drawLevelUp_getSkill();
			// 获得金币_通用游戏中金币获得效果
			drawTextures(ImageName.IMG_获得金币_通用游戏中金币获得效果, 146, 555, 0x00000010 | 0x00000004);
			// 画升级获得的金币 数字
			draw_numToTextures(num_goldNum, 200, 231, 570);
		}

		button_returnMenu.drawButton();
		// 人物ICON
		drawRoleIcon();
	}

	private void drawGetRanGift(float drwaX, float drawY) {
		switch (this.getRanGiftIndex) {
			case 0:
				drawTextures(ImageName.IMG_GIFT_冰淇淋, drwaX, drawY, 0x00000003);
				break;
			case 1:
				drawTextures(ImageName.IMG_GIFT_饼干, drwaX, drawY, 0x00000003);
				break;
			case 2:
				drawTextures(ImageName.IMG_GIFT_船, drwaX, drawY, 0x00000003);
				break;
			case 3:
				drawTextures(ImageName.IMG_GIFT_蛋糕, drwaX, drawY, 0x00000003);
				break;
			case 4:
				drawTextures(ImageName.IMG_GIFT_飞机, drwaX, drawY, 0x00000003);
				break;
			case 5:
				drawTextures(ImageName.IMG_GIFT_鼓, drwaX, drawY, 0x00000003);
				break;
			case 6:
				drawTextures(ImageName.IMG_GIFT_乒乓球, drwaX, drawY, 0x00000003);
				break;
			case 7:
				drawTextures(ImageName.IMG_GIFT_汽车, drwaX, drawY, 0x00000003);
				break;
			case 8:
				drawTextures(ImageName.IMG_GIFT_球, drwaX, drawY, 0x00000003);
				break;
			case 9:
				drawTextures(ImageName.IMG_GIFT_鞋子, drwaX, drawY, 0x00000003);
				break;
			case 10:
				drawTextures(ImageName.IMG_GIFT_熊, drwaX, drawY, 0x00000003);
				break;
			case 11:
				drawTextures(ImageName.IMG_GIFT_鸭子, drwaX, drawY, 0x00000003);
				break;
			case 12:
				drawTextures(ImageName.IMG_GIFT_PASS卡, drwaX, drawY, 0x00000003);
				break;
		}
	}

	private void drawRoleIcon() {
		switch (GameData.selectRole) {
			case 0:
				// 阿凯
				drawTextures(ggIconImg[roleIconFrame], 395, 854, 0x00000020 | 0x00000001);
				break;
			case 1:
				// 小美
				drawTextures(mmIconImg[roleIconFrame], 395, 854, 0x00000020 | 0x00000001);
				break;
		}
		if (gameFrame % 7 == 0) {
			roleIconFrame++;
			roleIconFrame = roleIconFrame % 2;
		}
	}

	// 画升级获得的技能
	private void drawLevelUp_getSkill() {
		switch (showLevelup_getSkill) {
			case 0:
				// 时间
				drawTextures(ImageName.IMG_LEVELUP_时间, 240, 410,
						0x00000003);
				// 文字时间
				drawTextures(ImageName.IMG_文字时间, 240, 522,
						0x00000003);
				break;
			case 1:
				// 钱包
				drawTextures(ImageName.IMG_LEVELUP_钱包, 240, 410,
						0x00000003);
				// 文字钱包
				drawTextures(ImageName.IMG_文字钱包, 240, 522,
						0x00000003);
				break;
			case 2:
				// 杠铃
				drawTextures(ImageName.IMG_LEVELUP_杠铃, 240, 410,
						0x00000003);
				// 文字杠铃
				drawTextures(ImageName.IMG_文字杠铃, 240, 522,
						0x00000003);
				break;
			case 3:
				// 幸运符
				drawTextures(ImageName.IMG_LEVELUP_幸运符, 240, 410,
						0x00000003);
				// 文字幸运符
				drawTextures(ImageName.IMG_文字幸运符, 240, 522,
						0x00000003);
				break;
			case 4:
				// 储蓄罐
				drawTextures(ImageName.IMG_LEVELUP_储蓄罐, 240, 410,
						0x00000003);
				// 文字储蓄罐
				drawTextures(ImageName.IMG_文字储蓄罐, 240, 522,
						0x00000003);
				break;
			case 5:
				// VIP
				drawTextures(ImageName.IMG_LEVELUP_VIP, 240, 410,
						0x00000003);
				// 文字VIP
				drawTextures(ImageName.IMG_文字VIP, 240, 522,
						0x00000003);
				break;
		}
	}

	private void drawZhadan() {
		// 背景
		drawTextures(this.giftBgImg[giftBgFrame], 0, 0,
				0x00000014);
		// ----------------标题GIFT
		drawTextures(ImageName.IMG_GIFT_标题, 240, 42,
				17);

		// ----------------盒子的框
		// 第一个
		drawTextures(ImageName.IMG_礼盒框, 43, 159,
				0x00000014);
		// 第二个
		drawTextures(ImageName.IMG_礼盒框, 264, 159,
				0x00000014);
		// 第三个
		drawTextures(ImageName.IMG_礼盒框, 43, 439,
				0x00000014);
		// 第四个
		drawTextures(ImageName.IMG_礼盒框, 264, 439,
				0x00000014);
		// ------------------画盒子
		switch (giftState) {
			case GIFTSTATE_STOP:
				// 第一个
				drawTextures(ImageName.IMG_橙色礼盒010001, 43 + 18, 159,
						0x00000014);
				// 第二个
				drawTextures(ImageName.IMG_红色礼盒010001, 264 + 18, 159,
						0x00000014);
				// 第三个
				drawTextures(ImageName.IMG_蓝色礼盒010001, 43 + 18, 439,
						0x00000014);
				// 第四个
				drawTextures(ImageName.IMG_绿色礼盒010001, 264 + 18, 439,
						0x00000014);
				break;
			case GIFTSTATE_OPENING:
				// 被点击的盒子开盒动画
				drawTextures(this.giftOpenImg[this.giftOpenIndex][this.giftOpenFrame],
						this.giftOpenXY[this.giftOpenIndex][0],
						this.giftOpenXY[this.giftOpenIndex][1], 0x00000014);
				// 没打开的盒子
				drawOtherBox();
				break;
			case GIFTSTATE_OPEN:
				// 被点击的背景盒子
				drawTextures(this.giftOpenImg[this.giftOpenIndex][this.giftOpenFrame],
						this.giftOpenXY[this.giftOpenIndex][0],
						this.giftOpenXY[this.giftOpenIndex][1], 0x00000014);
				// 没打开的盒子
				drawOtherBox();
				drawGetGift();
				break;
		}
	}

	private void drawGetGift() {
		// 框
		int drwaX = 240;
		int drawY = 410;
		// 光晕
		MyTexturesRegion glowRegion = getMyTextures(ImageName.IMG_GIFT旋转光晕);
		float w_h = glowRegion.getWidth_H();
		float h_h = glowRegion.getHeight_H();
		drawTextures(ImageName.IMG_GIFT旋转光晕, drwaX, 255, w_h, h_h, this.giftFlashAngle, 3);
		this.giftFlashAngle++;
		this.giftFlashAngle %= 360;
		// 框
		drawTextures(ImageName.IMG_恭喜获得框, drwaX, drawY, 3);
		// ----------绘制 道具
		switch (this.getGiftIndex) {
			case 0:
				drawTextures(ImageName.IMG_GIFT_冰淇淋, drwaX, drawY, 0x00000003);
				break;
			case 1:
				drawTextures(ImageName.IMG_GIFT_饼干, drwaX, drawY, 0x00000003);
				break;
			case 2:
				drawTextures(ImageName.IMG_GIFT_船, drwaX, drawY, 0x00000003);
				break;
			case 3:
				drawTextures(ImageName.IMG_GIFT_蛋糕, drwaX, drawY, 0x00000003);
				break;
			case 4:
				drawTextures(ImageName.IMG_GIFT_飞机, drwaX, drawY, 0x00000003);
				break;
			case 5:
				drawTextures(ImageName.IMG_GIFT_鼓, drwaX, drawY, 0x00000003);
				break;
			case 6:
				drawTextures(ImageName.IMG_GIFT_乒乓球, drwaX, drawY, 0x00000003);
				break;
			case 7:
				drawTextures(ImageName.IMG_GIFT_汽车, drwaX, drawY, 0x00000003);
				break;
			case 8:
				drawTextures(ImageName.IMG_GIFT_球, drwaX, drawY, 0x00000003);
				break;
			case 9:
				drawTextures(ImageName.IMG_GIFT_鞋子, drwaX, drawY, 0x00000003);
				break;
			case 10:
				drawTextures(ImageName.IMG_GIFT_熊, drwaX, drawY, 0x00000003);
				break;
			case 11:
				drawTextures(ImageName.IMG_GIFT_鸭子, drwaX, drawY, 0x00000003);
				break;
			case 12:
				drawTextures(ImageName.IMG_GIFT_PASS卡, drwaX, drawY, 0x00000003);
				break;
		}
	}

	private void drawOtherBox() {
		switch (this.giftOpenIndex) {
			case 0:
				// 第二个
				drawTextures(ImageName.IMG_红色礼盒010001, 264 + 18, 159,
						0x00000014);
				// 第三个
				drawTextures(ImageName.IMG_蓝色礼盒010001, 43 + 18, 439,
						0x00000014);
				// 第四个
				drawTextures(ImageName.IMG_绿色礼盒010001, 264 + 18, 439,
						0x00000014);
				break;
			case 1:
				// 第一个
				drawTextures(ImageName.IMG_橙色礼盒010001, 43 + 18, 159,
						0x00000014);
				// 第三个
				drawTextures(ImageName.IMG_蓝色礼盒010001, 43 + 18, 439,
						0x00000014);
				// 第四个
				drawTextures(ImageName.IMG_绿色礼盒010001, 264 + 18, 439,
						0x00000014);
				break;
			case 2:
				// 第一个
				drawTextures(ImageName.IMG_橙色礼盒010001, 43 + 18, 159,
						0x00000014);
				// 第二个
				drawTextures(ImageName.IMG_红色礼盒010001, 264 + 18, 159,
						0x00000014);

				// 第四个
				drawTextures(ImageName.IMG_绿色礼盒010001, 264 + 18, 439,
						0x00000014);
				break;
			case 3:
				// 第一个
				drawTextures(ImageName.IMG_橙色礼盒010001, 43 + 18, 159,
						0x00000014);
				// 第二个
				drawTextures(ImageName.IMG_红色礼盒010001, 264 + 18, 159,
						0x00000014);
				// 第三个
				drawTextures(ImageName.IMG_蓝色礼盒010001, 43 + 18, 439,
						0x00000014);
				break;
		}
	}

	private void runZhadan() {
		runZhadanBg();
	}

	private void runZhadanBg() {
		if (gameFrame % 8 == 0) {
			this.giftBgFrame++;
			this.giftBgFrame = this.giftBgFrame % 2;
		}
		switch (giftState) {
			case GIFTSTATE_STOP:
				break;
			case GIFTSTATE_OPENING:
				if (gameFrame % 3 == 0) {
					this.giftOpenFrame++;
					if (this.giftOpenFrame > giftOpenImg[giftOpenIndex].length - 1) {
						this.giftOpenFrame = giftOpenImg[giftOpenIndex].length - 1;
						giftState = GIFTSTATE_OPEN;
						// 随机获得道具
						// 总共13中道具
						this.getGiftIndex = nextInt(13);
						/* 保存数据 */
						// 获得道具 更改道具数量
						addGift(this.getGiftIndex);
						// 打开过的盒子
						GameData.giftOpen[STSelectMod.selectModIndex][STSelectMod.selectMissionIndex] = 1;
						GameData.saveData();

						sound_play(R.raw.sound_huodewanju);
					}
				}
				break;
			case GIFTSTATE_OPEN:
				break;
		}

	}

	// 道具添加一个 数量
	private void addGift(int getGiftIndex) {
		switch (getGiftIndex) {
			case 0:
				GameData.giftNum_ice++;
				break;
			case 1:
				GameData.giftNum_biscuit++;
				break;
			case 2:
				GameData.giftNum_ship++;
				break;
			case 3:
				GameData.giftnum_cake++;
				break;
			case 4:
				GameData.giftNum_air++;
				break;
			case 5:
				GameData.giftNum_drum++;
				break;
			case 6:
				GameData.giftNum_pp++;
				break;
			case 7:
				GameData.giftNum_car++;
				break;
			case 8:
				GameData.giftNum_ball++;
				break;
			case 9:
				GameData.giftNum_skates++;
				break;
			case 10:
				GameData.giftNum_bear++;
				break;
			case 11:
				GameData.giftNum_duck++;
				break;
			case 12:
				GameData.itemNum_passcardNum++;
				break;
		}
	}

	/**
	 * Positions throughout are layout values halved with integer division, so an odd value such as
	 * 1631 / 2 lands on 815.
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
		drawClipTextures(ImageName.IMG_进度条02, 0, 0, GameData.showExp / getNeedExp() * w, h, 400 / 2, 874 / 2, 20);
		drawTextures(ImageName.IMG_进度条03, 400 / 2, 874 / 2, 20);
		draw_numToTextures(num_gameWinExp, GameData.getExp, 674 / 2, 874 / 2);
		button_returnMenu.drawButton();
		button_retry.drawButton();
		drawBuyAndSkillup();
	}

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

	private void drawShowCard_mod2() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (map[i][j] > -1 && (curX != i || curY != j) && (lastX != i || lastY != j)) {
					drawTextures(getMyTextures(ImageName.IMG_框), i * width + cardX - iconWidth + iconPx, j * height + iconHeight + cardY + iconPy, showCardscaleF[i][j], 3);
					int cardType = map[i][j];
					if (cardType < 0 || cardType > cardFrame.length - 1) {
						return;
					}
					int frame = cardFrame[map[i][j]];
					if (icons == null || icons[cardType] == null) {
						return;
					}
					if (icons == null || icons[cardType] == null) {
						return;
					}
					drawTextures(getMyTextures(icons[cardType][frame]), i * width + cardX - iconWidth + iconPx, j * height + iconHeight + cardY + iconPy, showCardscaleF[i][j], 3);
				}
			}
		}
	}

	private void drawShowCard_mod1() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (map[i][j] > -1 && (curX != i || curY != j) && (lastX != i || lastY != j)) {
					drawTextures(getMyTextures(ImageName.IMG_框), i * width + cardX - iconWidth + iconPx, showCardMoveY[i][j], 3);
					int cardType = map[i][j];
					if (cardType < 0 || cardType > cardFrame.length - 1) {
						return;
					}
					int frame = cardFrame[map[i][j]];
					if (icons == null || icons[cardType] == null) {
						return;
					}
					if (icons == null || icons[cardType] == null) {
						return;
					}
					drawTextures(getMyTextures(icons[cardType][frame]), i * width + cardX - iconWidth + iconPx, showCardMoveY[i][j], 3);
				}
			}
		}
	}

	private void drawShowCard_mod0() {
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (map[i][j] > -1 && (curX != i || curY != j) && (lastX != i || lastY != j)) {
					drawTextures(getMyTextures(ImageName.IMG_框), i * width + cardX - iconWidth + iconPx, j * height + iconHeight + cardY + iconPy, showCardAlpha, 3);
					int cardType = map[i][j];
					if (cardType < 0 || cardType > cardFrame.length - 1) {
						System.out.println("cardType:" + cardType);
						return;
					}
					int frame = cardFrame[map[i][j]];

					if (icons == null) {
						System.out.println("icons:" + icons);
						System.out.println("i:" + i + " | " + ",j:" + j);
						System.out.println("cardType:" + cardType);
						System.out.println("frame:" + frame);
						return;
					}
					if (icons[cardType] == null) {
						System.out.println("cardType:" + cardType);
						System.out.println("frame:" + frame);
						System.out.println("icons[temp0]:" + icons[cardType]);

						System.out.println("i:" + i + " | " + ",j:" + j);
						System.out.println("20130929");
						return;
					}
					if (icons == null || icons[cardType] == null) {
						System.out.println("region:" + icons[cardType][frame]);
						System.out.println("i:" + i + " | " + ",j:" + j);
						System.out.println("cardType:" + cardType);
						System.out.println("frame:" + frame);
						return;
					}
					drawTextures(getMyTextures(icons[cardType][frame]), i * width + cardX - iconWidth + iconPx, j * height + iconHeight + cardY + iconPy, showCardAlpha, 3);
				}
			}
		}
	}

	private void drawShowMission() {
		drawBg();
		drawUI();
		drawTextures(ImageName.IMG_任务框, -169 + missionBoxW, 416 / 2, 17);
		for (int i = 0; i < missionCard.length; i++) {
			drawTextures(ImageName.IMG_框, missionBoxW - 676 / 2 + 90 + 70 * i, 800 / 2, 3);
			if (missionCard == null) {
				return;
			}
			drawTextures(missionCard[i][missCardFrame[i]], missionBoxW - 676 / 2 + 90 + 70 * i, 800 / 2, 3);
		}
		draw_numToTextures(num_goldNum, (STSelectMod.selectModIndex + 1) * 200, missionBoxW - 100, 928 / 2);
	}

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
		bigFlashAngle %= 360;
		drawTextures(ImageName.IMG_GAMEWIN_标题, 480 / 2, 230 / 2, 17);
		for (int i = 0; i < startXY.length; i++) {
			drawTextures(ImageName.IMG_GAMEWIN_STAR, startXY[i][0], startXY[i][1], 3);
		}
		drawGameWin_next();
		if (isStarOver) {
			for (int i = 0; i < startIndex; i++) {
				drawTextures(ImageName.IMG_砸星星07, startXY[i][0], startXY[i][1], 3);
			}
			button_next.drawButton();
			button_retry.drawButton();
			button_returnMenu.drawButton();
		}
		drawBuyAndSkillup();
		drawPopPay();
	}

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

	private void drawBuyAndSkillup() {
		MyTexturesRegion beamRegion = getMyTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束);
		float w_h = beamRegion.getWidth_H();
		float h_h = beamRegion.getHeight_H();
		drawTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束, 46 + 38 / 2, 1576 / 2, w_h, h_h, buyIconAngle, 3);
		buyIconAngle++;
		buyIconAngle %= 360;
		button_buy.drawButton();
		drawTextures(ImageName.IMG_技能UP箭头, 534 / 2, 1560 / 2 + skillUpY, 3);
		button_skill.drawButton();
	}

	private void drawGameWin_next() {
		switch (gameWinState) {
		case GAMEWIN_STATE_ADDSTAR:
			break;
		case GAMEWIN_STATE_SHOWTIME:
			drawGameWin_next_ShowTime();
			break;
		case GAMEWIN_STATE_SHOWCOMBO:
			drawGameWin_next_ShowTime();
			drawGameWin_next_showCombo();
			break;
		case GAMEWIN_STATE_SHOWMONEY:
			drawGameWin_next_ShowTime();
			drawGameWin_next_showCombo();
			drawGameWin_next_showMoney();
			break;
		case GAMEWIN_STATE_LEVELUP:
		case GAMEWIN_STATE_OVER:
			drawGameWin_next_ShowTime();
			drawGameWin_next_showCombo();
			drawGameWin_next_showMoney();
			drawGameWin_next_levelUp();
			break;
		default:
			break;
		}
	}

	private void drawGameWin_next_levelUp() {
		draw_numToTextures(num_gameWinExp, GameData.playerLevel, 316 / 2, 1110 / 2);
		float w = getMyTextures(ImageName.IMG_进度条02).getWidth();
		float h = getMyTextures(ImageName.IMG_进度条02).getHeight();
		drawTextures(ImageName.IMG_进度条01, 400 / 2, 1102 / 2, 20);
		drawClipTextures(ImageName.IMG_进度条02, 0, 0, GameData.showExp / getNeedExp() * w, h, 400 / 2, 1102 / 2, 20);
		drawTextures(ImageName.IMG_进度条03, 400 / 2, 1102 / 2, 20);
		draw_numToTextures(num_gameWinExp, GameData.showExp, 674 / 2, 1108 / 2);
	}

	private float getNeedExp() {
		float exp = 160 * 50;
		int myLevel = GameData.playerLevel;
		if (myLevel < 3) {
			exp = 160;
		} else if (myLevel < 27) {
			exp = 160 * 50 / (40 - 3 * 0.5f * (myLevel - 2));
		}
		return exp;
	}

	private void drawGameWin_next_showMoney() {
		draw_numToTextures(num_gameWinNum, showMoney, 460 / 2, 988 / 2);
	}

	private void drawGameWin_next_showCombo() {
		draw_numToTextures(num_gameWinNum, showCombo, 590 / 2, 858 / 2);
	}

	private void drawGameWin_next_ShowTime() {
		draw_numToTextures(num_gameWinNum, showTime, 590 / 2, 752 / 2);
		drawTextures(ImageName.IMG_GAMEWIN_百分号_数字通用, 720 / 2, 752 / 2, 20);
	}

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
		drawTextures(flashRegion, 480 / 2, 1290 / 2, flashRegion.getWidth_H(), flashRegion.getHeight_H(), flashAngle, 3);
		flashAngle++;
		flashAngle %= 360;
		drawTextures(getMyTextures(ImageName.IMG_购物车图标), 480 / 2, 1290 / 2, 3);
	}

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
		if (readyGoScale != 1) {
			drawReadyGo();
		}
		if (isRefreshColor) {
			isRefreshColor = false;
			glClearColor();
		}
	}

	private void drawTrouble() {
		drawTrouble_showMoveItem();
		drawTrouble_showTouchColor();
		drawTrouble_showLinkLine();
		drawTrouble_showTouchNumble();
		drawTrouble_showMoveCheck();
		drawTrouble_showQiqiu();
	}

	private void drawTrouble_showQiqiu() {
		if (isTroubleQiqiu) {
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
			showTouchNumFlashAngle++;
			showTouchNumFlashAngle %= 360;
			drawTrouble_passCard();
		}
	}

	private void drawTrouble_showTouchNumFlash(int x, int y) {
		MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束);
		drawTextures(ImageName.IMG_TROUBLE_TOUCHNUM_旋转光束, x, y, myTexturesRegion.getWidth_H(), myTexturesRegion.getHeight_H(), showTouchNumFlashAngle, 3);
	}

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

	private void drawTrouble_passCard() {
		// 绘制pass卡
		MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_旋转光束);
		drawTextures(ImageName.IMG_旋转光束, 370, 725, myTexturesRegion.getWidth_H(),
				myTexturesRegion.getHeight_H(), passCardFlashAngle, 3);
		passCardFlashAngle++;
		passCardFlashAngle %= 360;
		drawTextures(ImageName.IMG_PASS卡, 370, 725, 3);
		draw_numToTextures(num_uiItemNumImg, GameData.itemNum_passcardNum,
				375, 692);
	}

	private void drawTrouble_showMoveItem_Training() {
		if (!isMoveItem_showTraining)
			return;
		switch (moveItemState) {
		case MOVEITEM_TRAINING_MOVEMOUSE: // 显示手指
			drawTextures(ImageName.IMG_手指, moveItem_mouseX, moveItem_mouseY, 3);
			break;
		case MOVEITEM_TRAINING_MOUSECLICK: // 点击
			drawTextures(ImageName.IMG_手指, moveItem_mouseX, moveItem_mouseY,
					3);
			drawTextures(mouseClickImg[mouseClickFrame],
					moveItem_mouseX - 30, moveItem_mouseY - 50, 3);
			break;
		case MOVEITEM_TRAINING_MOVEMOUSE_DIR: // 消失
			drawTextures(ImageName.IMG_手指, moveItem_mouseX, moveItem_mouseY, 3);
			break;
		}
	}

	private void drawCombo() {
		if (comboNum > 1) {
			drawTextures(ImageName.IMG_连击, 220, 670 - comboY, 20);
			drawTextures(ImageName.IMG_连击ADD, 295, 670 - comboY, 20);
			draw_numToTextures(num_comboImg, comboNum, 325, 670 - comboY);
		}
		switch (comboState) {
		case COMBOSTATE_SHOW: // 缩放出现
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
		case COMBOSTATE_DIE:// 消失
			if (isShowCombo0) {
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
		case READYGO_STATE_READYDOWN:// READY出现
			drawTextures(ImageName.IMG_READY, 240, readyGoY, 17);
			break;
		case READYGO_STATE_READYPOP:// 弹出动画
			drawTextures(readyPopImg[readyGoFrame], 240, readyGoY, 17);
			break;
		case READYGO_STATE_READYGO:// GO
			drawTextures(ImageName.IMG_GO, 240, readyGoY, readyGoScale, 17);
			break;
		}
	}

	private void runReadyGo() {
		switch (readyGoState) {
		case READYGO_STATE_READYDOWN:
			readyGoY += scaleSzieY(25);
			if (readyGoY > 300) {
				readyGoY = 300;
				readyGoState = READYGO_STATE_READYPOP;
				sound_play(R.raw.readygo);
			}
			break;
		case READYGO_STATE_READYPOP:
			if (gameFrame % 1 == 0) {
				readyGoFrame++;
				if (readyGoFrame > readyPopImg.length - 1) {
					readyGoFrame = readyPopImg.length - 1;
					readyGoState = READYGO_STATE_READYGO;
				}
			}
			break;
		case READYGO_STATE_READYGO:
			readyGoScale += 0.1;
			if (readyGoScale > 1.0f)
				readyGoScale = 1.01f;
			if (readyGoScale == 1.01f) {
				if (++readyGoWaitTimer > 15) {
					readyGoWaitTimer = 0;
					readyGoScale = 1.0f;
					startTimer = System.currentTimeMillis();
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
		if (flashCardRow == -1 && flashCardCol == -1) {
			if (GameData.training_flashCard == 0 && isFirstFlash && !isWujin()) {
				isFirstFlash = false;
				releseOtherShow();
				isTraining = true; // 开启训练指引
				pauseTimer = System.currentTimeMillis();
				trainingState = 0;
				isCheckMap = true;
				// 随机找一个能与闪光卡片连通的位置
				// The flash card is drawn again on each try: one whose partner is blocked would
				// keep this loop from ever ending.
				while (isCheckMap) {
					addFlashCard();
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
		if (comboNum > 14) {
			if (comboNum % 5 == 0) {
				isShowCombo2 = true;
				comboAlpha = 1;
				comboScale = 0;
				comboBigComboY = 0;
				comboState = COMBOSTATE_SHOW;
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
				comboState = COMBOSTATE_SHOW;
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
				comboState = COMBOSTATE_SHOW;
				sound_play(R.raw.sound_geili);
			}
			return;
		}
	}

	private int getFlashCardRate() { // 获取添加闪光卡片的机率
		return GameData.skill_luck;
	}

	private void addFlashCard() {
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
			while (map[flashCardRow][flashCardCol] == -1) {
				flashCardRow = nextInt(row);
				flashCardCol = nextInt(col);
			}
			System.out.println("flashCardRow:" + flashCardRow);
			System.out.println("flashCardCol:" + flashCardCol);
		}
	}

	private void drawLine() {
		if (isLine) {
			if (isDrawLine) {
				addCombo();
				isDrawLine = false;
				int tempLineW = 43;
				float p0x_ = p[0].x * width + iconWidth / 2.f + cardX - iconWidth;
				float p0y_ = p[0].y * height + iconHeight / 2.f + cardY + iconHeight;

				float p1x_ = p[1].x * width + iconWidth / 2.f + cardX - iconWidth;
				float p1y_ = p[1].y * height + iconHeight / 2.f + cardY + iconHeight;

				switch (lineType) {
				case 1: {//0拐点
					if(Math.abs(p0x_- p1x_)<Math.abs(p0y_- p1y_)){
						int tempNum = (int) (Math.abs(p0y_ - p1y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_ > p1y_ ? p0y_ - i * scaleSzieY(tempLineW) : p0y_ + i * scaleSzieY(tempLineW));
							}
						}
					}else{
						
						// p0
						int tempNum = (int) (Math.abs(p0x_ - p1x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_ > p1x_ ? p0x_ - i * scaleSzieX(tempLineW) : p0x_
										+ i * scaleSzieX(tempLineW),p0y_);
							}
						}
					}
					break;
				}
				case 2: {
					float p2x_ = p[2].x * width + iconWidth / 2.f + cardX - iconWidth;
					float p2y_ = p[2].y * height + iconHeight / 2.f + cardY + iconHeight;
					
					if(Math.abs(p0x_- p1x_)<Math.abs(p0y_- p1y_)){
						//p0----
						int tempNum = (int) (Math.abs(p0y_ - p1y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_ > p1y_ ? p0y_ - i * scaleSzieY(tempLineW) : p0y_ + i * scaleSzieY(tempLineW));
							}
						}
					}else{
						//p0---
						int tempNum = (int) (Math.abs(p0x_ - p1x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_ > p1x_ ? p0x_ - i * scaleSzieX(tempLineW) : p0x_
										+ i * scaleSzieX(tempLineW),p0y_);
							}
						}
					}
					if(Math.abs(p1x_- p2x_)<Math.abs(p1y_- p2y_)){
						//p1-----
						int tempNum = (int) (Math.abs(p1y_ - p2y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p2x_, p2y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_ > p2y_ ? p1y_ - i*scaleSzieY(tempLineW) : p1y_ + i*scaleSzieY(tempLineW));
							}
						}
					}else{
						//p1-----
						int tempNum = (int) (Math.abs(p1x_ - p2x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p2x_, p2y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_ > p2x_ ? p1x_ - i * scaleSzieX(tempLineW) : p1x_
										+ i * scaleSzieX(tempLineW),p1y_);
							}
						}
					}
					
					break;
				}
				case 3: {
					float p2x_ = p[2].x * width + iconWidth / 2.f + cardX - iconWidth;
					float p2y_ = p[2].y * height + iconHeight / 2.f + cardY + iconHeight;
					float p3x_ = p[3].x * width + iconWidth / 2.f + cardX - iconWidth;
					float p3y_ = p[3].y * height + iconHeight / 2.f + cardY + iconHeight;

					if(Math.abs(p0x_- p1x_)<Math.abs(p0y_- p1y_)){
						//p0----
						int tempNum = (int) (Math.abs(p0y_ - p1y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_ > p1y_ ? p0y_ - i * scaleSzieY(tempLineW) : p0y_ + i * scaleSzieY(tempLineW));
							}
						}
					}else{
						//p0---
						int tempNum = (int) (Math.abs(p0x_ - p1x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_, p0y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p0x_ > p1x_ ? p0x_ - i * scaleSzieX(tempLineW) : p0x_
										+ i * scaleSzieX(tempLineW),p0y_);
							}
						}
					}
					if(Math.abs(p1x_- p2x_)<Math.abs(p1y_- p2y_)){
						//p1-----
						int tempNum = (int) (Math.abs(p1y_ - p2y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p2x_, p2y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_ > p2y_ ? p1y_ - i*scaleSzieY(tempLineW) : p1y_ + i*scaleSzieY(tempLineW));
							}
						}
					}else{
						//p1-----
						int tempNum = (int) (Math.abs(p1x_ - p2x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_, p1y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p2x_, p2y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p1x_ > p2x_ ? p1x_ - i * scaleSzieX(tempLineW) : p1x_
										+ i * scaleSzieX(tempLineW),p1y_);
							}
						}
					}
					if(Math.abs(p2x_- p3x_)<Math.abs(p2y_- p3y_)){
						//p2------
						int tempNum = (int) (Math.abs(p2y_ - p3y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p2x_, p2y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p3x_, p3y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p2x_, p2y_ > p3y_ ? p2y_ - i*scaleSzieY(tempLineW) : p2y_ + i*scaleSzieY(tempLineW));
							}
						}
					}else{
						//p2-----
						int tempNum = (int) (Math.abs(p2x_ - p3x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p2x_, p2y_);
							MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p3x_, p3y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, p2x_ > p3x_ ? p2x_ - i * scaleSzieX(tempLineW) : p2x_
										+ i * scaleSzieX(tempLineW),p2y_);
							}
						}
					}
					break;
				}
				default:
					break;
				}
			}
		}
	}

	// 绘制上下部的UI
	private void drawUI() {
		// 上
		drawTextures(getMyTextures(ImageName.IMG_上), 0, 0, 20);
		// 下
		drawTextures(getMyTextures(ImageName.IMG_下), 0, 854, 36);
		// 道具 放大镜
		drawTextures(getMyTextures(ImageName.IMG_放大镜), 14, 790, 20);
		// 道具 放大镜 数量
		draw_numToTextures(num_uiItemNumImg, GameData.itemNum_checkNum, 74, 794);
		// 道具 炸弹
		drawTextures(getMyTextures(ImageName.IMG_炸弹), 107, 790, 20);
		// 道具 炸弹 数量
		draw_numToTextures(num_uiItemNumImg, GameData.itemNum_boomNum, 169, 794);
		// 道具 重排
		drawTextures(getMyTextures(ImageName.IMG_重排), 200, 790, 20);
		// 道具 重排 数量
		draw_numToTextures(num_uiItemNumImg, GameData.itemNum_refreshNum, 259, 794);
		// 道具 时间
		drawTextures(getMyTextures(ImageName.IMG_时间), 292, 790, 20);
		// 道具 时间 数量
		draw_numToTextures(num_uiItemNumImg, GameData.itemNum_timeNum, 354, 794);
		// 暂停
		drawTextures(getMyTextures(ImageName.IMG_暂停), 430, 807, 3);
		// 绘制4个UI
		drawUi_roleIcon();
		drawUi_missionCard();
		// 绘制金币
		draw_numToTextures(num_goldNumImg, GameData.myMoney, 123, 21);
		// uiCombo条
		drawTextures(ImageName.IMG_连击01, 133, 87, 20);
		drawClipTextures(ImageName.IMG_连击02, 0, 0, ui_combotime_w
				* ((COMBO_TIME - comboUseTimer * 1.f) / COMBO_TIME), ui_combotime_h, 133, 87, 20);
		drawTextures(ImageName.IMG_连击03, 133, 87, 20);
		
		// uiTimes条
		drawTextures(ImageName.IMG_总时间条01, 193, 87, 20);
		drawClipTextures(ImageName.IMG_总时间条02, 0, 0, ui_time_w
				* ((missionTime - useTimer * 1.f) / missionTime), ui_time_h, 193, 87, 20);
		drawTextures(ImageName.IMG_总时间条03, 193, 87, 20);

		// ui 关卡
		drawTextures(ImageName.IMG_光卡, 18, 745, 20);

		if (isWujin()) {
			draw_numToTextures(num_guankaNumImg, wujinMissionIndex + 1, 94, 745);
		} else {
			draw_numToTextures(num_guankaNumImg, STSelectMod.selectMissionIndex + 1, 94, 745);
		}

	}

	private void drawUi_missionCard() {
		for (int i = 0; i < missionCard.length; i++) {
			// 框
			drawTextures(ImageName.IMG_框, 287+i * 68 , 33, 3);
			
			// 任务卡
			if(missionCard==null||missCardFrame==null||missionCard[i]==null){
				return;
			}
		
				drawTextures(missionCard[i][missCardFrame[i]], 287
						+ i * 68, 33, 3);
				if (missionCardIndex > i) {
					drawTextures(ImageName.IMG_任务完成, 287
							+ i * 68, 33, 3);
				}
		
		}
	}

	private void drawUi_roleIcon() {
		// 头像
		switch (GameData.selectRole) {
		case 0:
			drawTextures(getMyTextures(ImageName.IMG_GG), 23, 5, 20);
			break;
		case 1:
			drawTextures(getMyTextures(ImageName.IMG_MM), 23, 5, 20);
			break;
		default:
			break;
		}
	}

	private void drawAllCard() {

		synchronized (this) {
			// 未选中的卡牌;数据异常时停止本次绘制
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					if (map[i][j] > -1 && (curX != i || curY != j)
							&& (lastX != i || lastY != j)) {

						drawTextures(getMyTextures(ImageName.IMG_框), i
								* width + cardX - iconWidth + iconPx, j
								* height + iconHeight + cardY + iconPy, 3);
						// 提示
						if(tishiMap[i][j]==-1){
						drawTextures(tishiImg[tishiFrame], i * width + cardX
								- iconWidth + iconPx, j * height + iconHeight
								+ cardY + iconPy, 3);
						}
						int cardType = map[i][j];

						if (cardType < 0||cardType>cardFrame.length-1) {
							System.out.println("cardType:" + cardType);
							return;
						}
						int frame = cardFrame[map[i][j]];
						if (icons != null) {

							if (icons[cardType] != null) {

								if (icons != null && icons[cardType] != null) {
									drawTextures(getMyTextures(icons[cardType][frame]), i
											* width + cardX - iconWidth + iconPx, j
											* height + iconHeight + cardY + iconPy, 3);
								} else {
									System.out.println("region:" + icons[cardType][frame]);
									System.out.println("i:" + i + " | ,j:" + j);
									System.out.println("cardType:" + cardType);
									System.out.println("frame:" + frame);
									return;
								}
							} else {
								System.out.println("cardType:" + cardType);
								System.out.println("frame:" + frame);
								System.out.println("icons[temp0]:" + icons[cardType]);
								System.out.println("region:" + icons[cardType][frame]);
								System.out.println("i:" + i + " | ,j:" + j);
								System.out.println("20130929");
								return;
							}
						} else {
							System.out.println("region:" + icons[cardType][frame]);
							System.out.println("i:" + i + " | ,j:" + j);
							System.out.println("cardType:" + cardType);
							System.out.println("frame:" + frame);
							return;
						}
						if (i == flashCardRow && j == flashCardCol) {
							drawTextures(flashCardImg[flashCardFrame], i * width
									+ cardX - iconWidth + iconPx, j * height
									+ iconHeight + cardY + iconPy, 3);
							if (gameFrame % 2 == 0) {
								flashCardFrame++;
								flashCardFrame %= flashCardImg.length;
							}
						}
					}
				}
			}

			// 选中的卡牌画在最上层
			for (int i = 0; i < row; i++) {
				for (int j = 0; j < col; j++) {
					if (map[i][j] > -1 && ((curX == i && curY == j) || (lastX == i && lastY == j))) {
						drawTextures(getMyTextures(ImageName.IMG_选中框), i
								* width + cardX - iconWidth + iconPx, j
								* height + iconHeight + cardY + iconPy, 3);
						if(tishiMap[i][j]==-1){
							drawTextures(tishiImg[tishiFrame], i * width + cardX
									- iconWidth + iconPx, j * height + iconHeight
									+ cardY + iconPy, 3);
							}
						if(map[i][j]==-1){
							return;
						}
						if(map[i][j]>=icons.length){
							return;
						}
						if(cardFrame[map[i][j]]==-1){
							return;
						}
						if(cardFrame[map[i][j]]>=icons[map[i][j]].length){
							return;
						}
						if(icons[map[i][j]][cardFrame[map[i][j]]]==-1){
							return;
						}
						drawTextures(icons[map[i][j]][cardFrame[map[i][j]]], i
								* width + cardX - iconWidth + iconPx, j
								* height + iconHeight + cardY + iconPy, 3);

						if (i == flashCardRow && j == flashCardCol) {
							drawTextures(flashCardImg[flashCardFrame], i * width
									+ cardX - iconWidth + iconPx, j * height
									+ iconHeight + cardY + iconPy, 3);
							if (gameFrame % 2 == 0) {
								flashCardFrame++;
								flashCardFrame %= flashCardImg.length;
							}
						}
						drawTextures(getMyTextures(selectCardEffectImg[selectCardEffectFrame]), i
								* width + cardX - iconWidth + iconPx, j
								* height + iconHeight + cardY + iconPy, 3);
					}
				}
			}
		}
	}

	@Override
	public void onTouch(int type, float x, float y, long downMillis,
			long eventMillis, int pointCount, int index) {
		switch (state) {
		case STATE_PLAY:
			touchPlaying(type, x, y);
			break;
		case STATE_GAMEWIN:
			touchGamewin(type, x, y);
			break;
		case STATE_GAMELOSS:
			touchGameLoss(type, x, y);
			break;
		case STATE_SHOWMISSION_MOVE:// 任务展示
			touchShowMission(type, x, y);
			break;
		case STATE_ZHADAN:// 炸弹
			touchZhadan(type, x, y);
			break;
		case STATE_SHOWLEVELUP:// showLevelUp
			touchShowLevelUp(type, x, y);
			break;
		case STATE_SHOP:// 商店
			if (isTraining) {
				touchPlay_training(type, x, y);
				break;
			}
			STShop.isChildState=true;
			stShop.onTouch(type, x, y, downMillis, eventMillis, pointCount, index);
			break;
		case STATE_SKILLUP:// 技能
			if (isTraining) {
				touchPlay_training(type, x, y);
				break;
			}
			STSkill.isChildState=true;
			stSkill.onTouch(type, x, y, downMillis, eventMillis, pointCount, index);
			break;
		default:
			break;
		}

	}

	private void touchShowLevelUp(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			button_returnMenu.touch(x, y);
			break;
		case MotionEvent.ACTION_UP:
			if (button_returnMenu.isTouch() && button_returnMenu.isTouch(x, y)) {
				if (lastState == STATE_GAMEWIN) {
					returnGamewin();
				} else {
					returnGameLoss();
				}
			}
			button_returnMenu.releaseButton();
			break;
		default:
			break;
		}
	}

	private void returnGameLoss() {
		state = STATE_GAMELOSS;
		button_returnMenu.setButtonXY(147, 536);
	}

	private void touchZhadan(int type, float x, float y) {
		switch (giftState) {
		case GIFTSTATE_STOP:// 礼盒未开
			touchZhadan_giftStop(type, x, y);
			break;
		case GIFTSTATE_OPEN:// 礼盒开
			touchZhadan_giftOpen(type, x, y);
			break;
		default:
			break;
		}
	}

	private void touchZhadan_giftOpen(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			returnGamewin();
			break;
		default:
			break;
		}
	}

	private void returnGamewin() {
		state = STATE_GAMEWIN;
		isStarOver = true;
		button_returnMenu.setButtonXY(125, 650);
		button_retry.setButtonXY(240, 650);

	}

	
	private void touchZhadan_giftStop(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			// 起始 134 269
			// 相差  222 1
			
			if (Math.hypot(x - scaleSzieX(134), y - scaleSzieY(268)) < scaleSzieX(50)) {
				giftOpenIndex = 0;
				giftState = GIFTSTATE_OPENING;
				sound_play(R.raw.sound_kailihe);
			} else if (Math.hypot(x - scaleSzieX(356), y - scaleSzieY(269)) < scaleSzieX(50)) {
				giftOpenIndex = 1;
				giftState = GIFTSTATE_OPENING;
				sound_play(R.raw.sound_kailihe);
			} else if (Math.hypot(x - scaleSzieX(134), y - scaleSzieY(550)) < scaleSzieX(50)) {
				giftOpenIndex = 2;
				giftState = GIFTSTATE_OPENING;
				sound_play(R.raw.sound_kailihe);
			} else if (Math.hypot(x - scaleSzieX(356), y - scaleSzieY(550)) < scaleSzieX(50)) {
				giftOpenIndex = 3;
				giftState = GIFTSTATE_OPENING;
				sound_play(R.raw.sound_kailihe);
			}
			break;

		default:
			break;
		}

	}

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
					lastState = state;
					state = STATE_SHOP;
					STShop.isChildState = true;
					STShop.state = STShop.STATE_SHOP;
				}
			}
			if (button_skill.isTouch()) {
				if (button_skill.isTouch(x, y)) {
					lastState = state;
					state = STATE_SKILLUP;
					STShop.state = STShop.STATE_SHOP;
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
		showCardMod = nextInt(3);
	}

	private void touchGamewin(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (isPopPay) {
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
				if (this.isStarOver&&isALlOver) {
					button_next.touch(x, y);
					button_retry.touch(x, y);
					button_returnMenu.touch(x, y);
					button_buy.touch(x, y);
					button_skill.touch(x, y);
				} else {
					if(gameWinState!=GAMEWIN_STATE_LEVELUP){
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
					state = STATE_SHOP;
					STShop.isChildState = true;

					STShop.state = STShop.STATE_SHOP;
				}
			}
			if (button_skill.isTouch()) {
				if (button_skill.isTouch(x, y)) {
					MyEffect.removeAllEffect();
					lastState = state;
					state = STATE_SKILLUP;
					STShop.state = STShop.STATE_SHOP;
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
					startTimer += System.currentTimeMillis() - pauseTimer;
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
					lastState=STATE_PLAY;
					state=STATE_SHOP;
					STShop.isChildState=true;
					STShop.state=STShop.STATE_SHOP;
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
		if (readyGoScale == 1) {
			if (isTraining) {
				touchPlay_training(type, x, y);
			} else {
				switch (type) {
				case MotionEvent.ACTION_DOWN:
					if (isTrouble()) {
						touchTroubleDown(x, y);
					} else {

						float tx = x - scaleSzieX(cardX - iconWidth);
						float ty = y - scaleSzieY(iconHeight + cardY);
						if (Math.hypot(x - scaleSzieX(430), y - scaleSzieY(807)) < scaleSzieX(50)) {
							MyEffect.removeAllEffect();
							isPause = true;
							pauseTimer = System.currentTimeMillis();
						}else if(Math.hypot(x - scaleSzieX(60), y - scaleSzieY(50)) < scaleSzieX(40)){
							isPause = true;
							pauseTimer = System.currentTimeMillis();
							lastState = state;
							state = STATE_SKILLUP;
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

							if (tx < 0 || ty < 0) {
								break;
							}
							lastX = curX;
							lastY = curY;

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
					state = STATE_SKILLUP;
				}
			} else if (training_skillUpState == 1) {
				startTimer = System.currentTimeMillis();
				isTraining = false;
				GameData.training_skillUP = 3;
				GameData.saveData();
			}
			break;
		}
	}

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
					lastState=STATE_PLAY;
					state=STATE_SHOP;
					STShop.isChildState=true;
					STShop.state=STShop.STATE_SHOP;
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

	private void touchNum0Item() {
		lastState = STATE_PLAY;
		state = STATE_SHOP;
		STShop.isChildState = true;
		STShop.state = STShop.STATE_SHOP;
		pauseTimer = System.currentTimeMillis();
		isPause = true;
	}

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
			if(isMoveCheckShow[0]==false&&isMoveCheckShow[1]==false&&isMoveCheckShow[2]==false){
				isTroubleMoveCheck=false;
				isRefreshColor=true;
			}
			initMoveCheckXY();
		}

	}
	private void touchTroubleUp_moveCheck_check(int index) {
		System.out.println("moveCheckSelectIndex[index]:"+moveCheckSelectIndex[index]);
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
			if(qiqiuY>-15&&isQiqiuUp){
				sound_play(R.raw. sound_daqi);
				isQiqiuUp=false;
				qiqiuIndex+=1;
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
					// The held piece follows the finger in design coordinates. i is its kind; it is
					// stored at the slot it was taken from, moveCheckTouchIndex.
					moveCheckSelectAllXY[moveCheckTouchIndex][0]=drawX;
					moveCheckSelectAllXY[moveCheckTouchIndex][1]=drawY;
				}
			}
		}
		
	}

	private void touchTroubleMove_linkLine(float x, float y) {
		if(isTroubleLinkline){
			touchLinkLinePoint(x,y);
		}
	}

	private void touchTroubleMove_moveItem(float x, float y) {                           //在游戏中的拖动状态
		if (isTroubleMoveItem) {
			if (isTouchCar) {
				moveItem_item0X = x/FrameworkActivity.scalex;
				moveItem_item0Y = y/FrameworkActivity.scaley;
				if (isMoveItem_moveOver(0, x, y)) {
					isShowCar = false;
					isTouchCar = false;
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
			float drawX = x/FrameworkActivity.scalex;
			float drawY = y/FrameworkActivity.scaley;
			if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[0][0]), y - scaleSzieY(trouble_touchNumXY[0][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[0]-1) {
					isShowNumble[0] = false;
					numbleTouchIndex++;
					MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[1][0]), y - scaleSzieY(trouble_touchNumXY[1][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[1]-1) {
					isShowNumble[1] = false;
					numbleTouchIndex++;
					MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[2][0]), y - scaleSzieY(trouble_touchNumXY[2][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[2]-1) {
					isShowNumble[2] = false;
					numbleTouchIndex++;
					MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[3][0]), y - scaleSzieY(trouble_touchNumXY[3][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[3]-1) {
					isShowNumble[3] = false;
					numbleTouchIndex++;
					MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[4][0]), y - scaleSzieY(trouble_touchNumXY[4][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[4]-1) {
					isShowNumble[4] = false;
					numbleTouchIndex++;
					MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(trouble_touchNumXY[5][0]), y - scaleSzieY(trouble_touchNumXY[5][1])) < scaleSzieX(50)) {
				if (numbleTouchIndex == touchNumble_num[5]-1) {
					isShowNumble[5] = false;
					numbleTouchIndex++;
					MyEffect.addEffect(MyEffect.TYPE_DRAWLINE, drawX, drawY);
					sound_play(R.raw.sound_touchnum);
				}
			}else if (Math.hypot(x - scaleSzieX(369), y - scaleSzieY(725)) < scaleSzieX(50)) {
				touchPass();
			}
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
		float tempX = linkLineBallXY[linkLineData[linkLineSelectData][touchTroubleLinkLineIndex]][0];
		float tempY = linkLineBallXY[linkLineData[linkLineSelectData][touchTroubleLinkLineIndex]][1];
		if (Math.hypot(x - scaleSzieX(tempX), y - scaleSzieY(tempY)) < scaleSzieX(45)) {
			isLinkLineTouch[linkLineData[linkLineSelectData][touchTroubleLinkLineIndex]] = true;
			touchTroubleLinkLineIndex++;
			sound_play(R.raw.sound_guileibianselianxian);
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
			if (Math.hypot(x - scaleSzieX(moveItem_item0XY[0]), y - scaleSzieY(moveItem_item0XY[1])) < (scaleSzieX(80) + scaleSzieY(80)) / 2) {
				isTouchCar = true;
				sound_play(R.raw.sound_guileibianselianxian);
			}else if (Math.hypot(x - scaleSzieX(moveItem_item1XY[0]), y - scaleSzieY(moveItem_item1XY[1])) < (scaleSzieX(80) + scaleSzieY(80)) / 2) {
				isTouchShip = true;
				sound_play(R.raw.sound_guileibianselianxian);
			}else if (Math.hypot(x - scaleSzieX(moveItem_item2XY[0]), y - scaleSzieY(moveItem_item2XY[1])) < (scaleSzieX(80) + scaleSzieY(80)) / 2) {
				isTouchAir = true;
				sound_play(R.raw.sound_guileibianselianxian);
			}else if (Math.hypot(x - scaleSzieX(moveItem_item3XY[0]), y - scaleSzieY(moveItem_item3XY[1])) < (scaleSzieX(80) + scaleSzieY(80)) / 2) {
				isTouchDuck = true;
				sound_play(R.raw.sound_guileibianselianxian);
			}else if (Math.hypot(x - scaleSzieX(369), y - scaleSzieY(725)) < scaleSzieX(50)) {
				touchPass();
			}
		}
	}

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
		startTimer += (missionTime * 100000);
		if (System.currentTimeMillis() - startTimer < 0) {
			startTimer = System.currentTimeMillis();
		}
	}

	private void checkLine() {           //随机寻找一对可连通的方块作为提示
		initTishi();
		isCheckMap = true;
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
		if (map[curX][curY] == 0) {                                   //掉落道具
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
					addTrouble_checkItem();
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
			touchErrNum = 0;
			showUseTimer = 0;
			isAddShowUse = true;
			releseOtherShow();
			return true;
		} else {
			isLine = false;
			touchErrNum++;
			if (touchErrNum / 2 > 3) {
				releseOtherShow();
				MyEffect.addEffect(MyEffect.TYPE_SHOWUSE, 92,773);
				showUseTimer = 0;
				isAddShowUse = true;
			}
			System.out.println("点击错误");
			return false;
		}

	}

	private void releseOtherShow() {                       //每次正确点击一次就把前面的全部释放
		MyEffect.removeType(MyEffect.TYPE_SHOWUSE);
	}

	private void getGolodCard() {
		if (clearCardIndex == 1) {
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
		if (clearCardIndex == 0) {
			int selectIndex;
			// Until training_flashCard is nonzero, every drop is case 13. Otherwise nextInt(15)
			// picks 0..14. Each of the six troubles (moveItem, linkLine, touchColor, touchNum,
			// checkItem, qiqiu) has two cases; gold, extra cards and flash gift have one each.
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
					addTrouble_checkItem();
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

	private void addTrouble_addCard(int num) { // 用在加卡时
		if (GameData.training_flashCard == 0)
			return;
		for (int round = 0; round < num; round++) {

			boolean isReturn = true;
			for (int i = 1; i < row - 1; i++) {// 行
				for (int j = 1; j < col - 1; j++) {// 列
					if (map[i][j] == -1) {
						isReturn = false;
					}
				}
			}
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

	private void addTrouble_qiqiu() {
		isTroubleQiqiu = true;
		qiqiuIndex = 0;
		qiqiuY = 0;
		isTouchQiqiu = false;
		isQiqiuAuto = false;
	}

	private void addTrouble_checkItem() {
		isTroubleMoveCheck = true;
		for (int i = 0; i < moveCheckSelectIndex.length; i++) {
			moveCheckSelectIndex[i] = i;
		}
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

	private void addTrouble_touchNum() {
		for (int i = 0; i < isShowNumble.length; i++) {
			isShowNumble[i] = true;

		}
		isTroubleNumble = true;
		numbleTouchIndex = 0;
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

	private void addTrouble_touchColor() {
		isTroubleTouchColor = true;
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

	private void addTrouble_moveItem() {
		isTroubleMoveItem = true;
		isMoveItem_showTraining = true;
		moveItemState = MOVEITEM_TRAINING_MOVEMOUSE;
		initMoveItem_mouseXY();
		isShowCar = true;
		isShowAir = true;
		isShowDuck = true;
		isShowShip = true;
		isTouchAir = false;
		isTouchCar = false;
		isTouchDuck = false;
		isTouchShip = false;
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

	private void initMoveItem_mouseXY() {
		moveItem_mouseX = moveItem_mouseXY[0];
		moveItem_mouseY = moveItem_mouseXY[1];
		mouseClickFrame = 0;

	}

	private void addSmallTime() {
		startTimer = startTimer + 250;
		if (System.currentTimeMillis() - startTimer < 0) {
			startTimer = System.currentTimeMillis();
		}

	}

	private void checkFlashCard() {
		if ((lastX == flashCardRow && lastY == flashCardCol) || (curX == flashCardRow && curY == flashCardCol)) {
			flashCardRow = -1;
			flashCardCol = -1;
			addFlashGift();
			sound_play(R.raw.sound_huodewanju);
		}
	}

	private void addFlashGift() {

		int giftSelect = 0;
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
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_冰淇淋, 240, 450);
			GameData.giftNum_ice++;
			break;
		case 1:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_饼干, 240, 450);
			GameData.giftNum_biscuit++;
			break;
		case 2:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_船, 240, 450);
			GameData.giftNum_ship++;
			break;
		case 3:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_大黄牙, 240, 450);
			GameData.giftNum_duck++;
			break;
		case 4:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_蛋糕, 240, 450);
			GameData.giftnum_cake++;
			break;
		case 5:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_飞机, 240, 450);
			GameData.giftNum_air++;
			break;
		case 6:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_鼓, 240, 450);
			GameData.giftNum_drum++;
			break;
		case 7:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_溜冰鞋, 240, 450);
			GameData.giftNum_skates++;
			break;
		case 8:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_乒乓球拍, 240, 450);
			GameData.giftNum_pp++;
			break;
		case 9:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_汽车, 240, 450);
			GameData.giftNum_car++;
			break;
		case 10:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_熊, 240, 450);
			GameData.giftNum_bear++;
			break;
		case 11:
			MyEffect.addEffect(MyEffect.TYPE_GETGIFT_足球, 240, 450);
			GameData.giftNum_ball++;
			break;
		}

		GameData.saveData();
	}

	private void addCardBoom() {

	}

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
		if (map[a.x][a.y] != map[b.x][b.y] || (map[a.x][a.y] == -1 && map[b.x][b.y] == -1)) {
			return false;
		} else if ((a.x == b.x && horizon(a, b)) || (a.y == b.y && vertical(a, b)) || oneCorner(a, b)
				|| twoCorner(a, b)) {
			return true;
		}
		return false;
	}

	private boolean horizon(Point a, Point b) {
		if (!a.equals(b)) {
			// 直线相连

			int x_start = a.y <= b.y ? a.y : b.y;

			int x_end = a.y <= b.y ? b.y : a.y;

			for (int x = x_start + 1; x < x_end; x++) {

				if (map[a.x][x] != -1) {
					return false;
				}
			}
			p = new Point[] { a, b };

			lineType = H_LINE;

			return true;
		}
		return false;
	}

	private boolean oneCorner(Point a, Point b) {
		boolean link = false;
		// c shares a's row and b's column, and d shares b's row and a's column. d is tried when
		// the path through c is not open, so the result does not depend on which point is a.
		Point c = new Point(a.x, b.y);
		Point d = new Point(b.x, a.y);
		if (map[c.x][c.y] == -1) {
			link = horizon(a, c) && vertical(b, c);
			p = new Point[] { a, new Point(c.x, c.y), b };
			lineType = ONE_C_LINE;
		}
		if (!link && map[d.x][d.y] == -1) {
			link = vertical(a, d) && horizon(b, d);
			p = new Point[] { a, new Point(d.x, d.y), b };
			lineType = ONE_C_LINE;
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
						lineType = TWO_C_LINE;
						return true;
					}
				} else {
					if (horizon(a, line.a) && horizon(b, line.b)) {
						p = new Point[] { a, line.a, line.b, b };
						lineType = TWO_C_LINE;
						return true;
					}
				}
			}
		}

		return false;
	}

	// 扫描全部和点a处于一行或一列,三个中间点都为-1的点
	private LinkedList<Line> scan(Point a, Point b) {
		li = new LinkedList<Line>();
		for (int y = a.y; y >= 0; y--) {
			if (map[a.x][y] == -1 && map[b.x][y] == -1 && vertical(new Point(a.x, y), new Point(b.x, y))) {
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
			for (int y = y_start + 1; y < y_end; y++) {

				if (map[y][a.y] != -1) {
					return false;
				}
			}
			p = new Point[] { a, b };
			lineType = V_LINE;
			return true;
		}
		return false;
	}

	private void rearrange() {
		List<Integer> temp = new ArrayList<Integer>(); // 临时缓存剩余点的类型的容器
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				if (this.map[i][j] != -1) {
					temp.add(this.map[i][j]); // 加入一次剩余点的类型
				}
			}
		}
		this.type.clear(); // 清空点类型容器
		Random rand = new Random();

		// 将剩余点容器里的元素存入点的类型容器
		for (int i = 0; i < temp.size(); i++) {
			this.type.add(temp.get(i));
		}
		temp.clear();
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				// 赋值
				if (this.map[i][j] != -1) {
					int index = rand.nextInt(this.type.size());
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
		Point[] pair = new Point[2];
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				if (this.map[i][j] != -1) {
					temp.add(new Point(i, j));
				}
			}
		}
		int j = 0;
		for (Iterator<Point> iterator = temp.iterator(); iterator.hasNext(); j++) {
			pair[0] = iterator.next();
			for (int i = j; i < temp.size(); i++) {
				pair[1] = temp.get(i);
				if (checkLink(pair[0], pair[1])) {

					isLine = false;
					return false;
				}
			}
		}
		return true;
	}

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

			while (isDead() && !gameWin()) { // 地图中无可消除图 则重新排列
				System.out.println("无图可消除，自动重新排列,死循环0000000");
				rearrange();
			}
		}

		public void sleep(long delayMillis) // sleep为延迟调用handleMessage函数
		{
			this.removeMessages(0); // 移除队列中未处理的消息
			this.sendMessageDelayed(this.obtainMessage(0), delayMillis); // 发送消息并设置延迟时间
		}

	};// class RefreshHandler

	// 空位由外侧的卡片依次补上，卡片向中间行靠拢
	private void horizonLoad(int x, int y) {
		if (map[x][y] == -1) {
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
		if (state == STATE_PLAY && !isPause) {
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
			startTimer += System.currentTimeMillis() - pauseTimer;
			comboStartTimer += System.currentTimeMillis() - pauseTimer;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back during play acts as the pause button.
		if (keyCode == KeyEvent.KEYCODE_BACK && state == STATE_PLAY) {
			synchronized (this) {
				touchPlaying(MotionEvent.ACTION_DOWN, scaleSzieX(430), scaleSzieY(807));
			}
		}
		return true;
	}

	private int getPlayerLevel() {
		return GameData.playerLevel;
	}

	public static void resumePlay() {
		state = lastState;
	}
}
