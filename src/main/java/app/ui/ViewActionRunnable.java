/*
 * A Runnable that performs one posted UI action, chosen by kind, on target, with value as the
 * progress or position. Kind 0 shows progress on a MessageOverlay. Kind 2 scrolls a BrowseScreen
 * grid to the start of the row holding a position and then clears the restoring flag. Kind 3
 * scrolls a menu item into view, and kind 4 focuses a radio station row. Any other kind does
 * nothing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.lang.ConfirmDialogHolder;
import app.lang.Intrinsics;
import app.ui2.BrowseScreen;
import app.ui2.MessageOverlay;
import app.ui2.RadioPanel;
import app.util.CollectionUtils;
import app.util.MathUtils;
import app.widget.GridRecyclerView;

import java.util.List;

public final class ViewActionRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final int value;

   /**
    * Arguments come in the order value, kind, target, unlike the field order.
    */
   public ViewActionRunnable(int value, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         MessageOverlay overlay = (MessageOverlay)this.target;
         Intrinsics.checkNotNullParameter("$overlay", overlay);
         overlay.showProgress(this.value);
         break;
      case 2:
         BrowseScreen screen = (BrowseScreen)this.target;
         Intrinsics.checkNotNullParameter("this$0", screen);
         // Scrolls only while the screen is added and this post still matches the pending
         // position, so older posts do nothing.
         if(screen.isAdded() && screen.pendingPosition == this.value) {
            // A missing recycler view only skips the scroll; the restoring flag is still cleared
            // below.
            GridRecyclerView recyclerView = screen.recyclerView;
            if(recyclerView != null) {
               Object layoutManager = recyclerView.getLayoutManager();
               GridLayoutManager manager;
               if(layoutManager instanceof GridLayoutManager) {
                  manager = (GridLayoutManager)layoutManager;
               } else {
                  manager = null;
               }

               // The scroll is skipped for a non-grid layout manager, an empty item list or a
               // running animation.
               if(manager != null && !((List)screen.items).isEmpty() && !recyclerView.isAnimating()) {
                  int columns = screen.getColumnCount();
                  // Forcing at least one column prevents dividing by zero in the row calculation.
                  if(columns < 1) {
                     columns = 1;
                  }

                  // scroll to the first item of the row that holds the position
                  int position = MathUtils.clamp(this.value, 0, CollectionUtils.lastIndex((List)screen.items));
                  // Integer division rounds down to the row start: with 30 items, 4 columns and
                  // value 17, position 17 becomes 16; value 50 clamps to 29, giving 28.
                  manager.scrollToPositionWithOffset(MathUtils.clamp(position / columns * columns, 0,
                        CollectionUtils.lastIndex((List)screen.items)), 0);
               }
            }
         }

         // Runs whether or not a scroll happened, including for stale posts, so restoring always
         // ends after this post.
         screen.setRestoring(false);
         break;
      case 3:
         ConfirmDialogHolder menuViews = (ConfirmDialogHolder)this.target;
         Intrinsics.checkNotNullParameter("$menuViews", menuViews);
         List views = (List)menuViews.l;
         int index = this.value;
         ((FrameLayout)views.get(index)).requestRectangleOnScreen(new Rect(0, 0, ((FrameLayout)((List)menuViews.l).get(index)).getWidth(), ((FrameLayout)((List)menuViews.l).get(index)).getHeight()), true);
         break;
      case 4:
         RadioPanel panel = (RadioPanel)this.target;
         Intrinsics.checkNotNullParameter("this$0", panel);
         ViewGroup stationsList = panel.stationsList;
         if(stationsList != null) {
            int lastIndex = CollectionUtils.lastIndex(panel.stations);
            // The index is clamped to the station range, and a child that is not present yields no
            // focus change.
            View child = stationsList.getChildAt(MathUtils.clamp(this.value, 0, lastIndex));
            if(child != null) {
               child.requestFocus();
            }
         }
         break;
      }

   }
}
