/*
 * Animates a category card when it gains or loses focus. The card lifts, tilts by its own angle
 * and stretches a little, and its title slides left and tilts the other way. The card's
 * foreground, from the owner's outlineDrawable, and its elevation follow the focus state. Running
 * animations on the card and the title are cancelled before new ones start, so quick focus moves
 * end in the state of the last event.
 */
package app.ui2;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

public final class CardFocusAnimator implements View.OnFocusChangeListener {
    public final AudiobookBrowser owner;
    public final CategoryOption card;
    public final boolean selected;
    /**
     * Rotation in degrees used while the card is focused; an unfocused card goes back to 0.
     */
    public final float angle;
    public final TextView title;
    public final boolean hasSubtitle;

    public CardFocusAnimator(AudiobookBrowser owner, CategoryOption card, boolean selected, float angle, TextView title, boolean hasSubtitle) {
        this.owner = owner;
        this.card = card;
        this.selected = selected;
        this.angle = angle;
        this.title = title;
        this.hasSubtitle = hasSubtitle;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AudiobookBrowser audiobookBrowser = this.owner;
        c2.h_2.e("this$0", audiobookBrowser);
        CategoryOption categoryOption = this.card;
        TextView textView = this.title;
        view.setForeground(audiobookBrowser.outlineDrawable(c2.h_2.a(audiobookBrowser.selectedCategoryId, categoryOption.id), hasFocus));
        view.animate().cancel();
        ViewPropertyAnimator translationX = view.animate().alpha(1.0f).translationX(0.0f);
        MainActivity mainActivity = audiobookBrowser.activity;
        boolean isSelected = this.selected;
        // When focused, the card moves up 3 dp if selected or 5 dp if not, and scales to 1.025 by
        // 1.07 over 190 ms. When unfocused, it returns to rest over 150 ms.
        translationX.translationY(hasFocus ? -(float) ViewUtils.dpToPx(isSelected ? 3 : 5, mainActivity) : 0.0f).rotationY(0.0f).rotation(hasFocus ? this.angle : 0.0f).scaleX(hasFocus ? 1.025f : 1.0f).scaleY(hasFocus ? 1.07f : 1.0f).setDuration(hasFocus ? 190L : 150L).setInterpolator(new DecelerateInterpolator()).start();
        textView.animate().cancel();
        textView.animate().translationX(hasFocus ? -(float) ViewUtils.dpToPx(isSelected ? 4 : 7, mainActivity) : 0.0f).rotation(hasFocus ? -7.0f : 0.0f).setDuration(hasFocus ? 210L : 150L).setInterpolator(new DecelerateInterpolator()).start();
        // At rest the elevation is 5 dp with a subtitle and 2 dp without; focus raises it to 12
        // dp.
        view.setElevation(ViewUtils.dpToPx(hasFocus ? 12 : this.hasSubtitle ? 5 : 2, mainActivity));
    }
}
