/*
 * Restyles a view for LiveChannelsController when its focus changes, with mode choosing the style.
 * Mode 1 hands the view to the controller's styleButton, and every other mode draws a rounded
 * background whose fill and stroke change with focus.
 */
package app.ui2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

internal class GradientFocusListener(
    private val context: LiveChannelsController,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                val c = v
                // The corner radius is 8 dp. The focused stroke is 2 dp wide and the unfocused
                // stroke is 1 raw pixel. The unfocused fill and outline are translucent white,
                // built from alpha 24 and alpha 54.
                c.background = GradientDrawable().apply { shape = 0; cornerRadius = ViewUtils.dpToPx(8, context.activity).toFloat(); setColor(if (hasFocus) -1 else Color.argb(24, 255, 255, 255)); setStroke(if (hasFocus) ViewUtils.dpToPx(2, context.activity) else 1, if (hasFocus) -1 else Color.argb(54, 255, 255, 255)) }
                (c as? TextView)?.setTextColor(if (hasFocus) -16777216 else -1)
            }
            1 -> {
                // Mode 1 requires a TextView, and the cast throws for any other view.
                val b = v as TextView
                context.styleButton(b, hasFocus)
            }
            else -> {
                val c = v
                c.background = GradientDrawable().apply { shape = 0; cornerRadius = ViewUtils.dpToPx(8, context.activity).toFloat(); setColor(if (hasFocus) -1 else Color.argb(24, 255, 255, 255)); setStroke(if (hasFocus) ViewUtils.dpToPx(2, context.activity) else 1, if (hasFocus) -1 else Color.argb(54, 255, 255, 255)) }
                (c as? TextView)?.setTextColor(if (hasFocus) -16777216 else -1)
            }
        }
    }
}
