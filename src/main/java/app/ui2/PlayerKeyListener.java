/*
 * Moves D-pad focus between the parts of a podcast screen. kind decides which neighbours the up,
 * down and right keys lead to. Only key-down events are handled, and each branch returns true when
 * it moves focus itself. Key-up events and unlisted keys return false, so the default handling
 * still runs. A branch throws if the view it needs is null.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class PlayerKeyListener implements View.OnKeyListener {
    /**
     * Selects the key layout: 0 and 1 handle only up and down, and any other value also handles
     * right.
     */
    public final int kind;
    public final PodcastBrowser screen;

    public PlayerKeyListener(PodcastBrowser podcastBrowser, int i) {
        this.kind = i;
        this.screen = podcastBrowser;
    }

    // Key codes 19, 20 and 22 are D-pad up, down and right
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 0:
                PodcastBrowser owner = this.screen;
                c2.h_2.e("this$0", owner);
                // Action 0 is KeyEvent.ACTION_DOWN. Checking it means each key press acts once and
                // not again on release.
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        case 19:
                            Long categoryId = owner.currentCategoryId;
                            // Up goes to the search input unless currentCategoryId is exactly
                            // Long.MIN_VALUE, and then it goes to the back button. A null id also
                            // leads to the search input.
                            if (categoryId == null || categoryId.longValue() != Long.MIN_VALUE) {
                                View view = owner.searchInput;
                                if (view != null) {
                                    view.requestFocus();
                                    break;
                                } else {
                                    c2.h_2.h("searchInput");
                                    throw null;
                                }
                            } else {
                                View view2 = owner.backButton;
                                if (view2 != null) {
                                    view2.requestFocus();
                                    break;
                                } else {
                                    c2.h_2.h("headerBackButton");
                                    throw null;
                                }
                            }
                        // Down always goes to the play/pause button in this layout.
                        case 20:
                            View view3 = owner.playPauseButton;
                            if (view3 != null) {
                                view3.requestFocus();
                                break;
                            } else {
                                c2.h_2.h("playPauseButton");
                                throw null;
                            }
                        // Other keys return false without consuming the event, so normal focus
                        // search handles them.
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            // This layout is the same as kind 0 except that up always goes to the back button,
            // whatever the category is.
            case 1:
                PodcastBrowser owner1 = this.screen;
                c2.h_2.e("this$0", owner1);
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        case 19:
                            View view4 = owner1.backButton;
                            if (view4 != null) {
                                view4.requestFocus();
                                break;
                            } else {
                                c2.h_2.h("headerBackButton");
                                throw null;
                            }
                        case 20:
                            View view5 = owner1.playPauseButton;
                            if (view5 != null) {
                                view5.requestFocus();
                                break;
                            } else {
                                c2.h_2.h("playPauseButton");
                                throw null;
                            }
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            // In this layout down enters the episode list rather than the play controls, and right
            // reaches play/pause.
            default:
                PodcastBrowser owner2 = this.screen;
                c2.h_2.e("this$0", owner2);
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        case 19:
                            View view6 = owner2.backButton;
                            if (view6 != null) {
                                view6.requestFocus();
                                break;
                            } else {
                                c2.h_2.h("headerBackButton");
                                throw null;
                            }
                        case 20:
                            ViewGroup viewGroup = owner2.episodeColumn;
                            if (viewGroup != null) {
                                View childAt = viewGroup.getChildAt(0);
                                // The key is consumed only if the first episode row exists and
                                // actually accepts focus. An empty column returns false, so the
                                // default navigation can still act.
                                if (childAt != null && childAt.requestFocus()) {
                                    break;
                                } else {
                                    return false;
                                }
                            } else {
                                c2.h_2.h("episodeColumn");
                                throw null;
                            }
                        // Key code 22 is D-pad right. It is handled only in this layout, and the
                        // other two layouts pass it on.
                        case 22:
                            View view7 = owner2.playPauseButton;
                            if (view7 != null) {
                                view7.requestFocus();
                                break;
                            } else {
                                c2.h_2.h("playPauseButton");
                                throw null;
                            }
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
        }
    }
}
