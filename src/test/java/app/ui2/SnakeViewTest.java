/*
 * Drives SnakeView by key presses and hand-run ticks, checking steering, eating, pausing and both
 * ways a game ends. game removes the queued tick so the snake moves only when a test runs it; head
 * reads the first element of the snake. The snake starts three cells long with its head at (8,8),
 * heading right, and stays still until a key is pressed.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The snake rules: the D-pad steers, a tick moves, eating grows and scores, a wall or its own body ends the game. */
@RunWith(RobolectricTestRunner.class)
public class SnakeViewTest {

    private static SnakeView game() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SnakeView game = new SnakeView(activity, false);
        game.handler.removeCallbacks(game.tick);
        return game;
    }

    private static void press(SnakeView game, int key) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    private static Point head(SnakeView game) {
        return (Point) game.snake.first();
    }

    @Test
    public void movesEatsAndGrows() {
        SnakeView game = game();
        // Head at (8,8) heading right; food just ahead of it.
        game.food = new Point(9, 8);
        game.tick.run();
        assertEquals("nothing moves before the first key", new Point(8, 8), head(game));

        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(game.started);
        game.tick.run();
        // LEFT would reverse a snake heading right, so it only starts the game; the tick moves
        // right onto the food, growing the snake to four and scoring 1.
        assertEquals("a direct reversal is ignored; the snake eats", new Point(9, 8), head(game));
        assertEquals(4, game.snake.size());
        assertEquals(1, game.score);
        assertEquals(1, game.prefs.getInt("best", 0));

        game.food = new Point(0, 0);
        press(game, KeyEvent.KEYCODE_DPAD_DOWN);
        // CENTER pauses, so the DOWN given before it waits; the second CENTER resumes, and the
        // tick moves the head from (9,8) to (9,9).
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        game.tick.run();
        assertEquals("paused, it stays", new Point(9, 8), head(game));
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        game.tick.run();
        assertEquals(new Point(9, 9), head(game));
        assertEquals("without food the tail follows", 4, game.snake.size());
        assertEquals(1, game.score);
    }

    @Test
    public void wallOrOwnBodyEndsTheGame() {
        SnakeView game = game();
        // Food at (23,15) is off the snake's path, so nothing is eaten on the way up.
        game.food = new Point(23, 15);
        press(game, KeyEvent.KEYCODE_DPAD_UP);
        // Eight ticks take the head from row 8 to row 0; the ninth would leave the grid, so the
        // game ends with the head kept at (8,0).
        for (int i = 0; i < 8; i++) {
            game.tick.run();
        }
        assertEquals(new Point(8, 0), head(game));
        assertFalse(game.gameOver);
        game.tick.run();
        assertTrue("the top wall ends the game", game.gameOver);
        assertEquals(new Point(8, 0), head(game));

        // A direction after the game restarts it at once.
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(game.gameOver);
        assertTrue(game.started);
        assertEquals(new Point(8, 8), head(game));
        assertEquals(3, game.snake.size());

        // A body curled round: the head at (5,5) going up, then right runs into (6,5).
        game.snake.clear();
        for (int[] cell : new int[][]{{5, 5}, {5, 6}, {6, 6}, {6, 5}, {6, 4}}) {
            // addLast keeps the given order, with the head first, as head reads it.
            game.snake.addLast(new Point(cell[0], cell[1]));
        }
        game.direction = game.nextDirection = Direction.UP;
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        game.tick.run();
        assertTrue("running into itself ends the game", game.gameOver);
    }
}
