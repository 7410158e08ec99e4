// Stand-in name: N1.b_2 is the shrunk name of kotlin.Pair (final in the real jar); it hands on to a real kotlin.Pair,
// kept in pair (for a library call that takes one). k is getFirst(), l is getSecond(). N1.CacheEntry extends it.
package N1;

import java.io.Serializable;

public class b_2 implements Serializable {
    public final kotlin.Pair pair;
    public final Object k;
    public final Object l;

    public b_2(Object first, Object second) {
        this.pair = new kotlin.Pair(first, second);
        this.k = first;
        this.l = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && pair.equals(((b_2) other).pair);
    }

    @Override
    public int hashCode() {
        return pair.hashCode();
    }

    @Override
    public String toString() {
        return pair.toString();
    }
}
