/*
 * Lets a render take key presses first; returning true skips the view's own handling.
 */
package wt.framework;

import android.view.KeyEvent;

public interface MyKeyListener {
	public boolean onKeyDown(int keyCode, KeyEvent event);
}
