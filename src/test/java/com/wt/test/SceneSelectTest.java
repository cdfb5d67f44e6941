package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.egame.terminal.smspay.EgamePay;

import org.junit.Test;

public class SceneSelectTest extends GameTest {
	private String dialogText() {
		return shadowOf(host.dialog()).getMessage().toString();
	}

	/** A locked scene asks for its coins; yes takes them and opens it; too few coins say so. */
	@Test
	public void payingCoinsOpensALockedScene() throws Exception {
		GameData.myMoney = 30000;
		launchToMenu();
		host.tap(101, 633); // start: the scenes
		swipe(400, 100); // the second scene
		host.tap(240, 400);
		assertEquals("尊敬的用户，上一场景未通关，开启本场景需要20000金币，是否支付？", dialogText());
		host.answer(true);
		assertEquals(10000, GameData.myMoney);
		host.tap(240, 400);
		assertEquals(STSelectMission.class, host.screen());
		assertEquals(1, STSelectMod.selectModIndex);
		host.tap(422, 790); // return
		swipe(400, 100); // the third scene: 25000
		host.tap(240, 400);
		host.answer(true);
		assertEquals("金币不足！", dialogText());
		assertEquals(10000, GameData.myMoney);
		assertEquals(0, GameData.bgNum[2]);
	}

	/** Not bought, a mission brings the buy popup (billed); bought, page 2's mission 21 opens. */
	@Test
	public void buyTheGameThenOpenAMission() throws Exception {
		GameData.buyGame = 0;
		GameData.missionNum[0] = 22; // missions 1..22 open
		launchToMenu();
		host.tap(101, 633);
		host.tap(240, 400); // the first scene's missions
		host.tap(90, 155); // mission 1: the popup
		host.tap(146, 817); // buy
		host.tap(113, 505); // yes: billing answers unpaid
		assertEquals("113937", EgamePay.lastAlias);
		assertEquals(0, GameData.buyGame);
		EgamePay.answerPaid(true);
		host.tap(90, 155);
		host.tap(146, 817);
		host.tap(113, 505);
		assertEquals(1, GameData.buyGame);
		assertEquals(5000, GameData.myMoney);
		swipe(400, 100); // missions 21..40
		host.tap(90, 155); // mission 21
		assertEquals(STPlay_loading.class, host.screen());
		assertEquals(20, STSelectMod.selectMissionIndex);
	}
}
