/*
 * Routes focus changes on BrowseFragment views to one of the fragment's styling helpers, chosen by
 * mode. Every branch casts the view to TextView, so any other view type throws.
 */
package app.ui2

import android.view.View
import android.widget.TextView

internal class MultiFocusListener(
    private val owner: BrowseFragment,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, p1: Boolean) {
        when (mode) {
            0 -> {
                val c = p0 as TextView
                // Styles the view as an option button with both flags false.
                owner.styleOptionButton(
                    c,
                    false,
                    p1,
                    false
                )
            }
            1 -> {
                val c = p0 as TextView
                c.setTextColor(if (p1) -16777216 else -1)
                c.background = owner.focusBackground(p1)
            }
            2 -> {
                val c = p0
                var owner_ = owner
                // The view is recorded only when it gains focus, so losing focus leaves it as the
                // last focused view.
                if (p1) owner_.focusedView = c
                owner_.styleMenuItem(p0 as TextView, p1)
            }
            3 -> {
                owner.styleActionButton(p0 as TextView, p1)
            }
            4 -> {
                // Tab styling goes through a static helper that takes the fragment as its first
                // argument.
                BrowseFragment.styleTabItem(owner, p0 as TextView, p1)
            }
            else -> {
                // Same as mode 2, but without recording the focused view.
                owner.styleMenuItem(p0 as TextView, p1)
            }
        }
    }
}
