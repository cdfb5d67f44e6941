package com.wt.test;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import wt.framework.GameState;
import wt.framework.element.MyButton_textures;

public class STGamePlay extends GameState {
	private MyButton_textures button_retry;// 重试按钮
	private MyButton_textures button_returnMenu;// 返回菜单按钮
	/**
	 * This is public and static, so it is shared by all instances. onTouch also handles 6 (bomb),
	 * 7 (level up), 8 (shop) and 9 (skill).
	 */
	public static int state = 0;// 关卡状态 0:进行 1:获胜 2:失败 3:任务展示
	private static int lastState = 0;// 上一个状态
	private Point[] p;// 连连看路径点

	/**
	 * 地图数据
	 */
	private int[][] map;
	/**
	 * 牌帧
	 */
	private int[] cardFrame;
	/**
	 * 提示数据
	 */
	private int[][] tishiMap;
	private int[] tishiImg;
	private int tishiFrame;
	/**
	 * 选中框效果
	 */
	private int[] selectCardEffectImg;
	private int selectCardEffectFrame;

	private int[] flashCardImg;// 闪烁卡牌图片索引
	private int flashCardFrame;// 闪烁卡牌帧索引
	/**
	 * -1 means no card flashes, since grid indices start at 0.
	 */
	private int flashCardRow = -1;// 闪烁卡牌行索引
	private int flashCardCol = -1;// 闪烁卡牌列索引

	private int row, col;// 行列
	private int curX, curY;// 当前点
	private int lastX, lastY;// 上次点
	private float cardX, cardY;
	private float iconWidth;
	private float iconHeight;
	private float height, width;
	private float iconPx, iconPy;
	private boolean isLine, isDrawLine;// 是否画线,是否画出
	public int lineType;// 线类型

	// 礼盒
	private int giftState;// 0: 1:开 2:展示
	/**
	 * This is set to 0 through 3 by the box that was tapped, counting left to right and then top
	 * to bottom.
	 */
	private int giftOpenIndex;// 开礼盒 index

	private int[] num_goldNumImg;// 金币字体
	private int[] num_guankaNumImg;// 关卡字体
	private int[] num_uiItemNumImg;// UI 道具字体

	private float missionTime;
	private static long useTimer = 0;
	private static long comboUseTimer;
	private float ui_time_w;
	private float ui_time_h;
	private float ui_combotime_w;
	private float ui_combotime_h;

	private int[] missCardFrame;// 奖杯帧数
	private int[][] missionCard;// 任务卡
	private int missionCardIndex;// 任务卡索引

	private boolean isStarOver;

	// 武尽索引
	private int wujinMissionIndex;

	private boolean isTraining;
	private int[][] icons;

	private STShop stShop;
	private STSkill stSkill;

