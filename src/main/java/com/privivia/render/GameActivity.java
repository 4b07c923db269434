package com.privivia.render;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.valberia.render.GameAccelerometer;

/**
 * Base activity of the game: holds the engine's surface, hands the activity's pause and resume
 * on to it and sends the accelerometer to the engine on the GL thread.
 */
public class GameActivity extends Activity implements SensorEventListener {
	public static GameActivity instance;

	private GameGLSurfaceView mGLSurfaceView;

	public static Context getContext() {
		return instance;
	}

	public void setmGLSurfaceView(GameGLSurfaceView view) {
		mGLSurfaceView = view;
	}

	public void runOnGLThread(Runnable runnable) {
		mGLSurfaceView.queueEvent(runnable);
	}

	public void initApp() {
		com.valberia.render.GameActivity.nativeSetPaths(getApplicationInfo().sourceDir);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		mGLSurfaceView.onPause();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The event is reused by the system, so its values are copied before the GL thread runs.
		final float x = event.values[0], y = event.values[1], z = event.values[2];
		final long timestamp = event.timestamp;
		runOnGLThread(() -> GameAccelerometer.onSensorChanged(x, y, z, timestamp));
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
