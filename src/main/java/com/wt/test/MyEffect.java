/*
 * Runs short-lived on-screen effects for the game. Each effect picks a `type` byte at
 * construction, and that byte selects both its drawing branch in `drawEffect` and its per-frame
 * update in `runEffect`. Updates either step `aniFrame` through an image array on even
 * `GameState.gameFrame` values, or move `y` and fade `alpha`, and most of them finish by calling
 * `setRemove`. The item effects, on reaching their stop height, spawn a `TYPE_SMALLTOUCH` effect
 * at that point. The static `addEffect*` methods build an effect and register it through
 * `addEffectObject`.
 */
package com.wt.test;

import wt.framework.GameState;
import wt.framework.element.Effect;
import wt.framework.tool.MyTexturesRegion;

public class MyEffect extends Effect{

	public static final byte TYPE_DRAWLINE = 0;
	/**冰淇淋*/
	public static final byte TYPE_GETGIFT_冰淇淋 = 1;
	/**饼干*/
	public static final byte TYPE_GETGIFT_饼干 = 2;
	/**船*/
	public static final byte TYPE_GETGIFT_船 = 3;
	/**大黄牙*/
	public static final byte TYPE_GETGIFT_大黄牙 = 4;
	/**蛋糕*/
	public static final byte TYPE_GETGIFT_蛋糕 = 5;
	/**飞机*/
	public static final byte TYPE_GETGIFT_飞机 = 6;
	/**鼓*/
	public static final byte TYPE_GETGIFT_鼓 = 7;
	/**溜冰鞋*/
	public static final byte TYPE_GETGIFT_溜冰鞋 = 8;
	/**乒乓球拍*/
	public static final byte TYPE_GETGIFT_乒乓球拍 = 9;
	/**汽车*/
	public static final byte TYPE_GETGIFT_汽车 = 10;
	/**熊*/
	public static final byte TYPE_GETGIFT_熊 = 11;
	/**足球*/
	public static final byte TYPE_GETGIFT_足球 = 12;
	
	public static final byte TYPE_ADDSTAR = 13;
	
	public static final byte TYPE_LINKLINE_TOUCH = 14;
	
	public static final byte TYPE_ADDGOLD = 15;
	
	public static final byte TYPE_ADDITEM_放大镜 = 16;
	
	public static final byte TYPE_ADDITEM_炸弹 = 17;
	
	public static final byte TYPE_ADDITEM_重排 = 18;
	
	public static final byte TYPE_ADDITEM_时间 = 19;
	
	public static final byte TYPE_ADDITEM_PASS卡 = 20;
	
	public static final byte TYPE_SMALLTOUCH = 21;
	
	public static final byte TYPE_SHOWUSE = 22;
	
	/**
	 * Counts visibility toggles in `runShowUse`; the effect is removed once this passes 13, which
	 * happens on the 14th toggle.
	 */
	private int showUseNum; 
	
	/**
	 * Flipped every third run, so the highlight image in `drawShowUse` blinks.
	 */
	private boolean isShowUse;
	
	/**旋转角*/
	private int giftAngle;
	/**透明度*/
	private float alpha;
	
	/**
	 * Each frame array below is indexed by `aniFrame`. The matching run method clamps `aniFrame`
	 * to `length-1`, so the draw step never reads past the end.
	 */
	private int[] cardBoomImg = { ImageName.IMG_010001, ImageName.IMG_010002, ImageName.IMG_010003,
			ImageName.IMG_010004, ImageName.IMG_010005, ImageName.IMG_010006, ImageName.IMG_010007, ImageName.IMG_010008,
			ImageName.IMG_010009 };
	
	private int[] smalltouch_Img = { ImageName.IMG_SMALLTOUCH_010001, ImageName.IMG_SMALLTOUCH_010002, ImageName.IMG_SMALLTOUCH_010003,
			ImageName.IMG_SMALLTOUCH_010004, ImageName.IMG_SMALLTOUCH_010005, ImageName.IMG_SMALLTOUCH_010006, ImageName.IMG_SMALLTOUCH_010007, ImageName.IMG_SMALLTOUCH_010008,
			ImageName.IMG_SMALLTOUCH_010009 };
	
