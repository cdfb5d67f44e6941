/*
 * Keeps every live effect in one static list shared by all instances. Subclasses register
 * themselves through addEffectObject and supply runEffect and drawEffect. Each frame the static
 * run() first drops effects marked for removal and then advances the rest, and the static draw()
 * paints them in insertion order.
 */
package wt.framework.element;

import android.graphics.Bitmap;

import java.util.Vector;

import wt.framework.tool.Tools;

public abstract class Effect extends Tools {
    private static Vector<Effect> effectVector = new Vector<Effect>();
    private static boolean isLeft;


    public final static int MOD_DOWN = 0x00;
    public final static int MOD_UP = 0x01;

    public float hitPosY;
    public float hitX;
    public float hitY;
    public float hitW;
    public float hitH;
    protected int aniFrame;
    protected float mx;
    protected float my;
    protected float speed;
    public float x;
    public float y;
    public float w;
    public float h;
    public byte type;
    private int mod;
    private boolean isCanRemove;
    private float tx;
    private float ty;
    private int targetAngle;
    protected int angle;
    public void remove(){
        isCanRemove=true;
    }
    public static void removeAllEffect() {
        effectVector.removeAllElements();
    }

    public static void draw() {
        for (int i = 0; i < effectVector.size(); i++) {
            Effect em = effectVector.elementAt(i);
            em.drawEffect();
        }
    }

    public static void run() {
        for (int i = 0; i < effectVector.size(); i++) {
            Effect em = effectVector.elementAt(i);
            if (em.canRemove()){
                // Decrementing i after a removal keeps the next element, which shifts into slot i,
                // from being skipped.
                effectVector.removeElementAt(i--);
            }
        }
        for (int i = 0; i < effectVector.size(); i++) {
            Effect em = effectVector.elementAt(i);
            em.runEffect();
        }
    }

    protected abstract void runEffect();

    public boolean canRemove() {
        return isCanRemove;
    }

    protected abstract void drawEffect();

    /**
     * Rectangle overlap test that uses x and w horizontally but the separate hitY and hitH
     * vertically, so the hit strip can differ from the image. Edges that only touch do not count.
     */
    public boolean isAdoHit(float bx, float by, float bw, float bh) {
        return x + w > bx && x < bx + bw && hitY + hitH > by && hitY < by + bh;
    }

    public byte getType() {
        return type;
    }

    public void setRemove() {
        isCanRemove = true;
    }

    protected void setWH(int id) {
        Bitmap tempImg = getMyImage(id);
        w = tempImg.getWidth();
        h = tempImg.getHeight();
    }

    protected static void addEffectObject(Effect myEffect) {
        effectVector.add(myEffect);
    }

    public static int getEffectNum() {
        return effectVector.size();
    }

    /**
     * Only marks matching effects; they leave the list on the next run().
     */
    public static void removeType(byte type) {
        for (int i = 0; i < effectVector.size(); i++) {
            Effect temp = effectVector.elementAt(i);
            if (temp.getType() == type) {
                temp.remove();
            }
        }
    }
}
