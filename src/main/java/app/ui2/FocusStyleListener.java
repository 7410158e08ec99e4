/*
 * Restyles a view as it gains or loses focus, with variant choosing the look. Backgrounds come
 * from the AudiobookBrowser, and some variants also animate scale, lift and elevation. The last
 * variant also recolours that browser's sleep-timer button and icon, so both must exist before
 * focus changes.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final AudiobookBrowser host;
    public final int variant;

    public FocusStyleListener(AudiobookBrowser host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (variant) {
            case 0:
                AudiobookBrowser host = this.host;
                view.setBackground(host.tileBackground(hasFocus));
                // Tiles grow by 5% over 120 ms and shrink back on focus loss.
                view.animate().scaleX(hasFocus ? 1.05f : 1.0f).scaleY(hasFocus ? 1.05f : 1.0f).setDuration(120L).start();
                return;
            case 1:
                AudiobookBrowser host2 = this.host;
                view.setBackground(host2.menuBackground(hasFocus));
                return;
            case 2:
                AudiobookBrowser host3 = this.host;
                view.setBackground(host3.cardBackground(hasFocus));
                // Cards grow by 5.5% and rise 5 dp over 180 ms, and elevation goes from 3 dp to 16
                // dp so the focused card casts a larger shadow.
                view.animate().scaleX(hasFocus ? 1.055f : 1.0f).scaleY(hasFocus ? 1.055f : 1.0f).translationY(hasFocus ? -(float) ViewUtils.dpToPx(5, host3.activity) : 0.0f).setDuration(180L).start();
                view.setElevation(ViewUtils.dpToPx(hasFocus ? 16 : 3, host3.activity));
                return;
            case 3:
                AudiobookBrowser host4 = this.host;
                view.setBackground(host4.tileBackground(hasFocus));
                return;
            default:
                AudiobookBrowser host5 = this.host;
                view.setBackground(host5.pillBackground(false, hasFocus));
                // -16777216 is opaque black and -1 is white: dark text on the focused pill, light
                // text otherwise.
                int i = hasFocus ? -16777216 : -1;
                TextView textView = host5.sleepTimerButton;
                if (textView == null) {
                    c2.h_2.h("sleepTimerButton");
                    throw null;
                }
                textView.setTextColor(i);
                ImageView imageView = host5.sleepTimerIcon;
                if (imageView == null) {
                    c2.h_2.h("sleepTimerIcon");
                    throw null;
                }
                imageView.setColorFilter(i);
                return;
        }
    }
}
