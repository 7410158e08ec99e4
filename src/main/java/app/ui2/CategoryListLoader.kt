package app.ui2

import android.widget.ListView
import android.widget.TextView
import app.model.Category
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the channels of a category: recent channels come from the local store,
 * favorites and regular categories from the API.
 */
suspend fun LiveChannelsController.loadChannels(
  category: Category,
  nextOffset: Ref.IntRef,
  hasMore: Ref.BooleanRef,
  title: String,
  channelList: ListView,
  statusView: TextView,
) {
  // Only regular categories update nextOffset and hasMore, and only when the fetch succeeds.
  // Recent channels come from the local store and always succeed.
  val page = if (category.id == recentCategory.id) {
    Result.success(persistenceProvider.recentLiveStreams().map { persistenceProvider.resolveLiveStreamFavorite(it) })
  } else if (category.id == favoritesCategory.id) {
    persistenceProvider.profileId()
    api.fetchLiveFavorites(sourceId).map { favorites ->
      persistenceProvider.saveLiveFavorites(favorites)
      favorites.map { persistenceProvider.resolveLiveStreamFavorite(it) }
    }
  } else {
    api.fetchLiveStreams(maxItems, 0, sourceId, category.id).map {
      nextOffset.element = it.nextOffset
      hasMore.element = it.hasNext
      it.results
    }
  }
  withContext(Dispatchers.Main) {
    showChannels(page, category, nextOffset, hasMore, title, channelList, statusView)
  }
}
