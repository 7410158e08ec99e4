package app.ui2

import android.view.View
import android.widget.LinearLayout

/**
 * Summary: Lazily yields each child of a LinearLayout.
 */
fun LinearLayout.childViews(): Sequence<View> = sequence {
    // childCount is read once when iteration starts, so changes made mid-iteration can be missed.
    for (i in 0 until childCount) {
        yield(getChildAt(i))
    }
}
