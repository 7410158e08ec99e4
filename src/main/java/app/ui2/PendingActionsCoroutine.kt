/*
 * Replays queued live favorite actions on the server for one profile, then runs
 * ClearFlagContinuation on the main dispatcher. Actions run in list order. An action leaves the
 * pending queue only after its server calls succeed, and a failed action is skipped and stays
 * queued. An add also records the returned favorite id in a profile-scoped JSON map in
 * SharedPreferences. A remove uses the action's stored favorite id or looks one up.
 */
package app.ui2

import app.catalog.PendingFavoriteAction
import app.model.StreamItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun pendingActionsCoroutine(actions: List<PendingFavoriteAction>, context: LiveChannelsController, profileKey: String) {
    context.apply {
        val api = context.api
        val store = context.store
        for (action in actions) {
            // The active profile is read again for each action, so after a profile switch midway
            // every later action is skipped.
            val activeProfile = store.getActiveProfileId()
            // Actions queued for another profile wait until that profile is active
            if (activeProfile != profileKey) continue
            if (action.action == "add") {
                // The content id fills both of the first two StreamItem arguments.
                val favoriteResult = api.addLiveFavorite(context.sourceId, StreamItem(action.contentId, action.contentId, action.title, action.categoryId, action.logo, null, false), profileKey)
                if (favoriteResult.isFailure) continue
                val favoritesKey = store.getProfileScopedKey("local_live_favorites")
                val favorites = try {
                    // A missing value falls back to an empty JSON map, and a value that fails to
                    // parse is replaced by an empty map.
                    JSONObject((store.storage as android.content.SharedPreferences).getString(favoritesKey, "{}") ?: "{}")
                } catch (e: Throwable) {
                    JSONObject()
                }
                // The key is the content id as text, and a null favorite id is stored as an empty
                // string. An existing entry for the same content id is overwritten.
                favorites.put(action.contentId.toString(), favoriteResult.getOrNull() ?: "")
                (store.storage as android.content.SharedPreferences).edit().putString(favoritesKey, favorites.toString()).apply()
                store.removePendingFavoriteAction(action.id)
            } else {
                // A lookup happens only when the action has no stored favorite id.
                val favoriteIdResult = action.favoriteId?.let { Result.success(it) }
                    ?: api.getLiveFavoriteId(action.contentId, context.sourceId, profileKey)
                if (favoriteIdResult.isFailure) continue
                val favoriteId = favoriteIdResult.getOrNull()
                // Without a known favorite id there is nothing left to remove
                if (!favoriteId.isNullOrBlank()) {
                    val removeResult = api.removeFavorite(context.sourceId, favoriteId)
                    if (removeResult.isFailure) continue
                }
                // This is reached when the id was blank or the removal succeeded.
                store.removePendingFavoriteAction(action.id)
            }
        }
        // This runs even when every action was skipped.
        withContext(Dispatchers.Main, ClearFlagContinuation(context, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** The launchable block LiveChannelsController builds: runs pendingActionsCoroutine for the actions. */
class PendingActionsCoroutine(
    private val actions: List<PendingFavoriteAction>,
    private val context: LiveChannelsController,
    private val profileKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pendingActionsCoroutine(actions, context, profileKey)
}
