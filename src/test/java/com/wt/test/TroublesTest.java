package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

/** Each of the six troubles starts from a question card, is solved by taps and gives play back. */
public class TroublesTest extends PlayTest {
	private void startTrouble(int r, String flag) throws Exception {
		roll = r;
		if (pair(map(), 0, false) == null && pair(map(), 0, true) == null) {
			host.tap(430, 807); // this board's question cards are used: pause, restart
			host.tap(244, 531);
			untilBoard();
		}
		assertTrue(matchSoon(0, false));
		assertTrue(flag, (Boolean) get(flag));
	}

	private int[] xy(String field) throws Exception {
		return (int[]) get(field);
	}

	@Test
	public void eachTroubleIsSolvedByTaps() throws Exception {
		returningPlayer();
		open(0, 0);

		// balloon: pull the pump handle up and push it down until the balloon bursts by itself
		startTrouble(5, "isTroubleQiqiu");
		host.touch(MotionEvent.ACTION_DOWN, 296, 315);
		for (int i = 0; i < 10 && !(Boolean) get("isQiqiuAuto"); i++) {
			host.touch(MotionEvent.ACTION_MOVE, 296, 205);
			host.touch(MotionEvent.ACTION_MOVE, 296, 315);
		}
		host.touch(MotionEvent.ACTION_UP, 296, 315);
		host.frames(20);
		assertFalse(trouble());

		// touch numbers: 1 to 6 in order
		startTrouble(3, "isTroubleNumble");
		int[] num = (int[]) get("touchNumble_num");
		int[][] at = (int[][]) get("trouble_touchNumXY");
		for (int n = 1; n <= 6; n++) for (int i = 0; i < 6; i++) if (num[i] == n) host.tap(at[i][0], at[i][1]);
		assertFalse(trouble());

		// touch colours: tap each ball until all three show the asked colour
		startTrouble(2, "isTroubleTouchColor");
		int want = (Integer) get("ballAllColor");
		for (int b = 0; b < 3; b++) {
			int[] ball = xy("ball" + b + "XY");
			for (int c = (Integer) get("ball" + b + "Color"); c != want; c = (c + 1) % 3) host.tap(ball[0], ball[1]);
		}
		host.frames(15);
		assertFalse(trouble());

		// link line: one stroke through the balls of the path it shows
		startTrouble(1, "isTroubleLinkline");
		int[] path = ((int[][]) get("linkLineData"))[(Integer) get("linkLineSelectData")];
		int[][] balls = (int[][]) get("linkLineBallXY");
		host.touch(MotionEvent.ACTION_DOWN, balls[path[0]][0], balls[path[0]][1]);
		for (int i = 1; i < path.length; i++) host.touch(MotionEvent.ACTION_MOVE, balls[path[i]][0], balls[path[i]][1]);
		host.touch(MotionEvent.ACTION_UP, balls[path[path.length - 1]][0], balls[path[path.length - 1]][1]);
		assertFalse(trouble());

		// move item: drag each of the four items the way the arrow points
		startTrouble(0, "isTroubleMoveItem");
		int[][] step = { { -150, 0 }, { 0, -150 }, { 150, 0 }, { 0, 150 } };
		for (int i = 0; i < 4; i++) {
			int[] home = xy("moveItem_item" + i + "XY");
			int[] d = step[(Integer) get("moveItemDir")];
			host.touch(MotionEvent.ACTION_DOWN, home[0], home[1]);
			host.touch(MotionEvent.ACTION_MOVE, home[0] + d[0] / 2, home[1] + d[1] / 2);
			host.touch(MotionEvent.ACTION_MOVE, home[0] + d[0], home[1] + d[1]);
			host.touch(MotionEvent.ACTION_UP, home[0] + d[0], home[1] + d[1]);
		}
		host.frames(2);
		assertFalse(trouble());

		// move check: drag each piece onto the slot of its kind
		startTrouble(4, "isTroubleMoveCheck");
		int[][] from = (int[][]) get("moveCheckSelectXY"), to = (int[][]) get("moveCheckTragetXY");
		for (int s = 0; s < 3; s++) {
			int kind = ((int[]) get("moveCheckSelectIndex"))[s];
			for (int t = 0; t < 3; t++) {
				if (((int[]) get("moveCheckTragetIndex"))[t] != kind) continue;
				host.touch(MotionEvent.ACTION_DOWN, from[s][0], from[s][1]);
				host.touch(MotionEvent.ACTION_MOVE, to[t][0], to[t][1]);
				host.touch(MotionEvent.ACTION_UP, to[t][0], to[t][1]);
			}
		}
		assertFalse(trouble());

		// play goes on: a joined pair still goes
		int n = tiles(map()).size();
		assertTrue(match(-2, true));
		assertEquals(n - 2, tiles(map()).size());
	}
}
