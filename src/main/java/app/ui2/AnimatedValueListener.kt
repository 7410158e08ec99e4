/*
 * Copies each frame's animated value from a ValueAnimator into one of three custom views and
 * invalidates it so it redraws; kind 0 sets board progress, 1 sets bars phase, and any other kind
 * sets spinner rotation.
 */
package app.ui2

import android.animation.ValueAnimator
import android.view.View

class AnimatedValueListener(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // The animator must produce Float values and the view must match kind, or the casts throw
        // ClassCastException.
        when (kind) {
            0 -> {
                val board = view as ChessBoardView
                board.animationProgress = it.animatedValue as Float
                board.invalidate()
            }
            1 -> {
                val bars = view as LoadingBarsView2
                bars.phase = it.animatedValue as Float
                bars.invalidate()
            }
            else -> {
                val spinner = view as LoadingSpinnerView
                spinner.rotation = it.animatedValue as Float
                spinner.invalidate()
            }
        }
    }

}
