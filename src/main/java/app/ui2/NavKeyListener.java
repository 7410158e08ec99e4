/*
 * Handles key events for several views of a LiveChannelsController, with mode choosing the
 * behaviour; onKey returns true when it consumed the event and false to let normal handling
 * continue. Action 0 is ACTION_DOWN and 1 is ACTION_UP; key 4 is Back, 19 to 22 are the D-pad
 * directions and 23 is its centre. Modes 0 and 3 behave identically.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

public final class NavKeyListener implements View.OnKeyListener {

    /**
     * Selects the branch in onKey; any value outside 0 to 4 takes the default branch.
     */
    public final int mode;

    public final LiveChannelsController navigator;

    public NavKeyListener(LiveChannelsController liveChannelsController, int mode) {
        this.mode = mode;
        this.navigator = liveChannelsController;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        switch (this.mode) {
            case 0:
                LiveChannelsController liveChannelsController = this.navigator;
                // Back on release closes the innermost layer first: the overlay if present, else
                // the category sheet, and only when neither exists calls selectionSource.d().
                if (keyEvent.getAction() != 1 || keyCode != 4) {
                    handled = false;
                } else if (liveChannelsController.categorySheetOverlay != null) {
                    liveChannelsController.hideCategoryOverlay();
                } else if (liveChannelsController.categorySheet != null) {
                    liveChannelsController.hideCategorySheet();
                } else {
                    liveChannelsController.selectionSource.d();
                }
                return handled;
            case 1:
                LiveChannelsController liveChannelsController2 = this.navigator;
                // A centre release stops the live player before going back, as the back button's
                // click does.
                if (keyEvent.getAction() != 1 || keyCode != 23) {
                    // A down press moves focus into the category list at the selected category; a
                    // left press focuses defaultFocusView when it exists.
                    if (keyEvent.getAction() == 0 && keyCode == 20) {
                        liveChannelsController2.focusCategoryList(liveChannelsController2.selectedCategoryIndex);
                    } else if (keyEvent.getAction() == 0 && keyCode == 21) {
                        View view2 = liveChannelsController2.defaultFocusView;
                        if (view2 != null) {
                            view2.requestFocus();
                        }
                    } else if (keyEvent.getAction() != 0 || (keyCode != 19 && keyCode != 22)) {
                        handled = false;
                    }
                    return handled;
                }
                liveChannelsController2.epgSource.stop();
                liveChannelsController2.selectionSource.d();
                return handled;
            case 2:
                LiveChannelsController liveChannelsController3 = this.navigator;
                // A left press returns focus to the channel list, restoring the selected channel
                // and the saved scroll position and offset; if the list is null the key is still
                // consumed.
                if (keyEvent.getAction() != 0 || keyCode != 21) {
                    handled = false;
                } else {
                    ListView listView = liveChannelsController3.channelList;
                    if (listView != null) {
                        liveChannelsController3.focusChannels(listView, liveChannelsController3.selectedChannelIndex, liveChannelsController3.savedScrollPosition, liveChannelsController3.savedScrollTop);
                    }
                }
                return handled;
            case 3:
                LiveChannelsController liveChannelsController4 = this.navigator;
                if (keyEvent.getAction() != 1 || keyCode != 4) {
                    handled = false;
                } else if (liveChannelsController4.categorySheetOverlay != null) {
                    liveChannelsController4.hideCategoryOverlay();
                } else if (liveChannelsController4.categorySheet != null) {
                    liveChannelsController4.hideCategorySheet();
                } else {
                    liveChannelsController4.selectionSource.d();
                }
                return handled;
            case 4:
                LiveChannelsController liveChannelsController5 = this.navigator;
                // Back on release closes the category sheet without first checking for an overlay.
                if (keyEvent.getAction() == 1 && keyCode == 4) {
                    liveChannelsController5.hideCategorySheet();
                } else {
                    handled = false;
                }
                return handled;
            default:
                LiveChannelsController liveChannelsController6 = this.navigator;
                // A centre release opens channel search, a right press focuses the programme title
                // view if present, and a down press focuses the category list.
                if (keyEvent.getAction() == 1 && keyCode == 23) {
                    liveChannelsController6.showChannelSearch();
                } else if (keyEvent.getAction() == 0 && keyCode == 22) {
                    View view3 = liveChannelsController6.programTitleView;
                    if (view3 != null) {
                        view3.requestFocus();
                    }
                } else if (keyEvent.getAction() == 0 && keyCode == 20) {
                    liveChannelsController6.focusCategoryList(liveChannelsController6.selectedCategoryIndex);
                } else if (keyEvent.getAction() != 0 || (keyCode != 19 && keyCode != 21)) {
                    handled = false;
                }
                return handled;
        }
    }
}
