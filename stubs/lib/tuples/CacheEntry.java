// Stand-in name: tuples.CacheEntry is a shrunk name of kotlin.Pair (equals, hashCode and toString are the real Pair's); the real class is final, so this class holds the two values, and the other names extend it; its other field names are set once from the same two values.
package tuples;

import kotlin.Pair;

public class CacheEntry {
    public final Object first;
    public final Object second;

    public CacheEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheEntry && toPair().equals(((CacheEntry) other).toPair());
    }

    @Override
    public int hashCode() {
        return toPair().hashCode();
    }

    @Override
    public String toString() {
        return toPair().toString();
    }

    private Pair<Object, Object> toPair() {
        return new Pair<>(first, second);
    }
}
