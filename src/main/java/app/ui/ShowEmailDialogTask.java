/*
 * Runs on the UI thread with the result of an email code request and either opens the
 * verification-code dialog or shows the error. It first re-enables the send button that
 * EmailSubmitAction disabled. On success it dismisses the address popup and builds a full-screen
 * PopupWindow with a title, a description naming the address, a numeric code field, an error line,
 * and cancel and confirm buttons. The confirm button runs an EmailSubmitAction in mode 1 bound to
 * the new popup and error line, carrying over authToken and isEmailChange, so pressing it leads to
 * the confirm step of EmailRequestTask. On failure the message appears in the original dialog's
 * error view.
 */
package app.ui;

import app.emoji.ViewHelpers;
import app.prefs.LocalStore;
import app.ui2.ViewUtils;
import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;
import kotlin.Result.Failure;
import core.Result;
import runtime.ConfirmDialogHolder;
import runtime.Intrinsics;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class ShowEmailDialogTask implements Runnable {
    public final PopupWindow popup;
    public final ConfirmDialogHolder holder;
    public final TextView errorView;
    public final EditText inputView;
    public final MainActivity activity;
    public final String authToken;
    public final boolean isEmailChange;
    public final String email;
    /**
     * Either a success value or a kotlin Result Failure; only a Failure carries an exception.
     */
    public final Object result;

    public ShowEmailDialogTask(ConfirmDialogHolder holder,
                               Object result,
                               PopupWindow popup,
                               MainActivity activity,
                               String authToken,
                               boolean isEmailChange,
                               String email,
                               TextView errorView,
                               EditText inputView) {
        this.holder = holder;
        this.result = result;
        this.popup = popup;
        this.activity = activity;
        this.authToken = authToken;
        this.isEmailChange = isEmailChange;
        this.email = email;
        this.errorView = errorView;
        this.inputView = inputView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConfirmDialogHolder holder = this.holder;
        PopupWindow popup = this.popup;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", activity);
        String authToken = this.authToken;
        String email = this.email;
        Intrinsics.checkNotNullParameter("$email", email);
        TextView errorView = this.errorView;
        EditText inputView = this.inputView;
        // The button is re-enabled and brought back to full opacity for both outcomes, undoing the
        // 0.55 dim set before the request.
        TextView sendButton = (TextView) holder.l;
        if (sendButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("send");
            throw null;
        }
        sendButton.setEnabled(true);
        TextView sendButtonAgain = (TextView) holder.l;
        if (sendButtonAgain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("send");
            throw null;
        }
        sendButtonAgain.setAlpha(1.0f);
        Object result = this.result;
        // On success the address popup is closed before the code popup is shown, so only one
        // dialog is on screen.
        if (!(result instanceof Failure)) {
            popup.dismiss();
            int defaultFlags = MainActivity.defaultFlags;
            LinearLayout verticalLinearLayout = ViewHelpers.createOrientedLayout(activity, 1);
            // Every size goes through ViewUtils.dpToPx, so the card scales with screen density;
            // here it gets 18 dp padding on each side.
            verticalLinearLayout.setPadding(ViewUtils.dpToPx(18, activity), ViewUtils.dpToPx(18, activity),
                    ViewUtils.dpToPx(18, activity), ViewUtils.dpToPx(18, activity));
            int[] colors = {Color.rgb(9, 9, 11), Color.rgb(2, 2, 3)};
            int cornerRadius = ViewUtils.dpToPx(16, activity);
            int strokeColor = Color.argb(68, 255, 255, 255);
            verticalLinearLayout.setBackground(ViewUtils.createGradientDrawable(colors, cornerRadius, strokeColor, 1));
            // Title and description are both 320 dp wide and centred; the description is capped at
            // two lines.
            TextView titleTextView = new TextView(activity);
            titleTextView.setText(activity.getString(R.string.ops2));
            titleTextView.setTextSize(18.0f);
            titleTextView.setTypeface(ViewUtils.getAppTypeface(activity, true));
            // Gravity 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16), and text
            // color -1 is opaque white.
            titleTextView.setGravity(17);
            titleTextView.setTextColor(-1);
            // -2 is LayoutParams.WRAP_CONTENT, so the title is 320 dp wide and as tall as its
            // text.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(320, activity), -2);
            ViewUtils.applyMargins(titleParams, 0, 0, 0, ViewUtils.dpToPx(8, activity), 7);
            verticalLinearLayout.addView(titleTextView, titleParams);
            TextView descriptionTextView = new TextView(activity);
            // The bp string is formatted with the submitted address.
            descriptionTextView.setText(activity.getString(R.string.bp, email));
            descriptionTextView.setTextSize(12.0f);
            descriptionTextView.setTypeface(ViewUtils.getAppTypeface(activity, true));
            descriptionTextView.setGravity(17);
            descriptionTextView.setTextColor(Color.rgb(168, 179, 198));
            descriptionTextView.setMaxLines(2);
            LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(320, activity), -2);
            ViewUtils.applyMargins(descriptionParams, 0, 0, 0, ViewUtils.dpToPx(12, activity), 7);
            verticalLinearLayout.addView(descriptionTextView, descriptionParams);
            EditText verificationCodeInput = new EditText(activity);
            verificationCodeInput.setHint(activity.getString(R.string.gs));
            verificationCodeInput.setTextSize(15.0f);
            verificationCodeInput.setTypeface(ViewUtils.getAppTypeface(activity, true));
            verificationCodeInput.setGravity(17);
            verificationCodeInput.setTextColor(-1);
            verificationCodeInput.setHintTextColor(Color.argb(145, 255, 255, 255));
            // Input type 2 is InputType.TYPE_CLASS_NUMBER, which asks for numeric entry of the
            // code.
            verificationCodeInput.setInputType(2);
            verificationCodeInput.setSingleLine(true);
            int[] inputColors = {Color.argb(42, 255, 255, 255), Color.argb(18, 255, 255, 255)};
            // The 999 dp radius is far larger than the field's 42 dp height, which gives the field
            // pill-shaped ends.
            int inputCornerRadius = ViewUtils.dpToPx(999, activity);
            int inputStrokeColor = Color.argb(75, 255, 255, 255);
            verificationCodeInput.setBackground(ViewUtils.createGradientDrawable(inputColors, inputCornerRadius, inputStrokeColor, 1));
            verificationCodeInput.setPadding(ViewUtils.dpToPx(14, activity), 0, ViewUtils.dpToPx(14, activity), 0);
            verificationCodeInput.setOnFocusChangeListener(new FocusBackgroundListener(activity, 1));
            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(190, activity), ViewUtils.dpToPx(42, activity));
            ViewUtils.applyMargins(inputParams, 0, 0, 0, ViewUtils.dpToPx(12, activity), 7);
            // Gravity 1 is CENTER_HORIZONTAL, which centres the 190 dp field in the vertical
            // column.
            inputParams.gravity = 1;
            verticalLinearLayout.addView(verificationCodeInput, inputParams);
            TextView codeErrorTextView = new TextView(activity);
            codeErrorTextView.setTextSize(11.0f);
            codeErrorTextView.setTypeface(ViewUtils.getAppTypeface(activity, true));
            codeErrorTextView.setGravity(17);
            codeErrorTextView.setTextColor(Color.rgb(255, 104, 122));
            // Visibility 8 is View.GONE, so the error line takes no space until EmailSubmitAction
            // sets it to VISIBLE (0).
            codeErrorTextView.setVisibility(8);
            LinearLayout.LayoutParams errorParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(320, activity), -2);
            ViewUtils.applyMargins(errorParams, 0, 0, 0, ViewUtils.dpToPx(14, activity), 7);
            verticalLinearLayout.addView(codeErrorTextView, errorParams);
            FrameLayout rootView = new FrameLayout(activity);
            // The backdrop color depends on whether the active profile is a kids profile. An
            // uninitialized store throws before the popup is created.
            LocalStore store = activity.store;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            rootView.setBackgroundColor(ViewUtils.overlayColor(166, store.isActiveProfileKids()));
            rootView.setFocusable(false);
            rootView.setClickable(true);
            // 262144 is FOCUS_AFTER_DESCENDANTS, so the dialog's children can take focus while the
            // clickable root itself is not focusable.
            rootView.setDescendantFocusability(262144);
            // -1 is MATCH_PARENT in both directions, so the dimmed root covers the screen; true
            // makes the popup focusable so it receives key input.
            PopupWindow codePopup = new PopupWindow((View) rootView, -1, -1, true);
            codePopup.setBackgroundDrawable(new ColorDrawable(0));
            codePopup.setOutsideTouchable(false);
            codePopup.setElevation(ViewUtils.dpToPx(12, activity));
            c2.n_2 codeDialogHolder = new c2.n_2(false);
            String confirmLabel = activity.getString(R.string.op);
            Intrinsics.checkNotNullExpressionValue("getString(...)", confirmLabel);
            // The confirm action gets codeDialogHolder itself, so mode 1 can disable this same
            // confirm button while the code is checked.
            codeDialogHolder.l = MainActivity.createPillButtonAlt(activity, confirmLabel, true, new EmailSubmitAction(verificationCodeInput, codeErrorTextView, activity, codeDialogHolder, isEmailChange, authToken, codePopup, 1));
            String cancelLabel = activity.getString(R.string.hp);
            Intrinsics.checkNotNullExpressionValue("getString(...)", cancelLabel);
            // Cancel only dismisses the code popup, because the address popup is already gone.
            TextView cancelBtn = MainActivity.createPillButtonAlt(activity, cancelLabel, false, new PopupDismissTask(codePopup, 5));
            ViewGroup hGroup = ViewHelpers.createGravityLayout(activity, 0, 17);
            // Cancel is added before confirm, so it comes first in the row. Confirm gets a 16 dp
            // margin to keep the two buttons apart.
            hGroup.addView(cancelBtn, new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, activity), ViewUtils.dpToPx(38, activity)));
            TextView confirmButton = (TextView) codeDialogHolder.l;
            if (confirmButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("confirm");
                throw null;
            }
            LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, activity), ViewUtils.dpToPx(38, activity));
            ViewUtils.applyMargins(confirmParams, ViewUtils.dpToPx(16, activity), 0, 0, 0, 14);
            hGroup.addView(confirmButton, confirmParams);
            verticalLinearLayout.addView(hGroup, new LinearLayout.LayoutParams(-1, -2));
            TextView confirmButtonAgain = (TextView) codeDialogHolder.l;
            if (confirmButtonAgain == null) {
                Intrinsics.throwUninitializedPropertyAccessException("confirm");
                throw null;
            }
            MainActivity.linkInputFocus(verificationCodeInput, cancelBtn, confirmButtonAgain);
            rootView.addView(verticalLinearLayout, new FrameLayout.LayoutParams(-2, -2, 17));
            // The backdrop and the card get separate click listeners. Setting a listener makes the
            // card clickable, so a tap inside it is handled by the card, not the backdrop.
            rootView.setOnClickListener(new PopupDismissListener(codePopup, 9));
            verticalLinearLayout.setOnClickListener(new EmptyClickListener());
            // Shown centred (17) over the activity's decor view, only after all children have been
            // added.
            codePopup.showAtLocation(activity.getWindow().getDecorView(), 17, 0, 0);
            // Posting defers the FocusRunnable to a later turn of the UI message queue, after
            // showAtLocation has returned.
            verificationCodeInput.post(new FocusRunnable(verificationCodeInput, activity, 5));
        }
        // Checked independently of the success block. For a Failure, exceptionOrNull returns its
        // exception and only this block acts.
        Throwable exception = Result.exceptionOrNull(result);
        if (exception != null) {
            errorView.setTextColor(Color.rgb(255, 104, 122));
            String message = exception.getMessage();
            // A null exception message falls back to the generic error string before it goes
            // through MainActivity.extractErrorMessage.
            if (message == null) {
                message = activity.getString(R.string.error);
                Intrinsics.checkNotNullExpressionValue("getString(...)", message);
            }
            errorView.setText(MainActivity.extractErrorMessage(message));
            errorView.setVisibility(0);
            // Focus returns to the address field so the user can correct it and resend; the send
            // button was already re-enabled above.
            inputView.requestFocus();
        }
    }
}
