// Stand-in name: app.util.CacheEntry is another name of kotlin.Pair (through tuples.CacheEntry and N1.b_2); the pair never
// changes, so both field names hold the same values; hands on to it.
package app.util;

public class CacheEntry extends tuples.CacheEntry {
    /** Pair.first. */
    public final Object id;
    /** Pair.second. */
    public final Object label;

    public CacheEntry(Object id, Object label) {
        super(id, label);
        this.id = id;
        this.label = label;
    }
}
