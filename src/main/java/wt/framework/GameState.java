/*
 * Base class for every game screen, serving both the GameView path and, as a
 * GLSurfaceView.Renderer, the OpenGL path. The static stateBase is the current screen: setState
 * swaps it under a lock on the old state, calling leave on the old and enter on the new, while
 * setGameState first stops the current state and then asks the activity to post a switch. On the
 * GL thread the first frame of each state runs its initOpengles and enables it, and later frames
 * draw it; process, when called, runs the current state's run while it is enabled. A static
 * key-to-SaveData map is written to and read from a private app file named by saveName.
 */
package wt.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.KeyEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import wt.framework.tool.SaveData;
import wt.framework.tool.Tools;

public abstract class GameState extends Tools implements RenderBase, GLSurfaceView.Renderer, MyKeyListener {
	/**
	 * Gates both run in process and drawing in onDrawFrame; cleared by setGameState and set again
	 * after the next state's initOpengles.
	 */
	protected boolean isCanRun;
	
	/**
	 * 是否可绘制
	 */
	@Override
	public synchronized boolean isPaint() {
		// Test-and-clear: each repaint request yields true once; synchronized so a repaint between
		// the read and the clear is not lost.
		boolean re = ispaint;
		ispaint = false;
		return re;
	}

	private boolean ispaint;
	
	@Override
	public synchronized void repaint() {
		ispaint = true;
	}
	
	/**
	 * setState locks on this object, so it must be set through setMainState before any switch.
	 */
	private static GameState stateBase;
	public static int drawFrame,gameFrame;
	public static float trigonF[][];// 角度三角函数数组
	private static boolean _islevel;

	//==========定义声音标示===========
	private static boolean isSoundON = true;
	
	public static boolean isSoundON() {
		return isSoundON;
	}
	/**
	 * @param isSound true 开启音乐与音效
	 * false 关闭音乐与音效
	 */
	public static void openSound(boolean isSound) {
		// The flag is stored before muting or unmuting so callResume can restore it after
		// callPause.
		System.out.println("isSound:"+isSound);
		isSoundON = isSound;
		sound_open(isSound);
		music_open(isSound);
	}
	
	/**
	 * save_PlayerData looks entries up by 0 to size-1, so keys are expected to run from 0 without
	 * gaps, as getSaveDataKey issues them.
	 */
	private static HashMap<Integer, SaveData> saveDataMap = new HashMap<Integer, SaveData>();
	private static int saveDataIndex;
	private static String saveName;

	public static void setSaveDataName(String name) {
		saveName = name;
	}

	public static void setMainState(GameState gs) {
		stateBase = gs;
	}

	public static FrameworkActivity getMyActivity() {
		// Relies on the context given to FrameworkActivity.onCreate being the activity itself.
		return ((FrameworkActivity) FrameworkActivity.frameworkActivity.context);
	}
	
	private boolean isOpenglesInit;
	private static boolean isPrintClassName;
	
	/**
	 * The new state starts with isOpenglesInit false, so the next onDrawFrame runs its
	 * initOpengles before drawing it; the lock is the old state, which onDrawFrame also locks, so
	 * a switch never overlaps a frame's draw.
	 */
	public static final void setState(final GameState gs, boolean isOpenglEs) {
		synchronized (stateBase) {
			isPrintClassName = true;
			stateBase.leave();
			cleanDraw();
			gs.enter();
			stateBase = gs;
			if (isOpenglEs) FrameworkActivity.frameworkActivity.glSurfaceView.setRenderBase(gs);
			else GameView.setRenderBase(gs);
			System.out.println("初始化opengl");
		}
	}
	/**
	 * 切换状态
	 * @param className 目标状态类
	 */
	protected static void setGameState(Class className) {
		// The current state is disabled first so run and draw stop before the posted switch
		// reaches the activity's setGameState.
		initStateBase();
		GameState.getMyActivity().setStateMessage(className);
	}

	private int nextFrameTimer;

	@Override
	public void draw() {}

	@Override
	public boolean enter() {
		return true;
	}

	@Override
	public void leave() {
	}
	
