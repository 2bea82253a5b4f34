/*
 * Checks that Yes in the exit dialog finishes the activity and makes the analytics SDK record the
 * session end.
 */
package org.garbevia.mania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Alone in its class, as AnalyticsSessionTest tells. */
public class ExitConfirmTest extends GameTest {

    @Test
    public void yesEndsAnalyticsAndClosesGame() throws Exception {
        AppActivity activity = launch();
        // With exit data loaded, the window stacks the top row, the promo view and the bottom row,
        // so the first child of child 2 is Yes.
        CPController.exitAlert();
        shadowOf(getMainLooper()).idle();
        ((ViewGroup) windowLayout(ShadowDialog.getLatestDialog()).getChildAt(2)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE)
                .getLong("session_end_time", 0) > 0);
    }
}
