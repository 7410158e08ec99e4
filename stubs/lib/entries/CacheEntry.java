// Stand-in name: entries.CacheEntry is another name of kotlin.Pair; its boxes are read as N1.CacheEntry (value, label),
// so it extends that name; hands on to it.
package entries;

public class CacheEntry extends N1.CacheEntry {
    public CacheEntry(Object id, Object label) {
        super(id, label);
    }
}