	private int[] num_goldNumImg = {ImageName.IMG_金币数0,ImageName.IMG_金币数1,ImageName.IMG_金币数2,ImageName.IMG_金币数3,ImageName.IMG_金币数4,ImageName.IMG_金币数5,ImageName.IMG_金币数6,ImageName.IMG_金币数7,ImageName.IMG_金币数8,ImageName.IMG_金币数9};
	
	private int[] linkLineTouchImg = {
			ImageName.IMG_TROUBLE_LINKLINE_提示连接01,
			ImageName.IMG_TROUBLE_LINKLINE_提示连接02,
			ImageName.IMG_TROUBLE_LINKLINE_提示连接03,
			ImageName.IMG_TROUBLE_LINKLINE_提示连接04,
			ImageName.IMG_TROUBLE_LINKLINE_提示连接05,
			ImageName.IMG_TROUBLE_LINKLINE_提示连接06
	};
	
	private int[] starImg = {
			ImageName.IMG_砸星星01,
			ImageName.IMG_砸星星02,
			ImageName.IMG_砸星星03,
			ImageName.IMG_砸星星04,
			ImageName.IMG_砸星星05,
			ImageName.IMG_砸星星06,
			ImageName.IMG_砸星星07,
	};
	
	/**
	 * Gift effects are built here. `alpha` starts at 1.3 and loses 0.05 per run, so it drops below
	 * 0 after about 26 to 27 runs.
	 */
	public MyEffect(byte type,float x,float y){
		this.type = type;
		this.x = x;
		this.y = y;
		mx = x;
		my = y;
		alpha = 1.3f;
	}
	
	/**
	 * Used by `addEffect_addGold`. `angle` holds the gold amount that `drawAddGold` prints; it is
	 * not a rotation.
	 */
	public MyEffect(byte type,int x,int y,int angle){
		this.type = type;
		this.x = x;
		this.y = y;
		this.angle = angle;
		speed = scaleSzieX(10.0f);
		mx = x;
	}
	
	/**
	 * Sets the start position for each item type. The first three types start at y 315 and the
	 * time and PASS types at y 496, which matches the stop heights in their run methods. Any other
	 * type keeps the default `x` and `y`.
	 */
	public MyEffect(byte type){
		this.type = type;
		switch (type) {
		case TYPE_ADDITEM_放大镜:
			x = 111;
			y = 315;
			break;
		case TYPE_ADDITEM_炸弹:
			x = 245;
			y = 315;
			break;
		case TYPE_ADDITEM_重排:
			x = 378;
			y = 315;
			break;
		case TYPE_ADDITEM_时间:
			x = 111;
			y = 496;
			break;
		case TYPE_ADDITEM_PASS卡:
			x = 245;
			y = 496;
			break;
		default:
			break;
		}
	}
	
	public void drawEffect() {
		switch (type) {
		case TYPE_DRAWLINE:
			drawLineEffect();
			break;
		//给与的道具
		case TYPE_GETGIFT_冰淇淋:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_冰淇淋, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_饼干:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_饼干, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_船:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_船, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_大黄牙:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_大黄牙, x, y, 3);
			glClearColor();
			break;
			
		case TYPE_GETGIFT_蛋糕:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_蛋糕, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_飞机:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_飞机, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_鼓:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_鼓, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_溜冰鞋:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_溜冰鞋, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_乒乓球拍:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_乒乓球拍, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_汽车:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_汽车, x, y, 3);
			glClearColor();
			break;
			
