/*
 * On-screen button that shows a pressed look while held. The big-small kind draws a copy scaled to
 * 0.8, and the dark-light kind swaps to a second image. touch() on press records a hit, isTouch(x,
 * y) on a later event reports whether that press is still over the button, and releaseButton()
 * clears it; drawButton() reads the same flag. Anchors 3 and 20 mean centre and top-left, for both
 * drawing and the hit area.
 */
package wt.framework.element;

import android.graphics.Bitmap;

import wt.framework.tool.Tools;

public class MyButton extends Tools {
    private float x;
    private float y;
    private float w;
    private float h;
    private float hitW;
    private float hitX;
    private float hitY;
    private int drawAnchor;
    private int hitAnchor;
    private boolean isTouch;
    private byte type;
    private int buttonImg_dark;
    private int buttonImg_light;
    private Bitmap buttonSmallImg;
    private int buttonImg;
    public static final byte TYPE_BIG_SMALL = 0;
    public static final byte TYPE_DARK_LIGHT = 1;

    public MyButton(int buttonImg, float x, float y, int drawAnchor, int hitAnchor) {
        getMyImage(buttonImg);
        type = TYPE_BIG_SMALL;
        this.buttonImg = buttonImg;
        this.x = x;
        this.y = y;
        w = getMyImage(buttonImg).getWidth();
        h = getMyImage(buttonImg).getHeight();
        this.drawAnchor = drawAnchor;
        this.hitAnchor = hitAnchor;
        setHitXY();
        setType();
    }


    public MyButton(int buttonImg_dark, int buttonImg_light, float x, float y, int drawAnchor, int hitAnchor) {
        this.buttonImg_dark = buttonImg_dark;
        this.buttonImg_light = buttonImg_light;
        getMyImage(buttonImg_dark);
        getMyImage(buttonImg_light);
        type = TYPE_DARK_LIGHT;
        this.x = x;
        this.y = y;
        // Size and hit area come from the dark image only; the light image's size is never read.
        w = getMyImage(buttonImg_dark).getWidth();
        h = getMyImage(buttonImg_dark).getHeight();
        this.drawAnchor = drawAnchor;
        this.hitAnchor = hitAnchor;
        setHitXY();
        setType();
    }

    /**
     * Converts the draw anchor into the hit anchor's reference point. A centre hit area is a
     * circle of radius w / 2 around the button centre: a button drawn top-left at x = 100 with w =
     * 60 gives hitX = 130 and radius 30. A top-left hit area is the w by h rectangle. Anchor pairs
     * other than 3 and 20 leave the hit fields at 0.
     */
    private void setHitXY() {
        if (drawAnchor == 3) {      //以中心点为基点
            switch (hitAnchor) {
                case 3://以中心点为碰撞基点
                    hitX = x;
                    hitY = y;
                    hitW = w / 2;
                    break;
                case 20://以左上角为碰撞
                    hitX = x - w / 2;
                    hitY = y - h / 2;
                    break;
            }
        } else if (drawAnchor == 20) {  //以左上角为基点
            switch (hitAnchor) {
                case 3://以中心点为碰撞基点
                    hitX = x + w / 2;
                    hitY = y + h / 2;
                    hitW = w / 2;
                    break;
                case 20://以左上角为碰撞
                    hitX = x;
                    hitY = y;
                    break;
            }
        }
    }

    private void setType() {
        switch (type) {
            case TYPE_BIG_SMALL:
                // The shrunken bitmap is built once here, so drawing does not rescale it every
                // frame.
                buttonSmallImg = zoomBitmap(getMyImage(buttonImg), 0.8f, 0.8f);
                break;
            case TYPE_DARK_LIGHT:
                break;
        }
    }

    public void drawButton() {
        switch (type) {
            case TYPE_BIG_SMALL:
                drawBigSmall();
                break;
            case TYPE_DARK_LIGHT:
                drawDarkLight();
                break;
        }
    }

    private void drawDarkLight() {
        if (isTouch) {
            drawMyImage(buttonImg_light, x, y, drawAnchor, 0);
        } else {
            drawMyImage(buttonImg_dark, x, y, drawAnchor, 0);
        }
    }

    private void drawBigSmall() {
        if (isTouch) {
            // The smaller copy is drawn with the same x, y and anchor as the normal image.
            drawImage(buttonSmallImg, x, y, drawAnchor, 0);
        } else {
            drawMyImage(buttonImg, x, y, drawAnchor, 0);
        }
    }

    private void touchDownButton() {
        switch (type) {
            case TYPE_BIG_SMALL:
                isTouch = true;
                break;
            case TYPE_DARK_LIGHT:
                isTouch = true;
                break;
        }
    }

    public void releaseButton() {
        switch (type) {
            case TYPE_BIG_SMALL:
                isTouch = false;
                break;
            case TYPE_DARK_LIGHT:
                isTouch = false;
                break;
        }
    }

    /**
     * Returns true only if touch() recorded a press and the given point still falls in the hit
     * area, so dragging off before release reads as false.
     */
    public boolean isTouch(float x,float y) {
        if (isTouch) {
            switch (hitAnchor) {
                case 3://以中心点为碰撞基点
                    if (isHitArc(x, y, hitX, hitY, hitW)) {
                        return true;
                    }
                    break;
                case 20://以左上角为碰撞
                    if (isHitRect(x, y, hitX, hitY, w, h)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    public void touch(float tx, float ty) {
        switch (hitAnchor){
            case 3://以中心点为碰撞基点
                if (isHitArc(tx,ty,hitX,hitY,hitW)){
                    touchDownButton();
                }
                break;
            case 20://以左上角为碰撞
                if (isHitRect(tx,ty,hitX,hitY,w,h)){
                    touchDownButton();
                }
                break;
        }
    }

    public boolean isTouch() {
        return isTouch;
    }
}
