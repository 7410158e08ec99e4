// Stand-in name: collections.CellQueue is a shrunk name of kotlin.collections.ArrayDeque (the other name extends it); the real class is final, so this class hands each call on to a real ArrayDeque.
package collections;

import java.util.Iterator;
import kotlin.collections.ArrayDeque;

public class CellQueue<E> implements Iterable<E> {
    private final ArrayDeque<E> deque = new ArrayDeque<>();

    public boolean isEmpty() { return deque.isEmpty(); }
    public Iterator<E> iterator() { return deque.iterator(); }
    public E first() { return deque.first(); }
    public void addFirst(E element) { deque.addFirst(element); }
    public void addLast(E element) { deque.addLast(element); }
    public E removeFirst() { return deque.removeFirst(); }
    public E removeLast() { return deque.removeLast(); }
}
