/*
 * Handles the keyboard action key for several text fields, with mode choosing the behaviour and
 * owner, input and target holding different objects in each mode. Two modes move focus through a
 * PIN dialog, two submit a search from a list screen, and the last treats Done or an Enter key as
 * a press of a button. When the ViewUtils device check returns true, the handlers hide the soft
 * keyboard and move focus so the next step can be taken from the focused view; otherwise they act
 * at once. Returning true consumes the action, and returning false leaves it to the editor's
 * default handling.
 */
package app.ui;

import app.ui2.LiveChannelsController;
import app.ui2.BrowseScreen;
import app.ui2.ViewUtils;
import app.ui2.ActivityHost;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.List;

import runtime.Intrinsics;
import runtime.ConfirmDialogHolder;
import collections.ListUtils;
import app.model.StreamItem;
import app.model.CatalogItem;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * Picks a branch of onEditorAction. Any value other than 0 to 3 uses the button branch.
     */
    public final int mode;
    /**
     * These are typed as Object because their class depends on mode: owner is an activity or a
     * screen controller, and target is an EditText, ConfirmDialogHolder, ListView or TextView.
     */
    public final Object owner;
    public final EditText input;
    public final Object target;

    public EditorActionHandler(Object obj, EditText editText, Object obj2, int i) {
        this.mode = i;
        this.owner = obj;
        this.input = editText;
        this.target = obj2;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                MainActivity activity = (MainActivity) this.owner;
                EditText oldPinInput = this.input;
                Object newPinTarget = this.target;
                int flags = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter("this$0", activity);
                Intrinsics.checkNotNullParameter("$oldPinInput", oldPinInput);
                Intrinsics.checkNotNullParameter("$newPinInput", (EditText) newPinTarget);
                // When the device check fails, the method returns false, so the editor's default
                // action still runs.
                if (ViewUtils.isAmazonDevice()) {
                    ViewUtils.hideKeyboard(activity, oldPinInput);
                    ((EditText) newPinTarget).requestFocus();
                    return true;
                }
                return false;
            case 1:
                MainActivity activity2 = (MainActivity) this.owner;
                EditText newPinInput = this.input;
                Object confirmTarget = this.target;
                int flags2 = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter("this$0", activity2);
                Intrinsics.checkNotNullParameter("$newPinInput", newPinInput);
                Intrinsics.checkNotNullParameter("$confirm", (ConfirmDialogHolder) confirmTarget);
                // The keyboard is hidden and focus moved for every action ID, so this mode always
                // consumes the action.
                ViewUtils.hideKeyboard(activity2, newPinInput);
                Object confirmButton = ((ConfirmDialogHolder) confirmTarget).l;
                // The holder's button is filled in after construction, and reading it before then
                // throws.
                if (confirmButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirm");
                    throw null;
                }
                ((TextView) confirmButton).requestFocus();
                return true;
            case 2:
                BrowseScreen browseScreen = (BrowseScreen) this.owner;
                EditText searchInput = this.input;
                Intrinsics.checkNotNullParameter("this$0", browseScreen);
                ListView categoryList = (ListView) this.target;
                // 3 is EditorInfo.IME_ACTION_SEARCH. Any other action, or a search with no
                // results, returns false.
                if (actionId == 3) {
                    List categories = browseScreen.currentResults;
                    if (!categories.isEmpty()) {
                        // When the device check passes, focus moves to row 0 of the list so the
                        // user can choose a category. Otherwise the first category is opened
                        // directly.
                        if (ViewUtils.isAmazonDevice()) {
                            ViewUtils.hideKeyboard(browseScreen.activity, searchInput);
                            categoryList.requestFocus();
                            categoryList.setSelection(0);
                        } else {
                            browseScreen.openCategory((CatalogItem) ListUtils.first(categories));
                        }
                        return true;
                    }
                }
                return false;
            case 3:
                LiveChannelsController channels = (LiveChannelsController) this.owner;
                EditText searchInput2 = this.input;
                Intrinsics.checkNotNullParameter("this$0", channels);
                ListView channelList = (ListView) this.target;
                // This follows the same flow as the category search, but it works over allChannels
                // and passes the typed query along.
                if (actionId == 3) {
                    List list = channels.allChannels;
                    if (!list.isEmpty()) {
                        if (ViewUtils.isAmazonDevice()) {
                            ViewUtils.hideKeyboard(channels.activity, searchInput2);
                            channelList.requestFocus();
                            channelList.setSelection(0);
                        } else {
                            StreamItem item = (StreamItem) ListUtils.first(list);
                            String query = null;
                            Editable text = searchInput2.getText();
                            if (text != null) {
                                query = text.toString();
                            }
                            // A null Editable yields an empty query instead of null; for example,
                            // text null leads to showSearchResults(first, "").
                            channels.showSearchResults(item, query == null ? "" : query);
                        }
                        return true;
                    }
                }
                return false;
            default:
                ActivityHost host = (ActivityHost) this.owner;
                EditText queryInput = this.input;
                Intrinsics.checkNotNullParameter("this$0", host);
                TextView button = (TextView) this.target;
                // 6 is IME_ACTION_DONE. For any other action, the event must be Enter
                // (KEYCODE_ENTER, 66) or numeric-keypad Enter (KEYCODE_NUMPAD_ENTER, 160), and a
                // null event counts as neither. Example: a hardware Enter that arrives with
                // actionId 0 and key code 66 sets z and falls through to the button.
                if (actionId != 6) {
                    if (event != null && event.getKeyCode() == 66) {
                        z = true;
                    }
                    if (!z) {
                        if (event != null && event.getKeyCode() == 160) {
                            z = true;
                        }
                        if (!z) {
                            return false;
                        }
                    }
                }
                // When the device check passes, focus lands on the button for the user to press.
                // Otherwise the click is performed directly.
                if (ViewUtils.isAmazonDevice()) {
                    ViewUtils.hideKeyboard(host.activity, queryInput);
                    button.requestFocus();
                } else {
                    button.performClick();
                }
                return true;
        }
    }
}
