package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J8: once a profile is chosen, the app prepares the catalog (live, films, series and their favorites), then shows home. */
@RunWith(RobolectricTestRunner.class)
public class CatalogSyncJobTest {
    @Test
    public void choosingAProfileLoadsTheCatalogThenHome() throws Exception {
        try (AppHarness app = AppHarness.signedIn("112358")) {
            assertTrue(app.texts().toString(), app.waitForText("Qui regarde ?"));
            app.click("Camille");
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            List<String> paths = new ArrayList<>();
            RecordedRequest request;
            while ((request = app.server.takeRequest(100)) != null) {
                paths.add(request.getMethod() + " " + request.getPath());
            }
            for (String wanted : new String[] {"GET /api/iptv/live/categories/",
                    "GET /api/iptv/live/streams/?category_id=3&limit=100&offset=0", "GET /api/favorites/?content_type=live",
                    "GET /api/iptv/vod/streams/?category_id=11&limit=100&offset=0", "GET /api/iptv/series/categories/",
                    "GET /api/favorites/?content_type=series"}) {
                assertTrue(wanted + " in " + paths, paths.contains(wanted));
            }
        }
    }

    /** A sync the server reports failed, with no reason given: home opens all the same, and the app says why in a toast. */
    @Test
    public void failedSyncSaysSoAndOpensHome() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810", (server, token) -> server.failCatalogSync(""))) {
            assertTrue(app.waitFor(() -> "Impossible de synchroniser le catalogue.".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
        }
    }
}
