/*
 * Records and reads per-profile playback progress in a private SharedPreferences file that one of
 * the constructors opens. Each item's entries share a name built from the profile prefix in state
 * and the caller's storage key, with four suffixes: position, duration, updated_at and completed.
 * saveProgress writes them, getProgress turns them into a fraction for display, getResumePosition
 * decides whether resuming is worth offering, and clearProgress removes them.
 */
package app.prefs;

import app.emoji.ViewHelpers;


import app.ui2.MessageDispatcher;




import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;




import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;



public final class DispatchListener {
    /**
     * Set by the constructor to the opened SharedPreferences; every method casts it back before
     * use.
     */
    public Object store;
    /**
     * Holds the profile prefix that buildKey puts in front of every storage key.
     */
    public Object state;

    public void clearProgress(String storageKey) {
        c2.h_2.e("key", storageKey);
        String base = buildKey(storageKey);
        ((SharedPreferences) store).edit()
            .remove(base + ".position")
            .remove(base + ".duration")
            .remove(base + ".updated_at")
            .remove(base + ".completed")
            .apply();
    }

    public Float getProgress(String storageKey) {
        c2.h_2.e("key", storageKey);
        String base = buildKey(storageKey);

        String completedKey = ViewHelpers.concat(base, ".completed");
        // A completed item reports full progress whatever position was stored.
        if (((SharedPreferences) this.store).getBoolean(completedKey, false)) {
            return 1.0f;
        }

        String positionKey = base + ".position";
        long position = ((SharedPreferences) this.store).getLong(positionKey, 0L);

        String durationKey = base + ".duration";
        long duration = ((SharedPreferences) this.store).getLong(durationKey, 0L);

        // Under 15000 ms played gives null, so barely started items show no progress.
        if (position < 15000L) {
            return null;
        }
        // Once past 15 s with no known duration, a fixed 0.08 is returned.
        if (duration <= 0L) {
            return 0.08f;
        }
        // For example, 30000 ms of 600000 ms gives 0.05 here.
        float progress = (float) position / (float) duration;
        float clamped = a.a_2.j(progress, 0.04f, 1.0f);

        return Float.valueOf(clamped);
    }

    public Long getResumePosition(String storageKey) {
        c2.h_2.e("key", storageKey);
        String base = buildKey(storageKey);

        String positionKey = ViewHelpers.concat(base, ".position");
        long position = ((SharedPreferences) this.store).getLong(positionKey, 0L);

        String durationKey = base + ".duration";
        long duration = ((SharedPreferences) this.store).getLong(durationKey, 0L);

        String completedKey = base + ".completed";
        boolean completed = ((SharedPreferences) this.store).getBoolean(completedKey, false);

        // Resume is offered only for unfinished items with at least 60 s played and, when duration
        // is known, more than 120 s left; position 300000 of 400000 leaves 100000, so null.
        if (completed) {
            return null;
        }
        if (position < 60000L) {
            return null;
        }

        long remaining = duration - position;
        // A duration of 0 means unknown, so the remaining-time check is skipped.
        if (duration > 0L) {
            if (remaining <= 120000L) {
                return null;
            }
        }

        return Long.valueOf(position);
    }

    public String buildKey(String storageKey) {
        return ViewHelpers.appendTwo(new StringBuilder(), (String) state, storageKey);
    }

    public void saveProgress(String storageKey, long position, long duration, boolean completed) {
        c2.h_2.e("key", storageKey);
        String base = buildKey(storageKey);

        // Negative inputs are stored as 0.
        long safePosition = Math.max(0L, position);
        long safeDuration = Math.max(0L, duration);

        // A completed item with known duration stores the duration as its position; with duration
        // 0 the given position is kept.
        long storedPosition = completed && safeDuration > 0L ? safeDuration : safePosition;

        SharedPreferences.Editor editor = ((SharedPreferences) this.store).edit()
            .putLong(ViewHelpers.concat(base, ".position"), storedPosition)
            .putLong(base + ".duration", safeDuration)
            .putLong(ViewHelpers.concat(base, ".updated_at"), System.currentTimeMillis())
            .putBoolean(base + ".completed", completed);

        // apply returns before the write reaches disk.
        editor.apply();
    }

    public DispatchListener(Activity activity, String activeProfileId) {
        c2.h_2.e("context", activity);
        this.store = activity.getApplicationContext().getSharedPreferences("renmetor-playback-progress", 0);

        String profileSuffix;
        // A null profile id maps to "none", so all profile-less progress shares one prefix.
        if (activeProfileId != null) {
            profileSuffix = activeProfileId;
        } else {
            profileSuffix = "none";
        }
        this.state = ViewHelpers.concatThree("profile_", profileSuffix, "::");
    }

    public DispatchListener(Activity activity) {
        // Reads the active profile id from a separate preferences file; a missing entry gives null
        // and so the "none" prefix.
        this(activity, activity.getApplicationContext().getSharedPreferences("renmetor-tv", 0).getString("active_profile_id", null));
    }

}
