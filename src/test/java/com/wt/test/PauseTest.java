package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.view.MotionEvent;

import wt.framework.OpenGL_ES_view;

/** Back or the pause button pause play; continue, restart and return to the menu. */
public class PauseTest extends PlayTest {
	@Test
	public void backPausesThenContinueRestartAndMenu() throws Exception {
		returningPlayer();
		open(0, 0);

		// Back pauses; the paused time is not counted once play continues
		host.back();
		assertTrue((Boolean) get("isPause"));
		long used = (Long) get("useTimer");
		host.frames(40);
		// continue: the system reuses the event once dispatch returns, before the game thread reads it
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 366, 531, 0);
		synchronized (OpenGL_ES_view.thread) {
			host.activity.dispatchTouchEvent(down);
			down.setLocation(0, 0);
		}
		host.touch(MotionEvent.ACTION_UP, 366, 531);
		assertFalse((Boolean) get("isPause"));
		host.frames(2);
		assertTrue((Long) get("useTimer") - used < 10);

		// the pause button, then restart: the mission starts anew with its mission box
		int[][] board = map();
		host.tap(430, 807);
		assertTrue((Boolean) get("isPause"));
		host.tap(244, 531);
		assertFalse((Boolean) get("isPause"));
		assertTrue(STGamePlay.state == STGamePlay.STATE_SHOWMISSION_MOVE);
		assertTrue(board != map());
		untilBoard();
		assertEquals(16, tiles(map()).size());

		// pause, then return to the menu: scene select
		host.tap(430, 807);
		host.tap(126, 531);
		until(STSelectMod.class, 10);
		assertEquals(STSelectMod.class, host.screen());
	}
}
