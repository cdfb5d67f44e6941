/*
 * Moves a shot in a straight line from its spawn point toward a target point, and draws it as a
 * line from a trailing point (mx, my) to the head (x, y). The constructor fixes the speed and the
 * ratio sp between horizontal and vertical distance. Each run() call advances the head, and once
 * more than mw frames have passed the tail follows at the same step, so the drawn streak keeps a
 * fixed length. The bullet flags itself for removal once the tail leaves the screen, and the owner
 * polls canRemove().
 */
package wt.framework.element;

import wt.framework.tool.Tools;

/**
 * @Description:子弹
 */
public class Bullet extends Tools {
    private float sourceX;                  //初始位置X
    private float sourceY;                  //初始位置Y
    private float targetX;                  //目标位置X
    private float targetY;                  //目标位置Y
    private float x;                        //当前图片位置X
    private float y;                        //当前图片位置Y
    private float w;
    private float speed;                    //子弹移动的速度
    /**
     * Ratio |dx| / |dy| of the source-to-target offset: 300 across and 100 up gives 3. It becomes
     * infinite or NaN when dy is 0, but the axis-aligned branches in move() handle those lines
     * first, so sp is not read then.
     */
    private float sp;                       //子弹移动斜率
    private int angle=0;                    //子弹移动角度
    private float mx;                       //绘制画面拖尾X坐标
    private float my;                       //绘制画面拖尾Y坐标
    private boolean isMove;                 //拖尾效果，等待计时超过mw后拖尾开始移动
    private float mw;                       //拖尾开始移动前的等待帧数
    private boolean isCanRemove;
    private int waitTimer;
    public Bullet(float x, float y, float targetX, float targetY) {
        this.x = x;
        this.y = y;
        mx=x;
        my=y;
        this.targetX = targetX;
        this.targetY = targetY;
        sourceX = x;
        sourceY = y;
        speed = scaleSzieX(20);
        // sp depends on the source and target set just above, so it must run after them.
        calcSp();
        mw=1;
    }

    private void calcSp() {
        sp = Math.abs(targetX - sourceX) / Math.abs(targetY - sourceY);
    }


    public void run() {
        move();
        // With mw = 1 the counter first exceeds mw on the second run(), so the tail starts moving
        // on the third call and the head stays two steps ahead.
        waitTimer++;
        if (waitTimer > mw){
            isMove=true;
        }
    }

    private void move() {

        // Straight up, right, down and left moves are handled first, before any branch divides by
        // or multiplies with sp.
        if (sourceX == targetX && sourceY > targetY) {
            y -= speed;
            if (isMove)
            my -= speed;
        } else if (sourceY == targetY && sourceX < targetX) {
            x += speed;
            if (isMove)
            mx += speed;
        } else if (sourceX == targetX && sourceY < targetY) {
            y += speed;
            if (isMove)
            my += speed;
        } else if (sourceY == targetY && sourceX > targetX) {
            x -= speed;
            if (isMove)
            mx -= speed;
        }

        else if (targetX > sourceX && targetY < sourceY) {           //目标在出生点右上角
            // The longer axis advances a full speed step and the other axis moves by the matching
            // fraction. With 300 across and 100 up, sp = 3, so x grows by speed and y shrinks by
            // speed / 3, which keeps the heading on the source-target line. The other three
            // quadrants mirror this.
            if (targetX - sourceX > sourceY - targetY) {
                x += speed;
                y -= speed / sp;
                if (isMove){
                mx+=speed;
                my-=speed/sp;
                }
            } else {
                y -= speed;
                x += speed * sp;
                if (isMove){
                my-=speed;
                mx+=speed*sp;
                }
            }
        }
        else if (targetX > sourceX && targetY > sourceY) {          //目标在出生点右下角
            if (targetX - sourceX > targetY - sourceY) {
                x += speed;
                y += speed / sp;
                if (isMove){
                mx += speed;
                my += speed / sp;
                }
            } else {
                x += speed * sp;
                y += speed;
                if (isMove){
                mx += speed * sp;
                my += speed;
                }
            }
        } else if (targetX < sourceX && targetY > sourceY) {        //目标在出生点左下角
            if (sourceX - targetX > targetY - sourceY) {
                x -= speed;
                y += speed / sp;
                if (isMove){
                mx-=speed;
                my+=speed/sp;
                }
            } else {
                y += speed;
                x -= speed * sp;
                if (isMove){
                my+=speed;
                mx-=speed*sp;
                }
            }
        } else if (targetX < sourceX && targetY < sourceY) {       //目标在出生点左上角
            if (sourceX - targetX > sourceY - targetY) {
                x -= speed;
                y -= speed / sp;
                if (isMove){
                mx-=speed;
                my-=speed/sp;
                }
            } else {
                y -= speed;
                x -= speed * sp;
                if (isMove){
                my-=speed;
                mx-=speed*sp;
                }
            }
        }
        // Removal is decided by the tail rather than the head, so the whole streak has left the
        // screen before the bullet is dropped.
        if (mx<0||mx>SCREEN_WIDTH||my<0||my>SCREEN_HEIGHT){
            isCanRemove=true;
        }
    }

    public boolean canRemove() {
        return isCanRemove;
    }

    public void drawBullet() {
        drawLine(mx,my, x, y, 0xf0ffffff);
    }

    /**
     * Places the head at a fixed pixel offset from (x, y), chosen by which band of angle it falls
     * in. The tail (mx, my) and the source are left unchanged, so the streak stretches from the
     * old tail to the new head.
     */
    public void setXY(int x, int y) {

        if (angle>=0&&angle<30){
            this.x=x+10;
            this.y = y;
        }
        if (angle>=30&&angle<60){
            this.x=x+15;
            this.y = y+6;
        }
        if (angle>=60&&angle<120){
            this.x=x+19;
            this.y=y+14;
        }
        if (angle >= 120 && angle < 150) {
            this.x = x + 19;
            this.y = y + 16;
        }
        if (angle >= 150 && angle < 210) {
            this.x = x + 13;
            this.y = y + 19;
        }
        if (angle >= 210 && angle < 240) {
            this.x = x + 13;
            this.y = y + 19;
        }
        if (angle >= 240 && angle < 300) {
            this.x = x + 4;
            this.y = y + 9;
        }
        if (angle >= 300 && angle < 330) {
            this.x = x + 4;
            this.y = y + 9;
        }
        if (angle >= 330 && angle <= 360) {
            this.x = x + 10;
            this.y = y;
        }
    }

    public boolean hit(float rx, float ry, float rw, float rh) {
        return false;
    }
}
