package app.dialog;

import android.app.Activity;

/** The merged holder under the name this package's callers use; see {@link dialogs.ProfilePickerDialog}. */
public class ProfilePickerDialog extends dialogs.ProfilePickerDialog {
    public ProfilePickerDialog(Activity activity, boolean kids, Object backAction) {
        super(activity, kids, backAction);
    }

    public ProfilePickerDialog(int kind, Object owner) {
        super(kind, owner);
    }
}
