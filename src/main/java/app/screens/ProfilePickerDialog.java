package app.screens;

import android.app.Activity;

/** The mini-game back-action holder under the name this package's callers use; see {@link dialogs.ProfilePickerDialog}. */
public final class ProfilePickerDialog extends app.dialog.ProfilePickerDialog {
    public ProfilePickerDialog(Activity activity, boolean kids, Object backAction) {
        super(activity, kids, backAction);
    }
}
