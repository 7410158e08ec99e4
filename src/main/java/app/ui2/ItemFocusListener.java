/*
 * Restyles an audiobook browser item on focus change. The background comes from the owner's
 * pillBackground in mode 0 or buttonBackground in other modes, and the label turns black when
 * focused and white otherwise.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * Captured at construction, so the background shows the selection as it was when this listener
     * was created, whatever the owner's selection becomes later.
     */
    public final boolean selected;
    public final AudiobookBrowser owner;
    public final TextView label;

    public ItemFocusListener(AudiobookBrowser owner, boolean selected, TextView label, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                AudiobookBrowser audiobookBrowser = this.owner;
                c2.h_2.e("this$0", audiobookBrowser);
                TextView textView = this.label;
                view.setBackground(audiobookBrowser.pillBackground(this.selected, hasFocus));
                textView.setTextColor(hasFocus ? -16777216 : -1);
                return;
            default:
                AudiobookBrowser audiobookBrowser2 = this.owner;
                c2.h_2.e("this$0", audiobookBrowser2);
                TextView textView2 = this.label;
                c2.h_2.e("$this_apply", textView2);
                view.setBackground(audiobookBrowser2.buttonBackground(this.selected, hasFocus));
                textView2.setTextColor(hasFocus ? -16777216 : -1);
                return;
        }
    }
}
