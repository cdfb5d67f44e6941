package com.wt.test;

import java.lang.reflect.Field;

import android.view.MotionEvent;

import org.junit.After;

import wt.framework.OpenGL_ES_view;

/**
 * Play-screen tests: opens a mission through the menus as a returning player, then taps the board
 * where STGamePlay draws it. The board, the mission cards and the screen's flags are read (never
 * set) to choose the taps and check their results.
 */
public abstract class PlayTest extends GameTest {
	/** Ends this test's game loop, so that it cannot touch the next test's freshly reset statics. */
	@After
	public void endLoop() throws Exception {
		if (OpenGL_ES_view.thread != null) OpenGL_ES_view.thread.onExit();
		// The next launch's loop starts before it sets its first screen: this one must not run then.
		Field f = wt.framework.GameState.class.getDeclaredField("isCanRun");
		f.setAccessible(true);
		if (OpenGL_ES_view.render != null) f.set(OpenGL_ES_view.render, false);
	}

	/** Before launch, as a save holds it: first run done, today's reward taken, tutorials done. */
	protected void returningPlayer() {
		GameData.firstRun = 0;
		rewardTakenToday();
		GameData.training_flashCard = 1;
	}

	/** Launches and opens mission (0-based, first page) of scene, then plays until the board takes taps. */
	protected void open(int scene, int mission) throws Exception {
		if (scene > 0) GameData.bgUnlock[scene] = 1;
		if (GameData.missionNum[scene] <= mission) GameData.missionNum[scene] = mission + 1;
		host.launch();
		until(STMainMenu.class, 200);
		host.frames(40);
		host.tap(101, 633);
		until(STSelectMod.class, 50);
		host.frames(2);
		// The scene slider is kept from an earlier visit: swipe from the page it shows.
		while (STSelectMod.selectModIndex != scene) {
			int dir = STSelectMod.selectModIndex < scene ? -1 : 1;
			host.touch(MotionEvent.ACTION_DOWN, 240 - dir * 160, 400);
			host.touch(MotionEvent.ACTION_MOVE, 240, 400);
			host.touch(MotionEvent.ACTION_MOVE, 240 + dir * 160, 400);
			host.touch(MotionEvent.ACTION_UP, 240 + dir * 160, 400);
			host.frames(20);
		}
		host.tap(240, 400);
		until(STSelectMission.class, 50);
		host.tap(mission % 4 * 108 + 90, mission / 4 * 120 + 155);
		until(STGamePlay.class, 50);
		untilBoard();
	}

	/** Plays frames until the ready-go has ended and the board takes taps. */
	protected void untilBoard() throws Exception {
		for (int i = 0; i < 400 && !(STGamePlay.state == STGamePlay.STATE_PLAY && (Float) get("readyGoScale") == 1f); i++) host.frames(1);
	}

	protected Object get(String name) throws Exception {
		Field f = STGamePlay.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(OpenGL_ES_view.render);
	}

	protected int[][] map() throws Exception {
		return (int[][]) get("map");
	}

	/** Taps the tile at map cell (x, y), where drawAllCard draws it. */
	protected void tapCell(int x, int y) throws Exception {
		host.tap(x * 60 - 30, y * 54 + 141);
	}

	/**
	 * The roll that a question card's match comes up with (one of its 15 outcomes in
	 * STGamePlay.getItemCard: 0/6 move item, 1/7 link line, 2/8 touch colours, 3/9 touch numbers,
	 * 4/10 move check, 5/11 balloon, 12 coins, 13 more cards, 14 a gift), or -1 for chance.
	 */
	protected int roll = -1;

	protected void tapPair(int[] a, int[] b) throws Exception {
		int[][] m = map();
		tapCell(a[0], a[1]);
		if (roll >= 0 && m[a[0]][a[1]] == 0 && m[b[0]][b[1]] == 0) {
			// The game's dice (Tools' Random, which every new Tools replaces) for the match below.
			Field f = wt.framework.tool.Tools.class.getDeclaredField("random");
			f.setAccessible(true);
			final int r = roll;
			f.set(null, new java.util.Random() {
				@Override
				public int nextInt(int n) {
					return n == 15 ? r : super.nextInt(n);
				}
			});
		}
		tapCell(b[0], b[1]);
		host.frames(8);
	}

