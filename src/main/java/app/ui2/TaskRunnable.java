/*
 * One Runnable drives several repeating UI loops and picks its job from taskId. The jobs are
 * progress refreshers for the audiobook, music and podcast players, frame or tick steps for the
 * invaders, maze, snake and playback-controls games, a minesweeper clock, and a pin-icon animation
 * on a map. Each case casts target to the type it expects, does one step, and usually posts this
 * same instance again on that object's handler with postDelayed. A loop ends when its stop flag
 * (released, destroyed, episodeCursorBusy, a finished game) makes the case return without posting.
 * All state lives on the target; the runnable holds only the id and the target.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import org.maplibre.android.annotations.Icon;
import org.maplibre.android.annotations.Marker;

import app.model.AudiobookChapter;
import app.model.MusicTrack;
import app.model.PodcastEpisode;
import app.player.ui.StreamPlayer;
import callbacks.DeferredAction;
import collections.ArrayUtils2;
import collections.CellQueue;
import rng.RandomHolder;
import runtime.Intrinsics;
import tuples.CacheEntry;
import util.MathUtils;

/**
 * A tick of one loop, chosen by taskId and applied to target; each taskId must be paired with a
 * target of the type its case casts to, or the cast throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run; 0 to 8 and 12 have cases, and any other value makes run return
     * having done nothing and posted nothing.
     */
    public final int taskId;
    /**
     * The object one tick works on: a screen, a game view, a map view or a Function0, depending on
     * taskId.
     */
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // There is no default branch, so an unhandled id neither works nor reschedules.
        switch (taskId) {
            case 0: {
                AudiobookBrowser screen = (AudiobookBrowser) target;
                // Once the screen is released the case returns without posting, which ends the
                // one-second refresh cycle.
                if (!screen.released) {
                    AudiobookChapter chapter = screen.currentChapter;
                    StreamPlayer player = screen.player;
                    if (chapter != null && player != null) {
                        // Negative player positions are clamped to 0 so labels and progress never
                        // go below zero.
                        long position = MathUtils.coerceAtLeast(player.getCurrentPosition(), 0L);
                        // A reported duration of zero or less counts as unknown and is replaced by
                        // the chapter's stored length, e.g. getDuration of -1 with durationSeconds
                        // 300 gives 300000 ms.
                        Long durationOrNull = Long.valueOf(player.getDuration());
                        if (durationOrNull.longValue() <= 0L) {
                            durationOrNull = null;
                        }
                        long duration = durationOrNull != null ? durationOrNull.longValue() : chapter.durationSeconds * 1000L;
                        TextView textView = screen.playerPosition;
                        if (textView == null) {
                            // The Intrinsics helper throws for an unset view, so the following
                            // throw null is never reached; the same pattern guards each required
                            // view below.
                            Intrinsics.throwUninitializedPropertyAccessException("playerPosition");
                            throw null;
                        }
                        textView.setText(AudiobookBrowser.formatDuration(position));
                        TextView textView2 = screen.playerDuration;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerDuration");
                            throw null;
                        }
                        textView2.setText(AudiobookBrowser.formatDuration(duration));
                        if (duration > 0) {
                            // The chapter's row label in chapterPositions, keyed by chapterId, is
                            // only refreshed once a positive duration is known.
                            TextView row = (TextView) screen.chapterPositions.get(Long.valueOf(chapter.chapterId));
                            if (row != null) {
                                row.setText(AudiobookBrowser.formatDuration(duration));
                            }
                        }
                        ProgressBar progressBar = screen.progressBar;
                        if (progressBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerProgress");
                            throw null;
                        }
                        // Max 1000 makes the bar count per-mille of the chapter.
                        progressBar.setMax(1000);
                        ProgressBar progressBar2 = screen.progressBar;
                        if (progressBar2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerProgress");
                            throw null;
                        }
                        int progress = 0;
                        if (duration > 0) {
                            // position * 1000 is computed in long before the cast, e.g. 45000 ms
                            // of 300000 ms gives 150; the clamp keeps a position past the end at
                            // 1000.
                            progress = MathUtils.coerceIn((int) (position * 1000 / duration), 0, 1000);
                        }
                        progressBar2.setProgress(progress);
                        TextView textView3 = screen.playPauseButton;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playPauseButton");
                            throw null;
                        }
                        // The button text follows the player's state on every tick, so it stays
                        // correct even when playback changes elsewhere.
                        textView3.setText(player.isPlaying() ? "Ⅱ" : "▶");
                        screen.updateChapterHighlights();
                        // Progress is saved when at least 15000 ms of wall time have passed since
                        // lastProgressSaveAt.
                        if (System.currentTimeMillis() - screen.lastProgressSaveAt >= 15000) {
                            screen.saveProgress(chapter, false, false);
                        }
                        // isEnded stays true on every tick after the end, so chapterFinished is
                        // set first to keep the final save and the advance from repeating.
                        if (player.isEnded() && !screen.chapterFinished) {
                            screen.chapterFinished = true;
                            screen.saveProgress(chapter, true, true);
                            // With sleepAtChapterEnd set, playback stops at the chapter end;
                            // otherwise the screen steps one chapter forward.
                            if (screen.sleepAtChapterEnd) {
                                screen.stopPlayback();
                            } else {
                                AudiobookBrowser.stepChapter(screen, 1);
                            }
                        }
                    }
                    // The sleep timer is checked even when there is no chapter or player, so a
                    // deadline still stops playback.
                    Long end = screen.sleepTimerEnd;
                    if (end != null && System.currentTimeMillis() >= end.longValue()) {
                        screen.stopPlayback();
                    } else {
                        screen.updateSleepTimerLabel();
                    }
                    // Reposting happens even after stopPlayback; only released ends the loop.
                    screen.mainHandler.postDelayed(this, 1000L);
                }
                return;
            }
            case 1: {
                // The frame delta is in seconds from nanoTime and is capped at 0.05 s, so a 200 ms
                // stall moves objects only as far as 50 ms would.
                long now = System.nanoTime();
                InvadersView game = (InvadersView) target;
                float delta = (now - game.lastFrameTime) / (float) 1000000000L;
                if (delta > 0.05f) {
                    delta = 0.05f;
                }
                // lastFrameTime is updated while paused or over too, so resuming starts from a
                // small delta.
                game.lastFrameTime = now;
                if (game.started && !game.paused && !game.gameOver) {
                    // Enemy speed grows with level: level 1 gives 0.064, level 5 gives 0.1.
                    float speed = (game.level * 0.009f) + 0.055f;
                    List enemies = game.enemies;
                    Collection list = new ArrayList();
                    for (Object enemy : enemies) {
                        if (((Enemy) enemy).alive) {
                            list.add(enemy);
                        }
                    }
                    List aliveEnemies = (List) list;
                    boolean bounce = false;
                    // Positions are screen fractions; the alive enemies move sideways together,
                    // and any enemy outside 0.08 to 0.92 marks the wave for a bounce.
                    for (Enemy enemy : (ArrayList<Enemy>) aliveEnemies) {
                        enemy.x = enemy.x + game.enemySpeed * speed * delta;
                        if (enemy.x < 0.08f || enemy.x > 0.92f) {
                            bounce = true;
                        }
                    }
                    // A bounce reverses the shared direction and drops every alive enemy by 0.035.
                    if (bounce) {
                        game.enemySpeed *= -1f;
                        Collection list1 = new ArrayList();
                        for (Object enemy : enemies) {
                            if (((Enemy) enemy).alive) {
                                list1.add(enemy);
                            }
                        }
                        List aliveEnemies2 = (List) list1;
                        Iterator iterator = aliveEnemies2.iterator();
                        while (iterator.hasNext()) {
                            Enemy enemy = (Enemy) iterator.next();
                            enemy.y = enemy.y + 0.035f;
                        }
                    }
                    List shots = game.bullets;
                    for (Shot shot : (ArrayList<Shot>) shots) {
                        // Enemy shots fall at 0.32 per second and player shots rise at 0.62 per
                        // second.
                        shot.shotY = shot.shotY + ((shot.enemy ? 0.32f : -0.62f) * delta);
                    }
                    // Shots to remove are gathered in a set, so a shot that both leaves the screen
                    // and hits is counted once. Removal waits until after the loop because
                    // changing the list during the for-each would throw
                    // ConcurrentModificationException.
                    Collection list2 = new LinkedHashSet();
                    for (Shot shot : (ArrayList<Shot>) shots) {
                        if (shot.shotY < 0f || shot.shotY > 1f) {
                            list2.add(shot);
                        }
                        float shotX = shot.shotX;
                        if (!shot.enemy) {
                            Iterator iterator = enemies.iterator();
                            Object found;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                Object element = iterator.next();
                                Enemy enemy = (Enemy) element;
                                // A player shot hits the first alive enemy, in list order, within
                                // 0.027 across and 0.035 down.
                                if (enemy.alive && Math.abs(enemy.x - shotX) < 0.027f && Math.abs(enemy.y - shot.shotY) < 0.035f) {
                                    found = element;
                                    break;
                                }
                            }
                            Enemy hit = (Enemy) found;
                            if (hit != null) {
                                hit.alive = false;
                                list2.add(shot);
                                // Each kill scores level * 10, and a new best is written to prefs
                                // under "best" at once.
                                game.score += game.level * 10;
                                if (game.score > game.bestScore) {
                                    game.bestScore = game.score;
                                    game.prefs.edit().putInt("best", game.bestScore).apply();
                                }
                            }
                        } else if (
                                System.currentTimeMillis() >= game.frameCount &&
                                        Math.abs(shotX - game.playerX) < 0.038f &&
                                        Math.abs(shot.shotY - 0.87f) < 0.045f
                        ) {
                            // An enemy shot costs a life only when it is within 0.038 of playerX
                            // and 0.045 of the player's row at 0.87, and only once the wall-clock
                            // time in frameCount has passed.
                            list2.add(shot);
                            game.lives -= 1;
                            // frameCount holds a deadline, giving 1100 ms in which further enemy
                            // shots pass through the player.
                            game.frameCount = System.currentTimeMillis() + 1100L;
                            if (game.lives <= 0) {
                                game.gameOver = true;
                            }
                        }
                    }
                    shots.removeAll(list2);
                    // stepTimer counts seconds until the next enemy shot. The interval is 1.15 -
                    // 0.055 * level with a floor of 0.35, e.g. level 1 gives 1.095 s and level 15
                    // gives 0.325, raised to 0.35.
                    game.stepTimer += delta;
                    float interval = 1.15f - game.level * 0.055f;
                    if (interval < 0.35f) {
                        interval = 0.35f;
                    }
                    if (game.stepTimer > interval) {
                        game.stepTimer = 0f;
                        Collection list3 = new ArrayList();
                        for (Object enemy : enemies) {
                            if (((Enemy) enemy).alive) {
                                list3.add(enemy);
                            }
                        }
                        Intrinsics.checkNotNullParameter(
                                "random",
                                RandomHolder.shared
                        );
                        Object picked;
                        List candidates = (List) list3;
                        if (candidates.isEmpty()) {
                            picked = null;
                        } else {
                            // A uniformly chosen alive enemy fires from just below itself; with no
                            // alive enemy nothing fires.
                            picked = candidates.get(RandomHolder.generator.nextInt(candidates.size()));
                        }
                        Enemy shooter = (Enemy) picked;
                        if (shooter != null) {
                            shots.add(new Shot(shooter.x, shooter.y + 0.025f, true));
                        }
                    }
                    done: {
                        // The loop breaks on the first alive enemy below 0.78 and falls through to
                        // set gameOver. When the iterator runs out it leaves the block instead,
                        // and an empty list skips the check.
                        if (!enemies.isEmpty()) {
                            Iterator iterator = enemies.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break done;
                                }
                                Enemy enemy = (Enemy) iterator.next();
                                if (enemy.alive && enemy.y > 0.78f) {
                                    break;
                                }
                            }
                            game.gameOver = true;
                        }
                    }
                    // The next level starts only once no enemy is left alive
                    allDead:
                    {
                        // An empty enemy list also counts as cleared and leads to the level
                        // increment. When an alive enemy is found, the case redraws, reposts and
                        // returns before the level code.
                        if (!enemies.isEmpty()) {
                            Iterator iterator = enemies.iterator();
                            do {
                                if (!iterator.hasNext()) break allDead;
                            } while (!((Enemy) iterator.next()).alive);
                            game.invalidate();
                            game.handler.postDelayed(this, 16L);
                            return;
                        }
                    }
                    game.level++;
                    game.resetWave();
                }
                // Paused, unstarted or finished games still redraw and repost every 16 ms, so the
                // loop keeps running.
                game.invalidate();
                game.handler.postDelayed(this, 16L);
                return;
            }
            case 2: {
                MazeView game = (MazeView) target;
                // Ghosts move only while the game is started, unpaused and not over; the case
                // reposts regardless.
                if (game.started && !game.paused && !game.gameOver) {
                    for (GhostMarker ghost : (ArrayList<GhostMarker>) game.ghosts) {
                        // The four candidate steps are unit moves along x and y as (dx, dy) pairs.
                        Iterable directions = ArrayUtils2.listOf(new CacheEntry[]{new CacheEntry(1, 0), new CacheEntry(-1, 0), new CacheEntry(0, 1), new CacheEntry(0, -1)});
                        Collection list = new ArrayList();
                        for (Object direction : directions) {
                            CacheEntry dir = (CacheEntry) direction;
                            // Only steps onto cells that isWalkable accepts are kept; a ghost with
                            // no such step stays where it is.
                            if (game.isWalkable(
                                    ghost.position.x + ((Number) dir.first).intValue(),
                                    ghost.position.y + ((Number) dir.second).intValue()
                            )) {
                                list.add(direction);
                            }
                        }
                        List safeDirections = (List) list;
                        if (!safeDirections.isEmpty()) {
                            long now = System.currentTimeMillis();
                            // Frightened ghosts pick the step farthest from the player, otherwise the nearest
                            boolean fleeing = now < game.powerUntil;
                            Position player = game.player;
                            Iterator iterator = safeDirections.iterator();
                            CacheEntry best = null;
                            if (iterator.hasNext()) {
                                best = (CacheEntry) iterator.next();
                                if (iterator.hasNext()) {
                                    Position position = ghost.position;
                                    // Candidates are scored by the Manhattan distance from the
                                    // destination cell to the player. The strict comparison keeps
                                    // the earlier direction on ties: a ghost at (2,2) chasing a
                                    // player at (5,2) takes (1,0) with distance 2.
                                    int bestDistance = Math.abs(((Number) best.first).intValue() + position.x - player.x)
                                            + Math.abs(((Number) best.second).intValue() + position.y - player.y);
                                    do {
                                        CacheEntry candidate = (CacheEntry) iterator.next();
                                        int distance = Math.abs(((Number) candidate.first).intValue() + position.x - player.x)
                                                + Math.abs(((Number) candidate.second).intValue() + position.y - player.y);
                                        if (fleeing ? bestDistance < distance : bestDistance > distance) {
                                            best = candidate;
                                            bestDistance = distance;
                                        }
                                    } while (iterator.hasNext());
                                }
                            }
                            if (best != null) {
                                ghost.position.x += ((Number) best.first).intValue();
                                ghost.position.y += ((Number) best.second).intValue();
                            }
                        }
                    }
                    // Collisions are checked once, after all ghosts have moved.
                    game.checkGhostCollision();
                    game.invalidate();
                }
                // The step interval is 390 - 18 * level ms with a floor of 185, e.g. level 5 gives
                // 300 and level 12 gives 174, raised to 185.
                game.handler.postDelayed(this, MathUtils.coerceAtLeast(390L - game.level * 18L, 185L));
                return;
            }
            case 3: {
                MinesweeperView game = (MinesweeperView) target;
                if (game.minesPlaced && !game.lost && !game.won) {
                    // The clock uses elapsedRealtime, which wall-clock changes do not affect, and
                    // integer division truncates to whole seconds.
                    game.elapsedSeconds = (int) ((SystemClock.elapsedRealtime() - game.startTime) / 1000L);
                    game.invalidate();
                    // The clock reposts only while the board has mines and is neither lost nor
                    // won, so the loop stops once that state ends.
                    game.handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 4: {
                MusicLibraryView screen = (MusicLibraryView) target;
                if (!screen.released) {
                    StreamPlayer player = screen.player;
                    MusicTrack track = screen.currentTrack;
                    Handler handler = screen.mainHandler;
                    done:
                    {
                        // Labels update only when both a player and a track exist; the handler is
                        // still reposted below.
                        if (player != null && track != null) {
                            long position = player.getCurrentPosition();
                            Long durationOrNull = Long.valueOf(player.getDuration());
                            if (durationOrNull.longValue() <= 0L) {
                                durationOrNull = null;
                            }
                            // As in the audiobook case, a player duration of zero or less falls
                            // back to the track's stored seconds.
                            long duration = durationOrNull != null ? durationOrNull.longValue() : track.durationSeconds * 1000L;
                            TextView textView = screen.playerDetail;
                            if (textView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerDetail");
                                throw null;
                            }
                            // formatDuration receives seconds here, so both values are divided by
                            // 1000 first.
                            textView.setText(screen.formatDuration(position / 1000L) + " / " + screen.formatDuration(duration / 1000L));
                            ProgressBar progressBar = screen.playerProgress;
                            if (progressBar != null) {
                                // Position is clamped into 0 to duration before scaling to
                                // per-mille, e.g. 90000 of 180000 ms gives 500.
                                progressBar.setProgress(duration > 0L ? (int) (MathUtils.coerceIn(position, 0L, duration) * 1000L / duration) : 0);
                            }
                            LoadingBarsView2 loadingBarsView = screen.playerEqualizer;
                            if (loadingBarsView != null) {
                                loadingBarsView.setAnimating(player.isPlaying());
                            }
                            if (player.isEnded() && !screen.playbackFinished) {
                                long id = track.id;
                                // The end is treated as this track's only when the player's key is
                                // "music:" plus the track id, which ignores an end belonging to
                                // other media.
                                if (player.isPlayingKey("music:" + id)) {
                                    screen.playbackFinished = true;
                                    screen.saveProgress(track, true, true);
                                    // After the final save the next start is posted with a 400 ms
                                    // delay, only for an index inside the queue. break done then
                                    // skips the periodic save.
                                    int visibleCount = ArrayUtils2.sizeOf(screen.queue);
                                    int topIndex = screen.currentTrackIndex;
                                    if (topIndex >= 0 && topIndex < visibleCount) {
                                        handler.postDelayed(new MusicStartRunnable(screen, id, topIndex), 400L);
                                    }
                                    break done;
                                }
                            }
                            // Periodic saves fire on playing ticks whose whole-second position is
                            // a multiple of 15, e.g. 30400 ms gives 30 s and saves, while 31000 ms
                            // does not.
                            if (player.isPlaying() && position > 0L && (position / 1000L) % 15L == 0L) {
                                screen.saveProgress(track, false, false);
                            }
                        }
                    }
                    // The one-second cycle continues until the screen is released.
                    handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 5: {
                CountryMapView map = (CountryMapView) target;
                // A destroyed view or a missing map ends the animation without reposting.
                if (map.destroyed || map.mapLibreMap == null) {
                    return;
                }
                List cities = map.getPinIcons();
                Marker yagmurMarker = map.selectedMarker;
                if (yagmurMarker != null) {
                    // The selected marker takes the icon at selectedIndex modulo the icon count.
                    yagmurMarker.setIcon((Icon) ((ArrayList) cities).get(map.selectedIndex % ((ArrayList) cities).size()));
                }
                // The index wraps, e.g. with 8 icons, index 7 shows icon 7 and the next tick uses
                // 0; frames advance every 85 ms.
                map.selectedIndex = (map.selectedIndex + 1) % ((ArrayList) cities).size();
                map.handler.postDelayed(this, 85L);
                return;
            }
            case 6: {
                PodcastBrowser screen = (PodcastBrowser) target;
                // While episodeCursorBusy is set the case returns without reposting, which ends
                // this refresh loop.
                if (!screen.episodeCursorBusy) {
                    StreamPlayer player = screen.player;
                    long position = 0L;
                    if (player != null) {
                        position = MathUtils.coerceAtLeast(player.getCurrentPosition(), 0L);
                    }
                    long duration = 0L;
                    if (player != null) {
                        long contentDuration = player.getDuration();
                        Long durationOrNull = Long.valueOf(contentDuration);
                        if (durationOrNull.longValue() <= 0L) durationOrNull = null;
                        if (durationOrNull != null) {
                            duration = durationOrNull;
                        }
                    }
                    // Without a positive player duration, the episode's nullable durationSeconds
                    // is used, and 0 when that is absent too.
                    if (duration <= 0L) {
                        PodcastEpisode episode = screen.currentEpisode;
                        Integer num = episode != null ? episode.durationSeconds : null;
                        Integer s = num;
                        duration = 0L;
                        if (s != null) {
                            duration = s * 1000L;
                        }
                    }
                    TextView textView = screen.playerPosition;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerPosition");
                        throw null;
                    }
                    // formatTime receives seconds, so the millisecond values are divided by 1000.
                    textView.setText(PodcastBrowser.formatTime(position / 1000L));
                    TextView textView2 = screen.playerDuration;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerDuration");
                        throw null;
                    }
                    textView2.setText(PodcastBrowser.formatTime(duration / 1000L));
                    ProgressBar progressBar = screen.playerProgress;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerProgress");
                        throw null;
                    }
                    progressBar.setProgress(duration > 0L ? MathUtils.coerceIn((int) (position * 1000L / duration), 0, 1000) : 0);
                    PodcastEpisode episode = screen.currentEpisode;
                    if (episode != null) {
                        long episodeId = episode.episodeId;
                        // Each episode row can own its own bar in progressBars, keyed by
                        // episodeId, and it mirrors the main per-mille progress.
                        ProgressBar progressBar2 = (ProgressBar) screen.progressBars.get(episodeId);
                        if (progressBar2 != null) {
                            int progress = 0;
                            if (duration > 0L) {
                                progress = (int) (MathUtils.coerceIn(position, 0L, duration) * 1000L / duration);
                            }
                            progressBar2.setProgress(progress);
                        }
                        // playbackStarted acts as the one-time guard for the final save at the
                        // end. Otherwise, ticks at whole-second multiples of 15 save progress
                        // while playing.
                        if (player != null && player.isEnded() && !screen.playbackStarted) {
                            screen.playbackStarted = true;
                            screen.saveProgress(episode, true, true);
                        } else if (player != null && player.isPlaying() && position > 0L && (position / 1000L) % 15L == 0L) {
                            screen.saveProgress(episode, false, false);
                        }
                    }
                    screen.refreshEpisodeHighlights();
                    // The sleep deadline is a wall-clock time in ms; reaching it stops playback,
                    // and before that the countdown label is refreshed.
                    Long end = screen.sleepDeadline;
                    if (end != null && System.currentTimeMillis() >= end.longValue()) {
                        screen.stopPlayback();
                    } else {
                        screen.updateSleepTimerLabel();
                    }
                    if (player != null && player.isEnded()) {
                        int size = screen.episodes.size();
                        int i = screen.selectedEpisodeIndex;
                        // The end leads to an action only with a valid selected index and no
                        // pending autoplay. sleepEndOfEpisode stops playback; otherwise the
                        // browser skips one episode forward.
                        if (i >= 0 && i < size && !screen.autoPlayPending) {
                            if (screen.sleepEndOfEpisode) {
                                screen.stopPlayback();
                            } else {
                                PodcastBrowser.skipEpisode(screen, 1);
                            }
                        }
                    }
                    // The refresh reposts every second while the episode cursor is not busy.
                    screen.mainHandler.postDelayed(this, 1000L);
                }
                return;
            }
            case 7: {
                SnakeView game = (SnakeView) target;
                if (game.started && !game.paused && !game.gameOver) {
                    // The queued direction is applied once per tick, so only the last input before
                    // a step takes effect.
                    game.direction = game.nextDirection;
                    kotlin.collections.ArrayDeque snake = game.snake;
                    // An empty snake throws, so every running game needs at least a head.
                    if (snake.isEmpty()) {
                        throw new NoSuchElementException("ArrayDeque is empty.");
                    }
                    Point head = (Point) snake.first();
                    Point nextHead = new Point(head.x + game.direction.dx(), head.y + game.direction.dy());
                    // Leaving the grid on any side blocks the move.
                    boolean blocked = nextHead.x < 0 || nextHead.x >= game.gridWidth || nextHead.y < 0 || nextHead.y >= game.gridHeight;
                    if (!blocked) {
                        // The move is also blocked when the new head lands on the snake itself
                        Iterator iterator = snake.iterator();
                        while (iterator.hasNext()) {
                            Point part = (Point) iterator.next();
                            if (part.x == nextHead.x && part.y == nextHead.y) {
                                blocked = true;
                                break;
                            }
                        }
                    }
                    // A blocked move ends the game, and a new best score is persisted under
                    // "best".
                    if (blocked) {
                        game.gameOver = true;
                        if (game.score > game.bestScore) {
                            game.bestScore = game.score;
                            game.prefs.edit().putInt("best", game.bestScore).apply();
                        }
                    } else {
                        // The new head is always added; eating food keeps the tail so the snake
                        // grows by one and new food is placed, otherwise the tail is dropped to
                        // keep the length.
                        snake.addFirst(nextHead);
                        if (nextHead.x == game.food.x && nextHead.y == game.food.y) {
                            game.score += 1;
                            if (game.score > game.bestScore) {
                                game.bestScore = game.score;
                                game.prefs.edit().putInt("best", game.bestScore).apply();
                            }
                            game.placeFood();
                        } else {
                            snake.removeLast();
                        }
                    }
                    game.invalidate();
                }
                // The tick interval is 190 - 2 * score ms with a floor of 75, e.g. score 10 gives
                // 170 and score 58 gives 74, raised to 75.
                game.handler.postDelayed(this, MathUtils.coerceAtLeast(190L - game.score * 2L, 75L));
                return;
            }
            case 8: {
                PlaybackControls view = (PlaybackControls) target;
                if (!view.paused && !view.gameOver) {
                    // One non-forced tick runs only while the view is neither paused nor over; the
                    // loop reposts either way.
                    view.tick(false);
                }
                // The interval is 720 - 55 * (level - 1) ms with a floor of 115, e.g. level 1
                // gives 720 and level 13 gives 60, raised to 115.
                view.handler.postDelayed(this, MathUtils.coerceAtLeast(720L - (view.level - 1) * 55L, 115L));
                return;
            }
            case 12: {
                ((kotlin.jvm.functions.Function0) target).invoke();
                // The function runs once and nothing is reposted.
                return;
            }
        }
    }
}
