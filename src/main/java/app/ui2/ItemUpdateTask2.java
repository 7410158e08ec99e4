/*
 * Applies the result of a favourite add or remove for a CatalogItem on BrowseScreen. It returns
 * early when the store's active profile no longer matches `expectedId`. On a non-Failure result it
 * removes the pending action key, resolves a label for selected items, and updates the pending
 * value, button and item state. That update is skipped for a selected item the store doesn't list
 * as a favourite. Independently of that branch, `owner.refresh` runs whenever `Result.a(result)`
 * is non-null.
 */
package app.ui2;

import android.widget.TextView;

import kotlin.Result.Failure;
import N1.Result;
import app.model.CatalogItem;
import app.prefs.LocalStore;
import c2.Intrinsics;

public final class ItemUpdateTask2 implements Runnable {
    /**
     * A null value skips the profile check, so the result is applied for whichever profile is
     * active.
     */
    public final String expectedId;
    public final BrowseScreen owner;
    /**
     * Either the label string or a kotlin Result Failure.
     */
    public final Object result;
    public final boolean remove;
    public final CatalogItem item;
    public final boolean selected;
    public final String key;
    public final TextView button;

    public ItemUpdateTask2(final String expectedId, final BrowseScreen owner, final Object result, final boolean remove,
                           final CatalogItem item, final boolean selected, final String key, final TextView button) {
        this.expectedId = expectedId;
        this.owner = owner;
        this.result = result;
        this.remove = remove;
        this.item = item;
        this.selected = selected;
        this.key = key;
        this.button = button;
    }

    @Override
    public final void run() {
          final BrowseScreen owner = this.owner;
          Intrinsics.e("this$0", owner);
          final CatalogItem item = this.item;
          Intrinsics.e("$item", item);
          final String key = this.key;
          Intrinsics.e("$key", key);
          final TextView button = this.button;
          Intrinsics.e("$button", button);
          final String expectedId = this.expectedId;
          final LocalStore store = owner.store;
          // For example, a task made for profile "p1" does nothing at all if the store's active
          // profile is now "p2".
          if (expectedId != null && !Intrinsics.a(store.getActiveProfileId(), expectedId)) {
              return;
          }
          if (!(result instanceof Failure)) {
              String label = (String)result;
              // The key is rebuilt from the flags. For example, remove false, contentType "movie"
              // and id "42" give "add_movie_42".
              store.removePendingFavoriteAction(
                      (remove ? "remove_" : "add_") + item.contentType + "_" + item.id);
              String resolvedLabel = null;
              // A label is kept only for selected items. If the `j2.e_2.O` check holds,
              // `resolveLabel` fills it, with null turned into "". `resolvedLabel` stays null when
              // that check still holds afterwards.
              if (selected) {
                  if (j2.e_2.O(label)) {
                      label = owner.resolveLabel(item);
                      if (label == null) {
                          label = "";
                      }
                  }
                  if (!j2.e_2.O(label)) {
                      resolvedLabel = label;
                  }
              }
              // Unselecting always applies, while selecting applies only if the store confirms the
              // item as a favourite.
              if (!selected || store.isCatalogFavorite(item.id, item.contentType)) {
                  owner.pendingValues.put(key, resolvedLabel);
                  owner.updateButton(button, selected);
                  // The value just stored under `key` is read back, so `updateItemState` gets
                  // `resolvedLabel`, which is null on unselect.
                  owner.updateItemState(item, selected, (String) owner.pendingValues.get((Object)key));
              }
          }
          if (Result.a(result) != null) {
              owner.refresh();
          }
    }
}