	/**
	 * The linking rule: a path of at most two corners through empty cells (the board's empty
	 * border included) joins a and b. Fewest corners by breadth-first search over (cell, direction).
	 */
	protected static boolean linkable(int[][] m, int[] a, int[] b) {
		if (m[a[0]][a[1]] != m[b[0]][b[1]] || a[0] == b[0] && a[1] == b[1]) return false;
		int[][] dirs = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		int[][][] turns = new int[m.length][m[0].length][4];
		for (int[][] t : turns) for (int[] u : t) java.util.Arrays.fill(u, 9);
		java.util.ArrayDeque<int[]> q = new java.util.ArrayDeque<int[]>();
		for (int d = 0; d < 4; d++) q.add(new int[] { a[0], a[1], d, 0 });
		while (!q.isEmpty()) {
			int[] s = q.poll();
			int x = s[0] + dirs[s[2]][0], y = s[1] + dirs[s[2]][1];
			if (x < 0 || y < 0 || x >= m.length || y >= m[0].length) continue;
			if (x == b[0] && y == b[1]) return true;
			if (m[x][y] != -1) continue;
			for (int d = 0; d < 4; d++) {
				int t = s[3] + (d == s[2] ? 0 : 1);
				if (t <= 2 && t < turns[x][y][d]) {
					turns[x][y][d] = t;
					q.add(new int[] { x, y, d, t });
				}
			}
		}
		return false;
	}

	/** Tiles (x, y) on the board, row by row. */
	protected static java.util.List<int[]> tiles(int[][] m) {
		java.util.List<int[]> out = new java.util.ArrayList<int[]>();
		for (int y = 0; y < m[0].length; y++) for (int x = 0; x < m.length; x++) if (m[x][y] != -1) out.add(new int[] { x, y });
		return out;
	}

	/** The first pair of equal tiles of the given kind (or any kind above 1, for -1) that is or is not linkable. */
	protected static int[][] pair(int[][] m, int kind, boolean link) {
		java.util.List<int[]> t = tiles(m);
		for (int i = 0; i < t.size(); i++) for (int j = i + 1; j < t.size(); j++) {
			int[] a = t.get(i), b = t.get(j);
			int v = m[a[0]][a[1]];
			if (v == m[b[0]][b[1]] && (kind < 0 ? v > 1 : v == kind) && linkable(m, a, b) == link) return new int[][] { a, b };
		}
		return null;
	}

	protected boolean trouble() throws Exception {
		for (String f : new String[] { "isTroubleMoveItem", "isTroubleTouchColor", "isTroubleNumble", "isTroubleLinkline",
				"isTroubleMoveCheck", "isTroubleQiqiu" }) if ((Boolean) get(f)) return true;
		return false;
	}

	/** Taps the pass card the troubles draw at (370, 725). */
	protected void pass() throws Exception {
		host.tap(369, 725);
		host.frames(2);
	}

	/**
	 * Matches one linkable pair of the kind (-1: any kind above 1, -2: any kind, the plain kinds
	 * first) and plays on until the board takes taps again; a trouble that a question card starts
	 * is passed with a pass card when pass is set. False when no such pair is linkable now.
	 */
	protected boolean match(int kind, boolean pass) throws Exception {
		int[][] pr = kind == -2 ? anyPair() : pair(map(), kind, true);
		if (pr == null) return false;
		tapPair(pr[0], pr[1]);
		if (pass && trouble()) pass();
		for (int i = 0; i < 20 && (Boolean) get("isLine"); i++) host.frames(1);
		return true;
	}

	private int[][] anyPair() throws Exception {
		for (int k : new int[] { -1, 1, 0 }) {
			int[][] pr = pair(map(), k, true);
			if (pr != null) return pr;
		}
		return null;
	}

	/** Matches pairs of other kinds (the plain ones first) until a pair of kind is joined, then that pair. */
	protected boolean matchSoon(int kind, boolean pass) throws Exception {
		for (int i = 0; i < 10 && pair(map(), kind, true) == null; i++) {
			int[][] pr = null;
			for (int k : new int[] { -1, 1, 0 }) if (k != kind && (pr = pair(map(), k, true)) != null) break;
			if (pr == null) return false;
			match(map()[pr[0][0]][pr[0][1]], pass);
		}
		return match(kind, pass);
	}

	/** Matches pairs until the board is empty or the screen leaves play, at most max matches. */
	protected void clearBoard(int max) throws Exception {
		for (int i = 0; i < max && STGamePlay.state == STGamePlay.STATE_PLAY && !tiles(map()).isEmpty(); i++) {
			// A dead board is shuffled by the refresh that follows each match.
			if (!match(-2, true)) host.frames(10);
		}
	}
}
