/* Stand-in for the game's native library (the cocos2d-x game itself is not rebuilt): the JNI methods that
   AdsController declares. The game holds a top level that starts at 1; each granted reward raises it by one. */
#include <jni.h>

static jint topLevel = 1;

JNIEXPORT jint JNICALL Java_org_garbevia_mania_AdsController_getTopLevel(JNIEnv *env, jclass cls) {
    return topLevel;
}

JNIEXPORT void JNICALL Java_org_garbevia_mania_AdsController_rewardedVideoOnRedward(JNIEnv *env, jclass cls,
        jboolean rewarded, jint videoId) {
    if (rewarded) topLevel++;
}
