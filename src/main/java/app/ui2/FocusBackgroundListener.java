/*
 * Restyles a guide-screen view when it gains or loses focus, using backgrounds built by
 * GuideScreen. The kind value picks the style: 2 gives an oval background and changes the text
 * color, and every other value gives the card background, whatever the focus state.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import c2.Intrinsics;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final int kind;
    public final GuideScreen guideScreen;

    public FocusBackgroundListener(GuideScreen guideScreen, int i) {
        this.kind = i;
        this.guideScreen = guideScreen;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        GuideScreen guideScreen = this.guideScreen;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter("this$0", guideScreen);
                view.setBackground(guideScreen.createCardBackground(z));
                return;
            case 1:
                Intrinsics.checkNotNullParameter("this$0", guideScreen);
                view.setBackground(guideScreen.createCardBackground(z));
                return;
            // The cast requires the view to be a TextView. Its text turns black when focused and
            // white when focus leaves.
            case 2:
                Intrinsics.checkNotNullParameter("this$0", guideScreen);
                view.setBackground(guideScreen.createOvalBackground(z));
                ((TextView) view).setTextColor(z ? -16777216 : -1);
                return;
            default:
                Intrinsics.checkNotNullParameter("this$0", guideScreen);
                view.setBackground(guideScreen.createCardBackground(z));
                return;
        }
    }
}
