/*
 * Checks how LevConf turns the online config into whether ads show and which banner and pop
 * network is picked. Each case is written to a temporary properties file that UMGameAgent reads
 * through the online.config property.
 */
package com.privivia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privivia.bubblespark.GameHost;
import com.privivia.bubblespark.PriviViaApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevConfTest {

	@After
	public void backToTheSample() {
		// Clearing the property sends later tests back to the sample config file.
		System.clearProperty("online.config");
	}

	private static boolean adsFor(String config) throws Exception {
		GameHost.onlineConfig(config);
		LevConf.setContext(RuntimeEnvironment.getApplication());
		LevConf.initLevConfig();
		return LevConf.isShowAd;
	}

	@Test
	public void adsShowWhenOnlineAndThisVersionIsNotClosed() throws Exception {
		// Ads show only when adShow is true and the running version is not listed in closeVersion.
		// Listing 14 keeps them, and listing 15 turns them off.
		assertTrue(adsFor("adShow=true\ncloseVersion=12,14"));
		assertFalse(adsFor("adShow=true\ncloseVersion=12,15"));
		assertFalse(adsFor("adShow=false\ncloseVersion=12"));
		// a non-numeric entry is skipped and the listed version still closes ads
		assertFalse(adsFor("adShow=true\ncloseVersion=beta,15"));
	}

	@Test
	public void channelListWinsAndMalformedEntriesAreSkipped() throws Exception {
		// The demo-prefixed banner list is used over bannerList. The empty demo-popList falls back
		// to popList, where "a:b:100" and "odd:x" are skipped, so pop is picked.
		GameHost.onlineConfig("adShow=true\ndemo-bannerList=odd: 30,chan:100\n"
				+ "bannerList=plain:100\ndemo-popList=\npopList=a:b:100,odd:x,pop:100");
		GameHost.start();
		assertEquals("chan", LevConf.bannerAd);
		assertEquals("pop", LevConf.popAd);
	}

	@Test
	public void noAdsAndWeightsBelowTheDrawGiveMvad() throws Exception {
		PriviViaApp.adMv = null;
		// With adShow false no ad object is made. A list whose only weight is 0, or an empty list,
		// leaves both picks at mvad.
		GameHost.onlineConfig("adShow=false\nbannerList=zero:0\npopList=");
		GameHost.start();
		assertNull(PriviViaApp.adMv);
		assertEquals("mvad", LevConf.bannerAd);
		assertEquals("mvad", LevConf.popAd);
	}
}
