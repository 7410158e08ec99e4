package app.catalog;

import java.util.ArrayList;

/** The cached all-categories catalog of one content type: the items kept so far and where the next page starts. */
public final class GlobalCatalogCache {
    public final ArrayList items;
    public final int total;
    public final Integer nextOffset;
    public final boolean hasNext;

    public GlobalCatalogCache(ArrayList items, int total, Integer nextOffset, boolean hasNext) {
        this.items = items;
        this.total = total;
        this.nextOffset = nextOffset;
        this.hasNext = hasNext;
    }
}
