/*
 * Focus listener shared by two kinds of PodcastBrowser tiles, chosen by kind: 0 means a chip, and
 * any other value means an action button. Both kinds swap in the owner's drawable for the current
 * focus state, passing source through, and flip the label to black when focused and white
 * otherwise. Only chips also scale up.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

public final class TileFocusListener implements View.OnFocusChangeListener {

    public final int kind;

    public final PodcastBrowser owner;

    public final boolean source;

    public final TextView request;

    public TileFocusListener(PodcastBrowser podcastBrowser, boolean z, TextView textView, int i) {
        this.kind = i;
        this.owner = podcastBrowser;
        this.source = z;
        this.request = textView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                PodcastBrowser podcastBrowser = this.owner;
                c2.h_2.e("this$0", podcastBrowser);
                TextView textView = this.request;
                TileFocusListener tileFocusListener = this;
                c2.h_2.e("$this_apply", textView);
                view.setBackground(podcastBrowser.buildChipBackground(tileFocusListener.source, z));
                textView.setTextColor(z ? -16777216 : -1);
                // A chip grows to 1.018 times its size over 150 ms on focus and returns to 1.0
                // when focus leaves, so the scale never accumulates.
                view.animate().scaleX(z ? 1.018f : 1.0f).scaleY(z ? 1.018f : 1.0f).setDuration(150L).start();
                break;
            // Every kind other than 0 lands here, and no scale animation runs.
            default:
                PodcastBrowser podcastBrowser2 = this.owner;
                c2.h_2.e("this$0", podcastBrowser2);
                TextView textView2 = this.request;
                TileFocusListener tileFocusListener2 = this;
                view.setBackground(podcastBrowser2.buildActionBackground(tileFocusListener2.source, z));
                textView2.setTextColor(z ? -16777216 : -1);
                break;
        }
    }
}
