/*
 * Static helpers the game calls for platform services, such as package name and version lookups,
 * the cache path and a device identifier. Most ad, store, share and umeng* methods only log their
 * arguments and return fixed values (false, true or an empty string). initService and showAdBottom
 * queue work on the UI and GL threads of GameActivity.instance, so that instance must be set
 * before either is called.
 */
package com.privivia.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.privivia.render.GameActivity;

public class EzAppUtils {

	private static final String TAG = EzAppUtils.class.getSimpleName();

	/**
	 * Posts to the UI thread and returns at once; the check and its log run later on that thread.
	 */
	public static void initService() {
		Log.d(TAG, "initService==");
		GameActivity.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "isGoogleMarketExisted==" + isGoogleMarketExisted());
			}
		});
	}

	public static void showFullAd() {
		Log.d(TAG, "showFullAd==");
	}

	public static boolean isFullAdReady() {
		Log.d(TAG, "isFullAdReady==");
		return false;
	}

	public static boolean isAdShown() {
		Log.d(TAG, "isAdShown==");
		return false;
	}

	/**
	 * getAbsolutePath gives a path such as /x/cache without a trailing slash, which becomes
	 * /x/cache/ so callers can append a file name directly; a path already ending in / is returned
	 * as is.
	 */
	public static String getCachePath() {
		String result = GameActivity.getContext().getCacheDir().getAbsolutePath();
		Log.d(TAG, result);
		if (!result.endsWith("/")) {
			result += "/";
		}
		return result;
	}

	public static void onIAP(int itemCode, int procCode) {

		Log.d(TAG, "onIAP==");
	}
	
	public static String getFileNameFromURL(String strUrl) {
		Log.d(TAG, "getFileNameFromURL ==" + strUrl);
		return "";
	}

	/**
	 * Looks up the running app's own package, so the result is its versionCode; -1 means the
	 * lookup failed.
	 */
	public static int getGameVersion() {
		String gamePackageName = GameActivity.getContext().getPackageName();
		Log.d(TAG, "getGameVersion ==" + gamePackageName);
		return getLocalPackageVerCode(gamePackageName);
	}

	public static void invokeURLOnMarket(String toUrl) {
		Log.d(TAG, "invokeURLOnMarket==" + toUrl);
	}
		
	private static final String PACKAGE_GOOGLE_MARKET = "com.privivia.vending";
	/**
	 * Returned by getLocalPackageVerCode when the package manager cannot find the package.
	 */
	public static final int PACKAGE_NOT_EXISTED = -1;

	/**
	 * Always false, so initService always logs false.
	 */
	public static boolean isGoogleMarketExisted() {
		Log.d(TAG, "isGoogleMarketExisted==");
		return false;
	}
		
	public static void hideAd() {
		Log.d(TAG, "hideAd==");
	}

	public static void showAdTop() {
		Log.d(TAG, "showAdTop==");
	}

	public static void showMsg(String msg) {
		Log.d(TAG, "showMsg==" + msg);
	}

	public static void rate(String msg) {
		Log.d(TAG, "rate==");
	}
	
	public static void showUpdateDialog(String oldURL, boolean flag) {
		Log.d(TAG, "showUpdateDialog==");
	}

	/**
	 * Starts at PACKAGE_NOT_EXISTED and replaces it only when getPackageInfo succeeds;
	 * NameNotFoundException is caught and printed, so a missing package yields -1 instead of an
	 * exception.
	 */
	public static int getLocalPackageVerCode(String packName) {
		int versionCode = PACKAGE_NOT_EXISTED;
		PackageManager pm = GameActivity.getContext().getPackageManager();
		try {
			PackageInfo pInfo = pm.getPackageInfo(packName, 0);
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Prefers TelephonyManager.getDeviceId; when that returns null, falls back to the
	 * Settings.Secure ANDROID_ID string.
	 */
	public static String getIMEI() {
		// get IMEI code
		TelephonyManager tm = (TelephonyManager) GameActivity.getContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		if (deviceId == null) {
			deviceId = Settings.Secure.getString(GameActivity.getContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			Log.d(TAG, "get android_id==" + deviceId);
		} else {
			Log.d(TAG, "getIMEI ==" + deviceId);
		}
		return deviceId;
	}

	public static void share(String msg1, String targetURL) {
		Log.d(TAG, "share==");
	}

	static public void invokeURLOnWeb(String targetURL) {

		Log.d(TAG, "invokeURLOnWeb==" + targetURL);
	}

	/**
	 * The first log runs on the caller's thread; the second is queued on the GL thread.
	 */
	public static void showAdBottom() {
		Log.d(TAG, "showAdBottom==");

		GameActivity.instance.runOnGLThread(new Runnable() {
			public void run() {
				Log.d(TAG, "runOnGLThread== showAdBottom ");
			}
		});
	}

	/**
	 * Reports true for any package name.
	 */
	public static boolean isGameInstalled(String packageName) {
		Log.d(TAG, "isGameInstalled==" + packageName);
		return true;
	}

	public static void umengMsg(String key) {
		Log.d(TAG, "umengMsg 1==" + key);
	}

	public static void umengMsg(String key, String value) {
		Log.d(TAG, "umengMsg 2==" + key + " msg2 == " + value);
	}

	/**
	 * Returns the running app's package name; LvAppHelper uses it as the package whose metadata
	 * and signatures it reads.
	 */
	public static String ezName() {
		String retStr = GameActivity.getContext().getPackageName();
		Log.d(TAG, "call   ezName====" + retStr);
		return retStr;
	}

	public static void showBannerAtBottom(String adKey) {
		Log.d(TAG, "showBannerAtBottom==" + adKey);
	}

	public static void showBannerAtTop(String adKey) {
		Log.d(TAG, "showBannerAtTop==" + adKey);
	}

	public static void hideAllBanners() {
		Log.d(TAG, "hideAllBanners  ==");
	}

	public static void initAdVender(String chartBoostKey, String chartBoostId,
			String adMobId) {
		Log.d(TAG, "initAdVender==" + chartBoostKey);
		Log.d(TAG, "initAdVender==" + chartBoostId);
		Log.d(TAG, "initAdVender==" + adMobId);
	}
	
	public static void clearLoading() {
		Log.d(TAG, "clearLoading  ==");
	}
	
	public static void freeCoins() {
		Log.d(TAG, "freeCoins  ==");
	}
	
	public static void umengUse(String kid , int  number , double price)  {
      
      Log.d(TAG, "umengUse  == name " + kid);
      Log.d(TAG, "umengUse  == id  " + number);
      Log.d(TAG, "umengUse  == val" + price);
        
    }
		
	public static void umengPay(double cashAmount, double coinAmount, int coinType){
	  
	  Log.d(TAG, "umengPay  == val1 " + cashAmount);
      Log.d(TAG, "umengPay  == val2  " + coinAmount);
      Log.d(TAG, "umengPay  == id" + coinType);
	  
    }
    
	public static void umengBuy(String kid, int number, double price){
	  
	  Log.d(TAG, "umengBuy  == name " + kid);
      Log.d(TAG, "umengBuy  == id  " + number);
      Log.d(TAG, "umengBuy  == val" + price);
	  
	  
    }

}
