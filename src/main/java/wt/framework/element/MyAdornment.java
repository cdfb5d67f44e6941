/*
 * Holds a placed building's position and derives from it two world-space boxes: a body box (hitX,
 * hitY, hitW, hitH) and a tread box, plus a draw-sort line. run() must be called after setXY() and
 * before any hit test, because the tests read these cached boxes rather than x and y. Setting
 * hitPosLX to -1 turns every collision test off.
 */
package wt.framework.element;

import wt.framework.tool.Tools;

/**
 * @Description:可碰撞的建筑物
 * 【描述】
 * hitPos：碰撞区起始坐标位移，相对于建筑物位移
 * hitW：碰撞区宽度
 * hitH：碰撞区高度
 * sortPos：排序时的位移，相对于建筑物位移
 * w：建筑物宽度
 * h：建筑物高度
 */
public class MyAdornment extends Tools {
    public float x;
    public float y;
    public float hitX;
    public float hitY;
    public float sortY;
    protected float treadW;
    protected float treadH;

    public float hitW;
    public float hitH;
    public float w;
    public float h;
    public float worldH;
    protected int aniFrame;
    protected boolean isCanHit;
    protected int onType;
    protected boolean isCanRemove;
    protected int state;
    protected float treadY;

    protected float hitPosRX;

    protected float hitPosLX;

    protected float hitPosY;

    protected float treadX;
    protected float treadPosY;
    protected float sortPosY;
    public byte type;

    public boolean isRunHit(float hx, float hy, float hw, float hh) {
        if (hitPosLX == -1) return false;
        return isHit(hx, hy, hw, hh, hitX, hitY, hitW, hitH) && isCanHit;
    }
    public boolean isJumpHit(float hx, float hy, float hw, float hh) {
        if (hitPosLX == -1) return false;
        return isHit(hx, hy, hw, hh, treadX, treadY, treadW, treadH) && isCanHit;
    }

    /**
     * Checks vertical overlap with the body box only and ignores x.
     */
    public boolean isOnline(float hy, float hh) {
        if (hitPosLX == -1) return false;
        return hy+hh>hitY&&hy<hitY+hitH&&isCanHit;
    }

    public boolean canRemove() {
        return isCanRemove;
    }

    public void remove() {
        isCanRemove = true;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 在绘制和移动前要加上此方法
     */
    protected void run() {
        hitX = x + hitPosLX;
        // A sortPosY of -1 means no sort offset. hitY is then measured down from the top: y = 200,
        // h = 80 and hitPosY = 50 give 170, and sortY stays -1.
        if (sortPosY == -1){
            hitY = y - h + hitPosY ;
            sortY = -1;
        }else{
            hitY = y - sortPosY;
            sortY = (y-sortPosY);
        }
        treadX=x+hitPosLX;
        treadY=y-h+treadPosY;
    }

    public void setOnType(int type) {
        this.onType = type;
    }

    public void beHit(){

    }

    public byte getType() {
        return type;
    }
}
