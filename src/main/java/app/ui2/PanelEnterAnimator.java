/*
 * Runs the entry animation for the music library's three panels, unless the library view has been
 * released. It applies the supplied layout change and requests a layout pass. It then sets each
 * panel to zero alpha at an offset and animates it back to full alpha and zero offset. The library
 * panel's animation ends by running a FinishTask with the finished callback.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanelEnterAnimator implements Runnable {
    public final float $categoryOffset;
    public final Function0 $finished;
    public final Lambda $applyLayout;
    public final float $sideOffset;
    public final MusicLibraryView libraryView;

    public PanelEnterAnimator(MusicLibraryView musicLibraryView, Function0 applyLayout, float f, float f2, Function0 callback2) {
        this.libraryView = musicLibraryView;
        // The cast requires the layout action to be a kotlin Lambda subclass; any other Function0
        // throws ClassCastException here.
        this.$applyLayout = (Lambda) applyLayout;
        this.$categoryOffset = f;
        this.$sideOffset = f2;
        this.$finished = callback2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MusicLibraryView musicLibraryView = this.libraryView;
        Function0 callback = this.$finished;
        // After release the views are not touched and the finished callback is never run.
        if (musicLibraryView.released) {
            return;
        }
        ((Function0) this.$applyLayout).invoke();
        View view = musicLibraryView.contentLayout;
        view.requestLayout();
        View view2 = musicLibraryView.categoryPanelView;
        // Start values are set before animating, so each panel fades and slides in from its offset
        // rather than from where it currently stands.
        view2.setAlpha(0.0f);
        View view3 = musicLibraryView.categoryPanelView;
        view3.setTranslationX(this.$categoryOffset);
        View view4 = musicLibraryView.artistPanelView;
        view4.setAlpha(0.0f);
        View view5 = musicLibraryView.artistPanelView;
        // The category and artist panels share the horizontal offset; the library panel uses the
        // vertical one.
        view5.setTranslationX(this.$categoryOffset);
        View view6 = musicLibraryView.libraryPanelView;
        view6.setAlpha(0.0f);
        View view7 = musicLibraryView.libraryPanelView;
        view7.setTranslationY(this.$sideOffset);
        View view8 = musicLibraryView.categoryPanelView;
        view8.animate().alpha(1.0f).translationX(0.0f).setDuration(220L).start();
        View view9 = musicLibraryView.artistPanelView;
        // The artist panel starts 35 ms after the category panel, which staggers the entry over
        // the same 220 ms duration.
        view9.animate().alpha(1.0f).translationX(0.0f).setStartDelay(35L).setDuration(220L).start();
        View view10 = musicLibraryView.libraryPanelView;
        view10.animate().alpha(1.0f).translationY(0.0f).setDuration(230L).withEndAction(new FinishTask(musicLibraryView, callback, 1)).start();
    }
}
