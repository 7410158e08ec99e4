/*
 * Immutable value holding one page of catalog results: the loaded items, the nullable offset to
 * request next and whether another page exists. Equality, hashing and text form are derived from
 * all three fields.
 */
package app.ui2;

import java.util.ArrayList;

public final class CatalogPageState {
    public final ArrayList items;
    public final Integer nextOffset;
    public final boolean hasNext;

    public CatalogPageState(ArrayList items, Integer nextOffset, boolean hasNext) {
        this.items = items;
        this.nextOffset = nextOffset;
        this.hasNext = hasNext;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogPageState)) {
            return false;
        }
        CatalogPageState catalogPageState = (CatalogPageState) obj;
        // Items compare with ArrayList.equals, so the same elements in a different order are
        // unequal; nextOffset is compared through c2.h_2.a.
        return this.items.equals(catalogPageState.items) && c2.h_2.a(this.nextOffset, catalogPageState.nextOffset) && this.hasNext == catalogPageState.hasNext;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iHashCode = this.items.hashCode() * 31;
        Integer num = this.nextOffset;
        // Example: empty items (hash 1), null offset and hasNext true give ((31 + 0) * 31) + 1231
        // = 2192; 1231 and 1237 are the values Boolean.hashCode uses.
        return ((iHashCode + (num == null ? 0 : num.hashCode())) * 31) + (this.hasNext ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CatalogPageState(items=" + this.items + ", nextOffset=" + this.nextOffset + ", hasNext=" + this.hasNext + ")";
    }
}
