// Stand-in name: g2.b_2 is the shrunk name of kotlin.ranges.IntProgressionIterator; it hands on to a real
// kotlin.collections.IntIterator. m is its hasNext state, a() is nextInt().
package g2;

import java.util.Iterator;

import kotlin.collections.IntIterator;

public class b_2 implements Iterator<Integer> {
    private final IntIterator iterator;
    public boolean m;

    public b_2(IntIterator iterator) {
        this.iterator = iterator;
        this.m = iterator.hasNext();
    }

    public int a() {
        int value = iterator.nextInt();
        m = iterator.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return m;
    }

    @Override
    public Integer next() {
        return a();
    }
}
