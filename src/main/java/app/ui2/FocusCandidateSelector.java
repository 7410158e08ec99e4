/*
 * Maps a candidate view to a (view, score) pair for directional focus search. It returns null when
 * the view is not visible on screen, when the direction is not one of the four handled, or when
 * the view's centre is not strictly ahead of the origin. Offsets run from the origin point to the
 * candidate's centre. The current view's rectangle is used only for the overlap test.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusCandidateSelector extends Lambda implements Function1 {
    public final Rect $current;
    public final int $direction;
    public final int $originX;
    public final int $originY;

    public FocusCandidateSelector(int originX, int originY, int direction, Rect current) {
        super(1);
        this.$originX = originX;
        this.$originY = originY;
        this.$direction = direction;
        this.$current = current;
    }

    // Scores a visible candidate lying in the focus direction: distance along the direction
    // counts most, sideways offset less, and overlapping the current view lowers the score.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View candidate = (View) obj;
        Rect rect = new Rect();
        if (!candidate.getGlobalVisibleRect(rect)) {
            return null;
        }
        int centerX = rect.centerX() - this.$originX;
        int centerY = rect.centerY() - this.$originY;
        int direction = this.$direction;
        int forward;
        // 17, 33, 66 and 130 are View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and FOCUS_DOWN; forward is
        // the distance travelled along that direction.
        if (direction == 17) {
            forward = -centerX;
        } else if (direction == 33) {
            forward = -centerY;
        } else if (direction == 66) {
            forward = centerX;
        } else if (direction == 130) {
            forward = centerY;
        } else {
            return null;
        }
        if (forward <= 0) {
            return null;
        }
        // Sideways is the offset on the other axis, and overlap is tested on that same axis with
        // inclusive edges.
        int sideways = direction != 17 && direction != 66 ? Math.abs(centerX) : Math.abs(centerY);
        Rect rect2 = this.$current;
        boolean overlaps = direction != 17 && direction != 66
                ? rect.right >= rect2.left && rect.left <= rect2.right
                : rect.bottom >= rect2.top && rect.top <= rect2.bottom;
        // Example, focus right: a centre 200 px right of and 30 px below the origin gives 200 *
        // 1000 + 30 = 200030, or 195030 if its vertical extent meets the current view's.
        return new Pair(candidate, Integer.valueOf(forward * 1000 + sideways + (overlaps ? -5000 : 0)));
    }
}
