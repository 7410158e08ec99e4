/*
 * Handles taps in a live-channels category list in one of two ways. When reordering is enabled and
 * the screen keeps its selection, a tap moves the category whose index is held in the screen's
 * pendingScrollIndex to the tapped row and saves the new order. Otherwise the tapped adapter item,
 * if it is a Category, is selected and its channels are loaded into the stream list. Every tap is
 * ignored while the screen's categorySheetOverlay is set, and all shared state is read and written
 * directly on the controller's fields.
 */
package app.ui2;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.model.Category;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
   public final LiveChannelsController screen;
   public final boolean reorderEnabled;
   public final ListView categoryList;
   public final ListView streamList;
   public final TextView statusView;

   public CategoryItemClickListener(LiveChannelsController screen, boolean reorderEnabled, ListView categoryList, ListView streamList, TextView statusView) {
      this.screen = screen;
      this.reorderEnabled = reorderEnabled;
      this.categoryList = categoryList;
      this.streamList = streamList;
      this.statusView = statusView;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      LiveChannelsController screen = this.screen;
      ListView categoryList = this.categoryList;
      ListView streamList = this.streamList;
      TextView statusView = this.statusView;
      // A non-null overlay means a sheet is open over the list, so the tap is dropped rather than
      // acting on the rows underneath.
      if (screen.categorySheetOverlay == null) {
         boolean reorderEnabled = this.reorderEnabled;
         Integer targetIndex = null;
         Category category = null;
         if (reorderEnabled && screen.keepSelection) {
            int pendingScrollIndex = screen.pendingScrollIndex;
            Integer pendingIndex = pendingScrollIndex;
            // A negative pending index means nothing is picked, so no move and no save happen; for
            // example, -1 becomes null and the whole block is skipped.
            if (pendingScrollIndex < 0) {
               pendingIndex = null;
            }

            if (pendingIndex != null) {
               int fromIndex = (Integer)pendingIndex;
               // The first two entries are fixed; only later categories can be moved
               if (fromIndex >= 2 && position >= 2 && fromIndex != position) {
                  // Indices 0 and 1 are never removed. The item is taken out before the insertion
                  // index is computed, so that index is derived from the tapped position, the
                  // fixed-entry count 2 and the already shortened list size.
                  Category moved = (Category) screen.categories.remove(fromIndex);
                  int newIndex = a.a_2.k(position, 2, screen.categories.size());
                  screen.categories.add(newIndex, moved);
                  // Both indices follow the moved item, so scrolling and selection stay on it at
                  // its new place.
                  screen.pendingScrollIndex = newIndex;
                  screen.selectedCategoryIndex = newIndex;
               }

               int updatedPending = screen.pendingScrollIndex;
               Integer updated = updatedPending;
               if (updatedPending < 0) {
                  updated = null;
               }

               if (updated != null) {
                  targetIndex =  updated;
               }

               screen.saveCategoryOrder(targetIndex != null ?  ((Number) targetIndex).intValue() : position, categoryList);
            }
         } else {
            // The item is read from the adapter rather than from screen.categories, so whatever
            // row is displayed is what gets selected. A missing adapter or a non-Category item
            // leaves category null, and the tap does nothing.
            Adapter adapter = categoryList.getAdapter();
            Object item;
            if (adapter != null) {
               item = adapter.getItem(position);
            } else {
               item = null;
            }

            if (item instanceof Category) {
               category = (Category)item;
            }

            if (category != null) {
               // The flag is set before selectCategory, so it is already in place during that
               // call.
               screen.focusChannelsOnLoad = true;
               screen.selectCategory(category, streamList, statusView);
            }
         }
      }

   }
}
