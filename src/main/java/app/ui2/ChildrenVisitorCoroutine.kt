/*
 * Yields a LinearLayout's child views lazily, in index order.
 */
package app.ui2

import android.view.View
import android.widget.LinearLayout

internal suspend fun SequenceScope<View>.childrenVisitorCoroutine(layout: LinearLayout) {
    for (index in 0 until layout.childCount) yield(layout.getChildAt(index))
}
