/*
 * Styles a music library menu item when its focus changes: background, text color and a short
 * slide. When the item gains focus, it also runs an optional callback.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import c2.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuItemFocusListener implements View.OnFocusChangeListener {
    public final MusicLibraryView musicLibraryView;
    public final boolean selected;
    public final int textColor;
    public final Lambda onFocused;

    public MenuItemFocusListener(MusicLibraryView musicLibraryView, boolean z, int i, Function0 function0) {
        this.musicLibraryView = musicLibraryView;
        this.selected = z;
        this.textColor = i;
        this.onFocused = (Lambda) function0;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        MusicLibraryView musicLibraryView = this.musicLibraryView;
        boolean z2 = this.selected;
        int i = this.textColor;
        Intrinsics.checkNotNullParameter("this$0", musicLibraryView);
        // The first argument is -1 (white) when focused, selectedColor() when only selected, and 0
        // otherwise. The third is -1 only when focused, and the fourth is 1 when the item is
        // focused or selected. The value 9 dp is converted for the activity's density.
        view.setBackground(musicLibraryView.createRoundDrawable(z ? -1 : z2 ? musicLibraryView.selectedColor() : 0, ViewUtils.dpToPx(9, musicLibraryView.activity), z ? -1 : 0, (z || z2) ? 1 : 0));
        ((TextView) view).setTextColor(z ? -16777216 : i);
        // A focused item slides 4 dp to the right over 120 ms and slides back to 0 when focus
        // leaves.
        view.animate().translationX(z ? ViewUtils.dpToPx(4, musicLibraryView.activity) : 0.0f).setDuration(120L).start();
        // onFocused may be null, and it runs only when focus is gained, never when it is lost.
        if (z) {
            Lambda lambda = this.onFocused;
            if (lambda != null) {
                ((Function0) lambda).invoke();
            }
        }
    }
}
