/*
 * Drives InvadersView by key events and frames run by hand, checking firing, hits, score, waves,
 * lives and game over. game removes the queued frameTask, so frames happen only when a test calls
 * frame. frame sets lastFrameTime to now, so a frame spans only microseconds and the shot
 * positions the test sets by hand decide the outcome.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The invaders rules: the centre key fires, a shot removes the invader it meets and scores, enemy shots cost lives. */
@RunWith(RobolectricTestRunner.class)
public class InvadersViewTest {

    private static InvadersView game() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InvadersView game = new InvadersView(activity, false);
        game.handler.removeCallbacks(game.frameTask);
        return game;
    }

    private static void press(InvadersView game, int key) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    /** One frame of a few microseconds: things move next to nothing. */
    private static void frame(InvadersView game) {
        game.lastFrameTime = System.nanoTime();
        game.frameTask.run();
    }

    private static int alive(InvadersView game) {
        int count = 0;
        for (Enemy enemy : game.enemies) {
            if (enemy.alive) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aShotRemovesTheInvaderItMeetsAndScores() {
        InvadersView game = game();
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        // LEFT then RIGHT returns to the centre, 0.5, which lines the later shot up under the
        // invader at x 0.51.
        assertEquals(0.5f, game.playerX, 0.0001f);
        for (int i = 0; i < 4; i++) {
            press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        }
        assertEquals("three shots at most", 3, game.bullets.size());
        // The first shot starts at y 0.84.
        assertEquals(0.84f, game.bullets.get(0).shotY, 0.0001f);

        game.bullets.clear();
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        // The shot from x 0.5 reaches the bottom row (y 0.385) under the invader at x 0.51.
        game.bullets.get(0).shotY = 0.39f;
        frame(game);
        // Index 3 * 8 + 4 is row 3, column 4 of rows eight wide: the bottom-row invader that was
        // hit. One of 32 gone leaves 31.
        assertFalse(game.enemies.get(3 * 8 + 4).alive);
        assertEquals(31, alive(game));
        assertTrue("the shot is spent", game.bullets.isEmpty());
        assertEquals(10, game.score);
        assertEquals(10, game.prefs.getInt("best", 0));

        // The last invader down starts the next wave.
        for (Enemy enemy : game.enemies) {
            // Only column 3 of the bottom row stays alive; two LEFT presses then put the player
            // under it.
            enemy.alive = enemy == game.enemies.get(3 * 8 + 3);
        }
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        game.bullets.get(0).shotY = 0.39f;
        frame(game);
        // The last invader adds 10, bringing the score to 20, and the emptied wave is replaced by
        // a full one of 32 at level 2.
        assertEquals(20, game.score);
        assertEquals(2, game.level);
        assertEquals(32, alive(game));
    }

    @Test
    public void enemyShotsCostLivesAndInvadersLandingEndTheGame() {
        InvadersView game = game();
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        game.bullets.clear();
        // A shot built with true, at the player's x and y 0.87, hits the player within one frame:
        // lives go from three to two and the shot is spent.
        game.bullets.add(new Shot(game.playerX, 0.87f, true));
        frame(game);
        assertEquals(2, game.lives);
        assertTrue(game.bullets.isEmpty());
        assertFalse(game.gameOver);

        // Lowering one invader to y 0.8 is enough for the next frame to end the game while lives
        // remain.
        game.enemies.get(0).y = 0.8f;
        frame(game);
        assertTrue(game.gameOver);

        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse("the centre key restarts", game.gameOver);
        assertEquals(3, game.lives);
        assertEquals(32, alive(game));
    }
}
