/*
 * Click handler for a settings button that works in one of two ways, set by which constructor
 * built it: a boolean toggle or a cycle through a list of options. Each click updates the shared
 * state object, redraws the button, then reports the new value to the SettingChangeHandler under
 * the stored key.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.SettingChangeHandler;
import c2.BusyState;
import runtime.Filter;
import com.renmetor.tv.R;
import N1.CacheEntry;

import java.io.Serializable;
import java.util.List;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * 0 for the toggle built from a BusyState, 1 for the option cycle; onClick treats any value
     * other than 0 as the cycle.
     */
    public final int mode;

    /**
     * Holds the BusyState or the Filter, while host holds the matching SettingsViewBuilder or
     * option list; onClick casts both according to mode.
     */
    public final Serializable state;
    public final Button button;
    public final SettingChangeHandler preferences;
    public final String key;
    public final Object host;
    public ButtonClickListener(Filter filter, List list, Button button, SettingChangeHandler aVar, String str) {
        mode = 1;
        this.state = filter;
        this.host = list;
        this.button = button;
        this.preferences = aVar;
        this.key = str;
    }

    public ButtonClickListener(BusyState busyState, Button button, SettingsViewBuilder settingsViewBuilder, SettingChangeHandler aVar, String str) {
        mode = 0;
        this.state = busyState;
        this.button = button;
        this.host = settingsViewBuilder;
        this.preferences = aVar;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                BusyState busyState = (BusyState) this.state;
                Button button = this.button;
                SettingsViewBuilder settingsViewBuilder = (SettingsViewBuilder) this.host;
                SettingChangeHandler aVar = this.preferences;
                String str = this.key;
                // The old flag picks the label: true becomes false and shows the off string, and
                // false becomes true and shows on, so the text matches the new value.
                boolean z = busyState.busy;
                busyState.busy = !z;
                int i = R.string.on;
                if (z) {
                    i = R.string.off;
                }
                button.setText(((Activity) settingsViewBuilder.context).getString(i));
                settingsViewBuilder.applyMenuButtonStyle(button, busyState.busy, button.hasFocus(), false);
                aVar.invoke(str, Boolean.valueOf(busyState.busy));
                break;
            }
            default: {
                Filter filter = (Filter) this.state;
                List list = (List) this.host;
                TextView textView = this.button;
                SettingChangeHandler aVar = this.preferences;
                String str = this.key;
                // Advances the index with wrap-around, for example 3 options and k = 2 gives (2 +
                // 1) % 3 = 0. The list must be non-empty, because a size of 0 makes the modulo
                // throw ArithmeticException.
                filter.k = (filter.k + 1) % list.size();
                textView.setText((CharSequence) ((CacheEntry) list.get(filter.k)).label);
                aVar.invoke(str, ((CacheEntry) list.get(filter.k)).value);
                break;
            }
        }
    }
}
