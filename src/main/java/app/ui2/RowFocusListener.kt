package app.ui2

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * owner must be LiveChannelsController for mode 0 and RowListController otherwise; the wrong type
 * throws ClassCastException.
 */
class RowFocusListener(val owner: Any, val index: Int, val isActive: Boolean, val mode: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                val isFirst = index == 0
                view.background = LiveChannelsController.panelBackground(owner as LiveChannelsController, hasFocus, isFirst, isActive)
                (view as TextView).setTextColor(if (hasFocus) Color.BLACK else Color.WHITE)
                // A 1.5% zoom over 100 ms marks the focused row; losing focus scales it back to 1.
                view.animate()
                    .scaleX(if (hasFocus) 1.015f else 1.0f)
                    .scaleY(if (hasFocus) 1.015f else 1.0f)
                    .setDuration(100L)
                    .start()
            }
            else -> {
                val controller = owner as RowListController
                if (hasFocus) {
                    // Only gaining focus writes this, so it still holds the last row after focus
                    // leaves the list.
                    controller.lastFocusedRow = view
                }
                controller.applyRowFocus(view as LinearLayout, hasFocus, index, isActive)
            }
        }
    }
}
