package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Two equal tiles joined by a path of at most two corners go, whichever is tapped first. */
public class LinkTest extends PlayTest {
	@Test
	public void equalTilesJoinedByAtMostTwoCornersGoOthersStay() throws Exception {
		returningPlayer();
		open(0, 0);
		int[][] m = map();
		int n = tiles(m).size();

		// unequal neighbours stay
		int[] a = null, b = null;
		for (int[] t : tiles(m)) if (m[t[0] + 1][t[1]] != -1 && m[t[0] + 1][t[1]] != m[t[0]][t[1]]) { a = t; b = new int[] { t[0] + 1, t[1] }; break; }
		assertNotNull(a);
		tapPair(a, b);
		assertEquals(n, tiles(m).size());

		// equal tiles that no path of two corners joins stay, in either order
		int[][] blocked = pair(m, -1, false);
		assertNotNull(blocked);
		tapPair(blocked[0], blocked[1]);
		tapPair(blocked[1], blocked[0]);
		assertEquals(n, tiles(m).size());

		// joined pairs go, the second tile of the pair tapped first, then the first; the line is drawn
		for (int k = 0; k < 2; k++) {
			int[][] pr = pair(m, -1, true);
			tapCell(pr[1 - k][0], pr[1 - k][1]);
			tapCell(pr[k][0], pr[k][1]);
			assertTrue(MyEffect.getEffectNum() > 0);
			int corners = (Integer) get("lineType") - 1;
			assertTrue(corners <= 2);
			assertEquals(-1, m[pr[0][0]][pr[0][1]]);
			assertEquals(-1, m[pr[1][0]][pr[1][1]]);
			host.frames(8);
			n -= 2;
			assertEquals(n, tiles(m).size());
		}
	}

	/**
	 * The one-corner path through (b.x, a.y) counts when the one through (a.x, b.y) is empty but
	 * blocked: on this layout such a pair (and no two-corner path for it) is on nearly every board.
	 */
	@Test
	public void oneCornerPathCountsWhicheverTileIsTappedFirst() throws Exception {
		int[][] layout = Data.iconMap_bg0[0];
		int[][] crafted = new int[12][10];
		int[][] cells = { { 1, 1 }, { 1, 2 }, { 1, 3 }, { 1, 4 }, { 1, 5 }, { 1, 6 }, { 1, 8 }, { 1, 9 }, { 3, 7 }, { 3, 10 },
				{ 4, 7 }, { 5, 7 }, { 5, 10 }, { 6, 7 }, { 7, 5 }, { 7, 6 } };
		for (int[] c : cells) crafted[c[1]][c[0]] = 1;
		Data.iconMap_bg0[0] = crafted;
		try {
			returningPlayer();
			GameData.missionPass[0][0] = 1; // played before: no mission box
			open(0, 0);
			int[][] pr = null;
			for (int tries = 0; tries < 6 && (pr = onlyThroughD(map())) == null; tries++) {
				host.tap(430, 807); // pause, restart: a new board on the same layout
				host.tap(244, 531);
				untilBoard();
			}
			assertNotNull(pr);
			int[][] m = map();
			tapPair(pr[0], pr[1]);
			assertEquals(-1, m[pr[0][0]][pr[0][1]]);
			assertEquals(-1, m[pr[1][0]][pr[1][1]]);
		} finally {
			Data.iconMap_bg0[0] = layout;
		}
	}

	/** An equal pair, a first, that only the corner d = (b.x, a.y) joins while c = (a.x, b.y) is empty. */
	private static int[][] onlyThroughD(int[][] m) {
		for (int[] a : tiles(m)) for (int[] b : tiles(m)) {
			if (m[a[0]][a[1]] != m[b[0]][b[1]] || a == b || a[0] == b[0] || a[1] == b[1]) continue;
			int[] c = { a[0], b[1] }, d = { b[0], a[1] };
			if (m[c[0]][c[1]] == -1 && !(clear(m, a, c) && clear(m, c, b)) && linkable(m, a, b) && !twoCorners(m, a, b)) {
				if (m[d[0]][d[1]] == -1 && clear(m, a, d) && clear(m, d, b)) return new int[][] { a, b };
			}
		}
		return null;
	}

	/** No tile strictly between p and q, which share a row or a column. */
	private static boolean clear(int[][] m, int[] p, int[] q) {
		int dx = Integer.signum(q[0] - p[0]), dy = Integer.signum(q[1] - p[1]);
		for (int x = p[0] + dx, y = p[1] + dy; x != q[0] || y != q[1]; x += dx, y += dy) if (m[x][y] != -1) return false;
		return true;
	}

	private static boolean twoCorners(int[][] m, int[] a, int[] b) {
		for (int y = 0; y < m[0].length; y++) {
			int[] p = { a[0], y }, q = { b[0], y };
			if (y != a[1] && y != b[1] && m[a[0]][y] == -1 && m[b[0]][y] == -1 && clear(m, a, p) && clear(m, p, q) && clear(m, q, b)) return true;
		}
		for (int x = 0; x < m.length; x++) {
			int[] p = { x, a[1] }, q = { x, b[1] };
			if (x != a[0] && x != b[0] && m[x][a[1]] == -1 && m[x][b[1]] == -1 && clear(m, a, p) && clear(m, p, q) && clear(m, q, b)) return true;
		}
		return false;
	}
}
