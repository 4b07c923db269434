/*
 * Draws frames and hands surface size, touches, keys, pause and resume to the native engine
 * through GameRenderer. The view is its own renderer, so onSurfaceChanged and onDrawFrame run on
 * the GL thread. Input and lifecycle callbacks arrive on the UI thread and are put on the GL
 * thread's queue with queueEvent, so the engine gets them in the order they came.
 */
package com.privivia.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.valberia.render.GameRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The engine's surface: draws through GameRenderer and hands touches, keys, pause and resume to
 * the engine, each on the GL thread.
 */
public class GameGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

	/**
	 * setEGLContextClientVersion must come before setRenderer, which starts the GL thread. Being
	 * focusable in touch mode lets the view take key events while the game is touched.
	 */
	public GameGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEGLContextClientVersion(2);
		setFocusableInTouchMode(true);
		setRenderer(this);
	}

	/**
	 * Nothing is set up here, because onSurfaceChanged follows with the size and initialises the
	 * engine.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// This runs again on each size change, so nativeInit can be called more than once.
		GameRenderer.nativeInit(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GameRenderer.nativeRender();
	}

	@Override
	public void onPause() {
		// The call is queued before the GL thread pauses, so the engine is told while that thread
		// still runs.
		queueEvent(() -> GameRenderer.nativeOnPause());
		super.onPause();
	}

	@Override
	public void onResume() {
		// The GL thread is restarted first, so the queued call has a thread to run on.
		super.onResume();
		queueEvent(() -> GameRenderer.nativeOnResume());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every pointer is copied into arrays here, since the event is recycled after dispatch and
		// the queued lambdas run later.
		final int count = event.getPointerCount();
		final int[] ids = new int[count];
		final float[] xs = new float[count];
		final float[] ys = new float[count];
		for (int i = 0; i < count; i++) {
			ids[i] = event.getPointerId(i);
			xs[i] = event.getX(i);
			ys[i] = event.getY(i);
		}
		// For down and up the action index picks the pointer that changed. For example,
		// POINTER_DOWN of the second pointer at (10,20),(30,40) gives index 1, id 1, x 30 and y
		// 40. Move and cancel send the whole arrays.
		final int index = event.getActionIndex();
		final int id = ids[index];
		final float x = xs[index], y = ys[index];
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			queueEvent(() -> GameRenderer.nativeTouchesBegin(id, x, y));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			queueEvent(() -> GameRenderer.nativeTouchesEnd(id, x, y));
			break;
		case MotionEvent.ACTION_MOVE:
			queueEvent(() -> GameRenderer.nativeTouchesMove(ids, xs, ys));
			break;
		case MotionEvent.ACTION_CANCEL:
			queueEvent(() -> GameRenderer.nativeTouchesCancel(ids, xs, ys));
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		final int unicodeChar = event.getUnicodeChar();
		// DEL is checked before the character, and getUnicodeChar is 0 for keys that make no
		// character. So A becomes the text "a", and BACK goes through as key code 4.
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			queueEvent(() -> GameRenderer.nativeDeleteBackward());
		} else if (unicodeChar != 0) {
			queueEvent(() -> GameRenderer.nativeInsertText(String.valueOf((char) unicodeChar)));
		} else {
			queueEvent(() -> GameRenderer.nativeKeyDown(keyCode));
		}
		return true;
	}
}
