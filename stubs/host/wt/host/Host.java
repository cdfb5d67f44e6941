package wt.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wt.test.GameData;
import com.wt.test.MyActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import wt.framework.GameState;
import wt.framework.OpenGL_ES_view;

/**
 * Stand-in for the device that hosts the game under Robolectric: it gives MediaPlayer its media
 * info, plays the GL surface (the renderer gets a GL10 that answers every call with nothing),
 * leaves GameThread running, and passes touches, keys, dialog answers and the activity's pause and
 * resume in as a user and the phone would.
 */
public class Host {
	public MyActivity activity;
	private ActivityController<MyActivity> controller;
	private GLSurfaceView.Renderer renderer;
	private volatile Throwable gameError;
	private int dialogsSeen;
	private int textureNames;
	private long downTime;

	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					int[] names = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++) {
						names[(Integer) args[2] + i] = ++textureNames;
					}
				}
				Class<?> type = method.getReturnType();
				return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : type == float.class ? (Object) 0f : null;
			});

	public MyActivity launch() throws Exception {
		// A new launch is a new process: the game loop of an earlier one ends with it.
		if (OpenGL_ES_view.thread != null) OpenGL_ES_view.thread.onExit();
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			if (!thread.getName().startsWith("GLThread")) gameError = e;
		});
		controller = Robolectric.buildActivity(MyActivity.class).setup();
		activity = controller.get();
		Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
		field.setAccessible(true);
		renderer = (GLSurfaceView.Renderer) field.get(activity.glSurfaceView);
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 854);
		return activity;
	}

	/**
	 * One frame: waits for one pass of GameThread, runs the main looper for the pass's 50 ms (so
	 * delayed messages come due as on a device), then draws.
	 */
	public void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			waitPasses(1);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			renderer.onDrawFrame(gl);
			check();
		}
	}

	private void waitPasses(int passes) throws Exception {
		int start = GameState.gameFrame;
		long end = System.currentTimeMillis() + 2000;
		while (GameState.gameFrame - start < passes && System.currentTimeMillis() < end) {
			Thread.sleep(2);
		}
		check();
	}

	private void check() {
		if (gameError != null) throw new AssertionError("the game threw", gameError);
	}

	public void touch(int action, float x, float y) throws Exception {
		if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
		waitPasses(2);
		frames(1);
	}

	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void back() throws Exception {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** The game goes to the background (another app, a call): the activity pauses. */
	public void pause() {
		controller.pause();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void resume() throws Exception {
		controller.resume();
		frames(1);
	}

	/** The dialog on screen, or null. */
	public AlertDialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
	}

	public void answer(boolean yes) throws Exception {
		dialog().getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(1);
	}

	/** The class of the screen that runs now. */
	public Class<?> screen() {
		return OpenGL_ES_view.render.getClass();
	}

	/**
	 * The status line, then a line for each dialog shown and each activity started since the last
	 * call, and "finished" once the activity has finished (the game exited).
	 */
	public String report() {
		StringBuilder sb = new StringBuilder(String.format(
				"screen=%s sound=%s money=%d items=%d,%d,%d,%d,%d level=%d role=%d firstRun=%d missionNum=%s",
				screen().getSimpleName(), GameState.isSoundON(), GameData.myMoney, GameData.itemNum_checkNum,
				GameData.itemNum_boomNum, GameData.itemNum_refreshNum, GameData.itemNum_timeNum,
				GameData.itemNum_passcardNum, GameData.playerLevel, GameData.selectRole, GameData.firstRun,
				Arrays.toString(GameData.missionNum)));
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < shown.size(); dialogsSeen++) {
			sb.append("\ndialog: ").append(shadowOf((AlertDialog) shown.get(dialogsSeen)).getMessage());
		}
		Intent started;
		while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
			sb.append("\nactivity: ").append(started.getDataString());
		}
		if (activity.isFinishing()) sb.append("\nfinished");
		return sb.toString();
	}
}
