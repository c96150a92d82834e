/* Stands in for libelevate (the app's native credential library): built for the host machine, it hands out no key. */
#include <jni.h>

/* No credentials are kept here: the ids are 0 (MyApplication parses them as numbers), the rest empty. */
static jstring none(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }
static jstring zero(JNIEnv *env) { return (*env)->NewStringUTF(env, "0"); }

JNIEXPORT jstring JNICALL Java_com_fenrovo_elevate_NativeInteractor_clientId(JNIEnv *env, jobject self) { return zero(env); }
JNIEXPORT jstring JNICALL Java_com_fenrovo_elevate_NativeInteractor_channelId(JNIEnv *env, jobject self) { return zero(env); }
JNIEXPORT jstring JNICALL Java_com_fenrovo_elevate_NativeInteractor_appName(JNIEnv *env, jobject self) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_fenrovo_elevate_NativeInteractor_appPackagename(JNIEnv *env, jobject self) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_fenrovo_elevate_NativeInteractor_password(JNIEnv *env, jobject self) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_fenrovo_elevate_NativeInteractor_channelLicenseKey(JNIEnv *env, jobject self) { return none(env); }
