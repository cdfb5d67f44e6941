package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Endless mode (the fifth scene): boards follow one another on its own time. */
public class EndlessTest extends PlayTest {
	@Test
	public void aClearedBoardIsFollowedByAnotherWithTimeGivenBack() throws Exception {
		returningPlayer();
		GameData.bgUnlock[4] = 1; // the scene opened
		GameData.itemNum_passcardNum = 5;
		roll = 12;
		open(4, 0);
		assertEquals(1200f, get("missionTime")); // 20 * 60 tenths, not a mission's 600
		long used = 0;
		for (int i = 0; i < 80 && (Integer) get("wujinMissionIndex") == 0; i++) {
			used = (Long) get("useTimer");
			if (!match(-2, true)) host.frames(10);
		}
		assertEquals(1, get("wujinMissionIndex"));
		assertEquals(STGamePlay.STATE_PLAY, STGamePlay.state);
		assertTrue(tiles(map()).size() >= 16);
		assertTrue((Long) get("useTimer") < Math.max(0, used - 150) + 10); // 20 s given back
	}
}
