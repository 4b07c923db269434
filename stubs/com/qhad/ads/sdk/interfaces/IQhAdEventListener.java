/*
 * Stand-in for the ad SDK's event listener, which is not part of this project (see Qhad): only
 * the events that the stand-in interstitial sends.
 */
package com.qhad.ads.sdk.interfaces;

public interface IQhAdEventListener {
	void onAdviewGotAdSucceed();

	void onAdviewClosed();
}
