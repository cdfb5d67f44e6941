package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The time bar, the three mission cards, combo, and the gold and question cards. */
public class CardsTest extends PlayTest {
	private int matched(int kind) throws Exception {
		int money = GameData.myMoney;
		assertTrue("a joined pair of kind " + kind, match(kind, false));
		return GameData.myMoney - money;
	}

	@Test
	public void timeMissionCardsComboGoldAndQuestionCards() throws Exception {
		returningPlayer();
		roll = 12; // a question card's match pays 10 coins
		open(0, 0);
		assertEquals(600f, get("missionTime"));
		host.frames(20);
		assertTrue((Long) get("useTimer") >= 5); // tenths of a second, from the wall clock

		// the three mission cards in a row (a match of another kind between them starts the count
		// anew), so other kinds are cleared first until each of the three has a joined pair; a
		// board where no other kind opens their paths is played anew from the pause panel
		int[] target = null;
		Set<Integer> targets = new HashSet<Integer>();
		boolean gold = false, question = false;
		for (int i = 0, done = 0; done < 3; i++) {
			assertTrue("the mission cards joined", i < 30);
			if (target == null) {
				target = ((int[]) get("missCardMap")).clone();
				targets.clear();
				for (int k : target) targets.add(k);
			}
			int k = target[done];
			if (done == 0 && (pair(map(), target[0], true) == null || pair(map(), target[1], true) == null
					|| pair(map(), target[2], true) == null)) {
				int[][] pr = null;
				for (int[] t : tiles(map())) {
					k = map()[t[0]][t[1]];
					if (!targets.contains(k) && (pr = pair(map(), k, true)) != null) break;
				}
				if (pr == null) {
					host.tap(430, 807);
					host.tap(244, 531);
					untilBoard();
					target = null;
					continue;
				}
			} else {
				done++;
			}
			assertEquals((k == 1 ? 1 : k == 0 ? 10 : 0) + (done == 3 ? 200 : 0), matched(k));
			gold |= k == 1;
			question |= k == 0;
		}
		assertEquals(3, get("missionCardIndex"));
		assertEquals(1, GameData.missionPass[0][0]);
		// three matches well within four seconds of each other make a combo (click records
		// the best combo before drawLine counts its own match)
		assertTrue((Integer) get("comboNum") >= 3);
		assertTrue((Integer) get("maxCombo") >= 2);

		// the gold card pays skill_piggy * 2 + 1, the question card (roll 12) 10 coins
		for (int i = 0; i < 8 && !(gold && question); i++) {
			int k = !gold && pair(map(), 1, true) != null ? 1 : !question && pair(map(), 0, true) != null ? 0 : -1;
			int paid = matched(k);
			if (k >= 0) assertEquals(k == 1 ? 1 : 10, paid);
			gold |= k == 1;
			question |= k == 0;
		}
		assertTrue(gold && question);

		// four seconds without a match end the combo
		host.frames(100);
		assertEquals(0, get("comboNum"));
	}
}
