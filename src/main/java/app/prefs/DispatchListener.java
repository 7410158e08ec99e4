package app.prefs;

import app.emoji.ViewHelpers;

import F.J_2;

import app.ui2.MessageDispatcher;

import L0.I_2;

import Q0.o0_2;

import W.l0;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.w_2;

import b1.A_2;
import b1.x_2;
import b1.z_2;

import e0.E_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.v_2;

import q1.H_2;
import q1.Z_2;

public final class DispatchListener implements R.r_2, a0.o_2, A_2 {
    public Object store;
    public Object state;

    public DispatchListener(Object store, List state) {
        this.store = store;
        this.state = state;
    }

    // Compares the current camera position with the last stored one.
    public static void requireStableCamera(DispatchListener instance) {
        CameraPosition position = ((v_2) instance.store).d();
        CameraPosition stored = (CameraPosition) instance.state;
        if (stored == null) {
            instance.state = position;
            double bearing = position.bearing;
            throw null;
        }
        if (position.bearing != stored.bearing) {
            throw null;
        }
        if (position.tilt != stored.tilt) {
            throw null;
        }
        if (position.zoom != stored.zoom) {
            throw new I2.c("The LocationComponent has to be activated with one of the LocationComponent#activateLocationComponent overloads before any other methods are invoked.", 0);
        }
        instance.state = position;
    }

    @Override // R.r_2
    public R.o_2 a(Uri uri, K.j_2 options) throws IOException {
        R.o_2 dataSource = ((a0.o_2) this.store).a(uri, options);

        // With no list, or an empty one, the data source is returned unwrapped.
        if (((List) state) == null || ((List) state).isEmpty()) {
            return dataSource;
        }
        R.o_2 wrapped = dataSource;
        wrapped = (R.o_2) wrapped.a((List) state);

        return wrapped;
    }

    public void clearCache() {
        if (((int[]) store) != null) {
            // -1 marks an empty slot. Clearing state also drops the node list.
            Arrays.fill((int[]) store, -1);
        }
        state = null;
    }

    /**
     * This removes all four entries that saveProgress writes for the key.
     */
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

    public void parseMetadata(long timeUs, I.s_2 reader) {
        // At least 9 bytes are needed for the three header fields read below. Data whose header
        // does not match is ignored.
        if (reader.a() < 9) {
            return;
        }

        int countryCode = reader.h();
        int providerCode = reader.h();
        int userDataType = reader.u();

        if (countryCode != 434
                || providerCode != 1195456820
                || userDataType != 3) {
            return;
        }

        e0.b_2.e(timeUs, reader, (E_2[]) state);
    }

