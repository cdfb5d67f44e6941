package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The flash-card and skill-up tutorials, and the role icon opening skills inside play. */
public class TutorialTest extends PlayTest {
	@Test
	public void flashCardTutorialOnFirstPlay() throws Exception {
		GameData.firstRun = 0;
		rewardTakenToday();
		open(0, 0);
		// the first match starts it: a flash card and a tile it links with
		assertTrue(match(-1, false));
		assertTrue((Boolean) get("isTraining"));
		assertEquals(0, get("trainingState"));
		tapCell((Integer) get("flashCardRow"), (Integer) get("flashCardCol"));
		int n = tiles(map()).size();
		tapCell((Integer) get("otherFlashRow"), (Integer) get("otherFlashCol"));
		host.frames(8);
		assertEquals(n - 2, tiles(map()).size());
		host.tap(240, 300); // the next bubble
		host.tap(430, 807); // pause, as shown
		host.tap(240, 645); // the shop, as shown
		assertEquals(STGamePlay.STATE_SHOP, STGamePlay.state);
		host.tap(380, 620); // item exchange, as shown
		assertEquals(STShop.STATE_ITEM, STShop.state);
		host.tap(240, 300);
		host.tap(240, 300);
		assertFalse((Boolean) get("isTraining"));
		assertEquals(1, GameData.training_flashCard);
		host.tap(424, 792); // exchange, then shop return to play, paused
		host.tap(422, 790);
		assertEquals(STGamePlay.STATE_PLAY, STGamePlay.state);
		host.tap(366, 531);
		assertFalse((Boolean) get("isPause"));
		assertTrue(match(-2, true));
	}

	@Test
	public void skillUpTutorialThenTheRoleIconOpensSkills() throws Exception {
		returningPlayer();
		GameData.training_skillUP = 1; // as saved with the wallet skill at level 2
		GameData.playerLevel = 2;
		GameData.skill_wallet = 1;
		open(0, 0);
		host.frames(2);
		assertTrue((Boolean) get("isTraining"));
		assertEquals(1, get("trainingState"));
		host.tap(65, 45); // the role icon, as shown: skills
		assertEquals(STGamePlay.STATE_SKILLUP, STGamePlay.state);
		host.tap(240, 300);
		assertFalse((Boolean) get("isTraining"));
		assertEquals(3, GameData.training_skillUP);
		host.tap(424, 792); // skills' return: play, paused
		assertEquals(STGamePlay.STATE_PLAY, STGamePlay.state);
		host.tap(366, 531);

		host.tap(60, 50); // the role icon in play
		assertEquals(STGamePlay.STATE_SKILLUP, STGamePlay.state);
		host.tap(424, 792);
		host.tap(366, 531);
		assertEquals(STGamePlay.STATE_PLAY, STGamePlay.state);
		assertFalse((Boolean) get("isPause"));
		assertTrue(match(-2, true));
	}
}
