// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): the bottom banner, a labelled view.
package com.ydsaga.ads.banner;

import android.view.ViewGroup;

import com.ydsaga.ads.AdUnit;

public class BannerAds {
    public static void showBanner(ViewGroup parent, String[] unitIds, String[] facebookIds, int refreshSeconds,
            OnBannerAdListener listener) {
        if (new AdUnit(unitIds, facebookIds).load()) {
            parent.addView(AdUnit.label(parent.getContext(), "Banner ad"));
            listener.onLoaded(0);
        } else {
            listener.onError("No banner unit id");
        }
    }
}
