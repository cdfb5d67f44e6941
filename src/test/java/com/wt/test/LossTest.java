package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Time running out loses; retry plays the mission again. The one slow test: the game's
 * clock is the wall clock, and a mission's time is at least 60 s.
 */
public class LossTest extends PlayTest {
	@Test
	public void timeOutLosesThenRetry() throws Exception {
		returningPlayer();
		open(0, 0);
		int money = GameData.myMoney;
		for (int i = 0; i < 1500 && STGamePlay.state == STGamePlay.STATE_PLAY; i++) host.frames(1);
		assertEquals(STGamePlay.STATE_GAMELOSS, STGamePlay.state);
		assertTrue((Long) get("useTimer") > 600);
		// with no combo: 20 / 10 coins and 60 / 20 experience
		assertEquals(2, get("getMoney"));
		assertEquals(money + 2, GameData.myMoney);
		assertEquals(3, GameData.getExp);

		host.tap(333, 536); // retry
		assertEquals(STGamePlay.STATE_SHOWMISSION_MOVE, STGamePlay.state);
		untilBoard();
		assertEquals(16, tiles(map()).size());
		assertTrue((Long) get("useTimer") < 20);
	}
}
