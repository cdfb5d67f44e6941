/*
 * Hosts the game: the five-argument onCreate, which a subclass calls from its own onCreate, stores
 * this activity in the static frameworkActivity, sets a full-screen keep-on window, installs an
 * empty GameState as the main state and records the screen size, density, SDK level and scale
 * factors. State switches are posted: setStateMessage stores the target class and sends a message
 * to stateHandler, which then calls the subclass's setGameState. The static isOpenGles flag
 * decides whether pause, resume and key events go to the GameView or to the OpenGL view, and a
 * wake lock is held only while resumed.
 */
package wt.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.wt.test.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import wt.framework.tool.Tools;

public abstract class FrameworkActivity extends Activity {
	/**
	 * Shared static view, created in onCreate; onPause and onDestroy call it without a null check
	 * whenever isOpenGles is false.
	 */
	private static GameView gameView;
	public static Vibrator vibrator;
	/**
	 * Set by setTempView; onCreate passes true, so the OpenGL view is the one used for lifecycle
	 * and key calls unless the mode changes later.
	 */
	public static boolean isOpenGles;			// 是否开启OPENGL  ES
	public OpenGL_ES_view glSurfaceView;
	protected static String viewUri;
	/**
	 * Holds densityDpi from the display metrics, or 160 when the SDK string is "3".
	 */
	public static float dip;
	/**
	 * The latest activity built through onCreate; GameState uses it to open private files, show
	 * dialogs and finish.
	 */
	public static FrameworkActivity frameworkActivity;

	/** 设置是否显示FPS
	 * @param showFPS 是否显示帧数
	 */
	public static void setShowFps(boolean showFPS) {
		isShowFPS = showFPS;
	}
	
	/**
	 * @return true 显示 false 取消
	 */
	public static boolean getShowFPS() {
			return isShowFPS;
	}
	/**
	 * Read by GameState.onDrawFrame each frame to decide whether to draw the two frame-rate
	 * labels.
	 */
	private static boolean isShowFPS;
	
