package com.wt.test;

import cn.egame.terminal.smspay.EgamePay;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wt.framework.GameState;
import wt.framework.tool.SlidingOperation;
import wt.framework.tool.Tools;
import wt.host.Host;

/**
 * Each test launches the game afresh on a Host. Static fields outlive a test in one run, so the
 * game's static values are put back to those of a new process first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	private static final Class<?>[] STATEFUL = { GameData.class, STSelectMod.class, STGamePlay.class,
			GameState.class, Tools.class, EgamePay.class, MyActivity.class, STShop.class, STSkill.class,
			STItemExchange.class };
	private static Map<Field, Object> initial;
	protected final Host host = new Host();

	@Before
	public void newProcess() throws Exception {
		if (initial == null) {
			initial = new HashMap<Field, Object>();
			for (Class<?> c : STATEFUL) {
				for (Field f : c.getDeclaredFields()) {
					int m = f.getModifiers();
					if (Modifier.isStatic(m) && !Modifier.isFinal(m)
							&& (f.getType().isPrimitive() || f.getType().isArray())) {
						f.setAccessible(true);
						initial.put(f, copy(f.get(null)));
					}
				}
			}
		}
		for (Map.Entry<Field, Object> e : initial.entrySet()) {
			e.getKey().set(null, copy(e.getValue()));
		}
		// Objects a new process makes afresh: the music player (a track playing on from an
		// earlier test breaks its MediaPlayer) and the scene slider (it would keep its page).
		fresh(Tools.class, "music", null);
		fresh(STSelectMod.class, "so", SlidingOperation.getSo());
	}

	private static void fresh(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	private static Object copy(Object value) {
		if (value == null || !value.getClass().isArray()) return value;
		int n = Array.getLength(value);
		Object c = Array.newInstance(value.getClass().getComponentType(), n);
		for (int i = 0; i < n; i++) Array.set(c, i, copy(Array.get(value, i)));
		return c;
	}

	/** Launches a save past the first run whose login reward is claimed today, up to the main menu. */
	protected void launchToMenu() throws Exception {
		GameData.firstRun = 0;
		rewardTakenToday();
		host.launch();
		until(STMainMenu.class, 120);
	}

	/** As a save holds it once today's login reward is taken (the day counts STMainMenu uses). */
	protected static void rewardTakenToday() {
		GameData.lastLoginTime = (int) (System.currentTimeMillis() / 86400000);
		GameData.lastLoginDay = LocalDate.now().getDayOfMonth();
	}

	/** Drags a finger across the middle of the screen, then lets the page settle. */
	protected void swipe(float fromX, float toX) throws Exception {
		host.touch(MotionEvent.ACTION_DOWN, fromX, 400);
		host.touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400);
		host.touch(MotionEvent.ACTION_MOVE, toX, 400);
		host.touch(MotionEvent.ACTION_UP, toX, 400);
		host.frames(30);
	}

	/** Plays frames until the screen is the given one, at most max frames. */
	protected void until(Class<?> screen, int max) throws Exception {
		for (int i = 0; i < max && host.screen() != screen; i++) host.frames(1);
	}
}
