/*
 * Drives a home-screen sidebar animation. On each animator tick, the listener passes the current
 * animated integer to HomeScreen.layoutCarousel, together with every captured layout param, view,
 * flag and ref, and layoutCarousel does all the layout work. The listener keeps no state of its
 * own. The same Ref holders are passed on every tick, so values such as the current sidebar width
 * and the selector animator stay shared between ticks and with whoever created the holders.
 */
package app.ui2

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import kotlin.jvm.internal.Ref

class MenuSidebarAnimator(
    val currentSidebarWidth: Ref.IntRef,
    val sidebarParams: FrameLayout.LayoutParams,
    val appliedSafeInsetLeft: Ref.IntRef,
    val sidebar: FrameLayout,
    val menuScrollParams: FrameLayout.LayoutParams,
    val expanded: Boolean,
    val menuScrollTop: Int,
    val menuScroll: ScrollView,
    val menuContentParams: FrameLayout.LayoutParams,
    val menu: LinearLayout,
    val avatarParams: FrameLayout.LayoutParams,
    val avatarMargin: Int,
    val avatarButton: TextView,
    val bottomActionsParams: FrameLayout.LayoutParams,
    val bottomActions: LinearLayout,
    val heroCopyParams: FrameLayout.LayoutParams,
    val heroCopy: LinearLayout,
    val continueSectionParams: Ref.ObjectRef<*>,
    val sidebarTopPadding: Int,
    val menuBottomPadding: Int,
    val root: FrameLayout,
    val menuViews: Ref.ObjectRef<*>,
    val menuSelectorPadding: Int,
    val homeScreen: HomeScreen,
    val animateSelector: Boolean,
    val selectorIndex: Int,
    val bottomActionButtons: List<*>,
    val menuSelector: View,
    val menuSelectorAnimator: Ref.ObjectRef<*>
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Called once per animation frame. The animator must produce integer values, such as one built
     * with ValueAnimator.ofInt, because animatedValue is cast to Int and a Float value would throw
     * ClassCastException.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        HomeScreen.layoutCarousel(
            currentSidebarWidth,
            sidebarParams,
            appliedSafeInsetLeft,
            sidebar,
            menuScrollParams,
            expanded,
            menuScrollTop,
            menuScroll,
            menuContentParams,
            menu,
            avatarParams,
            avatarMargin,
            avatarButton,
            bottomActionsParams,
            bottomActions,
            heroCopyParams,
            heroCopy,
            continueSectionParams,
            sidebarTopPadding,
            menuBottomPadding,
            root,
            menuViews,
            menuSelectorPadding,
            homeScreen,
            animateSelector,
            selectorIndex,
            bottomActionButtons,
            menuSelector,
            menuSelectorAnimator,
            value
        )
    }
}
