/*
 * Tests the exit dialog with and without exit promo data, and how it deals with a pop-up that is
 * already open. With data, the window holds the top row, the promo image and a bottom row of Yes
 * and No. Without data, the promo view is left out and only two rows remain.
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
import android.view.ViewGroup;

import com.alvaza.mania.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExitPromoTest extends GameTest {

    @Test
    public void exitDialogShowsPromoAndNoKeepsPlaying() throws Exception {
        AppActivity activity = launch();
        CPController.exitAlert();
        shadowOf(getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.ivMain));
        ((ViewGroup) windowLayout(exit).getChildAt(2)).getChildAt(1).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogShowsWithoutExitData() throws Exception {
        // With the server stopped, loading the exit list fails and it stays null, so the dialog
        // has no ivMain. The first child of child 0 is the close image.
        serverDown();
        launch();
        CPController.exitAlert();
        shadowOf(getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(2, windowLayout(exit).getChildCount());
        assertNull(exit.findViewById(R.id.ivMain));
        ((ViewGroup) windowLayout(exit).getChildAt(0)).getChildAt(0).performClick();
        assertFalse(exit.isShowing());
    }

    @Test
    public void backClosesOpenPromoWindowFirst() throws Exception {
        launch();
        CPController.showPopWindow();
        shadowOf(getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The first exitAlert only closes the open pop-up and shows nothing new. The second one
        // then opens the exit dialog.
        CPController.exitAlert();
        shadowOf(getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertSame(popup, ShadowDialog.getLatestDialog());
        CPController.exitAlert();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
