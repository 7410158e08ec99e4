/*
 * Replaces a view's background on every focus change with a pill drawable that the activity builds
 * from whether the view now has focus.
 */
package app.ui;

import android.view.View;

import com.renmetor.tv.MainActivity;

import c2.Intrinsics;

public final class FocusBackgroundListener implements View.OnFocusChangeListener
{
    /**
     * Both branches of onFocusChange do the same thing, so the kind value does not change the
     * result.
     */
    public final int kind;
    public final MainActivity activity;

    public FocusBackgroundListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                final MainActivity activity = this.activity;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("this$0", activity);
                view.setBackground(activity.buildPillBackground(hasFocus));
                break;
            }
            default: {
                final MainActivity activity = this.activity;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("this$0", activity);
                view.setBackground(activity.buildPillBackground(hasFocus));
                break;
            }
        }
    }
}
