/*
 * Draws and controls a Snake game on a 24 by 16 grid, driven by D-pad keys, Enter or play-pause,
 * and touch swipes or taps. Input only records a requested direction, restarts, or toggles pause.
 * The TaskRunnable held in tick is posted with a 300 ms delay from the constructor on a
 * main-thread handler and removed when the view leaves its window. onDraw reads the shared game
 * state to paint the board, snake, food, score panel and any ready, paused or game-over overlay.
 * The best score is loaded from private preferences at start-up.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.renmetor.tv.R;

public final class SnakeView extends View {

    public final boolean bright;
    // Small non-TV screens leave out the key hints.
    public final boolean isPhone;

    public final int gridWidth = 24, gridHeight = 16;
    /**
     * Cells of the snake with the head first: resetGame adds the head before the body, and onDraw
     * paints index 0 in the head colour.
     */
    public final kotlin.collections.ArrayDeque snake = new kotlin.collections.ArrayDeque();
    public Direction direction = Direction.RIGHT;
    /**
     * changeDirection writes only nextDirection; direction is the heading that reversal requests
     * are checked against.
     */
    public Direction nextDirection = Direction.RIGHT;
    public Point food = new Point(18, 8);
    public int score = 0, bestScore = 0;
    public boolean paused = false;
    public boolean gameOver = false;
    public boolean started = false;
    public float touchStartX, touchStartY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final SharedPreferences prefs;
    public final
    Handler handler = new Handler(Looper.getMainLooper());

    public final TaskRunnable tick = new TaskRunnable(7, this);

    public SnakeView(Context context, boolean bright) {
        super(context);
        this.bright = bright;
        prefs = context.getSharedPreferences("prosat_snake", Context.MODE_PRIVATE);
        bestScore = prefs.getInt("best", 0);
        // Both conditions must hold, so a television with a narrow configuration still does not
        // count as a phone.
        isPhone = getResources().getConfiguration().smallestScreenWidthDp < 600
                && (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) != Configuration.UI_MODE_TYPE_TELEVISION;
        setFocusable(true);
        setFocusableInTouchMode(true);
        resetGame();
        handler.postDelayed(tick, 300);
    }

    public final void resetGame() {
        snake.clear();
        // gridWidth / 3 is 8 and gridHeight / 2 is 8, so the snake starts at (8,8), (7,8), (6,8)
        // with the head at the right end, heading right.
        snake.addLast(new Point(gridWidth / 3, gridHeight / 2));
        snake.addLast(new Point(gridWidth / 3 - 1, gridHeight / 2));
        snake.addLast(new Point(gridWidth / 3 - 2, gridHeight / 2));
        direction = nextDirection = Direction.RIGHT;
        score = 0; paused = false; gameOver = false; started = false;
        placeFood();
        invalidate();
    }

    public final void placeFood() {
        e2.a_2 random = e2.e_2.l;
        // Draws coordinates from random.g with the grid sizes and retries until the point is not
        // on any snake cell.
        while (true) {
            food = new Point(random.g(gridWidth), random.g(gridHeight));
            boolean onSnake = false;
            for (Point point : (Iterable<Point>) snake) {
                if (point.x == food.x && point.y == food.y) {
                    onSnake = true;
                    break;
                }
            }
            if (!onSnake) return;
        }
    }

    public final void changeDirection(Direction requested) {
        // After a game over, any direction restarts and starts at once, skipping the ready
        // overlay; the requested direction itself is not applied.
        if (gameOver) {
            resetGame();
            started = true;
            return;
        }
        if (!started) started = true;
        // A direct reversal is ignored.
        if (direction.dx() + requested.dx() != 0 || direction.dy() + requested.dy() != 0) nextDirection = requested;
        invalidate();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                changeDirection(Direction.UP);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                changeDirection(Direction.RIGHT);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                changeDirection(Direction.DOWN);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                changeDirection(Direction.LEFT);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // Select, Enter and play-pause restart after a game over and otherwise toggle
                // paused; they do not set started.
                if (gameOver) resetGame(); else paused = !paused;
                invalidate();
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
                // A short move counts as a tap.
                if (Math.abs(dx) < 25 && Math.abs(dy) < 25) {
                    if (gameOver) resetGame(); else paused = !paused;
                    invalidate();
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    changeDirection(dx > 0 ? Direction.RIGHT : Direction.LEFT);
                } else {
                    changeDirection(dy > 0 ? Direction.DOWN : Direction.UP);
                }
                return true;
        }
        // Every event is consumed, including ACTION_DOWN, which the view must claim to receive the
        // matching ACTION_UP.
        return true;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the pending tick keeps the main-thread handler from running it after the view
        // is detached.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // The cell is the smaller of the two sizes that fit the grid into 68% of the width and 76%
        // of the height. On 1920x1080 that is min(54.4, 51.3) = 51.3 px, giving a 1231 by 821
        // board centred with its left edge near 344.
        float boardSize = Math.min(getWidth() * 0.68f / gridWidth,
                getHeight() * 0.76f / gridHeight);
        float cell = boardSize;
        float boardW = cell * gridWidth;
        float boardH = cell * gridHeight;
        float left = (getWidth() - boardW) / 2f;
        float top = (getHeight() - boardH) / 2f;

        paint.setColor(Color.argb(225, 3, 10, 12));
        c.drawRoundRect(new RectF(left - 8, top - 8, left + boardW + 8, top + boardH + 8),
                18, 18, paint);
        // The shared paint is switched to STROKE for the grid lines and back to FILL, which the
        // segment, food and overlay drawing below rely on.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.argb(25, 255, 255, 255));
        for (int i = 0; i <= gridWidth; i++) c.drawLine(left + i * cell, top, left + i * cell, top + boardH, paint);
        for (int i = 0; i <= gridHeight; i++) c.drawLine(left, top + i * cell, left + boardW, top + i * cell, paint);
        paint.setStyle(Paint.Style.FILL);

        int index = 0;
        for (Point point : (Iterable<Point>) snake) {
            int color = index == 0 ? Color.rgb(103, 255, 185)
                    : (bright ? Color.rgb(48, 211, 145) : Color.rgb(30, 190, 126));
            paint.setColor(color);
            // Each segment is inset 2 px on every side so neighbouring cells show a gap.
            RectF rect = new RectF(left + point.x * cell + 2, top + point.y * cell + 2,
                    left + (point.x + 1) * cell - 2, top + (point.y + 1) * cell - 2);
            c.drawRoundRect(rect, cell * 0.28f, cell * 0.28f, paint);
            index++;
        }
        paint.setColor(Color.rgb(255, 66, 104));
        c.drawCircle(left + (food.x + 0.5f) * cell, top + (food.y + 0.5f) * cell, cell * 0.34f, paint);

        float panelX = left + boardW + 35;

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.024f);
        paint.setColor(Color.rgb(175, 185, 198));
        c.drawText(getContext().getString(R.string.snake_score), panelX, top + 50, paint);
        // Scaling by 1.45 and then dividing again returns to the label size, since the text size
        // carries over on the shared paint.
        paint.setTextSize(paint.getTextSize() * 1.45f);
        paint.setColor(0xFFFFFFFF);
        c.drawText(String.valueOf(score), panelX, top + 115, paint);
        paint.setTextSize(paint.getTextSize() / 1.45f);
        paint.setColor(Color.rgb(175, 185, 198));
        c.drawText(getContext().getString(R.string.snake_best), panelX, top + 230, paint);
        paint.setTextSize(paint.getTextSize() * 1.45f);
        paint.setColor(0xFFFFFFFF);
        c.drawText(String.valueOf(bestScore), panelX, top + 295, paint);

        // The overlay title prefers game over, then paused, then ready; the overlay shows whenever
        // any of the three states holds.
        if (!started || paused || gameOver) {
            paint.setColor(Color.argb(205, 3, 7, 10));
            c.drawRoundRect(new RectF(left, top, left + boardW, top + boardH), 14, 14, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.047f);
            paint.setColor(0xFFFFFFFF);
            String title = gameOver ? getContext().getString(R.string.snake_game_over) : (paused ? getContext().getString(R.string.snake_paused)
                    : getContext().getString(R.string.snake_ready));
            c.drawText(title, left + boardW / 2, top + boardH * 0.47f, paint);
            paint.setTextSize(paint.getTextSize() * 0.45f);
            paint.setColor(Color.rgb(185, 194, 207));
            c.drawText(gameOver ? getContext().getString(R.string.snake_press_restart) : getContext().getString(R.string.snake_press_start),
                    left + boardW / 2, top + boardH * 0.55f, paint);
        }

        if (!isPhone) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.017f);
            paint.setColor(Color.rgb(145, 153, 170));
            c.drawText(getContext().getString(R.string.snake_tips), panelX, top + boardH - 15, paint);
        }
    }
}
