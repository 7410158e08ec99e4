package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.security.IntegrityCheck;
import com.renmetor.tv.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The falling-block rules behind the home screen's Tetris tile (PlaybackControls). */
@RunWith(RobolectricTestRunner.class)
public class PlaybackControlsTest {

    // MainActivity's API client refuses to be built while the flag is false; the test sets it, behind the gate.
    @Before
    public void passGate() {
        IntegrityCheck.verified = true;
    }

    @After
    public void closeGate() {
        IntegrityCheck.verified = false;
    }

    private static PlaybackControls game() {
        // The activity is only attached (not created): the game needs its context and preferences.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        PlaybackControls game = new PlaybackControls(activity, false);
        game.handler.removeCallbacks(game.fallTask);
        return game;
    }

    @Test
    public void pieceMovesFallsAndDrops() {
        PlaybackControls game = game();
        // An O piece: cells (1,0) (2,0) (1,1) (2,1) of its box.
        game.pieceType = 1;
        game.rotation = 0;
        game.pieceX = 3;
        game.pieceY = 0;
        game.skip(-1);
        assertEquals(2, game.pieceX);
        game.tick(false);
        assertEquals(1, game.pieceY);
        game.stop();
        // Dropped from row 1 to row 18 (17 rows, 2 points each), fixed in columns 3 and 4.
        assertEquals(34, game.score);
        assertEquals(2, game.board[19][3]);
        assertEquals(2, game.board[18][4]);
        assertEquals(0, game.board[19][5]);
        assertFalse(game.gameOver);
    }

    @Test
    public void fullLineClearsAndScores() {
        PlaybackControls game = game();
        for (int x = 4; x < PlaybackControls.COLUMNS; x++) {
            game.board[19][x] = 3;
        }
        game.board[18][9] = 5;
        // A flat I piece over columns 0-3 of the bottom row.
        game.pieceType = 0;
        game.rotation = 0;
        game.pieceX = 0;
        game.pieceY = PlaybackControls.ROWS - 2;
        game.tick(false);
        assertEquals(1, game.lines);
        assertEquals(100, game.score);
        assertEquals(5, game.board[19][9]);
        assertEquals(0, game.board[19][0]);
        assertEquals(0, game.board[18][9]);
        assertEquals(100, game.prefs.getInt("best", 0));
    }
}
