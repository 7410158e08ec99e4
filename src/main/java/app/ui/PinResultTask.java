/*
 * Applies the outcome of earlier work to views on the UI thread, with kind choosing one of three
 * handlers and each constructor filling the shared fields with its own objects. Kind 0 finishes
 * the parental PIN reset sent by PinResetTask. Kind 2 finishes a request made from a PIN dialog
 * and then runs a follow-up action with the entered PIN. Kind 1 fills and fades in a home-screen
 * hero card. Both result handlers first re-enable the confirm button and then branch on whether
 * result is a kotlin.Result Failure: on success they update the status or close the dialog, and on
 * failure they show an error and refocus the input.
 */
package app.ui;

import app.ui2.HomeScreen;
import app.ui2.ActivityHost;
import app.ui2.HomeItem;
import app.ui2.ViewUtils;
import app.emoji.DispatchTask;

import runtime.Intrinsics;
import runtime.ConfirmDialogHolder;
import runtime.Lambda;
import functions.ActionSink;
import kotlin.Result.Failure;
import core.Result;
import app.model.ApiActionResult;
import text.StringUtils;
import app.prefs.LocalStore;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

public final class PinResultTask implements Runnable {
    // Selects which of the three handlers run() executes; the other fields are read per handler.
    public final int kind;
    /**
     * Holds a ConfirmDialogHolder in kinds 0 and 2, and the HomeItem in kind 1.
     */
    public final Object source;
    /**
     * In kinds 0 and 2 this is the request result, either a success value or a kotlin.Result
     * Failure. In kind 1 it is the card layout.
     */
    public final Object result;
    /**
     * Kind 0 stores PinResetTask's token here, kind 2 stores the entered PIN, and kind 1 stores
     * the HomeScreen.
     */
    public final Object pin;
    public final TextView statusView;
    public final Object host;
    public final Object pendingView;
    public final Object popup;
    public final TextView inputView;

    public PinResultTask(HomeItem homeItem, LinearLayout layout, HomeScreen homeScreen, TextView tView, TextView tView2, TextView tView3, TextView tView4, TextView tView5) {
        this.kind = 1;
        this.source = homeItem;
        this.result = layout;
        this.pin = homeScreen;
        this.statusView = tView;
        this.host = tView2;
        this.pendingView = tView3;
        this.popup = tView4;
        this.inputView = tView5;
    }

    /**
     * The Function1 is stored as a Lambda and cast back before it is invoked, so it must be a
     * Lambda or this constructor throws ClassCastException.
     */
    public PinResultTask(ConfirmDialogHolder confirmHolder, Object obj, ConfirmDialogHolder dialogHolder, kotlin.jvm.functions.Function1 sink, String str, TextView tView, ActivityHost activityHost, EditText editText) {
        this.kind = 2;
        this.source = confirmHolder;
        this.result = obj;
        this.host = dialogHolder;
        this.pendingView = (Lambda) sink;
        this.pin = str;
        this.statusView = tView;
        this.popup = activityHost;
        this.inputView = editText;
    }

