package app.ui2

import app.model.StreamItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun channelLoadCoroutine(
    localProfileKey: String?,
    context: LiveChannelsController,
    isRemove: Boolean,
    cachedFavoriteId: String?,
    channel: StreamItem,
    position: Int,
) {
    // Stops when the profile this was started for is no longer active; a null key always proceeds.
    if (localProfileKey != null && context.store.getActiveProfileKey() != localProfileKey) return
    val api = context.api
    val sourceId = context.sourceId
    // A successful removal reports an empty string
    val result: Result<String?> = if (isRemove) {
        val favoriteIdResult = cachedFavoriteId?.let { Result.success(it) }
            ?: api.getLiveFavoriteId(channel.id, sourceId, localProfileKey)
        val error = favoriteIdResult.exceptionOrNull()
        if (error == null) {
            val favoriteId = favoriteIdResult.getOrNull()
            // A missing or blank favorite id counts as removed without a server call.
            val removeError = if (!favoriteId.isNullOrBlank()) api.removeFavorite(sourceId, favoriteId).exceptionOrNull() else null
            if (removeError == null) Result.success("") else Result.failure(removeError)
        } else {
            Result.failure(error)
        }
    } else {
        api.addLiveFavorite(sourceId, channel, localProfileKey)
    }
    // On failure the callback gets the lookup error or the removal error, whichever happened.
    withContext(Dispatchers.Main) {
        context.channelLoadAfter(localProfileKey, isRemove, result, channel, position)
    }
}
