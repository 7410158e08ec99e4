/*
 * Keeps settings option buttons styled as focus moves; the constructor overload fixes which of the
 * two behaviours runs.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Mode 0 refreshes all option buttons (target is the button map, data the key list);
 * mode 1 restyles one button (target is the button, data its key).
 */
public final class TabFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final SettingsViewBuilder owner;
    public final Object target;
    public final Object data;
    /**
     * Shared holder whose l field is the selected key. It is read at each focus change, so later
     * changes to it show up without new listeners.
     */
    public final c2.n_2 selectedTab;

    public TabFocusListener(LinkedHashMap buttons, SettingsViewBuilder owner, c2.n_2 selectedTab, List keys) {
        this.mode = 0;
        this.target = buttons;
        this.owner = owner;
        this.selectedTab = selectedTab;
        this.data = keys;
    }

    public TabFocusListener(SettingsViewBuilder owner, Button button, String key, c2.n_2 selectedTab) {
        this.mode = 1;
        this.owner = owner;
        this.target = button;
        this.data = key;
        this.selectedTab = selectedTab;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // Ignores which view changed and whether it gained or lost focus, and redraws
                // every button in the map.
                SettingsViewBuilder.refreshButtons((LinkedHashMap) this.target, this.owner, this.selectedTab, (List) this.data);
                return;
            default:
                SettingsViewBuilder settingsViewBuilder = this.owner;
                c2.h_2.e("this$0", settingsViewBuilder);
                Button button = (Button) this.target;
                c2.h_2.e("$this_apply", button);
                String key = (String) this.data;
                c2.h_2.e("$key", key);
                c2.n_2 selected = this.selectedTab;
                c2.h_2.e("$selectedTab", selected);
                // Styles the stored button rather than the view argument. The button counts as
                // selected when key equals selected.l, and a null l never counts as selected.
                settingsViewBuilder.applyOptionButtonStyle(button, key.equals(selected.l), hasFocus);
                return;
        }
    }
}
