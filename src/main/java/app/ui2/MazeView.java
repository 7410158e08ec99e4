/*
 * Draws and runs a tile maze game in which the player eats pellets and avoids three ghosts. layout
 * holds the fixed rows ('#' wall, '.' pellet, 'o' power pellet), and walkable tracks which pellets
 * remain. The score, lives, level and timing fields are shared by input, collision and drawing.
 * Keys and swipes go to movePlayer, which eats pellets, advances the level and then calls
 * checkGhostCollision; onDraw paints the board, a stats column and an overlay when play is not
 * running. tickRunnable is first posted 400 ms after construction and removed on detach, and the
 * best score is kept in SharedPreferences.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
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

import java.util.ArrayList;
import java.util.Iterator;

public final class MazeView extends View {
    /**
     * Only the wall colour in onDraw depends on this flag.
     */
    public final boolean purpleTheme;
    public final SharedPreferences prefs;
    public final Paint paint;
    public final Handler handler;
    public final TaskRunnable tickRunnable;
    /**
     * There are 15 rows of 17 characters each. Row 7 has a space at column 8, the player's start
     * cell, so that cell is open but never holds a pellet.
     */
    public final String[] layout;
    // true where a pellet is still left to eat
    public final boolean[][] walkable;
    public final Position player;
    /**
     * Holds GhostMarker entries in a raw list, so every read casts.
     */
    public final ArrayList ghosts;
    public int score;
    public int bestScore;
    public int lives;
    public int level;
    public boolean gameOver;
    public boolean paused;
    public boolean started;
    /**
     * powerUntil and ghostsFreezeUntil are System.currentTimeMillis() deadlines; each effect lasts
     * while the current time is below its deadline, and 0 means already expired.
     */
    public long powerUntil;
    public long ghostsFreezeUntil;
    /**
     * Recorded at ACTION_DOWN and compared with the lift position to find the swipe direction.
     */
    public float touchDownX;
    public float touchDownY;

    public MazeView(Context context, boolean purpleTheme) {
        super(context);
        this.purpleTheme = purpleTheme;
        String pelletPath = "#################";

        String pelletPath2 = "#.......#.......#";

        String pelletPath29 = "#.###.#.#.#.###.#";

        String pelletPath27 = "#o#...#...#...#o#";

        Object pelletPath312 = (Object) "#.#.#.#####.#.#.#";

        Object pelletPath211 = (Object) "#...#...#...#...#";

        Object pelletPath210 = (Object) "###.###.#.###.###";

        Object pelletPath28 = (Object) "#....... .......#";

        Object pelletPath11 = (Object) "###.###.#.###.###";

        Object pelletPath38 = (Object) "#...#...#...#...#";

        Object pelletPath32 = (Object) "#.#.#.#####.#.#.#";

        Object pelletPath26 = (Object) "#o#...#...#...#o#";

        Object pelletPath121 = (Object) "#.###.#.#.#.###.#";

        String pelletPath12 = "#.......#.......#";

        // Coordinates are (x, y) = (column, row), and a cell is read as layout[y].charAt(x), with
        // row 0 at the top.
        this.layout = new String[]{(String) pelletPath, (String) pelletPath2, (String) pelletPath29, (String) pelletPath27, (String) pelletPath312, (String) pelletPath211, (String) pelletPath210, (String) pelletPath28, (String) pelletPath11, (String) pelletPath38, (String) pelletPath32, (String) pelletPath26, (String) pelletPath121, (String) pelletPath12, "#################"};
        // The size 15 must equal layout.length, since the loop fills one slot per layout row.
        boolean[][] boolArr = new boolean[15][];
        int length = ((this.layout).length);
        for (int y = 0; y < length; y++) {
            boolean[] boolArr2 = new boolean[(this.layout[y]).length()];
            int length2 = ((this.layout[y]).length());
            for (int x = 0; x < length2; x++) {
                // Only '.' and 'o' start as true, so walls and the blank start cell never count as
                // pellets. movePlayer and restartGame refill the grid with the same rule.
                boolArr2[x] = (this.layout[y]).charAt(x) == '.' || (this.layout[y]).charAt(x) == 'o';
            }
            boolArr[y] = boolArr2;
        }
        this.walkable = boolArr;
        this.player = new Position(8, 7);
        this.ghosts = (ArrayList) (new ArrayList<>());
        // Paint flag 1 is ANTI_ALIAS_FLAG. The handler is bound to the main looper, so posted
        // ticks run on the UI thread.
        this.paint = new Paint(1);
        this.handler = new Handler(Looper.getMainLooper());
        // Mode 0 is MODE_PRIVATE; the stored "best" value carries over between runs and is 0 the
        // first time.
        this.prefs = context.getSharedPreferences("prosat_maze", 0);
        this.bestScore = this.prefs.getInt("best", 0);
        this.lives = 3;
        this.level = 1;
        this.tickRunnable = new TaskRunnable(2, this);
        // The view is also focusable in touch mode so it can take focus and receive D-pad keys in
        // onKeyDown.
        setFocusable(true);
        setFocusableInTouchMode(true);
        // resetPositions also places the ghosts and starts the 2-second window in which ghost
        // contact is ignored.
        resetPositions();
        this.handler.postDelayed(this.tickRunnable, 400L);
    }

    /**
     * i is the column and i2 the row. Positions outside the grid return false, so edge moves are
     * ignored. For example, (8, 7) is the blank start cell and is walkable, while (0, 7) is a
     * wall.
     */
    public final boolean isWalkable(int i, int i2) {
        return i2 >= 0 && i2 < (this.layout).length && i >= 0 && i < (this.layout[i2]).length() && (this.layout[i2]).charAt(i) != '#';
    }

    public final void movePlayer(int dx, int dy) {
        // After game over, any move restarts the game instead of moving, and sets started so the
        // start overlay does not appear.
        if (gameOver) {
            restartGame();
            started = true;
            return;
        }
        // started is set before the pause check, but while paused the move itself is still
        // dropped.
        started = true;
        if (paused) {
            return;
        }
        int newX = player.x + dx;
        int newY = player.y + dy;
        if (isWalkable(newX, newY)) {
            player.x = newX;
            player.y = newY;
            boolean[] row = walkable[newY];
            // row is the same array stored in walkable, so clearing row[newX] marks the pellet
            // eaten in place.
            if (row[newX]) {
                row[newX] = false;
                boolean powerPellet = layout[newY].charAt(newX) == 'o';
                // A plain pellet adds 10 and a power pellet adds 50. A power pellet also starts
                // 8000 ms of power counted from now, replacing any earlier deadline.
                score += powerPellet ? 50 : 10;
                if (powerPellet) {
                    powerUntil = System.currentTimeMillis() + 8000;
                }
                // bestScore is written at each new high; apply() stores it asynchronously.
                if (score > bestScore) {
                    bestScore = score;
                    prefs.edit().putInt("best", bestScore).apply();
                }
                boolean cleared = true;
                // The scan stops at the first remaining pellet; cleared stays true only if no cell
                // is left true.
                for (boolean[] cells : walkable) {
                    for (boolean cell : cells) {
                        if (cell) {
                            cleared = false;
                            break;
                        }
                    }
                    if (!cleared) {
                        break;
                    }
                }
                // all pellets eaten: next level with a refilled maze
                if (cleared) {
                    level++;
                    int length = layout.length;
                    for (int y = 0; y < length; y++) {
                        int length2 = layout[y].length();
                        for (int x = 0; x < length2; x++) {
                            // The refill uses the same rule as construction. The level goes up
                            // while score and lives carry over.
                            walkable[y][x] = layout[y].charAt(x) == '.' || layout[y].charAt(x) == 'o';
                        }
                    }
                    resetPositions();
                }
            }
            // Collision is checked only after a successful move; a move into a wall neither checks
            // nor redraws.
            checkGhostCollision();
            invalidate();
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key codes 19, 20, 21 and 22 are D-pad up, down, left and right. Up is dy -1 because row
        // 0 is drawn at the top.
        switch (i) {
            case 19:
                movePlayer(0, -1);
                return true;
            case 20:
                movePlayer(0, 1);
                return true;
            case 21:
                movePlayer(-1, 0);
                return true;
            case 22:
                movePlayer(1, 0);
                return true;
            // 23 is DPAD_CENTER, 66 is ENTER and 85 is MEDIA_PLAY_PAUSE. Unlike a restart from
            // movePlayer, this restart leaves started false, so the start overlay shows again.
            case 23:
            case 66:
            case 85:
                if (gameOver) {
                    restartGame();
                } else {
                    paused = !paused;
                }
                invalidate();
                return true;
            default:
                return super.onKeyDown(i, keyEvent);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float x, y, dx, dy;
        int action = motionEvent.getAction();
        // ACTION_DOWN stores the start point. Moves and any other action except ACTION_UP are also
        // consumed, so the gesture keeps reaching this view.
        if (action == 0) {
            touchDownX = motionEvent.getX();
            touchDownY = motionEvent.getY();
            return true;
        } else if (action != 1) {
            return true;
        } else {
            x = motionEvent.getX();
            dx = x - touchDownX;
            y = motionEvent.getY();
            dy = y - touchDownY;
            // The larger axis wins. For example, dx = 30 and dy = -80 moves up. A tie, such as a
            // tap with no movement, goes vertical, and dy = 0 maps to -1, so a plain tap moves up.
            if (Math.abs(dx) > Math.abs(dy)) {
                movePlayer(dx > 0.0f ? 1 : -1, 0);
            } else {
                movePlayer(0, dy > 0.0f ? 1 : -1);
            }
            return true;
        }
    }

    public final void checkGhostCollision() {
        // During the grace window set by resetPositions, touching a ghost has no effect.
        if (System.currentTimeMillis() < ghostsFreezeUntil) {
            return;
        }
        GhostMarker hitGhost = null;
        Iterator iterator = ghosts.iterator();
        while (iterator.hasNext()) {
            GhostMarker ghostMarker = (GhostMarker) iterator.next();
            // Only the first ghost found on the player's cell is handled.
            if (ghostMarker.position.x == player.x && ghostMarker.position.y == player.y) {
                hitGhost = ghostMarker;
                break;
            }
        }
        if (hitGhost == null) {
            return;
        }
        // While powered, catching a ghost adds 200 and sends that ghost to the open cell (8, 3);
        // the player stays where it is.
        if (System.currentTimeMillis() < powerUntil) {
            score += 200;
            hitGhost.position.x = 8;
            hitGhost.position.y = 3;
            return;
        }
        // Otherwise one life is lost. At zero lives the game is over and positions stay where they
        // are; with lives left, everything returns to the start with a new grace window.
        lives--;
        if (lives <= 0) {
            gameOver = true;
        } else {
            resetPositions();
        }
    }

    public final void resetPositions() {
        player.x = 8;
        player.y = 7;
        ghosts.clear();
        // Ghosts start in three corners; the fourth corner, (15, 13), starts empty.
        ghosts.add(new GhostMarker(new Position(1, 1), Color.rgb(255, 75, 105)));
        ghosts.add(new GhostMarker(new Position(15, 1), Color.rgb(67, 205, 255)));
        ghosts.add(new GhostMarker(new Position(1, 13), Color.rgb(255, 138, 59)));
        ghostsFreezeUntil = System.currentTimeMillis() + 2000;
    }

    /**
     * bestScore is kept. The grace deadline is renewed through resetPositions and not zeroed here.
     */
    public final void restartGame() {
        int length = (this.layout).length;
        for (int y = 0; y < length; y++) {
            int length2 = (this.layout[y]).length();
            for (int x = 0; x < length2; x++) {
                this.walkable[y][x] = (this.layout[y]).charAt(x) == '.' || (this.layout[y]).charAt(x) == 'o';
            }
        }
        this.score = 0;
        this.lives = 3;
        this.level = 1;
        this.powerUntil = 0;
        this.started = false;
        this.paused = false;
        this.gameOver = false;
        resetPositions();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = (float) getWidth();
        // The cell size is the smaller of 78% of the height split over 15 rows and 60% of the
        // width split over 17 columns. For example, a 1920x1080 view gives min(56.16, 67.76) =
        // 56.16, for a centred board of about 954.7 by 842.4.
        float f = 0.78f * ((float) getHeight()) / (float) (this.layout).length;
        float f2 = 0.6f * w;
        float cellSize = Math.min(f, f2 / (float) (this.layout[0]).length());
        float boardWidth = cellSize * (float) (this.layout[0]).length();
        float boardHeight = cellSize * (float) (this.layout).length;
        float originX = ((float) getWidth() - boardWidth) / 2.0f;
        float originY = ((float) getHeight() - boardHeight) / 2.0f;
        this.paint.setColor(Color.argb(225, 2, 5, 13));
        float padding = (float) 8;
        // A dark backdrop extends 8 px beyond the board on every side, with corners rounded at 16
        // px.
        canvas.drawRoundRect(new RectF(originX - padding, originY - padding, originX + boardWidth + padding, originY + boardHeight + padding), 16.0f, 16.0f, this.paint);
        int width = (this.layout).length;
        int y = 0;
        while (y < width) {
            int i = y;
            int length3 = (this.layout[i]).length();
            for (int x = 0; x < length3; x++) {
                float left = originX + (((float) x) * cellSize);
                float top = originY + (((float) i) * cellSize);
                if ((this.layout[i]).charAt(x) == '#') {
                    this.paint.setColor(this.purpleTheme ? Color.rgb(96, 69, 210) : Color.rgb(39, 81, 214));
                    // Walls are inset 2 px per side, so adjacent wall blocks show thin gaps.
                    canvas.drawRoundRect(new RectF(left + ((float) 2), top + ((float) 2), (left + cellSize) - ((float) 2), (top + cellSize) - ((float) 2)), 0.18f * cellSize, 0.18f * cellSize, this.paint);
                } else if (this.walkable[i][x]) {
                    this.paint.setColor(Color.rgb(255, 221, 135));
                    float cx = left + (cellSize / 2);
                    float cy = top + (cellSize / 2);
                    // A power pellet is drawn with radius 0.2 of a cell and a plain pellet with
                    // 0.07.
                    float r = (this.layout[i]).charAt(x) == 'o' ? 0.2f * cellSize : 0.07f * cellSize;
                    canvas.drawCircle(cx, cy, r, this.paint);
                }
            }
            y++;
        }
        float playerX = originX + (((float) this.player.x + 0.5f) * cellSize);
        float playerY = originY + (((float) this.player.y + 0.5f) * cellSize);
        this.paint.setColor(Color.rgb(255, 207, 49));
        canvas.drawCircle(playerX, playerY, 0.36f * cellSize, this.paint);
        ArrayList<GhostMarker> ghosts2 = this.ghosts;
        int size = ghosts2.size();
        for (int index = 0; index < size; index++) {
            GhostMarker ghost = (GhostMarker) ghosts2.get(index);
            float gx = originX + ((((float) ghost.position.x) + 0.5f) * cellSize);
            float gy = originY + ((((float) ghost.position.y) + 0.5f) * cellSize);
            // While power lasts, every ghost is drawn in one shared blue instead of its own
            // colour.
            this.paint.setColor(System.currentTimeMillis() < this.powerUntil ? Color.rgb(72, 98, 255) : ghost.color);
            canvas.drawRoundRect(new RectF(gx - (0.32f * cellSize), gy - (0.3f * cellSize), gx + (0.32f * cellSize), gy + (0.34f * cellSize)), 0.26f * cellSize, 0.26f * cellSize, this.paint);
            this.paint.setColor(Color.WHITE);
            canvas.drawCircle(gx - (0.12f * cellSize), gy - (0.08f * cellSize), 0.08f * cellSize, this.paint);
            canvas.drawCircle((0.12f * cellSize) + gx, gy - (0.08f * cellSize), 0.08f * cellSize, this.paint);
        }
        // The stats column starts 35 px right of the board at fixed pixel offsets from its top.
        // Each value is drawn at 1.45 times the label size, and the size is divided back before
        // the next label.
        float hudX = boardWidth + originX + ((float) 35);
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.019f);
        this.paint.setColor(Color.rgb(172, 183, 199));
        canvas.drawText(getContext().getString(2131624496), hudX, originY + ((float) 45), this.paint);
        this.paint.setTextSize(1.45f * this.paint.getTextSize());
        this.paint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(this.score), hudX, originY + ((float) 100), this.paint);
        this.paint.setTextSize(this.paint.getTextSize() / 1.45f);
        this.paint.setColor(Color.rgb(172, 183, 199));
        canvas.drawText(getContext().getString(2131624206), hudX, originY + ((float) 185), this.paint);
        this.paint.setTextSize(1.45f * this.paint.getTextSize());
        this.paint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(this.lives), hudX, originY + ((float) 240), this.paint);
        this.paint.setTextSize(this.paint.getTextSize() / 1.45f);
        this.paint.setColor(Color.rgb(172, 183, 199));
        canvas.drawText(getContext().getString(2131624196), hudX, originY + ((float) 325), this.paint);
        this.paint.setTextSize(1.45f * this.paint.getTextSize());
        this.paint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(this.level), hudX, originY + ((float) 380), this.paint);
        // The overlay shows when play has not started, is paused or is over. Its message favours
        // game over first, then paused, then not started.
        if (!this.started || this.paused || this.gameOver) {
            this.paint.setColor(Color.argb(212, 3, 6, 13));
            canvas.drawRoundRect(new RectF(originX, originY, originX + boardWidth, originY + boardHeight), 14.0f, 14.0f, this.paint);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.045f);
            this.paint.setColor(Color.WHITE);
            String message = getContext().getString(this.gameOver ? 2131624169 : (this.paused ? 2131624362 : 2131624282));
            canvas.drawText(message, (boardWidth / 2) + originX, originY + (boardHeight * 0.47f), this.paint);
            this.paint.setTextSize(0.45f * this.paint.getTextSize());
            canvas.drawText(getContext().getString(this.gameOver ? 2131624399 : 2131624400), (boardWidth / 2) + originX, originY + (boardHeight * 0.56f), this.paint);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing tickRunnable on detach stops any pending tick from running after the view
        // leaves the window.
        this.handler.removeCallbacks(this.tickRunnable);
        super.onDetachedFromWindow();
    }
}