    public PinResultTask(ConfirmDialogHolder confirmHolder, Object obj, String str, MainActivity mainActivity, TextView tView, FrameLayout frameLayout, PopupWindow popupWindow, EditText editText) {
        this.kind = 0;
        this.source = confirmHolder;
        this.result = obj;
        this.pin = str;
        this.host = mainActivity;
        this.statusView = tView;
        this.pendingView = frameLayout;
        this.popup = popupWindow;
        this.inputView = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConfirmDialogHolder confirmHolder = (ConfirmDialogHolder) this.source;
                TextView statusView = this.statusView;
                MainActivity activity = (MainActivity) this.host;
                Intrinsics.checkNotNullParameter("this$0", activity);
                View view = (FrameLayout) this.pendingView;
                PopupWindow popup = (PopupWindow) this.popup;
                View inputView = (EditText) this.inputView;
                // The button is restored before the result is read, so it works again after both
                // success and failure.
                Object confirmButton = confirmHolder.l;
                if (confirmButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
                    throw null;
                }
                ((TextView) confirmButton).setEnabled(true);
                Object confirmButton2 = confirmHolder.l;
                if (confirmButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
                    throw null;
                }
                ((TextView) confirmButton2).setAlpha(1.0f);
                Object obj = this.result;
                if (!(obj instanceof Failure)) {
                    ApiActionResult apiActionResult = (ApiActionResult) obj;
                    String pin = (String) this.pin;
                    // A non-null token means the reset went through confirmPinReset, and only in
                    // that case is active_profile_has_pin saved as true. apply() writes it
                    // asynchronously.
                    if (pin != null) {
                        LocalStore localStore = activity.store;
                        if (localStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        ((SharedPreferences) localStore.storage).edit().putBoolean("active_profile_has_pin", true).apply();
                    }
                    statusView.setTextColor(Color.rgb(110, 235, 166));
                    String detail = apiActionResult.detail;
                    // An empty detail, such as the one from the token-less reset, is replaced by a
                    // localized message chosen by whether a token was present.
                    if (StringUtils.isBlank(detail)) {
                        detail = activity.getString(pin != null ? 2131624415 : 2131624359);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", detail);
                    }
                    statusView.setText(detail);
                    // The follow-up DispatchTask runs 700 ms later from the layout's message
                    // queue, so the success text stays visible in the meantime.
                    DispatchTask task = new DispatchTask(popup, pin, activity, 5);
                    view.postDelayed(task, 700L);
                }
                // The error branch runs only when exceptionOf returns a throwable for the result.
                Throwable exceptionOf = Result.exceptionOf(obj);
                if (exceptionOf != null) {
                    statusView.setTextColor(Color.rgb(255, 104, 122));
                    String message = exceptionOf.getMessage();
                    // If the exception has no message, or extractErrorMessage returns something
                    // blank, the same localized error string is shown.
                    if (message == null) {
                        message = activity.getString(2131624358);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", message);
                    }
                    String extractErrorMessage = MainActivity.extractErrorMessage(message);
                    if (StringUtils.isBlank(extractErrorMessage)) {
                        extractErrorMessage = activity.getString(2131624358);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", extractErrorMessage);
                    }
                    statusView.setText(extractErrorMessage);
                    statusView.setVisibility(0);
                    // Focus goes back to the code field so the user can correct it.
                    inputView.requestFocus();
                    return;
                }
                return;
            case 1:
                HomeItem item = (HomeItem) this.source;
                LinearLayout card = (LinearLayout) this.result;
                HomeScreen homeScreen = (HomeScreen) this.pin;
                Intrinsics.checkNotNullParameter("$item", item);
                Intrinsics.checkNotNullParameter("this$0", homeScreen);
                HomeScreen.bindHeroText(this.statusView, (TextView) this.host, (TextView) this.pendingView, (TextView) this.popup, this.inputView, homeScreen, item);
                // The card starts fully transparent and 10 dp lower, then animates to full opacity
                // and its resting position over 220 ms.
                card.setAlpha(0.0f);
                card.setTranslationY(ViewUtils.dpToPx(10, homeScreen.activity));
                card.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).start();
                return;
            default:
                ConfirmDialogHolder confirmHolder2 = (ConfirmDialogHolder) this.source;
                ConfirmDialogHolder dialogHolder = (ConfirmDialogHolder) this.host;
                Lambda action = (Lambda) this.pendingView;
                String enteredPin = (String) this.pin;
                TextView statusView2 = this.statusView;
                ActivityHost activityHost = (ActivityHost) this.popup;
                Intrinsics.checkNotNullParameter("this$0", activityHost);
                View view2 = (EditText) this.inputView;
                Object confirmButton3 = confirmHolder2.l;
                if (confirmButton3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirm");
                    throw null;
                }
                ((TextView) confirmButton3).setEnabled(true);
                Object confirmButton4 = confirmHolder2.l;
                if (confirmButton4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirm");
                    throw null;
                }
                ((TextView) confirmButton4).setAlpha(1.0f);
                Object obj2 = this.result;
                // On success the dialog is closed first, and then the stored action is called with
                // the entered PIN.
                if (!(obj2 instanceof Failure)) {
                    Object dialog = dialogHolder.l;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    ((AlertDialog) dialog).dismiss();
                    ((kotlin.jvm.functions.Function1) action).invoke(enteredPin);
                }
                Throwable exceptionOf2 = Result.exceptionOf(obj2);
                if (exceptionOf2 != null) {
                    statusView2.setTextColor(Color.rgb(255, 91, 107));
                    String message2 = exceptionOf2.getMessage();
                    if (message2 == null) {
                        message2 = activityHost.activity.getString(2131624182);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", message2);
                    }
                    // The error text is whatever activityHost.dismissAlert returns for the
                    // message. It is shown in red, and focus goes back to the input.
                    statusView2.setText(activityHost.dismissAlert(message2));
                    statusView2.setVisibility(0);
                    view2.requestFocus();
                    return;
                }
                return;
        }
    }
}
