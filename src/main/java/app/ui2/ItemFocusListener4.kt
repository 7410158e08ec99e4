/*
 * Restyles overlay items on focus change, chosen by mode. Mode 0 swaps a focus background, mode 1
 * also tracks default focus and resets scale, and any other value recolours a text option.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import android.widget.TextView

class ItemFocusListener4(val overlay: PlayerOverlay, val mode: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                view.background = overlay.createFocusBackground(hasFocus)
                // Unlike mode 1, this restarts the hide timer on both gaining and losing focus.
                overlay.scheduleHideControls()
            }
            1 -> {
                overlay.defaultFocus = if (hasFocus) view as TextView else overlay.defaultFocus
                view.animate().cancel()
                view.scaleX = 1.0f
                view.scaleY = 1.0f
                view.background = overlay.createActionBackground(hasFocus)
                if (hasFocus) {
                    overlay.scheduleHideControls()
                }
            }
            else -> {
                val textView = view as TextView
                textView.setTextColor(if (hasFocus) Color.BLACK else Color.WHITE)
                textView.background = overlay.createOptionBackground(hasFocus)
            }
        }
    }
}
