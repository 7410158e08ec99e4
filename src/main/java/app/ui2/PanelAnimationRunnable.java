/*
 * Unless its owner is released, runs the given callback, requests a new layout of the content, and
 * then fades and slides the library panel from offsetY to its resting place over 230 ms. When the
 * animation ends, a FinishTask carries `finished` onward. A null contentLayout or libraryPanelView
 * stops the run with an exception instead of animating.
 */
package app.ui2;

import android.view.View;
import android.view.ViewPropertyAnimator;

import c2.Intrinsics;

public final class PanelAnimationRunnable implements Runnable {
    public final MusicLibraryView owner;
    public final c2.i_2 finishedCallback;
    public final float offsetY;
    public final b2.a_2 finished;

    public PanelAnimationRunnable(MusicLibraryView owner, b2.a_2 finishedCallback, float offsetY, b2.a_2 finished) {
        this.owner = owner;
        this.finishedCallback = (c2.i_2) finishedCallback;
        this.offsetY = offsetY;
        this.finished = finished;
    }

    public void run() {
        MusicLibraryView owner = this.owner;
        c2.i_2 finishedCallback = this.finishedCallback;
        float offsetY = this.offsetY;
        b2.a_2 finished = this.finished;

        Intrinsics.e("this$0", owner);
        Intrinsics.e("$finished", finished);

        // A released owner gets nothing: neither the callback nor the layout request nor the
        // animation runs.
        if (!owner.released) {
            ((b2.a_2) finishedCallback).d();

            View contentLayout = owner.contentLayout;
            if (contentLayout != null) {
                contentLayout.requestLayout();
                View libraryPanelView = owner.libraryPanelView;
                if (libraryPanelView != null) {
                    // Start state is set before animate(): fully transparent and shifted by
                    // offsetY pixels. For example, an offsetY of 40 starts the panel 40 px below
                    // its place, and it rises to 0 while alpha goes from 0 to 1.
                    libraryPanelView.setAlpha(0.0F);
                    View libraryPanelView2 = owner.libraryPanelView;
                    if (libraryPanelView2 != null) {
                        libraryPanelView2.setTranslationY(offsetY);
                        View libraryPanelView3 = owner.libraryPanelView;
                        if (libraryPanelView3 == null) {
                            Intrinsics.h("libraryPanelView");
                            throw null;
                        }
                        ViewPropertyAnimator animator = libraryPanelView3.animate();
                        // An end action registered with withEndAction runs only when the animation
                        // ends normally, so a cancelled animation never starts the FinishTask.
                        animator.alpha(1.0F).translationY(0.0F).setDuration(230L).withEndAction(
                                new FinishTask(owner, finished, 0)
                        ).start();
                    } else {
                        Intrinsics.h("libraryPanelView");
                        throw null;
                    }
                } else {
                    Intrinsics.h("libraryPanelView");
                    throw null;
                }
            } else {
                Intrinsics.h("contentLayout");
                throw null;
            }
        }
    }
}
