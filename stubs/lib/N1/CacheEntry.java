// Stand-in name: N1.CacheEntry is another name of kotlin.Pair (see N1.b_2); its callers name the first value value and
// the second label.
package N1;

public class CacheEntry extends b_2 {
    public final Object value;
    public final Object label;

    public CacheEntry(Object value, Object label) {
        super(value, label);
        this.value = value;
        this.label = label;
    }
}
