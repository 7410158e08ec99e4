/*
 * Gives a view a rounded-rectangle outline that covers its full size, reading the width and height
 * at each call. Kinds 0, 1 and 2 use radius as given. Any other kind multiplies radius by 10 and
 * truncates it to an int, so a radius of 2.5 becomes 25 and 0.05 becomes 0.
 */
package app.ui2;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public RoundedOutlineProvider(float radius, int kind) {
        this.kind = kind;
        this.radius = radius;
    }

    public final float radius;

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
            case 1:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
            case 2:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
                break;
            default:
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (int) (this.radius * ((float) 10)));
                break;
        }
    }
}
