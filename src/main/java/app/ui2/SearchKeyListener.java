/*
 * Handles remote-control keys for the channel search panel, with one listener type serving two
 * views chosen by constructor. On the result list it moves the selection, opens the chosen channel
 * with the typed query, and hands focus back to the search box from the top row. On the search box
 * it moves focus down into the results when there are any. In both modes a released Back key hides
 * the category sheet, and keys not handled return false so the system treats them as usual.
 * Selection bounds come from screen.allChannels rather than from the list itself.
 */
package app.ui2;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.model.StreamItem;

import com.renmetor.tv.MainActivity;

import kotlin.collections.CollectionsKt;

public final class SearchKeyListener implements View.OnKeyListener {
    // 0: listener on the result list, 1: listener on the search box
    public final int mode;
    public final ListView resultList;
    public final EditText searchBox;
    public final LiveChannelsController screen;

    /**
     * The two constructors differ only in parameter order, and that order picks the mode: list
     * first gives 0, controller first gives 1.
     */
    public SearchKeyListener(ListView resultList, EditText searchBox, LiveChannelsController screen) {
        this.mode = 0;
        this.resultList = resultList;
        this.searchBox = searchBox;
        this.screen = screen;
    }

    public SearchKeyListener(LiveChannelsController screen, EditText searchBox, ListView resultList) {
        this.mode = 1;
        this.screen = screen;
        this.searchBox = searchBox;
        this.resultList = resultList;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        LiveChannelsController screen = this.screen;
        EditText searchBox = this.searchBox;
        ListView resultList = this.resultList;
        switch (this.mode) {
            case 0:
                // getSelectedItemPosition is negative when nothing is selected, and that case
                // counts as position 0.
                Integer num = resultList.getSelectedItemPosition();
                if (!(num.intValue() >= 0)) {
                    num = null;
                }
                int selectedPosition = num != null ? num.intValue() : 0;
                // 23, 66 and 160 are KeyEvent DPAD_CENTER, ENTER and NUMPAD_ENTER; action 0 is
                // ACTION_DOWN and 1 is ACTION_UP.
                boolean isSelectKey = keyCode == 23 || keyCode == 66 || keyCode == 160;
                // Pressing up (19) at the top row moves focus back to the search box instead of
                // selecting row -1.
                if (event.getAction() == 0 && keyCode == 19) {
                    if (selectedPosition <= 0) {
                        searchBox.requestFocus();
                    } else {
                        resultList.setSelection(selectedPosition - 1);
                    }
                } else if (event.getAction() == 0 && keyCode == 20) {
                    // Down (20) is clamped to the last channel, e.g. with 3 channels at position 2
                    // the selection stays at 2.
                    if (!screen.allChannels.isEmpty()) {
                        int lastIndex = CollectionsKt.getLastIndex(screen.allChannels);
                        int i = selectedPosition + 1;
                        if (i > lastIndex) {
                            i = lastIndex;
                        }
                        resultList.setSelection(i);
                    }
                } else if (event.getAction() == 0 && (keyCode == 21 || keyCode == 22)) {
                    // Left and right (21, 22) are consumed, so focus cannot leave the list
                    // sideways.
                    return true;
                } else {
                    // Select is consumed on press and acted on only at release.
                    if (event.getAction() == 0 && isSelectKey) {
                        return true;
                    }
                    if (event.getAction() == 1 && isSelectKey) {
                        // With no channel at that position the release is still consumed and
                        // nothing happens.
                        StreamItem streamItem = (StreamItem) CollectionsKt.getOrNull(screen.allChannels, selectedPosition);
                        if (streamItem != null) {
                            Editable text = searchBox.getText();
                            // A null editable text is passed as an empty query.
                            String obj = text != null ? text.toString() : null;
                            if (obj == null) {
                                obj = "";
                            }
                            screen.showSearchResults(streamItem, obj);
                            return true;
                        }
                    } else if (event.getAction() != 1 || keyCode != 4) {
                        // Back (4) is handled only at release; its press and any other key return
                        // unhandled.
                        return false;
                    } else {
                        screen.hideCategorySheet();
                        return true;
                    }
                }
                return true;
            default:
                MainActivity mainActivity = screen.activity;
                // A released DPAD_CENTER in the box only re-posts focus to it, on every device,
                // because it is checked before the general select-key test.
                if (event.getAction() == 1 && keyCode == 23) {
                    ViewUtils.postFocusRequest(mainActivity, searchBox);
                    return true;
                } else if (!(event.getAction() == 1 && ViewUtils.isSelectKey(keyCode))) {
                    // Down moves into the results only when there are channels, and the keyboard
                    // is hidden first only where the ViewUtils device check holds.
                    if (event.getAction() == 0 && keyCode == 20 && (!screen.allChannels.isEmpty())) {
                        if (ViewUtils.isAmazonDevice()) {
                            ViewUtils.hideKeyboard(mainActivity, searchBox);
                        }
                        resultList.requestFocus();
                        resultList.setSelection(0);
                        return true;
                    } else if (event.getAction() == 0 && keyCode == 19) {
                        // Up is consumed so focus does not move above the search box.
                        return true;
                    } else {
                        if (event.getAction() != 1 || keyCode != 4) {
                            return false;
                        }
                        screen.hideCategorySheet();
                    }
                } else if (!ViewUtils.isAmazonDevice() || screen.allChannels.isEmpty()) {
                    // For other select keys the same device check decides: with it and some
                    // channels, focus jumps to the first result; otherwise focus is re-posted to
                    // the box.
                    ViewUtils.postFocusRequest(mainActivity, searchBox);
                } else {
                    ViewUtils.hideKeyboard(mainActivity, searchBox);
                    resultList.requestFocus();
                    resultList.setSelection(0);
                }
                return true;
        }
    }
}
