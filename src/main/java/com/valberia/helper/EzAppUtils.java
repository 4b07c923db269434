/*
 * Declares native methods: a purchase-success report and two identifier getters.
 */
package com.valberia.helper;

public class EzAppUtils {

	public static native boolean onIAPSuccess(int itemCode, int procCode);
	public static native String getGAID();
	public static native String getAFID();
}
