/*
 * Focus listener that restyles a view of its PodcastBrowser owner on every focus change, using
 * drawables the owner builds. The kind fixed at construction picks between two styles: the action
 * style, which also recolours the sleep timer button and icon, and the plain card style.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import c2.h_2;

/**
 * Kind 0 recolours the sleep timer button and icon with the focus state;
 * every other kind only swaps the focus background.
 */
public final class FocusBackgroundListener2 implements View.OnFocusChangeListener {
    public final int kind;
    public final PodcastBrowser owner;

    public FocusBackgroundListener2(PodcastBrowser owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: {
                h_2.e("this$0", owner);
                // The first argument to buildActionBackground is always false here; only hasFocus
                // varies.
                v.setBackground(owner.buildActionBackground(false, hasFocus));
                int afterColor;
                // Both values are packed ARGB colour ints: -16777216 while focused and -1
                // otherwise.
                if (hasFocus) {
                    afterColor = -16777216;
                } else {
                    afterColor = -1;
                }
                TextView sleepTimerButton = owner.sleepTimerButton;
                // Either missing view ends in h_2.h and throw null, a NullPointerException, raised
                // after the background has already been replaced.
                if (sleepTimerButton == null) {
                    h_2.h("sleepTimerButton");
                    throw null;
                }
                sleepTimerButton.setTextColor(afterColor);
                ImageView sleepTimerIcon = owner.sleepTimerIcon;
                if (sleepTimerIcon == null) {
                    h_2.h("sleepTimerIcon");
                    throw null;
                }
                sleepTimerIcon.setColorFilter(afterColor);
                return;
            }
            default: {
                h_2.e("this$0", owner);
                v.setBackground(owner.buildCardBackground(hasFocus));
                return;
            }
        }
    }
}
