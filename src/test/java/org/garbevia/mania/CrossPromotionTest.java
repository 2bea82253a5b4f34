/*
 * Tests how the promotion builds its URLs, its image and text cache, and its debug-only logging.
 * Every endpoint shares one query holding the package, the version code and the device UUID made
 * on the first init. The second launch reads the saved UUID back, so the URL doesn't change.
 */
package org.garbevia.mania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alvaza.mania.AdConfig;
import com.alvaza.mania.CacheManager;
import com.alvaza.mania.CommonUtils;
import com.alvaza.mania.LogEx;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;

public class CrossPromotionTest extends GameTest {

    @Test
    public void promoUrlsCarryPackageVersionAndDevice() throws Exception {
        launch();
        String url = AdConfig.getPopWindowUrl();
        assertTrue(url.matches("http://api\\.promo\\.example/api/popwindow\\.php"
                + "\\?p=org\\.garbevia\\.mania&v=7&deviceid=[0-9a-f-]{36}"));
        // The shared query starts at '?' and is appended to each endpoint's base.
        String query = url.substring(url.indexOf('?'));
        assertEquals("http://api.promo.example/" + query, AdConfig.getExitCPDataUrl());
        assertEquals("http://api.promo.example/api/popblock.php" + query, AdConfig.getPopBlockUrl());
        assertEquals("http://api.promo.example/MoreGame/" + query, AdConfig.getMorePageDataURL());
        launch();
        assertEquals(url, AdConfig.getPopWindowUrl());
    }

    @Test
    public void cacheKeepsImagesAndText() throws Exception {
        launch();
        assertTrue(CacheManager.isExistCache(CommonUtils.md5("http://api.promo.example/img/puzzle.png")));
        // "abc" is a published MD5 test value, so this pins the lower-case hex output.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommonUtils.md5("abc"));
        CacheManager.writeCache("png", new FileInputStream("stubs/example/promo/puzzle.png"));
        CacheManager.writeCache("jpg", new FileInputStream("stubs/example/promo/racing.jpg"));
        // Only the PNG and JPEG data are kept. The GIF bytes leave no entry, just like a key that
        // was never written.
        CacheManager.writeCache("gif", new ByteArrayInputStream("GIF89a".getBytes()));
        assertTrue(CacheManager.isExistCache("png"));
        assertTrue(CacheManager.isExistCache("jpg"));
        assertFalse(CacheManager.isExistCache("gif"));
        assertFalse(CacheManager.isExistCache("none"));
        assertNotNull(CacheManager.getBitmapFromCache("jpg"));
        CacheManager.writeFile("note", "level 12");
        assertEquals("level 12", CacheManager.readFile("note"));
        // A missing file reads as an empty string, which is how init tells a first run that has no
        // UUID yet.
        assertEquals("", CacheManager.readFile("none"));
    }

    @Test
    public void logReachesAndroidOnlyInDebug() throws Exception {
        launch();
        // Logs are dropped until setDebug(true). Setting it back to false at the end keeps this
        // static flag out of later tests.
        LogEx.e("Promo", "hidden");
        assertTrue(ShadowLog.getLogsForTag("Promo").isEmpty());
        LogEx.setDebug(true);
        LogEx.e("Promo", "shown");
        assertEquals("shown", ShadowLog.getLogsForTag("Promo").get(0).msg);
        LogEx.setDebug(false);
    }
}
