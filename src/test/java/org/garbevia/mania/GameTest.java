package org.garbevia.mania;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import example.promo.PromoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches AppActivity as the game does, with the promo server stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    PromoServer server;
    ActivityController<AppActivity> controller;

    @Before
    public void serve() throws Exception {
        server = new PromoServer();
    }

    @After
    public void stopServing() {
        server.stop();
    }

    AppActivity launch() throws InterruptedException {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        awaitPromo();
        return controller.get();
    }

    /** Waits for the cross promotion's background work, then runs what it posted. */
    static void awaitPromo() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().equals("ZYCrossPromotion")) thread.join(10000);
        shadowOf(getMainLooper()).idle();
    }

    /** Leaves the promo URLs pointing at a closed port. */
    void serverDown() {
        String port = System.getProperty("http.proxyPort");
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    static ViewGroup windowLayout(Dialog window) {
        return (ViewGroup) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
    }
}
