/*
 * Click listener for one side of a numeric stepper. Mode 0 is the minus side and passes -step; any
 * other mode passes +step. Both call SettingsViewBuilder.updateStepperValue with the same value
 * holder, bounds, view, label, handler and key.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;
import app.ui.SettingChangeHandler;

public final class StepClickListener implements View.OnClickListener {
    public final int mode;
    public final int step;
    public final c2.l_2 valueRef;
    public final int minValue;
    public final int maxValue;
    public final TextView valueView;
    public final String label;
    public final SettingChangeHandler handler;
    public final String key;

    public StepClickListener(int step, c2.l_2 valueRef, int minValue, int maxValue, TextView textView, String label, SettingChangeHandler settingChangeHandler, String key, int id) {
        this.mode = id;
        this.step = step;
        this.valueRef = valueRef;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueView = textView;
        this.label = label;
        this.handler = settingChangeHandler;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Example: step 5 gives a delta of -5 here and +5 in the other branch; min and max
                // are passed along unchanged.
                SettingsViewBuilder.updateStepperValue(this.valueRef, this.minValue, this.maxValue, this.valueView, this.label, this.handler, this.key, -this.step);
                return;
            default:
                SettingsViewBuilder.updateStepperValue(this.valueRef, this.minValue, this.maxValue, this.valueView, this.label, this.handler, this.key, this.step);
                return;
        }
    }
}
