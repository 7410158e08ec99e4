/*
 * Handles the keyboard action of a text field in one of two modes, fixed by which constructor
 * built it. The AuthScreen constructor sets mode 0, which submits a recovery entry, and the
 * ActivityHost constructor sets mode 1, which moves on from a search-style entry. Returning true
 * consumes the action; false leaves it to default handling.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.login.AuthScreen;
import callbacks.ClickCallback;
import collections.ListUtils;

public final class EditorActionListener3 implements TextView.OnEditorActionListener {

    /**
     * Mode 0 or 1. data holds the callback in mode 0 and the list of result views in mode 1.
     */
    public final int mode;
    public final Object owner;
    public final EditText input;
    public final Serializable data;
    public final TextView target;

    /**
     * This overload always selects mode 1.
     */
    public EditorActionListener3(ActivityHost activityHost, EditText editText, ArrayList arrayList, TextView textView) {
        this.mode = 1;
        this.owner = activityHost;
        this.input = editText;
        this.data = arrayList;
        this.target = textView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0: {
                EditText editText = this.input;
                AuthScreen authScreen = (AuthScreen) this.owner;
                kotlin.jvm.functions.Function2 clickCallback = (kotlin.jvm.functions.Function2) this.data;
                TextView view = this.target;
                boolean handled = true;
                // Mode 0 fires on IME action 6 (IME_ACTION_DONE), or on the key-up (action 1) of
                // Enter (66) or numpad Enter (160). Key-down events are not handled, so a physical
                // Enter submits once, on release.
                if (n != 6 && (keyEvent == null || keyEvent.getAction() != 1
                        || keyEvent.getKeyCode() != 66 && keyEvent.getKeyCode() != 160)) {
                    handled = false;
                } else {
                    AuthScreen.submitRecovery(editText, authScreen, clickCallback, view);
                }
                return handled;
            }
            default: {
                ActivityHost activityHost = (ActivityHost) this.owner;
                EditText editText = this.input;
                ArrayList resultViews = (ArrayList) this.data;
                View view = this.target;
                boolean handled;
                // Mode 1 fires on action 6, or on any event with key code 66 or 160 whatever its
                // action, so it can run on both key-down and key-up.
                if (n != 6 && (keyEvent == null || keyEvent.getKeyCode() != 66)
                        && (keyEvent == null || keyEvent.getKeyCode() != 160)) {
                    handled = false;
                } else {
                    // When isAmazonDevice() is true, the keyboard is hidden and focus moves to the
                    // first result view, or to target when there are none. Otherwise target is
                    // clicked.
                    if (ViewUtils.isAmazonDevice()) {
                        ViewUtils.hideKeyboard(activityHost.activity, editText);
                        View first = (TextView) ListUtils.firstOrNull(resultViews);
                        if (first != null) {
                            first.requestFocus();
                        } else {
                            view.requestFocus();
                        }
                    } else {
                        view.performClick();
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }

    /**
     * This overload selects mode 0 and stores the callback in data.
     */
    public EditorActionListener3(EditText input, AuthScreen authScreen, kotlin.jvm.functions.Function2 clickCallback, TextView view) {
        this.mode = 0;
        this.input = input;
        this.owner = authScreen;
        this.data = (Serializable) clickCallback;
        this.target = view;
    }
}
