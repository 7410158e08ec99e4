/*
 * Moves and resizes a selector view on each animator tick by linear interpolation between its
 * start and end position and size.
 */
package app.ui2

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout

class SelectorAnimationListener(
    val selector: View,
    val fromX: Float,
    val toX: Float,
    val fromY: Float,
    val toY: Float,
    val selectorParams: FrameLayout.LayoutParams,
    val fromWidth: Int,
    val toWidth: Int,
    val fromHeight: Int,
    val toHeight: Int,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must yield Float fractions. For example, at 0.5 with fromX 0 and toX 200, x
        // becomes 100.
        val fraction = animator.animatedValue as Float
        selector.x = fromX + (toX - fromX) * fraction
        selector.y = fromY + (toY - fromY) * fraction
        selectorParams.width = (fromWidth + (toWidth - fromWidth) * fraction).toInt()
        selectorParams.height = (fromHeight + (toHeight - fromHeight) * fraction).toInt()
        // Reassigning layoutParams requests a new layout, so the width and height changes take
        // effect.
        selector.layoutParams = selectorParams
    }
}
