package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** A new player opens mission 1 of the first scene and gets a board of pairs. */
public class OpenMissionTest extends PlayTest {
	@Test
	public void missionBoxCardRevealReadyGoThenABoardOfPairs() throws Exception {
		host.launch();
		until(STMainMenu.class, 200);
		host.tap(147, 607); // the boy
		host.tap(240, 761); // confirm
		host.frames(60);
		host.tap(101, 633); // start: the day's reward first
		until(STLogin.class, 20);
		host.tap(240, 670);
		until(STSelectMod.class, 60);
		host.tap(240, 400);
		until(STSelectMission.class, 20);
		host.tap(90, 155);
		until(STGamePlay.class, 60);

		List<Integer> states = new ArrayList<Integer>();
		List<Integer> readyGo = new ArrayList<Integer>();
		for (int i = 0; i < 400 && !(STGamePlay.state == STGamePlay.STATE_PLAY && (Float) get("readyGoScale") == 1f); i++) {
			if (states.isEmpty() || states.get(states.size() - 1) != STGamePlay.state) states.add(STGamePlay.state);
			int r = (Integer) get("readyGoState");
			if (STGamePlay.state == STGamePlay.STATE_PLAY && (readyGo.isEmpty() || readyGo.get(readyGo.size() - 1) != r)) readyGo.add(r);
			host.frames(1);
		}
		// mission box sliding (3), stopped for one pass (4, seen or not), card reveal (5), then
		// play (0) with READY, its pop and GO
		states.remove(Integer.valueOf(4));
		assertEquals(List.of(3, 5, 0), states);
		assertEquals(List.of(0, 1, 2), readyGo);
		int[][] missionCard = (int[][]) get("missionCard");
		for (int[] card : missionCard) assertNotNull(card);

		// the board: 16 tiles in the layout's two rows, each kind an even number of times
		Map<Integer, Integer> kinds = new HashMap<Integer, Integer>();
		for (int[] t : tiles(map())) kinds.merge(map()[t[0]][t[1]], 1, Integer::sum);
		assertEquals(16, tiles(map()).size());
		for (int n : kinds.values()) assertEquals(0, n % 2);

		// a tap selects the tile under it
		int[] t = tiles(map()).get(0);
		tapCell(t[0], t[1]);
		assertEquals(t[0], get("curX"));
		assertEquals(t[1], get("curY"));
		assertTrue(STGamePlay.state == STGamePlay.STATE_PLAY);
	}
}
