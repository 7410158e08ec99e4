package a0;

/**
 * Stand-in name: a0.f_2 is the shrunk name of androidx.media3.exoplayer.upstream.DefaultAllocator
 * (a plain stand-in; media3 is not on Maven Central).
 */
public class f_2 {
}
