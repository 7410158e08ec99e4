/*
 * One key listener serves both AudiobookBrowser and PodcastBrowser, with kind choosing the type
 * the owner is cast to. On key down, Left and Right move focus to the owner's header back button
 * and play/pause button. Up is handled only when direction is 0. For audiobooks it focuses the
 * chapter list. For podcasts it focuses the player's more button on the detail screen, or the
 * focused podcast view elsewhere. All other keys and all key-up events return false.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class KeyNavigationListener2 implements View.OnKeyListener {
    public final int kind;
    public final Object owner;
    public final int direction;

    public KeyNavigationListener2(int direction, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.direction = direction;
    }

    @Override
    public final boolean onKey(View paramView, int keyCode, KeyEvent event) {
        boolean res = false;
        // owner must match kind: 0 needs an AudiobookBrowser and any other value a PodcastBrowser,
        // or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                res = KeyNavigationListener2.res((AudiobookBrowser) this.owner, this.direction, paramView, keyCode, event);
                break;
            default:
                res = KeyNavigationListener2.res((PodcastBrowser) this.owner, this.direction, paramView, keyCode, event);
                break;
        }
        return res;
    }

    private static boolean res(AudiobookBrowser browser, int direction, View paramView, int keyCode, KeyEvent event) {
        boolean isHandled = false;
        if (event.getAction() == 0) {
            if (keyCode == 21) {
                browser.headerBackButton.requestFocus();
                isHandled = true;
                return isHandled;
            } else if (keyCode == 22) {
                browser.playPauseButton.requestFocus();
                isHandled = true;
                return isHandled;
            } else if (keyCode == 19 && direction == 0) {
                View chapterList = browser.chapterList;
                // Up is reported as handled even when chapterList is null, so the key is swallowed
                // instead of moving focus somewhere else.
                if (chapterList != null) {
                    chapterList.requestFocus();
                }
                isHandled = true;
                return isHandled;
            }
        }

        return isHandled;
    }

    private static boolean res(PodcastBrowser podcastBrowser, int direction, View paramView, int keyCode, KeyEvent event) {
        boolean isHandled = false;
        if (event.getAction() == 0) {
            if (keyCode == 21) {
                podcastBrowser.headerBackButton.requestFocus();
                isHandled = true;
                return isHandled;
            } else if (keyCode == 22) {
                podcastBrowser.playPauseButton.requestFocus();
                isHandled = true;
                return isHandled;
            } else if (keyCode == 19 && direction == 0) {
                if (podcastBrowser.currentScreen == HomeSection.DETAIL) {
                    View playerMoreButton = podcastBrowser.playerMoreButton;
                    if (playerMoreButton != null) {
                        playerMoreButton.requestFocus();
                    }
                } else {
                    // When no podcast view is found, nothing is focused but the key is still
                    // consumed.
                    View findFocusedPodcastView = podcastBrowser.findFocusedPodcastView();
                    if (findFocusedPodcastView != null) {
                        findFocusedPodcastView.requestFocus();
                    }
                }
                isHandled = true;
                return isHandled;
            }
        }

        return isHandled;
    }
}