	/**
	 * This runs once per match, because isDrawLine is cleared at once and addCombo is credited
	 * before any effect is added. lineType 1, 2 or 3 reads p[0..1], p[0..2] or p[0..3], so p must
	 * hold at least lineType + 1 points.
	 */
	private void drawLine() {
		if (isLine) {
			if (isDrawLine) {
				addCombo();
				isDrawLine = false;
				Paint myPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
				myPaint.setColor(Color.RED);
				myPaint.setStrokeWidth(2.0f);
				myPaint.setStrokeCap(Paint.Cap.ROUND);
				myPaint.setStyle(Paint.Style.FILL_AND_STROKE);

				// Effects are spaced tempLineW design units apart along each segment. For example,
				// a 172-unit vertical segment gives tempNum 4 and effects at 0, 43, 86 and 129
				// from the start point. The far end gets no effect of its own, and segments
				// shorter than 2 steps get only their two endpoints.
				int tempLineW = 43;
				// Each path point is turned into the centre of its cell using the same offsets as
				// drawAllCard: one icon width to the left and one icon height down. This keeps the
				// effects lined up with the drawn cards.
				float p0x_ = p[0].x * width + iconWidth / 2.f + cardX - iconWidth;
				float p0y_ = p[0].y * height + iconHeight / 2.f + cardY + iconHeight;

				float p1x_ = p[1].x * width + iconWidth / 2.f + cardX - iconWidth;
				float p1y_ = p[1].y * height + iconHeight / 2.f + cardY + iconHeight;

				switch (lineType) {
				case 1: {//0拐点
					// A segment counts as vertical only when its y span is strictly larger than
					// its x span. Equal spans take the horizontal branch.
					if(Math.abs(p0x_- p1x_)<Math.abs(p0y_- p1y_)){
						int tempNum = (int) (Math.abs(p0y_ - p1y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p0x_, p0y_);
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect((byte) 0, p0x_, p0y_ > p1y_ ? p0y_ - i * scaleSzieY(tempLineW) : p0y_ + i * scaleSzieY(tempLineW));
							}
						}
					}else{
						
						// p0
						int tempNum = (int) (Math.abs(p0x_ - p1x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p0x_, p0y_);
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
						}
						for (int i = 0; i < tempNum; i++) {
							MyEffect.addEffect((byte) 0, p0x_ > p1x_ ? p0x_ - i * scaleSzieX(tempLineW) : p0x_
									+ i * scaleSzieX(tempLineW),p0y_);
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
							MyEffect.addEffect((byte) 0, p0x_, p0y_);
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect((byte) 0, p0x_, p0y_ > p1y_ ? p0y_ - i * scaleSzieY(tempLineW) : p0y_ + i * scaleSzieY(tempLineW));
							}
						}
					}else{
						//p0---
						int tempNum = (int) (Math.abs(p0x_ - p1x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p0x_, p0y_);
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
						}
						for (int i = 0; i < tempNum; i++) {
							MyEffect.addEffect((byte) 0, p0x_ > p1x_ ? p0x_ - i * scaleSzieX(tempLineW) : p0x_
									+ i * scaleSzieX(tempLineW),p0y_);
						}
					}
					if(Math.abs(p1x_- p2x_)<Math.abs(p1y_- p2y_)){
						//p1-----
						int tempNum = (int) (Math.abs(p1y_ - p2y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
							MyEffect.addEffect((byte) 0, p2x_, p2y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect((byte) 0, p1x_, p1y_ > p2y_ ? p1y_ - i*scaleSzieY(tempLineW) : p1y_ + i*scaleSzieY(tempLineW));
							}
						}
					}else{
						//p1-----
						int tempNum = (int) (Math.abs(p1x_ - p2x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
							MyEffect.addEffect((byte) 0, p2x_, p2y_);
						}
						for (int i = 0; i < tempNum; i++) {
							MyEffect.addEffect((byte) 0, p1x_ > p2x_ ? p1x_ - i * scaleSzieX(tempLineW) : p1x_
									+ i * scaleSzieX(tempLineW),p1y_);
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
							MyEffect.addEffect((byte) 0, p0x_, p0y_);
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect((byte) 0, p0x_, p0y_ > p1y_ ? p0y_ - i * scaleSzieY(tempLineW) : p0y_ + i * scaleSzieY(tempLineW));
							}
						}
					}else{
						//p0---
						int tempNum = (int) (Math.abs(p0x_ - p1x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p0x_, p0y_);
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
						}
						for (int i = 0; i < tempNum; i++) {
							MyEffect.addEffect((byte) 0, p0x_ > p1x_ ? p0x_ - i * scaleSzieX(tempLineW) : p0x_
									+ i * scaleSzieX(tempLineW),p0y_);
						}
					}
					if(Math.abs(p1x_- p2x_)<Math.abs(p1y_- p2y_)){
						//p1-----
						int tempNum = (int) (Math.abs(p1y_ - p2y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
							MyEffect.addEffect((byte) 0, p2x_, p2y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect((byte) 0, p1x_, p1y_ > p2y_ ? p1y_ - i*scaleSzieY(tempLineW) : p1y_ + i*scaleSzieY(tempLineW));
							}
						}
					}else{
						//p1-----
						int tempNum = (int) (Math.abs(p1x_ - p2x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p1x_, p1y_);
							MyEffect.addEffect((byte) 0, p2x_, p2y_);
						}
						for (int i = 0; i < tempNum; i++) {
							MyEffect.addEffect((byte) 0, p1x_ > p2x_ ? p1x_ - i * scaleSzieX(tempLineW) : p1x_
									+ i * scaleSzieX(tempLineW),p1y_);
						}
					}
					if(Math.abs(p2x_- p3x_)<Math.abs(p2y_- p3y_)){
						//p2------
						int tempNum = (int) (Math.abs(p2y_ - p3y_) / scaleSzieY(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p2x_, p2y_);
							MyEffect.addEffect((byte) 0, p3x_, p3y_);
						} else {
							for (int i = 0; i < tempNum; i++) {
								MyEffect.addEffect((byte) 0, p2x_, p2y_ > p3y_ ? p2y_ - i*scaleSzieY(tempLineW) : p2y_ + i*scaleSzieY(tempLineW));
							}
						}
					}else{
						//p2-----
						int tempNum = (int) (Math.abs(p2x_ - p3x_) / scaleSzieX(tempLineW));
						if (tempNum < 2) {
							MyEffect.addEffect((byte) 0, p2x_, p2y_);
							MyEffect.addEffect((byte) 0, p3x_, p3y_);
						}
						for (int i = 0; i < tempNum; i++) {
							MyEffect.addEffect((byte) 0, p2x_ > p3x_ ? p2x_ - i * scaleSzieX(tempLineW) : p2x_
									+ i * scaleSzieX(tempLineW),p2y_);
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
		// The fill shrinks as comboUseTimer grows, out of 40. For example, comboUseTimer 10 draws
		// 30/40 = 75% of ui_combotime_w.
		drawClipTextures(ImageName.IMG_连击02, 0, 0, ui_combotime_w
				* ((40.f - comboUseTimer * 1.f) / 40.f), ui_combotime_h, 133, 87, 20);
		drawTextures(ImageName.IMG_连击03, 133, 87, 20);
		
		// uiTimes条
		drawTextures(ImageName.IMG_总时间条01, 193, 87, 20);
		// The fill is the share of missionTime still left. For example, missionTime 120 and
		// useTimer 30 draw 75% of ui_time_w. This is float division, so a missionTime of 0 gives a
		// non-finite width rather than an exception.
		drawClipTextures(ImageName.IMG_总时间条02, 0, 0, ui_time_w
				* ((missionTime - useTimer * 1.f) / missionTime), ui_time_h, 193, 87, 20);
		drawTextures(ImageName.IMG_总时间条03, 193, 87, 20);

		// ui 关卡
		drawTextures(ImageName.IMG_光卡, 18, 745, 20);

		// Level numbers are shown counting from 1.
		if (isWujin()) {
			draw_numToTextures(num_guankaNumImg, wujinMissionIndex + 1, 94, 745);
		} else {
			draw_numToTextures(num_guankaNumImg, STSelectMod.selectMissionIndex + 1, 94, 745);
		}

	}

	/**
	 * missionCard must be non-null, because its length is read before the null check. The frame
	 * for slot i is drawn before the check, and the first null card ends the loop. Slots below
	 * missionCardIndex get the completed mark.
	 */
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

	/**
	 * This draws in two passes so that the cells at (curX, curY) and (lastX, lastY) land on top of
	 * the others. Any value that fails a guard ends the whole call, so the remaining cards are
	 * skipped for that frame. The first map index multiplies width, so it is the horizontal
	 * position.
	 */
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
						int temp0 = map[i][j];

						// map values index cardFrame and icons. A value outside cardFrame stops
						// all drawing for this call.
						if (temp0 < 0||temp0>cardFrame.length-1) {
							System.out.println("temp0:"+temp0);
							return;
						}
						int temp1 = cardFrame[map[i][j]];
						if (icons != null) {

							if (icons[temp0] != null) {

								if (icons != null && icons[temp0] != null) {
									drawTextures(getMyTextures(icons[temp0][temp1]), i
											* width + cardX - iconWidth + iconPx, j
											* height + iconHeight + cardY + iconPy, 3);
								} else {
									System.out.println("region:" + icons[temp0][temp1]);
									System.out.println("i:" + i + " | ,j:" + j);
									System.out.println("temp0:" + temp0);
									System.out.println("temp1:" + temp1);
									return;
								}
							} else {
								System.out.println("temp0:" + temp0);
								System.out.println("temp1:" + temp1);
								System.out.println("icons[temp0]:" + icons[temp0]);
								System.out.println("region:" + icons[temp0][temp1]);
								System.out.println("i:" + i + " | ,j:" + j);
								System.out.println("20130929");
								return;
							}
						} else {
							System.out.println("region:" + icons[temp0][temp1]);
							System.out.println("i:" + i + " | ,j:" + j);
							System.out.println("temp0:" + temp0);
							System.out.println("temp1:" + temp1);
							return;
						}
						// A cell is drawn in only one of the two passes, so the flash frame
						// advances at most once per call, and only on even gameFrame values.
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
						// The selection effect is drawn last so it sits over the card and any
						// flash.
						drawTextures(getMyTextures(selectCardEffectImg[selectCardEffectFrame]), i
								* width + cardX - iconWidth + iconPx, j
								* height + iconHeight + cardY + iconPy, 3);
					}
				}
			}
		}
	}

	@Override
	public void onTouch(int i, float x, float y, long downMillis,
			long eventMillis, int pointCount, int index) {
		// States 4 and 5 and any unlisted value ignore touches. In training, states 8 and 9 go to
		// touchPlay_training instead of the child screens. Otherwise the child flag is set before
		// the event is forwarded.
		switch (state) {
		case 0:
			touchPlaying(i, x, y);
			break;
		case 1:
			touchGamewin(i, x, y);
			break;
		case 2:
			touchGameLoss(i, x, y);
			break;
		case 3:// 任务展示
			touchShowMission(i, x, y);
			break;
		case 6:// 炸弹
			touchZhadan(i, x, y);
			break;
		case 7:// showLevelUp
			touchShowLevelUp(i, x, y);
			break;
		case 8:// 商店
			if (isTraining) {
				touchPlay_training(i, x, y);
				break;
			}
			STShop.isChildState=true;
			stShop.onTouch(i, x, y, downMillis, eventMillis, pointCount, index);
			break;
		case 9:// 技能
			if (isTraining) {
				touchPlay_training(i, x, y);
				break;
			}
			STSkill.isChildState=true;
			stSkill.onTouch(i, x, y, downMillis, eventMillis, pointCount, index);
			break;
		default:
			break;
		}

	}

	private void touchShowLevelUp(int i, float x, float y) {
		switch (i) {
		case MotionEvent.ACTION_DOWN:
			button_returnMenu.touch(x, y);
			break;
		case MotionEvent.ACTION_UP:
			// Both checks must pass for the button to act. releaseButton runs on every ACTION_UP,
			// so a press that ends off the button is still cleared.
			if (button_returnMenu.isTouch() && button_returnMenu.isTouch(x, y)) {
				// lastState 1 returns to the win screen. Every other value returns to the loss
				// screen.
				if (lastState == 1) {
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
		state = 2;
		button_returnMenu.setButtonXY(147, 536);
	}

	/**
	 * giftState 1 (opening) has no case here, so taps are ignored while the box opens.
	 */
	private void touchZhadan(int i, float x, float y) {
		switch (giftState) {
		case 0:// 礼盒未开
			touchZhadan_giftStop(i, x, y);
			break;
		case 2:// 礼盒开
			touchZhadan_giftOpen(i, x, y);
			break;
		default:
			break;
		}
	}

	/**
	 * Once the gift is shown, any touch-down moves straight to the win screen.
	 */
	private void touchZhadan_giftOpen(int i, float x, float y) {
		switch (i) {
		case MotionEvent.ACTION_DOWN:
			returnGamewin();
			break;
		default:
			break;
		}
	}

	/**
	 * The win screen shows the menu and retry buttons side by side at y 650. The loss screen moves
	 * only the menu button.
	 */
	private void returnGamewin() {
		state = 1;
		isStarOver = true;
		button_returnMenu.setButtonXY(125, 650);
		button_retry.setButtonXY(240, 650);

	}

	
	/**
	 * The four gift boxes sit in a 2x2 grid whose columns are 222 design units apart. A tap opens
	 * a box when it lands within 50 x-scaled units of a box centre. Since the boxes are farther
	 * apart than 100 units, at most one can match.
	 */
	private void touchZhadan_giftStop(int i, float x, float y) {
		switch (i) {
		case MotionEvent.ACTION_DOWN:
			// 起始 134 269
			// 相差  222 1
			
			if (Math.hypot(x - scaleSzieX(134), y - scaleSzieY(268)) < scaleSzieX(50)) {
				giftOpenIndex = 0;
				giftState = 1;
				sound_play(R.raw.sound_kailihe);
			} else if (Math.hypot(x - scaleSzieX(356), y - scaleSzieY(269)) < scaleSzieX(50)) {
				giftOpenIndex = 1;
				giftState = 1;
				sound_play(R.raw.sound_kailihe);
			} else if (Math.hypot(x - scaleSzieX(134), y - scaleSzieY(550)) < scaleSzieX(50)) {
				giftOpenIndex = 2;
				giftState = 1;
				sound_play(R.raw.sound_kailihe);
			} else if (Math.hypot(x - scaleSzieX(356), y - scaleSzieY(550)) < scaleSzieX(50)) {
				giftOpenIndex = 3;
				giftState = 1;
				sound_play(R.raw.sound_kailihe);
			}
			break;

		default:
			break;
		}

	}

}
