/*
 * Checks how FocusCandidateSelector scores one view as a focus target, given a starting view's
 * center, a direction and its rect. The test lays two 100x100 views into an 800x600 frame and
 * reads the starting view's window rect. It then asserts the pair returned for a view ahead, and
 * null for a view behind or for a direction that is not left, right, up or down.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusCandidateSelectorTest {

    /** A 100x100 view at (x, y) in a laid-out window. */
    private static View placed(FrameLayout root, int x, int y) {
        View v = new View(root.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 100);
        // The frame puts each child at its top-left corner shifted by these margins, so the
        // margins alone set the position.
        lp.leftMargin = x;
        lp.topMargin = y;
        root.addView(v, lp);
        return v;
    }

    @Test
    public void scoresOnlyCandidatesAheadInTheDirection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View current = placed(root, 0, 0);
        View right = placed(root, 200, 30);
        // Measuring and laying out first gives the views real bounds; before that,
        // getGlobalVisibleRect would read views of zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 600);
        Rect from = new Rect();
        current.getGlobalVisibleRect(from);

        // Moving right: 200 ahead, 30 sideways, rows overlap.
        Pair scored = (Pair) new FocusCandidateSelector(from.centerX(), from.centerY(), View.FOCUS_RIGHT, from).invoke(right);
        assertEquals(right, scored.getFirst());
        // The centers are (50,50) and (250,80): 200 ahead weighted by 1000, plus 30 sideways,
        // minus 5000 for overlapping rows, gives an expected 195030.
        assertEquals(200 * 1000 + 30 - 5000, scored.getSecond());
        // Behind the origin, or an unknown direction: no candidate.
        assertNull(new FocusCandidateSelector(from.centerX(), from.centerY(), View.FOCUS_LEFT, from).invoke(right));
        assertNull(new FocusCandidateSelector(from.centerX(), from.centerY(), View.FOCUS_FORWARD, from).invoke(right));
    }
}
