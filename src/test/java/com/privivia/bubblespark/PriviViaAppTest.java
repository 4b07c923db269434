/*
 * Checks what starting PriviViaApp hands on: the sign code, the APK path, the surface size and a
 * frame to the engine, the ad object, and the point total. It also checks how LvAppHelper derives
 * the sign code and the channel from the manifest.
 */
package com.privivia.bubblespark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.privivia.helper.LvAppHelper;
import com.privivia.render.GameGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PriviViaAppTest {

	@Test
	public void startHandsSignCodeApkPathAndSurfaceToTheEngine() throws Exception {
		// adMv is static and outlives each test. Clearing it first means assertNotNull shows that
		// this start made it.
		PriviViaApp.adMv = null;
		PriviViaApp app = GameHost.start().get();
		GameGLSurfaceView view = app.findViewById(R.id.main_view);
		// The surface callbacks are called directly without GL, and they ignore the GL10 argument,
		// so null is enough.
		view.onSurfaceChanged(null, 480, 800);
		view.onDrawFrame(null);

		List<String> engine = GameHost.engine(app);
		assertTrue(engine.contains("nativeSetGameSignCode " + LvAppHelper.getSignCode()));
		assertTrue(engine.contains("nativeSetPaths " + app.getApplicationInfo().sourceDir));
		assertTrue(engine.containsAll(List.of("nativeInit 480 800", "nativeRender")));
		assertNotNull(PriviViaApp.adMv);
	}

	@Test
	public void signCodeDigestsCertificateAndKeysAndChannelIsTheManifests() throws Exception {
		PriviViaApp app = GameHost.start().get();
		ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
				PackageManager.GET_META_DATA);
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		sha1.update(GameHost.CERTIFICATE);
		// The expected code is the SHA-1 of the certificate bytes GameHost installs, followed by
		// the two keys joined as "@K1@K2". It is then put in Base64 with the DEFAULT flags, which
		// end the string with a newline.
		sha1.update(("@" + info.metaData.getString("LEVGAME_APPKEY") + "@"
				+ info.metaData.getString("UMENG_APPKEY")).getBytes());

		assertEquals(Base64.encodeToString(sha1.digest(), Base64.DEFAULT), LvAppHelper.getSignCode());
		assertEquals(info.metaData.getString("UMENG_CHANNEL"), LvAppHelper.getChannel());
	}

	@Test
	public void updatePointsKeepsTheTotal() {
		// One update of 42 on a fresh start leaves the static total at 42.
		GameHost.start().get().getUpdatePoints("coins", 42);
		assertEquals(42, PriviViaApp.currentPointTotal);
	}
}
