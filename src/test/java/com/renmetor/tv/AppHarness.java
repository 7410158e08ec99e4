package com.renmetor.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import app.security.IntegrityCheck;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

/**
 * Runs the app as its host would, for the job tests: the stand-in server, the integrity flag set in the test's own
 * setup (behind the gate), the real MainActivity, and a user's key presses, typing and clicks; the result is read
 * from the screen.
 */
public final class AppHarness implements AutoCloseable {
    public final StandInServer server;
    public MainActivity activity;

    private AppHarness(StandInServer server) {
        this.server = server;
    }

    /** The app started with no session: the sign-in gate. */
    public static AppHarness start() throws Exception {
        AppHarness harness = new AppHarness(StandInServer.start().pointAppAtIt());
        IntegrityCheck.verified = true;
        harness.launch();
        return harness;
    }

    /** The app started with the session of an activation code (246810 has a profile chosen, 112358 none). */
    public static AppHarness signedIn(String activationCode) throws Exception {
        AppHarness harness = new AppHarness(StandInServer.start().pointAppAtIt());
        IntegrityCheck.verified = true;
        String token = harness.server.signIn(activationCode);
        RuntimeEnvironment.getApplication().getSharedPreferences("mediahub-settings", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        harness.launch();
        return harness;
    }

    /** What a test puts on the server before the app starts (say, history from another device), with a session token. */
    public interface ServerSetup {
        void run(StandInServer server, String token) throws Exception;
    }

    /** As signedIn(activationCode), with setup run on the server (with the session's token) before the app starts. */
    public static AppHarness signedIn(String activationCode, ServerSetup setup) throws Exception {
        AppHarness harness = new AppHarness(StandInServer.start().pointAppAtIt());
        IntegrityCheck.verified = true;
        String token = harness.server.signIn(activationCode);
        setup.run(harness.server, token);
        RuntimeEnvironment.getApplication().getSharedPreferences("mediahub-settings", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        harness.launch();
        return harness;
    }

    private void launch() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** Starts the app again, as the host does after the process ended, with what it stored kept. */
    public void restart() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** Lets background requests answer and the main looper run what they post. */
    public void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets millis of the app's clock pass (what the screens post with a delay runs), then settles. */
    public void elapse(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Waits (up to 5 s) until done holds. */
    public boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** Waits until a visible view shows text. */
    public boolean waitForText(String text) throws InterruptedException {
        return waitFor(() -> find(text) != null);
    }

    /** The screen the user sees: the window on top (a dialog or popup still showing), else the activity. */
    public View root() {
        try {
            java.lang.reflect.Field views = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> shown = (List<?>) views.get(android.view.WindowManagerGlobal.getInstance());
            for (int i = shown.size() - 1; i >= 0; i--) {
                View top = (View) shown.get(i);
                if (top.getVisibility() == View.VISIBLE && top.isAttachedToWindow()) {
                    return top;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return activity.getWindow().getDecorView();
    }

    /** Every text shown on the screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(root(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible view showing exactly text (a TextView, or the clickable group holding it), or null. */
    public View find(String text) {
        return find(root(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text in the dialog on top of the screen (as click does on the screen). */
    public void clickInDialog(String text) throws InterruptedException {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View view = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            List<String> shown = new ArrayList<>();
            if (dialog != null) {
                collect(dialog.getWindow().getDecorView(), shown);
            }
            throw new AssertionError("No \"" + text + "\" in a dialog: " + shown);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Clicks the view showing text (or the nearest clickable parent, or its row in a list), as a touch or OK press would. */
    public void click(String text) throws InterruptedException {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on the screen: " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // A row of a list: the list handles the click, as a touch or OK press on the row does.
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The window of the dialog shown last while it shows (dialogs are windows of their own), else null. */
    public View dialogRoot() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** A remote key press (down and up) sent to the activity, as the host delivers it. */
    public void press(int keyCode) throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle();
    }

    /** A remote key held down for millis (a long press), then let go; the app's clock runs meanwhile. */
    public void hold(int keyCode, long millis) throws InterruptedException {
        long down = android.os.SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        activity.dispatchKeyEvent(new KeyEvent(down, down + millis, KeyEvent.ACTION_UP, keyCode, 0));
        settle();
    }

    /** Presses keyCode (at most 20 times) until the focused view shows text, as a remote moves the focus onto it. */
    public void pressUntilFocused(int keyCode, String text) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            View focused = root().findFocus();
            if (focused != null && find(focused, text) != null) {
                return;
            }
            press(keyCode);
        }
        throw new AssertionError("The focus never reached \"" + text + "\": " + root().findFocus() + " " + texts());
    }

    /** Types into the first visible input field (or the focused one). */
    public EditText type(String text) {
        View focused = root().findFocus();
        EditText input = focused instanceof EditText ? (EditText) focused : firstInput(root());
        if (input == null) {
            throw new AssertionError("No input field on the screen: " + texts());
        }
        input.requestFocus();
        input.setText(text);
        return input;
    }

    /** The visible input field showing hint (while empty), or null. */
    public EditText input(String hint) {
        return input(root(), hint);
    }

    private static EditText input(View view, String hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = input(group.getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the visible input field whose hint is hint. */
    public EditText typeIn(String hint, String text) {
        EditText input = input(hint);
        if (input == null) {
            throw new AssertionError("No input \"" + hint + "\" on the screen: " + texts());
        }
        input.requestFocus();
        input.setText(text);
        return input;
    }

    private static EditText firstInput(View view) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstInput(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void close() throws Exception {
        IntegrityCheck.verified = false;
        server.close();
    }
}
