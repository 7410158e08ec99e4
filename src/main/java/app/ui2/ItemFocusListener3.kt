/*
 * Keeps a BrowseScreen's record of the focused view and its item styling in step with focus
 * changes, passing along the item's favorite state.
 */
package app.ui2

import android.view.View
import android.widget.TextView
import app.model.CatalogItem

/**
 * Focus listener for catalog items.
 */
class ItemFocusListener3(val host: BrowseScreen, val item: CatalogItem, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val view: View = v
        val focused = hasFocus
        // Only gaining focus sets focusedView, so losing it leaves the last focused view recorded.
        // Kind 1 styles with applyItemStyleAlt, and every other kind uses applyItemStyle.
        when (kind) {
            0 -> {
                if (focused) host.focusedView = view
                host.applyItemStyle((view as TextView), false, focused, host.favoriteStateOf((item)))
            }
            1 -> {
                if (focused) host.focusedView = view
                host.applyItemStyleAlt(view as TextView, false, focused, host.favoriteStateOf((item)))
            }
            else -> {
                if (focused) host.focusedView = view
                host.applyItemStyle(view as TextView, false, focused, host.favoriteStateOf((item)))
            }
        }
    }

}
