/*
 * Callbacks run on the game thread: process each pass, draw when isPaint holds without OpenGL ES,
 * and onTouch once per pointer index.
 */
package wt.framework;

import javax.microedition.khronos.opengles.GL10;

public interface RenderBase {
	public boolean enter();

	public void leave();

	public void process();

	public void draw();

	public void draw(GL10 gl);

	public void repaint();

	public boolean isPaint();

	public void callPause();

	public void callResume();

	public void onTouch(final int type, final float x, final float y,
			final long downtime, final long eventtime, final int pointCount,
			final int index);
}
