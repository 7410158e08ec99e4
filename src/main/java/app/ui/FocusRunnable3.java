/*
 * Moves focus to the view stored in a shared holder's l field or, for kind 3, scrolls that view to
 * its top. The kind fixed at construction selects the behaviour. Kinds 0 to 5 treat a null view as
 * an error and throw an uninitialized-property exception. Kinds 6 to 9 and unknown kinds skip a
 * null view silently. l is read when run executes, not at construction, so the view must be set
 * before the task runs.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import runtime.ConfirmDialogHolder;
import runtime.Intrinsics;

/**
 * Posted task that focuses or scrolls the view held by a holder; {@code kind} selects which.
 */
public final class FocusRunnable3 implements Runnable {

    /**
     * Values 0 to 9 have their own case; any other value takes the default branch.
     */
    public final int kind;

    /**
     * Other code may fill l after this task is created; run sees its current value.
     */
    public final ConfirmDialogHolder holder;

    public FocusRunnable3(ConfirmDialogHolder holder, int idx) {
        this.kind = idx;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            // An unknown kind focuses the held view if one is present, and does nothing otherwise.
            default: {
                ConfirmDialogHolder holder3 = holder;
                Intrinsics.checkNotNullParameter("$preferredContentFocus", holder3);
                Object view = holder3.l;
                if (view != null) {
                    ((View)view).requestFocus();
                    return;
                }
                else {
                    return;
                }
            }
            case 0: {
                final int flags = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter("$send", this.holder);
                Object view2 = this.holder.l;
                if (view2 != null) {
                    ((TextView)view2).requestFocus();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("send");
                throw null;
            }
            case 1: {
                Intrinsics.checkNotNullParameter("$noButton", this.holder);
                Object view3 = this.holder.l;
                if (view3 != null) {
                    ((TextView)view3).requestFocus();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("noButton");
                throw null;
            }
            case 2: {
                // Same as kind 5: focus the held continue button or throw if it is unset.
                Intrinsics.checkNotNullParameter("$continueButton", this.holder);
                Object view4 = this.holder.l;
                if (view4 != null) {
                    ((TextView)view4).requestFocus();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("continueButton");
                throw null;
            }
            case 3: {
                Intrinsics.checkNotNullParameter("$detailScroll", this.holder);
                Object view5 = this.holder.l;
                if (view5 != null) {
                    ((ScrollView)view5).scrollTo(0, 0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("detailScroll");
                throw null;
            }
            case 4: {
                Intrinsics.checkNotNullParameter("$playButton", this.holder);
                Object view6 = this.holder.l;
                if (view6 != null) {
                    ((TextView)view6).requestFocus();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("playButton");
                throw null;
            }
            case 5: {
                Intrinsics.checkNotNullParameter("$continueButton", this.holder);
                Object view7 = this.holder.l;
                if (view7 != null) {
                    ((TextView)view7).requestFocus();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("continueButton");
                throw null;
            }
            case 6: {
                // Kinds 6 and 8 are identical, and so are kinds 7 and 9. None of them fails on a
                // missing target.
                ConfirmDialogHolder holder = this.holder;
                Intrinsics.checkNotNullParameter("$paginationFocusTarget", holder);
                Object view8 = holder.l;
                if (view8 != null) {
                    ((View)view8).requestFocus();
                }
                return;
            }
            case 7: {
                ConfirmDialogHolder holder2 = this.holder;
                Intrinsics.checkNotNullParameter("$focusTarget", holder2);
                Object view9 = holder2.l;
                if (view9 != null) {
                    ((View)view9).requestFocus();
                }
                return;
            }
            case 8: {
                ConfirmDialogHolder holder3 = this.holder;
                Intrinsics.checkNotNullParameter("$paginationFocusTarget", holder3);
                Object view10 = holder3.l;
                if (view10 != null) {
                    ((View)view10).requestFocus();
                }
                return;
            }
            case 9: {
                ConfirmDialogHolder holder2 = this.holder;
                Intrinsics.checkNotNullParameter("$focusTarget", holder2);
                Object view11 = holder2.l;
                if (view11 != null) {
                    ((View)view11).requestFocus();
                }
                return;
            }
        }
    }
}