	/**
	 * Ignores msg.what and always switches to stateKey, so the switch runs later on the thread
	 * that created this handler, not inside the caller.
	 */
	protected Handler stateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			setGameState(stateKey);
		}
	};
	/***
	 * 切换数据
	 * @param className 数据对象
	 */
	protected void setStateMessage(Class className) {
		// Must be set before posting because the handler reads it on delivery; two calls before
		// delivery both switch to the later class.
		stateKey = className;
		setGameMessage(0);
	}
	
	/**
	 * 跳转类
	 * @param message 数据对象
	 */
	protected void setGameMessage(int message) {
		Message mes = new Message();
		mes.what = message;
		stateHandler.sendMessage(mes);
	}
	
	public Context context;
	
	//========================================以下代码为相机相关,用于保存照片============================================

	private static final int CAMERA_WITH_DATA = 3023;
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
	private File mCurrentPhotoFile;
	private ImageView img_icon;

	/** 切换游戏状态 */
	protected abstract void setGameState(Class className);
	private Class stateKey;
	
	/**
	 * context must be this activity, since GameState.getMyActivity casts it; tw and th are the
	 * layout size the game was designed for and feed setScale.
	 */
	public void onCreate(Bundle savedInstanceState, Context context, String name, int tw, int th) {
		super.onCreate(savedInstanceState);
		// The save name must be known before any load_PlayerData or save_PlayerData call.
		GameState.setSaveDataName(name);
		gameView = new GameView(context);
		// Stored before setTempView, which calls setContentView through this static field.
		FrameworkActivity.frameworkActivity = this;
		this.context = context;
		GameState.openSound(true);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature is only accepted before setContentView, which is why it precedes
		// the layout call below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);
		// An empty placeholder state becomes the main state so that stateBase is non-null for
		// GameState.setState and the first onDrawFrame; setTempView also replaces R.layout.main
		// with the GL view.
		setTempView(new GameState() {
			@Override
			protected void initOpengles() {}
			@Override
			protected void run() {}
		}, true);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Log.i("手机分辨率", dm.widthPixels + "/" + dm.heightPixels);
		Tools.setScreen(dm.widthPixels, dm.heightPixels);
		// densityDpi is read by reflection because the field does not exist on API level 3; a
		// failed lookup leaves dip at its previous value.
		if (!Build.VERSION.SDK.equals("3")) {
			try {
				Field f = DisplayMetrics.class.getField("densityDpi");
				dip = (Integer) f.get(dm);
				Log.i("手机DPI", dip + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else dip = 160;
		SDKLevel = Integer.parseInt(Build.VERSION.SDK);
		vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
		// Must come after Tools.setScreen, since setScale divides the screen size stored there.
		setScale(tw, th);
	}
	
	private void setTempView(GameState renderBase,boolean isOpenGL) {
		System.out.println("设置主状态:"+renderBase);
		isOpenGles = isOpenGL;
		renderBase.enter();
		if (!isOpenGL) {
			gameView.SetRender(renderBase);				// 设置数据对象
		}else{
			glSurfaceView = new OpenGL_ES_view(this);
			glSurfaceView.SetRender(renderBase);		// 设置数据对象
			glSurfaceView.setRenderer(renderBase);
			FrameworkActivity.frameworkActivity.setContentView(glSurfaceView);
		}
		GameState.setMainState(renderBase);
	}
	private boolean isFee;
	private int resumeIndex;
	
	public static int SDKLevel;
	public static final float ZOOM = 1.0F;
	public static float scalex, scaley;				// 缩放
	/**
	 * Factors map design coordinates to the screen, e.g. a 1280x720 screen with an 800x480 design
	 * gives scalex 1.6 and scaley 1.5.
	 */
	public static void setScale(float panew, float paneh) {
		scalex = Tools.SCREEN_WIDTH / panew;
		scaley = Tools.SCREEN_HEIGHT / paneh;
	}
	
	public static void setThreadWait(int paintWaitTime) {
		GameView.thread.setThreadWait(paintWaitTime);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from started activities are only logged; nothing is done with them.
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("requestCode:"+requestCode);
		System.out.println("resultCode:"+resultCode);
		if (data!=null) {
			System.out.println("data:"+data);
		}
	}

	private Bitmap cameraBitmap;

	/**
	 * Creates the camera folder, deletes the previous photo, then writes cameraBitmap as a
	 * quality-100 JPEG under a new timestamped name; with no bitmap the file is left empty, and
	 * any exception is only printed.
	 */
	private void savecameraBitmap() {
		try {
			if (!PHOTO_DIR.exists()) {PHOTO_DIR.mkdirs();}
			deleteFile();
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
			if(!mCurrentPhotoFile.exists()){
				mCurrentPhotoFile.createNewFile();
			}
			OutputStream os = new FileOutputStream(mCurrentPhotoFile);
			DataOutputStream dos=new DataOutputStream(os);
			if(cameraBitmap != null){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				dos.write(baos.toByteArray());
			}
			dos.flush();
			dos.close();
			os.close();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Keeps at most one photo from this instance on disk by removing the last one before a new one
	 * is made.
	 */
	private void deleteFile(){
		if (mCurrentPhotoFile != null) {
			mCurrentPhotoFile.delete();
			mCurrentPhotoFile = null;
		}
	}
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Produces "IMG_" plus fourteen digits from year to second, so names are unique only per
		// second.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
		return dateFormat.format(date) + ".jpg";
	}
	
	// 屏幕改变
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		// The wake lock is released and nulled here so that acquireWakeLock builds a fresh one on
		// the next resume.
		if (!isOpenGles) {
			gameView.GamePause();
		}else{
			glSurfaceView.GamePause();
		}
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		super.onPause();
		System.out.println("外部事件开始，切出游戏");
	}

	@Override
	protected void onResume() {
		// In GameView mode a repaint is requested and the view is set as content again before the
		// game is resumed.
		if (!isOpenGles) {
			if (GameView.render != null) {
				GameView.render.repaint();
			}
			if (gameView != null) {
				setContentView(gameView);
			}
			if (gameView != null) {
				gameView.GameResume();
			}
		}else{
			glSurfaceView.GameResume();
		}	
		acquireWakeLock();
		System.out.println("外部事件结束，切进游戏");
		super.onResume();
	}

	private void chageAct() {
		isFee = true;
	}
	
	PowerManager.WakeLock wakeLock;
	private void acquireWakeLock() {
		// The lock is created and acquired on each resume, and onPause releases it.
		if (wakeLock == null) {
			// lazy loading: first call, create PowerManager.WakeLock
			PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
					this.getClass().getCanonicalName());
			wakeLock.acquire();
		}
	}
	
	// 按键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// GameView mode returns the view's answer; OpenGL mode forwards the key but reports it as
		// not consumed.
		if (!isOpenGles) {
			if (gameView != null) {
				return gameView.onKeyDown(keyCode, event);
			}else if(keyCode==KeyEvent.KEYCODE_BACK){
				return true;// view 为空时拦截返回键
			}	
		}else{
			glSurfaceView.onKeyDown(keyCode, event);
		}
		return false;
	}
	
	// 销毁
	@Override
	protected void onDestroy() {
		// 退出游戏
		if (!isOpenGles) {
			// killProcess ends the whole process after super.onDestroy, so no static state carries
			// over to the next launch.
			gameView.GameExit();
		}
		super.onDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {	}

	public void exit() {
		finish();
	}
}
