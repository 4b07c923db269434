/*
 * Stand-in for the native game engine libleweigame, which is not part of this project.
 * It implements only the natives that the Java code calls; each one reports its name and
 * arguments through android.util.Log.d with the tag "engine" and does nothing else.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define ENGINE(cls, name) JNIEXPORT void JNICALL Java_com_valberia_render_##cls##_##name

static void report(JNIEnv *env, const char *message) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "engine"),
			(*env)->NewStringUTF(env, message));
}

static void reportText(JNIEnv *env, const char *name, jstring text) {
	char message[4096];
	const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
	snprintf(message, sizeof message, "%s %s", name, chars);
	(*env)->ReleaseStringUTFChars(env, text, chars);
	report(env, message);
}

static void reportTouch(JNIEnv *env, const char *name, jint id, jfloat x, jfloat y) {
	char message[128];
	snprintf(message, sizeof message, "%s %d %g %g", name, id, x, y);
	report(env, message);
}

/* One "id x y" group a touch, from the parallel arrays. */
static void reportTouches(JNIEnv *env, const char *name, jintArray ids, jfloatArray xs, jfloatArray ys) {
	char message[4096];
	jsize count = (*env)->GetArrayLength(env, ids);
	jint *id = (*env)->GetIntArrayElements(env, ids, NULL);
	jfloat *x = (*env)->GetFloatArrayElements(env, xs, NULL);
	jfloat *y = (*env)->GetFloatArrayElements(env, ys, NULL);
	snprintf(message, sizeof message, "%s", name);
	for (jsize i = 0; i < count; i++) {
		size_t used = strlen(message);
		snprintf(message + used, sizeof message - used, " %d %g %g", id[i], x[i], y[i]);
	}
	(*env)->ReleaseIntArrayElements(env, ids, id, JNI_ABORT);
	(*env)->ReleaseFloatArrayElements(env, xs, x, JNI_ABORT);
	(*env)->ReleaseFloatArrayElements(env, ys, y, JNI_ABORT);
	report(env, message);
}

ENGINE(GameActivity, nativeSetGameSignCode)(JNIEnv *env, jclass cls, jstring signCode) {
	reportText(env, "nativeSetGameSignCode", signCode);
}

ENGINE(GameActivity, nativeSetPaths)(JNIEnv *env, jclass cls, jstring paths) {
	reportText(env, "nativeSetPaths", paths);
}

ENGINE(GameRenderer, nativeInit)(JNIEnv *env, jclass cls, jint width, jint height) {
	char message[64];
	snprintf(message, sizeof message, "nativeInit %d %d", width, height);
	report(env, message);
}

ENGINE(GameRenderer, nativeRender)(JNIEnv *env, jclass cls) {
	report(env, "nativeRender");
}

ENGINE(GameRenderer, nativeOnPause)(JNIEnv *env, jclass cls) {
	report(env, "nativeOnPause");
}

ENGINE(GameRenderer, nativeOnResume)(JNIEnv *env, jclass cls) {
	report(env, "nativeOnResume");
}

ENGINE(GameRenderer, nativeTouchesBegin)(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y) {
	reportTouch(env, "nativeTouchesBegin", id, x, y);
}

ENGINE(GameRenderer, nativeTouchesEnd)(JNIEnv *env, jclass cls, jint id, jfloat x, jfloat y) {
	reportTouch(env, "nativeTouchesEnd", id, x, y);
}

ENGINE(GameRenderer, nativeTouchesMove)(JNIEnv *env, jclass cls, jintArray id, jfloatArray x, jfloatArray y) {
	reportTouches(env, "nativeTouchesMove", id, x, y);
}

ENGINE(GameRenderer, nativeTouchesCancel)(JNIEnv *env, jclass cls, jintArray id, jfloatArray x, jfloatArray y) {
	reportTouches(env, "nativeTouchesCancel", id, x, y);
}

ENGINE(GameRenderer, nativeInsertText)(JNIEnv *env, jclass cls, jstring text) {
	reportText(env, "nativeInsertText", text);
}

ENGINE(GameRenderer, nativeDeleteBackward)(JNIEnv *env, jclass cls) {
	report(env, "nativeDeleteBackward");
}

JNIEXPORT jboolean JNICALL Java_com_valberia_render_GameRenderer_nativeKeyDown(JNIEnv *env, jclass cls, jint keyCode) {
	char message[64];
	snprintf(message, sizeof message, "nativeKeyDown %d", keyCode);
	report(env, message);
	return JNI_TRUE;
}

ENGINE(GameAccelerometer, onSensorChanged)(JNIEnv *env, jclass cls, jfloat x, jfloat y, jfloat z, jlong timestamp) {
	char message[128];
	snprintf(message, sizeof message, "onSensorChanged %g %g %g %lld", x, y, z, (long long) timestamp);
	report(env, message);
}
