/*
 * Drives a dropped coin or gem through three states. It pops out in a gravity arc drifting left or
 * right, rests for a while, then flies toward a fixed screen spot that depends on its type and
 * flags itself for removal on arrival. run() is called once per frame, and the owner polls
 * canRemove() and reads getMoney(). Steering works on a heading in degrees where 0 is up, 90
 * right, 180 down and 270 left.
 */
package wt.framework.element;

import wt.framework.tool.Tools;

/**
 * @Description:金币
 */
public class Money extends Tools {
    public static final byte TYPE_GOLD = 0;      //金币
    public static final byte TYPE_SILVER = 1;   //银币
    public static final byte TYPE_GEM = 2;      //元宝
    private static final byte STATE_JUMP = 1;
    private static final byte STATE_STOP = 0;
    private static final byte STATE_MOVE_TO = 2;
    private int dxIndex;
    private int sbIndex;
    private byte type;
    private float x;    //金币绘制位置X
    private float y;    //金币绘制位置Y
    private int dir;    //金币掉落形式，向左或者向右
    private float speed;//金币x轴移动速度
    private float speedY;//金币y轴移动速度
    private float my;//金币初始位置Y
    private float mx;//金币初始位置X
    private float sp;//金币移动斜率
    private float angle_speed = 30;//金币移动时的旋转角速度
    private float targetX;//金币目标位置
    private float targetY;//金币目标位置
    private int stopTimer;//用于地上掉落计时
    private byte state;
    private int angle;
    private boolean isCanRemove;
    private float gold_speed = scaleSzieX(20);
    private final float WORLD_G=1.1f;
    private final float JUMP_POWER = -scaleSzieY(16f);
    private float gravity;//当前重力
    private int gem;
    private int money;

    public Money(byte type, float x, float y) {
        this.type=type;
        this.x = x;
        this.y = y;
        my=y;
        mx=x;
        // dir 0 drifts left and dir 1 drifts right in runJump(). speed becomes 0.5 plus 0.03 per
        // loop pass, scaled, so 10 passes give 0.8.
        dir = nextInt(2);
        int temp = nextInt(50);
        for (int i = 0; i < temp; i++) {
            speed += scaleSzieX(0.03f);
        }
        speed += scaleSzieX(0.5f);
        switch (type){
            case TYPE_GOLD:
                money=50;
                targetX=scaleSzieX(50f);
                targetY=scaleSzieY(84);
                break;
            case TYPE_SILVER:
                money=10;
                targetX=scaleSzieX(50f);
                targetY=scaleSzieY(84);
                break;
            case TYPE_GEM:
                gem=1;
                targetX=scaleSzieX(214f);
                targetY=scaleSzieY(89f);
                break;
        }
        jump();
    }

    public void setSBindex(int sbIndex) {
        this.sbIndex = sbIndex;
    }

    public void setDXindex(int index) {
        this.dxIndex=index;
    }

    private void jump() {
        state=STATE_JUMP;
        gravity = JUMP_POWER;
    }

    public void drawMoney() {
        switch (type){
            case TYPE_GOLD:

                break;
            case TYPE_SILVER:
                break;
            case TYPE_GEM:
                break;
        }
    }

    public void run(){
        runNormal();

    }

    private void runNormal() {
        switch (state){
            case STATE_STOP:
                stopTimer++;
                // The coin rests 41 frames: the switch to flying happens when the counter reaches
                // 41.
                if (stopTimer>40){
                    state=STATE_MOVE_TO;
                    calcSP();
                }
                break;
            case STATE_JUMP:
                runJump();
                break;
            case STATE_MOVE_TO:
                rumMoveTo();
                break;
            default:
                break;
        }

    }

    public int getMoney() {
        return money;
    }

    private void calcSP() {
        sp = Math.abs(x - targetX) / Math.abs(y - targetY);
        speed = scaleSzieX(40);
    }

