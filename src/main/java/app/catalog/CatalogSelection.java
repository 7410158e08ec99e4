/*
 * Immutable value naming a catalog selection: a category id, an optional boxed item id and an
 * index. Equality covers all three fields, and the hash combines them with multiplier 31.
 */
package app.catalog;

import c2.Intrinsics;

public final class CatalogSelection {

    public final String categoryId;
    public final Integer itemId;
    public final int itemIndex;

    public CatalogSelection(String categoryId, Integer itemId, int itemIndex) {
        this.categoryId = categoryId;
        this.itemId = itemId;
        this.itemIndex = itemIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogSelection)) return false;
        CatalogSelection that = (CatalogSelection) other;
        if (!Intrinsics.a(this.categoryId, that.categoryId)) return false;
        if (!Intrinsics.a(this.itemId, that.itemId)) return false;
        return this.itemIndex == that.itemIndex;
    }

    @Override
    public int hashCode() {
        // Null category or item ids count as 0. For example, a null categoryId and a null itemId
        // with itemIndex 3 give (0*31 + 0)*31 + 3 = 3.
        int h = categoryId == null ? 0 : categoryId.hashCode();
        h = (h * 31) + (itemId == null ? 0 : itemId.hashCode());
        h = (h * 31) + itemIndex;
        return h;
    }

    @Override
    public String toString() {
        return "CatalogSelection(categoryId=" + categoryId + ", itemId=" + itemId
                + ", itemIndex=" + itemIndex + ")";
    }
}
