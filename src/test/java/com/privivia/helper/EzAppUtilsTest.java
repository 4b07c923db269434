/*
 * Checks the static answers EzAppUtils gives the engine about the started app: cache path,
 * version, other packages, name and device id. It also checks, through its log tag, on which
 * thread two of its calls do their work.
 */
package com.privivia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.privivia.bubblespark.GameHost;
import com.privivia.bubblespark.PriviViaApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class EzAppUtilsTest {

	@Test
	public void answersTheEnginesQuestionsAboutTheApp() {
		PriviViaApp app = GameHost.start().get();

		assertEquals(app.getCacheDir().getAbsolutePath() + "/", EzAppUtils.getCachePath());
		assertEquals(15, EzAppUtils.getGameVersion());
		// A package that is not installed yields PACKAGE_NOT_EXISTED instead of a version code.
		assertEquals(EzAppUtils.PACKAGE_NOT_EXISTED, EzAppUtils.getLocalPackageVerCode("com.example.absent"));
		assertEquals(app.getPackageName(), EzAppUtils.ezName());
	}

	@Test
	public void imeiFallsBackToAndroidId() {
		PriviViaApp app = GameHost.start().get();
		// With no device id from the telephony service, the ANDROID_ID setting is returned. Once a
		// device id is set, that id is returned instead.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", EzAppUtils.getIMEI());

		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", EzAppUtils.getIMEI());
	}

	@Test
	public void initServiceRunsOnTheUiThreadAndShowAdBottomOnTheGlThread() throws Exception {
		PriviViaApp app = GameHost.start().get();
		app.runOnGLThread(EzAppUtils::initService);
		// Draining the GL thread runs initService, yet the market line is logged only after the
		// main looper idles. So initService posts that work to the UI thread.
		GameHost.engine(app);
		assertFalse(GameHost.logged("EzAppUtils").contains("isGoogleMarketExisted==false"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GameHost.logged("EzAppUtils").contains("isGoogleMarketExisted==false"));

		// Blocking the GL thread with a latch shows that showAdBottom queues its work there.
		// Nothing is logged while the thread is blocked, and the line appears once the latch is
		// released and the queue is drained.
		CountDownLatch glThreadBusy = new CountDownLatch(1);
		app.runOnGLThread(() -> {
			try {
				glThreadBusy.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		EzAppUtils.showAdBottom();
		assertFalse(GameHost.logged("EzAppUtils").contains("runOnGLThread== showAdBottom "));
		glThreadBusy.countDown();
		GameHost.engine(app);
		assertTrue(GameHost.logged("EzAppUtils").contains("runOnGLThread== showAdBottom "));
	}
}
