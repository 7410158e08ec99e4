/*
 * Handles a click on the activation button by forwarding every captured auth view, plus the
 * submitting and rateLimitedUntilMs objects, to AuthScreen.submitEmail. KeyNavListener2 kind 0
 * makes the same static call when Enter is released on devices that are not Amazon devices, so a
 * click and an Enter press follow one submission path.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.login.AuthScreen;

public final class ActivateClickListener implements View.OnClickListener {
    /**
     * These two objects are passed straight to submitEmail. The listener itself never reads or
     * changes submitting or rateLimitedUntilMs.
     */
    public final c2.k_2 submitting;
    public final c2.m_2 rateLimitedUntilMs;
    public final EditText codeInput;
    public final TextView errorText;
    public final AuthScreen authScreen;
    public final FrameLayout activateButton;
    public final TextView activateButtonLabel;
    public final ProgressBar loader;
    public final FrameLayout root;
    public final TextView recoverButton;

    public ActivateClickListener(AuthScreen authScreen, EditText codeInput, FrameLayout activateButton, FrameLayout root, ProgressBar loader, TextView errorText, TextView activateButtonLabel, TextView recoverButton, c2.k_2 submitting, c2.m_2 rateLimitedUntilMs) {
        this.submitting = submitting;
        this.rateLimitedUntilMs = rateLimitedUntilMs;
        this.codeInput = codeInput;
        this.errorText = errorText;
        this.authScreen = authScreen;
        this.activateButton = activateButton;
        this.activateButtonLabel = activateButtonLabel;
        this.loader = loader;
        this.root = root;
        this.recoverButton = recoverButton;
    }

    @Override
    public final void onClick(View view) {
        // Each of the ten references goes to c2.h_2.e under a label before the call. Every field
        // is final, so each click repeats the same call with the same objects.
        c2.h_2.e("$submitting", this.submitting);
        c2.h_2.e("$rateLimitedUntilMs", this.rateLimitedUntilMs);
        c2.h_2.e("$codeInput", this.codeInput);
        c2.h_2.e("$errorText", this.errorText);
        c2.h_2.e("this$0", this.authScreen);
        c2.h_2.e("$activateButton", this.activateButton);
        c2.h_2.e("$activateButtonLabel", this.activateButtonLabel);
        c2.h_2.e("$loader", this.loader);
        c2.h_2.e("$root", this.root);
        c2.h_2.e("$recoverButton", this.recoverButton);
        AuthScreen.submitEmail(this.authScreen, this.codeInput, this.activateButton, this.root, this.loader, this.errorText, this.activateButtonLabel, this.recoverButton, this.submitting, this.rateLimitedUntilMs);
    }
}
