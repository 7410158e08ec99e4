package app.ui2

import app.model.StreamItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fetch runs in the caller's context; only the controller callback is switched to the main
 * thread.
 */
internal suspend fun categoryFetchCoroutine(controller: LiveChannelsController, channel: StreamItem) {
    val api = controller.api
    val sourceId = controller.sourceId
    val result = api.fetchCurrentProgram(channel.id, sourceId)
    // The loaded result is handed back on the main thread
    withContext(Dispatchers.Main) {
        controller.categoryRefreshCoroutine(channel, result)
    }
}
