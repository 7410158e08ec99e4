package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import java.util.Random;

/**
 * Falling-block game (the home screen's Tetris tile) drawn on a canvas and played with the D-pad
 * or swipes. The well is 10 × 20 cells. The member names are the ones its callers use:
 * skip(-1 | 1) moves the piece left or right, setPlaying(true) rotates it, stop() drops it,
 * tick(false) is the timed fall (TaskRunnable case 8) and tick(true) a soft drop, reset() starts
 * a new game and togglePlayPause() pauses.
 */
public final class PlaybackControls extends View {

    public static final int COLUMNS = 10, ROWS = 20;

    /**
     * The seven pieces in their spawn orientation, as (x, y) pairs in a 4 × 4 box: I, O, T, S, Z,
     * J, L.
     */
    public static final int[][] SHAPES = {
            {0, 1, 1, 1, 2, 1, 3, 1},
            {1, 0, 2, 0, 1, 1, 2, 1},
            {1, 0, 0, 1, 1, 1, 2, 1},
            {1, 0, 2, 0, 0, 1, 1, 1},
            {0, 0, 1, 0, 1, 1, 2, 1},
            {0, 0, 0, 1, 1, 1, 2, 1},
            {2, 0, 0, 1, 1, 1, 2, 1},
    };

    public static final int[] COLORS = {
            Color.rgb(64, 214, 230), Color.rgb(250, 212, 64), Color.rgb(176, 92, 235),
            Color.rgb(80, 214, 110), Color.rgb(240, 76, 92), Color.rgb(66, 120, 240),
            Color.rgb(250, 150, 50),
    };

    /** Points for 1 to 4 lines cleared at once, times the level. */
    public static final int[] LINE_POINTS = {0, 100, 300, 500, 800};

    public final boolean kids;
    // Small non-TV screens leave out the key hints.
    public final boolean isPhone;

    /** 0 is an empty cell, otherwise the piece type + 1. */
    public final int[][] board = new int[ROWS][COLUMNS];
    public int pieceType;
    public int rotation;
    public int pieceX;
    public int pieceY;
    public int nextType;
    public int score = 0, bestScore = 0, lines = 0;
    public int level = 1;
    public boolean paused = false;
    public boolean gameOver = false;
    public float touchStartX, touchStartY;
    public final Random random = new Random();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final SharedPreferences prefs;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The fall: TaskRunnable case 8 calls tick(false) unless paused or over and re-posts itself.
     * First posted 400 ms after construction, removed in onDetachedFromWindow.
     */
    public final TaskRunnable fallTask = new TaskRunnable(8, this);

