/*
 * Drives MinesweeperView by key presses, checking mine placement, flood fill, flags, losing and
 * winning. The board is indexed [row][col], and the cursor starts at (5,5). gameWithMineColumn
 * sets the mines by hand and marks them placed, so the first reveal keeps them. It also backdates
 * startTime by 12 seconds, which makes the win time known.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The minesweeper rules: the first reveal is safe, a zero floods its neighbours, a mine loses, all safe cells win. */
@RunWith(RobolectricTestRunner.class)
public class MinesweeperViewTest {

    private static MinesweeperView game() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new MinesweeperView(activity, false);
    }

    private static void press(MinesweeperView game, int key) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        // Key-up is sent too, because holding the centre key toggles a flag instead of revealing,
        // so a press must be a short down-up pair.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    /** Mines down column 5, as if placed by an earlier reveal 12 s ago. */
    private static MinesweeperView gameWithMineColumn() {
        MinesweeperView game = game();
        for (int row = 0; row < game.rows; row++) {
            game.mines[row][5] = true;
        }
        game.minesPlaced = true;
        game.startTime = SystemClock.elapsedRealtime() - 12_000;
        return game;
    }

    @Test
    public void firstRevealPlacesMinesAwayFromTheCursorAndFloods() {
        MinesweeperView game = game();
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(game.minesPlaced);
        int mines = 0;
        for (boolean[] row : game.mines) {
            for (boolean mine : row) {
                mines += mine ? 1 : 0;
            }
        }
        // 15 mines are placed, none in the 3 by 3 block around the cursor, so the cursor cell
        // counts zero and the flood opens that whole block.
        assertEquals(15, mines);
        for (int row = 4; row <= 6; row++) {
            for (int col = 4; col <= 6; col++) {
                assertFalse(game.mines[row][col]);
                assertTrue("the zero at the cursor opens " + col + "," + row, game.revealed[row][col]);
            }
        }
    }

    @Test
    public void aZeroFloodsUpToTheNumbersAndAllSafeCellsWin() {
        MinesweeperView game = gameWithMineColumn();
        // Five LEFT and UP pairs take the cursor from (5,5) to the corner (0,0).
        for (int i = 0; i < 5; i++) {
            press(game, KeyEvent.KEYCODE_DPAD_LEFT);
            press(game, KeyEvent.KEYCODE_DPAD_UP);
        }
        assertEquals(0, game.cursorX);
        assertEquals(0, game.cursorY);
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(game.revealed[9][0]);
        assertTrue(game.revealed[0][3]);
        assertTrue("the numbered edge opens", game.revealed[0][4]);
        // The argument order is column then row. (4,1) touches the mines in rows 0, 1 and 2 of
        // column 5, so the flood stops on column 4, and column 6 beyond the mines stays closed.
        assertEquals(3, game.countAdjacentMines(4, 1));
        assertFalse("and stops the flood", game.revealed[0][6]);
        assertFalse(game.won);

        // Nine RIGHT and DOWN pairs reach (9,9). That cell's zero floods columns 6 to 9, the last
        // closed safe cells, which wins.
        for (int i = 0; i < 9; i++) {
            press(game, KeyEvent.KEYCODE_DPAD_RIGHT);
            press(game, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals(9, game.cursorX);
        assertEquals(9, game.cursorY);
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(game.won);
        // The 12-second backdating gives elapsedSeconds 12, which becomes the best time and is
        // stored under best.
        assertEquals(12, game.elapsedSeconds);
        assertEquals(12, game.bestTime);
        assertEquals(12, game.prefs.getInt("best", 0));
    }

    @Test
    public void flagsGuardCellsAndAMineLoses() {
        MinesweeperView game = gameWithMineColumn();
        press(game, KeyEvent.KEYCODE_MENU);
        assertTrue(game.flags[5][5]);
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse("a flagged cell is not revealed", game.revealed[5][5]);
        assertFalse(game.lost);

        // Holding the centre key toggles the flag instead of revealing.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // Idling the main looper 600 ms between down and up lets the hold take effect, so the
        // release toggles the flag off instead of revealing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(game.flags[5][5]);
        assertFalse(game.revealed[5][5]);

        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue("the mine under the cursor loses", game.lost);
        assertTrue(game.revealed[5][5]);

        // After a loss, the next centre press starts a new game with no mines placed.
        press(game, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse("the next reveal starts again", game.lost);
        assertFalse(game.minesPlaced);
    }
}
