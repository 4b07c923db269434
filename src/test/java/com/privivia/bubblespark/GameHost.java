package com.privivia.bubblespark;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.privivia.render.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * The host's part, as Android plays it for an installed game: a signing certificate for the
 * package, an online config file, the activity's start, and a look at what the engine was told.
 */
public class GameHost {
	public static final byte[] CERTIFICATE = { 0x30, (byte) 0x82, 0x01, 0x0a, 0x02, 0x01 };

	public static void onlineConfig(String properties) throws IOException {
		File file = File.createTempFile("online-config", ".properties");
		file.deleteOnExit();
		Files.writeString(file.toPath(), properties);
		System.setProperty("online.config", file.getPath());
	}

	public static ActivityController<PriviViaApp> start() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(CERTIFICATE) };
		return Robolectric.buildActivity(PriviViaApp.class).setup();
	}

	/** What the engine stand-in logged, once the GL thread has run all that was queued before. */
	public static List<String> engine(GameActivity activity) throws InterruptedException {
		CountDownLatch latch = new CountDownLatch(1);
		activity.runOnGLThread(latch::countDown);
		assertTrue(latch.await(10, TimeUnit.SECONDS));
		return logged("engine");
	}

	public static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
