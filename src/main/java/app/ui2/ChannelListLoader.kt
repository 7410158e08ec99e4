package app.ui2

import android.widget.ListView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the live categories and shows them on the main thread.
 */
suspend fun LiveChannelsController.loadCategories(categoryList: ListView, channelList: ListView, statusView: TextView) {
  val categories = api.fetchLiveCategories(sourceId, false)
  // The fetch runs on the caller's dispatcher; only rendering the result switches to the main
  // thread.
  withContext(Dispatchers.Main, LoadCategoriesContinuation(categories.getOrElse { b1.E_2.k(it) }, this, categoryList, channelList, statusView, null) as suspend CoroutineScope.() -> Unit)
}

/** The launchable block MainActivity builds: runs loadCategories with the same lists and label. */
class ChannelListLoader(
    private val controller: LiveChannelsController,
    private val categoryList: ListView,
    private val channelList: ListView,
    private val statusView: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.loadCategories(categoryList, channelList, statusView)
}
