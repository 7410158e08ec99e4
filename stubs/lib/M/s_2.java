package M;

/**
 * Stand-in name: M.s_2 is the shrunk name of androidx.media3.exoplayer.ExoPlayer (a plain
 * stand-in; media3 is not on Maven Central). The app casts it to M.F_2 before any call.
 */
public interface s_2 {
}
