package F;

import java.util.List;

/**
 * Stand-in name: F.O_2 is the shrunk name of androidx.media3.common.Player.Listener (a plain
 * stand-in; media3 is not on Maven Central). Every callback has an empty default body. The ones
 * the stand-in player calls: B onPlayerError, i onPlayerErrorChanged, c onVideoSizeChanged,
 * d onPlaybackStateChanged, t onTracksChanged, w onCues, p onIsPlayingChanged,
 * u onPlayWhenReadyChanged (playWhenReady-reason pair as written), s onCues(List).
 */
public interface O_2 {
    default void A(int value) {
    }

    default void B(PlaybackException error) {
    }

    default void C(boolean value) {
    }

    default void a(int value) {
    }

    default void c(VideoSize videoSize) {
    }

    default void d(int playbackState) {
    }

    default void e(int value) {
    }

    default void h(int reason, P_2 oldPosition, P_2 newPosition) {
    }

    default void i(PlaybackException error) {
    }

    default void j(int width, int height) {
    }

    default void k(N_2 commands) {
    }

    default void l(boolean value) {
    }

    default void m(C_2 mediaItem, int reason) {
    }

    default void n(M_2 parameters) {
    }

    default void o(a0_2 parameters) {
    }

    default void p(boolean isPlaying) {
    }

    default void q(F_2 metadata) {
    }

    default void s(List cues) {
    }

    default void t(Tracks tracks) {
    }

    default void u(int reason, boolean playWhenReady) {
    }

    default void v(int state, boolean playWhenReady) {
    }

    default void w(H.CueGroup cueGroup) {
    }

    default void y(H_2 metadata) {
    }
}
