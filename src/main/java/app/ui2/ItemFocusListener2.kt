/*
 * Styles SearchController items on focus change. Mode 0 passes the TextView to applyItemFocus, and
 * any other mode paints a gradient background on any view.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import android.widget.TextView

internal class ItemFocusListener2(
    private val handler: SearchController,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(p0: View, p1: Boolean) {
        when (mode) {
            0 -> {
                handler.applyItemFocus(p0 as TextView, p1)
            }
            else -> {
                val co = p0
                val act = handler.activity
                // Both gradient stops are translucent white and brighter when focused: alpha 54 to
                // 20 when focused, 42 to 16 when not.
                val argbs = if (p1) intArrayOf(Color.argb(54, 255, 255, 255), Color.argb(20, 255, 255, 255))
                else intArrayOf(Color.argb(42, 255, 255, 255), Color.argb(16, 255, 255, 255))
                // The stroke is 2 dp and fully opaque when focused, and 1 pixel at alpha 55
                // otherwise.
                co.background = ViewUtils.createGradientDrawable(
                    argbs,
                    ViewUtils.dpToPx(999, act).toFloat(),
                    if (p1) -1 else Color.argb(55, 255, 255, 255),
                    if (p1) ViewUtils.dpToPx(2, act) else 1)
            }
        }
    }
}
