// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): native ads, a labelled view put up
// with the game's layout data.
package com.ydsaga.ads.nativeAds;

import android.content.Context;

import com.ydsaga.ads.AdUnit;

public class NativeAds {
    private static Context context;
    private static AdUnit unit;
    private static OnNativeAdListener listener;
    private static String data;

    public static void init(Context context, String[] unitIds, String[] facebookIds, int refreshSeconds,
            OnNativeAdListener listener) {
        NativeAds.context = context;
        NativeAds.listener = listener;
        unit = new AdUnit(unitIds, facebookIds);
        loadNewNativeAds();
    }

    public static void loadNewNativeAds() {
        if (unit.load()) listener.onLoaded(0);
        else listener.onError("No native unit id");
    }

    public static void setNativeLayoutData(String layoutData) {
        data = layoutData;
    }

    public static void showNatvieAds() {
        unit.showView(context, "Native ad", data);
    }

    public static void hideNativeAds() {
        unit.hideView();
    }

    public static boolean hasNativeAds() {
        return unit.has();
    }
}
