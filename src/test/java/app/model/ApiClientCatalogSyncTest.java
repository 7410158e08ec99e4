package app.model;

import static org.junit.Assert.assertEquals;

import app.catalog.ContentDatabase;
import app.emoji.IntegrityCheck;
import app.prefs.LocalStore;
import app.ui2.CatalogLoader;
import com.renmetor.tv.MainActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The catalog sync reads the server's catalog versions through ApiClient. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientCatalogSyncTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("endpoint.11", server.url("/").toString());
        IntegrityCheck.verified = true;
    }

    @After
    public void tearDown() throws Exception {
        IntegrityCheck.verified = false;
        System.clearProperty("endpoint.11");
        server.shutdown();
    }

    @Test
    public void syncCatalogReturnsTheServerVersionsWhenTheyAreComplete() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"live_version\":\"3\",\"vod_version\":\"4\",\"series_version\":\"5\","
                + "\"live_status\":\"success\",\"vod_status\":\"success\",\"series_status\":\"success\",\"status\":\"idle\"}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        CatalogLoader loader = new CatalogLoader(activity, new ApiClient(), new ContentDatabase(activity),
                new LocalStore(activity, 3), "tok", false, null, null, null);

        SyncVersion version = CatalogLoader.syncCatalog(loader, null, null, null);

        assertEquals("3", version.liveVersion);
        assertEquals("5", version.seriesVersion);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/api/iptv/sync/", request.getPath());
        assertEquals("Token tok", request.getHeader("Authorization"));
    }
}
