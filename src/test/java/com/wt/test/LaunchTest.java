/*
 * Launches the game and records each change of screen until the main menu shows or 120 frames
 * pass, expecting the logo and then the menu.
 */
package com.wt.test;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LaunchTest extends GameTest {
	@Test
	public void launchShowsTheLogosThenTheMainMenu() throws Exception {
		host.launch();
		List<Class<?>> screens = new ArrayList<Class<?>>();
		screens.add(host.screen());
		for (int i = 0; i < 120 && host.screen() != STMainMenu.class; i++) {
			host.frames(1);
			// A screen held over many frames is recorded once.
			if (host.screen() != screens.get(screens.size() - 1)) screens.add(host.screen());
		}
		assertEquals(List.of(STLogo.class, STMainMenu.class), screens);
	}
}
