package com.valberia.render;

/*
 * This class acts as a wrapper between native part and java part.
 */
public class GameAccelerometer {
	/*
	 * Passes accelerometer values and the event timestamp to the native core.
	 * @param x, y, z: accelerometer values
	 */
	public static native void onSensorChanged(float x, float y, float z,
			long timestamp);
}
