/*
 * Shows the soft keyboard for one view when run. The primary constructor leaves mode 0, so the
 * keyboard is requested unconditionally; the swapped-argument constructor sets mode 1, so it is
 * requested only if the view has focus at run time.
 */
package app.ui2

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable public constructor(private val activity: Activity, private val view: View) : java.lang.Runnable {

    // 0: always show the keyboard, 1: show it only while the view has focus
    private var mode: Int = 0

    /**
     * Only the argument order picks this constructor; the primary constructor runs first, then the
     * mode is switched.
     */
    public constructor(view: View, activity: Activity) : this(activity, view) {
        mode = 1
    }

    override fun run() {

        when (mode) {

            0 -> {

                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // Input is restarted on the view before the keyboard is requested.
                imm.restartInput(view)
                imm.showSoftInput(view, if (ViewUtils.isAmazonDevice()) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT)

            }

            else -> if (view.hasFocus()) {

                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.restartInput(view)
                imm.showSoftInput(view, if (ViewUtils.isAmazonDevice()) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT)

            }

        }

    }

}
