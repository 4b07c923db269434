package com.valberia.render;

/**
 * Wrapper class only; the loader body lives in native code.
 */
public class GameSound {
	/*
	 * Returns the raw data of a sound resource.
	 * @param pszResPath: path of the sound resource.
	 */
	public static native byte[] getSoundResData(String pszResPath);
	
}
