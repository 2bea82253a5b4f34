/*
 * Tests when the interstitial appears: only after the requested delay, and not again on a request
 * right after one was shown. The ad shows as an alert dialog whose message the test checks.
 */
package org.garbevia.mania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class InterstitialTest extends GameTest {

    @Test
    public void showsAfterDelayAtMostEveryEightSeconds() throws Exception {
        launch();
        assertTrue(AdsController.hasInterstitial());
        AdsController.delayShowInterstitial(2);
        // With a two-second delay, idling 1.9 s shows nothing, and the next 100 ms brings up the
        // dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals("Interstitial ad", shadowOf(ad).getMessage().toString());
        ad.dismiss();

        assertFalse(AdsController.hasInterstitial());
        // After one ad has shown, none is loaded, so this request opens no dialog. The latest
        // dialog is still the dismissed ad, while FullAds reports ads available.
        AdsController.delayShowInterstitial(0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(com.ydsaga.ads.fullAds.FullAds.hasFullAds());
    }
}
