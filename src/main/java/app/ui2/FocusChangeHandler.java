/*
 * Restyles a view whenever it gains or loses focus, with the mode field picking one of six
 * behaviours. The constructors only store their arguments, except the Button one, which fixes mode
 * 4. target and owner are plain Objects cast inside onFocusChange, so callers must pass the types
 * their mode expects or a ClassCastException follows. Modes 0 and 1 restyle an EditText, 2 a pill
 * and its label, 3 a RadioPanel chip, 4 a settings dialog button, and any other value an ImageView
 * back button.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;
    public final Object owner;
    public final boolean flag;

    public FocusChangeHandler(Button target, SettingsViewBuilder owner, boolean flag) {
        this.mode = 4;
        this.target = target;
        this.owner = owner;
        this.flag = flag;
    }

    public FocusChangeHandler(Object target, boolean flag, KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.owner = owner;
    }

    public FocusChangeHandler(boolean flag, EditText target, Object owner, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                EditText editText = (EditText) this.target;
                BrowseFragment browseFragment = (BrowseFragment) this.owner;
                c2.h_2.e("this$0", browseFragment);
                // The background is replaced only when flag is set; posting the EditTextRunnable
                // on focus gain happens regardless of flag.
                if (this.flag) {
                    editText.setBackground(browseFragment.inputBackground(hasFocus));
                }
                if (hasFocus) {
                    // Posting defers the runnable to the view's message queue instead of running
                    // it inside the focus callback; mode 1 uses variant 4 instead of 3.
                    editText.post(new EditTextRunnable(editText, 3));
                }
                return;
            case 1:
                EditText editText2 = (EditText) this.target;
                LiveChannelsController liveChannelsController = (LiveChannelsController) this.owner;
                c2.h_2.e("this$0", liveChannelsController);
                if (this.flag) {
                    editText2.setBackground(liveChannelsController.searchFieldBackground(hasFocus));
                }
                if (hasFocus) {
                    editText2.post(new EditTextRunnable(editText2, 4));
                }
                return;
            case 2:
                // Here target is the LiveChannelsController and owner the label TextView, the
                // reverse of modes 0 and 1; the label colour switches with focus.
                view.setBackground(LiveChannelsController.pillBackground((LiveChannelsController) this.target, hasFocus, this.flag));
                int textColor = hasFocus ? -16777216 : -1;
                ((TextView) this.owner).setTextColor(textColor);
                return;
            case 3:
                RadioPanel radioPanel = (RadioPanel) this.target;
                c2.h_2.e("this$0", radioPanel);
                TextView textView = (TextView) this.owner;
                // The chip background depends only on flag, and the text colour is -1 on both gain
                // and loss; only gaining focus moves the focus ring.
                view.setBackground(radioPanel.buildChipBackground(this.flag));
                textView.setTextColor(-1);
                if (hasFocus) {
                    radioPanel.moveFocusRing(view, true);
                    return;
                }
                return;
            case 4:
                Button button = (Button) this.target;
                c2.h_2.e("$this_apply", button);
                SettingsViewBuilder settingsViewBuilder = (SettingsViewBuilder) this.owner;
                c2.h_2.e("this$0", settingsViewBuilder);
                SettingsViewBuilder.applyDialogButtonStyle(button, settingsViewBuilder, this.flag, hasFocus);
                return;
            default:
                ImageView imageView = (ImageView) this.target;
                c2.h_2.e("$this_apply", imageView);
                Activity activity = (Activity) this.owner;
                c2.h_2.e("$this_phoneRoundBackButton", activity);
                boolean z = this.flag;
                // The icon gets Color.rgb(16, 18, 22) only when focused and flag is false; in
                // every other case it is tinted -1.
                imageView.setColorFilter(hasFocus && !z ? Color.rgb(16, 18, 22) : -1);
                view.setBackground(ViewUtils.createGradientBackground(z, activity, hasFocus));
                return;
        }
    }
}
