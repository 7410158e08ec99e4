/*
 * Restyles a view's background when its focus changes, using MusicLibraryView.createRoundDrawable
 * with a fill colour, a dp-scaled corner radius, a stroke colour and a stroke width.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class FocusStyleListener2 implements View.OnFocusChangeListener {
    public final int variant;
    public final MusicLibraryView owner;

    public FocusStyleListener2(MusicLibraryView musicLibraryView, int variant) {
        this.variant = variant;
        this.owner = musicLibraryView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int strokeColor;
        switch (this.variant) {
            case 0:
                MusicLibraryView musicLibraryView = this.owner;
                c2.h_2.e("this$0", musicLibraryView);
                boolean darkTheme = musicLibraryView.darkTheme;
                // Variant 0 depends on darkTheme. Focused views get a theme-specific fill with a
                // -1 (opaque white) stroke of width 2. Unfocused views get a darker fill in the
                // dark theme or cardColor otherwise, with a stroke of width 1 that is coloured in
                // the dark theme and 0 otherwise.
                view.setBackground(musicLibraryView.createRoundDrawable(hasFocus ? darkTheme ? Color.rgb(78, 43, 100) : Color.rgb(24, 25, 29) : darkTheme ? Color.rgb(48, 31, 76) : musicLibraryView.cardColor(), ViewUtils.dpToPx(11, musicLibraryView.activity), hasFocus ? -1 : darkTheme ? Color.rgb(116, 78, 151) : 0, hasFocus ? 2 : 1));
                break;
            default:
                MusicLibraryView musicLibraryView2 = this.owner;
                c2.h_2.e("this$0", musicLibraryView2);
                int fillColor = hasFocus ? -1 : musicLibraryView2.cardColor();
                if (hasFocus) {
                    strokeColor = -1;
                } else {
                    strokeColor = 0;
                }
                // Variant 1 inverts the view on focus: a white fill with black text when focused,
                // and cardColor with white text when not. The corner radius is 24 dp. The cast
                // means this variant must be attached to a TextView.
                view.setBackground(musicLibraryView2.createRoundDrawable(fillColor, ViewUtils.dpToPx(24, musicLibraryView2.activity), strokeColor, 1));
                ((TextView) view).setTextColor(hasFocus ? -16777216 : -1);
                break;
        }
    }
}
