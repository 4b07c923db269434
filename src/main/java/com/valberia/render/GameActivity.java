/*
 * Native setters that hand native code the sign code and a paths string.
 */
package com.valberia.render;

public abstract class GameActivity {

	public static native void nativeSetGameSignCode(String signCode);

	public static native void nativeSetPaths(String paths);
}
