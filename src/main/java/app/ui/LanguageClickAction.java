/*
 * Handles a tap on one entry of a language popup, and the popup is always dismissed. For a local
 * entry (remote false), the activity's stored app language is replaced by the entry's code, the
 * locale is applied, the device settings screen is rebuilt, and an UpdateTask of kind 2 is
 * launched with the entry name and the codes. A remote entry does nothing beyond closing the
 * popup.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.renmetor.tv.MainActivity;

import app.prefs.LocalStore;
import app.util.MathUtils;

public final class LanguageClickAction implements View.OnClickListener {
    public final MainActivity activity;
    public final String code;
    public final String name;
    public final PopupWindow popup;
    /**
     * When true, onClick only dismisses the popup.
     */
    public final boolean remote;

    public LanguageClickAction(PopupWindow popup, boolean z, MainActivity mainActivity, String str, String str2) {
        this.popup = popup;
        this.remote = z;
        this.activity = mainActivity;
        this.code = str;
        this.name = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = MainActivity.defaultFlags;
        PopupWindow popup = this.popup;
        MainActivity activity = this.activity;
        c2.h_2.e("this$0", activity);
        String code = this.code;
        c2.h_2.e("$code", code);
        String name = this.name;
        popup.dismiss();
        if (!this.remote) {
            LocalStore localStore = activity.store;
            if (localStore != null) {
                // The previous language is read before it is overwritten, so UpdateTask receives
                // both the old and the new code.
                String appLanguage = localStore.getAppLanguage();
                LocalStore localStore2 = activity.store;
                if (localStore2 != null) {
                    // The store write, applyLocale and the settings rebuild run in this order on
                    // the calling thread, all before MathUtils.launch is called.
                    localStore2.setAppLanguage(code);
                    activity.applyLocale(code);
                    MainActivity.buildSettingsScreen(activity, "device", null, 0, 13);
                    MathUtils.launch(null, new UpdateTask((Object) activity, name, (Object) code, (Object) appLanguage, 2), 31);
                    return;
                }
                c2.h_2.h("store");
                throw null;
            }
            c2.h_2.h("store");
            throw null;
        }
    }
}
