/*
 * Draws and runs a 2048-style sliding-tile game on a 4×4 grid, driven by D-pad keys or swipes.
 * Both input paths call move. It slides every row or column through slideLine and compares the
 * result with a snapshot taken before the move. Only a move that changes the board adds points,
 * saves a new best score to SharedPreferences, spawns a tile, updates the win and game-over flags
 * and redraws. onDraw paints the grid, a score panel to its right and, when either flag is set, an
 * overlay. A tap or Enter restarts after game over, or dismisses the win overlay.
 */
package app.ui2;

import com.renmetor.tv.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class GameView extends View {
    public final boolean darkTheme;
    /**
     * Indexed board[y][x], row first; 0 marks an empty cell and any other value is a tile.
     */
    public final int[][] board = new int[4][4];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final SharedPreferences prefs;
    public int score;
    /**
     * Read from the "best" preference at construction and rewritten whenever score passes it, so
     * it survives restart.
     */
    public int bestScore;
    public boolean gameWon;
    public boolean gameOver;
    /**
     * Recorded on ACTION_DOWN so that ACTION_UP can measure the swipe.
     */
    public float touchDownX;
    public float touchDownY;

    public GameView(Context c, boolean darkTheme) {
        super(c);
        this.darkTheme = darkTheme;
        prefs = c.getSharedPreferences("prosat_2048", Context.MODE_PRIVATE);
        bestScore = prefs.getInt("best", 0);
        // Focus is needed for D-pad key events to reach onKeyDown.
        setFocusable(true);
        setFocusableInTouchMode(true);
        restart();
    }

    public final void restart() {
        // Clears only the board, score and flags; bestScore is kept.
        for (int[] row : board) Arrays.fill(row, 0);
        score = 0;
        gameWon = false;
        gameOver = false;
        addRandomTile();
        addRandomTile();
        invalidate();
    }

    public final void addRandomTile() {
        ArrayList<Pair<Integer, Integer>> empty = new ArrayList<>();
        // Empty cells are collected as (x, y) pairs; on a full board nothing is added.
        for (int y = 0; y < 4; y++) for (int x = 0; x < 4; x++) if (board[y][x] == 0) empty.add(new Pair<>(x, y));
        if (empty.isEmpty()) return;
        Pair<Integer, Integer> p = empty.get(Random.Default.nextInt(empty.size()));
        // nextInt(10) == 0 gives a 4 one time in ten; otherwise a 2.
        board[p.getSecond()][p.getFirst()] = Random.Default.nextInt(10) == 0 ? 4 : 2;
    }

    public final void move(Direction2 direction) {
        // After game over, moves are ignored until restart; a won game still accepts moves.
        if (gameOver) return;
        ArrayList<int[]> before = new ArrayList<>();
        // Rows are copied because the board is overwritten in place below, and the copy is needed
        // to detect whether anything changed.
        for (int[] row : board) before.add(Arrays.copyOf(row, row.length));
        int gained = 0;
        switch (direction) {
            case LEFT:
                for (int row = 0; row < 4; row++) {
                    Pair<int[], Integer> moved = slideLine(board[row]);
                    board[row] = moved.getFirst();
                    gained += moved.getSecond();
                }
                break;
            case RIGHT:
                for (int row = 0; row < 4; row++) {
                    // slideLine only slides towards index 0, so RIGHT reverses the row, slides,
                    // then reverses back: [2,2,0,4] becomes [4,0,2,2], then [4,4,0,0], then
                    // [0,0,4,4], gaining 4.
                    Pair<int[], Integer> moved = slideLine(ArraysKt.reversedArray(board[row]));
                    board[row] = ArraysKt.reversedArray(moved.getFirst());
                    gained += moved.getSecond();
                }
                break;
            case UP:
                for (int col = 0; col < 4; col++) {
                    int[] column = new int[4];
                    // UP reads each column top to bottom into a temporary line and writes the slid
                    // line back the same way.
                    for (int row = 0; row < 4; row++) column[row] = board[row][col];
                    Pair<int[], Integer> moved = slideLine(column);
                    for (int row = 0; row < 4; row++) board[row][col] = moved.getFirst()[row];
                    gained += moved.getSecond();
                }
                break;
            case DOWN:
                for (int col = 0; col < 4; col++) {
                    int[] column = new int[4];
                    // DOWN reads the column bottom to top, so index 0 is row 3 and tiles slide
                    // downwards.
                    for (int row = 0; row < 4; row++) column[row] = board[3 - row][col];
                    Pair<int[], Integer> moved = slideLine(column);
                    for (int row = 0; row < 4; row++) board[3 - row][col] = moved.getFirst()[row];
                    gained += moved.getSecond();
                }
                break;
        }
        boolean changed = false;
        for (int y : CollectionsKt.getIndices(before)) {
            if (!Arrays.equals(before.get(y), board[y])) {
                changed = true;
                break;
            }
        }
        // A move that changes nothing gives no points and no new tile, so pushing against a wall
        // cannot fill the board.
        if (!changed) return;
        score += gained;
        if (score > bestScore) {
            bestScore = score;
            prefs.edit().putInt("best", bestScore).apply();
        }
        // The tile is added before the checks below, so the win and game-over tests see it.
        addRandomTile();
        // gameWon is set only by the move that first creates a tile of 2048 or more. Once the
        // overlay is dismissed, later moves leave it cleared.
        boolean hadWinningTile = false;
        for (int[] row : before) for (int v : row) if (v >= 2048) hadWinningTile = true;
        if (!hadWinningTile) for (int[] row : board) for (int v : row) if (v >= 2048) gameWon = true;
        boolean canMove = false;
        // A move remains possible if any cell is empty or equals its right or lower neighbour; the
        // outer loop stops as soon as one is found.
        for (int y = 0; y < 4 && !canMove; y++) {
            for (int x = 0; x < 4; x++) {
                if (board[y][x] == 0) {
                    canMove = true;
                    break;
                }
                if (x < 3 && board[y][x] == board[y][x + 1]) {
                    canMove = true;
                    break;
                }
                if (y < 3 && board[y][x] == board[y + 1][x]) {
                    canMove = true;
                    break;
                }
            }
        }
        gameOver = !canMove;
        invalidate();
    }

    // Slides a line towards index 0, merging equal neighbours once; returns the new line and the points gained.
    public static Pair<int[], Integer> slideLine(int[] values) {
        // Zeros are dropped first; [4,0,4,8] compacts to [4,4,8] and ends as [8,8,0,0] with 8
        // gained, and [2,2,2,2] gives [4,4,0,0] with 8 gained.
        List<Integer> compact = new ArrayList<>();
        for (int value : values) if (value != 0) compact.add(value);
        compact = CollectionsKt.toMutableList(compact);
        ArrayList<Integer> merged = new ArrayList<>();
        int gained = 0;
        for (int i = 0; i < compact.size(); i++) {
            // intValue compares the numbers themselves, since == on two Integer objects would
            // compare references.
            if (i + 1 < compact.size() && compact.get(i).intValue() == compact.get(i + 1).intValue()) {
                int value = compact.get(i) * 2;
                merged.add(value);
                gained += value;
                // Skips the partner, so each tile merges at most once per slide and a new 4 is not
                // merged again in the same move.
                i++;
            } else {
                merged.add(compact.get(i));
            }
        }
        while (merged.size() < 4) merged.add(0);
        return new Pair<>(CollectionsKt.toIntArray(merged), gained);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // The grid side is the smaller of 55% of the width and 72% of the height; at 1920×1080
        // that is 777.6, giving padding 19.44 and tiles (777.6 − 97.2) / 4 = 170.1.
        float size = Math.min(getWidth() * .55f, getHeight() * .72f);
        float pad = size * .025f;
        float tile = (size - pad * 5) / 4f;
        // Centres the square grid in the view.
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        paint.setColor(darkTheme ? Color.rgb(75, 53, 91) : Color.rgb(42, 43, 48));
        c.drawRoundRect(new RectF(left, top, left + size, top + size), 22f, 22f, paint);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                int value = board[y][x];
                float px = left + pad + x * (tile + pad);
                float py = top + pad + y * (tile + pad);
                paint.setColor(tileColor(value));
                c.drawRoundRect(new RectF(px, py, px + tile, py + tile), 15f, 15f, paint);
                if (value > 0) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                    // Text shrinks as numbers get longer: 36% of the tile below 100, 30% below
                    // 1000, 24% from 1000 up.
                    paint.setTextSize(tile * (value < 100 ? .36f : value < 1000 ? .30f : .24f));
                    // 2 and 4 use dark text on their light tiles; larger values use white.
                    paint.setColor(value <= 4 ? Color.rgb(65, 58, 52) : Color.WHITE);
                    // Moves the baseline by half of descent plus ascent (ascent is negative), so
                    // the digits sit vertically centred in the tile.
                    float baseline = py + tile / 2f - (paint.descent() + paint.ascent()) / 2f;
                    c.drawText(String.valueOf(value), px + tile / 2f, baseline, paint);
                }
            }
        }
        // Status text is drawn to the right of the grid.
        float statsLeft = left + size + 45f;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Labels use 2.2% of the smaller view side; values are drawn 1.45 times larger, and
        // dividing restores the label size.
        paint.setTextSize(Math.min(getWidth(), getHeight()) * .022f);
        paint.setColor(Color.rgb(176, 184, 198));
        c.drawText(getContext().getString(R.string.hevc_score_label), statsLeft, top + 55f, paint);
        paint.setTextSize(paint.getTextSize() * 1.45f);
        paint.setColor(Color.WHITE);
        c.drawText(String.valueOf(score), statsLeft, top + 120f, paint);
        paint.setTextSize(paint.getTextSize() / 1.45f);
        paint.setColor(Color.rgb(176, 184, 198));
        c.drawText(getContext().getString(R.string.hevc_best_label), statsLeft, top + 235f, paint);
        paint.setTextSize(paint.getTextSize() * 1.45f);
        paint.setColor(Color.WHITE);
        c.drawText(String.valueOf(bestScore), statsLeft, top + 300f, paint);

        paint.setTextSize(Math.min(getWidth(), getHeight()) * .017f);
        paint.setColor(Color.rgb(145, 153, 170));
        String instructions = getContext().getString(R.string.hevc_instructions);
        // The instructions line sits just above the bottom edge of the grid.
        c.drawText(instructions, statsLeft, top + size - 15f, paint);

        // When both flags are set, the title shows the win text while the body shows the restart
        // text.
        if (gameOver || gameWon) {
            paint.setColor(Color.argb(215, 5, 7, 10));
            c.drawRoundRect(new RectF(left, top, left + size, top + size), 20f, 20f, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Math.min(getWidth(), getHeight()) * .047f);
            paint.setColor(Color.WHITE);
            String title = getContext().getString(gameWon ? R.string.hevc_win_title : R.string.hevc_game_over_title);
            c.drawText(title, left + size / 2f, top + size * .47f, paint);
            paint.setTextSize(paint.getTextSize() * .45f);
            String body = getContext().getString(gameOver ? R.string.action_hevc_loss_restart : R.string.action_hevc_win_continue);
            c.drawText(body, left + size / 2f, top + size * .56f, paint);
        }
    }

    /**
     * Every value above 1024, including 2048 and anything larger, gets the last colour.
     */
    private static int tileColor(int value) {
        switch (value) {
            case 0: return Color.rgb(67, 68, 74);
            case 2: return Color.rgb(238, 228, 218);
            case 4: return Color.rgb(237, 224, 200);
            case 8: return Color.rgb(242, 177, 121);
            case 16: return Color.rgb(245, 149, 99);
            case 32: return Color.rgb(246, 124, 95);
            case 64: return Color.rgb(246, 94, 59);
            case 128: return Color.rgb(237, 207, 114);
            case 256: return Color.rgb(237, 204, 97);
            case 512: return Color.rgb(237, 200, 80);
            case 1024: return Color.rgb(237, 197, 63);
            default: return Color.rgb(237, 194, 46);
        }
    }

    @Override
    public final boolean onKeyDown(int code, KeyEvent e) {
        // Arrow keys move; Enter and centre restart after game over or else clear the win overlay;
        // all other keys go to the superclass.
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP:
                move(Direction2.UP);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                move(Direction2.RIGHT);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                move(Direction2.DOWN);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                move(Direction2.LEFT);
                return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (gameOver) restart();
                else if (gameWon) {
                    gameWon = false;
                    invalidate();
                }
                return true;
            default:
                return super.onKeyDown(code, e);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Only down and up are handled; other actions fall through and are still consumed.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = e.getX();
                touchDownY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A movement under 25 px in both axes counts as a tap.
                float dx = e.getX() - touchDownX;
                float dy = e.getY() - touchDownY;
                if (Math.abs(dx) < 25f && Math.abs(dy) < 25f) {
                    if (gameOver) restart();
                    else if (gameWon) {
                        gameWon = false;
                        invalidate();
                    }
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    move(dx > 0 ? Direction2.RIGHT : Direction2.LEFT);
                } else {
                    move(dy > 0 ? Direction2.DOWN : Direction2.UP);
                }
                return true;
        }
        // Returning true for every event keeps the view receiving the stream of events, so
        // ACTION_UP arrives after ACTION_DOWN.
        return true;
    }

}
