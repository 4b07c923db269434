/*
 * Drives the game surface as the framework would. It reads back, through GameHost.engine, the
 * calls logged under the tag engine after the GL thread has drained. One test sends a two-finger
 * gesture and three keys and checks the native call, pointer ids and coordinates for each. The
 * other sends an accelerometer reading, then pauses and resumes. It checks that the sensor
 * listener is dropped on pause and that the calls arrive in order.
 */
package com.privivia.bubblespark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;

import com.privivia.render.GameGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameGLSurfaceViewTest {

	/** A touch event whose pointers have the ids 0, 1, ... at the given x, y pairs. */
	private static MotionEvent touch(int action, float... xy) {
		// The pointer count is half the list, and a trailing odd value is ignored. For example,
		// 10, 20, 30, 40 gives pointer 0 at (10,20) and pointer 1 at (30,40).
		int count = xy.length / 2;
		int[] ids = new int[count];
		PointerCoords[] coords = new PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = i;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event time are 0, meta state is 0, x and y precision are 1, and device id, edge
		// flags, source and flags are 0.
		return MotionEvent.obtain(0, 0, action, count, ids, coords, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void touchesAndKeysReachTheEngine() throws Exception {
		PriviViaApp app = GameHost.start().get();
		GameGLSurfaceView view = app.findViewById(R.id.main_view);
		// Draining once before ShadowLog.clear drops the start-up calls, so the list checked below
		// holds only this test's calls.
		GameHost.engine(app);
		ShadowLog.clear();
		// The pointer index sits above ACTION_POINTER_INDEX_SHIFT in the action, so OR-ing this in
		// marks pointer 1 as the one going down or up.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 10, 20, 30, 40));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 11, 21, 31, 41));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 11, 21));
		for (int key : new int[] { KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_BACK }) {
			app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		}

		// Pointer up reports only pointer 1 at its new place (31,41), while move and cancel list
		// every pointer they carry.
		assertEquals(List.of("nativeTouchesBegin 0 10 20", "nativeTouchesBegin 1 30 40",
				"nativeTouchesMove 0 11 21 1 31 41", "nativeTouchesEnd 1 31 41", "nativeTouchesCancel 0 11 21",
				"nativeDeleteBackward", "nativeInsertText a", "nativeKeyDown 4"), GameHost.engine(app));
	}

	@Test
	public void pauseResumeAndAccelerometerReachTheEngine() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added before start, because the activity looks up the default
		// accelerometer in onResume.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		ActivityController<PriviViaApp> game = GameHost.start();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 1, 2, 9.5f }).setTimestamp(123).build());
		game.pause();
		// Once paused, the activity must no longer be a sensor listener.
		assertFalse(shadowOf(sensors).hasListener(game.get()));
		game.resume();

		List<String> engine = GameHost.engine(game.get());
		// Only the last three entries are compared, since start-up also logs engine calls. The
		// reading comes first because it was queued before the pause.
		assertEquals(List.of("onSensorChanged 1 2 9.5 123", "nativeOnPause", "nativeOnResume"),
				engine.subList(engine.size() - 3, engine.size()));
	}
}
