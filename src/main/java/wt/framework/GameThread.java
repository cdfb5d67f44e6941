/*
 * Runs a fixed-pace game loop on its own thread for whichever RenderBase is current. Each pass
 * swaps in the render set by setRendBase, runs every queued Runnable, blocks while paused or
 * without a surface, then draws to the holder's canvas and calls process. Lifecycle methods share
 * this object's monitor with the loop: they flip a flag and notify so a waiting loop wakes. The
 * loop starts blocked until OnCreated is called, and onExit ends it and waits for it.
 */
package wt.framework;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import wt.framework.tool.Tools;

public class GameThread extends Thread {
	private SurfaceHolder holder;

	private RenderBase render;
	/**
	 * Render chosen by setRendBase; copied into render only at the start of a pass, so a switch
	 * never happens mid-frame.
	 */
	private RenderBase nextBase;
	private boolean isPause;
	private boolean isCreate;
	private boolean isDone;
	private ArrayList<Runnable> runableQueue;// 队列
	/**
	 * Target length of one pass in milliseconds; static, so setThreadWait changes it for every
	 * GameThread.
	 */
	private static int THREAD_WAIT_TIMER = 50;

	public void setThreadWait(int time) {
		THREAD_WAIT_TIMER = time;
	}

	public GameThread(RenderBase render, SurfaceHolder holder) {
		this.nextBase = render;
		this.render = render;
		this.holder = holder;
		runableQueue = new ArrayList<Runnable>();
		isDone = false;
		isCreate = false;
		this.isPause = false;
	}

	public void setRendBase(RenderBase rend) {
		synchronized (this) {
			nextBase = rend;
		}
	}

	/**
	 * Draws one frame on the calling thread, without the holder lock that run takes around its own
	 * drawing.
	 */
	public void rePaint() {
		Canvas canvas = null;
		try {
			canvas = holder.lockCanvas(null);
			Tools.canvas = canvas;
			if (canvas != null) {
				canvas.drawColor(0xC8000000);
				render.draw();
			}
		} finally {
			if (canvas != null)
				holder.unlockCanvasAndPost(canvas);
		}
	}

	/** 下面是玩法情况监听方法 */
	public void OnCreated() {
		synchronized (this) {
			isCreate = true;
			notify();
		}
	}

	public void OnDestroyed() {
		synchronized (this) {
			isCreate = false;
			notify();
		}
	}

	/**
	 * No notify is needed, as the loop only checks isPause between passes.
	 */
	public void onPause() {
		synchronized (this) {
			isPause = true;
		}
	}

	public void onResume() {
		synchronized (this) {
			isPause = false;
			notify();
		}
	}

	public void onExit() {
		synchronized (this) {
			isDone = true;
			notify();
		}
		try {
			join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void AddRunable(Runnable run) {
		synchronized (this) {
			runableQueue.add(run);
		}
	}

	public void clearRunable() {
		synchronized (this) {
			System.out.println("清除runableQueue");
			runableQueue.clear();
			runableQueue = null;
			runableQueue = new ArrayList<Runnable>();
		}
	}

	public Runnable GetRunable() {
		synchronized (this) {
			Runnable run = null;
			if (runableQueue.size() > 0) {
				run = runableQueue.remove(0);
			}
			return run;
		}
	}

	/** 下面是本类private方法 */
	private boolean NeedWait() {
		// isDone is tested first so an exit request ends any wait, even while paused or without a
		// surface.
		return !isDone && (isPause || !isCreate);
	}

	/** 下面几个参量与输出FPS有关 */
	private int myFps;
	public static int fps;
	private long fpsStartTime;
	private boolean isReFpsStart;

	@Override
	public void run() {
		while (!isDone) {
			if (FrameworkActivity.getShowFPS()) {
				if (isReFpsStart) {
					fpsStartTime = System.currentTimeMillis();
					isReFpsStart = false;
					myFps = 0;
				}
				myFps++;
				// Counts passes until 1000 ms have gone by, then publishes the count. At a 50 ms
				// pace that is about 20.
				if (System.currentTimeMillis() - fpsStartTime >= 1000) {
					fps = myFps;
					isReFpsStart = true;
				}
			}
			synchronized (this) {
				render = nextBase;
			}

			synchronized (this) {
				while (true) {
					// GetRunable re-enters this monitor, so queued tasks run while it is held and
					// AddRunable callers block until the queue is drained.
					Runnable run = GetRunable();
					if (run != null) {
						run.run();
						continue;
					}

					while (NeedWait()) {
						try {
							// wait releases the monitor so OnCreated, onResume or onExit can set
							// their flag and notify.
							wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					if (isDone)
						return;
					// Tasks queued during a wait are not run here but at the start of the next
					// pass.
					break;
				}
			}

			synchronized (holder) {
				{
					Canvas canvas = null;
					long start_time = System.currentTimeMillis();
					if (!FrameworkActivity.isOpenGles && render.isPaint()) {
						try {
							canvas = holder.lockCanvas(null);
							Tools.canvas = canvas;
							if (canvas != null) {
								canvas.drawColor(0xC8000000);
								render.draw();
							}

						} finally {
							if (canvas != null)
								holder.unlockCanvasAndPost(canvas);
						}
					}
					render.process();
					long useTime = System.currentTimeMillis() - start_time;
					// Sleeps off the rest of the pass: if drawing and process take 20 ms of a 50
					// ms budget, it sleeps 30 ms; a pass over budget does not sleep.
					if (useTime < THREAD_WAIT_TIMER)
						try {
							Thread.sleep(THREAD_WAIT_TIMER - useTime);
						} catch (InterruptedException e) {
						}
				}

			}
		}
	}
}
