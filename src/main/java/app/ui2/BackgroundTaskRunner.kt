/*
 * Runs one of several jobs chosen by an integer kind, with target holding whatever that job needs;
 * callers use invoke() or execute(). Kinds 2 and 3 call the API off the main thread and post the
 * result with runOnUiThread in a DispatchRunnable2. On failure they post whatever getOrElse
 * produces instead. Kind 3 also turns catch-up channel JSON into sorted CatchUpChannel objects and
 * fills fallback group names from the live categories. Other kinds hide a view, run a stored
 * action, dismiss an overlay, or return a list, its iterator or the list from a lambda.
 */
package app.ui2

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.widget.TextView
import app.model.ApiClient
import app.model.CatchUpChannel
import app.ui.DispatchRunnable2
import app.ui.MainScreenActions
import app.ui.SortComparator2 as SortComparator
import app.ui.SortComparator as SortSelector
import app.ui.SortComparator2
import app.ui.ListMapper
import app.ui.login.AuthScreen
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * The runtime type of target must match what the chosen branch casts it to, or invoke() throws
 * ClassCastException.
 */
class BackgroundTaskRunner(val kind: Int, val target: Any?) : Function0<Any?> {

    /**
     * Kind 11 has no branch of its own, so it falls to else: the action runs, and its result must
     * be a List.
     */
    constructor(action: () -> Any?) : this(11, action)

    /** The name Java callers use for invoke(). */
    fun execute(): Any? = invoke()

    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val view = target as TextView
            view.visibility = View.INVISIBLE
            Unit
        }
        1 -> {
            // Runs the MainScreenActions held in the screen's extra; any other type there throws.
            val task = target as AuthScreen
            (task.extra as MainScreenActions).invoke()
            Unit
        }
        2 -> {
            val screen = target as BrowseScreen
            val api = screen.api
            val section = screen.section
            val result = api.fetchFavorites(screen.profileId, section.getContentType())
            // Favorites are merged into the store only on success, but the result is posted to the
            // UI thread either way.
            result.onSuccess {
                screen.store.mergeCatalogFavorites(section.getContentType(), it)
            }
            screen.activity.runOnUiThread(DispatchRunnable2(19, result.getOrElse { b1.E_2.k(it) }, screen))
            Unit
        }
        3 -> {
            val screen = target as GuideScreen
            val api = screen.api
            val providerId = screen.providerId
            // Each later step is a Result map, so a failed request skips parsing and the category
            // lookup and goes straight to the getOrElse below.
            val channelResult = api.executeRequest("/api/iptv/catchup/channels/", "GET", providerId, null).map { json ->
                val items = ApiClient.extractItemList(json)
                val itemList = ArrayList<CatchUpChannel>()
                for (obj in items) {
                    val archiveFlags = setOf("1", "true")
                    // A missing or blank tv_archive counts as "1", so only an explicit value other
                    // than "1" or "true" drops the channel; for example "0" is skipped.
                    val archiveValue = obj.optString("tv_archive").ifBlank { "1" }
                    var channel: CatchUpChannel? = null
                    if (archiveValue in archiveFlags) {
                        // stream_id wins over id; with neither, or with a value of 0 or below, the
                        // entry is dropped.
                        val streamId = obj.optInt("stream_id", obj.optInt("id", 0))
                        if (streamId > 0) {
                            val categoryObject = obj.optJSONObject("category")
                            var categoryId: String = obj.optString("category_id")
                            // The category id tries category_id, then category.id, then a plain
                            // category string; the literal text "null" becomes empty.
                            if (categoryId.isBlank()) {
                                categoryId = categoryObject?.optString("id") ?: ""
                            }
                            if (categoryId.isBlank()) {
                                categoryId = obj.optString("category")
                            }
                            val resolvedCategoryId = categoryId.takeUnless { it == "null" } ?: ""
                            var categoryName: String = obj.optString("category_name")
                            if (categoryName.isBlank()) {
                                categoryName = categoryObject?.optString("name") ?: ""
                            }
                            val resolvedCategoryName = categoryName.takeUnless { it == "null" } ?: ""
                            val name: String = obj.optString("name").ifBlank { obj.optString("stream_name").ifBlank { "Chaine" } }
                            val icon: String? = obj.optString("stream_icon").ifBlank { obj.optString("logo").ifBlank { null } }
                            val groupName = resolvedCategoryName.ifBlank { "Autres" }
                            // A numeric string such as "7" parses to 7; otherwise optInt is tried,
                            // which ends at 0.
                            val archiveDuration = obj.optString("tv_archive_duration").toIntOrNull()
                                ?: obj.optInt("tv_archive_duration", 0)
                            channel = CatchUpChannel(streamId, archiveDuration, name, icon, resolvedCategoryId, groupName)
                        }
                    }
                    if (channel != null) itemList.add(channel)
                }
                // Sorting happens before the group-name fix-up, and that later map keeps this
                // order.
                itemList.sortedWith(SortComparator2(ListMapper(5), 1))
            }.map { channels ->
                // Channels without a category name take the name of their live category
                val categoryNames = api.fetchLiveCategories(providerId, false)
                    .getOrDefault(emptyList())
                    .associate { it.id to it.name }
                channels.map { channel ->
                    if (channel.categoryName == "Autres") {
                        val categoryName = categoryNames[channel.categoryId] ?: ""
                        CatchUpChannel(
                            channel.streamId,
                            channel.archiveDurationDays,
                            channel.name,
                            channel.streamIcon,
                            channel.categoryId,
                            categoryName.ifBlank { "Autres" },
                        )
                    } else {
                        channel
                    }
                }
            }
            screen.activity.runOnUiThread(DispatchRunnable2(20, screen, channelResult.getOrElse { b1.E_2.k(it) }))
            Unit
        }
        4 -> {
            val overlay = target as MessageOverlay
            overlay.dismiss(overlay.isNotUpdate())
            Unit
        }
        5 -> {
            // Unlike the other branches, this one returns an iterator over the list rather than
            // Unit.
            val list = target as ArrayList<*>
            list.iterator()
        }
        10 -> {
            val list = target as List<*>
            list
        }
        else -> {
            // An SSLPeerUnverifiedException from the action yields an empty list; other
            // exceptions, and a result that is not a List, reach the caller.
            try {
                (target as () -> Any?).invoke() as List<*>
            } catch (ssl: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }
    }
}
