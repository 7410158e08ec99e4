package app.ui;

/**
 * ListMapper is the name CoroutineTask and SortComparator2 give a {@link SortComparator} used as
 * a sort order or as the primary order under a tie-break.
 */
public final class ListMapper extends SortComparator {
    public ListMapper(int sortKey) {
        super(sortKey);
    }
}
