/*
 * Tests the game activity's launch and its helpers: promo loading at start, restart scheduling,
 * toasts, the version fallback, rating, sharing and opening store links. Started activities come
 * from the shadow activity's queue. Each getNextStartedActivity call takes one entry, and null
 * means nothing was started.
 */
package org.garbevia.mania;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alvaza.mania.ZYCrossPromotion;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class AppActivityTest extends GameTest {

    @Test
    public void launchesGame() throws Exception {
        launch();
        assertNotNull(AdsController.bannerParentView);
        // launch waits for the promotion thread, so by now the pop-up list has been fetched and
        // its images cached.
        assertTrue(ZYCrossPromotion.isPopWindowDataLoaded());
        assertTrue(server.paths.contains("/api/popwindow.php"));
        assertTrue(server.paths.contains("/"));
    }

    @Test
    public void restartSchedulesRelaunchThenExits() throws Exception {
        AppActivity activity = launch();
        // This security manager turns System.exit into a SecurityException that carries the
        // status, so the test outlives restartApp. The empty checkPermission allows resetting the
        // manager to null in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        long before = System.currentTimeMillis();
        try {
            AppActivity.restartApp();
            throw new AssertionError("no exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The relaunch alarm must fire about 100 ms after the call: no earlier than before + 100
        // and no later than now + 100.
        assertTrue(alarm.getTriggerAtMs() >= before + 100 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 100);
        assertEquals(AppActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messageShowsShortToast() throws Exception {
        launch();
        AppActivity.showMessage("Level up");
        shadowOf(getMainLooper()).idle();
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void apkVersionFallsBack() throws Exception {
        AppActivity activity = launch();
        // ApkVersion returns the package's versionName. It gives "1.0" when that name is empty and
        // "1.1" when the package info can't be found.
        assertEquals("1.0.2", CPController.ApkVersion());
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "";
        assertEquals("1.0", CPController.ApkVersion());
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        assertEquals("1.1", CPController.ApkVersion());
    }

    @Test
    public void rateOpensStoreOrNothing() throws Exception {
        AppActivity activity = launch();
        CPController.rateApp();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=org.garbevia.mania", intent.getDataString());
        // checkActivities(true) makes starting an unresolvable intent throw, so rateApp must catch
        // it and start nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        CPController.rateApp();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTextAndStoreUrl() throws Exception {
        AppActivity activity = launch();
        String url = "  https://play.google.com/store/apps/details?id=org.garbevia.mania";
        // An empty text falls back to a default message. Either way, the store URL with its two
        // leading spaces is appended.
        for (String text : new String[] {"Beat my score", ""}) {
            CPController.shareThisApp(text);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", send.getType());
            assertEquals((text.isEmpty() ? "I like this game!play with me." : text) + url,
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void storeLinkOpensView() throws Exception {
        AppActivity activity = launch();
        CPController.openGooglePlayApp("market://details?id=com.example.puzzle");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.puzzle", intent.getDataString());
    }
}
