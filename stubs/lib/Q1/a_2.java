package Q1;

import java.util.Comparator;

/**
 * Stand-in name: Q1.a_2 is the shrunk name of the comparator kotlin-stdlib's
 * kotlin.comparisons.ComparisonsKt.compareBy(vararg selectors) returns; (0, selectors) builds it and
 * compare hands on to that comparator of kotlin-stdlib.
 */
public final class a_2 implements Comparator {
    private final Comparator comparator;

    public a_2(int kind, Object selectors) {
        this.comparator = kotlin.comparisons.ComparisonsKt.compareBy((kotlin.jvm.functions.Function1[]) selectors);
    }

    @Override
    public int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }
}
