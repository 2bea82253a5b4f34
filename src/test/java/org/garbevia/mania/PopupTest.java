/*
 * Drives the cross-promotion pop-up through CPController and ZYCrossPromotion under Robolectric.
 * The first test shows that no dialog appears while the promo server is down. With a PromoServer
 * running, the pop-up then shows with an image, its first button opens a store link and one click
 * is posted, and a further request brings no new dialog. The second test checks that the other
 * button closes the pop-up without starting an activity.
 */
package org.garbevia.mania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvaza.mania.R;
import com.alvaza.mania.ZYCrossPromotion;

import example.promo.PromoServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

public class PopupTest extends GameTest {

    @Test
    public void popupShowsOnceWhenDataIsIn() throws Exception {
        serverDown();
        launch();
        assertFalse(ZYCrossPromotion.isPopWindowDataLoaded());
        CPController.showPopWindow();
        // Idling the main looper runs whatever showPopWindow posted there before the dialog is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // PromoServer points Java's HTTP proxy settings at itself, so HTTP requests made from here
        // on reach it.
        server = new PromoServer();
        AppActivity activity = launch();
        CPController.showPopWindow();
        shadowOf(getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNotNull(((ImageView) popup.findViewById(R.id.ivMain)).getDrawable());
        ((ViewGroup) windowLayout(popup).getChildAt(1)).getChildAt(0).performClick();
        assertFalse(popup.isShowing());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Either of two catalogue packages may be offered, so the pattern accepts both.
        assertTrue(open.getDataString().matches("market://details\\?id=com\\.example\\.(puzzle|racing)"));
        awaitPromo();
        assertEquals(1, server.clicks.size());
        // The post body starts with the URL-encoded link and this app's package, for example
        // link=market%3A%2F%2Fdetails%3Fid%3Dcom.example.puzzle&p=org.garbevia.mania&deviceid=.
        assertTrue(server.clicks.get(0).startsWith(
                "link=" + URLEncoder.encode(open.getDataString(), "UTF-8") + "&p=org.garbevia.mania&deviceid="));

        CPController.showPopWindow();
        shadowOf(getMainLooper()).idle();
        // The latest dialog is still the dismissed one, so the repeated request built no second
        // pop-up.
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesPopup() throws Exception {
        AppActivity activity = launch();
        ZYCrossPromotion.showPopWindow();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((ViewGroup) windowLayout(popup).getChildAt(1)).getChildAt(1).performClick();
        // The second button in the same row closes the pop-up and, unlike the first, starts no
        // activity.
        assertFalse(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
