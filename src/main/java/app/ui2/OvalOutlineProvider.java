/*
 * Gives a view an oval outline that fills its current width and height, so outline clipping and
 * shadows follow an ellipse, or a circle for square views.
 */
package app.ui2;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import runtime.Checks;

public final class OvalOutlineProvider extends ViewOutlineProvider {
    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        Checks.checkParameter("view", view);
        Checks.checkParameter("outline", outline);
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
