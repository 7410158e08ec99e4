/*
 * One-argument function that maps a Category to its rank, looked up by the category's id in
 * rankByKey. It returns Integer.MAX_VALUE when the id is absent.
 */
package app.catalog;

import app.model.Category;

import java.util.LinkedHashMap;

public final class RankKeySelector extends c2.Lambda implements b2.Function1 {

    public final int caseIndex;
    public final LinkedHashMap rankByKey;

    /**
     * The map is held by reference, so later changes to it affect the ranks this selector returns.
     */
    public RankKeySelector(LinkedHashMap rankByKey, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.rankByKey = rankByKey;
    }

    @Override
    public Object b(Object argument) {
        // Every case ranks by the key's position; unknown keys sort last.
        switch (caseIndex) {
            case 0:
            case 1:
            case 2:
            default:
                Category category = (Category) argument;
                c2.Intrinsics.e("it", category);
                // The lookup uses category.id as the key, so the map must be keyed by the same id
                // values.
                Integer rank = (Integer) rankByKey.get(category.id);
                return rank != null ? rank : Integer.MAX_VALUE;
        }
    }
}
