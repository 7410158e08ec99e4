/*
 * Handles D-pad and keyboard keys for a browse screen's search field and result list, so focus can
 * move between them. Mode 0 moves the list selection with up and down, returns focus to the search
 * field from the top row, and opens the selected result when a select key is released. Mode 1
 * moves focus from the field into the list when there are results. Both modes call goBack when
 * Back is released and return true for the keys they consume.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.model.CatalogItem;
import com.renmetor.tv.MainActivity;
import lists.ArrayUtils2;
import lists.ListUtils;
import runtime.Checks;

public final class KeyNavListener implements View.OnKeyListener {
    // 0: key handling for the result list, 1: key handling for the search field
    public final int mode;
    public final BrowseScreen owner;
    public final EditText input;
    public final ListView list;

    /**
     * The list-first argument order gives mode 0 and the owner-first order gives mode 1; both take
     * the same three objects.
     */
    public KeyNavListener(ListView listView, EditText editText, BrowseScreen browseScreen) {
        super();
        this.mode = 0;
        this.list = listView;
        this.input = editText;
        this.owner = browseScreen;
    }

    public KeyNavListener(BrowseScreen browseScreen, EditText editText, ListView listView) {
        this.mode = 1;
        this.owner = browseScreen;
        this.input = editText;
        this.list = listView;
    }


    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                ListView listView = this.list;
                EditText editText = this.input;
                BrowseScreen browseScreen = this.owner;
                Checks.checkNotNullParameter("this$0", browseScreen);
                int selectedItemPosition = listView.getSelectedItemPosition();
                // With nothing selected the position counts as 0, so Down selects row 1 and Up
                // sends focus back to the search field.
                Integer num = selectedItemPosition >= 0 ? Integer.valueOf(selectedItemPosition) : null;
                int intValue = num != null ? num.intValue() : 0;
                // Key codes 23, 66 and 160 are D-pad center, Enter and numpad Enter, and all act
                // as select keys here.
                boolean z = i == 23 || i == 66 || i == 160;
                // Action 0 is key down and 19 is D-pad up: from the first row focus returns to the
                // search field, otherwise the selection moves up one row.
                if (keyEvent.getAction() == 0 && i == 19) {
                    if (intValue <= 0) {
                        editText.requestFocus();
                    } else {
                        listView.setSelection(intValue - 1);
                    }
                } else if (keyEvent.getAction() == 0 && i == 20) {
                    if (!browseScreen.currentResults.isEmpty()) {
                        int next = intValue + 1;
                        int lastIndex = ArrayUtils2.lastIndex(browseScreen.currentResults);
                        // The selection is clamped to the last result: if lastIndex is 4 and the
                        // position is 4, next is 5 and the selection stays at 4.
                        listView.setSelection(next > lastIndex ? lastIndex : next);
                    }
                } else if ((keyEvent.getAction() != 0 || (i != 21 && i != 22)) && (keyEvent.getAction() != 0 || !z)) {
                    if (keyEvent.getAction() == 1 && z) {
                        CatalogItem catalogItem = (CatalogItem) ListUtils.getOrNull(browseScreen.currentResults, intValue);
                        if (catalogItem != null) {
                            browseScreen.openItem(catalogItem);
                        }
                    } else {
                        // Any key other than a released Back (code 4) returns false and goes to
                        // default handling.
                        if (keyEvent.getAction() != 1 || i != 4) {
                            return false;
                        }
                        browseScreen.goBack();
                    }
                }
                return true;
            default:
                BrowseScreen browseScreen2 = this.owner;
                Checks.checkNotNullParameter("this$0", browseScreen2);
                EditText editText2 = this.input;
                ListView listView2 = this.list;
                MainActivity mainActivity = browseScreen2.activity;
                // Releasing D-pad center keeps focus on the field through a posted focus request.
                if (keyEvent.getAction() == 1 && i == 23) {
                    ViewUtils.postFocusRequest(mainActivity, editText2);
                } else if (keyEvent.getAction() == 1 && ViewUtils.isSelectKey(i)) {
                    // Other select keys move into the list only on Amazon devices that have
                    // results, hiding the keyboard first; otherwise the field keeps focus.
                    if (ViewUtils.isAmazonDevice() && !browseScreen2.currentResults.isEmpty()) {
                        ViewUtils.hideKeyboard(mainActivity, editText2);
                        listView2.requestFocus();
                        listView2.setSelection(0);
                    } else {
                        ViewUtils.postFocusRequest(mainActivity, editText2);
                    }
                } else if (keyEvent.getAction() == 0 && i == 20 && !browseScreen2.currentResults.isEmpty()) {
                    if (ViewUtils.isAmazonDevice()) {
                        ViewUtils.hideKeyboard(mainActivity, editText2);
                    }
                    listView2.requestFocus();
                    listView2.setSelection(0);
                } else if (keyEvent.getAction() != 0 || i != 19) {
                    if (keyEvent.getAction() == 1 && i == 4) {
                        browseScreen2.goBack();
                    } else {
                        return false;
                    }
                }
                return true;
        }
    }
}
