// Stand-in name: O1.w_2 is the shrunk name of kotlin.collections.IndexingIterable (what withIndex gives); it is an
// Iterable of O1.v_2. The tree only calls iterator() on it.
package O1;

public interface w_2 extends Iterable<v_2> {
}
