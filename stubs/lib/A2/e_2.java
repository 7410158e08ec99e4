package A2;

/**
 * Stand-in name: A2.e_2 is a shrunk name of kotlin-stdlib's kotlin.comparisons.ComparisonsKt (a
 * name that only shared/analysis/androidx.tsv lists): g(a, b) = compareValues(a, b); hands on to
 * kotlin-stdlib.
 */
public final class e_2 {
    private e_2() {
    }

    public static int g(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
