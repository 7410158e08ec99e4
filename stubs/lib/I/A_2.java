package I;

/**
 * Stand-in name: I.A_2 is the shrunk name of androidx.media3.common.util.Util (a plain stand-in;
 * media3 is not on Maven Central): W(us) usToMs, L(ms) msToUs; both keep C.TIME_UNSET and
 * Long.MIN_VALUE as they are.
 */
public final class A_2 {
    private A_2() {
    }

    public static long W(long timeUs) {
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000L;
    }

    public static long L(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000L;
    }
}
