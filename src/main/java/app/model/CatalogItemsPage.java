/*
 * Immutable page of catalog results. It holds the paging counters total, count, limit and offset,
 * an optional nextOffset and a hasNext flag. equals and hashCode cover all seven fields and call
 * equals and hashCode directly on results. A page built with a null results list therefore throws
 * NullPointerException when it is compared or hashed.
 */
package app.model;

import java.util.ArrayList;

import c2.h_2;

public final class CatalogItemsPage {
    public final int total;
    public final int count;
    public final int limit;
    public final int offset;

    /**
     * May be null. equals compares it through h_2.a, and hashCode counts null as 0.
     */
    public final Integer nextOffset;
    public final boolean hasNext;

    /**
     * Raw list with no element type fixed here. Its own equals, hashCode and toString decide how
     * pages compare and print.
     */
    public final ArrayList results;

    public CatalogItemsPage(int total, int count, int limit, int offset, Integer nextOffset, boolean hasNext, ArrayList results) {
        this.total = total;
        this.count = count;
        this.limit = limit;
        this.offset = offset;
        this.nextOffset = nextOffset;
        this.hasNext = hasNext;
        this.results = results;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogItemsPage)) {
            return false;
        }
        CatalogItemsPage catalogItemsPage = (CatalogItemsPage) obj;
        if (this.total != catalogItemsPage.total || this.count != catalogItemsPage.count || this.limit != catalogItemsPage.limit || this.offset != catalogItemsPage.offset || !h_2.a(this.nextOffset, catalogItemsPage.nextOffset) || this.hasNext != catalogItemsPage.hasNext || !this.results.equals(catalogItemsPage.results)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier chain. For total 40, count 20, limit 20 and offset 0, i is
        // ((40*31+20)*31+20)*31+0 = 1211480, times 31 = 37555880, before nextOffset is added.
        int i = ((((((this.total * 31) + this.count) * 31) + this.limit) * 31) + this.offset) * 31;
        Integer num = this.nextOffset;
        return ((((i + (num == null ? 0 : num.hashCode())) * 31) + (this.hasNext ? 1231 : 1237)) * 31) + this.results.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CatalogItemsPage(total=");
        sb.append(this.total);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", nextOffset=");
        sb.append(this.nextOffset);
        sb.append(", hasNext=");
        sb.append(this.hasNext);
        sb.append(", results=");
        sb.append(this.results);
        sb.append(")");
        return sb.toString();
    }
}
