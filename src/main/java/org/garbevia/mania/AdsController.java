/*
 * Static facade over an ad helper library that sets up banner, big-banner or native, interstitial
 * and rewarded-video ads, and gives the game show, hide, load and query calls. init must run first
 * with an Activity, since it stores the context the setup steps and screen helpers use, then
 * initialises each ad type in turn. Show and hide calls are posted to mHandler; apart from
 * loadRewardedVideoAd, load and query calls run on the caller's thread. Rewarded-video completion
 * and the player's top level cross into native code through two native methods.
 */
package org.garbevia.mania;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.ydsaga.ads.AdsHelper;
import com.ydsaga.ads.banner.BannerAds;
import com.ydsaga.ads.banner.BannerRectangle;
import com.ydsaga.ads.banner.OnBannerAdListener;
import com.ydsaga.ads.fullAds.FullAds;
import com.ydsaga.ads.nativeAds.NativeAds;
import com.ydsaga.ads.nativeAds.OnNativeAdListener;
import com.ydsaga.ads.videoAds.OnVideoAdListener;
import com.ydsaga.ads.videoAds.VideoAds;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdsController {

    /**
     * new Handler() binds to the Looper of the thread that initialises this class; the first use
     * shown is init from AppActivity.onCreate, so posted work runs on the UI thread.
     */
    private static Handler mHandler = new Handler();

    private static Context mContext;
    private static int mIntRewardVideoId = -1;
    private static String mStrRewardedVideoTag;
    /**
     * Returns the native getTopLevel result, or 1 when the native method is not linked
     * (UnsatisfiedLinkError) or throws any Exception.
     */
    public static int getUserTopLevel() {
        try
        {
            return getTopLevel();
        }
        catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }


        return 1;

    }
    public static  void init(Context context)  {
        mContext = context;
        // Ads stay off until after 2018-10-31
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(new Date());
        // yyyy-MM-dd pads every field, so string order equals calendar order; a date equal to the
        // cutoff also returns, leaving bannerParentView null and adsIsBigBanner at its default of
        // true.
        if (dateString.compareTo("2018-10-31") <= 0) return;
        AdsHelper.init(mContext, AdsConfig.Admob_App_ID);
        AdsHelper.addAdmobTestDeviceId("YOUR_ADMOB_TEST_DEVICE_ID");
        AdsHelper.setFacebookTestDeviceId("YOUR_FACEBOOK_TEST_DEVICE_ID");
        // initBanner casts mContext to Activity, so init must be given an Activity rather than
        // another Context.
        initBanner();
        initInterstitial();
        initRewardedAd();


        // An empty native ID list selects the big banner; the choice is kept in adsIsBigBanner for
        // isAdsBigBanner.
        if (AdsConfig.AD_UNIT_NATIVE_IDList.size() == 0) {
            adsIsBigBanner = true;
        } else {
            adsIsBigBanner = false;
        }

        if (!adsIsBigBanner) {
            initNativead();
        } else {
            initBigBanner();
        }

    }

    public static boolean adsIsBigBanner = true;

    public static boolean isAdsBigBanner() {
        return adsIsBigBanner;
    }

    private static void initBigBanner() {
        BannerRectangle.init(mContext, AdsConfig.AD_UNIT_BANNER_BIG_IDList.toArray(new String[AdsConfig.AD_UNIT_BANNER_BIG_IDList.size()]), new String[] {AdsConfig.FACEBOOK_BIGBANNER_ID}, 7, new OnBannerAdListener() {

            @Override
            public void onLoaded(int index) {
            }
            @Override
            public void onError(String error) {
            }
            @Override
            public void onAdClicked(int index) {
            }
            @Override
            public void onFacebookAdCreated(AdView adView) {
            }
        });
    }

    private static void initNativead() {
        NativeAds.init(mContext, AdsConfig.AD_UNIT_NATIVE_IDList.toArray(new String[AdsConfig.AD_UNIT_NATIVE_IDList.size()]), new String[] {AdsConfig.FACEBOOK_NATIVE_ID}, 7, new OnNativeAdListener() {

            @Override
            public void onLoaded(int index) {
            }
            @Override
            public void onError(String error) {
                Log.d(AdsHelper.TAG, error);
            }
            @Override
            public void onAdClicked(int index) {
            }
        });
    }
    /**
     * Sets the layout data before showing so the ad uses it; any exception is printed and dropped
     * on the UI thread.
     */
    public static void showBigBanner(final String data) {
        mHandler.post(new Runnable() {
            public void run() {
                try {
                    BannerRectangle.setData(data);
                    BannerRectangle.showBannerAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showNativeAds(final String data) {
        mHandler.post(new Runnable() {
            public void run() {
                try {
                    NativeAds.setNativeLayoutData(data);
                    NativeAds.showNatvieAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public static void loadNewBigBanner() {
        BannerRectangle.loadNewBannerAds();
    }
    public static void loadNewNativeAds() {
        NativeAds.loadNewNativeAds();
    }
    public static void hideBigBanner() {
        mHandler.post(new Runnable() {
            public void run() {
                BannerRectangle.hideAds();
            }
        });
    }
    /**
     * Requests a new native ad right after hiding, so a fresh one can load before the next
     * showNativeAds; hideBigBanner does not reload.
     */
    public static void hideNativeAds() {
        mHandler.post(new Runnable() {
            public void run() {
                NativeAds.hideNativeAds();
                loadNewNativeAds();
            }
        });
    }

    public static boolean hasNativeAds() {
        return NativeAds.hasNativeAds();
    }
    public static boolean hasBigBanner() {
        return BannerRectangle.hasBannerAds();
    }


    private static void initRewardedAd() {
        // The Unity game ID is passed as the second network's ID list. Only onVideoCompleted
        // reports back, passing true and the index stored by showRewardVideoAds to native code, so
        // a failed load or an unfinished video sends nothing.
        VideoAds.init(mContext, AdsConfig.AD_UNIT_REWARDEDVIDEO_IDList.toArray(new String[AdsConfig.AD_UNIT_REWARDEDVIDEO_IDList.size()]),  new String[]{AdsConfig.UnityGameId}, 1, new OnVideoAdListener() {
            @Override
            public void onVideoLoadFailed() {

            }
            @Override
            public void onVideoStarted() {

            }
            @Override
            public void onVideoCompleted() {
                rewardedVideoOnRedward(true, mIntRewardVideoId);
            }
        });
    }



    public static void loadRewardedVideoAd() {
        mHandler.post(new Runnable() {
            public void run() {
                VideoAds.loadNewAdRequest();
            }
        });
    }


    /**
     * Does nothing, and never reaches native code, when no video is loaded. Otherwise it stores
     * index for the completion callback before showing, then queues a reload that runs after this
     * runnable ends.
     */
    public static void showRewardVideoAds(final int index) {
        mHandler.post(new Runnable() {
            public void run() {
                if (VideoAds.hasVideoAds()) {
                    mIntRewardVideoId = index;
                    VideoAds.showVideoAds();
                    loadRewardedVideoAd();
                }
            }
        });
    }
    /**
     * When nothing is loaded it requests a load and returns the state at once, so the request may
     * only show up as true on a later poll.
     */
    public static boolean hasRewardVideoAds() {
        if (!VideoAds.hasVideoAds()){
            VideoAds.loadNewAdRequest();
        }
        return VideoAds.hasVideoAds();
    }

    public static native void rewardedVideoOnRedward(boolean rewardedOrNot, int videoId);
    public static native int getTopLevel();

    private static void initInterstitial() {

        FullAds.init(mContext, AdsConfig.AD_UNIT_INTERSTITIAL_IDList.toArray(new String[AdsConfig.AD_UNIT_INTERSTITIAL_IDList.size()]), new String[]{AdsConfig.FACEBOOK_INT_ID}, 7);
    }
    /**
     * True only if an interstitial is loaded and more than 8 s have passed since the last
     * scheduling. Example: scheduled at t=0, a check at 8.0 s gives 8 > 8, false; at 8.001 s it
     * gives true.
     */
    public static boolean hasInterstitial(){
        if(FullAds.hasFullAds()){
            long timeNow = System.currentTimeMillis();
            if( ((double)(timeNow- lastInterstitialAdTime))/1000 > 8) return true;
        }
        return false;
    }
    /**
     * Shared by hasInterstitial and delayShowInterstitial and written only when a show is
     * scheduled; starting at 0 makes the first check pass.
     */
    private static long lastInterstitialAdTime = 0;
    public static  void delayShowInterstitial(float time) {
        delayShowInterstitial(time, 0);
    }


    // At most one interstitial every 8 seconds; falls back to the cross-promotion window
    public static  void delayShowInterstitial(final float time, final int i) {
        // The timestamp is taken when scheduling, not when showing. Example: a call with time=2
        // at t=0 shows at 2 s, and further calls are dropped until t passes 8 s.
        long timeNow = System.currentTimeMillis();
        if(((double)(timeNow- lastInterstitialAdTime))/1000 <=8) return;
        lastInterstitialAdTime = timeNow;

        // time is in seconds: 1.5 becomes 1500 ms, and fractions below a millisecond are dropped
        // by the long cast.
        mHandler.postDelayed(new Runnable() {
            public void run() {

                // Availability is checked when the delay ends, not when scheduled; without a
                // loaded interstitial the cross-promotion full window is tried, which CPController
                // shows at most once per process. A new interstitial is requested in both cases.
                if(FullAds.hasFullAds()) FullAds.showFullAd();
                else CPController.showFullWindow();
                FullAds.loadNewAdReqeust();
            }
        }, (long)(time * 1000));
    }


    static RelativeLayout bannerParentView;
    private static void initBanner() {
        // WRAP_CONTENT with bottom-centre gravity docks the container at the bottom edge, added
        // over the Activity's existing content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        bannerParentView = new RelativeLayout(mContext);
        ((Activity) mContext).addContentView(bannerParentView, layoutParams);

        BannerAds.showBanner(bannerParentView, AdsConfig.AD_UNIT_BANNER_IDList.toArray(new String[AdsConfig.AD_UNIT_BANNER_IDList.size()]), new String[] {AdsConfig.FACEBOOK_BANNER_ID}, 5, new OnBannerAdListener() {
            @Override
            public void onLoaded(int index) {
                // The container wraps its content, so a re-layout is requested once a banner
                // arrives to let it take the banner's size.
                bannerParentView.requestLayout();
            }
            @Override
            public void onError(String error) {

            }
            @Override
            public void onAdClicked(int index) {

            }
            @Override
            public void onFacebookAdCreated(AdView adView) {
            }
        });
    }

    /**
     * GONE also frees the container's layout space; the banner view inside is left in place, so
     * showBanner can bring it back.
     */
    public static void hideBanner() {
        mHandler.post(new Runnable() {
            public void run() {
                if(bannerParentView != null)
                    bannerParentView.setVisibility(View.GONE);
            }
        });
    }

    public static void showBanner() {
        mHandler.post(new Runnable() {
            public void run() {
                if(bannerParentView != null)
                    bannerParentView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 50 dp at density
        // 2.75 is 137.5, giving 138 px.
        return (int) (dipValue * scale + 0.5f);
    }
    public static int getAndroiodScreenPropertyDpHeight()
    {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, truncated: 1920 px at density 3.0 gives 640. Needs
        // init to have set mContext.
        return (int) (dm.heightPixels / dm.density);
    }

    public static  int getSmartBannerHeight()
    {
        return 50;
    }
}
