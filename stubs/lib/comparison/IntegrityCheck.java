package comparison;

/**
 * Stand-in name: comparison.IntegrityCheck is a shrunk class that merged the app's integrity flag (it extends
 * app.security.IntegrityCheck, one flag) with kotlin.comparisons.ComparisonsKt.compareValues; hands on to it.
 */
public class IntegrityCheck extends app.security.IntegrityCheck {
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
