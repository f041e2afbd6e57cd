/* Stand-in for the native game library "game" (the Cocos2d-x game in C++, not here). It only
 * implements GamePlayHelper.onGameCall, logging "onGameCall <type> <code> <score>" through
 * android.util.Log.i under the tag "game", so a run shows what native code was told. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_GamePlayHelper_onGameCall(JNIEnv *env, jclass cls, jint type, jint code, jint score)
{
    char text[64];
    snprintf(text, sizeof text, "onGameCall %d %d %d", type, code, score);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}
