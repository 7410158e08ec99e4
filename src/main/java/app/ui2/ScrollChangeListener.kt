/*
 * Reacts to scroll changes according to mode. Modes 0 to 2 load more MusicLibraryView content when
 * the ScrollView nears its bottom, and any other mode keeps a RadioPanel focus ring on its last
 * focused view.
 */
package app.ui2

import android.view.View
import android.widget.ScrollView

/**
 * target must be a MusicLibraryView for modes 0 to 2 and a RadioPanel otherwise, or the cast
 * fails.
 */
internal class ScrollChangeListener(
    private val mode: Int,
    private val target: Any
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        p0: View?,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int
    ) {
        when (mode) {
            0 -> {
                val c = target as MusicLibraryView
                // p2 is the new vertical scroll offset, and isNearBottom compares it against the
                // ScrollView.
                if (c.isNearBottom(p0 as ScrollView, p2)) c.loadCategories(false, null)
            }
            1 -> {
                val c = target as MusicLibraryView
                if (c.isNearBottom(p0 as ScrollView, p2)) c.loadArtists(false, null)
            }
            2 -> {
                val c = target as MusicLibraryView
                // The has-more flag follows the active list: search results in search mode, tracks
                // otherwise.
                val hm = if (c.searchMode) c.searchHasMore else c.tracksHasMore
                if (c.isNearBottom(p0 as ScrollView, p2) && hm) {
                    if (c.searchMode && c.searchHasMore) c.search(c.searchQuery, false)
                    else if (c.allTracksMode) {
                c.loadAllTracks(false, true)
                    } else {
            // Nothing loads when no album is selected.
            c.selectedAlbum?.let {
                c.loadAlbumTracks(it, false)
            }
                    }
                }
            }
            else -> {
                val c = target as RadioPanel
                val cp = c.lastFocusedView
                // The ring is repositioned only while that view still has focus and is shown.
                if (cp?.hasFocus() == true && cp.isShown) c.positionFocusRing(cp)
            }
        }
    }
}
