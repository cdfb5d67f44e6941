package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The five items during play, and an item at 0 opening the shop inside play. */
public class ItemsTest extends PlayTest {
	private List<Integer> kinds() throws Exception {
		List<Integer> k = new ArrayList<Integer>();
		for (int[] t : tiles(map())) k.add(map()[t[0]][t[1]]);
		Collections.sort(k);
		return k;
	}

	@Test
	public void magnifierBombRefreshTimePassCardAndTheShop() throws Exception {
		returningPlayer(); // one of each item
		GameData.itemNum_passcardNum = 2; // one for the bomb's pair, should it be question cards
		roll = 5; // a question card's match starts the balloon trouble
		open(0, 0);

		// magnifier: marks a pair that a path of two corners joins
		host.tap(56, 816);
		assertEquals(0, GameData.itemNum_checkNum);
		int[][] hint = (int[][]) get("tishiMap");
		List<int[]> marked = new ArrayList<int[]>();
		for (int[] t : tiles(map())) if (hint[t[0]][t[1]] == -1) marked.add(t);
		assertEquals(2, marked.size());
		assertTrue(linkable(map(), marked.get(0), marked.get(1)));

		// bomb: removes a pair
		int n = tiles(map()).size();
		host.tap(150, 818);
		assertEquals(0, GameData.itemNum_boomNum);
		assertEquals(n - 2, tiles(map()).size());
		host.frames(12);
		if (trouble()) pass(); // the bomb's pair may have been question cards

		// refresh: the same tiles, laid anew
		List<Integer> before = kinds();
		host.tap(245, 818);
		assertEquals(0, GameData.itemNum_refreshNum);
		assertEquals(before, kinds());

		// time: the time used goes back to none
		host.frames(30);
		assertTrue((Long) get("useTimer") >= 10);
		host.tap(335, 818);
		assertEquals(0, GameData.itemNum_timeNum);
		assertTrue((Long) get("useTimer") <= 3);

		// pass card: ends the trouble a question card started
		int passCards = GameData.itemNum_passcardNum;
		assertTrue(matchSoon(0, false));
		assertTrue((Boolean) get("isTroubleQiqiu"));
		pass();
		assertFalse(trouble());
		assertEquals(passCards - 1, GameData.itemNum_passcardNum);

		// an item at 0 opens the shop inside play; its return brings back play, paused
		host.tap(56, 816);
		assertEquals(STGamePlay.STATE_SHOP, STGamePlay.state);
		assertEquals(STGamePlay.class, host.screen());
		host.tap(422, 790);
		assertEquals(STGamePlay.STATE_PLAY, STGamePlay.state);
		assertTrue((Boolean) get("isPause"));
		host.tap(366, 531); // continue
		assertFalse((Boolean) get("isPause"));
		assertTrue(match(-2, true));
	}
}
