/*
 * Zero-argument callback that submits a code typed into codeInput. Blank input only shows a
 * message in errorView and refocuses the field. Otherwise it disables the confirm view and
 * cancelButton and shows a progress message in errorView. It then hands the code, the screen, the
 * session and the views to a new DialogActionTask, which is passed to a.a_2.B.
 */
package app.ui2;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import app.model.ProfileInfo;
import app.ui.DialogActionTask;
import b2.Function0;
import c2.Intrinsics;
import c2.Lambda;
import j2.StringsKt;
import kotlin.Unit;

public final class CodeSubmitAction extends Lambda implements Function0 {
    public final EditText codeInput;
    public final TextView errorView;
    public final ActivityHost screen;
    public final ProfileInfo session;
    public final TextView cancelButton;
    public final c2.n_2 confirmRef;
    public final c2.n_2 progressRef;

    public CodeSubmitAction(EditText codeInput, TextView errorView, ActivityHost screen,
                            c2.n_2 confirmRef, TextView cancelButton, ProfileInfo session,
                            c2.n_2 progressRef) {
        super(0);
        this.session = session;
        this.screen = screen;
        this.confirmRef = confirmRef;
        this.cancelButton = cancelButton;
        this.errorView = errorView;
        this.codeInput = codeInput;
        this.progressRef = progressRef;
    }

    @Override
    public final Object invoke() {
        // The text is trimmed first, so input made only of spaces counts as blank, and the code
        // that gets submitted never carries outer spaces.
        String code = StringsKt.trim(codeInput.getText().toString()).toString();

        if (StringsKt.isBlank(code)) {
            // setVisibility(0) is View.VISIBLE, so the message appears even if errorView was
            // hidden.
            errorView.setText(screen.activity.getString(2131624136));
            errorView.setTextColor(Color.rgb(255, 91, 107));
            errorView.setVisibility(0);
            codeInput.requestFocus();
            return Unit.INSTANCE;
        }

        c2.n_2 confirmHolder = confirmRef;
        Object confirm = confirmHolder.l;
        // The confirm view is read from confirmRef.l at click time. If it is still null, the
        // method ends in an exception before any view is locked.
        if (confirm == null) {
            Intrinsics.h("confirm");
            throw null;
        }
        // Lock the buttons and show a progress message while the code is submitted
        ((TextView) confirm).setEnabled(false);
        cancelButton.setEnabled(false);
        errorView.setTextColor(Color.rgb(168, 179, 198));
        errorView.setText(screen.activity.getString(2131624060));
        errorView.setVisibility(0);
        a.a_2.B(null, new DialogActionTask(
                screen, session, code, confirmHolder,
                cancelButton, progressRef, errorView, codeInput
        ), 31);
        return Unit.INSTANCE;
    }
}