		case TYPE_GETGIFT_熊:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_熊, x, y, 3);
			glClearColor();
			break;
		case TYPE_GETGIFT_足球:
			drawGLcolor(alpha, alpha, alpha, alpha);
			drawGiftFlash();
			drawTextures(ImageName.IMG_足球, x, y, 3);
			glClearColor();
			break;
			
		case TYPE_ADDSTAR:
			drawAddStar();
			break;
		case TYPE_LINKLINE_TOUCH:
			drawLinkLineTouch();
			break;
		case TYPE_ADDGOLD:
			drawAddGold();
			break;
		// All five item types share one drawing; only their positions differ.
		case TYPE_ADDITEM_放大镜:
		case TYPE_ADDITEM_炸弹:
		case TYPE_ADDITEM_重排:
		case TYPE_ADDITEM_时间:
		case TYPE_ADDITEM_PASS卡:
			drawAddItem();
			break;
		case TYPE_SMALLTOUCH:
			drawSmallTouch();
			break;
		case TYPE_SHOWUSE:
			drawShowUse();
			break;
		default:
			break;
		}
	}

	private void drawShowUse() {
		if(isShowUse){
			drawTextures(ImageName.IMG_道具闪烁, x, y, 20);
		}
	}

	private void drawSmallTouch() {
		// `aniFrame` stays within 0..8 because `runSmallTouch` clamps it.
		drawTextures(smalltouch_Img[aniFrame], x, y, 3);
	}

	private void drawAddItem() {
		drawTextures(ImageName.IMG_金币数ADD, x, y, 20);
		// Always prints the count 1, 23 units to the right of the plus image.
		draw_numToTextures(num_goldNumImg, 1, x+23, y);
	}

	private void drawAddGold() {
		drawTextures(ImageName.IMG_获得金币_通用游戏中金币获得效果, x, y, 20);
		// Prints the gold amount stored in `angle`, offset by 100 and 15 from the label.
		draw_numToTextures(num_goldNumImg, angle, x+100, y+15);
	}

	private void drawLinkLineTouch() {
		drawTextures(linkLineTouchImg[aniFrame], x, y, 3);
	}

	private void drawAddStar() {
		drawTextures(starImg[aniFrame], x, y, 3);
	}

	private void drawGiftFlash() {
		MyTexturesRegion myTexturesRegion = getMyTextures(ImageName.IMG_旋转光晕);
		// The halo turns 1 degree per draw. `giftAngle` wraps from 359 through 360 back to 0, so
		// it stays within 0..359.
		drawTextures(myTexturesRegion, x, y, myTexturesRegion.getWidth_H(), myTexturesRegion.getHeight_H(), giftAngle, 3);
		giftAngle++;
		giftAngle = giftAngle%360;
	}

	private void drawLineEffect() {
		drawTextures(getMyTextures(cardBoomImg[aniFrame]), x, y, 3);
	}

	public void runEffect() {
		switch (type) {
		case TYPE_DRAWLINE:
			runLineEffect();
			break;
		case TYPE_GETGIFT_冰淇淋:
		case TYPE_GETGIFT_饼干:
		case TYPE_GETGIFT_船:
		case TYPE_GETGIFT_大黄牙:
		case TYPE_GETGIFT_蛋糕:
		case TYPE_GETGIFT_飞机:
		case TYPE_GETGIFT_鼓:
		case TYPE_GETGIFT_溜冰鞋:
		case TYPE_GETGIFT_乒乓球拍:
		case TYPE_GETGIFT_汽车:
		case TYPE_GETGIFT_熊:
		case TYPE_GETGIFT_足球:
			runGetGift();
			break;
		case TYPE_ADDSTAR:
			runAddStar();
			break;
		case TYPE_LINKLINE_TOUCH:
			runLinkLineTouch();
			break;
		case TYPE_ADDGOLD:
			runAddGold();
			break;
		// These three share one update because all of them start at y 315 and stop at 240.
		case TYPE_ADDITEM_放大镜:
		case TYPE_ADDITEM_炸弹:
		case TYPE_ADDITEM_重排:
			runAdditem_fangda();
			break;
		case TYPE_ADDITEM_时间:
			runAdditem_time();
			break;
		case TYPE_ADDITEM_PASS卡:
			runAdditem_passCard();
			break;
		case TYPE_SMALLTOUCH:
			runSmallTouch();
			break;
		case TYPE_SHOWUSE:
			runShowUse();
			break;
		default:
			break;
		}
	}

	private void runShowUse() {
		// Pre-increment means the toggle happens on every third run. Starting from 0, that is at
		// `aniFrame` 3, 6, … 42, and the 14th toggle removes the effect.
		if(++aniFrame%3==0){
			isShowUse = !isShowUse;
			showUseNum++;
			if(showUseNum>13){
				System.out.println("removeShowuse");
				setRemove();
			}
		}
	}

	private void runSmallTouch() {
		// Frames advance only on even game frames, which halves the animation rate. When the index
		// would pass 8 it is held at 8 and the effect is removed, so the last image is the final
		// one drawn.
		if(GameState.gameFrame%2==0){
			aniFrame++;
			if(aniFrame>smalltouch_Img.length-1){
				aniFrame = smalltouch_Img.length-1;
				setRemove();
			}
		}
	}

	/**
	 * Example: from y 496, 28 steps of 3 reach 412. That is below 415, so `y` snaps to 415 before
	 * the touch effect is spawned there.
	 */
	private void runAdditem_time() {
		y-=3;
		if(y<415){
			y = 415;
			addEffect(TYPE_SMALLTOUCH, x, y);
			setRemove();
		}
	}

	private void runAdditem_fangda() {
		System.out.println("y:"+y);
		y-=3;
		// Example: from y 315, 26 steps of 3 reach 237, which snaps to 240. The follow-up touch
		// effect therefore always appears exactly at 240.
		if(y<240){
			y = 240;
			addEffect(TYPE_SMALLTOUCH, x, y);
			setRemove();
		}
	}

	private void runAdditem_passCard() {
		y-=3;
		if(y<415){
			y = 415;
			addEffect(TYPE_SMALLTOUCH, x, y);
			setRemove();
		}
	}

	private void runAddGold() {
		// Starting at y 670 from `addEffect_addGold`, 15 steps of 5 reach 595, so the effect lasts
		// 15 runs.
		y-=5;
		if(y<600){
			setRemove();
		}
	}

	private void runLinkLineTouch() {
		if(GameState.gameFrame%2==0){
			aniFrame++;
			if(aniFrame>linkLineTouchImg.length-1){
				aniFrame = linkLineTouchImg.length-1;
				setRemove();
			}
		}
	}
	
	private void runAddStar() {
		if(GameState.gameFrame%2==0){
			aniFrame++;
			// Clamping here keeps `starImg[aniFrame]` in range. This branch only holds the frame
			// on the last image and does not remove the effect.
			if(aniFrame>starImg.length-1){
				aniFrame = starImg.length-1;
			}
		}
	}

	private void runGetGift() {
		// `y` rises 3 per run while `alpha` fades. The zero clamp keeps a negative value from
		// reaching `drawGLcolor` before removal.
		y-=3;
		alpha -=0.05d;
		if(alpha<0){
			alpha = 0;
			setRemove();
		}
		
	}

	private void runLineEffect() {
		if(GameState.gameFrame%2==0){
			aniFrame++;
			// Like the other frame animations, this advances on even game frames and clamps to the
			// last of the 9 images, but it ends through `remove()`.
			if(aniFrame>cardBoomImg.length-1){
				aniFrame = cardBoomImg.length-1;
				remove();
			}
		}
	}

	public static void addEffect(byte type,float x,float y){
		MyEffect myEffect = new MyEffect(type,x,y);
		addEffectObject(myEffect);
	}
	
	/**
	 * Always places the gold effect at (150, 670), which is the start height `runAddGold` counts
	 * down from.
	 */
	public static void addEffect_addGold(int num){
		MyEffect myEffect = new MyEffect(TYPE_ADDGOLD,150,670,num);
		addEffectObject(myEffect);
	}
	
	/**
	 * Position comes from the type-specific branch in the one-argument constructor.
	 */
	public static void addEffect_addItemNum(byte type){
		MyEffect myEffect = new MyEffect(type);
		addEffectObject(myEffect);
	}
	
	
	
}
