/*
 * Delivers a finished category load back to a BrowseFragment. Depending on the constructor used,
 * it either redraws the category on screen or merges a further catalog page into it. Each path
 * changes the view only while the fragment still shows the matching category, and any result that
 * is not a kotlin Result.Failure is treated as the loaded data. Merged pages have duplicate item
 * ids removed and are kept per category in pageStates. They are then either cached for the account
 * or handed to a CategoryTask for the primary category.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import app.model.CatalogItem;
import app.model.CatalogItemsPage;
import app.model.Category;
import app.prefs.LocalStore;
import app.ui.CategoryTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Applies a loaded result on the UI thread: mode 0 refreshes the shown category,
 * mode 1 merges a loaded catalog page into the items kept for a category.
 */
public final class CategoryLoadTask implements Runnable {
    /**
     * Set by the constructor: the (fragment, result, targetId, category) order gives 1, and the
     * (targetId, fragment, category, result) order gives 0.
     */
    public final int mode;
    public final BrowseFragment fragment;
    public final Object result;
    /**
     * In mode 0 this is a profile id, and null skips the profile check; in mode 1 it is the
     * category id.
     */
    public final String targetId;
    public final Category category;

    public CategoryLoadTask(BrowseFragment fragment, Object result, String targetId, Category category) {
        mode = 1;
        this.fragment = fragment;
        this.result = result;
        this.targetId = targetId;
        this.category = category;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BrowseFragment fragment = this.fragment;
                c2.h_2.e("this$0", fragment);
                Category category = this.category;
                c2.h_2.e("$category", category);
                String profileId = this.targetId;
                LocalStore localStore = fragment.store;
                if (profileId == null || c2.h_2.a(localStore.getActiveProfileId(), profileId)) {
                    Category selected = (Category) O1.k_2.M((List) fragment.categories, fragment.selectedIndex);
                    if (c2.h_2.a(selected != null ? selected.id : null, category.id)) {
                        Object result = this.result;
                        if (!(result instanceof kotlin.Result.Failure)) {
                            fragment.showItems(category, localStore.getCatalogFavorites(fragment.account.id()), false, false);
                        }
                        // The empty view is only ever made visible here, never hidden. This
                        // happens only when N1.d_2.a gives a non-null value for the result and no
                        // items are visible.
                        if (N1.d_2.a(result) != null && ((List) fragment.visibleItems).isEmpty()) {
                            View emptyView = fragment.emptyView;
                            if (emptyView != null) {
                                emptyView.setVisibility(0);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                BrowseFragment fragment = this.fragment;
                c2.h_2.e("this$0", fragment);
                String categoryId = this.targetId;
                c2.h_2.e("$categoryId", categoryId);
                Category category = this.category;
                // Cleared before the outcome is inspected, so it is reset after a failure as well
                // as after a success.
                fragment.loadingMore = false;
                Object result = this.result;
                if (!(result instanceof kotlin.Result.Failure)) {
                    CatalogItemsPage page = (CatalogItemsPage) result;
                    LinkedHashMap pageStates = fragment.pageStates;
                    CatalogPageState catalogPageState = (CatalogPageState) pageStates.get(categoryId);
                    // Appends the new page to the items already kept for this category, or to
                    // currentItems when the category has no page state yet.
                    ArrayList merged = O1.k_2.S(catalogPageState != null ? catalogPageState.items : (Collection) fragment.currentItems, page.results);
                    HashSet seenIds = new HashSet();
                    ArrayList uniqueItems = new ArrayList();
                    // HashSet.add returns false for an id already seen, so the first copy wins and
                    // keeps its place: kept [a, b] plus page [b, c] gives [a, b, c].
                    for (Object item : merged) {
                        if (seenIds.add(((CatalogItem) item).id)) {
                            uniqueItems.add(item);
                        }
                    }
                    boolean hasMore = page.hasNext;
                    // With more pages left, page.total is used; otherwise the real count is used.
                    // For example, hasNext with total 240 gives 240, and a last page that leaves
                    // 57 unique items gives 57.
                    int count = hasMore ? page.total : uniqueItems.size();
                    Category primaryCategory = fragment.primaryCategory;
                    if (categoryId.equals(primaryCategory.id)) {
                        fragment.updateItemCount(count);
                    }
                    Integer nextPage = page.nextOffset;
                    // Replaces any earlier state for the category, so later reads of pageStates
                    // see the merged list, nextOffset and hasMore.
                    pageStates.put(categoryId, new CatalogPageState(uniqueItems, nextPage, hasMore));
                    // Non-primary categories are written to the account cache. The primary
                    // category is instead passed to a CategoryTask together with the active
                    // profile id, the count and the page.
                    if (!categoryId.equals(primaryCategory.id)) {
                        String accountId = fragment.account.id();
                        fragment.cache.saveItems(accountId, categoryId, uniqueItems);
                    } else {
                        String activeProfileId = fragment.store.getActiveProfileId();
                        a.a_2.B(null, new CategoryTask((BrowseScreen) fragment, activeProfileId, uniqueItems, count, page), 31);
                    }
                    // The view is updated only when the category is the one on screen, even after
                    // another category was moved.
                    if (c2.h_2.a(fragment.currentCategoryId, categoryId)) {
                        Category selected = fragment.currentCategory;
                        if (c2.h_2.a(selected != null ? selected.id : null, categoryId)) {
                            // currentItems, currentNextPage and currentHasMore are set before
                            // showItems, so they match the list being drawn.
                            fragment.currentItems = uniqueItems;
                            fragment.currentNextPage = nextPage;
                            fragment.currentHasMore = hasMore;
                            fragment.showItems(category, uniqueItems, false, true);
                        }
                    }
                }
                // This check is independent of the Result.Failure branch and shows a short toast.
                if (N1.d_2.a(result) != null) {
                    Toast.makeText(fragment.activity, "Impossible de charger la suite", 0).show();
                }
                return;
            }
        }
    }

    public CategoryLoadTask(String targetId, BrowseFragment fragment, Category category, Object result) {
        mode = 0;
        this.targetId = targetId;
        this.fragment = fragment;
        this.category = category;
        this.result = result;
    }
}
