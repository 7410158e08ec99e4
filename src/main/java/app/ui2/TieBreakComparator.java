/*
 * Orders catalog items with a SortComparator and breaks its ties with a second comparator applied
 * to the items' names with surrounding whitespace trimmed. Both mode values take the same path.
 */
package app.ui2;

import app.model.CatalogItem;
import app.ui.SortComparator;

import java.util.Comparator;

import kotlin.text.StringsKt;

public final class TieBreakComparator implements Comparator {
    public final int mode;
    public final Comparator primary;
    public final Comparator secondary;

    public TieBreakComparator(Comparator comparator, Comparator comparator2, int i) {
        this.mode = i;
        this.primary = comparator;
        this.secondary = comparator2;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0:
                // The primary must be a SortComparator; any other Comparator type throws
                // ClassCastException.
                int compare = ((SortComparator) this.primary).compare(a, b);
                if (compare == 0) {
                    // Names are trimmed before the tie-break, so " Alpha" and "Alpha " compare as
                    // equal strings; the secondary has to accept Strings and both items have to be
                    // CatalogItem.
                    return this.secondary.compare(StringsKt.trim(((CatalogItem) a).name).toString(), StringsKt.trim(((CatalogItem) b).name).toString());
                }
                return compare;
            default:
                int compare2 = ((SortComparator) this.primary).compare(a, b);
                if (compare2 == 0) {
                    return this.secondary.compare(StringsKt.trim(((CatalogItem) a).name).toString(), StringsKt.trim(((CatalogItem) b).name).toString());
                }
                return compare2;
        }
    }
}
