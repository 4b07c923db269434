/*
 * Main activity: loads the native game library, then sets up the view, analytics and ad
 * configuration in a fixed order, hands the signing code to native code and starts the app. It
 * keeps a static point total and the shared ad helper for other code to reach.
 */
package com.privivia.bubblespark;

import android.os.Bundle;
import android.util.Log;

import com.privivia.helper.LevConf;
import com.privivia.helper.LvAppHelper;
import com.privivia.render.GameActivity;
import com.umeng.analytics.game.UMGameAgent;

public class PriviViaApp extends GameActivity {
	private static final String TAG = PriviViaApp.class.getSimpleName();
	
	public static int currentPointTotal = 0;

	public static AdMvVender adMv;

	static {
		// Loaded once when the class initialises, before any native call made from onCreate.
		System.loadLibrary("leweigame");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		instance = this;
		setmGLSurfaceView(findViewById(R.id.main_view));
		
		UMGameAgent.init(this);
		// initLevConfig and getConfList use the context set here, so this call comes first.
		LevConf.setContext(this);
		LevConf.initLevConfig();
		// Must follow initLevConfig, because initAdConf reads LevConf.isShowAd and that call is
		// what sets it.
		initAdConf();
		
		// getSignCode reads PriviViaApp.instance, so this call must stay after instance is
		// assigned.
		com.valberia.render.GameActivity.nativeSetGameSignCode(LvAppHelper.getSignCode());
		this.initApp();
	}
	
	public void initAdConf(){
		LevConf.getConfList();

		LevConf.bannerAd = LevConf.getBanner();
		LevConf.popAd = LevConf.getPop();

		// adMv stays null when ads are off, so code reaching it must check for null.
		if (LevConf.isShowAd) {
			adMv = new AdMvVender(this);
			adMv.init();
		}

		if (LevConf.isShowAd) {
			if (LevConf.showWall.equals("true")) {
			}
		}
	}

	

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void getUpdatePoints(String currencyName, int pointTotal) {
		currentPointTotal = pointTotal;
	}

	public void getUpdatePointsFailed(String error) {
		Log.d("getUpdatePointsFailed  ", "error== " + error);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
