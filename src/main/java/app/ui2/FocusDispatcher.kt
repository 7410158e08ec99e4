/*
 * Restyles views when they gain or lose focus; kind picks the behavior and target is the object it
 * needs. It can recolor an auth card, refresh a list adapter, restyle an overlay button or scale a
 * text view.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.ui.login.AuthScreen
import app.ui2.TrackListAdapter as ListAdapter2

class FocusDispatcher(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val view = v
        val focused = hasFocus
        // Any kind above 3 scales target, not v, to 1.12x on focus and back to 1x on loss, over
        // 120 ms.
        when (kind) {
            0 -> {
                val screen = target as AuthScreen
                val tv = view as TextView
                tv.setTextColor(if (focused) Color.BLACK else Color.rgb(206, 214, 226))
                tv.background = if (focused) screen.createCardBackground(true) else screen.createCardBackground(false)
            }
            1 -> {
                val list = target as ListView
                (list.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
            }
            2 -> (target as ListAdapter2).notifyDataSetChanged()
            3 -> {
                val overlay = target as LiveChannelOverlay
                // Any running animation is canceled and the scale reset to 1 before restyling, so
                // a focus change mid-animation leaves no partial scale.
                view.animate().cancel()
                view.scaleX = 1f
                view.scaleY = 1f
                view.background = overlay.buildBackground(focused)
                (view as TextView).setTextColor(if (focused) Color.BLACK else 0xFFFFFFFF.toInt())
                // Only gaining focus restarts the overlay's auto-hide timer.
                if (focused) overlay.scheduleAutoHide()
            }
            else -> (target as TextView).animate()
                .scaleX(if (focused) 1.12f else 1f)
                .scaleY(if (focused) 1.12f else 1f)
                .setDuration(120L).start()
        }
    }

}