	/**
	 * MODE_PRIVATE replaces any existing content; returns true on success and false on any
	 * exception, and the stream is closed in every case.
	 */
	private static boolean saveFile(String fileName, byte[] buff) {
		FileOutputStream fos = null;
		try {
			// 以私有方式打开一个应用程序拥有的文件输出流
			fos = FrameworkActivity.frameworkActivity.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(buff);
			fos.flush();
			return true;
		} catch (Exception e) {
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
				}
			}
		}
		return false;
	}
	
	/**
	 * Reads the whole file in chunks of at least 5 KB, or available() bytes if larger; returns
	 * null when the file is missing or a read fails.
	 */
	private static byte[] loadFile(String fileName) {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		InputStream is = null;
		try {
			is = FrameworkActivity.frameworkActivity.openFileInput(fileName);
			if (is != null) {
				byte[] temp = new byte[Math.max(5 * 1024, is.available())];
				int leng;
				while ((leng = is.read(temp)) != -1) {
					bout.write(temp, 0, leng);
				}
				bout.flush();
				return bout.toByteArray();
			}
		} catch (Exception ex) {
		} finally {
			try {
				bout.close();
				if (is != null) {
					is.close();
				}
			} catch (IOException ex) {
			}
		}
		return null;
	}
	
	//////////////////////////////////////////////////////////////////////////////////

	protected static boolean load_PlayerData() {
		// Format: a UTF string with one type digit per entry, a UTF string of comma-terminated
		// keys, then each value in the same order, e.g. "01" and "0,1," mean an int under key 0
		// followed by a string under key 1; it returns true whenever the file existed.
		System.out.println("读档...:"+saveName);
		byte[] buff = loadFile(saveName);
		System.out.println("buff:"+buff);
		if (buff == null)
			return false;
		ByteArrayInputStream bis = new ByteArrayInputStream(buff);
		DataInputStream dis = new DataInputStream(bis);
		try {
			String dataInfo = dis.readUTF();
			String keyInfo = dis.readUTF();
			int numIndex = 0;
			for (int i = 0; i < dataInfo.length(); i++) {
				int subEnd = keyInfo.indexOf(",", numIndex);
				int key = Integer.parseInt(keyInfo.substring(numIndex, subEnd));
				numIndex = subEnd+1;
			
				switch (Integer.parseInt(dataInfo.substring(i, i + 1))) {
				case SaveData.TYPE_INT:
					SaveData saveDataI = new SaveData(key, SaveData.TYPE_INT, dis.readInt());
					saveDataMap.put(saveDataI.key, saveDataI);
					break;
				case SaveData.TYPE_STRING:
					SaveData saveDataS = new SaveData(key, SaveData.TYPE_STRING, dis.readUTF());
					saveDataMap.put(saveDataS.key, saveDataS);
					break;
				default:
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	/**
	 * An existing key wins, so a value loaded from the save is returned instead of the default
	 * passed in, e.g. key 3 loaded as 50 with a new default of 0 returns 50; otherwise the
	 * argument is stored and its value returned, boxed for ints.
	 */
	public static Object addSaveData(SaveData saveData) {
		if(saveDataMap.get(saveData.key)!=null){//若已经存在该key的话
			switch (saveDataMap.get(saveData.key).type) {
			case SaveData.TYPE_INT:
				return saveDataMap.get(saveData.key).index_int;
			case SaveData.TYPE_STRING:
				return saveDataMap.get(saveData.key).index_string;
			default:
				break;
			}
		}
		saveDataMap.put(saveData.key, saveData);
		switch (saveData.type) {
		case SaveData.TYPE_INT:
			return saveDataMap.get(saveData.key).index_int;
		case SaveData.TYPE_STRING:
			return saveDataMap.get(saveData.key).index_string;
		default:
			break;
		}
		return null;
	}
	public static int getSaveDataKey(){
		// Post-increment, so the first key is 0; the counter is static and never reset.
		return saveDataIndex++;// 自动加1
	}
	
	/**
	 * Two passes in the same key order: all type digits and keys must be written before any value
	 * because load_PlayerData reads both headers first.
	 */
	protected static void save_PlayerData() {//存档
		System.out.println("存档");
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(2048);
		DataOutputStream dos = new DataOutputStream(buffer);
		try{
			StringBuffer sbString=new StringBuffer();//保存的类型 判别字段
			StringBuffer keyString=new StringBuffer();//列表，增加key值，来保证扩展性
			System.out.println("存档数:"+saveDataMap.size());
			for (int i = 0; i < saveDataMap.size(); i++) {
				switch (saveDataMap.get(i).type) {
				case SaveData.TYPE_INT:
					sbString.append(0);
					break;
				case SaveData.TYPE_STRING:
					sbString.append(1);
					break;
				}
				keyString.append(saveDataMap.get(i).key+",");
			}
			dos.writeUTF(sbString.toString());//保存的类型 判别字段
			dos.writeUTF(keyString.toString());//key 列表

			for (int i = 0; i < saveDataMap.size(); i++) {
				SaveData saveData = saveDataMap.get(i);
				switch (saveData.type) {
				case SaveData.TYPE_INT:
					dos.writeInt(saveData.index_int);
					break;
				case SaveData.TYPE_STRING:
					dos.writeUTF(saveData.index_string);
					break;
				default:
					break;
				}
			}
			// Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
			// all written bytes.
			buffer.close();
		}catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("存档name:"+saveName);
		saveFile(saveName, buffer.toByteArray());
	}

	/**
	 * Confirming frees all images and finishes the activity; cancelling just dismisses the dialog.
	 */
	public static void exit() {
		new AlertDialog.Builder(FrameworkActivity.frameworkActivity).setMessage("是否退出游戏？")
		  .setPositiveButton("退出",new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		    	  GameState.cleanImageAll();
		    	  wt_exit();
		    	  Log.v("游戏状态", "退出游戏!");
		      }
		  }).setNegativeButton("取消", null).show();
		}
	
	public static void wt_exit() {
		FrameworkActivity.frameworkActivity.finish();
	}
	
	/**
	 * The only button finishes the activity and then ends the process with System.exit.
	 */
	public static void exitDemo() {
		new AlertDialog.Builder(FrameworkActivity.frameworkActivity).setMessage("游戏试玩已结束!")
		  .setPositiveButton("退出",new DialogInterface.OnClickListener() {
		      @Override
		      public void onClick(DialogInterface dialog, int which) {
		    	  FrameworkActivity.frameworkActivity.finish();
		    	  GameState.cleanImageAll();
		    	  Log.v("游戏状态", "退出游戏!");
		    	  System.exit(0);
		      }
		  }).show();
		}
	
	/** OPENGLES >>  */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The GL handle is kept for initOpenGlEs and later drawing calls made outside these
		// callbacks.
		gl10 = gl;
		initOpenGlEs();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		System.out.println("onSurfaceChanged:");
		System.out.println("width:"+width);
		System.out.println("height:"+height);
		// Viewport covers the whole surface and both matrices start from identity; the
		// orthographic projection is applied each frame in onDrawFrame.
		gl.glViewport(0, 0, width, height); // 设置OpenGL场景的大小
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		// The first frame after a state change only initialises the new state under its lock and
		// draws nothing; later frames count fps, clear, set the projection and draw.
		if (!stateBase.isOpenglesInit) {
			synchronized (stateBase) {
				System.out.println("initOpengles:"+System.currentTimeMillis());
				stateBase.initOpengles();
				stateBase.isOpenglesInit=true;
				stateBase.isCanRun=true;
				isPrintTime=true;
			}
		}else if (stateBase.isCanRun) {
			runFps();
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glOrthof(-1 * (SCREEN_WIDTH / SCREEN_HEIGHT), 1 * (SCREEN_WIDTH / SCREEN_HEIGHT), -1, 1, -10, 10);
			synchronized (stateBase) {
				if (isPrintTime) {
					isPrintTime=false;
					System.out.println("drawOpengles:"+System.currentTimeMillis());
				}
				stateBase.draw(gl);
			}
			// Draw-rate label at the left edge, game-thread rate from half the screen width.
			if (FrameworkActivity.getShowFPS()) {
	    		drawTexturesString("绘制帧数:"+fps, 0, 0, 30, Color.WHITE);
	    		drawTexturesString("运行帧数:"+GameThread.fps, Tools.SCREEN_WIDTH_H, 0, 30, Color.WHITE);
			}
		}
	}
	
	/**初始化OPENGL  ES */
	protected abstract void initOpengles() ;
	
	/** 运行 */
	protected abstract void run();
	
	/** 绘制 */
	@Override
	public void draw(GL10 gl) {}
	
	private static void initStateBase() {
		stateBase.isCanRun=false;
	}
	
	@Override
	public void process() {
		// Counts every call, even while the current state is disabled.
		gameFrame++;
		if (stateBase != null && stateBase.isCanRun) {
			stateBase.run();
		}
	}

	/**
	 * 是否允许执行
	 */
	public static boolean canRun() {
		// After each setState the next call logs the new state's class name once.
		if (isPrintClassName) {
			isPrintClassName=false;
			System.out.println("stateBase:"+stateBase.getClass().getName());
		}
		return stateBase.isCanRun;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Default consumes every key; subclasses override to handle keys.
		return true;
	}
	
	/**
	 * @param type(事件类型)
	 * <p>MotionEvent.ACTION_DOWN按下 ACTION_DOWN
	 * <p>MotionEvent.ACTION_UP抬起 ACTION_UP
	 * <p>MotionEvent.ACTION_MOVE移动 ACTION_MOVE
	 * @param x(点击的x坐标)
	 * @param y(点击的y坐标)
	 * @param downTime(按下的时间)
	 * @param eventTime(持续的时间)
	 * @param pointCount(第几个点)
	 * @param touchIndex(手指数量)
	 */
	@Override
	public void onTouch(int type, float x, float y, long downTime, long eventTime, int pointCount, int touchIndex) {}

	private long fpsStartTime;
	private boolean isReFpsStart;
	public static int fps;
	private static int myFps;
	private boolean isPrintTime;

	/** 实时帧数 */
	private void runFps() {
		// Counts frames until 1000 ms have passed, then publishes the count and restarts on the
		// next frame, e.g. 58 frames in 1003 ms gives fps 58; the start time begins at 0, so the
		// very first frame publishes 1.
		if (isReFpsStart) {
			fpsStartTime = System.currentTimeMillis();
			isReFpsStart = false;
			myFps = 0;
		}
		myFps++;
		if (System.currentTimeMillis() - fpsStartTime >= 1000) {

			fps = myFps;
			isReFpsStart = true;
		}
	}

	@Override
	public void callPause() {
		// Mutes without changing isSoundON, so callResume restores whatever the player had chosen.
		removeAllTextures();
		sound_open(false);
		music_open(false);
	}


	@Override
	public void callResume() {
		openSound(isSoundON);
	}
	
	
	//-----------------------OPENGL ES---------------------------------
	private void initOpenGlEs() {
		//===================================
		ByteBuffer texturebb = ByteBuffer.allocateDirect(4 * 2 * 4);
		// 4 vertices × 2 floats × 4 bytes = 32 bytes, in native order as GL expects for direct
		// buffers.
		texturebb.order(ByteOrder.nativeOrder());
		//Float Buffer
		texture = texturebb.asFloatBuffer();
		texture.put(new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f });
		ByteBuffer vertexbb = ByteBuffer.allocateDirect(4 * 2 * 4);
		vertexbb.order(ByteOrder.nativeOrder());
		vertices = vertexbb.asFloatBuffer();
		vertices.put(new float[] { -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, });
		//===================================
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(6 * 2);
		byteBuf.order(ByteOrder.nativeOrder());
		indices = byteBuf.asShortBuffer();
		// Two triangles (0,1,2) and (1,2,3) cover the quad whose corners are ordered bottom-left,
		// bottom-right, top-left, top-right.
		indices.put(new short[] { 0, 1, 2, 1, 2, 3 });
		// put advances each buffer's position and GL reads from the current position, so all three
		// are rewound to 0.
		indices.position(0);
		vertices.position(0);
		texture.position(0);
		//========================================
		gl10.glShadeModel(GL10.GL_SMOOTH); //设置阴影平滑模式
		gl10.glClearDepthf(1.0f); //set clearing value for depth buffer
		// LEQUAL lets fragments at equal depth pass, so items drawn later at the same depth still
		// appear.
		gl10.glEnable(GL10.GL_DEPTH_TEST); //启用深度测试
		gl10.glDepthFunc(GL10.GL_LEQUAL); //The type of depth testing to do
		//Really nice perspective calculations
		gl10.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}
}