    private void rumMoveTo() {
        float dy = Math.abs(targetY - y);
        float dx = Math.abs(targetX - x);
        // Angle of the target line from horizontal, 0 to 90 degrees; when dx is zero it comes
        // out as 90.
        float tempAngle = (float) (Math.atan(dy / dx) * 180 / Math.PI);
        if (x > targetX) {
            if (y > targetY) {
                float tAngle = 270 + tempAngle;
                // When the target is up and left, tAngle lies between 270 and 360. A gap over 180
                // means the short way crosses 0/360, so the angle is turned down; from 10 it goes
                // to -20, which goldMove() turns into 359. Otherwise the angle turns 30 degrees
                // toward tAngle unless it is already within 2 degrees.
                if (Math.abs(angle - tAngle)>180){
                    angle -= angle_speed;
                } else{
                    if (angle > tAngle +2){
                        angle -= angle_speed;
                    }else if (angle < tAngle -2){
                        angle += angle_speed;
                    }
                }
            } else if (y < targetY) {
                // When the target is down and left, tAngle lies between 180 and 270. The same
                // shortest-turn rule applies, and in the wrap case the angle only turns up.
                float tAngle = 270 - tempAngle;
                if (Math.abs(angle - tAngle)>180){
                    if (angle < tAngle){
                        angle += angle_speed;
                    }
                } else{
                    if (angle < tAngle - 2 ){
                        angle += angle_speed;
                    }else if (angle > tAngle + 2){
                        angle -= angle_speed;
                    }
                }
            }
        } else if (x < targetX) {
            // When the target is to the right, tAngle lies between 0 and 180. A gap over 180 means
            // the angle sits near 360, so turning up carries it past 360, which goldMove() folds
            // back with % 360. If x or y exactly equals the target's, no branch matches and the
            // heading is kept.
            if (y > targetY) {
                float tAngle = 90 - tempAngle;
                if (Math.abs(angle - tAngle)>180){
                    angle += angle_speed;
                }else{
                    if (angle < tAngle - 2 ){
                        angle += angle_speed;
                    }else if (angle > tAngle + 2){
                        angle -= angle_speed;
                    }
                }
            } else if (y < targetY) {
                float tAngle = tempAngle + 90;
                if (Math.abs(angle - tAngle)>180){
                    angle += angle_speed;
                }else{
                    if (angle < tAngle - 2){
                        angle += angle_speed;
                    }else if (angle > tAngle + 2){
                        angle -= angle_speed;
                    }
                }
            }
        }
        goldMove();
    }

    private void goldMove() {
        // Normalizes to 0..359 before choosing a direction; any negative value becomes 359.
        if (angle < 0) {
            angle = 359;
        }
        angle %= 360;

        if (angle == 0 || angle == 360) {
            y -= gold_speed;
        } else if (angle > 0 && angle < 90) {
            // Splits gold_speed between the axes linearly by angle. At 30 degrees x gains a third
            // of it and y loses two thirds, so the x and y parts of each step add up to
            // gold_speed.
            x += angle/90f*gold_speed;
            y -= (90f - angle)/90f*gold_speed;
        } else if (angle == 90) {
            x += gold_speed;
        } else if (angle > 90 && angle < 180) {
            x += (180f - angle)/90f*gold_speed;
            y += (angle - 90f)/90f*gold_speed;
        } else if (angle == 180) {
            y += gold_speed;
        } else if (angle > 180 && angle < 270) {
            x -= (angle - 180f)/90f*gold_speed;
            y += (270f - angle)/90f*gold_speed;
        } else if (angle == 270) {
            x -= gold_speed;
        } else if (angle > 270 && angle < 360) {
            x -= (360f - angle)/90f*gold_speed;
            y -= (angle - 270f)/90f*gold_speed;
        }
        // Arrival is any point within 50 scaled units of the target, so the coin need not land on
        // it exactly.
        if (Math.hypot(x - targetX, y - targetY) < scaleSzieX(50)) {
            isCanRemove = true;
            switch (type){
                case TYPE_GOLD:
                    break;
                case TYPE_SILVER:
                    break;
                case TYPE_GEM:
                    break;
            }
        }
    }

    public boolean canRemove() {
        return isCanRemove;
    }

    private void runJump() {
        switch (dir) {
            case 0:
                x -= speed;
                break;
            case 1:
                x += speed;
                break;

        }
        // gravity starts at the negative JUMP_POWER, so y falls and the coin rises, and it grows
        // by 1.1 each frame. At scale 1 it goes from -16 to 17 after 30 frames, the first value at
        // or above 16, which ends the jump.
        speedY = gravity;
        gravity += WORLD_G;
        y += speedY;
        if (gravity>=Math.abs(JUMP_POWER)){
            state=STATE_STOP;
        }
    }
}
