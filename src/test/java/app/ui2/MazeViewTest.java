/*
 * Drives MazeView by key events and hand-run ticks, checking walls, pellets, levels, ghost moves,
 * lives and game over. game removes the queued tickRunnable so ghosts move only when a test runs
 * it, while each key press moves the player one cell at once. The walkable array, indexed [y][x],
 * is read as the pellet grid: an eaten cell reads false.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The maze rules: walls block, pellets score once, clearing them all starts the next level, ghosts chase and cost lives. */
@RunWith(RobolectricTestRunner.class)
public class MazeViewTest {

    private static MazeView game() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MazeView game = new MazeView(activity, false);
        game.handler.removeCallbacks(game.tickRunnable);
        return game;
    }

    private static void press(MazeView game, int key) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    /**
     * Gives both coordinates as one "x,y" string, so a single assertion compares them.
     */
    private static String at(Position position) {
        return position.x + "," + position.y;
    }

    /**
     * Leaves one ghost at (x, y), so a tick or a meeting involves only that ghost.
     */
    private static GhostMarker onlyGhost(MazeView game, int x, int y) {
        game.ghosts.clear();
        GhostMarker ghost = new GhostMarker(new Position(x, y), Color.RED);
        game.ghosts.add(ghost);
        return ghost;
    }

    @Test
    public void wallsBlockAndPelletsScoreOnce() {
        MazeView game = game();
        // The start (8,7) has walls above and below.
        press(game, KeyEvent.KEYCODE_DPAD_UP);
        press(game, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(game.started);
        // UP and DOWN are both blocked, yet the first key still sets started.
        assertEquals("8,7", at(game.player));

        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("7,7", at(game.player));
        assertEquals(10, game.score);
        assertFalse(game.walkable[7][7]);
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("7,7", at(game.player));
        assertEquals("an eaten pellet scores no more", 10, game.score);
        assertEquals(10, game.prefs.getInt("best", 0));
    }

    @Test
    public void eatingTheLastPelletStartsTheNextLevel() {
        MazeView game = game();
        for (boolean[] row : game.walkable) {
            Arrays.fill(row, false);
        }
        // Only (9,7), right of the start, keeps a pellet, so one RIGHT press eats the last one: 10
        // points, level 2 and the player back at (8,7).
        game.walkable[7][9] = true;
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(10, game.score);
        assertEquals(2, game.level);
        assertTrue("the pellets come back", game.walkable[7][9] && game.walkable[3][1]);
        assertEquals("8,7", at(game.player));
    }

    @Test
    public void ghostsChaseAndCostLives() {
        MazeView game = game();
        press(game, KeyEvent.KEYCODE_DPAD_UP);
        GhostMarker ghost = onlyGhost(game, 10, 7);
        // One tick moves the ghost from (10,7) one cell towards the player at (8,7).
        game.tickRunnable.run();
        assertEquals("the ghost steps towards the player", "9,7", at(ghost.position));

        // Meeting a ghost after the start freeze costs a life and puts everyone back.
        game.ghostsFreezeUntil = 0;
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(2, game.lives);
        assertEquals("8,7", at(game.player));
        // Losing a life restores the three ghosts that onlyGhost had replaced.
        assertEquals(3, game.ghosts.size());

        // Under a power pellet a met ghost is eaten for 200 points.
        game.powerUntil = Long.MAX_VALUE;
        game.ghostsFreezeUntil = 0;
        ghost = onlyGhost(game, 10, 7);
        game.tickRunnable.run();
        assertEquals("a frightened ghost flees", "11,7", at(ghost.position));
        // With the ghost at (7,7), LEFT from (8,7) eats a pellet and the ghost in the same step,
        // hence 10 plus 200.
        ghost.position.x = 7;
        int score = game.score;
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(score + 10 + 200, game.score);
        assertEquals(2, game.lives);
        assertTrue("an eaten ghost comes back on a free cell", game.isWalkable(ghost.position.x, ghost.position.y));

        // The last life ends the game; a direction restarts it.
        game.powerUntil = 0;
        game.lives = 1;
        onlyGhost(game, 8, 7);
        // The ghost sits on the player's cell and only one life is left, so this meeting ends the
        // game.
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(game.gameOver);
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(game.gameOver);
        assertEquals(3, game.lives);
        assertEquals(0, game.score);
    }
}
