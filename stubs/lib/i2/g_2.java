// Stand-in name: i2.g_2 is the shrunk name of the iterator of kotlin.sequences.FilteringSequence (its constructor is
// not public); it hands on to the iterator of the given sequence.
package i2;

import java.util.Iterator;

public class g_2 implements Iterator {
    private final Iterator iterator;

    public g_2(h_2 sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
