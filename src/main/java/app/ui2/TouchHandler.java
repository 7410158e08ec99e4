package app.ui2;

import android.view.MotionEvent;
import android.view.View;

/** Swallows every touch on the map view, so the map can't be panned or zoomed by hand. */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;

    public TouchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
