/*
 * Leaves an app section or acts on a confirmation dialog, chosen by action, when d() is invoked.
 * The music, audiobook, podcast and radio sections each have a pair of actions: 0/1, 2/3, 6/7, and
 * 8 with the default. The first of each pair releases the section and shows the home screen, and
 * the second releases it and returns to the menu. Both act only if the activity still points to
 * the same screen instance held in screen.l, so an action for a screen that has since been
 * replaced does nothing. Action 4 resets preferences and rebuilds the gate view, and action 5
 * finishes the activity with finishAffinity.
 */
package app.ui;

import android.app.AlertDialog;

import app.prefs.LocalStore;
import app.ui2.AudiobookBrowser;
import app.ui2.MusicLibraryView;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import c2.Intrinsics;
import c2.Lambda;
import com.renmetor.tv.MainActivity;
import N1.Unit;

public final class ScreenExitAction extends Lambda implements b2.a_2 {
    /**
     * Source of the current section fields that each action compares against, and target of the
     * release and navigation calls.
     */
    public final MainActivity activity;
    /**
     * Its l field is read on each call and must hold the type the chosen action casts to; null
     * ends in a throw.
     */
    public final c2.n_2 screen;
    /**
     * Selects the branch in d(); any value from 9 up takes the default radio-to-menu path.
     */
    public final int action;

    public ScreenExitAction(c2.n_2 confirmDialogHolder, MainActivity mainActivity, int i) {
        super(0);
        this.action = i;
        this.screen = confirmDialogHolder;
        this.activity = mainActivity;
    }

    @Override // b2.a_2
    public final Object d() {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                MusicLibraryView musicLibraryView = mainActivity.adapter;
                Object obj = this.screen.l;
                if (obj == null) {
                    Intrinsics.h("musicScreen");
                    throw null;
                }
                // Identity comparison: an action created for an earlier music screen is ignored
                // once the activity holds a different one.
                if (musicLibraryView == ((MusicLibraryView) obj)) {
                    // Release comes before navigation here and in every other section pair.
                    mainActivity.releaseLoader();
                    mainActivity.showHomeScreen(false);
                }
                return Unit.a;
            case 1:
                MainActivity mainActivity2 = this.activity;
                MusicLibraryView musicLibraryView2 = mainActivity2.adapter;
                Object obj2 = this.screen.l;
                if (obj2 == null) {
                    Intrinsics.h("musicScreen");
                    throw null;
                }
                if (musicLibraryView2 == ((MusicLibraryView) obj2)) {
                    mainActivity2.releaseLoader();
                    MainActivity.returnToMenu(mainActivity2);
                }
                return Unit.a;
            case 2:
                MainActivity mainActivity3 = this.activity;
                AudiobookBrowser audiobookBrowser = mainActivity3.bridge;
                Object obj3 = this.screen.l;
                if (obj3 == null) {
                    Intrinsics.h("audiobookScreen");
                    throw null;
                }
                if (audiobookBrowser == ((AudiobookBrowser) obj3)) {
                    mainActivity3.releaseHome();
                    mainActivity3.showHomeScreen(false);
                }
                return Unit.a;
            case 3:
                MainActivity mainActivity4 = this.activity;
                AudiobookBrowser audiobookBrowser2 = mainActivity4.bridge;
                Object obj4 = this.screen.l;
                if (obj4 == null) {
                    Intrinsics.h("audiobookScreen");
                    throw null;
                }
                if (audiobookBrowser2 == ((AudiobookBrowser) obj4)) {
                    mainActivity4.releaseHome();
                    MainActivity.returnToMenu(mainActivity4);
                }
                return Unit.a;
            case 4:
                Object obj5 = this.screen.l;
                if (obj5 == null) {
                    Intrinsics.h("dialog");
                    throw null;
                }
                ((AlertDialog) obj5).dismiss();
                MainActivity mainActivity5 = this.activity;
                LocalStore localStore = mainActivity5.store;
                if (localStore == null) {
                    Intrinsics.h("store");
                    throw null;
                }
                localStore.resetPreferences();
                mainActivity5.buildGateView();
                return Unit.a;
            case 5:
                Object obj6 = this.screen.l;
                if (obj6 == null) {
                    Intrinsics.h("dialog");
                    throw null;
                }
                ((AlertDialog) obj6).dismiss();
                // finishAffinity ends this activity and those below it in the task that share its
                // affinity.
                this.activity.finishAffinity();
                return Unit.a;
            case 6:
                MainActivity mainActivity6 = this.activity;
                PodcastBrowser podcastBrowser = mainActivity6.channelRepository;
                Object obj7 = this.screen.l;
                if (obj7 == null) {
                    Intrinsics.h("podcastScreen");
                    throw null;
                }
                if (podcastBrowser == ((PodcastBrowser) obj7)) {
                    mainActivity6.releaseController();
                    mainActivity6.showHomeScreen(false);
                }
                return Unit.a;
            case 7:
                MainActivity mainActivity7 = this.activity;
                PodcastBrowser podcastBrowser2 = mainActivity7.channelRepository;
                Object obj8 = this.screen.l;
                if (obj8 == null) {
                    Intrinsics.h("podcastScreen");
                    throw null;
                }
                if (podcastBrowser2 == ((PodcastBrowser) obj8)) {
                    mainActivity7.releaseController();
                    MainActivity.returnToMenu(mainActivity7);
                }
                return Unit.a;
            case 8:
                MainActivity mainActivity8 = this.activity;
                RadioPanel radioPanel = mainActivity8.animationHost;
                Object obj9 = this.screen.l;
                if (obj9 == null) {
                    Intrinsics.h("radioScreen");
                    throw null;
                }
                if (radioPanel == ((RadioPanel) obj9)) {
                    mainActivity8.releaseAnimationHost();
                    mainActivity8.showHomeScreen(false);
                }
                return Unit.a;
            // Any action from 9 up leaves the radio section and returns to the menu.
            default:
                MainActivity mainActivity9 = this.activity;
                RadioPanel radioPanel2 = mainActivity9.animationHost;
                Object obj10 = this.screen.l;
                if (obj10 == null) {
                    Intrinsics.h("radioScreen");
                    throw null;
                }
                if (radioPanel2 == ((RadioPanel) obj10)) {
                    mainActivity9.releaseAnimationHost();
                    MainActivity.returnToMenu(mainActivity9);
                }
                return Unit.a;
        }
    }

    /**
     * Takes the same values as the first constructor with the first two arguments swapped; both
     * produce identical objects.
     */
    public ScreenExitAction(MainActivity mainActivity, c2.n_2 confirmDialogHolder, int i) {
        super(0);
        this.action = i;
        this.activity = mainActivity;
        this.screen = confirmDialogHolder;
    }
}
