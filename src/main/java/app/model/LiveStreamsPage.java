/*
 * Immutable page of a paged listing. It holds the total, the count on this page, the limit and
 * offset used, an optional next offset, a has-next flag and the result list. Equality and hashing
 * cover all seven fields, so two pages are equal only when their paging numbers and their results
 * all match.
 */
package app.model;

import java.util.List;

public final class LiveStreamsPage {
    public final int total;
    public final int count;
    public final int limit;
    public final int offset;
    /**
     * Null when there is no further offset; hashCode maps null to 0.
     */
    public final Integer nextOffset;
    public final boolean hasNext;
    /**
     * Raw list whose element type is not fixed here. hashCode calls results.hashCode() directly,
     * so it must not be null.
     */
    public final List results;

    public LiveStreamsPage(int total, int count, int limit, int offset, Integer nextOffset, boolean hasNext, List results) {
        this.total = total;
        this.count = count;
        this.limit = limit;
        this.offset = offset;
        this.nextOffset = nextOffset;
        this.hasNext = hasNext;
        this.results = results;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveStreamsPage)) {
            return false;
        }
        LiveStreamsPage other = (LiveStreamsPage) obj;
        if (this.total != other.total) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (this.limit != other.limit) {
            return false;
        }
        if (this.offset != other.offset) {
            return false;
        }
        // The boxed and list fields go through c2.h_2.a, while the int and boolean fields compare
        // with !=.
        if (!c2.h_2.a(this.nextOffset, other.nextOffset)) {
            return false;
        }
        if (this.hasNext != other.hasNext) {
            return false;
        }
        if (!c2.h_2.a(this.results, other.results)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four ints and nextOffset with multiplier 31. For total=1, count=2, limit=3,
        // offset=4 and a null nextOffset: 1*31+2=33, 33*31+3=1026, 1026*31+4=31810,
        // 31810*31+0=986110.
        int hash = (((((((this.total * 31) + this.count) * 31) + this.limit) * 31) + this.offset) * 31) + (this.nextOffset != null ? this.nextOffset.hashCode() : 0);
        // Adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses, then adds
        // results. Continuing the example with hasNext=true: (986110*31+1231)*31 plus
        // results.hashCode().
        int hash2 = (((hash * 31) + (this.hasNext ? 1231 : 1237)) * 31) + this.results.hashCode();
        return hash2;
    }

    @Override
    public final String toString() {
        return "LiveStreamsPage(total=" + this.total + ", count=" + this.count + ", limit=" + this.limit + ", offset=" + this.offset + ", nextOffset=" + this.nextOffset + ", hasNext=" + this.hasNext + ", results=" + this.results + ")";
    }
}
