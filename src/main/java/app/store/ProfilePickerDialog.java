package app.store;

import android.content.Context;

/** The playback-segment cache under the name this package's callers use; see {@link dialogs.ProfilePickerDialog}. */
public final class ProfilePickerDialog extends dialogs.ProfilePickerDialog {
    public ProfilePickerDialog(Context context) {
        super(context);
    }
}
