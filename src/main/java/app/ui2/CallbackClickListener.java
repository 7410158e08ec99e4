package app.ui2;

import android.view.View;

/**
 * Click listener that runs a callback; kind 2 is the settings menu button (SettingsViewBuilder), whose
 * callback is any Function0 (a section action or the back action).
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final int kind;

    public CallbackClickListener(kotlin.jvm.functions.Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                this.callback.invoke();
                return;
        }
    }
}
