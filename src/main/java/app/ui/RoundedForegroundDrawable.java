package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * View foreground that draws an icon of the given size centered in the view's bounds (the play
 * icon of a round button, whose compound drawables are cleared). The kind tells the call sites
 * apart: 0 the profile avatar, 1 the home hero button, 2 the message dialog icon; all draw alike.
 */
public final class RoundedForegroundDrawable extends Drawable {
    public final int size;
    public final Drawable icon;
    public final int kind;

    public RoundedForegroundDrawable(int size, Drawable icon, int kind) {
        this.size = size;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int left = bounds.centerX() - (this.size / 2);
        int top = bounds.centerY() - (this.size / 2);
        this.icon.setBounds(left, top, left + this.size, top + this.size);
        this.icon.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.icon.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.icon.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
