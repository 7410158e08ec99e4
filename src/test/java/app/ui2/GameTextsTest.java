/*
 * Renders the 2048 and maze game views off-screen into a canvas that records each drawText string,
 * then checks the recorded labels against the French resource texts. drawn lays a view out at 960
 * by 540 and draws it once into a new TextCanvas, so each call returns only the texts of that one
 * draw.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Game views draw their labels from resources: by name (R.string) and by a pinned numeric id. */
@RunWith(RobolectricTestRunner.class)
public class GameTextsTest {

    /** A canvas that keeps every text drawn on it. */
    private static final class TextCanvas extends Canvas {
        /**
         * Filled in draw order; a label drawn twice appears twice, and the tests only ask whether
         * a text is present.
         */
        final List<String> texts = new ArrayList<>();

        TextCanvas() {
            super(Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Only this four-argument drawText overload is overridden, so text drawn through other
            // Canvas methods is not recorded.
            texts.add(text);
        }
    }

    private static List<String> drawn(View view) {
        // Measure and layout come first so the view has its full size when draw runs; the EXACTLY
        // specs leave it no other size.
        view.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 960, 540);
        TextCanvas canvas = new TextCanvas();
        view.draw(canvas);
        return canvas.texts;
    }

    @Test
    public void labelsShowTheirFrenchTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // GameView (2048) reads R.string.hevc_score_label and R.string.hevc_instructions.
        List<String> game = drawn(new GameView(activity, false));
        assertTrue(game.toString(), game.contains("SCORE"));
        assertTrue(game.toString(), game.contains("Utilisez les flèches pour déplacer les tuiles"));

        // MazeView reads getString(2131624206), the id public.xml pins as game_lives.
        assertEquals("game_lives", activity.getResources().getResourceEntryName(2131624206));
        List<String> maze = drawn(new MazeView(activity, false));
        assertTrue(maze.toString(), maze.contains("VIES"));
        assertTrue(maze.toString(), maze.contains("Prêt"));
    }
}
