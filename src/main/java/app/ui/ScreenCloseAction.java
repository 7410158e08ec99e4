/*
 * Performs one back, refresh or dismiss step, chosen by action, when d() is invoked. The object is
 * read from screen.l at call time, not at construction, and cast to the type the action expects. A
 * null value ends in a throw. Actions 0, 1, 4 and 5 call methods on the music, audiobook, podcast
 * or radio screen, and every other value, including any above 8, dismisses an AlertDialog.
 */
package app.ui;

import android.app.AlertDialog;

import app.ui2.AudiobookBrowser;
import app.ui2.MusicLibraryView;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import c2.Intrinsics;
import c2.Lambda;
import N1.Unit;

public final class ScreenCloseAction extends Lambda implements b2.a_2 {
    /**
     * Its l field must hold an object of the type the chosen action casts to, or d() fails with a
     * cast error.
     */
    public final c2.n_2 screen;
    /**
     * Selects the branch in d(); 2, 3 and 6 to 8 behave exactly like the default.
     */
    public final int action;

    public ScreenCloseAction(c2.n_2 confirmDialogHolder, int i) {
        super(0);
        this.action = i;
        this.screen = confirmDialogHolder;
    }

    @Override // b2.a_2
    public final Object d() {
        switch (this.action) {
            case 0:
                Object obj = this.screen.l;
                if (obj == null) {
                    Intrinsics.h("musicScreen");
                    throw null;
                }
                ((MusicLibraryView) obj).onBack();
                return Unit.a;
            case 1:
                Object obj2 = this.screen.l;
                if (obj2 == null) {
                    Intrinsics.h("audiobookScreen");
                    throw null;
                }
                ((AudiobookBrowser) obj2).goBack();
                return Unit.a;
            case 2:
                Object obj3 = this.screen.l;
                if (obj3 == null) {
                    Intrinsics.h("dialog");
                    throw null;
                }
                ((AlertDialog) obj3).dismiss();
                return Unit.a;
            case 3:
                Object obj4 = this.screen.l;
                if (obj4 == null) {
                    Intrinsics.h("dialog");
                    throw null;
                }
                ((AlertDialog) obj4).dismiss();
                return Unit.a;
            // Action 4 refreshes the podcast screen rather than leaving it.
            case 4:
                Object obj5 = this.screen.l;
                if (obj5 == null) {
                    Intrinsics.h("podcastScreen");
                    throw null;
                }
                ((PodcastBrowser) obj5).refreshCurrentScreen();
                return Unit.a;
            case 5:
                Object obj6 = this.screen.l;
                if (obj6 == null) {
                    Intrinsics.h("radioScreen");
                    throw null;
                }
                ((RadioPanel) obj6).onBack();
                return Unit.a;
            case 6:
                Object obj7 = this.screen.l;
                if (obj7 == null) {
                    Intrinsics.h("dialog");
                    throw null;
                }
                ((AlertDialog) obj7).dismiss();
                return Unit.a;
            case 7:
                Object obj8 = this.screen.l;
                if (obj8 == null) {
                    Intrinsics.h("dialog");
                    throw null;
                }
                ((AlertDialog) obj8).dismiss();
                return Unit.a;
            case 8:
                Object obj9 = this.screen.l;
                if (obj9 == null) {
                    Intrinsics.h("dialog");
                    throw null;
                }
                ((AlertDialog) obj9).dismiss();
                return Unit.a;
            default:
                Object obj10 = this.screen.l;
                if (obj10 == null) {
                    Intrinsics.h("dialog");
                    throw null;
                }
                ((AlertDialog) obj10).dismiss();
                return Unit.a;
        }
    }
}
