package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import app.emoji.IntegrityCheck;
import app.model.ApiClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A history entry saved on the device goes to the server and is then no longer dirty. */
@RunWith(RobolectricTestRunner.class)
public class HistorySyncTest {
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
    public void savedEntryIsSentAndMarkedSynced() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HistoryStore store = new HistoryStore(context);
        store.saveEntry(new PendingHistoryEntry("p1|vod|7", "p1", "vod", 7L, "c1", "Film", "", "", 60_000L, 120_000L,
                false, 1_000L, null, null, null, 0x1F000));
        server.enqueue(new MockResponse().setBody("{\"sync_id\":\"s1\",\"accepted\":[\"p1|vod|7\"],\"rejected\":[]}"));

        assertTrue(HistorySync.sync(context, new ApiClient(), "tok", "p1"));

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/history/sync/", request.getPath());
        JSONObject item = new JSONObject(request.getBody().readUtf8()).getJSONArray("items").getJSONObject(0);
        assertEquals("7", item.getString("content_id"));
        assertEquals(60, item.getInt("position_seconds"));
        try (Cursor cursor = store.historyDb.getReadableDatabase()
                .rawQuery("SELECT dirty FROM history_local WHERE entry_key = ?", new String[]{"p1|vod|7"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getInt(0));
        }
    }
}
