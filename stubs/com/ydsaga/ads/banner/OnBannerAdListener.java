// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): banner callbacks.
package com.ydsaga.ads.banner;

import com.facebook.ads.AdView;

public interface OnBannerAdListener {
    void onLoaded(int index);

    void onError(String error);

    void onAdClicked(int index);

    void onFacebookAdCreated(AdView adView);
}
