/*
 * Sends a pending live category order and a list of category keys to the server, clears the local
 * state whose calls succeeded, and then runs ResetSeekFlagCoroutine on the main dispatcher. Each
 * key either removes its known Category or goes out as a name update with true as the fourth
 * argument.
 */
package app.ui2

import app.model.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun orderSyncCoroutine(names: ArrayList<String>, context: LiveChannelsController, orderedKeys: ArrayList<String>, categoriesByKey: LinkedHashMap<String, Category>) {
    categoriesByKey.apply {
        val api = context.api
        val store = context.store
        // An empty names list counts as already synced, so the stored pending order is still
        // cleared.
        var orderSynced = names.isEmpty()
        if (names.isNotEmpty()) {
            val results = ArrayList<Result<*>>()
            var index = 0
            for (item in names) {
                // Positions start at 1, so names ["News", "Sports"] are sent with orders 1 and 2.
                val order = index + 1
                val result = api.updatePlaylistCategoryNameWithDefaults(context.sourceId, item, order, null, null, store.getActiveProfileId(), 24)
                results.add(result)
                index = order
            }
            // Every name is still sent, but a single failure keeps the pending order stored.
            orderSynced = !results.any { it.isFailure }
        }
        // The pending order is dropped only when every position was sent
        if (orderSynced) {
            (store.storage as android.content.SharedPreferences).edit().remove(store.getProfileScopedKey("pending_live_category_order")).apply()
        }
        for (key in orderedKeys) {
            val category = categoriesByKey[key]
            // A key with no entry in the map is sent as an update by name instead of a removal.
            val result: Result<*> = if (category != null) {
                api.removePlaylistCategory(context.sourceId, category, store.getActiveProfileId())
            } else {
                api.updatePlaylistCategoryNameWithDefaults(context.sourceId, key, null, true, null, store.getActiveProfileId(), 20)
            }
            // When the call fails, the key keeps both its pending hidden entry and its cached
            // category.
            if (!result.isFailure) {
                store.removePendingHiddenLiveCategory(key)
                context.cache.deleteLiveCategory(key)
            }
        }
        withContext(Dispatchers.Main, ResetSeekFlagCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** The launchable block LiveChannelsController builds: runs orderSyncCoroutine with the same lists. */
class OrderSyncCoroutine(
    private val names: ArrayList<String>,
    private val context: LiveChannelsController,
    private val orderedKeys: ArrayList<String>,
    private val categoriesByKey: LinkedHashMap<String, Category>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = orderSyncCoroutine(names, context, orderedKeys, categoriesByKey)
}
