#include <jni.h>

// The request keys, as JSON that Gson reads into MyPrm, in the order each caller sends its values.

extern "C" JNIEXPORT jstring JNICALL
Java_com_pellerel_spintoearn_Activities_VerifyLoginActivity_stringFromJNI(JNIEnv *env, jobject) {
    return env->NewStringUTF("{\"my_prm\":[\"name\",\"email\",\"imei1\",\"imei2\",\"google_id\","
                             "\"fcm_token\",\"mobile_no\",\"referral_code\",\"country\"]}");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_pellerel_spintoearn_Activities_TransferActivity_stringFromJNI(JNIEnv *env, jobject) {
    return env->NewStringUTF("{\"my_prm\":[\"number\",\"plan_id\"]}");
}
