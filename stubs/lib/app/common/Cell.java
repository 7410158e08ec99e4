// Stand-in name: app.common.Cell is a shrunk name of kotlin.Pair (through tuples.CacheEntry; the pair is immutable, so both field names hold the same values); it holds the values.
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
