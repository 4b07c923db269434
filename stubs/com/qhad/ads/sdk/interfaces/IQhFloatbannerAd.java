/*
 * Stand-in for the ad SDK's floating banner, which is not part of this project (see Qhad).
 */
package com.qhad.ads.sdk.interfaces;

public interface IQhFloatbannerAd {
	void closeAds();
}
