/*
 * Keeps an on-device SQLite cache of live categories and streams, per-content-type catalogue
 * categories and items, a paged per-profile global catalogue, and key/value sync markers. Every
 * read and write first calls openOrRecreate, which deletes and rebuilds the file when it cannot be
 * opened; if that also fails, writes are skipped and reads return a fallback value. Each replace
 * method deletes the rows in its scope and reinserts the given list inside one transaction,
 * storing list position as the sort column and touching a sync_state key named after that scope.
 * Per-type version and last-sync strings share the sync_state table and are compared by
 * matchesSyncStatus. Most public methods are synchronized on this helper, so cache reads and
 * writes from different threads run one at a time.
 */
package app.catalog;

import app.model.HomeSyncSection;
import app.model.CatalogItem;
import app.model.StreamItem;
import app.model.SyncVersion;
import app.model.Category;

import O1.s_2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import b1.E_2;


import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ContentDatabase extends SQLiteOpenHelper {

    /**
     * The helper opens this name and openOrRecreate deletes and locates the file by it, so
     * renaming it strands the old file and starts from an empty cache.
     */
    private static final String DATABASE_NAME = "example_content.db";
    /**
     * Raising this runs onUpgrade with the stored old number, and each step there is guarded by
     * oldVersion < N. A new schema change therefore needs both a new guarded step and the same
     * change in onCreate, which builds the latest schema directly.
     */
    private static final int DATABASE_VERSION = 7;

    /**
     * Application context, needed later by openOrRecreate for deleteDatabase and getDatabasePath;
     * the helper never keeps the object passed to the constructor itself.
     */
    public final Context context;

    /**
     * Opening is lazy in SQLiteOpenHelper: no file is created and onCreate or onUpgrade does not
     * run until the first getReadableDatabase or getWritableDatabase, which here happens inside
     * openOrRecreate.
     */
    public ContentDatabase(Context mainActivity) {
        super(mainActivity.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        context = mainActivity.getApplicationContext();
    }

    /**
     * Records only that a scope was refreshed: the row for the key is replaced with a null value
     * and the new timestamp. readSyncValue on such a key therefore returns null even though the
     * row exists. The caller owns the transaction.
     */
    public static void touchSyncState(SQLiteDatabase db, String key, long timestamp) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", key);
        contentValues.putNull("value");
        contentValues.put("updated_at", Long.valueOf(timestamp));
        db.insertWithOnConflict("sync_state", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Each ALTER runs in its own try block. On a table that already has some of these columns,
     * that ALTER fails and the error goes to E_2.k, while the remaining columns are still added.
     * This file only passes the fixed names live_categories and catalog_categories.
     */
    public static void addArtworkColumns(SQLiteDatabase db, String table) {
        try {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN icon TEXT");
        } catch (Throwable e) {
            E_2.k(e);
        }
        try {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN banner TEXT");
        } catch (Throwable e) {
            E_2.k(e);
        }
        try {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN background TEXT");
        } catch (Throwable e) {
            E_2.k(e);
        }
        try {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN color TEXT");
        } catch (Throwable e) {
            E_2.k(e);
        }
        try {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN is_featured INTEGER NOT NULL DEFAULT 0");
        } catch (Throwable e) {
            E_2.k(e);
        }
    }

    /**
     * Uses IF NOT EXISTS throughout, so onCreate and the upgrade steps can both call it; an
     * existing table is left with its current columns rather than rebuilt.
     */
    public static void createCatalogTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_categories (\n    content_type TEXT NOT NULL,\n    id TEXT NOT NULL,\n    name TEXT NOT NULL,\n    count INTEGER,\n    icon TEXT,\n    banner TEXT,\n    background TEXT,\n    color TEXT,\n    is_featured INTEGER NOT NULL DEFAULT 0,\n    position INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL,\n    PRIMARY KEY(content_type, id)\n)");
        // The key includes category_id, so one item id can appear once in each category of a
        // content type. A repeat within one category replaces the earlier row.
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_items (\n    content_type TEXT NOT NULL,\n    id INTEGER NOT NULL,\n    category_id TEXT NOT NULL,\n    name TEXT NOT NULL,\n    poster TEXT,\n    backdrop TEXT,\n    plot TEXT NOT NULL,\n    rating TEXT NOT NULL,\n    year TEXT NOT NULL,\n    genre TEXT NOT NULL DEFAULT '',\n    favorite INTEGER NOT NULL DEFAULT 0,\n    favorite_id TEXT,\n    display_order INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL,\n    PRIMARY KEY(content_type, category_id, id)\n)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_catalog_categories_type ON catalog_categories(content_type, position)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_catalog_items_category ON catalog_items(content_type, category_id, display_order)");
    }

    /**
     * Upsert keyed on key: an existing row for the same key is replaced whole, value and timestamp
     * together. The caller supplies the transaction and the timestamp.
     */
    public static void putSyncValue(SQLiteDatabase db, String key, String value, long timestamp) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", key);
        contentValues.put("value", value);
        contentValues.put("updated_at", Long.valueOf(timestamp));
        db.insertWithOnConflict("sync_state", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The value goes through j2.e_2.a0 first and the result is what gets checked and stored. It is
     * dropped when j2.e_2.O holds for it or when it equals null, none or nil ignoring case. For
     * example, "NONE" writes nothing and leaves any earlier stored value in place.
     */
    public static void putSyncValueIfPresent(SQLiteDatabase db, String key, String value, long timestamp) {
        String trimmed = j2.e_2.a0(value).toString();
        if (j2.e_2.O(trimmed) || trimmed.equalsIgnoreCase("null") || trimmed.equalsIgnoreCase("none") || trimmed.equalsIgnoreCase("nil")) {
            return;
        }
        putSyncValue(db, key, trimmed, timestamp);
    }

    /**
     * Rewrites every category of one content type. The delete and all inserts share a transaction,
     * so an exception mid-list rolls back to the previous set rather than leaving it half written.
     * If openOrRecreate fails, the call does nothing and reports nothing.
     */
    public final synchronized void replaceCategories(String contentType, List list) {
        c2.h_2.e("contentType", contentType);
        if (openOrRecreate()) {
            long currentTimeMillis = System.currentTimeMillis();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            c2.h_2.d("getWritableDatabase(...)", writableDatabase);
            writableDatabase.beginTransaction();
            try {
                // Without this delete, categories missing from the new list would survive with
                // their old positions.
                writableDatabase.delete("catalog_categories", "content_type = ?", new String[]{contentType});
                Iterator iterator = list.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    int nextIndex = i + 1;
                    // The counter can only turn negative after wrapping past Integer.MAX_VALUE;
                    // the branch ends the loop by throwing.
                    if (i < 0) {
                        O1.l_2.E();
                        throw null;
                    }
                    Category category = (Category) iterator.next();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("content_type", contentType);
                    contentValues.put("id", category.id);
                    contentValues.put("name", category.name);
                    // A null count is written as an explicit SQL NULL; the unit variable only
                    // records whether the non-null branch ran.
                    Number count = category.count;
                    kotlin.Unit unit = null;
                    if (count != null) {
                        contentValues.put("count", Integer.valueOf(count.intValue()));
                        unit = N1.h_2.a;
                    }
                    if (unit == null) {
                        contentValues.putNull("count");
                    }
                    contentValues.put("icon", category.icon);
                    contentValues.put("banner", category.banner);
                    contentValues.put("background", category.background);
                    contentValues.put("color", category.color);
                    contentValues.put("is_featured", Integer.valueOf(category.isFeatured ? 1 : 0));
                    // Position is the 0-based list index, which getCatalogCategories sorts by. If
                    // an id repeats, the later occurrence replaces the earlier row: ids [a, b, a]
                    // leave a at position 2 and b at 1.
                    contentValues.put("position", Integer.valueOf(i));
                    contentValues.put("updated_at", Long.valueOf(currentTimeMillis));
                    writableDatabase.insertWithOnConflict("catalog_categories", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    i = nextIndex;
                }
                // The key has the form catalog_categories:<contentType>, the same key
                // upsertCatalogCategory touches.
                touchSyncState(writableDatabase, "catalog_categories:" + contentType, currentTimeMillis);
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Rewrites the items of one category within one content type. The delete and the inserts share
     * one transaction, and other categories' rows are untouched.
     */
    public final synchronized void replaceCatalogItems(String contentType, String categoryId, List list) {
        c2.h_2.e("contentType", contentType);
        c2.h_2.e("categoryId", categoryId);
        if (openOrRecreate()) {
            long currentTimeMillis = System.currentTimeMillis();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            c2.h_2.d("getWritableDatabase(...)", writableDatabase);
            writableDatabase.beginTransaction();
            try {
                writableDatabase.delete("catalog_items", "content_type = ? AND category_id = ?", new String[]{contentType, categoryId});
                Iterator iterator = list.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        O1.l_2.E();
                        throw null;
                    }
                    CatalogItem catalogItem = (CatalogItem) iterator.next();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("content_type", contentType);
                    contentValues.put("id", Integer.valueOf(catalogItem.id));
                    contentValues.put("category_id", categoryId);
                    contentValues.put("name", catalogItem.name);
                    contentValues.put("poster", catalogItem.poster);
                    contentValues.put("backdrop", catalogItem.backdrop);
                    contentValues.put("plot", catalogItem.plot);
                    contentValues.put("rating", catalogItem.rating);
                    contentValues.put("year", catalogItem.year);
                    contentValues.put("genre", catalogItem.genre);
                    // The favourite flag and favourite id are not taken from the item. Every
                    // refresh stores 0 and null, so favourite state in this table lasts only until
                    // the next replace.
                    contentValues.put("favorite", Integer.valueOf(0));
                    contentValues.putNull("favorite_id");
                    contentValues.put("display_order", Integer.valueOf(i));
                    contentValues.put("updated_at", Long.valueOf(currentTimeMillis));
                    writableDatabase.insertWithOnConflict("catalog_items", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    i = nextIndex;
                }
                touchSyncState(writableDatabase, "catalog_items:" + contentType + ":" + categoryId, currentTimeMillis);
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Stores one page-set of the combined catalogue for a profile and content type, plus a state
     * row with total, next offset and has-more flag. getGlobalCatalog reads both back.
     */
    public final synchronized void replaceGlobalCatalog(String contentType, String profileId, ArrayList items, int total, Integer nextOffset, boolean hasNext) {
        int size;
        c2.h_2.e("contentType", contentType);
        if (openOrRecreate()) {
            // A null profile is stored under the literal key none. getGlobalCatalog,
            // deleteCatalogCategory and upsertCatalogCategory use the same fallback, so all of
            // them see the same rows.
            if (profileId == null) {
                profileId = "none";
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Drop items with duplicate ids, keeping the first occurrence
            HashSet seenIds = new HashSet();
            ArrayList uniqueItems = new ArrayList();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // HashSet.add returns false for an id already seen. Ids [7, 3, 7, 9] become [7, 3,
                // 9], and display_order follows that shortened list.
                if (seenIds.add(Integer.valueOf(((CatalogItem) next).id))) {
                    uniqueItems.add(next);
                }
            }
            List list = uniqueItems;
            // With more pages pending, the caller's total is kept. Otherwise the deduplicated
            // count is stored instead: 5 items with one duplicate and hasNext false store total 4,
            // while hasNext true with total 120 stores 120.
            if (hasNext) {
                size = total;
            } else {
                size = list.size();
            }
            SQLiteDatabase writableDatabase = getWritableDatabase();
            c2.h_2.d("getWritableDatabase(...)", writableDatabase);
            writableDatabase.beginTransaction();
            try {
                // Clears only this profile and type, so other profiles' cached catalogues are
                // kept.
                writableDatabase.delete("global_catalog_items", "profile_id = ? AND content_type = ?", new String[]{profileId, contentType});
                Iterator itemIterator = list.iterator();
                int i = 0;
                while (itemIterator.hasNext()) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        O1.l_2.E();
                        throw null;
                    }
                    CatalogItem catalogItem = (CatalogItem) itemIterator.next();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("profile_id", profileId);
                    contentValues.put("content_type", contentType);
                    contentValues.put("id", Integer.valueOf(catalogItem.id));
                    contentValues.put("source_category_id", catalogItem.categoryId);
                    contentValues.put("name", catalogItem.name);
                    contentValues.put("poster", catalogItem.poster);
                    contentValues.put("backdrop", catalogItem.backdrop);
                    contentValues.put("plot", catalogItem.plot);
                    contentValues.put("rating", catalogItem.rating);
                    contentValues.put("year", catalogItem.year);
                    contentValues.put("genre", catalogItem.genre);
                    // The 0-based index after deduplication is written here; getGlobalCatalog
                    // orders by it.
                    contentValues.put("display_order", Integer.valueOf(i));
                    contentValues.put("updated_at", Long.valueOf(currentTimeMillis));
                    writableDatabase.insertWithOnConflict("global_catalog_items", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    i = nextIndex;
                }
                ContentValues stateValues = new ContentValues();
                stateValues.put("profile_id", profileId);
                stateValues.put("content_type", contentType);
                stateValues.put("total", Integer.valueOf(size));
                // A null offset must be stored as SQL NULL, because getGlobalCatalog treats a null
                // next_offset as having no further page.
                if (nextOffset == null) {
                    stateValues.putNull("next_offset");
                } else {
                    stateValues.put("next_offset", nextOffset);
                }
                stateValues.put("has_next", Integer.valueOf(hasNext ? 1 : 0));
                stateValues.put("updated_at", Long.valueOf(currentTimeMillis));
                // The state row is keyed by profile and type and replaced in the same transaction
                // as the items, so readers see items and paging state from the same call.
                writableDatabase.insertWithOnConflict("global_catalog_state", null, stateValues, SQLiteDatabase.CONFLICT_REPLACE);
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Rewrites all live categories at once; the unfiltered delete clears the whole table, unlike
     * the per-type catalogue variant. Position is the 0-based list index, and the sync key is the
     * fixed live_categories.
     */
    public final synchronized void replaceLiveCategories(List list) {
        if (openOrRecreate()) {
            long currentTimeMillis = System.currentTimeMillis();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            c2.h_2.d("getWritableDatabase(...)", writableDatabase);
            writableDatabase.beginTransaction();
            try {
                writableDatabase.delete("live_categories", null, null);
                Iterator iterator = list.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        O1.l_2.E();
                        throw null;
                    }
                    Category category = (Category) iterator.next();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id", category.id);
                    contentValues.put("name", category.name);
                    Number count = category.count;
                    kotlin.Unit unit = null;
                    if (count != null) {
                        contentValues.put("count", Integer.valueOf(count.intValue()));
                        unit = N1.h_2.a;
                    }
                    if (unit == null) {
                        contentValues.putNull("count");
                    }
                    contentValues.put("icon", category.icon);
                    contentValues.put("banner", category.banner);
                    contentValues.put("background", category.background);
                    contentValues.put("color", category.color);
                    contentValues.put("is_featured", Integer.valueOf(category.isFeatured ? 1 : 0));
                    contentValues.put("position", Integer.valueOf(i));
                    contentValues.put("updated_at", Long.valueOf(currentTimeMillis));
                    writableDatabase.insertWithOnConflict("live_categories", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    i = nextIndex;
                }
                touchSyncState(writableDatabase, "live_categories", currentTimeMillis);
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Rewrites the streams of one live category in a single transaction and touches
     * live_streams:<categoryId>.
     */
    public final synchronized void replaceLiveStreams(String categoryId, List list) {
        c2.h_2.e("categoryId", categoryId);
        c2.h_2.e("streams", list);
        if (openOrRecreate()) {
            long currentTimeMillis = System.currentTimeMillis();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            c2.h_2.d("getWritableDatabase(...)", writableDatabase);
            writableDatabase.beginTransaction();
            try {
                // live_streams is keyed by id alone. A stream id already stored under another
                // category is replaced by this insert and moves into this category, and that
                // category loses it.
                writableDatabase.delete("live_streams", "category_id = ?", new String[]{categoryId});
                Iterator iterator = list.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        O1.l_2.E();
                        throw null;
                    }
                    StreamItem streamItem = (StreamItem) iterator.next();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id", Integer.valueOf(streamItem.id));
                    contentValues.put("category_id", categoryId);
                    contentValues.put("name", streamItem.name);
                    contentValues.put("logo", streamItem.logo);
                    contentValues.put("favorite", Integer.valueOf(streamItem.favorite ? 1 : 0));
                    String favoriteId = streamItem.favoriteId;
                    kotlin.Unit unit = null;
                    if (favoriteId != null) {
                        contentValues.put("favorite_id", favoriteId);
                        unit = N1.h_2.a;
                    }
                    if (unit == null) {
                        contentValues.putNull("favorite_id");
                    }
                    // Streams without their own order fall back to their 1-based list position
                    Integer order = Integer.valueOf(streamItem.order);
                    if (order.intValue() <= 0) {
                        order = null;
                    }
                    // An order of 0 or below falls back to the 1-based position: at list index 2,
                    // order 0 stores 3, while order 5 stores 5. Explicit and fallback values can
                    // collide, and getLiveStreams breaks such ties by id.
                    contentValues.put("display_order", Integer.valueOf(order != null ? order.intValue() : nextIndex));
                    contentValues.put("updated_at", Long.valueOf(currentTimeMillis));
                    writableDatabase.insertWithOnConflict("live_streams", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    i = nextIndex;
                }
                touchSyncState(writableDatabase, "live_streams:" + categoryId, currentTimeMillis);
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Writes version:<type> and last_sync:<type> for one content type in one transaction. The last
     * sync is written as given, not filtered as in saveSyncInfo.
     */
    public final synchronized void saveSyncRecord(String contentType, HomeSyncSection homeSyncSection) {
        if (openOrRecreate()) {
            String lowerCase = contentType.toLowerCase(Locale.ROOT);
            c2.h_2.d("toLowerCase(...)", lowerCase);
            // The lowercase uses Locale.ROOT, so "VOD" matches in any device locale. Any type
            // outside live, vod and series is ignored without error.
            if (a.a_2.y(new String[]{"live", "vod", "series"}).contains(lowerCase)) {
                long currentTimeMillis = System.currentTimeMillis();
                SQLiteDatabase writableDatabase = getWritableDatabase();
                c2.h_2.d("getWritableDatabase(...)", writableDatabase);
                writableDatabase.beginTransaction();
                try {
                    putSyncValue(writableDatabase, "version:" + lowerCase, homeSyncSection.version, currentTimeMillis);
                    putSyncValue(writableDatabase, "last_sync:" + lowerCase, homeSyncSection.lastSync, currentTimeMillis);
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        }
    }

    /**
     * Same keys as saveSyncRecord, but built from separate strings.
     */
    public final synchronized void saveSyncInfo(String type, String version, String lastSync) {
        c2.h_2.e("version", version);
        c2.h_2.e("lastSync", lastSync);
        if (openOrRecreate()) {
            String lowerCase = type.toLowerCase(Locale.ROOT);
            c2.h_2.d("toLowerCase(...)", lowerCase);
            if (a.a_2.y(new String[]{"live", "vod", "series"}).contains(lowerCase)) {
                long currentTimeMillis = System.currentTimeMillis();
                SQLiteDatabase writableDatabase = getWritableDatabase();
                c2.h_2.d("getWritableDatabase(...)", writableDatabase);
                writableDatabase.beginTransaction();
                try {
                    putSyncValue(writableDatabase, "version:" + lowerCase, version, currentTimeMillis);
                    // Only the last sync is filtered. An empty or null-like value keeps the
                    // previously stored time, while the version is always overwritten.
                    putSyncValueIfPresent(writableDatabase, "last_sync:" + lowerCase, lastSync, currentTimeMillis);
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        }
    }

    /**
     * Writes the three versions unconditionally and each last sync only if present, all in one
     * transaction, so a failure leaves every key unchanged.
     */
    public final synchronized void saveAllSyncStatus(SyncVersion syncVersion) {
        if (openOrRecreate()) {
            long currentTimeMillis = System.currentTimeMillis();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            c2.h_2.d("getWritableDatabase(...)", writableDatabase);
            writableDatabase.beginTransaction();
            try {
                putSyncValue(writableDatabase, "version:live", syncVersion.liveVersion, currentTimeMillis);
                putSyncValue(writableDatabase, "version:vod", syncVersion.vodVersion, currentTimeMillis);
                putSyncValue(writableDatabase, "version:series", syncVersion.seriesVersion, currentTimeMillis);
                putSyncValueIfPresent(writableDatabase, "last_sync:live", syncVersion.liveLastSync, currentTimeMillis);
                putSyncValueIfPresent(writableDatabase, "last_sync:vod", syncVersion.vodLastSync, currentTimeMillis);
                putSyncValueIfPresent(writableDatabase, "last_sync:series", syncVersion.seriesLastSync, currentTimeMillis);
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Returns only the three version strings, each read through readSyncValue, with a missing key
     * or null value read as "".
     */
    public final synchronized SyncVersion getSyncStatus() {
        String liveVersion;
        String vodVersion;
        String seriesVersion;
        if (!openOrRecreate()) {
            // When the database cannot be opened, every field is "". matchesSyncStatus returns
            // false before reaching this point.
            return new SyncVersion("", "", "", "", "", "", "", "", "", "", "", "");
        }
        String storedLive = readSyncValue("version:live");
        if (storedLive == null) {
            liveVersion = "";
        } else {
            liveVersion = storedLive;
        }
        String storedVod = readSyncValue("version:vod");
        if (storedVod == null) {
            vodVersion = "";
        } else {
            vodVersion = storedVod;
        }
        String storedSeries = readSyncValue("version:series");
        if (storedSeries == null) {
            seriesVersion = "";
        } else {
            seriesVersion = storedSeries;
        }
        // The last-sync values and remaining fields are not read back; each of the other nine
        // slots is "".
        return new SyncVersion(liveVersion, vodVersion, seriesVersion, "", "", "", "", "", "", "", "", "");
    }

    /**
     * Unlike most public methods it is not synchronized. It returns null both when the key is
     * absent and when the row holds a null value, such as one written by touchSyncState.
     */
    public final String readSyncValue(String key) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM sync_state WHERE key = ?", new String[]{key});
        String value;
        try {
            value = cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure the cursor and the error are passed to a.a_2.g before the error
                // propagates.
                a.a_2.g(cursor, e);
            }
        }
        // On the normal path the same call gets the cursor and null.
        a.a_2.g(cursor, null);
        return value;
    }

    /**
     * Reads one content type's categories in stored position order. When the database cannot be
     * opened, it returns s_2.k without querying.
     */
    public final synchronized List getCatalogCategories(String contentType) {
        c2.h_2.e("contentType", contentType);
        if (!openOrRecreate()) {
            return s_2.k;
        }
        ArrayList arrayList = new ArrayList();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, count, icon, banner, background, color, is_featured\nFROM catalog_categories\nWHERE content_type = ?\nORDER BY position ASC", new String[]{contentType});
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                c2.h_2.d("getString(...)", id);
                String name = cursor.getString(1);
                c2.h_2.d("getString(...)", name);
                // SQL NULL maps back to a null count, mirroring how replaceCategories writes a
                // missing count.
                Integer count = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
                String icon = cursor.getString(3);
                String banner = cursor.getString(4);
                String background = cursor.getString(5);
                String color = cursor.getString(6);
                // Color alone is defaulted to "". Icon, banner and background may come back null.
                if (color == null) {
                    color = "";
                }
                // Only a stored 1 counts as featured. The trailing 256 is passed to the Category
                // constructor unchanged.
                arrayList.add(new Category(id, name, count, icon, banner, background, color, cursor.getInt(7) == 1, 256));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                a.a_2.g(cursor, e);
            }
        }
        a.a_2.g(cursor, null);
        return arrayList;
    }

    /**
     * Opens the database; if that fails, deletes the file and tries to create it again.
     */
    public final synchronized boolean openOrRecreate() {
        boolean opened;
        try {
            // The first successful call may run onCreate or onUpgrade. The handle is not used
            // here; the call only proves the file opens.
            getReadableDatabase();
            opened = true;
        } catch (SQLiteException e) {
            try {
                // Each cleanup step has its own try, so a failure in one is passed to E_2.k and
                // the next step still runs.
                close();
            } catch (Throwable closeError) {
                E_2.k(closeError);
            }
            try {
                // Deleting the file discards every cached table and sync key. After a rebuild,
                // matchesSyncStatus sees empty versions and reports a mismatch.
                context.deleteDatabase(DATABASE_NAME);
            } catch (Throwable deleteError) {
                E_2.k(deleteError);
            }
            try {
                // The directory is created before reopening so the new file has a place to be
                // written.
                File parentFile = context.getDatabasePath(DATABASE_NAME).getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
            } catch (Throwable mkdirsError) {
                E_2.k(mkdirsError);
            }
            try {
                // On the new empty file this runs onCreate, so the full schema exists when the
                // method returns true.
                getWritableDatabase();
                opened = true;
            } catch (SQLiteException reopenError) {
                // False makes the public callers skip their work or return their fallback value.
                opened = false;
                return opened;
            }
        }
        return opened;
    }

    /**
     * Returns the cached global catalogue for a profile and type, or null when it cannot open or
     * when no state row exists. A missing state row means null even if item rows are present.
     */
    public final synchronized GlobalCatalogCache getGlobalCatalog(String contentType, String profileId) {
        c2.h_2.e("contentType", contentType);
        if (!openOrRecreate()) {
            return null;
        }
        if (profileId == null) {
            profileId = "none";
        }
        // The state row is read first, and its absence ends the call before the items query runs.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT total, next_offset, has_next FROM global_catalog_state WHERE profile_id = ? AND content_type = ?", new String[]{profileId, contentType});
        boolean found;
        int total = 0;
        Integer nextOffset = null;
        boolean hasNext = false;
        try {
            found = cursor.moveToFirst();
            if (found) {
                total = cursor.getInt(0);
                nextOffset = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                // More pages are reported only when the flag is 1 and an offset is stored. A flag
                // of 1 with a null offset returns false, while a flag of 1 with offset 40 returns
                // true.
                hasNext = cursor.getInt(2) == 1 && nextOffset != null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                a.a_2.g(cursor, e);
            }
        }
        a.a_2.g(cursor, null);
        if (!found) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Cursor itemCursor = getReadableDatabase().rawQuery("SELECT id, name, source_category_id, poster, backdrop, plot, rating, year, genre\nFROM global_catalog_items\nWHERE profile_id = ? AND content_type = ?\nORDER BY display_order ASC", new String[]{profileId, contentType});
        try {
            while (itemCursor.moveToNext()) {
                int id = itemCursor.getInt(0);
                String name = itemCursor.getString(1);
                c2.h_2.d("getString(...)", name);
                String sourceCategoryId = itemCursor.getString(2);
                c2.h_2.d("getString(...)", sourceCategoryId);
                String poster = itemCursor.getString(3);
                String backdrop = itemCursor.getString(4);
                String plot = itemCursor.getString(5);
                c2.h_2.d("getString(...)", plot);
                String rating = itemCursor.getString(6);
                c2.h_2.d("getString(...)", rating);
                String year = itemCursor.getString(7);
                c2.h_2.d("getString(...)", year);
                String genre = itemCursor.getString(8);
                c2.h_2.d("getString(...)", genre);
                // The requested contentType is put into each item. The null and 3072 arguments are
                // passed to the constructor unchanged.
                arrayList.add(new CatalogItem(id, name, sourceCategoryId, poster, backdrop, plot, rating, year, contentType, genre, null, 3072));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                a.a_2.g(itemCursor, e);
            }
        }
        a.a_2.g(itemCursor, null);
        // total is the value stored by replaceGlobalCatalog, which is either the caller's total or
        // the deduplicated count, so it can differ from the list size.
        return new GlobalCatalogCache(arrayList, total, nextOffset, hasNext);
    }

    /**
     * Returns true only when at least one category row exists for this type. It returns false if
     * the database cannot be opened.
     */
    public final synchronized boolean hasCatalogCategories(String contentType) {
        boolean hasRows = false;
        if (!openOrRecreate()) {
            return false;
        }
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM catalog_categories WHERE content_type = ?", new String[]{contentType});
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) > 0) {
                hasRows = true;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                a.a_2.g(cursor, e);
            }
        }
        a.a_2.g(cursor, null);
        return hasRows;
    }

    /**
     * Builds the full current schema on a new file: live categories and streams, sync_state with
     * its value column, the catalogue tables, and the global catalogue tables with their indexes.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        c2.h_2.e("db", db);
        db.execSQL("CREATE TABLE live_categories (\n    id TEXT PRIMARY KEY,\n    name TEXT NOT NULL,\n    count INTEGER,\n    icon TEXT,\n    banner TEXT,\n    background TEXT,\n    color TEXT,\n    is_featured INTEGER NOT NULL DEFAULT 0,\n    position INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL\n)");
        db.execSQL("CREATE TABLE live_streams (\n    id INTEGER PRIMARY KEY,\n    category_id TEXT NOT NULL,\n    name TEXT NOT NULL,\n    logo TEXT,\n    favorite INTEGER NOT NULL DEFAULT 0,\n    favorite_id TEXT,\n    display_order INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL\n)");
        // Serves getLiveStreams, which filters by category_id and sorts by display_order.
        db.execSQL("CREATE INDEX idx_live_streams_category ON live_streams(category_id, display_order)");
        db.execSQL("CREATE TABLE sync_state (\n    key TEXT PRIMARY KEY,\n    value TEXT,\n    updated_at INTEGER NOT NULL\n)");
        // The catalogue tables come from the same method the upgrade steps use, so fresh installs
        // and upgraded files get identical definitions.
        createCatalogTables(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS global_catalog_items (\n    profile_id TEXT NOT NULL,\n    content_type TEXT NOT NULL,\n    id INTEGER NOT NULL,\n    source_category_id TEXT NOT NULL,\n    name TEXT NOT NULL,\n    poster TEXT,\n    backdrop TEXT,\n    plot TEXT NOT NULL,\n    rating TEXT NOT NULL,\n    year TEXT NOT NULL,\n    genre TEXT NOT NULL DEFAULT '',\n    display_order INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL,\n    PRIMARY KEY(profile_id, content_type, id)\n)");
        db.execSQL("CREATE TABLE IF NOT EXISTS global_catalog_state (\n    profile_id TEXT NOT NULL,\n    content_type TEXT NOT NULL,\n    total INTEGER NOT NULL,\n    next_offset INTEGER,\n    has_next INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL,\n    PRIMARY KEY(profile_id, content_type)\n)");
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_global_catalog_order ON global_catalog_items(profile_id, content_type, display_order)");
    }

    /**
     * Steps run in ascending order, and every step whose guard holds runs. Upgrading from 4, for
     * example, runs the blocks for 5, 6 and 7.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        c2.h_2.e("db", db);
        // Creates the catalogue tables for files that predate them.
        if (oldVersion < 2) {
            createCatalogTables(db);
        }
        // For any start below 3, the catalogue tables are dropped and recreated, so their cached
        // rows are lost, including tables the previous step just made.
        if (oldVersion < 3) {
            db.execSQL("DROP TABLE IF EXISTS catalog_items");
            db.execSQL("DROP TABLE IF EXISTS catalog_categories");
            createCatalogTables(db);
        }
        if (oldVersion < 4) {
            // Without a value column this create only succeeds where the table is absent. The
            // ALTER that follows adds the column and fails harmlessly when it already exists.
            db.execSQL("CREATE TABLE IF NOT EXISTS sync_state (\n    key TEXT PRIMARY KEY,\n    updated_at INTEGER NOT NULL\n)");
            try {
                db.execSQL("ALTER TABLE sync_state ADD COLUMN value TEXT");
            } catch (Throwable e) {
                E_2.k(e);
            }
        }
        // Adds icon, banner, background, color and is_featured to both category tables. Columns
        // already present, such as those just created by the version-3 step, fail individually and
        // are skipped.
        if (oldVersion < 5) {
            addArtworkColumns(db, "live_categories");
            addArtworkColumns(db, "catalog_categories");
        }
        // Same definitions as onCreate. IF NOT EXISTS keeps existing global tables and their rows.
        if (oldVersion < 6) {
            db.execSQL("CREATE TABLE IF NOT EXISTS global_catalog_items (\n    profile_id TEXT NOT NULL,\n    content_type TEXT NOT NULL,\n    id INTEGER NOT NULL,\n    source_category_id TEXT NOT NULL,\n    name TEXT NOT NULL,\n    poster TEXT,\n    backdrop TEXT,\n    plot TEXT NOT NULL,\n    rating TEXT NOT NULL,\n    year TEXT NOT NULL,\n    genre TEXT NOT NULL DEFAULT '',\n    display_order INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL,\n    PRIMARY KEY(profile_id, content_type, id)\n)");
            db.execSQL("CREATE TABLE IF NOT EXISTS global_catalog_state (\n    profile_id TEXT NOT NULL,\n    content_type TEXT NOT NULL,\n    total INTEGER NOT NULL,\n    next_offset INTEGER,\n    has_next INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL,\n    PRIMARY KEY(profile_id, content_type)\n)");
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_global_catalog_order ON global_catalog_items(profile_id, content_type, display_order)");
        }
        // Adds genre to both item tables. Both tables may already have it when they were just
        // created above, so each ALTER is caught on its own.
        if (oldVersion < 7) {
            try {
                db.execSQL("ALTER TABLE catalog_items ADD COLUMN genre TEXT NOT NULL DEFAULT ''");
            } catch (Throwable e) {
                E_2.k(e);
            }
            try {
                db.execSQL("ALTER TABLE global_catalog_items ADD COLUMN genre TEXT NOT NULL DEFAULT ''");
            } catch (Throwable e) {
                E_2.k(e);
            }
        }
    }

    /**
     * Returns true only when live_categories has at least one row. It returns false if the
     * database cannot be opened.
     */
    public final synchronized boolean hasLiveCategories() {
        boolean hasRows = false;
        if (!openOrRecreate()) {
            return false;
        }
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM live_categories", null);
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) > 0) {
                hasRows = true;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                a.a_2.g(cursor, e);
            }
        }
        a.a_2.g(cursor, null);
        return hasRows;
    }

    /**
     * Compares only the three version strings, using the values from getSyncStatus, where missing
     * keys read as "". Stored 12/7/3 against incoming 12/7/3 is true, and any one differing value
     * gives false.
     */
    public final synchronized boolean matchesSyncStatus(SyncVersion syncVersion) {
        if (!openOrRecreate()) {
            return false;
        }
        SyncVersion syncStatus = getSyncStatus();
        if (c2.h_2.a(syncStatus.liveVersion, syncVersion.liveVersion) && c2.h_2.a(syncStatus.vodVersion, syncVersion.vodVersion) && c2.h_2.a(syncStatus.seriesVersion, syncVersion.seriesVersion)) {
            return true;
        }
        return false;
    }

    /**
     * Returns all live categories in stored position order, applying the same null and flag
     * mapping as getCatalogCategories. It returns s_2.k when the database cannot be opened.
     */
    public final synchronized List getLiveCategories() {
        if (!openOrRecreate()) {
            return s_2.k;
        }
        ArrayList arrayList = new ArrayList();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, count, icon, banner, background, color, is_featured FROM live_categories ORDER BY position ASC", null);
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                c2.h_2.d("getString(...)", id);
                String name = cursor.getString(1);
                c2.h_2.d("getString(...)", name);
                Integer count = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
                String icon = cursor.getString(3);
                String banner = cursor.getString(4);
                String background = cursor.getString(5);
                String color = cursor.getString(6);
                if (color == null) {
                    color = "";
                }
                arrayList.add(new Category(id, name, count, icon, banner, background, color, cursor.getInt(7) == 1, 256));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                a.a_2.g(cursor, e);
            }
        }
        a.a_2.g(cursor, null);
        return arrayList;
    }

    /**
     * Returns one category's streams in stored order. It returns s_2.k when the database cannot be
     * opened.
     */
    public final synchronized List getLiveStreams(String categoryId) {
        c2.h_2.e("categoryId", categoryId);
        if (!openOrRecreate()) {
            return s_2.k;
        }
        ArrayList arrayList = new ArrayList();
        // The id is a tie-breaker for streams sharing a display_order, which replaceLiveStreams
        // can produce when explicit and position-based orders collide.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, category_id, logo, favorite, favorite_id, display_order\nFROM live_streams\nWHERE category_id = ?\nORDER BY display_order ASC, id ASC", new String[]{categoryId});
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String name = cursor.getString(1);
                c2.h_2.d("getString(...)", name);
                String streamCategoryId = cursor.getString(2);
                c2.h_2.d("getString(...)", streamCategoryId);
                String logo = cursor.getString(3);
                boolean favorite = cursor.getInt(4) == 1;
                String favoriteId = cursor.getString(5);
                int displayOrder = cursor.getInt(6);
                // The stored display_order is passed back as the stream's order, so a stream that
                // fell back to its position keeps that number on the next write.
                arrayList.add(new StreamItem(id, displayOrder, name, streamCategoryId, logo, favoriteId, favorite));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                a.a_2.g(cursor, e);
            }
        }
        a.a_2.g(cursor, null);
        return arrayList;
    }

    /**
     * Removes one catalogue category together with its items and its sync key. Blank type or id,
     * or a database that cannot be opened, makes it return with no change.
     */
    public final synchronized void deleteCatalogCategory(String contentType, String categoryId, String profileId) {
        c2.h_2.e("contentType", contentType);
        c2.h_2.e("categoryId", categoryId);
        // Blank checks run before openOrRecreate, so an empty argument never triggers a rebuild.
        boolean contentTypeBlank = j2.e_2.O(contentType);
        if (contentTypeBlank) {
            return;
        }
        boolean categoryIdBlank = j2.e_2.O(categoryId);
        if (categoryIdBlank || !openOrRecreate()) {
            return;
        }
        String profileKey = profileId;
        if (profileKey == null) {
            profileKey = "none";
        }

        SQLiteDatabase writableDatabase = getWritableDatabase();
        c2.h_2.d("getWritableDatabase(...)", writableDatabase);
        writableDatabase.beginTransaction();
        try {
            writableDatabase.delete("catalog_items", "content_type = ? AND category_id = ?", new String[]{contentType, categoryId});
            writableDatabase.delete("catalog_categories", "content_type = ? AND id = ?", new String[]{contentType, categoryId});
            writableDatabase.delete("sync_state", "key = ?", new String[]{"catalog_items:" + contentType + ":" + categoryId});
            // The whole global catalogue for this profile and type is cleared, not only entries
            // from this category. Removing the state row makes getGlobalCatalog return null until
            // replaceGlobalCatalog runs again.
            writableDatabase.delete("global_catalog_items", "profile_id = ? AND content_type = ?", new String[]{profileKey, contentType});
            writableDatabase.delete("global_catalog_state", "profile_id = ? AND content_type = ?", new String[]{profileKey, contentType});

            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Removes one live category, its streams and its live_streams:<id> sync key in one
     * transaction. A blank id returns before the database is touched.
     */
    public final synchronized void deleteLiveCategory(String categoryId) {
        c2.h_2.e("categoryId", categoryId);
        boolean categoryIdBlank = j2.e_2.O(categoryId);
        if (categoryIdBlank) {
            return;
        }

        if (openOrRecreate()) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            c2.h_2.d("getWritableDatabase(...)", writableDatabase);
            writableDatabase.beginTransaction();
            try {
                writableDatabase.delete("live_streams", "category_id = ?", new String[]{categoryId});
                writableDatabase.delete("live_categories", "id = ?", new String[]{categoryId});
                writableDatabase.delete("sync_state", "key = ?", new String[]{"live_streams:" + categoryId});
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Inserts or replaces one category at the end of its type's order, then drops that category's
     * cached items and the profile's global catalogue, so both are reloaded later.
     */
    public final synchronized void upsertCatalogCategory(String contentType, Category category, String profileId) {
        c2.h_2.e("contentType", contentType);
        c2.h_2.e("category", category);
        boolean contentTypeBlank = j2.e_2.O(contentType);
        if (!contentTypeBlank) {
            boolean categoryIdBlank = j2.e_2.O(category.id);
            if (!categoryIdBlank && openOrRecreate()) {
                long currentTimeMillis = System.currentTimeMillis();
                // The current count becomes the new position, read before the transaction through
                // the synchronized getCatalogCategories, which this thread can re-enter. With
                // three stored categories at 0, 1 and 2, the upserted one gets 3; an existing id
                // also moves to 3 and sorts last.
                int size = getCatalogCategories(contentType).size();
                String profileKey = profileId;
                if (profileId == null) {
                    profileKey = "none";
                }
                SQLiteDatabase writableDatabase = getWritableDatabase();
                c2.h_2.d("getWritableDatabase(...)", writableDatabase);
                writableDatabase.beginTransaction();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("content_type", contentType);
                    contentValues.put("id", category.id);
                    contentValues.put("name", category.name);
                    Number count = category.count;
                    kotlin.Unit unit = null;
                    if (count != null) {
                        contentValues.put("count", Integer.valueOf(count.intValue()));
                        unit = N1.h_2.a;
                    }
                    if (unit == null) {
                        contentValues.putNull("count");
                    }
                    contentValues.put("icon", category.icon);
                    contentValues.put("banner", category.banner);
                    contentValues.put("background", category.background);
                    contentValues.put("color", category.color);
                    contentValues.put("is_featured", Integer.valueOf(category.isFeatured ? 1 : 0));
                    contentValues.put("position", Integer.valueOf(size));
                    contentValues.put("updated_at", Long.valueOf(currentTimeMillis));
                    // Replace on the (content_type, id) key swaps out an existing row with the
                    // same id instead of adding a second one.
                    writableDatabase.insertWithOnConflict("catalog_categories", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    // Items cached under the old category definition are dropped in the same
                    // transaction as the category write.
                    writableDatabase.delete("catalog_items", "content_type = ? AND category_id = ?", new String[]{contentType, category.id});
                    writableDatabase.delete("global_catalog_items", "profile_id = ? AND content_type = ?", new String[]{profileKey, contentType});
                    writableDatabase.delete("global_catalog_state", "profile_id = ? AND content_type = ?", new String[]{profileKey, contentType});
                    touchSyncState(writableDatabase, "catalog_categories:" + contentType, currentTimeMillis);
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        }
    }

    // The browse screen's tasks reach the catalogue cache under these names.
    public final void showItems(String contentType, String categoryId, ArrayList items) { replaceCatalogItems(contentType, categoryId, items); }
    /**
     * Same delegation as showItems: the category's items are replaced in list order and its
     * catalog_items sync key is touched.
     */
    public final void saveItems(String contentType, String categoryId, ArrayList items) { replaceCatalogItems(contentType, categoryId, items); }
    /**
     * Delegates to replaceGlobalCatalog, including its id deduplication and total rule.
     */
    public final void showItemsPage(String contentType, String profileId, ArrayList items, int total, Integer nextOffset, boolean hasNext) { replaceGlobalCatalog(contentType, profileId, items, total, nextOffset, hasNext); }
    /**
     * Delegates to deleteCatalogCategory, so this call removes the category, its items and sync
     * key, and the profile's global catalogue for the type.
     */
    public final void markSynced(String contentType, String categoryId, String profileId) { deleteCatalogCategory(contentType, categoryId, profileId); }
}
