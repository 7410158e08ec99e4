package app.ui2

import app.model.StreamItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The fetch runs in the caller's context; only the controller callback is switched to the main
 * thread.
 */
internal suspend fun categoryFetchCoroutine(controller: LiveChannelsController, channel: StreamItem) {
    val api = controller.api
    val sourceId = controller.sourceId
    val result = api.fetchCurrentProgram(channel.id, sourceId)
    // The loaded result is handed back on the main thread
    withContext(Dispatchers.Main, NowPlayingUpdater(channel, controller, null, result.getOrElse { b1.E_2.k(it) }) as suspend CoroutineScope.() -> Unit)
}

/** The launchable block LiveChannelsController builds: runs categoryFetchCoroutine for the channel. */
class CategoryFetchCoroutine(
    private val controller: LiveChannelsController,
    private val channel: StreamItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = categoryFetchCoroutine(controller, channel)
}