    public void createTrackOutputs(e0.o_2 output, I_2 idGenerator) {
        int i = 0;
        while (true) {
            E_2[] trackOutputArr = (E_2[]) state;
            // One output is created per format, and the array has the same size as the format
            // list.
            if (i >= trackOutputArr.length) {
                return;
            }
            idGenerator.a();
            idGenerator.c();
            E_2 trackOutput = output.g(idGenerator.d, 3);
            F.q_2 format = (F.q_2) ((List) store).get(i);
            String mimeType = format.n;
            boolean isCaptionMime = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);

            I.a_2.b("Invalid closed caption MIME type provided: " + mimeType, isCaptionMime);

            F.p_2 formatBuilder = new F.p_2();
            idGenerator.c();
            formatBuilder.a = (String) idGenerator.f;
            formatBuilder.l = J_2.m("video/mp2t");
            formatBuilder.m = J_2.m(mimeType);
            formatBuilder.e = format.e;
            formatBuilder.d = format.d;
            formatBuilder.H = format.I_3;
            formatBuilder.p = format.q;

            ViewHelpers.subscribeTo(formatBuilder, trackOutput);
            trackOutputArr[i] = trackOutput;
            i++;
        }
    }

    public void notifyListener(M.f_2 session) {
        // Takes the session's lock once before the handler is read.
        synchronized (session) {
        }
        Handler listenerHandler = (Handler) store;
        if (listenerHandler != null) {
            listenerHandler.post(new MessageDispatcher(22, this, session));
        }
    }

    public void ensureCapacity(int index) {
        int[] existing = (int[]) store;
        if (existing == null) {
            // The first allocation always makes index valid and has at least 11 slots. Index 3
            // gives 11 slots and index 40 gives 41.
            int[] newArray = new int[Math.max(index, 10) + 1];
            store = newArray;
            Arrays.fill((int[]) store, -1);
            return;
        }
        if (index < existing.length) {
            return;
        }
        // Doubles the capacity until the index fits; new slots are marked with -1.
        int currentCapacity;
        // Starting from the old length, this doubles until the index fits. Length 11 and index 30
        // give 11, then 22, then 44.
        for (currentCapacity = existing.length; currentCapacity <= index; currentCapacity *= 2) {
        }
        int[] newArray2 = new int[currentCapacity];
        store = newArray2;
        System.arraycopy(existing, 0, newArray2, 0, existing.length);
        Arrays.fill(newArray2, existing.length, newArray2.length, -1);
    }

    public e0.m_2 createExtractor(Object... args) {
        Constructor constructor;
        // The AtomicBoolean is both the lock and a flag. After one ClassNotFoundException, later
        // calls return null without trying again. Any other failure is rethrown.
        synchronized ((AtomicBoolean) state) {
            if (((AtomicBoolean) state).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((l0) store).b();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) state).set(true);
                    constructor = null;
                } catch (Exception e2) {
                    throw new RuntimeException("Error instantiating extension", e2);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            e0.m_2 extractorInstance = (e0.m_2) constructor.newInstance(args);
            return extractorInstance;
        } catch (Exception e3) {
            throw new IllegalStateException("Unexpected error creating extractor", e3);
        }
    }

    @Override // a0.o_2
    public a0.o_2 j() {
        return new DispatchListener(((A.d_2) this.store).j(), (List) this.state);
    }

    public synchronized Map getSnapshot() {
        // The snapshot is built once and never rebuilt here, so later changes to the HashMap do
        // not show in it.
        if ((Map) this.state == null) {
            this.state = Collections.unmodifiableMap(new HashMap((HashMap) this.store));
        }
        return (Map) this.state;
    }

    @Override // a0.o_2
    public a0.o_2 l(R.n_2 dataSpec, R.k_2 bandwidthMeter) {
        ((A.d_2) store).getClass();
        return new DispatchListener(new R.q_2(dataSpec, bandwidthMeter), (List) state);
    }

    public void onStateChanged(G.e_2 audio) {
        w_2 downloadController = (w_2) this.store;
        boolean wasUnset;

        synchronized (downloadController.a) {
            // wasUnset is true only when the previous value was the w_2.h sentinel, so the call
            // below runs only on that transition.
            wasUnset = downloadController.d == w_2.h;
            downloadController.d = audio;
        }
        if (wasUnset) {
            f.a_2.H().I(downloadController.g);
        }
        if (audio instanceof z_2) {
            ((m1.k_2) this.state).j((z_2) audio);
        } else if (audio instanceof x_2) {
            ((m1.k_2) this.state).k(((x_2) audio).f);
        }
    }

    public void shiftForInsert(int index, int count) {
        int[] trackerArray = (int[]) store;
        if (trackerArray == null) {
            return;
        }
        int trackerLength = trackerArray.length;
        // Positions at or past the table end hold nothing to shift.
        if (index >= trackerLength) {
            return;
        }

        int requiredCapacity = index + count;
        ensureCapacity(requiredCapacity);

        int[] currentTable = (int[]) store;
        // The shift length uses the array length after ensureCapacity. With length 10, index 3 and
        // count 2, entries 3..7 move to 5..9, the old last two fall off, and slots 3..4 become -1.
        System.arraycopy(currentTable, index, currentTable, requiredCapacity, currentTable.length - index - count);
        Arrays.fill((int[]) store, index, requiredCapacity, -1);

        List nodeList = (ArrayList) state;
        if (nodeList == null) {
            return;
        }

        // Nodes at or past the insert point move up by count so they keep pointing at the same
        // entries.
        for (int nodeIndex = nodeList.size() - 1; nodeIndex >= 0; nodeIndex--) {
            o0_2 node = (o0_2) ((ArrayList) state).get(nodeIndex);
            int nodeTrackerIndex = node.k;

            if (nodeTrackerIndex >= index) {
                node.k = nodeTrackerIndex + count;
            }
        }
    }

    public void shiftForRemove(int index, int count) {
        int[] trackerArray = (int[]) store;
        if (trackerArray == null) {
            return;
        }
        int trackerLength = trackerArray.length;
        if (index >= trackerLength) {
            return;
        }

        int targetIndex = index + count;
        // This grows the table when index + count reaches past its end, so the copy source stays
        // inside the array.
        ensureCapacity(targetIndex);

        int[] currentTable = (int[]) store;
        // Entries after the removed range move down, then the last count slots are marked -1. With
        // length 10, index 3 and count 2, entries 5..9 move to 3..7 and slots 8..9 become -1.
        System.arraycopy(currentTable, targetIndex, currentTable, index, currentTable.length - index - count);
        int[] shrunkenTable = (int[]) store;
        Arrays.fill(shrunkenTable, shrunkenTable.length - count, shrunkenTable.length, -1);

        List nodeList = (ArrayList) state;
        if (nodeList == null) {
            return;
        }

        // The loop walks backwards so that removing a node does not shift nodes still to be
        // visited.
        for (int nodeIndex = nodeList.size() - 1; nodeIndex >= 0; nodeIndex--) {
            o0_2 node = (o0_2) ((ArrayList) state).get(nodeIndex);
            int nodeTrackerIndex = node.k;

            if (nodeTrackerIndex >= index) {
                // Nodes inside the removed range [index, index + count) are dropped, and later
                // nodes move down by count.
                if (nodeTrackerIndex < targetIndex) {
                    ((ArrayList) state).remove(nodeIndex);
                } else {
                    node.k = nodeTrackerIndex - count;
                }
            }
        }
    }

    public Float getProgress(String storageKey) {
        c2.h_2.e("key", storageKey);
        String base = buildKey(storageKey);

        String completedKey = ViewHelpers.concat(base, ".completed");
        if (((SharedPreferences) this.store).getBoolean(completedKey, false)) {
            return 1.0f;
        }

        String positionKey = base + ".position";
        long position = ((SharedPreferences) this.store).getLong(positionKey, 0L);

        String durationKey = base + ".duration";
        long duration = ((SharedPreferences) this.store).getLong(durationKey, 0L);

        // Positions below 15000 report no progress at all. An unknown duration gives a fixed 0.08.
        // Otherwise the ratio is clamped to [0.04, 1]: 30000 of 600000 gives 0.05, and 20000 of
        // 1000000 gives 0.04.
        if (position < 15000L) {
            return null;
        }
        if (duration <= 0L) {
            return 0.08f;
        }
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

        if (completed) {
            return null;
        }
        // Resuming needs a position of at least 60000 and more than 120000 left. A duration of
        // 600000 with position 500000 leaves 100000, so this returns null. An unknown duration
        // skips the remainder check.
        if (position < 60000L) {
            return null;
        }

        long remaining = duration - position;
        if (duration > 0L) {
            if (remaining <= 120000L) {
                return null;
            }
        }

        return Long.valueOf(position);
    }

    /**
     * Keys are prefixed with the profile text held in state, so each profile keeps separate
     * entries.
     */
    public String buildKey(String storageKey) {
        return ViewHelpers.appendTwo(new StringBuilder(), (String) state, storageKey);
    }

    public void saveProgress(String storageKey, long position, long duration, boolean completed) {
        c2.h_2.e("key", storageKey);
        String base = buildKey(storageKey);

        // Negative inputs are stored as 0. A completed item with a known duration stores the full
        // duration as its position.
        long safePosition = Math.max(0L, position);
        long safeDuration = Math.max(0L, duration);

        long storedPosition = completed && safeDuration > 0L ? safeDuration : safePosition;

        SharedPreferences.Editor editor = ((SharedPreferences) this.store).edit()
            .putLong(ViewHelpers.concat(base, ".position"), storedPosition)
            .putLong(base + ".duration", safeDuration)
            .putLong(ViewHelpers.concat(base, ".updated_at"), System.currentTimeMillis())
            .putBoolean(base + ".completed", completed);

        editor.apply();
    }

    public DispatchListener(Activity activity, String activeProfileId) {
        c2.h_2.e("context", activity);
        this.store = activity.getApplicationContext().getSharedPreferences("renmetor-playback-progress", 0);

        String profileSuffix;
        if (activeProfileId != null) {
            profileSuffix = activeProfileId;
        } else {
            // Without an active profile, all progress shares the "none" prefix.
            profileSuffix = "none";
        }
        this.state = ViewHelpers.concatThree("profile_", profileSuffix, "::");
    }

    public DispatchListener(List formats) {
        this.store = formats;
        this.state = new E_2[formats.size()];
    }

    public DispatchListener(int type) {
        switch (type) {
            case 11:
                this.store = new w_2();
                this.state = new m1.k_2();
                // Type 11 starts from state A_2.h. Every other type only creates the map used by
                // getSnapshot.
                onStateChanged(A_2.h);
                return;
            default:
                store = new HashMap();
                return;
        }
    }

    public DispatchListener(Activity activity) {
        // The active profile id is read from a separate preferences file.
        this(activity, activity.getApplicationContext().getSharedPreferences("renmetor-tv", 0).getString("active_profile_id", null));
    }

    public DispatchListener(Handler handler, O.i_2 listener) {
        // The handler is kept only when a listener exists. getClass makes a null handler fail fast
        // in that case.
        if (listener != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        this.store = handler;
        this.state = listener;
    }

    public DispatchListener(Z_2 source, int[] tracks) {
        this.store = H_2.j(source);
        this.state = tracks;
    }

    public DispatchListener(l0 extensionLoader) {
        this.store = extensionLoader;
        this.state = new AtomicBoolean(false);
    }

    public DispatchListener() {
    }
}
