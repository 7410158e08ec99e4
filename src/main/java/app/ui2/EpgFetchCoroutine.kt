/*
 * Loads the programme guide for one channel off the main thread and turns each JSON listing into
 * an EpgProgram holding a title and a formatted time range. The resulting list, or the request
 * failure through getOrElse, is handed to OptionsDialogCoroutine on the main dispatcher.
 */
package app.ui2

import app.model.ApiClient
import app.model.EpgProgram
import app.model.StreamItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Summary: Coroutine for EPG loading in LiveChannelsController.
 */
class EpgFetchCoroutine(val controller: LiveChannelsController, val channel: StreamItem) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use; the completion is not kept. */
    constructor(controller: LiveChannelsController, channel: StreamItem, completion: kotlin.coroutines.Continuation<*>?) : this(controller, channel)

    override suspend fun invoke(scope: CoroutineScope) {
        val sid = controller.sourceId
        val rawResult = controller.api.executeRequest("/api/iptv/epg/" + channel.id + "/", "GET", sid, null)
        // The mapping runs only when the request succeeded, and it casts the response body to
        // JSONObject.
        val epgItems = rawResult.map { response ->
            val items = ApiClient.extractEpgListings(response as JSONObject)
            (0 until items.length()).mapNotNull { index ->
                val item = items.optJSONObject(index)
                // Entries that are not JSON objects are dropped by mapNotNull instead of failing
                // the whole list.
                if (item == null) {
                    null
                } else {
                    // The title falls back from title to name to a fixed placeholder when each is
                    // blank. For example, a blank title with the name "News" yields "News".
                    val title = ApiClient.normalizeText(
                        item.optString("title").ifBlank {
                            item.optString("name").ifBlank { "Programme indisponible" }
                        }
                    )
                    val startTime = ApiClient.parseTimestamp(item, "start_timestamp", "start")
                    val stopTime = ApiClient.parseTimestamp(item, "stop_timestamp", "end")
                    EpgProgram(title, ApiClient.formatTimeRange(startTime, stopTime))
                }
            }
        }
        withContext(Dispatchers.Main, OptionsDialogCoroutine(channel, controller, null, epgItems.getOrElse { b1.E_2.k(it) }) as suspend CoroutineScope.() -> Unit)
    }
}
