/*
 * Loads the current program for one live channel off the main thread and passes the result to
 * NowPlayingUpdateJob on the main dispatcher. PrefetchCoroutine stores the controller and channel
 * so callers can launch the work as a block, and it ignores its continuation argument.
 */
package app.ui2

import app.model.StreamItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun prefetchCoroutine(context: LiveChannelsController, request: StreamItem) {
    context.apply {
        val api = context.api
        val sourceId = context.sourceId
        // The program is selected by the channel id together with the controller's sourceId.
        val result = api.fetchCurrentProgram(request.id, sourceId)
        withContext(Dispatchers.Main, NowPlayingUpdateJob(request, context, null, result.getOrElse { b1.E_2.k(it) }) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * The launchable block Java callers build, new PrefetchCoroutine(controller, item, null) (also
 * written EpisodeLoader): runs prefetchCoroutine for that channel.
 */
class PrefetchCoroutine(
    private val context: LiveChannelsController,
    private val request: StreamItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = prefetchCoroutine(context, request)
}
