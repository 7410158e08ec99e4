/*
 * Adds or removes a live channel favorite off the main thread, then passes the outcome to
 * LiveToggleCoroutine on the main dispatcher. ChannelLoadCoroutine holds the same arguments so
 * callers can launch the work as a block, and its continuation argument is ignored. For a removal,
 * the favorite id comes from the cached value when one is given and from a lookup otherwise.
 */
package app.ui2

import app.model.StreamItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun channelLoadCoroutine(
    localProfileKey: String?,
    context: LiveChannelsController,
    isRemove: Boolean,
    cachedFavoriteId: String?,
    channel: StreamItem,
    position: Int,
) {
    // A null profile key skips this check, and a mismatch ends the work silently without reaching
    // the main-thread step.
    if (localProfileKey != null && context.store.getActiveProfileId() != localProfileKey) return
    val api = context.api
    val sourceId = context.sourceId
    // A successful removal reports an empty string
    val result: Result<String?> = if (isRemove) {
        val favoriteIdResult = cachedFavoriteId?.let { Result.success(it) }
            ?: api.getLiveFavoriteId(channel.id, sourceId, localProfileKey)
        val error = favoriteIdResult.exceptionOrNull()
        if (error == null) {
            val favoriteId = favoriteIdResult.getOrNull()
            // A null or blank favorite id skips the remove call, so the removal still counts as a
            // success.
            val removeError = if (!favoriteId.isNullOrBlank()) api.removeFavorite(sourceId, favoriteId).exceptionOrNull() else null
            if (removeError == null) Result.success("") else Result.failure(removeError)
        } else {
            Result.failure(error)
        }
    } else {
        api.addLiveFavorite(sourceId, channel, localProfileKey)
    }
    // The unwrapped value goes to LiveToggleCoroutine along with isRemove and position; a failure
    // goes through the getOrElse fallback.
    withContext(Dispatchers.Main, LiveToggleCoroutine(localProfileKey, context, result.getOrElse { b1.E_2.k(it) }, isRemove, channel, position, null) as suspend CoroutineScope.() -> Unit)
}

/** The launchable block FavoriteKeyListener builds: runs channelLoadCoroutine with the same values. */
class ChannelLoadCoroutine(
    private val localProfileKey: String?,
    private val context: LiveChannelsController,
    private val isRemove: Boolean,
    private val cachedFavoriteId: String?,
    private val channel: StreamItem,
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        channelLoadCoroutine(localProfileKey, context, isRemove, cachedFavoriteId, channel, position)
}