    public PlaybackControls(MainActivity activity, boolean kids) {
        super(activity);
        this.kids = kids;
        prefs = activity.getSharedPreferences("game_tetris", Context.MODE_PRIVATE);
        bestScore = prefs.getInt(kids ? "best_kids" : "best", 0);
        isPhone = getResources().getConfiguration().smallestScreenWidthDp < 600
                && (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION;
        setFocusable(true);
        setFocusableInTouchMode(true);
        nextType = random.nextInt(SHAPES.length);
        reset();
        handler.postDelayed(fallTask, 400);
    }

    /** Empties the well and starts a new game with a new piece. */
    public final void reset() {
        for (int[] row : board) {
            java.util.Arrays.fill(row, 0);
        }
        score = 0;
        lines = 0;
        level = 1;
        paused = false;
        gameOver = false;
        spawn();
        invalidate();
    }

    /** Cell i (0..3) of the current piece, as {x, y} in the well. */
    public final int[] cell(int type, int rot, int x, int y, int i) {
        int cx = SHAPES[type][i * 2];
        int cy = SHAPES[type][i * 2 + 1];
        // The O piece does not turn; the others turn clockwise about the 3 × 3 box (the I about 4 × 4).
        if (type != 1) {
            int size = type == 0 ? 4 : 3;
            for (int r = 0; r < (rot & 3); r++) {
                int t = cx;
                cx = size - 1 - cy;
                cy = t;
            }
        }
        return new int[]{x + cx, y + cy};
    }

    /** True when the piece fits: inside the walls and floor, and on empty cells. Rows above the top are free. */
    public final boolean fits(int type, int rot, int x, int y) {
        for (int i = 0; i < 4; i++) {
            int[] c = cell(type, rot, x, y, i);
            if (c[0] < 0 || c[0] >= COLUMNS || c[1] >= ROWS) {
                return false;
            }
            if (c[1] >= 0 && board[c[1]][c[0]] != 0) {
                return false;
            }
        }
        return true;
    }

    /** The next piece enters at the top middle; when it doesn't fit, the game is over. */
    public final void spawn() {
        pieceType = nextType;
        nextType = random.nextInt(SHAPES.length);
        rotation = 0;
        pieceX = COLUMNS / 2 - 2;
        pieceY = 0;
        if (!fits(pieceType, rotation, pieceX, pieceY)) {
            gameOver = true;
            saveBest();
        }
    }

    public final void saveBest() {
        if (score > bestScore) {
            bestScore = score;
            prefs.edit().putInt(kids ? "best_kids" : "best", bestScore).apply();
        }
    }

    /**
     * One row down. A piece that can't go further is fixed, full lines are cleared and the next
     * piece comes. byPlayer (soft drop) scores one point per row.
     */
    public final void tick(boolean byPlayer) {
        if (gameOver) {
            return;
        }
        if (fits(pieceType, rotation, pieceX, pieceY + 1)) {
            pieceY++;
            if (byPlayer) {
                score++;
            }
        } else {
            lockPiece();
        }
        invalidate();
    }

    /** Fixes the piece in the well, clears the full lines (scored by count and level) and spawns the next. */
    public final void lockPiece() {
        for (int i = 0; i < 4; i++) {
            int[] c = cell(pieceType, rotation, pieceX, pieceY, i);
            if (c[1] >= 0) {
                board[c[1]][c[0]] = pieceType + 1;
            }
        }
        int cleared = 0;
        for (int y = ROWS - 1; y >= 0; y--) {
            boolean full = true;
            for (int x = 0; x < COLUMNS; x++) {
                if (board[y][x] == 0) {
                    full = false;
                    break;
                }
            }
            if (full) {
                // Every row above moves down one, the top row becomes empty, and the same y is
                // checked again.
                for (int yy = y; yy > 0; yy--) {
                    System.arraycopy(board[yy - 1], 0, board[yy], 0, COLUMNS);
                }
                java.util.Arrays.fill(board[0], 0);
                cleared++;
                y++;
            }
        }
        if (cleared > 0) {
            score += LINE_POINTS[cleared] * level;
            lines += cleared;
            // One level per 10 lines; the fall delay shortens with it (TaskRunnable case 8).
            level = 1 + lines / 10;
        }
        saveBest();
        spawn();
    }

    /** Moves the piece one column left (-1) or right (1) when there is room. */
    public final void skip(int dx) {
        if (paused || gameOver) {
            return;
        }
        if (fits(pieceType, rotation, pieceX + dx, pieceY)) {
            pieceX += dx;
            invalidate();
        }
    }

    /** Turns the piece clockwise (true) or back; near a wall it may shift one or two columns to fit. */
    public final void setPlaying(boolean clockwise) {
        if (paused || gameOver) {
            return;
        }
        int rot = (rotation + (clockwise ? 1 : 3)) & 3;
        int[] kicks = {0, -1, 1, -2, 2};
        for (int kick : kicks) {
            if (fits(pieceType, rot, pieceX + kick, pieceY)) {
                rotation = rot;
                pieceX += kick;
                invalidate();
                return;
            }
        }
    }

    /** Drops the piece to the bottom at once (two points per row) and fixes it. */
    public final void stop() {
        if (paused || gameOver) {
            return;
        }
        while (fits(pieceType, rotation, pieceX, pieceY + 1)) {
            pieceY++;
            score += 2;
        }
        lockPiece();
        invalidate();
    }

    /** Pauses or resumes; after game over it starts a new game. */
    public final void togglePlayPause() {
        if (gameOver) {
            reset();
            return;
        }
        paused = !paused;
        invalidate();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                new PlaybackControlTask(this, 0).invoke();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                new PlaybackControlTask(this, 3).invoke();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                new PlaybackControlTask(this, 1).invoke();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!paused) {
                    tick(true);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // OK drops the piece; while paused or after game over it resumes or restarts.
                new PlaybackControlTask(this, gameOver ? 4 : (paused ? 5 : 2)).invoke();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_SPACE:
                new PlaybackControlTask(this, 5).invoke();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                touchStartY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - touchStartX;
                float dy = event.getY() - touchStartY;
                int kind;
                // A tap turns the piece (or restarts after game over); a swipe moves, drops or pauses.
                if (Math.abs(dx) < 25 && Math.abs(dy) < 25) {
                    kind = gameOver ? 4 : (paused ? 5 : 1);
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    kind = dx > 0 ? 3 : 0;
                } else {
                    kind = dy > 0 ? 2 : 5;
                }
                new PlaybackControlTask(this, kind).invoke();
                return true;
        }
        return true;
    }

