/*
 * Static wrapper around the ZYCrossPromotion library plus store and sharing helpers. init stores
 * the context, configures the library, forwards its exit callback to onExitListener and requests
 * the popup and exit-promotion data; the show and store helpers read mContext, so init comes
 * first. The popup and the full window each show at most once per process, and only after the
 * pop-window data has loaded.
 */
package org.garbevia.mania;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.alvaza.mania.LogEx;
import com.alvaza.mania.ZYCrossPromotion;

public class CPController {
    private static Context mContext;

    /**
     * Bound to the Looper of the thread that initialises the class, the UI thread when init is
     * first called from AppActivity.onCreate.
     */
    private static Handler mHandler = new Handler();
    /**
     * May be set before or after init, since the exit callback reads onExitListener only when it
     * fires.
     */
    public static void setOnExitListener(OnExitListener listener) {
        onExitListener = listener;
    }

    public static  void init(Context context) {
        mContext = context;

        LogEx.setDebug(false);
        // The context is handed to the library before its init runs.
        ZYCrossPromotion.setCurrentContext(mContext);
        ZYCrossPromotion.init();


        ZYCrossPromotion.setOnAppExitListener(new ZYCrossPromotion.OnAppExitListener() {
            @Override
            public void onExit() {
                if (onExitListener != null) {
                    onExitListener.onExit();
                }
            }
        });

        // requestNewPopWindow fetches the data that showPopWindow and showFullWindow wait for
        // through isPopWindowDataLoaded.
        ZYCrossPromotion.requestNewPopWindow();
        ZYCrossPromotion.requestExitCP();
    }

    private static boolean winIsPop = false;


    /**
     * winIsPop is checked on the caller thread and again, before it is set, on the UI thread. It
     * is never cleared, so at most one popup appears per process. A call made before the data is
     * loaded does nothing, and later calls retry.
     */
    public static void showPopWindow() {
        if(winIsPop) return;
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Exceptions from the library are swallowed, leaving winIsPop set if they come
                    // from showPopWindow itself.
                    if(!winIsPop && ZYCrossPromotion.isPopWindowDataLoaded()) {
                        winIsPop = true;
                        ZYCrossPromotion.showPopWindow();
                    }
                } catch (Exception e){}
            }
        });
    }

    /**
     * Same once-per-process pattern as winIsPop, gated by the pop-window data too; as
     * AdsController's interstitial fallback, only its first successful use shows anything.
     * Exceptions here are not caught.
     */
    private static boolean isFullPoped = false;
    public static void showFullWindow() {
        if(isFullPoped) return;
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isFullPoped && ZYCrossPromotion.isPopWindowDataLoaded()) {
                    isFullPoped = true;
                    ZYCrossPromotion.showFullCp();
                }
            }
        });

    }

    private static OnExitListener onExitListener;
    public interface OnExitListener {
        void onExit();
    }
    public static void exitAlert()
    {
        mHandler.post(new Runnable() {
            public void run() {

                // When the library's onBackPressed returns true, the exit promotion is not shown.
                if(ZYCrossPromotion.onBackPressed()){
                    return;
                }

                ZYCrossPromotion.showExitCP();
            }
        });

    }

    /**
     * Returns the package version name, "1.0" when it is null or empty, and "1.1" when the lookup
     * throws.
     */
    public static String ApkVersion()
    {

        try
        {


            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            String versionName = pInfo.versionName;
            if(TextUtils.isEmpty(versionName)){
                versionName = "1.0";
            }
            return versionName;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return "1.1";
    }

    /**
     * Opens the store page through a market: URI; only ActivityNotFoundException, thrown when no
     * app handles it, is caught and printed.
     */
    public static void rateApp() {
        try {
            String url = "market://details?id="+mContext.getPackageName();
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            System.out.println("Not this APP");
        }
    }

    public static void shareThisApp(String shareText) {
        try {


            // A null or empty text gets a default; the store page URL is appended after two
            // spaces, and any failure is printed.
            if(TextUtils.isEmpty(shareText))
            {
                shareText = "I like this game!play with me.";
            }

            String url = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
            // Create the text message with a string
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + "  " + url);
            sendIntent.setType("text/plain");

            // Try to invoke the intent.
            mContext.startActivity(Intent.createChooser(sendIntent, "Share App"));
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public static void openGooglePlayApp(final String marketUrl) {
        try {
            // Opens whatever URI the caller passes; only ActivityNotFoundException is caught.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            System.out.println("Not this APP");
        }
    }

}
