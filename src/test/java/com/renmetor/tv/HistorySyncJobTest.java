package com.renmetor.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import app.catalog.HistorySync;
import app.catalog.HistoryStore;
import app.catalog.PendingHistoryEntry;
import com.renmetor.tv.storage.HistorySyncWorker;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J26: history kept on the device (a radio station heard in an earlier session) goes to the server when the app
 * starts, and is no longer dirty once the server accepts it; an entry the server rejects stays dirty for a later run.
 * The periodic worker asks its scheduler for a retry when the server fails.
 */
@RunWith(RobolectricTestRunner.class)
public class HistorySyncJobTest {
    private static HistoryStore seed(String key, String contentType) {
        HistoryStore store = new HistoryStore(RuntimeEnvironment.getApplication());
        store.saveEntry(new PendingHistoryEntry(key, "prof-1", contentType, 1L, "", "Radio Estuaire", "", "", 0L, 0L,
                false, System.currentTimeMillis(), null, null, null, 0x1F000));
        return store;
    }

    private static int[] dirtyAndAttempts(HistoryStore store, String key) {
        try (Cursor cursor = store.historyDb.getReadableDatabase()
                .rawQuery("SELECT dirty, sync_attempts FROM history_local WHERE entry_key = ?", new String[] {key})) {
            return cursor.moveToFirst() ? new int[] {cursor.getInt(0), cursor.getInt(1)} : null;
        }
    }

    @Test
    public void entryFromAnEarlierSessionIsSyncedAtStart() throws Exception {
        HistoryStore store = seed("prof-1|radio|1", "radio");
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            assertTrue(app.waitFor(() -> dirtyAndAttempts(store, "prof-1|radio|1")[0] == 0));
        }
    }

    @Test
    public void rejectedEntryStaysDirty() throws Exception {
        HistoryStore store = seed("prof-1||1", "");
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            assertTrue(app.waitFor(() -> dirtyAndAttempts(store, "prof-1||1")[1] > 0));
            assertEquals(1, dirtyAndAttempts(store, "prof-1||1")[0]);
        }
    }

    /**
     * The periodic worker, made as the scheduler makes it, while the history service answers 503: the run asks for a
     * retry and the entry stays dirty; the next run, with the service back, sends it.
     */
    @Test
    public void workerAsksForRetryWhenTheServerFails() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            assertTrue(app.waitFor(() -> !HistorySync.syncRunning.get()));
            app.server.setUnavailable("/api/history/");
            HistoryStore store = seed("prof-1|radio|2", "radio");
            assertTrue(newWorker().doWork() instanceof ListenableWorker.Result.Retry);
            assertArrayEquals(new int[] {1, 1}, dirtyAndAttempts(store, "prof-1|radio|2"));
            app.server.setUnavailable(null);
            assertTrue(newWorker().doWork() instanceof ListenableWorker.Result.Success);
            assertEquals(0, dirtyAndAttempts(store, "prof-1|radio|2")[0]);
        }
    }

    private static HistorySyncWorker newWorker() {
        return new HistorySyncWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY, 0));
    }
}
