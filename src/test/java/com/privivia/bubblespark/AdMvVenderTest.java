/*
 * Checks the ad object kept in PriviViaApp.adMv against the Qhad ad classes. The bottom banner
 * adds one view to the activity's content and removes it again, and the interstitial is made once
 * and shown again.
 */
package com.privivia.bubblespark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMvVenderTest {

	@Test
	public void bannerShowsUntilHiddenAndHidingBeforeShowingDoesNothing() {
		PriviViaApp app = GameHost.start().get();
		ViewGroup content = app.findViewById(android.R.id.content);
		// Hiding before any show must leave the content as it was, so the counts below test only
		// the show and the hide.
		PriviViaApp.adMv.hideBottomAd();
		PriviViaApp.adMv.showBottomAd();
		// There are two children: the view already there plus the banner.
		assertEquals(2, content.getChildCount());
		PriviViaApp.adMv.hideBottomAd();
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void interstitialIsMadeOnceWithOneListenerAndShownAgain() {
		GameHost.start();
		PriviViaApp.adMv.showInterstitial();
		// This runs whatever was posted to the main looper, so the dialog exists before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog interstitial = ShadowDialog.getLatestDialog();
		interstitial.dismiss();
		PriviViaApp.adMv.showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();

		// The same dialog shows that the second call reused the interstitial. The log then holds
		// one got-ad entry per show, with the close between them.
		assertSame(interstitial, ShadowDialog.getLatestDialog());
		assertTrue(interstitial.isShowing());
		assertEquals(List.of("onAdviewGotAdSucceed", "onAdviewClosed", "onAdviewGotAdSucceed"),
				GameHost.logged("MVAD"));
	}
}
