/*
 * Passes a bitmap's width, height and pixel bytes to native code.
 */
package com.valberia.render;

public class GameBitmap {
	public static native void nativeInitBitmapDC(int width, int height, byte[] pixels); 	
}
