package app.catalog

import android.content.Context
import app.model.ApiClient
import app.model.HistorySyncItem
import app.model.HistorySyncResult
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject

/**
 * Pushes the playback history kept on the device to the server: the oldest dirty rows of a
 * profile (at most 100 per run) go in one POST; accepted rows are marked synced, the others count
 * one more attempt and stay dirty for a later run.
 */
object HistorySync {
    /** Set while a sync runs, so two never overlap. */
    @JvmField
    val syncRunning = AtomicBoolean(false)

    /**
     * Runs one sync on the calling thread. Returns true when nothing was left to send or the
     * server answered, false when the request failed. Without a token, or while another sync
     * runs, nothing is sent.
     */
    @JvmStatic
    fun sync(context: Context, api: ApiClient, token: String?, profileId: String?): Boolean {
        if (token.isNullOrBlank()) return true
        if (!syncRunning.compareAndSet(false, true)) return true
        try {
            val store = HistoryStore(context)
            val entries = (HistoryStore.loadDirtyEntries(store, profileId) as List<*>).filterIsInstance<PendingHistoryEntry>()
            if (entries.isEmpty()) return true
            val items = JSONArray()
            for (entry in entries) {
                items.put(itemJson(entry.key, toItem(entry)))
            }
            val body = JSONObject().put("items", items)
            if (!profileId.isNullOrBlank()) body.put("profile_id", profileId)
            val result = api.executeRequest("/api/history/sync/", "POST", token, body).mapCatching { parseResult(it) }
            val syncResult = result.getOrNull()
            if (syncResult == null) {
                store.incrementSyncAttempts(ArrayList(entries))
                return false
            }
            @Suppress("UNCHECKED_CAST")
            val accepted = syncResult.accepted as Set<String>
            val pending = ArrayList<PendingHistoryEntry>()
            for (entry in entries) {
                if (entry.key in accepted) store.markSynced(entry.key, entry.updatedAt) else pending += entry
            }
            store.incrementSyncAttempts(pending)
            return true
        } finally {
            syncRunning.set(false)
        }
    }

    /** The same sync on a background thread; used at launch, on stop and when the network returns. */
    @JvmStatic
    fun enqueueBatchSync(context: Context, api: ApiClient, token: String?, profileId: String?) {
        if (token.isNullOrBlank() || syncRunning.get()) return
        val appContext = context.applicationContext ?: context
        Thread({ runCatching { sync(appContext, api, token, profileId) } }, "history-batch-sync").start()
    }

    /** Positions go to the server in whole seconds. */
    private fun toItem(entry: PendingHistoryEntry): HistorySyncItem = HistorySyncItem(
        entry.contentType,
        entry.contentId.toString(),
        entry.parentContentId ?: "",
        entry.categoryId ?: "",
        entry.title ?: "",
        entry.logo ?: "",
        entry.backdrop ?: "",
        (entry.positionMs / 1000).toInt(),
        (entry.durationMs / 1000).toInt(),
        entry.completed,
        entry.updatedAt,
        entry.seasonNumber,
        entry.episodeNumber
    )

    private fun itemJson(key: String, item: HistorySyncItem): JSONObject = JSONObject()
        .put("key", key)
        .put("content_type", item.contentType)
        .put("content_id", item.contentId)
        .put("parent_content_id", item.parentContentId)
        .put("category_id", item.categoryId)
        .put("title", item.title)
        .put("logo", item.logo)
        .put("backdrop", item.backdrop)
        .put("position_seconds", item.positionSeconds)
        .put("duration_seconds", item.durationSeconds)
        .put("completed", item.completed)
        .put("client_updated_at", item.clientUpdatedAtMs)
        .put("season_number", item.seasonNumber ?: JSONObject.NULL)
        .put("episode_number", item.episodeNumber ?: JSONObject.NULL)

    private fun parseResult(json: JSONObject): HistorySyncResult {
        fun keys(name: String): Set<String> {
            val array = json.optJSONArray(name) ?: JSONArray()
            return (0 until array.length()).mapNotNull { array.optString(it).takeIf(String::isNotBlank) }.toSet()
        }
        return HistorySyncResult(json.optString("sync_id"), keys("accepted"), keys("rejected"), json.optString("server_time"))
    }
}
