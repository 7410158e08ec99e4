/*
 * Drives the 2048 GameView through its key handling on boards set by hand, then checks the board,
 * the score, the stored best and the end states. game copies each given row into the view's board;
 * press sends only a key-down; tiles counts non-zero cells, which shows whether a move spawned a
 * tile.
 */
package app.ui2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 2048 rules: tiles slide to the pressed edge, equal tiles merge once and score, a changing move adds a tile. */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

    private static GameView game(int[][] rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameView game = new GameView(activity, false);
        for (int y = 0; y < 4; y++) {
            // clone keeps the caller's arrays apart from the board, so the test can compare the
            // board with its own unchanged rows after a move.
            game.board[y] = rows[y].clone();
        }
        return game;
    }

    private static void press(GameView game, int key) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    private static int tiles(GameView game) {
        int count = 0;
        for (int[] row : game.board) {
            for (int value : row) {
                if (value != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void equalTilesMergeOnceAndScore() {
        GameView game = game(new int[][]{{2, 2, 2, 2}, {2, 2, 4, 0}, {0, 0, 0, 0}, {0, 0, 0, 8}});
        // Row 0 (2,2,2,2) becomes 4,4, and row 1 (2,2,4) becomes 4,4 rather than 8. Three merges
        // of 4 give a score of 12, and the 8 slides to column 0. That leaves five tiles, so six
        // means one tile was spawned.
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        // Only the first two cells are compared, because the spawned tile may land in any empty
        // cell.
        assertArrayEquals(new int[]{4, 4}, Arrays.copyOf(game.board[0], 2));
        assertArrayEquals("a merged tile does not merge again", new int[]{4, 4}, Arrays.copyOf(game.board[1], 2));
        assertEquals(8, game.board[3][0]);
        assertEquals(12, game.score);
        assertEquals(12, game.prefs.getInt("best", 0));
        assertEquals("one new tile", 6, tiles(game));
    }

    @Test
    public void eachKeySlidesToItsEdge() {
        GameView game = game(new int[][]{{2, 0, 0, 0}, {0, 0, 0, 0}, {2, 0, 0, 0}, {0, 0, 0, 0}});
        press(game, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(4, game.board[3][0]);

        game = game(new int[][]{{0, 0, 0, 0}, {0, 0, 0, 4}, {0, 0, 0, 0}, {0, 0, 0, 4}});
        press(game, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(8, game.board[0][3]);

        game = game(new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}, {16, 0, 16, 0}, {0, 0, 0, 0}});
        press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(32, game.board[2][3]);
        assertEquals(32, game.score);
    }

    @Test
    public void aMoveThatChangesNothingAddsNothing() {
        int[][] rows = {{2, 4, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}};
        GameView game = game(rows);
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        // No tile can slide or merge leftwards, so the whole board must still equal the starting
        // rows, which also shows that no tile was added.
        assertArrayEquals(rows, game.board);
        assertEquals(0, game.score);
    }

    @Test
    public void noMoveLeftEndsTheGameAndCentreRestarts() {
        // LEFT fills the last gap; whatever tile (2 or 4) comes, no neighbours are equal.
        GameView game = game(new int[][]{{32, 64, 0, 8}, {64, 32, 128, 16}, {32, 64, 16, 32}, {64, 32, 64, 16}});
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(game.gameOver);

        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(game.gameOver);
        assertEquals(0, game.score);
        assertEquals(2, tiles(game));

        game = game(new int[][]{{1024, 1024, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        // The two 1024 tiles merge into 2048.
        press(game, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue("a 2048 tile wins", game.gameWon);
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        // With the win dismissed by CENTER, DOWN is handled as an ordinary move.
        press(game, KeyEvent.KEYCODE_DPAD_DOWN);
        assertFalse("play goes on once the win is dismissed", game.gameWon);
    }
}