    @Override
    public final void onDetachedFromWindow() {
        handler.removeCallbacks(fallTask);
        super.onDetachedFromWindow();
    }

    public final void drawBlock(Canvas c, float x, float y, float cell, int type) {
        paint.setColor(COLORS[type]);
        c.drawRoundRect(new RectF(x + 2, y + 2, x + cell - 2, y + cell - 2), cell * 0.2f, cell * 0.2f, paint);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // The well takes at most 86% of the height; the side panel sits to its right.
        float cell = Math.min(getHeight() * 0.86f / ROWS, getWidth() * 0.5f / COLUMNS);
        float boardW = cell * COLUMNS;
        float boardH = cell * ROWS;
        float left = (getWidth() - boardW) / 2f - cell * 2;
        float top = (getHeight() - boardH) / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(kids ? Color.argb(225, 24, 12, 48) : Color.argb(225, 3, 10, 12));
        c.drawRoundRect(new RectF(left - 8, top - 8, left + boardW + 8, top + boardH + 8), 18, 18, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.argb(25, 255, 255, 255));
        for (int i = 0; i <= COLUMNS; i++) c.drawLine(left + i * cell, top, left + i * cell, top + boardH, paint);
        for (int i = 0; i <= ROWS; i++) c.drawLine(left, top + i * cell, left + boardW, top + i * cell, paint);
        paint.setStyle(Paint.Style.FILL);

        for (int y = 0; y < ROWS; y++) {
            for (int x = 0; x < COLUMNS; x++) {
                if (board[y][x] != 0) {
                    drawBlock(c, left + x * cell, top + y * cell, cell, board[y][x] - 1);
                }
            }
        }
        if (!gameOver) {
            for (int i = 0; i < 4; i++) {
                int[] p = cell(pieceType, rotation, pieceX, pieceY, i);
                if (p[1] >= 0) {
                    drawBlock(c, left + p[0] * cell, top + p[1] * cell, cell, pieceType);
                }
            }
        }

        float panelX = left + boardW + 35;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float labelSize = Math.min(getWidth(), getHeight()) * 0.024f;
        String[] labels = {getContext().getString(R.string.tetris_score), getContext().getString(R.string.tetris_best),
                getContext().getString(R.string.tetris_lines), getContext().getString(R.string.tetris_level)};
        int[] values = {score, bestScore, lines, level};
        for (int i = 0; i < labels.length; i++) {
            paint.setTextSize(labelSize);
            paint.setColor(Color.rgb(175, 185, 198));
            c.drawText(labels[i], panelX, top + 40 + i * 130, paint);
            paint.setTextSize(labelSize * 1.45f);
            paint.setColor(0xFFFFFFFF);
            c.drawText(String.valueOf(values[i]), panelX, top + 100 + i * 130, paint);
        }
        paint.setTextSize(labelSize);
        paint.setColor(Color.rgb(175, 185, 198));
        float nextTop = top + 40 + labels.length * 130;
        c.drawText(getContext().getString(R.string.tetris_next), panelX, nextTop, paint);
        float small = cell * 0.8f;
        for (int i = 0; i < 4; i++) {
            int[] p = cell(nextType, 0, 0, 0, i);
            drawBlock(c, panelX + p[0] * small, nextTop + 20 + p[1] * small, small, nextType);
        }

        if (paused || gameOver) {
            paint.setColor(Color.argb(205, 3, 7, 10));
            c.drawRoundRect(new RectF(left, top, left + boardW, top + boardH), 14, 14, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.047f);
            paint.setColor(0xFFFFFFFF);
            c.drawText(getContext().getString(gameOver ? R.string.tetris_game_over : R.string.tetris_paused),
                    left + boardW / 2, top + boardH * 0.47f, paint);
            paint.setTextSize(paint.getTextSize() * 0.45f);
            paint.setColor(Color.rgb(185, 194, 207));
            c.drawText(getContext().getString(gameOver ? R.string.tetris_press_restart : R.string.tetris_press_resume),
                    left + boardW / 2, top + boardH * 0.55f, paint);
        }

        if (!isPhone) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.017f);
            paint.setColor(Color.rgb(145, 153, 170));
            c.drawText(getContext().getString(R.string.tetris_tips), panelX, top + boardH - 15, paint);
        }
    }
}
