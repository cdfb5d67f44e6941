/*
 * Displays one full-screen help image drawn at the origin. A touch down or the back key returns to
 * `STMainMenu`, and the update step does nothing.
 */
package com.wt.test;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.GameState;

public class STHelp extends GameState {

	@Override
	protected void initOpengles() {
		
	}
	
	@Override
	public void draw(GL10 gl) {
		drawTextures(ImageName.IMG_帮助1, 0f, 0f, 20);
	}

	@Override
	public void onTouch(int type, float x, float y, long downTime,
			long eventTime, int pointCount, int touchIndex) {
		// Only the initial press counts; move and release events are ignored.
		if(type==MotionEvent.ACTION_DOWN){
			setGameState(STMainMenu.class);
		}
		
	}

	@Override
	protected void run() {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is consumed.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			setGameState(STMainMenu.class);
		}
		return true;
	}
}
