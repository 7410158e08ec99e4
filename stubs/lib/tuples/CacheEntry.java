// Stand-in name: tuples.CacheEntry is another name of kotlin.Pair; through N1.b_2 it hands on to a real kotlin.Pair
// (equals, hashCode, toString). The pair never changes, so first and second always hold N1.b_2's k and l.
package tuples;

public class CacheEntry extends N1.b_2 {
    /** Pair.first. */
    public final Object first;
    /** Pair.second. */
    public final Object second;

    public CacheEntry(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
