/*
 * Runs a small space-shooter game inside one custom view. Player, enemy and shot positions are
 * fractions of a centered play area, and onDraw maps them to pixels on every frame. Key and touch
 * input change that state through fireOrRestart and movePlayer. A frame task is posted to a
 * main-thread handler in the constructor and removed when the view leaves the window. resetWave
 * rebuilds the enemy grid for a new wave or a restart.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

public final class InvadersView extends View {
    public final boolean cyanInvaders;
    public final Paint paint = new Paint(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Enemy> enemies = new ArrayList<>();
    public final ArrayList<Shot> bullets = new ArrayList<>();
    public final SharedPreferences prefs;
    public float stepTimer;
    /**
     * Horizontal position as a fraction of the play-area width, where 0.5 is the center;
     * movePlayer passes each new value through a.a_2.j with 0.08 and 0.92.
     */
    public float playerX;
    public float enemySpeed;
    public int score;
    public int bestScore;
    public int lives;
    public boolean paused;
    public boolean gameOver;
    public boolean started;
    public int level;
    public long frameCount;
    public long lastFrameTime;
    public final TaskRunnable frameTask;

    public InvadersView(Context context, boolean z) {
        super(context);
        this.cyanInvaders = z;
        this.prefs = context.getSharedPreferences("prosat_invaders", 0);
        this.playerX = 0.5f;
        this.enemySpeed = 1.0f;
        this.bestScore = this.prefs.getInt("best", 0);
        this.lives = 3;
        this.level = 1;
        this.lastFrameTime = System.nanoTime();
        this.frameTask = new TaskRunnable(1, this);
        // The view needs focus to get onKeyDown from a remote or keyboard. Setting both flags
        // keeps it able to take focus after a touch as well.
        setFocusable(true);
        setFocusableInTouchMode(true);
        // resetWave runs before the first post, so the first frame finds 32 enemies and no shots.
        resetWave();
        this.handler.post(this.frameTask);
    }

    public final void fireOrRestart() {
        // A restart resets score, lives, level, position and flags, rebuilds the wave and redraws.
        // started ends true, so the overlay for an unstarted game is skipped after a restart.
        if (this.gameOver) {
            this.score = 0;
            this.lives = 3;
            this.level = 1;
            this.playerX = 0.5f;
            this.paused = false;
            this.gameOver = false;
            this.started = false;
            this.frameCount = 0;
            resetWave();
            invalidate();
            this.started = true;
            return;
        }
        this.started = true;
        // A press while paused marks the game started but fires nothing.
        if (this.paused) {
            return;
        }
        ArrayList<Shot> arrayList = this.bullets;
        int i;
        // Only player shots (enemy false) are counted; enemy shots never limit firing. With 2
        // player shots and 5 enemy shots, i is 2, and a new shot appears at playerX with y 0.84.
        if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
            i = 0;
        } else {
            i = 0;
            for (Object obj : arrayList) {
                if (!((Shot) obj).enemy) {
                    i++;
                    if (i < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }
        // At most three player shots may be in flight at once
        if (i < 3) {
            arrayList.add(new Shot(this.playerX, 0.84f, false));
        }
    }

    public final void movePlayer(float f) {
        // Moves are ignored after game over; any accepted move also counts as starting the game.
        if (this.gameOver) {
            return;
        }
        this.started = true;
        this.playerX = a.a_2.j(this.playerX + f, 0.08f, 0.92f);
    }

    public final void resetWave() {
        ArrayList<Enemy> arrayList = this.enemies;
        arrayList.clear();
        this.bullets.clear();
        // Builds 4 rows of 8 enemies, so 32 in all. x runs from 0.21 to 0.735 (0.21 + 7 × 0.075)
        // and y from 0.16 to 0.385. The clears above also drop every shot left from the last wave.
        for (int i = 0; i < 4; i++) {
            for (int i2 = 0; i2 < 8; i2++) {
                Enemy enemy = new Enemy();
                enemy.x = (i2 * 0.075f) + 0.21f;
                enemy.y = (i * 0.075f) + 0.16f;
                enemy.alive = true;
                arrayList.add(enemy);
            }
        }
        this.enemySpeed = 1.0f;
        // Level is not advanced here; it is only raised back to 1 if it had dropped below 1.
        this.level = Math.max(1, this.level);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the frame task stops posted frames from running for a detached view and stops
        // the handler queue from holding it.
        this.handler.removeCallbacks(this.frameTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The play area is 68% of the width and 84% of the height, centered. On a 1920x1080 view
        // it is 1305.6 by 907.2 px, with its top-left corner at (307.2, 86.4).
        float width = getWidth() * 0.68f;
        float height = getHeight() * 0.84f;
        float width2 = (getWidth() - width) / 2.0f;
        float height2 = (getHeight() - height) / 2.0f;
        Paint paint = this.paint;
        paint.setColor(Color.argb(225, 2, 7, 15));
        float f = width2 + width;
        float f2 = height2 + height;
        canvas.drawRoundRect(new RectF(width2, height2, f, f2), 18.0f, 18.0f, paint);
        // Fixed-seed generator so the star field is the same on every frame
        e2.f_2 starRandom = new e2.f_2();
        // After the 64 c() calls, each star takes three b() values in the order x, y, radius.
        // Changing that order or either count rearranges the field.
        starRandom.m = 42;
        starRandom.n = 0;
        starRandom.o = 0;
        starRandom.p = 0;
        starRandom.q = -43;
        starRandom.r = 43008;
        for (int i = 0; i < 64; i++) {
            starRandom.c();
        }
        paint.setColor(Color.argb(145, 255, 255, 255));
        for (int i2 = 0; i2 < 55; i2++) {
            canvas.drawCircle((starRandom.b() * width) + width2, (starRandom.b() * height) + height2, (starRandom.b() * 1.5f) + 1.0f, paint);
        }
        Iterable<Enemy> iterable = this.enemies;
        ArrayList<Enemy> arrayList = new ArrayList<>();
        for (Enemy obj : iterable) {
            if (obj.alive) {
                arrayList.add(obj);
            }
        }
        for (Enemy enemy : arrayList) {
            float f3 = (enemy.x * width) + width2;
            float f4 = (enemy.y * height) + height2;
            paint.setColor(this.cyanInvaders ? Color.rgb(117, 235, 255) : Color.rgb(72, 226, 170));
            // Enemy bodies (36 by 24) and shot shapes use fixed pixel sizes, unlike positions, so
            // they do not scale with the view.
            canvas.drawRoundRect(new RectF(f3 - 18, f4 - 12, f3 + 18, f4 + 12), 7.0f, 7.0f, paint);
            paint.setColor(Color.rgb(4, 16, 24));
            canvas.drawCircle(f3 - 7, f4 - 2, 3.0f, paint);
            canvas.drawCircle(f3 + 7, f4 - 2, 3.0f, paint);
        }
        float f5 = (this.playerX * width) + width2;
        float f6 = (0.87f * height) + height2;
        // The ship is sized from the smaller view side: min is 4.5% and min2 is 5.2% of it. On a
        // 1920x1080 view that gives 48.6 px and 56.16 px.
        float min = Math.min(getWidth(), getHeight()) * 0.045f;
        float min2 = Math.min(getWidth(), getHeight()) * 0.052f;
        paint.setColor(Color.argb(75, 77, 180, 255));
        canvas.drawCircle(f5, f6 + (0.22f * min2), min * 1.18f, paint);
        paint.setColor(Color.rgb(77, 155, 255));
        Path path = new Path();
        path.moveTo(f5, f6 - (0.62f * min2));
        path.lineTo(f5 - min, f6 + (0.42f * min2));
        path.lineTo(f5 - (0.28f * min), f6 + (0.25f * min2));
        path.lineTo(f5, f6 + (0.48f * min2));
        path.lineTo((0.28f * min) + f5, f6 + (0.25f * min2));
        path.lineTo(f5 + min, f6 + (0.42f * min2));
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(-1);
        canvas.drawCircle(f5, f6 - (min2 * 0.08f), min * 0.12f, paint);
        for (Shot bullet : this.bullets) {
            float f7 = (bullet.shotX * width) + width2;
            float f8 = (bullet.shotY * height) + height2;
            if (bullet.enemy) {
                paint.setColor(Color.argb(62, 255, 35, 80));
                canvas.drawCircle(f7, f8, 27.0f, paint);
                paint.setColor(Color.argb(115, 255, 45, 85));
                canvas.drawCircle(f7, f8, 21.0f, paint);
                paint.setColor(Color.rgb(255, 52, 92));
                canvas.drawCircle(f7, f8, 15.0f, paint);
                paint.setColor(Color.rgb(255, 205, 214));
                canvas.drawCircle(f7 - 4.0f, f8 - 5.0f, 5.0f, paint);
            } else {
                paint.setColor(Color.argb(75, 255, 220, 40));
                canvas.drawCircle(f7, f8, 14.0f, paint);
                paint.setColor(Color.rgb(255, 225, 77));
                canvas.drawRoundRect(new RectF(f7 - 6, f8 - 17, f7 + 6, f8 + 17), 6.0f, 6.0f, paint);
                paint.setColor(-1);
                canvas.drawCircle(f7, f8 - 11.0f, 3.5f, paint);
            }
        }
        // The score, lives and level column starts 35 px right of the play area. Labels use 1.9%
        // of the smaller side and values 1.5 times that, with the size divided back after each
        // value.
        float f9 = f + 35.0f;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.019f);
        paint.setColor(Color.rgb(170, 183, 200));
        canvas.drawText(getContext().getString(2131624496), f9, height2 + 45.0f, paint);
        paint.setTextSize(paint.getTextSize() * 1.5f);
        paint.setColor(-1);
        canvas.drawText(String.valueOf(this.score), f9, height2 + 100.0f, paint);
        paint.setTextSize(paint.getTextSize() / 1.5f);
        paint.setColor(Color.rgb(170, 183, 200));
        canvas.drawText(getContext().getString(2131624206), f9, height2 + 185.0f, paint);
        paint.setTextSize(paint.getTextSize() * 1.5f);
        paint.setColor(-1);
        canvas.drawText(String.valueOf(this.lives), f9, height2 + 240.0f, paint);
        paint.setTextSize(paint.getTextSize() / 1.5f);
        paint.setColor(Color.rgb(170, 183, 200));
        canvas.drawText(getContext().getString(2131624593), f9, height2 + 325.0f, paint);
        paint.setTextSize(paint.getTextSize() * 1.5f);
        paint.setColor(-1);
        canvas.drawText(String.valueOf(this.level), f9, height2 + 380.0f, paint);
        // A dimmed overlay covers the play area before start, while paused, or after game over.
        // The title tests gameOver before paused.
        if (!this.started || this.paused || this.gameOver) {
            paint.setColor(Color.argb(210, 3, 7, 13));
            canvas.drawRoundRect(new RectF(width2, height2, f, f2), 18.0f, 18.0f, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Math.min(getWidth(), getHeight()) * 0.045f);
            paint.setColor(-1);
            canvas.drawText(getContext().getString(this.gameOver ? 2131624169 : this.paused ? 2131624362 : 2131624550), (width / 2) + width2, (height * 0.46f) + height2, paint);
            paint.setTextSize(paint.getTextSize() * 0.46f);
            canvas.drawText(getContext().getString(this.gameOver ? 2131624403 : 2131624402), (width / 2) + width2, (height * 0.55f) + height2, paint);
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 66 is Enter and 23 DPAD center. 85 (media play/pause) and 20 (DPAD down) both toggle
        // pause. 21 and 22, left and right, move the ship by 0.045 of the play width.
        if (i == 66 || i == 23) {
            fireOrRestart();
            return true;
        } else if (i == 85 || i == 20) {
            this.paused = !this.paused;
            invalidate();
            return true;
        } else if (i == 21) {
            movePlayer(-0.045f);
            return true;
        } else if (i != 22) {
            return super.onKeyDown(i, keyEvent);
        } else {
            movePlayer(0.045f);
            return true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only the initial press acts: the left 35% of the whole view moves left by 0.06, the
        // right 35% moves right, and the middle fires or restarts. On a 1920 px view, x below 672
        // moves left and x above 1248 moves right. Returning true for every event keeps the
        // gesture coming here.
        if (motionEvent.getAction() == 0) {
            if (motionEvent.getX() < getWidth() * 0.35f) {
                movePlayer(-0.06f);
            } else if (motionEvent.getX() > getWidth() * 0.65f) {
                movePlayer(0.06f);
            } else {
                fireOrRestart();
            }
        }
        return true;
    }
}
