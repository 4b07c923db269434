/*
 * Stand-in for the ad SDK's interstitial, which is not part of this project (see Qhad).
 */
package com.qhad.ads.sdk.interfaces;

import android.app.Activity;

public interface IQhInterstitialAd {
	void showAds(Activity activity);

	void setAdEventListener(IQhAdEventListener listener);
}
