// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): native ad callbacks.
package com.ydsaga.ads.nativeAds;

public interface OnNativeAdListener {
    void onLoaded(int index);

    void onError(String error);

    void onAdClicked(int index);
}
