/*
 * Restyles a music library text view when its focus changes, with kind choosing the style. Kinds 0
 * and 1 are the same rounded card, kinds 2 and 3 are dialog buttons that differ only in the first
 * argument to dialogButtonBackground, and kind 4 is a pill. darkTheme is read at each focus
 * change, so a theme switch applies the next time focus moves.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import c2.Intrinsics;

public final class TextViewFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final MusicLibraryView musicLibraryView;
    public final TextView textView;

    /**
     * The background goes on the view passed to the callback, but the text color goes on this
     * stored textView, which need not be the same view.
     */
    public TextViewFocusListener(MusicLibraryView musicLibraryView, TextView textView, int i) {
        this.kind = i;
        this.musicLibraryView = musicLibraryView;
        this.textView = textView;
    }

    /**
     * The two-argument constructor always sets kind 4, the pill style.
     */
    public TextViewFocusListener(TextView textView, MusicLibraryView musicLibraryView) {
        this.kind = 4;
        this.textView = textView;
        this.musicLibraryView = musicLibraryView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        MusicLibraryView musicLibraryView = this.musicLibraryView;
        TextView textView = this.textView;
        switch (this.kind) {
            // Unfocused, the fill depends on darkTheme: argb(125, 74, 48, 118) if dark and
            // argb(115, 24, 20, 31) otherwise. Focused, the fill and the third argument are -1
            // (white) and the last argument rises from 1 to 2. The value 12 dp is converted for
            // the activity's density.
            case 0:
                Intrinsics.checkNotNullParameter("this$0", musicLibraryView);
                Intrinsics.checkNotNullParameter("$this_apply", textView);
                view.setBackground(musicLibraryView.createRoundDrawable(z ? -1 : musicLibraryView.darkTheme ? Color.argb(125, 74, 48, 118) : Color.argb(115, 24, 20, 31), ViewUtils.dpToPx(12, musicLibraryView.activity), z ? -1 : 0, z ? 2 : 1));
                textView.setTextColor(z ? -16777216 : -1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter("this$0", musicLibraryView);
                Intrinsics.checkNotNullParameter("$this_apply", textView);
                view.setBackground(musicLibraryView.createRoundDrawable(z ? -1 : musicLibraryView.darkTheme ? Color.argb(125, 74, 48, 118) : Color.argb(115, 24, 20, 31), ViewUtils.dpToPx(12, musicLibraryView.activity), z ? -1 : 0, z ? 2 : 1));
                textView.setTextColor(z ? -16777216 : -1);
                return;
            case 2:
                Intrinsics.checkNotNullParameter("this$0", musicLibraryView);
                Intrinsics.checkNotNullParameter("$this_apply", textView);
                view.setBackground(musicLibraryView.dialogButtonBackground(false, z));
                textView.setTextColor(z ? -16777216 : -1);
                return;
            case 3:
                Intrinsics.checkNotNullParameter("this$0", musicLibraryView);
                Intrinsics.checkNotNullParameter("$this_apply", textView);
                view.setBackground(musicLibraryView.dialogButtonBackground(true, z));
                textView.setTextColor(z ? -16777216 : -1);
                return;
            default:
                Intrinsics.checkNotNullParameter("$this_apply", textView);
                Intrinsics.checkNotNullParameter("this$0", musicLibraryView);
                // Pill text is white unless the view is focused in the light theme, in which case
                // it turns to rgb(16, 18, 22).
                textView.setTextColor((!z || musicLibraryView.darkTheme) ? -1 : Color.rgb(16, 18, 22));
                view.setBackground(musicLibraryView.pillBackground(z));
                return;
        }
    }
}
