/*
 * Checks that level start and end reports sent through AppActivity end up as rows in the app's
 * analytics database. The test sends five reports, moving the Robolectric clock five seconds
 * between pairs, and then pauses the activity. It then polls table __et in ua.db and reduces each
 * stored record to its level name and status.
 */
package org.garbevia.mania;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Alone in its class, as AnalyticsSessionTest tells. */
public class LevelLogTest extends GameTest {

    @Test
    public void levelLogReachesAnalytics() throws Exception {
        AppActivity activity = launch();
        AppActivity.sendLevelLog(3, 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        AppActivity.sendLevelLog(3, 1);
        AppActivity.sendLevelLog(4, 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        AppActivity.sendLevelLog(4, 2);
        AppActivity.sendLevelLog(5, 3);
        controller.pause();
        List<String> events = new ArrayList<>();
        // Polls up to 100 times at 50 ms, about five seconds, and stops once four rows are read.
        // The list is cleared on each pass so that it holds only the latest reading.
        for (int i = 0; i < 100 && events.size() < 4; i++) {
            Thread.sleep(50);
            events.clear();
            SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("ua.db").getPath(), null, 0);
            Cursor cursor = db.rawQuery("select __s from __et order by id", null);
            // A record becomes, for example, "level3 1"; a record without those fields stays whole
            // and fails the assertion.
            while (cursor.moveToNext())
                events.add(cursor.getString(0).replaceAll(".*\"level\":\"(\\w+)\",\"status\":(-?\\d).*", "$1 $2"));
            cursor.close();
            db.close();
        }
        assertEquals(List.of("level3 0", "level3 1", "level4 0", "level4 -1"), events);
    }
}
