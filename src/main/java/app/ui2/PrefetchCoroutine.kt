package app.ui2

import app.model.StreamItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same fetch as the category path, but the result goes to the prefetch callback.
 */
internal suspend fun prefetchCoroutine(context: LiveChannelsController, request: StreamItem) {
    context.apply {
        val api = context.api
        val sourceId = context.sourceId
        val result = api.fetchCurrentProgram(request.id, sourceId)
        withContext(Dispatchers.Main) {
            context.prefetchFinishCoroutine(request, result)
        }
    }
}
