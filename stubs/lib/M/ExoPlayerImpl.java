/*
 * Imitates media3's player on the app's looper without decoders. Position is a stored offset plus
 * SystemClock time while playing, and the end of window 0 is found by a delayed check on the
 * application handler. Loading is left to K_2, which reports back through onSourceLoaded or
 * onSourceError. Track support, selection and video size are made up here rather than taken from
 * renderers.
 */
package M;

import F.O_2;
import F.PlaybackException;
import F.TrackGroup;
import F.TrackSelectionOverride;
import F.Tracks;
import F.VideoSize;
import F.b0_2;
import Z.DefaultTrackSelector;
import Z.Parameters;
import Z.TrackSelector;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.TextureView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in name: M.ExoPlayerImpl is androidx.media3.exoplayer.ExoPlayerImpl (M.F_2 is the same
 * class under its shrunk name and extends this one). A plain stand-in player: media3 is not on
 * Maven Central. It takes the media item, goes through the states (1 idle, 2 buffering, 3 ready,
 * 4 ended), keeps the position on the clock while playing, reports state, tracks, video size and
 * errors to its listeners, and honours play/pause (C), seek (c), stop (B), clearMediaItems (a),
 * release (u) and track selection. Loading is done by M.K_2 (see there for what it accepts).
 *
 * Members under shrunk names, as the app calls them (several are ExoPlayerImpl internals the app
 * carries inlined): F verifyApplicationThread, C(reason, playWhenReady) updatePlayWhenReady,
 * O videoScalingMode, x(trackType, messageType, payload) sendRendererMessage, A
 * setVideoTextureView, m listeners (m.a = addListener) and m(info) current window index,
 * i getCurrentPosition, p() isPlayingAd, W_3 playbackInfo, o period, k getCurrentTimeline,
 * h getCurrentMediaItemIndex, n getPlaybackState, u release, c seekTo, b isPlaying,
 * a clearMediaItems, B(error) stopInternal, r media source factory and r(..) mask timeline,
 * s(..) period position, D pending acks and D(..) updatePlaybackInfo, p holder snapshots,
 * v(count) remove holders, q lazy preparation and q(info, state) maskPlaybackState,
 * H_3 shuffle order, l internal player, j(info) position in us.
 */
