/*
 * Opens each offline game in turn from the home's games row and checks, through the game views'
 * public fields, that its loop reacts to remote keys and to the main looper's clock. open clicks a
 * title, finds the first view of the expected class by a depth-first search of the view tree and
 * requires it to hold focus; pass advances Robolectric's main looper so delayed callbacks run;
 * back presses Back and checks the games row is showing again. All games run in sequence in one
 * session, so each back must succeed before the next open.
 */
package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import app.ui2.GameView;
import app.ui2.InvadersView;
import app.ui2.MazeView;
import app.ui2.MinesweeperView;
import app.ui2.PlaybackControls;
import app.ui2.SnakeView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: each offline game opens from the home "Jeux" area, runs its loop under the remote's keys and the clock, and
 * Back returns to the games.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesJobTest {
    @Test
    public void eachGameOpensFromTheGamesAreaAndPlays() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Jeux"));
            // The focus moved onto the Jeux entry shows its row of games (OK on the entry itself starts Tetris).
            app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_DOWN, "Jeux");

            PlaybackControls tetris = open(app, "Tetris", PlaybackControls.class);
            // The piece's row is read before 2 s of looper time pass; the assert also accepts a
            // score above zero when the row is not greater.
            int row = tetris.pieceY;
            pass(Duration.ofSeconds(2));
            assertTrue("the piece falls", tetris.pieceY > row || tetris.score > 0);
            back(app);

            SnakeView snake = open(app, "Snake", SnakeView.class);
            // The body's toString is a snapshot, so any move changes it; Up is the key that must
            // set started.
            String body = snake.snake.toString();
            app.press(KeyEvent.KEYCODE_DPAD_UP);
            pass(Duration.ofSeconds(1));
            assertTrue(snake.started);
            assertNotEquals("the snake moves", body, snake.snake.toString());
            back(app);

            GameView tiles = open(app, "2048", GameView.class);
            // deepToString snapshots the 2D board by value; after slides in all four directions
            // the board must differ.
            String board = Arrays.deepToString(tiles.board);
            for (int key : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN}) {
                app.press(key);
            }
            assertNotEquals("the tiles slide", board, Arrays.deepToString(tiles.board));
            back(app);

            InvadersView invaders = open(app, "Space Invaders", InvadersView.class);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            // Reads the first bullet, which the OK press must have fired, and the first enemy
            // before 200 ms pass; afterwards the shot has either risen (smaller Y) or left the
            // list.
            float shot = invaders.bullets.get(0).shotY;
            float enemy = invaders.enemies.get(0).x;
            pass(Duration.ofMillis(200));
            assertTrue(invaders.started);
            // A delta of 0 counts any change of the first enemy's x as movement.
            assertNotEquals("the invaders march", enemy, invaders.enemies.get(0).x, 0f);
            assertTrue("the shot flies", invaders.bullets.isEmpty() || invaders.bullets.get(0).shotY < shot);
            back(app);

            MazeView maze = open(app, "Labyrinthe", MazeView.class);
            // Kept as an "x,y" string so the comparisons below are by value.
            String start = maze.player.x + "," + maze.player.y;
            // The first open way from the start: walls stop the others.
            for (int key : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN}) {
                // Each direction gets 500 ms of looper time; the loop stops at the first one that
                // changes the position.
                app.press(key);
                pass(Duration.ofMillis(500));
                if (!start.equals(maze.player.x + "," + maze.player.y)) {
                    break;
                }
            }
            assertTrue(maze.started);
            assertNotEquals("the player moves", start, maze.player.x + "," + maze.player.y);
            back(app);

            MinesweeperView mines = open(app, "Démineur", MinesweeperView.class);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
            // The first OK must place the mines and reveal the cursor cell; revealed is indexed
            // row first, [y][x].
            assertTrue(mines.minesPlaced);
            assertTrue("the cell under the cursor is revealed", mines.revealed[mines.cursorY][mines.cursorX]);
            pass(Duration.ofSeconds(3));
            // The clock may still read 0 if the first reveal already won the game, so a win is
            // accepted too.
            assertTrue("the clock runs", mines.elapsedSeconds > 0 || mines.won);
            back(app);
        }
    }

    /**
     * Clicks the title, takes the first view of kind found under the root, and requires focus so
     * the later key presses reach that game.
     */
    private static <T extends View> T open(AppHarness app, String title, Class<T> kind) throws Exception {
        app.click(title);
        T game = first(app.root(), kind);
        assertNotNull(title + " shows its game: " + app.texts(), game);
        assertTrue(title + " has the remote's keys", game.isFocused());
        return game;
    }

    private static void back(AppHarness app) throws Exception {
        app.press(KeyEvent.KEYCODE_BACK);
        // "Démineur" is a title in the games row, so finding it after Back shows the games are
        // back on screen.
        assertNotNull("Back leads to the games: " + app.texts(), app.find("Démineur"));
    }

    private static void pass(Duration time) {
        // idleFor moves the main looper's clock forward by time, running every task posted to fall
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Pre-order depth-first search: the view itself if it matches, otherwise the first match among
     * its children in order, or null when none matches.
     */
    static <T extends View> T first(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
