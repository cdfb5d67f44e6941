package com.wt.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import wt.framework.GameState;
import wt.framework.tool.MyTexturesRegion;
import wt.framework.tool.Tools;

public class MenuTest extends GameTest {
	/** The first run's choice is saved, the menu slides in, a new launch keeps it. */
	@Test
	public void firstRunSavesTheChosenRole() throws Exception {
		host.launch();
		until(STMainMenu.class, 120);
		host.tap(335, 607); // the girl
		host.tap(240, 761); // confirm
		host.frames(70); // the choice fades, the menu slides in
		host.tap(101, 633); // start: only the menu answers it
		assertEquals(STLogin.class, host.screen());
		newProcess();
		host.launch();
		assertEquals(1, GameData.selectRole);
		assertEquals(0, GameData.firstRun);
	}

	/** Sound off and on, help, about, more (a web page), and Back exits. */
	@Test
	public void menuButtonsAndBack() throws Exception {
		launchToMenu();
		host.tap(415, 592);
		assertFalse(GameState.isSoundON());
		host.tap(415, 592);
		assertTrue(GameState.isSoundON());
		host.tap(418, 797);
		assertEquals(STHelp.class, host.screen());
		host.tap(240, 400);
		host.tap(418, 695);
		assertEquals(STAbout.class, host.screen());
		host.back();
		host.tap(105, 740);
		assertEquals("http://wapgame.189.cn/hd/yx?CAF=20110041",
				shadowOf(host.activity).getNextStartedActivity().getDataString());
		host.back();
		assertTrue(host.activity.isFinishing());
	}

	/** The day after a week of claims the cycle starts again; once claimed, start skips it. */
	@Test
	public void claimsTheNextDayOncePerDay() throws Exception {
		GameData.firstRun = 0;
		GameData.isLogin = new int[] { 1, 1, 1, 1, 1, 1, 1 }; // seven days claimed, the last one yesterday
		GameData.lastLoginTime = (int) (System.currentTimeMillis() / 86400000) - 1;
		GameData.lastLoginDay = LocalDate.now().minusDays(1).getDayOfMonth();
		host.launch();
		until(STMainMenu.class, 120);
		host.tap(101, 633);
		assertEquals(STLogin.class, host.screen());
		host.tap(240, 660); // claim day 1
		assertEquals(188, GameData.myMoney);
		assertEquals(1, GameData.loginDay);
		until(STSelectMod.class, 30);
		host.tap(422, 793); // back to the menu
		host.tap(101, 633);
		assertEquals(STSelectMod.class, host.screen());
		assertEquals(188, GameData.myMoney);
	}

	/** A pause drops the textures and silences the game; resume brings the sound back. */
	@Test
	public void pauseAndResume() throws Exception {
		launchToMenu();
		MyTexturesRegion soundButton = Tools.getMyTextures(ImageName.IMG_声音);
		host.pause();
		assertFalse(Tools.sound_open || Tools.music_open);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertNotSame(soundButton, Tools.getMyTextures(ImageName.IMG_声音));
		host.resume();
		assertTrue(Tools.sound_open && Tools.music_open);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		host.tap(415, 592); // the menu still answers
		assertFalse(GameState.isSoundON());
	}
}
