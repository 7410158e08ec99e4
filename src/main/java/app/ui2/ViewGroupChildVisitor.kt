package app.ui2

import android.view.View
import android.view.ViewGroup

/**
 * Summary: Lazily yields each child of a ViewGroup.
 */
fun ViewGroup.childViews(): Sequence<View> = sequence {
    // The child count is read once; children added or removed during lazy iteration can be missed.
    for (i in 0 until childCount) {
        yield(getChildAt(i))
    }
}
