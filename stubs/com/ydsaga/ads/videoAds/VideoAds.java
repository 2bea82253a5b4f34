// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): rewarded videos; a shown video
// starts and completes at once.
package com.ydsaga.ads.videoAds;

import android.content.Context;

import com.ydsaga.ads.AdUnit;

public class VideoAds {
    private static AdUnit unit;
    private static OnVideoAdListener listener;

    public static void init(Context context, String[] unitIds, String[] gameIds, int refreshSeconds,
            OnVideoAdListener listener) {
        VideoAds.listener = listener;
        unit = new AdUnit(unitIds, gameIds);
        loadNewAdRequest();
    }

    public static void loadNewAdRequest() {
        if (!unit.load()) listener.onVideoLoadFailed();
    }

    public static boolean hasVideoAds() {
        return unit.has();
    }

    public static void showVideoAds() {
        if (unit.take()) {
            listener.onVideoStarted();
            listener.onVideoCompleted();
        }
    }
}
