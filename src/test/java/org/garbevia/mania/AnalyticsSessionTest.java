package org.garbevia.mania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;

/**
 * The analytics SDK keeps the context of the first launch in its JVM, so each test that reads what it recorded is
 * alone in its class (surefire forks a JVM per class).
 */
public class AnalyticsSessionTest extends GameTest {

    @Test
    public void sessionFollowsResumeAndPause() throws Exception {
        SharedPreferences analytics = launch().getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        assertEquals(1, analytics.getInt("vt", 0));
        assertTrue(analytics.getLong("a_start_time", 0) > 0);
        assertEquals(0, analytics.getLong("session_end_time", 0));
        controller.pause();
        // The SDK ends the session on its own worker thread.
        for (int i = 0; i < 100 && analytics.getLong("session_end_time", 0) == 0; i++) Thread.sleep(100);
        assertTrue(analytics.getLong("session_end_time", 0) > 0);
    }
}
