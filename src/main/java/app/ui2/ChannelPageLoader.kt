package app.ui2

import android.widget.ListView
import android.widget.TextView
import app.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of channels of a category, starting at the given offset.
 */
suspend fun LiveChannelsController.loadChannelPage(
  categoryId: String,
  offset: Int,
  category: Category,
  channelList: ListView,
  statusView: TextView,
) {
  // Requests at most maxItems streams starting at offset. The result is rendered on the main
  // thread whether it succeeded or failed.
  val page = api.fetchLiveStreams(maxItems, offset, sourceId, categoryId)
  withContext(Dispatchers.Main, ChapterListLoader(this, categoryId, page.getOrElse { b1.E_2.k(it) }, category, channelList, statusView, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * The launchable block Java callers build (written SearchLoader in ItemSelectionListener): runs
 * loadChannelPage with the same arguments.
 */
class ChannelPageLoader(
    private val controller: LiveChannelsController,
    private val categoryId: String,
    private val offset: Int,
    private val category: Category,
    private val channelList: ListView,
    private val statusView: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        controller.loadChannelPage(categoryId, offset, category, channelList, statusView)
}
