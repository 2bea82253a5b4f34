/*
 * Tests the full-screen promo activity: the interstitial's fallback to it, what tapping the image
 * or the close button does, and that it finishes at once when no promo image is cached. The image
 * is found by id 999 and carries its link as its tag; the close button has id 998.
 */
package org.garbevia.mania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alvaza.mania.CacheManager;
import com.alvaza.mania.CommonUtils;
import com.alvaza.mania.CpActivity;
import com.alvaza.mania.ZYCrossPromotion;
import com.alvaza.mania.data.DataExit;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class FullPromoTest extends GameTest {

    @Test
    public void interstitialFallsBackToFullPromoOnce() throws Exception {
        // With no interstitial unit ids there is no interstitial, so delayShowInterstitial starts
        // CpActivity instead. The ids are copied first and restored in finally.
        List<String> unitIds = new ArrayList<>(AdsConfig.AD_UNIT_INTERSTITIAL_IDList);
        AdsConfig.AD_UNIT_INTERSTITIAL_IDList.clear();
        try {
            AppActivity activity = launch();
            assertFalse(AdsController.hasInterstitial());
            AdsController.delayShowInterstitial(0);
            shadowOf(getMainLooper()).idle();
            assertEquals(CpActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The fallback happens only once, so a second full-window request starts nothing.
            CPController.showFullWindow();
            shadowOf(getMainLooper()).idle();
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            AdsConfig.AD_UNIT_INTERSTITIAL_IDList.addAll(unitIds);
        }
    }

    @Test
    public void imageTapOpensLinkPingsAndCloses() throws Exception {
        launch();
        CpActivity promo = Robolectric.buildActivity(CpActivity.class).setup().get();
        View image = promo.findViewById(999);
        String link = (String) image.getTag();
        // The link belongs to one of the two promo entries, chosen at random.
        assertTrue(link.matches("market://details\\?id=com\\.example\\.(puzzle|racing)"));
        image.performClick();
        Intent open = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(link, open.getDataString());
        // The tap finishes the activity, and the click ping runs on the promotion thread.
        // awaitPromo joins that thread so the server has seen exactly one click.
        assertTrue(promo.isFinishing());
        shadowOf(getMainLooper()).idle();
        awaitPromo();
        assertEquals(1, server.clicks.size());
    }

    @Test
    public void closeButtonCloses() throws Exception {
        launch();
        CpActivity promo = Robolectric.buildActivity(CpActivity.class).setup().get();
        promo.findViewById(998).performClick();
        assertTrue(promo.isFinishing());
        assertNull(shadowOf(promo).getNextStartedActivity());
    }

    @Test
    public void finishesWithoutCachedImage() throws Exception {
        launch();
        // With every cached promo image deleted, the activity finishes during setup.
        for (DataExit item : ZYCrossPromotion.getCpData())
            CacheManager.deleteCache(CommonUtils.md5(item.imageUrl));
        assertTrue(Robolectric.buildActivity(CpActivity.class).setup().get().isFinishing());
    }
}
