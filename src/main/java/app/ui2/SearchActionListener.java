/*
 * Listens for editor actions on an AuthScreen text field and decides whether an action counts as
 * submitting. If it does, and ViewUtils.isAmazonDevice() is true, it only hides the keyboard and
 * moves focus to the container; otherwise it calls AuthScreen.submitEmail with every view and
 * holder it was given. The returned flag tells the field whether the action was consumed.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import app.ui.login.AuthScreen;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final AuthScreen owner;
    public final EditText searchField;
    public final FrameLayout searchContainer;
    public final c2.k_2 searchHistory;
    public final c2.m_2 searchResults;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final FrameLayout clearButton;
    public final TextView hintView;

    public SearchActionListener(final AuthScreen owner, final EditText searchField, final FrameLayout searchContainer, final FrameLayout clearButton, final ProgressBar progressBar, final TextView titleView, final TextView subtitleView, final TextView hintView, final c2.k_2 searchHistory, final c2.m_2 searchResults) {
        this.owner = owner;
        this.searchField = searchField;
        this.searchContainer = searchContainer;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.searchHistory = searchHistory;
        this.searchResults = searchResults;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        final boolean handled;
        // IME done/go/send/next, or a released Enter / numpad Enter key
        if (actionId == 6 || actionId == 2 || actionId == 4 || actionId == 5 || (keyEvent != null && keyEvent.getAction() == 1 && (keyEvent.getKeyCode() == 66 || keyEvent.getKeyCode() == 160))) {
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            // On these devices nothing is submitted here; the keyboard is hidden and focus moves
            // to searchContainer.
            if (ViewUtils.isAmazonDevice()) {
                // owner.context is cast to MainActivity, so this path needs the screen to be
                // hosted by one.
                ViewUtils.hideKeyboard((MainActivity) owner.context, searchField);
                searchContainer.requestFocus();
            }
            else {
                AuthScreen.submitEmail(owner, searchField, searchContainer, clearButton, progressBar, titleView, subtitleView, hintView, searchHistory, searchResults);
            }
        }
        // Returning false lets the field apply its default handling for any other action.
        return handled;
    }
}
