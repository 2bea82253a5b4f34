// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): rewarded video callbacks.
package com.ydsaga.ads.videoAds;

public interface OnVideoAdListener {
    void onVideoLoadFailed();

    void onVideoStarted();

    void onVideoCompleted();
}
