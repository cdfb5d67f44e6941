/*
 * Shows a fixed about screen as 14 lines of text. It has no per-frame logic. A touch down or the
 * back key switches to `STMainMenu`, and all other input is ignored.
 */
package com.wt.test;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import wt.framework.GameState;

public class STAbout extends GameState{

	@Override
	protected void initOpengles() {
		
	}

	@Override
	public void draw(GL10 gl) {
		// Every line uses the same x, size and colour. Line n is drawn at `drawY + n*add_y`, so
		// the last line (n = 13) sits at 120 + 13·34 = 562.
		float drawX = 50;
		float drawY = 120;
		float add_y = 34;
		int aboutSize = 23;
		
		drawTexturesString("关于：", drawX, drawY, aboutSize, 0xffffffff);
		drawTexturesString("程序：超萌可爱连连看", drawX, drawY+1*add_y, aboutSize, 0xffffffff);
		drawTexturesString("应用类型：休闲", drawX, drawY+2*add_y, aboutSize, 0xffffffff);
		drawTexturesString("版本号：V1.0", drawX, drawY+3*add_y, aboutSize, 0xffffffff);
		drawTexturesString("制作商：示例软件工作室", drawX, drawY+4*add_y, aboutSize, 0xffffffff);
		drawTexturesString("客服邮箱：support@mail.example", drawX, drawY+5*add_y, aboutSize, 0xffffffff);
		drawTexturesString("客服电话：000-00000000", drawX, drawY+6*add_y, aboutSize, 0xffffffff);
		drawTexturesString("游戏交流QQ群：000000000", drawX, drawY+7*add_y, aboutSize, 0xffffffff);
		drawTexturesString("免责声明：", drawX, drawY+8*add_y, aboutSize, 0xffffffff);
		drawTexturesString("本游戏的版权归示例软件", drawX, drawY+9*add_y, aboutSize, 0xffffffff);
		drawTexturesString("工作室所有，游戏中的文字、图", drawX, drawY+10*add_y, aboutSize, 0xffffffff);
		drawTexturesString("片等内容均为游戏版权所有者的个", drawX, drawY+11*add_y, aboutSize, 0xffffffff);
		drawTexturesString("人态度或立场,中国电信对此不承", drawX, drawY+12*add_y, aboutSize, 0xffffffff);
		drawTexturesString("担任何法律责任。", drawX, drawY+13*add_y, aboutSize, 0xffffffff);
	}

	/**
	 * Nothing changes between frames, so the update step is left empty.
	 */
	@Override
	protected void run() {
		
	}

	@Override
	public void onTouch(int type, float x, float y, long downTime,
			long eventTime, int pointCount, int touchIndex) {
		// A touch down anywhere leaves the screen.
		if(type==MotionEvent.ACTION_DOWN){
			setGameState(STMainMenu.class);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes every key, so other keys do nothing
		// here.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			setGameState(STMainMenu.class);
		}
		return true;
	}


}
