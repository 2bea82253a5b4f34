/*
 * Checks the ad controller: where the bottom banner sits and how it toggles, whether the big
 * banner or native ads are used depending on the configured unit ids, and dp-to-pixel sizing. Each
 * test launches the game through GameTest and idles the main looper after every show or hide
 * before checking view state. The unit id lists are static, so tests that add ids clear them in
 * finally to keep them out of later tests.
 */
package org.garbevia.mania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdsTest extends GameTest {

    @Test
    public void bannerSitsBottomCentreAndToggles() throws Exception {
        launch();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) AdsController.bannerParentView.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        assertEquals("Banner ad", ((TextView) AdsController.bannerParentView.getChildAt(0)).getText().toString());
        AdsController.hideBanner();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, AdsController.bannerParentView.getVisibility());
        AdsController.showBanner();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, AdsController.bannerParentView.getVisibility());
    }

    @Test
    public void bigBannerWithoutNativeUnitIds() throws Exception {
        // With only a big-banner unit id configured, isAdsBigBanner is true. Showing the banner
        // uses up the loaded ad, so hasBigBanner stays false until loadNewBigBanner runs.
        AdsConfig.AD_UNIT_BANNER_BIG_IDList.add("big-1");
        try {
            Activity activity = launch();
            assertTrue(AdsController.isAdsBigBanner());
            assertTrue(AdsController.hasBigBanner());
            AdsController.showBigBanner("{\"x\":10}");
            shadowOf(getMainLooper()).idle();
            View ad = adShowing(activity, "{\"x\":10}");
            assertFalse(AdsController.hasBigBanner());
            AdsController.hideBigBanner();
            shadowOf(getMainLooper()).idle();
            assertEquals(View.GONE, ad.getVisibility());
            AdsController.loadNewBigBanner();
            assertTrue(AdsController.hasBigBanner());
        } finally {
            AdsConfig.AD_UNIT_BANNER_BIG_IDList.clear();
        }
    }

    @Test
    public void nativeAdsWithNativeUnitIds() throws Exception {
        // A native unit id turns isAdsBigBanner off. Unlike the big banner, hiding native ads
        // leaves hasNativeAds true.
        AdsConfig.AD_UNIT_NATIVE_IDList.add("native-1");
        try {
            Activity activity = launch();
            assertFalse(AdsController.isAdsBigBanner());
            assertTrue(AdsController.hasNativeAds());
            AdsController.showNativeAds("{\"y\":20}");
            shadowOf(getMainLooper()).idle();
            View ad = adShowing(activity, "{\"y\":20}");
            AdsController.hideNativeAds();
            shadowOf(getMainLooper()).idle();
            assertEquals(View.GONE, ad.getVisibility());
            assertTrue(AdsController.hasNativeAds());
        } finally {
            AdsConfig.AD_UNIT_NATIVE_IDList.clear();
        }
    }

    @Test
    public void screenSizes() throws Exception {
        // At 440 dpi one dp is 2.75 px, so 50 dp is 137.5 px, which the controller gives as 138.
        // The dp height follows the 360dp qualifier.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-440dpi");
        Activity activity = launch();
        assertEquals(138, AdsController.dip2px(activity, 50));
        assertEquals(360, AdsController.getAndroiodScreenPropertyDpHeight());
        assertEquals(50, AdsController.getSmartBannerHeight());
    }

    /** The ad view that the SDK put up over the game with this layout data. */
    private static View adShowing(Activity activity, String layoutData) {
        // An ad is matched by the layout JSON stored as its tag among the children of the content
        // frame. Hidden children are skipped, so a GONE ad never counts as showing.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (layoutData.equals(child.getTag()) && child.getVisibility() == View.VISIBLE) return child;
        }
        throw new AssertionError("no ad showing with " + layoutData);
    }
}
