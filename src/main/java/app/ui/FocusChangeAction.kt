/*
 * Restyles a view when its focus changes, choosing the owner's type and drawable builder by kind:
 * 0 for a MainActivity panel, 1 for an AuthScreen button, and any other value for a MessageOverlay
 * button. The activated flag is fixed at construction.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.ui.login.AuthScreen
import app.ui2.MessageOverlay
import com.renmetor.tv.MainActivity

class FocusChangeAction(
    val owner: Any,
    val activated: Boolean,
    val kind: Int
) : View.OnFocusChangeListener {

    /**
     * Always selects kind 1, so owner must be the AuthScreen given here.
     */
    constructor(activated: Boolean, owner: AuthScreen) : this(owner, activated, 1)

    override fun onFocusChange(v: View?, focused: Boolean) {
        when (kind) {
            0 -> {
                val mainActivity = owner as MainActivity
                val profile = activated

                v!!.background = mainActivity.panelBackground(profile, focused)
            }
            1 -> {
                val authScreen = owner as AuthScreen
                val isActive = activated
                val btn = v as TextView

                // Only a focused, inactive button gets black text: activated=false with
                // focused=true gives black, while an active button stays white.
                btn.setTextColor(if (focused && !isActive) Color.BLACK else Color.WHITE)
                btn.background = authScreen.createButtonDrawable(isActive, focused)
            }
            else -> {
                val messageOverlay = owner as MessageOverlay
                val isActive = activated

                val textView = v!!
                textView.background = messageOverlay.createButtonBackground(isActive, focused)
                (v as TextView).setTextColor(if (focused) Color.BLACK else Color.WHITE)
            }
        }
    }
}
