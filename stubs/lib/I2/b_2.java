package I2;

/**
 * Stand-in name: I2.b_2 is a shrunk name of kotlin-stdlib's kotlin.collections.MapsKt (a name that
 * only shared/analysis/androidx.tsv lists): s(n) = mapCapacity(n), t(pair) = mapOf(pair) (taking the
 * N1.b_2 stand-in of kotlin.Pair); hands on to kotlin-stdlib.
 */
public final class b_2 {
    private b_2() {
    }

    public static int s(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static java.util.Map t(N1.b_2 pair) {
        return kotlin.collections.MapsKt.mapOf(pair.pair);
    }
}
