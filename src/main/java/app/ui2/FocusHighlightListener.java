/*
 * Restyles a view as it gains or loses focus, in one of two modes set by the constructor used.
 * Kind 0 styles an audiobook button, and kind 1 styles a podcast language card with elevation,
 * scale and lift.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;
import app.model.AudiobookItem;

public final class FocusHighlightListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object owner;
    public final TextView label;
    public final Object item;

    public FocusHighlightListener(AudiobookBrowser audiobookBrowser, AudiobookItem audiobookItem, TextView textView) {
        this.kind = 0;
        this.owner = audiobookBrowser;
        this.item = audiobookItem;
        this.label = textView;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        switch (this.kind) {
            case 0:
                AudiobookBrowser browser = (AudiobookBrowser) this.owner;
                c2.h_2.e("this$0", browser);
                AudiobookItem book = (AudiobookItem) this.item;
                c2.h_2.e("$book", book);
                TextView textView = this.label;
                c2.h_2.e("$this_apply", textView);
                // The background depends both on whether the book's itemId is in favorites and on
                // focus, so a favorite keeps a distinct look whether it is focused or not.
                view.setBackground(browser.buttonBackground(browser.favorites.containsKey(book.itemId), focused));
                textView.setTextColor(focused ? -16777216 : -1);
                return;
            // Only the PodcastBrowser constructor sets a kind other than 0, so this branch handles
            // kind 1.
            default:
                PodcastBrowser screen = (PodcastBrowser) this.owner;
                c2.h_2.e("this$0", screen);
                TextView titleView = this.label;
                TextView codeView = (TextView) this.item;
                view.setBackground(screen.languageCardBackground(focused));
                titleView.setTextColor(focused ? -1 : screen.secondaryTextColor());
                codeView.setTextColor(-1);
                // A focused card is raised to 10dp of elevation, scaled by 1.035 and lifted 3dp
                // over 170 ms; losing focus returns it to 2dp, scale 1 and no offset.
                int elevation = focused ? 10 : 2;
                MainActivity activity = screen.activity;
                view.setElevation(ViewUtils.dpToPx(elevation, activity));
                view.animate().scaleX(focused ? 1.035f : 1.0f).scaleY(focused ? 1.035f : 1.0f).translationY(focused ? -(float) ViewUtils.dpToPx(3, activity) : 0.0f).setDuration(170L).start();
                return;
        }
    }

    /**
     * Sets kind 1: label holds the title view, and item holds the second TextView, which is
     * recoloured in onFocusChange.
     */
    public FocusHighlightListener(PodcastBrowser playbackScreen, TextView textView, TextView textView2) {
        this.kind = 1;
        this.owner = playbackScreen;
        this.label = textView;
        this.item = textView2;
    }
}
