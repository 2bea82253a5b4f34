/*
 * Checks that rewarded videos raise the user's top level by exactly one even when two shows are
 * requested back to back. A show takes the loaded ad, so the second request finds none to take.
 */
package org.garbevia.mania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class RewardTest extends GameTest {

    @Test
    public void rewardedVideoRaisesTopLevelOnce() throws Exception {
        assertEquals(1, AdsController.getUserTopLevel());
        launch();
        AdsController.loadRewardedVideoAd();
        shadowOf(getMainLooper()).idle();
        assertTrue(AdsController.hasRewardVideoAds());
        AdsController.showRewardVideoAds(7);
        AdsController.showRewardVideoAds(8);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, AdsController.getUserTopLevel());
        // An ad is available again afterwards, yet the level rose only once.
        assertTrue(AdsController.hasRewardVideoAds());
    }
}
