package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A cleared board wins: stars, bonuses, experience and level-up, the gift box, the next mission. */
public class WinTest extends PlayTest {
	private int gifts() {
		return GameData.giftNum_ice + GameData.giftNum_biscuit + GameData.giftNum_ship + GameData.giftnum_cake
				+ GameData.giftNum_air + GameData.giftNum_drum + GameData.giftNum_pp + GameData.giftNum_car
				+ GameData.giftNum_ball + GameData.giftNum_skates + GameData.giftNum_bear + GameData.giftNum_duck
				+ GameData.itemNum_passcardNum;
	}

	private void until(int state, int max) throws Exception {
		for (int i = 0; i < max && STGamePlay.state != state; i++) host.frames(1);
		assertEquals(state, STGamePlay.state);
	}

	@Test
	public void clearedBoardWinsStarsBonusesLevelUpGiftAndNextMission() throws Exception {
		returningPlayer();
		GameData.playerLevel = 1; // 150 of the 160 experience that level 2 needs
		GameData.getExp = 150;
		GameData.showExp = 150;
		GameData.itemNum_passcardNum = 3;
		roll = 12;
		open(0, 0);
		clearBoard(30);
		until(STGamePlay.STATE_GAMEWIN, 40);

		// cleared within half the time: three stars; bonuses from the best combo
		int combo = (Integer) get("maxCombo");
		assertEquals(3, get("getStar"));
		assertEquals(combo * 2 + 20, get("getMoney"));
		int money = GameData.myMoney;
		host.tap(240, 400); // skips the counting to experience

		// experience passes 160: level 2, with the wallet skill and 200 coins
		until(STGamePlay.STATE_SHOWLEVELUP, 100);
		assertEquals(2, GameData.playerLevel);
		assertEquals(1, GameData.skill_wallet);
		assertEquals(1, GameData.training_skillUP);
		assertEquals(money + 200, GameData.myMoney);
		assertEquals(150 + combo + 60 - 160, GameData.getExp);
		host.tap(240, 654);

		// three stars open the gift box: one gift more
		until(STGamePlay.STATE_ZHADAN, 100);
		int gifts = gifts();
		host.tap(134, 268);
		for (int i = 0; i < 30 && (Integer) get("giftState") != 2; i++) host.frames(1);
		assertEquals(gifts + 1, gifts());
		host.tap(240, 400);
		assertEquals(STGamePlay.STATE_GAMEWIN, STGamePlay.state);
		for (int i = 0; i < 100 && !(Boolean) get("isALlOver"); i++) host.frames(1);

		// the stars, the next mission unlocked and the gift opened are saved
		assertEquals(3, GameData.starNum[0][0]);
		assertEquals(2, GameData.missionNum[0]);
		GameData.missionNum[0] = 1;
		GameData.starNum[0][0] = 0;
		GameData.load_PlayerData();
		assertEquals(2, GameData.missionNum[0]);
		assertEquals(3, GameData.starNum[0][0]);
		assertEquals(1, GameData.giftOpen[0][0]);

		// next: mission 2 starts with its mission box
		host.tap(362, 650);
		assertEquals(1, STSelectMod.selectMissionIndex);
		assertTrue(STGamePlay.state == STGamePlay.STATE_SHOWMISSION_MOVE);
		assertEquals(0, get("maxCombo"));
	}
}
