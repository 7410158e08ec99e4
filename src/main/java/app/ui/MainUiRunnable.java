/*
 * Applies the outcome of a background request to dialog views, with one branch per mode. Each
 * branch treats result as either a Result.Failure, whose exception drives an error message, or a
 * success value that is cast to Unit; exactly one of the success and failure blocks acts. Except
 * in mode 2, error texts come from the exception message, or from a string resource when it has
 * none, and pass through extractErrorMessage. Mode 0 reports a parental PIN change, mode 1 closes
 * a window and runs a callback, mode 2 reports an email code resend, and other modes finish a PIN
 * reset dialog.
 */
package app.ui;

import app.emoji.TaskRunnable;
import app.ui.login.AuthScreen;
import app.ui2.ActivityHost;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MainUiRunnable implements Runnable {
    public final int mode;
    public final Object confirmView;
    public final Object result;
    public final Object messageView;
    public final Object activity;
    public final Object owner;
    public final Object window;
    public final Object input;

    /**
     * Mode 1: the callback is kept in owner and cast back to Function0 when run.
     */
    public MainUiRunnable(TextView confirmView, Object result, PopupWindow window, Function0 callback, TextView messageView, MainActivity activity, EditText input) {
        mode = 1;
        this.confirmView = confirmView;
        this.result = result;
        this.window = window;
        owner = (Lambda) callback;
        this.messageView = messageView;
        this.activity = activity;
        this.input = input;
    }

    /**
     * Mode 3 reuses the slots: messageView holds the confirm holder, activity the dialog holder,
     * owner the host, confirmView the message view, and window a second input focused when input
     * is null.
     */
    public MainUiRunnable(c2.n_2 confirmRef, Object result, c2.n_2 dialogRef, ActivityHost host, TextView confirmView, EditText input, EditText fallbackInput) {
        mode = 3;
        messageView = confirmRef;
        this.result = result;
        activity = dialogRef;
        owner = host;
        this.confirmView = confirmView;
        this.input = input;
        window = fallbackInput;
    }

    /**
     * dialogRef is stored in window; mode 0 casts it to PopupWindow and mode 2 to a String.
     */
    public MainUiRunnable(Object confirmView, Object result, Object messageView, Object activity, Object owner, Object dialogRef, Object input, int mode) {
        this.mode = mode;
        this.confirmView = confirmView;
        this.result = result;
        this.messageView = messageView;
        this.activity = activity;
        this.owner = owner;
        this.window = dialogRef;
        this.input = input;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TextView confirm = (TextView) confirmView;
                TextView message = (TextView) this.messageView;
                Context activity = (MainActivity) this.activity;
                View ownerView = (FrameLayout) this.owner;
                PopupWindow window = (PopupWindow) this.window;
                View input = (EditText) this.input;
                // The confirm button is re-enabled before the result is examined, so it is usable
                // again after either outcome.
                confirm.setEnabled(true);
                Object result = this.result;
                if (!(result instanceof Result.Failure)) {
                    // The cast needs a successful result to be Unit, which BackgroundTask2 mode 0
                    // arranges.
                    Unit unit = (Unit) result;
                    message.setTextColor(Color.rgb(110, 235, 166));
                    message.setText(activity.getString(R.string.pin_changed_enabled));
                    // The success text stays on screen for 650 ms, until TaskRunnable runs with
                    // the window, posted on ownerView.
                    ownerView.postDelayed(new TaskRunnable(1, window), 650L);
                }
                Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (e != null) {
                    message.setTextColor(Color.rgb(255, 104, 122));
                    String text = e.getMessage();
                    if (text == null) {
                        text = activity.getString(R.string.request_failed);
                    }
                    // An exception with a null message shows request_failed, still passed through
                    // extractErrorMessage.
                    message.setText(MainActivity.extractErrorMessage(text));
                    message.setVisibility(0);
                    input.requestFocus();
                    break;
                }
                break;
            }
            case 1: {
                TextView confirm = (TextView) confirmView;
                PopupWindow window = (PopupWindow) this.window;
                Lambda callback = (Lambda) owner;
                TextView message = (TextView) this.messageView;
                Context activity = (MainActivity) this.activity;
                View input = (EditText) this.input;
                confirm.setEnabled(true);
                Object result = this.result;
                if (!(result instanceof Result.Failure)) {
                    Unit unit = (Unit) result;
                    // On success the window is dismissed and then the callback runs; on failure
                    // the window stays open with the error shown.
                    window.dismiss();
                    ((Function0) callback).invoke();
                }
                Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (e != null) {
                    message.setTextColor(Color.rgb(255, 104, 122));
                    String text = e.getMessage();
                    if (text == null) {
                        text = activity.getString(R.string.request_failed);
                    }
                    message.setText(MainActivity.extractErrorMessage(text));
                    message.setVisibility(0);
                    input.requestFocus();
                    break;
                }
                break;
            }
            case 2: {
                c2.BooleanRef busy = (c2.BooleanRef) confirmView;
                String title = (String) this.messageView;
                Function0 restartCountdown = (Function0) activity;
                Function2 status = (Function2) owner;
                String successMessage = (String) window;
                AuthScreen screen = (AuthScreen) input;
                // busy.k is reset before the result is read, on both outcomes.
                busy.k = false;
                Object result = this.result;
                if (!(result instanceof Result.Failure)) {
                    Unit unit = (Unit) result;
                    Log.i("APP_EMAIL", "resend_code success title=".concat(title));
                    // The countdown restarts before the status is reported; status gets TRUE here
                    // and FALSE in the failure block.
                    restartCountdown.invoke();
                    status.invoke(successMessage, Boolean.TRUE);
                }
                Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (e != null) {
                    Log.e("APP_EMAIL", "resend_code failed title=" + title + " message=" + e.getMessage(), e);
                    // The failure text comes from AuthScreen.errorMessage with resend_failed
                    // passed in, and the exception is logged with its stack trace.
                    status.invoke(AuthScreen.errorMessage(screen, e, R.string.resend_failed), Boolean.FALSE);
                    break;
                }
                break;
            }
            default: {
                c2.n_2 confirmRef = (c2.n_2) this.messageView;
                c2.n_2 dialogRef = (c2.n_2) activity;
                ActivityHost host = (ActivityHost) owner;
                TextView message = (TextView) this.confirmView;
                // confirmRef.l is read and checked twice; if it is unset, an
                // uninitialized-property exception is thrown before the result is examined.
                Object confirm = confirmRef.l;
                if (confirm != null) {
                    ((TextView) confirm).setEnabled(true);
                    Object confirmAgain = confirmRef.l;
                    if (confirmAgain != null) {
                        ((TextView) confirmAgain).setAlpha(1.0f);
                        Object result = this.result;
                        if (!(result instanceof Result.Failure)) {
                            Unit unit = (Unit) result;
                            // On success dialogRef.l must be set; it is dismissed, then
                            // ActivityHost.refresh runs for the host.
                            Object dialog = dialogRef.l;
                            if (dialog != null) {
                                ((AlertDialog) dialog).dismiss();
                                ActivityHost.refresh(host);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                        }
                        Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (e != null) {
                            message.setTextColor(Color.rgb(255, 91, 107));
                            String text = e.getMessage();
                            if (text == null) {
                                // pin_reset_failed replaces a null exception message, and the
                                // host's own extractErrorMessage formats the text.
                                text = host.activity.getString(R.string.pin_reset_failed);
                            }
                            message.setText(host.extractErrorMessage(text));
                            message.setVisibility(0);
                            // Focus goes to input, or to the input held in window when input is
                            // null; with both null, focus does not change.
                            View focusInput = (EditText) this.input;
                            if (focusInput == null) {
                                focusInput = (EditText) this.window;
                            }
                            if (focusInput != null) {
                                focusInput.requestFocus();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("confirm");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("confirm");
                throw null;
            }
        }
    }
}
