/*
 * Tracks and styles BrowseFragment option views on focus change. On gaining focus the view becomes
 * the fragment's focusedView. Mode 0 then styles it as an option button and any other mode as an
 * option chip, each passing the stored flag and false.
 */
package app.ui2

import android.view.View
import android.widget.TextView

internal class OptionFocusListener(
    private val owner: BrowseFragment,
    private val flag: Boolean,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, p1: Boolean) {
        when (mode) {
            0 -> {
                val c = p0
                var owner_ = owner
                if (p1) owner_.focusedView = c
                owner_.styleOptionButton(c as TextView, flag, p1, false)
            }
            else -> {
                val c = p0
                var owner_ = owner
                if (p1) owner_.focusedView = c
                owner_.styleOptionChip(c as TextView, flag, p1, false)
            }
        }
    }
}
