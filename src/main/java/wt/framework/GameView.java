/*
 * Hosts the GameThread for a plain SurfaceView and forwards input and lifecycle to it. SetRender
 * creates and starts the thread, surface callbacks tell it when a canvas exists, and each touch is
 * queued to run on the game thread against whatever render the static field holds at that moment.
 * The thread, render and loading fields are static, so all instances share them.
 */
package wt.framework;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import wt.framework.element.Loading;
import wt.framework.tool.Tools;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	public static GameThread thread;
	public static RenderBase render;
	public static Loading loading;

	/**
	 * Queued touch tasks read the static render when they run, so touches still pending after a
	 * switch go to the new render.
	 */
	public static final void setRenderBase(RenderBase newRender) {
		render = newRender;
		thread.setRendBase(render);
	}

	public GameView(final Context context) {
		super(context);
		// Only this constructor sets up music and sound; the XML constructor does not.
		Init();
		Tools.music_init(context);
		Tools.sound_init(context);
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Init();
	}

	private void Init() {
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
	}

	/**
	 * Must run before any touch, pause or surface-destroyed call, since those use thread without a
	 * null check.
	 */
	public void SetRender(RenderBase rend) {
		if (thread != null) {
			thread = null;
			System.gc();
		}
		render = rend;
		thread = new GameThread(render, getHolder());
		thread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (render instanceof MyKeyListener) {
			MyKeyListener listener = (MyKeyListener) render;
			if (listener.onKeyDown(keyCode, event))
				return true;
		}
		// Back is consumed even when no listener handled it, so the system never sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent e) {
		System.out.println("gameView Touch");
		final int type = e.getAction();
		final long downtime = e.getDownTime();
		final long eventtime = e.getEventTime();
		final int pointCount = e.getPointerCount();
		// The event is copied now: e is recycled once dispatch returns, before the game thread
		// reads the coordinates from the copy, once per pointer.
		final MotionEvent copy = MotionEvent.obtain(e);
		thread.AddRunable(new Runnable() {
			@Override
			public void run() {
				if (pointCount != 0) {
					for (int i = 0; i < pointCount; i++)
						try {
							render.onTouch(type, copy.getX(i), copy.getY(i),
									downtime, eventtime, pointCount, i);
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						}
				}
				copy.recycle();
			}
		});
		return true;
	}

	public void GamePause() {
		thread.onPause();
		callPause();
	}

	/**
	 * Only wakes the loop; render.callResume is reached through callResume.
	 */
	public void GameResume() {
		if (thread != null)
			thread.onResume();
	}

	public void callPause() {
		render.callPause();
	}

	public void callResume() {
		render.callResume();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Lets the loop draw; until this call it waits.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (thread != null)
			thread.OnCreated();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		thread.OnDestroyed();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.i("gameview", "onDetachedFromWindow");
	}

	public void GameExit() {
		thread.onExit();
	}
}
