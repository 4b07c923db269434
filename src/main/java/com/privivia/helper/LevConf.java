/*
 * Holds the app's ad configuration as static state read from UMGameAgent online parameters.
 * initLevConfig, which needs ctx set through setContext, fetches the flags and keys and decides
 * isShowAd from the adShow flag and this build's versionCode. getConfList then parses
 * channel-specific or default banner and pop lists into weighted entries. getBanner and getPop
 * draw one name from those lists at random, so getConfList must run before them. All state is
 * static and shared by every caller.
 */
package com.privivia.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.privivia.bubblespark.AdConf;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LevConf {
	private static final String TAG = LevConf.class.getSimpleName();
	/**
	 * Stays false until initLevConfig runs.
	 */
	public static boolean isShowAd;

	/**
	 * Set by setContext or the constructor; every UMGameAgent and package call here reads it, so
	 * it must be set before initLevConfig or getConfList.
	 */
	public static Context ctx;

	public static String bannerAd;
	public static String popAd;

	private static String showAd;
	private static String showMini;
	public static String showSplash;
	static String showPop;
	public static String showWall;

	private static String closeVersion;
	private static String levAdKey;
	public static String mogoAdKey;
	public static String wapAdKey;
	/**
	 * Name and weight entries rebuilt by each getConfList call; null until it first runs.
	 */
	private static List<AdConf> bannerArrayList;
	private static List<AdConf> popArrayList;

	public LevConf(Context ctx) {
		LevConf.ctx = ctx;
	}

	public static String getLevAdKey() {
		return levAdKey;
	}

	public static void setLevAdKey(String adKey) {
		levAdKey = adKey;
	}

	public static String getMogoAdKey() {
		return mogoAdKey;
	}

	public static void setMogoAdKey(String adKey) {
		mogoAdKey = adKey;
	}

	private View slidingDrawerView;
	private int currentPointTotal;

	public static void setContext(Context context) {
		ctx = context;
	}

	/**
	 * Reads the online parameters and decides isShowAd.
	 */
	public static void initLevConfig() {

		try {
			// Requests a refresh of the online parameters before the reads below.
			UMGameAgent.updateOnlineConfig(ctx);
			showAd = UMGameAgent.getConfigParams(ctx, "adShow");
			Log.d(TAG, "\ngetConfigParams: " + showAd);
			
			levAdKey = UMGameAgent.getConfigParams(ctx, "levAdKey");
			Log.d(TAG, "\ngetConfigParams: " + showAd);

			showMini = UMGameAgent.getConfigParams(ctx, "showMini");
			Log.d(TAG, "\ngetConfigParams: " + showMini);

			showPop = UMGameAgent.getConfigParams(ctx, "showPop");
			Log.d(TAG, "\ngetConfigParams: " + showPop);

			showWall = UMGameAgent.getConfigParams(ctx, "showWall");
			Log.d(TAG, "\ngetConfigParams: " + showWall);
			closeVersion = UMGameAgent.getConfigParams(ctx, "closeVersion");
			Log.d(TAG, "\ngetConfigParams: " + showAd);
			
			mogoAdKey = UMGameAgent.getConfigParams(ctx, "mogoAdKey");
			Log.d(TAG, "\ngetConfigParams: " + mogoAdKey);
			
			showSplash = UMGameAgent.getConfigParams(ctx, "showSplash");
			UMGameAgent.getConfigParams(ctx, "levdoAdKey");
			wapAdKey = UMGameAgent.getConfigParams(ctx, "wapAdKey");
			// Set to true before the checks, so an exception thrown after this line, which is
			// caught and only printed, leaves isShowAd true.
			isShowAd = true;
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0);
			// ads stay off unless enabled online and this version is not listed as closed
			if (showAd.equals("true")) {
				// closeVersion holds comma-separated version codes, e.g. "12,15", which turns ads
				// off for a build with versionCode 15. A non-numeric entry is skipped.
				String[] verList = closeVersion.split(",");
				for (int i = 0; i < verList.length; i++) {
					int verCode;
					try {
						verCode = Integer.valueOf(verList[i]);
					} catch (NumberFormatException e) {
						continue;
					}
					if (pi.versionCode == verCode) {
						isShowAd = false;
						break;
					}
				}
			} else {
				isShowAd = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For channel c, each list is read first from key c-bannerList (or c-popList) and falls back
	 * to the plain key when that value is null or empty. Each call replaces both lists with fresh
	 * ArrayLists.
	 */
	public static void getConfList() {
		String channelName = LvAppHelper.getChannel();
		bannerStringList = UMGameAgent.getConfigParams(ctx, channelName
				+ "-bannerList");
		if (bannerStringList == null || bannerStringList.length() == 0)
			bannerStringList = UMGameAgent.getConfigParams(ctx, "bannerList");

		popStringList = UMGameAgent.getConfigParams(ctx, channelName+"-popList");
		if (popStringList == null || popStringList.length() == 0)
			popStringList = UMGameAgent.getConfigParams(ctx, "popList");

		Log.d("getConf", "banner==" + bannerStringList);
		Log.d("getConf", "pop==" + popStringList);
		
		bannerArrayList = new ArrayList<AdConf>();
		// Entries are comma-separated name:weight pairs, e.g. "a:30,b:70". Entries without exactly
		// one colon, or whose weight is not a number, are skipped.
		String[] bannerList = bannerStringList.split(",");
		for (int i = 0; i < bannerList.length; i++) {
			String[] oneItem = bannerList[i].split(":");
			if (oneItem.length == 2) {
				int prizeRate;
				try {
					prizeRate = Integer.valueOf(oneItem[1]);
				} catch (NumberFormatException e) {
					continue;
				}
				bannerArrayList.add(new AdConf(oneItem[0], prizeRate));
			}
		}
		
		// Parsed the same way as the banner list; getPop draws from these entries.
		popArrayList = new ArrayList<AdConf>();
		String[] popList = popStringList.split(",");
		for (int i = 0; i < popList.length; i++) {
			String[] oneItem = popList[i].split(":");
			if (oneItem.length == 2) {
				int prizeRate;
				try {
					prizeRate = Integer.valueOf(oneItem[1]);
				} catch (NumberFormatException e) {
					continue;
				}
				popArrayList.add(new AdConf(oneItem[0], prizeRate));
			}
		}	
	}
	
	/**
	 * Raw comma-separated strings from the last getConfList call, kept for parsing and logging.
	 */
	private static String bannerStringList;
	private static String popStringList;
	
	/**
	 * Draws 0 to 99 and walks the entries, adding up weights; the first entry whose running total
	 * exceeds the draw wins. With a:30,b:70 and a draw of 45, the total is 30 after a and 100
	 * after b, so b is returned. With an empty list, or weights summing to no more than the draw
	 * (a:30 alone with a draw of 45), the default mvad is returned.
	 */
	public static String getBanner() {
			String ad = "mvad";
			int random = new Random().nextInt(100);//获取随机数
			int prizeRate = 0;
			for (AdConf adConf : bannerArrayList) {
				prizeRate += adConf.getPriority();
				if (random < prizeRate) {
					System.out.println("ad为：" + adConf.getName() + "  概率："
							+ adConf.getPriority() + " 随机数random：" + random
							+ " 概率基数prizeRate：" + prizeRate);
					ad = adConf.getName();
					break;
				}
			}
			return ad;
	}

	/**
	 * Uses the same weighted draw as getBanner, over the pop list.
	 */
	public static String getPop() {
		String ad = "mvad";
		int random = new Random().nextInt(100);//获取随机数
		int prizeRate = 0;
		for (AdConf adConf : popArrayList) {
			prizeRate += adConf.getPriority();
			if (random < prizeRate) {
				System.out.println("ad为：" + adConf.getName() + "  概率："
						+ adConf.getPriority() + " 随机数random：" + random
						+ " 概率基数prizeRate：" + prizeRate);
				ad = adConf.getName();
				break;
			}
		}
		return ad;
	}


}
