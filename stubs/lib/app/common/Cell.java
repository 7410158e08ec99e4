// Stand-in name: app.common.Cell is another name of kotlin.Pair (through tuples.CacheEntry and N1.b_2); the pair never
// changes, so both field names hold the same values; hands on to it.
package app.common;

public class Cell extends tuples.CacheEntry {
    /** Pair.first. */
    public final Object col;
    /** Pair.second. */
    public final Object row;

    public Cell(Object col, Object row) {
        super(col, row);
        this.col = col;
        this.row = row;
    }
}
