package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A button foreground that draws an icon of a fixed size in the middle of the button, whatever the
 * button's size. Variant 1 moves the icon right by a twelfth of its size, so a play triangle
 * looks centred.
 */
public final class RoundedForegroundDrawable extends Drawable {
    public final int size;
    public final Drawable icon;
    public final int variant;

    public RoundedForegroundDrawable(int size, Drawable icon, int variant) {
        this.size = size;
        this.icon = icon;
        this.variant = variant;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int offset = variant == 1 ? size / 12 : 0;
        int left = bounds.centerX() - size / 2 + offset;
        int top = bounds.centerY() - size / 2;
        icon.setBounds(left, top, left + size, top + size);
        icon.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
