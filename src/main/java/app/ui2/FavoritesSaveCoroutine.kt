/*
 * Refetches live favourites and, on success, saves them to the store, replaces the cache entry
 * under the profile-scoped favourites key, and then refreshes the list on the main dispatcher.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Summary: Coroutine for favorites refresh in LiveChannelsController.
 */
class FavoritesSaveCoroutine(val controller: LiveChannelsController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sid = controller.sourceId
        val refreshedFavoritesResult = controller.api.fetchLiveFavorites(sid)
        // A failed fetch is silently ignored, so the store, cache and list keep their previous
        // favourites.
        refreshedFavoritesResult.onSuccess { categories ->
            val store = controller.store
            store.saveLiveFavorites(categories)
            val fetchKey = store.getProfileScopedKey("__favorites__")
            controller.cache.replaceLiveStreams(fetchKey, categories)
            withContext(Dispatchers.Main, ListRefreshCoroutine(controller, categories, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
