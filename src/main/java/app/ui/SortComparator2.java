/*
 * Adds a tie-break to another comparator. compare first asks the delegate, and only when it
 * returns 0 does it compare a per-kind field with A2.e_2.g. Kind 6 instead has the delegate
 * compare the two CatalogItem names after j2.e_2.a0 and toString. Kind 3 wraps another
 * SortComparator2, so tie-breaks can be stacked.
 */
package app.ui;

import java.util.Comparator;

import app.model.AudiobookChapter;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.CatchUpChannel;
import app.model.StreamItem;

public final class SortComparator2 implements Comparator {
    public final int kind;
    /**
     * Must be the type each kind casts to, or compare throws ClassCastException:
     * SearchRankComparator for 0, SortComparator2 for 3, any Comparator for 6 and SortComparator
     * for the rest.
     */
    public final Comparator delegate;

    public SortComparator2(Comparator comparator, int kind) {
        this.kind = kind;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (this.kind) {
            case 0:
                int primary = ((SearchRankComparator) this.delegate).compare(obj, obj2);
                // Kind 0 breaks search-rank ties by CatalogItem name, so two items with equal
                // scores fall back to name order.
                result = primary == 0 ? A2.e_2.g(((CatalogItem) obj).name, ((CatalogItem) obj2).name) : primary;
                return result;
            case 1:
                int primary2 = ((SortComparator) this.delegate).compare(obj, obj2);
                result = primary2 == 0 ? A2.e_2.g(((CatchUpChannel) obj).name, ((CatchUpChannel) obj2).name) : primary2;
                return result;
            case 2:
                int primary3 = ((SortComparator) this.delegate).compare(obj, obj2);
                result = primary3 == 0 ? A2.e_2.g(Integer.valueOf(((CatalogEpisode) obj).episode), Integer.valueOf(((CatalogEpisode) obj2).episode)) : primary3;
                return result;
            case 3:
                int primary4 = ((SortComparator2) this.delegate).compare(obj, obj2);
                result = primary4 == 0 ? A2.e_2.g(Integer.valueOf(((CatalogEpisode) obj).episodeId), Integer.valueOf(((CatalogEpisode) obj2).episodeId)) : primary4;
                return result;
            case 4:
                int primary5 = ((SortComparator) this.delegate).compare(obj, obj2);
                result = primary5 == 0 ? A2.e_2.g(Integer.valueOf(((StreamItem) obj).id), Integer.valueOf(((StreamItem) obj2).id)) : primary5;
                return result;
            case 5:
                int primary6 = ((SortComparator) this.delegate).compare(obj, obj2);
                result = primary6 == 0 ? A2.e_2.g(Long.valueOf(((AudiobookChapter) obj).chapterId), Long.valueOf(((AudiobookChapter) obj2).chapterId)) : primary6;
                return result;
            case 6:
                // Elements must be CatalogItems here, and the delegate receives strings, not
                // items.
                return this.delegate.compare(j2.e_2.a0(((CatalogItem) obj).name).toString(), j2.e_2.a0(((CatalogItem) obj2).name).toString());
            default:
                int primary7 = ((SortComparator) this.delegate).compare(obj, obj2);
                // Any kind other than 0 to 6 breaks ties on field a of O1.v_2.
                result = primary7 == 0 ? A2.e_2.g(Integer.valueOf(((O1.v_2) obj).a), Integer.valueOf(((O1.v_2) obj2).a)) : primary7;
                return result;
        }
    }
}
