/*
 * Computes identity values from this app's package: a Base64 SHA digest of its signing certificate
 * combined with two metadata keys, and the channel name from metadata. Both look up the package
 * through PriviViaApp.instance, so that activity must be assigned first. The static initializer
 * loads the native library, which makes the native declarations usable once the class is touched.
 */
package com.privivia.helper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.privivia.bubblespark.PriviViaApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LvAppHelper {

	static {
		System.loadLibrary("leweihelper");
	}

	private static String packageName;

	/**
	 * Returns an empty string if the package or the SHA algorithm is not found; Base64.DEFAULT
	 * ends the text with a newline.
	 */
	public static String getSignCode() {
		String encoderes = "";
		packageName = EzAppUtils.ezName();

		try {
			ApplicationInfo appInfo = PriviViaApp.instance
					.getPackageManager().getApplicationInfo(packageName,
							PackageManager.GET_META_DATA);
			PackageInfo packageInfo = PriviViaApp.instance
					.getPackageManager().getPackageInfo(packageName,
							PackageManager.GET_SIGNATURES);
			Signature[] sig = packageInfo.signatures;

			// digest of the signing certificate followed by "@appKey@umengKey"
			String mdBuf = "@" + appInfo.metaData.getString("LEVGAME_APPKEY")
					+ "@" + appInfo.metaData.getString("UMENG_APPKEY");
			// The certificate bytes are fed before the metadata string; swapping the two update
			// calls changes the digest.
			MessageDigest md = MessageDigest.getInstance("SHA");
			md.update(sig[0].toByteArray());
			md.update(mdBuf.getBytes());
			encoderes = Base64.encodeToString(md.digest(), Base64.DEFAULT);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return encoderes;

	}

	/**
	 * Returns an empty string if the lookup throws.
	 */
	public static String getChannel() {
		String channelName = "";
		packageName = EzAppUtils.ezName();

		try {
			ApplicationInfo appInfo = PriviViaApp.instance
					.getPackageManager().getApplicationInfo(packageName,
							PackageManager.GET_META_DATA);
			channelName = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channelName;
	}

	public static native boolean nativeSetPaths(String paths);

	public static native String nativeSetGameSignCode(String signCode);
	public static native String test();
	public static native String getAID(String androidId,String refstr);
	public static native String getAFID(String afId,String refstr); 
	public static native String getGAID(String googleAdId); 
	
}
