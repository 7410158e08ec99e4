/*
 * Restyles a text button of the player overlay when its focus changes, in one of two modes fixed
 * at construction: (overlay, isTitle) gives mode 0 and (isTitle, overlay) gives mode 1. Mode 0
 * also tracks default focus, clears any scaling and restarts the hide timer; mode 1 only sets text
 * colour and background.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import android.widget.TextView

class ButtonFocusListener2 private constructor(
    val mode: Int,
    val overlay: PlayerOverlay,
    val isTitle: Boolean
) : View.OnFocusChangeListener {

    constructor(overlay: PlayerOverlay, isTitle: Boolean) : this(0, overlay, isTitle)

    constructor(isTitle: Boolean, overlay: PlayerOverlay) : this(1, overlay, isTitle)

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // Only gaining focus replaces defaultFocus; losing focus keeps the earlier value,
                // so the overlay remembers the last focused button.
                overlay.defaultFocus = if (hasFocus) view as TextView else overlay.defaultFocus
                view.animate().cancel()
                view.scaleX = 1.0f
                view.scaleY = 1.0f
                view.background = overlay.createTimelineBackground(hasFocus, isTitle)
                (view as TextView).setTextColor(if (hasFocus) Color.BLACK else Color.WHITE)
                if (hasFocus) {
                    overlay.scheduleHideControls()
                }
            }
            else -> {
                val textView = view as TextView
                textView.setTextColor(
                    if (hasFocus) Color.BLACK else if (isTitle) Color.rgb(245, 230, 232) else Color.WHITE
                )
                textView.background = overlay.createTextBackground(isTitle, hasFocus)
            }
        }
    }
}
