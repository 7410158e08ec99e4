/*
 * Recolours home-screen menu items (mode 0) or action buttons (any other mode) when focus changes.
 * The text turns black on focus and white otherwise, and HomeScreen builds the background for that
 * focus state.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import android.widget.TextView

class MenuFocusListener(val homeScreen: HomeScreen, val mode: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                val textView = view as TextView
                textView.setTextColor(if (hasFocus) Color.BLACK else Color.WHITE)
                textView.background = homeScreen.createMenuItemBackground(hasFocus)
            }
            else -> {
                view.background = homeScreen.createActionButtonBackground(hasFocus)
                (view as TextView).setTextColor(if (hasFocus) Color.BLACK else Color.WHITE)
            }
        }
    }
}
