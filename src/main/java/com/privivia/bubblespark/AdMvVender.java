/*
 * Wraps the Qhad SDK for one activity, showing and closing a bottom floating banner and showing an
 * interstitial. The constructor stores the activity in a static field that every SDK call here
 * uses, so an instance must be constructed before any show call.
 */
package com.privivia.bubblespark;

import android.app.Activity;
import android.util.Log;

import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhFloatbannerAd;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

public class AdMvVender {
	private static Activity instance;
	private static String adSpaceidIntl = "YOUR_INTERSTITIAL_AD_SPACE_ID";
	private static String adSpaceidFloat = "YOUR_FLOAT_BANNER_AD_SPACE_ID";

	private static boolean isTest = false;
	private IQhInterstitialAd interstitialAd = null;

	public AdMvVender(Activity mainAppActivity) {
		 instance = mainAppActivity;
	}

	public void init() {
		
	}

	private IQhFloatbannerAd floatbannerad = null;
	/**
	 * Each call asks the SDK for a new banner and replaces the stored reference, so hideBottomAd
	 * closes only the most recent banner.
	 */
	public void showBottomAd() {
		floatbannerad = Qhad.showFloatbannerAd(instance, adSpaceidFloat,  isTest,
					Qhad.FLOAT_BANNER_SIZE.SIZE_DEFAULT,
					Qhad.FLOAT_LOCATION.BOTTOM);
	}
	
	public void hideBottomAd() {
		if (floatbannerad != null) {
			floatbannerad.closeAds();
		}
	}
	
	/**
	 * The first call creates the interstitial and attaches a listener that logs each event under
	 * the MVAD tag; later calls reuse that object and show it again.
	 */
	public void showInterstitial() {
		if (interstitialAd != null) {
			interstitialAd.showAds(instance);
		} else {
			interstitialAd = Qhad.showInterstitial(instance,
					adSpaceidIntl, isTest);
			interstitialAd.setAdEventListener(new IQhAdEventListener() {
				public void onAdviewIntoLandpage() {
					Log.d("MVAD",
							"onAdviewIntoLandpage");
				}

				public void onAdviewGotAdSucceed() {
					Log.d("MVAD",
							"onAdviewGotAdSucceed");
				}

				public void onAdviewGotAdFail() {
					Log.d("MVAD",
							"onAdviewGotAdFail");
				}

				public void onAdviewRendered() {
				}

				public void onAdviewDismissedLandpage() {
					Log.d("MVAD",
							"onAdviewDismissedLandpage");
				}

				public void onAdviewDestroyed() {
					Log.d("MVAD",
							"onAdviewDestroyed");
				}

				public void onAdviewClosed() {
					Log.d("MVAD",
							"onAdviewClosed");
				}

				public void onAdviewClicked() {
					Log.d("MVAD",
							"onAdviewClicked");
				}
			});
		}
	}
}
