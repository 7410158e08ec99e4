/*
 * Defines the on-device SQLite schema for playback history. It is one table keyed by entry_key,
 * holding what was played, where it stopped and the sync bookkeeping, plus an index for reading
 * one profile's dirty rows. The open helper takes its file name and version from the caller.
 */
package app.catalog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.emoji.Configuration2;

/**
 * The on-device playback history (table history_local), one shared instance per process that
 * HistoryStore creates under the Companion lock. Rows are keyed by entry_key; dirty marks rows the
 * server does not have yet.
 */
public final class HistoryDatabase extends SQLiteOpenHelper {
    public static final Configuration2 Companion = new Configuration2(0);
    /**
     * Because the field is volatile, a thread that reads a non-null instance without taking the
     * lock sees it fully constructed.
     */
    public static volatile HistoryDatabase instance;

    public HistoryDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column defaults turn an insert that names only the required columns into a new
        // unsynced row: dirty 1, sync_attempts 0, empty texts and zero positions.
        // client_updated_at has no default, so every insert must supply it.
        db.execSQL("CREATE TABLE history_local ("
                + "entry_key TEXT PRIMARY KEY NOT NULL, "
                + "profile_id TEXT NOT NULL, "
                + "content_type TEXT NOT NULL, "
                + "content_id INTEGER NOT NULL, "
                + "parent_content_id TEXT NOT NULL DEFAULT '', "
                + "category_id TEXT NOT NULL DEFAULT '', "
                + "title TEXT NOT NULL DEFAULT '', "
                + "logo TEXT NOT NULL DEFAULT '', "
                + "backdrop TEXT NOT NULL DEFAULT '', "
                + "position_ms INTEGER NOT NULL DEFAULT 0, "
                + "duration_ms INTEGER NOT NULL DEFAULT 0, "
                + "completed INTEGER NOT NULL DEFAULT 0, "
                + "client_updated_at INTEGER NOT NULL, "
                + "season_number INTEGER, "
                + "episode_number INTEGER, "
                + "dirty INTEGER NOT NULL DEFAULT 1, "
                + "sync_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE INDEX history_local_dirty ON history_local (profile_id, dirty, client_updated_at)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
