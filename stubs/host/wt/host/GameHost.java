package wt.host;

import java.nio.file.Files;
import java.nio.file.Paths;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches the game on the Host and plays the script named by -Dscript, one
 * command a line (frames N, tap X Y, down X Y, move X Y, up X Y, key back, dialog yes|no, pause,
 * resume, # comment),
 * printing the host's report after each command. It fails when the game throws.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	@Test
	public void play() throws Exception {
		Host host = new Host();
		host.launch();
		System.out.println(host.report());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "frames": host.frames(Integer.parseInt(w[1])); break;
			case "tap": host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "down": host.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "up": host.touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "move": host.touch(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "key": host.back(); break;
			case "pause": host.pause(); break;
			case "resume": host.resume(); break;
			case "dialog": host.answer(w[1].equals("yes")); break;
			default: continue;
			}
			System.out.println("> " + line.trim() + "\n" + host.report());
		}
	}
}
