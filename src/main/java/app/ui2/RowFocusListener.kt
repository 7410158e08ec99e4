package app.ui2

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * owner must be LiveChannelsController; the wrong type throws ClassCastException. Only mode 0 is
 * built (the guide rows); the other mode's owner class is not in the tree, so it is left out.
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
        }
    }
}
