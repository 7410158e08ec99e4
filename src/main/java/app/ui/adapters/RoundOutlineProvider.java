/*
 * Gives a view a rounded-rectangle outline over its full current bounds with a 12 dp corner
 * radius, converted to pixels through the adapter's activity. Card roots use it together with
 * clipToOutline to clip their children to rounded corners.
 */
package app.ui.adapters;

import app.ui2.ViewUtils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import c2.h_2;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final StreamCardAdapter adapter;

    public RoundOutlineProvider(StreamCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        h_2.e("view", view);
        h_2.e("outline", outline);
        StreamCardAdapter adapter = this.adapter;
        // Bounds are read on each call, so the outline follows size changes.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                ViewUtils.dpToPx(12, adapter.activity));
    }
}
