package app.ui2

import app.model.StreamItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Summary: Coroutine for live stream resolution in LiveChannelsController.
 */
class ChannelLoadCoroutine2(val controller: LiveChannelsController, val channel: StreamItem) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use; the completion is not kept. */
    constructor(controller: LiveChannelsController, channel: StreamItem, completion: kotlin.coroutines.Continuation<*>?) : this(controller, channel)

    override suspend fun invoke(scope: CoroutineScope) {
        val api = controller.api
        val sid = controller.sourceId
        // The Result goes on unopened, so PendingSyncCoroutine handles both success and failure on
        // the main thread.
        val playUrlResult = api.resolveLiveStreamUrl(channel.id, sid)
        withContext(Dispatchers.Main, PendingSyncCoroutine(channel, controller, null, playUrlResult.getOrElse { b1.E_2.k(it) }) as suspend CoroutineScope.() -> Unit)
    }
}
