package app.ui;

import android.view.View;

import com.renmetor.tv.MainActivity;

public final class EmptyClickListener implements View.OnClickListener {
    // Consumes the click; it only reads MainActivity's static state.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The value is read and discarded; the clicked view is left unchanged.
        int flags = MainActivity.defaultFlags;
    }
}
