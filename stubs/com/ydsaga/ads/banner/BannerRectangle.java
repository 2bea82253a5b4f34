// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): the rectangle banner, a labelled
// view put up with the game's layout data.
package com.ydsaga.ads.banner;

import android.content.Context;

import com.ydsaga.ads.AdUnit;

public class BannerRectangle {
    private static Context context;
    private static AdUnit unit;
    private static OnBannerAdListener listener;
    private static String data;

    public static void init(Context context, String[] unitIds, String[] facebookIds, int refreshSeconds,
            OnBannerAdListener listener) {
        BannerRectangle.context = context;
        BannerRectangle.listener = listener;
        unit = new AdUnit(unitIds, facebookIds);
        loadNewBannerAds();
    }

    public static void loadNewBannerAds() {
        if (unit.load()) listener.onLoaded(0);
        else listener.onError("No rectangle banner unit id");
    }

    public static void setData(String layoutData) {
        data = layoutData;
    }

    public static void showBannerAds() {
        unit.showView(context, "Rectangle banner ad", data);
    }

    public static void hideAds() {
        unit.hideView();
    }

    public static boolean hasBannerAds() {
        return unit.has();
    }
}