public class ExoPlayerImpl extends D.b_2 implements s_2 {
    public c0_2 W_3 = c0_2.initial();
    public final F.T_2 o = new F.T_2();
    public final Listeners m = new Listeners();
    public final W.r_2 r;
    public int D;
    public final ArrayList p = new ArrayList();
    public boolean q = true;
    public W.h0 H_3 = new W.h0(0);
    public final K_2 l;
    public int O = 1;
    public final TrackSelector trackSelector = new DefaultTrackSelector();
    public final Context context;
    public final j_2 loadControl;
    public final l_2 renderersFactory;
    public TextureView videoTextureView;
    private final Handler applicationHandler;
    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            checkEnded();
        }
    };
    private boolean playWhenReady;
    private boolean released;
    private long positionMs;
    private long clockMs;
    private TrackGroup[] loadedGroups;
    private Tracks tracks = Tracks.EMPTY;

    public ExoPlayerImpl(q_2 builder) {
        this.context = builder.context;
        this.renderersFactory = builder.c != null ? (l_2) builder.c.get() : new l_2(builder.context);
        this.r = builder.d != null ? (W.r_2) builder.d.get() : new W.r_2(new K.m_2(0), new e0.k_2());
        this.loadControl = builder.f != null ? (j_2) builder.f.get() : null;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.applicationHandler = new Handler(looper);
        this.l = new K_2(this, looper);
    }

    /** The listener set: a(listener) adds one. */
    public static final class Listeners {
        final CopyOnWriteArrayList list = new CopyOnWriteArrayList();

        public final void a(O_2 listener) {
            this.list.add(listener);
        }
    }

    public final void F() {
        if (Looper.myLooper() != this.applicationHandler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public final void verifyApplicationThread() {
        F();
    }

    public final void C(int reason, boolean playWhenReady) {
        boolean wasPlaying = b();
        rebase();
        this.playWhenReady = playWhenReady;
        for (Iterator it = this.m.list.iterator(); it.hasNext();) {
            ((O_2) it.next()).u(reason, playWhenReady);
        }
        afterChange(wasPlaying);
    }

    /**
     * Keeps only the payload of video (2) message 4 in O and drops every other message; media3
     * delivers each renderer message to the renderers of that track type.
     */
    public final void x(int trackType, int messageType, Object payload) {
        if (trackType == 2 && messageType == 4) {
            this.O = ((Integer) payload).intValue();
        }
    }

    public final void A(TextureView view) {
        this.videoTextureView = view;
    }

    public final long i() {
        long position = this.positionMs;
        if (b()) {
            position += SystemClock.elapsedRealtime() - this.clockMs;
        }
        long duration = durationMs();
        if (duration != -9223372036854775807L && position > duration) {
            position = duration;
        }
        return position;
    }

    /**
     * Always false because this player plays no ads; media3 returns true while an ad plays.
     */
    public final boolean p() {
        return false;
    }

    public final F.V k() {
        return this.W_3.a;
    }

    /**
     * Always 0; media3 gives the index of the current item in the playlist.
     */
    public final int h() {
        return 0;
    }

    public final int n() {
        checkEnded();
        return this.W_3.e;
    }

    public final void u() {
        this.released = true;
        this.applicationHandler.removeCallbacksAndMessages(null);
        this.l.release();
        rebase();
        this.playWhenReady = false;
        this.W_3 = this.W_3.withState(1);
        this.m.list.clear();
    }

    public final void c(long positionMs) {
        boolean wasPlaying = b();
        long duration = durationMs();
        long target = Math.max(positionMs, 0L);
        if (duration != -9223372036854775807L && target > duration) {
            target = duration;
        }
        this.positionMs = target;
        this.clockMs = SystemClock.elapsedRealtime();
        if (this.W_3.e == 4 && (duration == -9223372036854775807L || target < duration)) {
            setState(3);
        }
        afterChange(wasPlaying);
    }

    @Override
    public final boolean b() {
        return !this.released && this.W_3.e == 3 && this.playWhenReady;
    }

    @Override
    public final void a() {
        if (this.p.isEmpty()) {
            return;
        }
        boolean wasPlaying = b();
        rebase();
        v(this.p.size());
        this.l.clear();
        int state = this.W_3.e == 1 ? 1 : 4;
        c0_2 old = this.W_3;
        this.W_3 = new c0_2(F.V.EMPTY, new W.D_2(c0_2.PLACEHOLDER_UID), 0L, state, old.error);
        this.positionMs = 0L;
        setTracks(null);
        if (old.e != state) {
            notifyState(state);
        }
        afterChange(wasPlaying);
    }

    public final void B(PlaybackException error) {
        boolean wasPlaying = b();
        rebase();
        this.l.stop();
        c0_2 old = this.W_3;
        this.W_3 = old.withState(1).f(error);
        setTracks(null);
        if (old.e != 1) {
            notifyState(1);
        }
        afterChange(wasPlaying);
    }

    public final int m(c0_2 playbackInfo) {
        return playbackInfo.a.p() ? -1 : 0;
    }

    public final void v(int count) {
        for (int index = 0; index < count && !this.p.isEmpty(); index++) {
            this.p.remove(0);
        }
        this.H_3 = new W.h0(Math.max(0, this.H_3.length - count));
    }

    public final c0_2 r(c0_2 playbackInfo, F.V timeline, Object periodPosition) {
        Object uid = timeline instanceof h0 && !timeline.p() ? ((h0) timeline).uidOfWindow(0) : c0_2.PLACEHOLDER_UID;
        long positionUs = periodPosition != null ? ((Long) ((Pair) periodPosition).second).longValue() : 0L;
        return new c0_2(timeline, new W.D_2(uid), positionUs, playbackInfo.e, playbackInfo.error);
    }

    public final Object s(F.V timeline, int windowIndex, long windowPositionMs) {
        if (windowIndex == -1) {
            return null;
        }
        long positionUs = windowPositionMs == -9223372036854775807L ? 0L : I.A_2.L(windowPositionMs);
        return Pair.create(Integer.valueOf(windowIndex), Long.valueOf(positionUs));
    }

    public final long j(c0_2 playbackInfo) {
        return playbackInfo.s;
    }

    public final void D(c0_2 newInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        boolean wasPlaying = b();
        rebase();
        c0_2 old = this.W_3;
        this.W_3 = newInfo;
        if (positionDiscontinuity || old.a != newInfo.a) {
            this.positionMs = I.A_2.W(newInfo.s);
        }
        if (old.e != newInfo.e) {
            notifyState(newInfo.e);
        }
        afterChange(wasPlaying);
    }

    public static c0_2 q(c0_2 playbackInfo, int playbackState) {
        return playbackInfo.withState(playbackState);
    }

    public final Tracks getCurrentTracks() {
        return this.tracks;
    }

    public final void setTrackSelectionParameters(Parameters parameters) {
        ((DefaultTrackSelector) this.trackSelector).setParameters(parameters);
        if (this.loadedGroups != null) {
            setTracks(this.loadedGroups);
        }
    }

    /** Called by the internal player once the media item is loaded. */
    final void onSourceLoaded(TrackGroup[] groups) {
        if (this.released || this.W_3.e != 2) {
            return;
        }
        boolean wasPlaying = b();
        rebase();
        setTracks(groups);
        for (TrackGroup group : groups) {
            if (group.c == 2) {
                // The size comes from the group's first format and the pixel ratio is fixed at
                // 1.0; media3 reports the size the video renderer outputs.
                VideoSize size = new VideoSize(group.formats[0].u, group.formats[0].v, 1.0f);
                for (Iterator it = this.m.list.iterator(); it.hasNext();) {
                    ((O_2) it.next()).c(size);
                }
            }
        }
        setState(3);
        afterChange(wasPlaying);
    }

    /** Called by the internal player when the media item cannot be loaded. */
    final void onSourceError(PlaybackException error) {
        if (this.released || this.W_3.e != 2) {
            return;
        }
        boolean wasPlaying = b();
        rebase();
        this.W_3 = this.W_3.withState(1).f(error);
        for (Iterator it = this.m.list.iterator(); it.hasNext();) {
            O_2 listener = (O_2) it.next();
            listener.i(error);
            listener.B(error);
        }
        notifyState(1);
        afterChange(wasPlaying);
    }

    private void setTracks(TrackGroup[] groups) {
        this.loadedGroups = groups;
        Tracks previous = this.tracks;
        if (groups == null) {
            this.tracks = Tracks.EMPTY;
        } else {
            Parameters parameters = ((DefaultTrackSelector) this.trackSelector).getParameters();
            ArrayList list = new ArrayList();
            Set selectedTypes = new HashSet();
            for (TrackGroup group : groups) {
                int[] support = new int[group.formats.length];
                boolean[] selected = new boolean[group.formats.length];
                for (int index = 0; index < support.length; index++) {
                    // Every track is marked handled here; media3 fills this from what each
                    // renderer reports it can play.
                    support[index] = 4;
                }
                TrackSelectionOverride override = parameters.overrideFor(group.c);
                if (group.c == 3 && parameters.textDisabled) {
                    // The text type is off: nothing selected.
                } else if (override != null) {
                    if (override.mediaTrackGroup == group && override.trackIndex >= 0 && override.trackIndex < selected.length) {
                        selected[override.trackIndex] = true;
                    }
                } else if (group.c != 3 && selectedTypes.add(group.c)) {
                    // Without an override, only the first track of the first group of each
                    // non-text type is selected, and text stays off; media3's DefaultTrackSelector
                    // chooses by its language, role and capability rules.
                    selected[0] = true;
                }
                list.add(new b0_2(group, support, selected));
            }
            this.tracks = new Tracks(list);
        }
        if (previous != this.tracks) {
            for (Iterator it = this.m.list.iterator(); it.hasNext();) {
                ((O_2) it.next()).t(this.tracks);
            }
        }
    }

    private long durationMs() {
        F.V timeline = this.W_3.a;
        return timeline.p() ? -9223372036854775807L : I.A_2.W(timeline.windowDurationUs(0));
    }

    private void rebase() {
        this.positionMs = i();
        this.clockMs = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        if (this.W_3.e != state) {
            this.W_3 = this.W_3.withState(state);
            notifyState(state);
        }
    }

    private void notifyState(int state) {
        for (Iterator it = this.m.list.iterator(); it.hasNext();) {
            ((O_2) it.next()).d(state);
        }
    }

    private void afterChange(boolean wasPlaying) {
        boolean playing = b();
        if (playing != wasPlaying) {
            for (Iterator it = this.m.list.iterator(); it.hasNext();) {
                ((O_2) it.next()).p(playing);
            }
        }
        this.applicationHandler.removeCallbacks(this.endCheck);
        long duration = durationMs();
        if (playing && duration != -9223372036854775807L) {
            this.applicationHandler.postDelayed(this.endCheck, Math.max(0L, duration - i()));
        }
    }

    private void checkEnded() {
        long duration = durationMs();
        if (this.W_3.e == 3 && duration != -9223372036854775807L && i() >= duration) {
            boolean wasPlaying = b();
            rebase();
            setState(4);
            afterChange(wasPlaying);
        }
    }
}
