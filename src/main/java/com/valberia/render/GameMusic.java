package com.valberia.render;

/**
 * Wrapper class only; the loader body lives in native code.
 */
public class GameMusic {
	/*
	 * Returns the raw data of a music resource.
	 * @param pszResPath: path of the music resource.
	 */
	public static native byte[] getMusicResData(String pszResPath);
	
}
