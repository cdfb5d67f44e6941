/*
 * Drives a GameThread from a GLSurfaceView with the same queued-touch and lifecycle scheme, but
 * the thread is marked created as soon as it is built and touches are queued only when
 * GameState.canRun() allows.
 */
package wt.framework;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

import wt.framework.tool.Tools;

public class OpenGL_ES_view extends GLSurfaceView {

	public static GameThread thread;
	public static RenderBase render;

	public final void setRenderBase(RenderBase newRender) {
		render = newRender;
		// Dropping queued touches first keeps them from reaching the new render, since each task
		// reads the static render only when it runs.
		thread.clearRunable();
		thread.setRendBase(render);
	}

	public OpenGL_ES_view(final Context context) {
		super(context);
		Tools.music_init(context);
		Tools.sound_init(context);
	}

	public void SetRender(RenderBase rend) {
		if (thread != null) {
			thread = null;
			System.gc();
		}
		render = rend;
		thread = new GameThread(render, getHolder());
		if (thread != null) {
			// Marked created before start, so the loop runs without waiting for a surface
			// callback.
			thread.OnCreated();
		}
		thread.start();
		System.out.println("线程启动");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (render instanceof MyKeyListener) {
			MyKeyListener listener = (MyKeyListener) render;
			if (listener.onKeyDown(keyCode, event))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent e) {
		// Locks on the view so touch events are checked and queued one at a time.
		synchronized (this) {
			if (GameState.canRun()) {
				final int type = e.getAction();
				final long downtime = e.getDownTime();
				final long eventtime = e.getEventTime();
				final int pointCount = e.getPointerCount();
				// e is recycled once dispatch returns; the game thread reads this copy.
				final MotionEvent copy = MotionEvent.obtain(e);
				thread.AddRunable(new Runnable() {
					@Override
					public void run() {
						if (pointCount != 0) {
							for (int i = 0; i < pointCount; i++)
								try {
									render.onTouch(type, copy.getX(i), copy
											.getY(i), downtime, eventtime,
											pointCount, i);
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								}
						}
						copy.recycle();
					}
				});
			}
		}
		return true;
	}

	public void GamePause() {
		thread.onPause();
		// GLSurfaceView's own onPause and onResume are called alongside the game thread's, pausing
		// its GL rendering too.
		super.onPause();
		callPause();
	}

	public void GameResume() {
		super.onResume();
		if (thread != null)
			thread.onResume();
		callResume();
	}

	public void callPause() {
		render.callPause();
	}

	public void callResume() {
		render.callResume();
	}

	public void GameExit() {
		// onExit returns only after the loop ends, so OnDestroyed here just clears the flag.
		thread.onExit();
		thread.OnDestroyed();
	}

}
