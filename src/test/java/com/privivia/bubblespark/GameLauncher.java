package com.privivia.bubblespark;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android would, under Robolectric: mvn -q test -Dtest=GameLauncher
 * [-Donline.config=FILE]. Sends one touch and one key, pauses, resumes and ends it; the log,
 * the engine's calls among it, goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<PriviViaApp> game = GameHost.start();
		PriviViaApp app = game.get();
		System.out.println("ads " + (PriviViaApp.adMv != null ? "on" : "off"));
		app.findViewById(R.id.main_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		game.pause().resume();
		GameHost.engine(app);
		game.pause().stop().destroy();
	}
}
