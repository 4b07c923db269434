/*
 * Stand-in for the Umeng game analytics SDK, which is not part of this project: only the online
 * parameters that the game reads. They come from the properties file that the system property
 * online.config names, else from the sample stubs/online-config.properties.
 */
package com.umeng.analytics.game;

import android.content.Context;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class UMGameAgent {
	private static final Properties params = new Properties();

	public static void init(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
		params.clear();
		try (Reader reader = Files.newBufferedReader(
				Paths.get(System.getProperty("online.config", "stubs/online-config.properties")))) {
			params.load(reader);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** A key that is not there reads as "". */
	public static String getConfigParams(Context context, String key) {
		return params.getProperty(key, "");
	}
}
