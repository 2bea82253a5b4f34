// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): interstitials, shown as a dialog.
package com.ydsaga.ads.fullAds;

import android.app.AlertDialog;
import android.content.Context;

import com.ydsaga.ads.AdUnit;

public class FullAds {
    private static Context context;
    private static AdUnit unit;

    public static void init(Context context, String[] unitIds, String[] facebookIds, int refreshSeconds) {
        FullAds.context = context;
        unit = new AdUnit(unitIds, facebookIds);
        unit.load();
    }

    public static boolean hasFullAds() {
        return unit.has();
    }

    public static void showFullAd() {
        if (unit.take()) new AlertDialog.Builder(context).setMessage("Interstitial ad").show();
    }

    public static void loadNewAdReqeust() {
        unit.load();
    }
}
