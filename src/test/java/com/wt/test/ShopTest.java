package com.wt.test;

import static org.junit.Assert.assertEquals;

import cn.egame.terminal.smspay.EgamePay;

import org.junit.Test;

public class ShopTest extends GameTest {
	/** Items cost coins; a coin pack is billed and adds coins only when paid. */
	@Test
	public void buyItemsAndCoinPacks() throws Exception {
		GameData.myMoney = 3000;
		launchToMenu();
		host.tap(101, 633);
		host.tap(65, 788); // the shop
		host.tap(107, 269); // a magnifier for 3000
		host.tap(107, 447); // a time item for 4000: too few coins
		assertEquals(0, GameData.myMoney);
		assertEquals(2, GameData.itemNum_checkNum);
		assertEquals(1, GameData.itemNum_timeNum);
		host.tap(373, 447); // a coin pack: billing answers unpaid
		assertEquals("113938", EgamePay.lastAlias);
		assertEquals(0, GameData.myMoney);
		EgamePay.answerPaid(true);
		host.tap(373, 447);
		assertEquals(3000, GameData.myMoney);
		host.tap(380, 620); // item exchange
		assertEquals(STItemExchange.class, host.screen());
		host.tap(424, 789); // back to the shop
		host.tap(422, 790); // return
		assertEquals(STSelectMod.class, host.screen());
		host.tap(65, 788);
		host.tap(267, 788); // skills
		assertEquals(STSkill.class, host.screen());
	}

	/** Gifts bought with coins are saved at once; three of them trade for an item. */
	@Test
	public void buyThreeGiftsAndTradeThem() throws Exception {
		GameData.myMoney = 2100;
		launchToMenu();
		host.tap(101, 633);
		host.tap(65, 788);
		host.tap(380, 620); // item exchange
		host.tap(60, 222); // three gifts, 700 coins each
		host.tap(158, 222);
		host.tap(256, 222);
		newProcess(); // a new launch loads them
		launchToMenu();
		assertEquals(0, GameData.myMoney);
		assertEquals(3, GameData.giftNum_air + GameData.giftNum_ship + GameData.giftNum_car);
		host.tap(101, 633);
		host.tap(65, 788);
		host.tap(380, 620);
		host.tap(420, 240); // exchange them for a magnifier
		assertEquals(2, GameData.itemNum_checkNum);
		assertEquals(0, GameData.giftNum_air + GameData.giftNum_ship + GameData.giftNum_car);
	}

	/** An open skill upgrades for coins, a locked one does not; max level is billed. */
	@Test
	public void upgradeSkillsAndBuyMaxLevel() throws Exception {
		GameData.myMoney = 1000;
		GameData.playerLevel = 2; // the wallet is open, the barbell opens at level 4
		launchToMenu();
		host.tap(101, 633);
		host.tap(267, 788); // skills
		host.tap(300, 200); // wallet: 100 coins
		host.tap(300, 301); // barbell: locked, no button
		assertEquals(1, GameData.skill_wallet);
		assertEquals(0, GameData.skill_barbell);
		assertEquals(900, GameData.myMoney);
		host.tap(406, 284); // barbell max level: billing answers unpaid
		assertEquals("113942", EgamePay.lastAlias);
		assertEquals(0, GameData.skill_barbell);
		EgamePay.answerPaid(true);
		host.tap(406, 284);
		assertEquals(50, GameData.skill_barbell);
		host.tap(424, 792); // return
		assertEquals(STSelectMod.class, host.screen());
	}
}
