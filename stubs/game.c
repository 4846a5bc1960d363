/*
 * Stand-in for the game's native library "game" (the Cocos2d-x game itself is not rebuilt here).
 * Each native method that the Java side calls writes one line naming the call and its argument
 * to Android's log under the tag "game", e.g. "buyOk 11", so a run shows what the game was told.
 */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_cesc_org_sns_IAPListener_buyOk(JNIEnv *env, jclass cls, jint id)
{
	char text[32];
	snprintf(text, sizeof text, "buyOk %d", (int) id);
	tell(env, text);
}

JNIEXPORT void JNICALL Java_cesc_org_sns_IAPListener_activieGameOkInSmallCheck(JNIEnv *env, jclass cls)
{
	tell(env, "activieGameOkInSmallCheck");
}

JNIEXPORT void JNICALL Java_cesc_org_sns_IAPListener_activieGameOkInGame(JNIEnv *env, jclass cls)
{
	tell(env, "activieGameOkInGame");
}

JNIEXPORT void JNICALL Java_cesc_org_sns_IAPListener_activegameingamecancle(JNIEnv *env, jclass cls)
{
	tell(env, "activegameingamecancle");
}

JNIEXPORT void JNICALL Java_cesc_org_sns_SnsParkou4MM_exitComfirm(JNIEnv *env, jclass cls)
{
	tell(env, "exitComfirm");
}
