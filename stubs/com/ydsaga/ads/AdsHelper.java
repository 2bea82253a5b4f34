// Stand-in for the ad mediation SDK com.ydsaga.ads (an ad service, not rebuilt): its set-up calls.
package com.ydsaga.ads;

import android.content.Context;

public class AdsHelper {
    public static final String TAG = "AdsHelper";

    public static void init(Context context, String appId) {
    }

    public static void addAdmobTestDeviceId(String deviceId) {
    }

    public static void setFacebookTestDeviceId(String deviceId) {
    }
}
