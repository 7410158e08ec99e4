/*
 * Stores per-profile playback history in the SQLite table history_local through a single
 * HistoryDatabase shared by every HistoryStore. Each write (save, mark synced, count attempts)
 * holds the static writeLock, so writes from several store instances never interleave. Saving
 * replaces the row by key and marks it dirty, drops older episodes of the same series, then trims
 * each content type to 30 rows. Sync code reads up to one page of dirty rows with
 * loadDirtyEntries. After a send, it calls markSynced or incrementSyncAttempts with the same key
 * and client timestamp. On construction, the store also imports once any entries left in
 * SharedPreferences as JSON.
 */
package app.catalog;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.emoji.Configuration2;

import c2.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HistoryStore {

    /**
     * Static lock shared by every instance, guarding all writes to history_local.
     */
    public static final Object writeLock;
    /**
     * Content types that trimHistory caps; rows of any other type are never trimmed.
     */
    public static final Set contentTypes;
    /**
     * Projection used when reading full rows; readEntry looks each column up by name, so the order
     * here is not relied on.
     */
    public static final String[] columns;

    static {
        writeLock = new Object();
        contentTypes = a.a_2.y(new String[]{"live", "radio", "vod", "series", "episode", "podcast_episode", "audiobook_chapter", "music_track"});
        columns = new String[]{"entry_key", "profile_id", "content_type", "content_id", "parent_content_id", "category_id", "title", "logo", "backdrop", "position_ms", "duration_ms", "completed", "client_updated_at", "season_number", "episode_number", "dirty", "sync_attempts"};
    }

    public final HistoryDatabase historyDb;

    public HistoryStore(Context context) {
        super();
        Intrinsics.e("context", context);
        Context appContext = context.getApplicationContext();
        Configuration2 companion = HistoryDatabase.Companion;
        Intrinsics.d("appContext", appContext);
        // Double-checked lazy creation: the field is read again inside the lock, so two threads
        // racing here still create only one database.
        HistoryDatabase instance = HistoryDatabase.instance;
        if (instance == null) {
            synchronized (companion) {
                instance = HistoryDatabase.instance;
                if (instance == null) {
                    Context applicationContext = appContext.getApplicationContext();
                    Intrinsics.d("getApplicationContext(...)", applicationContext);
                    // The database is built on the application context, so it is not tied to the
                    // caller's activity; the version passed is 1.
                    instance = new HistoryDatabase(applicationContext, "renmetor-history.db", null, 1);
                    HistoryDatabase.instance = instance;
                }
            }
        }
        this.historyDb = instance;
        // One-time move of the pending entries kept in SharedPreferences into SQLite.
        SharedPreferences sharedPreferences =
                appContext.getSharedPreferences("renmetor-pending-history", 0);
        boolean migrated = sharedPreferences.getBoolean("sqlite_migrated_v1", false);
        if (!migrated) {
            String json = sharedPreferences.getString("entries", null);
            // Nothing is imported when the key is absent or j2.e_2.O returns true for the stored
            // text, but the migration flag below is still set.
            if (json != null && !j2.e_2.O(json)) {
                try {
                    JSONArray array = new JSONArray(json);
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = array.getJSONObject(i);
                        // Long.MIN_VALUE marks a missing content_id, and such items are skipped
                        // rather than imported.
                        long contentId = item.optLong("content_id", Long.MIN_VALUE);
                        if (contentId == Long.MIN_VALUE) {
                            continue;
                        }
                        String key = item.getString("key");
                        Intrinsics.d("getString(...)", key);
                        String profileId = item.optString("profile_id");
                        String mappedProfileId = !j2.e_2.O(profileId) ? profileId : null;
                        String contentType = item.getString("content_type");
                        Intrinsics.d("getString(...)", contentType);
                        String categoryId = item.optString("category_id");
                        Intrinsics.d("optString(...)", categoryId);
                        String title = item.optString("title");
                        Intrinsics.d("optString(...)", title);
                        String logo = item.optString("logo");
                        Intrinsics.d("optString(...)", logo);
                        String backdrop = item.optString("backdrop");
                        Intrinsics.d("optString(...)", backdrop);
                        long positionMs = item.optLong("position_ms");
                        long durationMs = item.optLong("duration_ms");
                        boolean completed = item.optBoolean("completed");
                        // The JSON field updated_at becomes the entry's update time, which
                        // toValues writes to client_updated_at.
                        long updatedAt = item.optLong("updated_at");
                        String parentContentId = item.optString("parent_content_id");
                        Intrinsics.d("optString(...)", parentContentId);
                        Integer seasonNumber = item.optInt("season_number");
                        // optInt returns 0 when the key is missing, so has() is checked to keep an
                        // absent season or episode as null rather than 0.
                        Integer mappedSeasonNumber = item.has("season_number") ? seasonNumber : null;
                        Integer episodeNumber = item.optInt("episode_number");
                        Integer mappedEpisodeNumber = item.has("episode_number") ? episodeNumber : null;
                        PendingHistoryEntry entry = new PendingHistoryEntry(key, mappedProfileId, contentType, contentId, categoryId, title, logo, backdrop, positionMs, durationMs, completed, updatedAt, parentContentId, mappedSeasonNumber, mappedEpisodeNumber, 98304);
                        // Each item goes through saveEntry, so imported rows are deduplicated,
                        // pruned and trimmed exactly like new writes.
                        this.saveEntry(entry);
                    }
                } catch (Throwable e) {
                    // Any exception stops processing the rest of the array; the flag below is
                    // still written, so the import is not retried.
                    b1.E_2.k(e);
                }
            }
            // Removing entries and setting the flag happen in one edit, so the old JSON is dropped
            // at the same time as the migration is recorded.
            sharedPreferences.edit().remove("entries").putBoolean("sqlite_migrated_v1", true).apply();
        }
    }

    /**
     * Builds an entry from the cursor's current row by column name. Every column it reads must be
     * in the query's projection, or getColumnIndexOrThrow throws.
     */
    public static PendingHistoryEntry readEntry(Cursor cursor) {
        String key = cursor.getString(cursor.getColumnIndexOrThrow("entry_key"));
        Intrinsics.d("getString(...)", key);
        String profileId = cursor.getString(cursor.getColumnIndexOrThrow("profile_id"));
        // The stored profile id becomes null when j2.e_2.O returns true for it; toValues stores a
        // null profile as "".
        String mappedProfileId = !j2.e_2.O(profileId) ? profileId : null;
        String contentType = cursor.getString(cursor.getColumnIndexOrThrow("content_type"));
        Intrinsics.d("getString(...)", contentType);
        long contentId = cursor.getLong(cursor.getColumnIndexOrThrow("content_id"));
        String categoryId = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));
        Intrinsics.d("getString(...)", categoryId);
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        Intrinsics.d("getString(...)", title);
        String logo = cursor.getString(cursor.getColumnIndexOrThrow("logo"));
        Intrinsics.d("getString(...)", logo);
        String backdrop = cursor.getString(cursor.getColumnIndexOrThrow("backdrop"));
        Intrinsics.d("getString(...)", backdrop);
        long positionMs = cursor.getLong(cursor.getColumnIndexOrThrow("position_ms"));
        long durationMs = cursor.getLong(cursor.getColumnIndexOrThrow("duration_ms"));
        // completed and dirty are stored as integers, and only the value 1 reads as true.
        boolean completed = cursor.getInt(cursor.getColumnIndexOrThrow("completed")) == 1;
        long updatedAt = cursor.getLong(cursor.getColumnIndexOrThrow("client_updated_at"));
        String parentContentId = cursor.getString(cursor.getColumnIndexOrThrow("parent_content_id"));
        Intrinsics.d("getString(...)", parentContentId);
        int seasonColumnIndex = cursor.getColumnIndexOrThrow("season_number");
        // isNull is checked first, so a missing season or episode comes back as null rather than
        // 0.
        Integer seasonNumber = cursor.isNull(seasonColumnIndex) ? null : cursor.getInt(seasonColumnIndex);
        int episodeColumnIndex = cursor.getColumnIndexOrThrow("episode_number");
        Integer episodeNumber = cursor.isNull(episodeColumnIndex) ? null : cursor.getInt(episodeColumnIndex);
        int syncAttempts = cursor.getInt(cursor.getColumnIndexOrThrow("sync_attempts"));
        boolean dirty = cursor.getInt(cursor.getColumnIndexOrThrow("dirty")) == 1;
        return new PendingHistoryEntry(key, mappedProfileId, contentType, contentId, categoryId, title, logo, backdrop, positionMs, durationMs, completed, updatedAt, parentContentId, seasonNumber, episodeNumber, syncAttempts, dirty);
    }

    /**
     * Clears the dirty flag and the attempt count, but only for the row whose key and client
     * timestamp both match.
     */
    public final void markSynced(String key, long updatedAt) {
        Intrinsics.e("key", key);
        synchronized (HistoryStore.writeLock) {
            ContentValues values = new ContentValues();
            values.put("dirty", 0);
            values.put("sync_attempts", 0);
            // If the entry was saved again with a newer timestamp after it was loaded, no row
            // matches, so the newer version stays dirty and is picked up by the next sync.
            historyDb.getWritableDatabase().update("history_local", values, "entry_key = ? AND client_updated_at = ?", new String[]{key, String.valueOf(updatedAt)});
        }
    }

    /**
     * Adds one to sync_attempts for each listed entry, matched by key and client timestamp, all
     * inside one transaction.
     */
    public final void incrementSyncAttempts(ArrayList list) {
        synchronized (writeLock) {
            // An empty list returns without opening the database.
            if (!list.isEmpty()) {
                SQLiteDatabase writableDatabase = historyDb.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        PendingHistoryEntry pendingHistoryEntry = (PendingHistoryEntry) next;
                        String str = "UPDATE history_local SET sync_attempts = sync_attempts + 1 WHERE entry_key = ? AND client_updated_at = ?";
                        Object[] objArr = {pendingHistoryEntry.key, Long.valueOf(pendingHistoryEntry.updatedAt)};
                        writableDatabase.execSQL(str, objArr);
                    }
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        }
    }

    /**
     * Reads dirty rows for a profile, oldest client timestamp first, with the limit taken from
     * a.a_2.k(100, 1, 100). A null profile is queried as "", matching how toValues stores it.
     */
    public static P1.c loadDirtyEntries(HistoryStore store, String profileId) {
        String[] argArray = new String[]{profileId == null ? "" : profileId};
        String limit = String.valueOf(a.a_2.k(100, 1, 100));
        Cursor cursor = store.historyDb.getReadableDatabase().query("history_local", columns, "profile_id = ? AND dirty = 1", argArray, null, null, "client_updated_at ASC", limit);
        P1.c mutableEntries;
        try {
            P1.c entries = G.e_2.h();
            while (cursor.moveToNext()) {
                entries.add(readEntry(cursor));
            }
            mutableEntries = G.e_2.b(entries);
        } catch (Throwable e) {
            // The cursor is passed to a.a_2.g with the error before the error is rethrown, and
            // with null on the success path below.
            a.a_2.g(cursor, e);
            throw e;
        }
        a.a_2.g(cursor, null);
        return mutableEntries;
    }

    /**
     * Writes an entry and applies both pruning rules in one transaction, so either the insert and
     * its deletes all commit or none do.
     */
    public final void saveEntry(PendingHistoryEntry entry) {
        synchronized (writeLock) {
            SQLiteDatabase db = historyDb.getWritableDatabase();
            db.beginTransaction();
            try {
                // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row with the
                // same unique key is replaced and not duplicated.
                db.insertWithOnConflict("history_local", null, toValues(entry), 5);
                // Only the latest episode of a series is kept per profile.
                if (Intrinsics.a(entry.contentType, "episode")) {
                    String parentId = entry.parentContentId;
                    if (!j2.e_2.O(parentId)) {
                        String profileId = entry.profileId;
                        String profileArg = profileId == null ? "" : profileId;
                        // For example, saving episode key e2 whose parent is s1 deletes this
                        // profile's e1 of parent s1 and keeps e2.
                        db.delete("history_local", "profile_id = ? AND content_type = 'episode' AND parent_content_id = ? AND entry_key <> ?",
                                new String[]{profileArg, parentId, entry.key});
                    }
                }
                // Trimming runs after the insert, so the new row counts toward the 30 kept.
                trimHistory(db, entry.profileId, entry.contentType);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    // Keeps the 30 newest entries per profile and content type.
    public static void trimHistory(SQLiteDatabase db, String profileId, String contentType) {
        if (!HistoryStore.contentTypes.contains(contentType)) {
            return;
        }
        ArrayList overflowKeys = new ArrayList();
        String profileArg = profileId == null ? "" : profileId;
        // Rows are sorted newest first, with rowid breaking ties between equal timestamps, so the
        // rows dropped are the oldest.
        Cursor cursor = db.query("history_local", new String[]{"entry_key"}, "profile_id = ? AND content_type = ?",
                new String[]{profileArg, contentType}, null, null, "client_updated_at DESC, rowid DESC");
        try {
            int index = 0;
            while (cursor.moveToNext()) {
                // Rows at positions 30 and above are collected; for example, 32 rows give two
                // keys, the two oldest.
                if (index >= 30) {
                    overflowKeys.add(cursor.getString(0));
                }
                index = index + 1;
            }
        } catch (Throwable e) {
            a.a_2.g(cursor, e);
            throw e;
        }
        a.a_2.g(cursor, null);
        // Deletes run after the cursor has been handed to a.a_2.g, not while it is still being
        // read.
        Iterator iterator = overflowKeys.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            String key = (String) next;
            db.delete("history_local", "entry_key = ?", new String[]{key});
        }
    }

    /**
     * Maps an entry to column values. The stored row is always dirty with zero sync attempts, so
     * saving an entry again marks it for sync and restarts its attempt count.
     */
    public static ContentValues toValues(PendingHistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("entry_key", entry.key);
        String profileId = entry.profileId;
        // A null profile is stored as "", which is also the value the queries pass for a null
        // profile.
        values.put("profile_id", profileId == null ? "" : profileId);
        values.put("content_type", entry.contentType);
        values.put("content_id", Long.valueOf(entry.contentId));
        values.put("parent_content_id", entry.parentContentId);
        values.put("category_id", entry.categoryId);
        values.put("title", entry.title);
        values.put("logo", entry.logo);
        values.put("backdrop", entry.backdrop);
        values.put("position_ms", Long.valueOf(a.a_2.h(entry.positionMs, 0L)));
        values.put("duration_ms", Long.valueOf(a.a_2.h(entry.durationMs, 0L)));
        values.put("completed", Integer.valueOf(entry.completed ? 1 : 0));
        // The update time goes through a.a_2.h with 1L; the positions above use 0L.
        values.put("client_updated_at", Long.valueOf(a.a_2.h(entry.updatedAt, 1L)));
        Integer mappedSeasonNumber = entry.seasonNumber;
        if (mappedSeasonNumber == null) {
            // putNull is written explicitly so that a replaced row does not keep an old season
            // number.
            values.putNull("season_number");
        } else {
            values.put("season_number", mappedSeasonNumber);
        }
        Integer mappedEpisodeNumber = entry.episodeNumber;
        if (mappedEpisodeNumber == null) {
            values.putNull("episode_number");
        } else {
            values.put("episode_number", mappedEpisodeNumber);
        }
        values.put("dirty", Integer.valueOf(1));
        values.put("sync_attempts", Integer.valueOf(0));
        return values;
    }
}
