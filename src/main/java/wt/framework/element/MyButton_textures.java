/*
 * A touchable on-screen button drawn from texture ids in one of three styles: shrinking while
 * pressed, swapping a dark texture for a light one, or cycling animation frames. One of the set
 * methods stores the position, the size of the first texture and the two anchors, then computes
 * the hit region. touch() marks the button pressed when a point lands inside that region.
 * drawButton() draws according to the type, isTouch(x,y) checks a pressed button against a point,
 * and releaseButton() clears the press.
 */
package wt.framework.element;

import wt.framework.GameState;
import wt.framework.tool.Tools;

/**
 * 按钮
 */
public class MyButton_textures extends Tools{
	public static final byte TYPE_BIG_SMALL   = 0;
	public static final byte TYPE_DARK_LIGHT = 1;
	public static final byte TYPE_ANI = 2;
	private byte type;
	private float x,y;
	private float w,h;
	
	private int buttonImg;
	private int buttonImg_dark;
	private int buttonImg_light;
	private int[] aniImg;
	private int aniFrame;
	
	/**
	 * hitAnchor 3 tests a circle of radius hitW centred on hitX,hitY; 17 and 20 test a rectangle
	 * with top-left corner hitX,hitY and size w,h.
	 */
	private int drawAnchor;
	private int hitAnchor;
	private boolean isTouch;
	private float hitX;
	private float hitY;
	private float hitW;
	
	/**
	 * 变大变小的点击
	 */
	public void set(int id,float touchX,float touchY,int drawAnchor,int hitAnchor){
		type = TYPE_BIG_SMALL;
		this.buttonImg = id;
		x = touchX;
		y = touchY;
		// The size is the texture's own width and height, while the position is passed through
		// scaleSzieX/scaleSzieY when the hit region is built.
		w = getMyTextures(id).getWidth();
		h = getMyTextures(id).getHeight();
		this.drawAnchor = drawAnchor;
		this.hitAnchor = hitAnchor;
		setHitXY();
		setType();
	}
	/**
	 * 黑色和白色的点击
	 */
	public void set(int textureDarkId,int textureLightId,float touchX,float touchY,int drawAnchor,int hitAnchor){
		buttonImg_dark = textureDarkId;
		buttonImg_light = textureLightId;
		type = TYPE_DARK_LIGHT;
		x = touchX;
		y = touchY;
		w = getMyTextures(textureDarkId).getWidth();
		h = getMyTextures(textureDarkId).getHeight();
		this.drawAnchor = drawAnchor;
		this.hitAnchor = hitAnchor;
		setHitXY();
		setType();
	}
	/** 
	 * 图片帧变化的按钮
	 */
	public void setAniButton(int[]textureIds,float touchX,float touchY,int drawAnchor,int hitAnchor){
		aniImg = textureIds;
		type = TYPE_ANI;
		x = touchX;
		y = touchY;
		// Only the first frame sets the size, so an empty array throws here.
		w = getMyTextures(textureIds[0]).getWidth();
		h = getMyTextures(textureIds[0]).getHeight();
		this.drawAnchor = drawAnchor;
		this.hitAnchor = hitAnchor;
		setHitXY();
		setType();
	}
	/**
	 * 重新设置按钮坐标
	 */
	public void setButtonXY(float touchX,float touchY){
		// Only the position moves; the size and anchors from the last set call are reused to
		// rebuild the hit region.
		x = touchX;
		y = touchY;
		setHitXY();
	}
	
	/**
	 * 根据绘制锚点和点击锚点计算点击区域(3:中心, 20:左上, 17:上中)
	 */
	private void setHitXY(){
		// Example: drawAnchor 20 with hitAnchor 3, a scaled x,y of 100,100 and a 40x20 texture
		// gives a circle centred on 120,110 with radius 20. Any other anchor value leaves the hit
		// fields as they were.
		if(3 == drawAnchor){
			switch(hitAnchor){
			case 3:
				hitX = scaleSzieX(x);
				hitY = scaleSzieY(y);
				hitW = w/2f;
				break;
			case 17:
			case 20:
				hitX = scaleSzieX(x) - w/2f;
				hitY = scaleSzieY(y) - h/2f;
				break;
			}
		}else if(20 == drawAnchor){
			switch(hitAnchor){
			case 3:
				hitX = scaleSzieX(x) + w/2f;
				hitY = scaleSzieY(y) + h/2f;
				hitW = w/2f;
				break;
			case 17:
			case 20:
				hitX = scaleSzieX(x);
				hitY = scaleSzieY(y);
				break;
			}
		}else if(17 == drawAnchor){
			switch(hitAnchor){
			case 3:
				hitX = scaleSzieX(x);
				hitY = scaleSzieY(y) + h/2f;
				hitW = w/2f;
				break;
			case 17:
			case 20:
				hitX = scaleSzieX(x) - w/2f;
				hitY = scaleSzieY(y);
				break;
			}
		}
	}
	
	private void setType(){
		
	}
	/**
	 * 绘制按钮(可以放到逻辑中)
	 */
	public void drawButton(){
		switch(type){
		case TYPE_BIG_SMALL:
			drawBigSmall();
			break;
		case TYPE_DARK_LIGHT:
			drawDarkLight();
			break;
		case TYPE_ANI:
			drawAniButton();
			break;
		}
	}
	/*图片帧变化*/
	private void drawAniButton(){
		// The frame index advances once every 6 game frames and wraps, so 3 frames show 0,1,2,0.
		drawTextures(aniImg[aniFrame], x, y,drawAnchor);
		if(GameState.gameFrame%6==0){
			aniFrame ++;
			aniFrame %= aniImg.length;
		}
	}
	/*抢黑色变白色*/
	private void drawDarkLight(){
		if(isTouch)
			drawTextures(buttonImg_light, x, y,drawAnchor);
		else
			drawTextures(buttonImg_dark, x, y,drawAnchor);
	}
	/*变大变小*/
	private void drawBigSmall(){
		// When pressed, the same texture is drawn through the drawTextures overload that takes the
		// extra 0.8f argument.
		if(isTouch)
			drawTextures(buttonImg, x, y,0.8f,drawAnchor);
		else
			drawTextures(buttonImg, x, y,drawAnchor);
	}
	/**
	 * 按下
	 */
	private void touchDownButton(){
		isTouch = true;
	}
	/**
	 * 松开
	 */
	public void releaseButton(){
		isTouch = false;
	}
	/**
	 * 是否点击(要放到逻辑中)
	 */
	public boolean isTouch(float touchX,float touchY){
		// This returns true only after touch() has set the press and the point is still inside the
		// region. It does not clear the press.
		if(!isTouch){
			return false;
		}
		switch(hitAnchor){
		case 3:
			if(isHitArc(touchX, touchY, hitX, hitY, hitW)){
				return true;
			}
			break;
		case 17:
		case 20:
			if(isHitRect(touchX, touchY, hitX, hitY, w, h)){
				return true;
			}
			break;
		}
		return false;
	}
	/**
	 * 触摸按钮范围
	 */
	public void touch(float touchX,float touchY){
		// A point outside the region leaves isTouch unchanged; only releaseButton() clears it.
		switch(hitAnchor){
		case 3:
			if(isHitArc(touchX, touchY, hitX, hitY, hitW)){
				touchDownButton();
			}
			break;
		case 17:
		case 20:
			if(isHitRect(touchX, touchY, hitX, hitY, w, h)){
				touchDownButton();
			}
			break;
		}
	}
	/**
	 * 是否按下(放在逻辑中)
	 */
	public boolean isTouch(){
		return isTouch;
	}

}
