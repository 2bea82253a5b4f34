/*
 * Holds static ad settings read by AdsController: app and game IDs, one ID per Facebook format,
 * and Vector lists of ad unit IDs per format. The static initializer fills the lists once, when
 * the class is first loaded, and AdsController copies each list into an array when it sets up the
 * matching ad type.
 */
package org.garbevia.mania;

import java.util.Vector;

public class AdsConfig {
    public static boolean useInAppBuy=true;

    public static final String UnityGameId = "YOUR_UNITY_GAME_ID";

    /**
     * Each list is copied to an array, in insertion order, during AdsController init, so entries
     * added afterwards are not seen by that setup.
     */
    public static Vector<String> AD_UNIT_BANNER_IDList = new Vector();
    public static Vector<String> AD_UNIT_INTERSTITIAL_IDList = new Vector();
    public static Vector<String> AD_UNIT_REWARDEDVIDEO_IDList = new Vector();


    /**
     * Nothing here adds native or big-banner IDs, so unless other code does, AdsController.init
     * finds this list empty and sets up the big banner instead of native ads.
     */
    public static Vector<String> AD_UNIT_NATIVE_IDList = new Vector();
    public static Vector<String> AD_UNIT_BANNER_BIG_IDList = new Vector();

    public static final String FACEBOOK_BANNER_ID = "";
    public static final String FACEBOOK_BIGBANNER_ID = "";
    public static final String FACEBOOK_INT_ID = "";
    public static final String FACEBOOK_NATIVE_ID = "";


    public static String feedBackEmail="";
    static{

        // Runs once, when the class is first loaded, before any of these lists can be read.
        AD_UNIT_BANNER_IDList.add("YOUR_BANNER_AD_UNIT_ID_1");
        AD_UNIT_BANNER_IDList.add("YOUR_BANNER_AD_UNIT_ID_2");

        AD_UNIT_INTERSTITIAL_IDList.add("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        AD_UNIT_INTERSTITIAL_IDList.add("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        AD_UNIT_INTERSTITIAL_IDList.add("YOUR_INTERSTITIAL_AD_UNIT_ID_3");
        AD_UNIT_INTERSTITIAL_IDList.add("YOUR_INTERSTITIAL_AD_UNIT_ID_4");

        AD_UNIT_REWARDEDVIDEO_IDList.add("YOUR_REWARDED_AD_UNIT_ID_1");
        AD_UNIT_REWARDEDVIDEO_IDList.add("YOUR_REWARDED_AD_UNIT_ID_2");
    }


    public static String Admob_App_ID = "YOUR_ADMOB_APP_ID";

}
