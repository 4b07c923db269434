/*
 * Static native hooks through which Java forwards rendering, surface size, pause and resume, keys,
 * touches and text editing to the native game.
 */
package com.valberia.render;

public class GameRenderer {
	/** Native methods implemented by the game library. */
	public static native boolean nativeKeyDown(int keyCode);
	public static native void nativeRender();
	public static native void nativeInit(int width, int height);
	public static native void nativeOnPause();
	public static native void nativeOnResume();

	public static native void nativeTouchesBegin(int id, float x, float y);
	public static native void nativeTouchesEnd(int id, float x, float y);
	/**
	 * Move and cancel take parallel id, x and y arrays, unlike begin and end, which take one
	 * pointer.
	 */
	public static native void nativeTouchesMove(int[] id, float[] x, float[] y);
	public static native void nativeTouchesCancel(int[] id, float[] x, float[] y);
	
	public static native void nativeInsertText(String text);
	public static native void nativeDeleteBackward();
	public static native String nativeGetContentText();	
}
