// Stand-in name: entries.CacheEntry is a shrunk name of kotlin.Pair (through tuples.CacheEntry; the pair is immutable, so both field names hold the same values); it holds the values.
package entries;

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
