/*
 * Stand-in for the ad SDK, which is not part of this project and serves no ads here: the banner
 * is a plain yellow view with the word "Ad" at the bottom of the activity, the interstitial a
 * plain cyan dialog that tells its listener when it is shown and closed.
 */
package com.qhad.ads.sdk.adcore;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhFloatbannerAd;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

public class Qhad {
	public enum FLOAT_BANNER_SIZE { SIZE_DEFAULT }

	public enum FLOAT_LOCATION { BOTTOM }

	public static IQhFloatbannerAd showFloatbannerAd(Activity activity, String adSpaceid, boolean isTest,
			FLOAT_BANNER_SIZE size, FLOAT_LOCATION location) {
		final TextView banner = placeholder(activity, Color.YELLOW);
		activity.addContentView(banner, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		return () -> {
			if (banner.getParent() != null) {
				((ViewGroup) banner.getParent()).removeView(banner);
			}
		};
	}

	public static IQhInterstitialAd showInterstitial(Activity activity, String adSpaceid, boolean isTest) {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(placeholder(activity, Color.CYAN));
		final IQhAdEventListener[] listener = new IQhAdEventListener[1];
		dialog.setOnShowListener(shown -> {
			if (listener[0] != null) {
				listener[0].onAdviewGotAdSucceed();
			}
		});
		dialog.setOnDismissListener(closed -> {
			if (listener[0] != null) {
				listener[0].onAdviewClosed();
			}
		});
		dialog.show();
		return new IQhInterstitialAd() {
			public void showAds(Activity activity) {
				dialog.show();
			}

			public void setAdEventListener(IQhAdEventListener adEventListener) {
				listener[0] = adEventListener;
			}
		};
	}

	private static TextView placeholder(Activity activity, int color) {
		TextView view = new TextView(activity);
		view.setText("Ad");
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(color);
		view.setGravity(Gravity.CENTER);
		return view;
	}
}
