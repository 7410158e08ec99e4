/*
 * Fetches a category's channel list in the calling coroutine, then switches to the main thread and
 * shows it through LoadChannelsSuspend. CategoryListLoader wraps that call as a block that a
 * coroutine builder can launch with fixed arguments.
 */
package app.ui2

import android.widget.ListView
import android.widget.TextView
import app.model.Category
import app.model.StreamItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the channels of a category: recent channels come from the local store,
 * favorites and regular categories from the API.
 */
suspend fun LiveChannelsController.loadChannels(
  category: Category,
  nextOffset: c2.n_2,
  hasMore: c2.k_2,
  title: String,
  channelList: ListView,
  statusView: TextView,
) {
  // Recent channels are read from the store, and each one is resolved against the favorites, so
  // this branch always succeeds.
  val page = if (category.id == recentCategory.id) {
    Result.success(store.getRecentLiveStreams().map { store.resolveLiveStreamFavorite(it as StreamItem) })
  } else if (category.id == favoritesCategory.id) {
    store.getActiveProfileId()
    api.fetchLiveFavorites(sourceId).map { favorites ->
      store.saveLiveFavorites(favorites)
      favorites.map { store.resolveLiveStreamFavorite(it) }
    }
  } else {
    // Regular categories load their first page from offset 0. The page's next offset and has-more
    // flag are written into the two holders the caller passed in.
    api.fetchLiveStreams(maxItems, 0, sourceId, category.id).map {
      nextOffset.l = it.nextOffset
      hasMore.k = it.hasNext
      it.results
    }
  }
  // Both a loaded list and a failure reach LoadChannelsSuspend on the main dispatcher, through
  // getOrElse.
  withContext(Dispatchers.Main, LoadChannelsSuspend(page.getOrElse { b1.E_2.k(it) }, category, this, nextOffset, hasMore, title, channelList, statusView, null) as suspend CoroutineScope.() -> Unit)
}

/** The launchable block LiveChannelsController.selectCategory builds: runs loadChannels with the same values. */
class CategoryListLoader(
    private val category: Category,
    private val controller: LiveChannelsController,
    private val nextOffset: c2.n_2,
    private val hasMore: c2.k_2,
    private val title: String,
    private val channelList: ListView,
    private val statusView: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; loadChannels runs in the coroutine that invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        controller.loadChannels(category, nextOffset, hasMore, title, channelList, statusView)
}
