/*
 * Deferred scroll or focus step on a MusicLibraryView. Mode 0 scrolls the category ScrollView,
 * mode 2 the track ScrollView and any mode other than 0, 1 or 2 the artist ScrollView, each to the
 * vertical pixel offset in position. Mode 1 instead reads position as a child index in trackColumn
 * and focuses that child. Any of these views being null ends the run with an exception.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import c2.Intrinsics;

public final class ScrollRunnable implements Runnable {
   public final int mode;
   public final MusicLibraryView owner;
   public final int position;

   public ScrollRunnable(MusicLibraryView owner, int position, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.position = position;
   }

   public final void run() {
      MusicLibraryView owner = this.owner;
      int position = this.position;
      switch(this.mode) {
         case 0:
            Intrinsics.e("this$0", owner);
            ScrollView categoryScrollView = owner.categoryScrollView;
            if (categoryScrollView == null) {
               Intrinsics.h("categoryScrollView");
               throw null;
            }

            ((ScrollView)categoryScrollView).scrollTo(0, position);
            break;
         case 1:
            Intrinsics.e("this$0", owner);
            ViewGroup trackColumn = owner.trackColumn;
            if (trackColumn == null) {
               Intrinsics.h("trackColumn");
               throw null;
            }

            // getChildAt returns null for an index outside the column, for example 12 in a column
            // of 10 children, and then nothing is focused.
            View child = trackColumn.getChildAt(position);
            if (child != null) {
               child.requestFocus();
            }
            break;
         case 2:
            Intrinsics.e("this$0", owner);
            ScrollView trackScrollView = owner.trackScrollView;
            if (trackScrollView == null) {
               Intrinsics.h("trackScrollView");
               throw null;
            }

            ((ScrollView)trackScrollView).scrollTo(0, position);
            break;
         default:
            Intrinsics.e("this$0", owner);
            ScrollView artistScrollView = owner.artistScrollView;
            if (artistScrollView == null) {
               Intrinsics.h("artistScrollView");
               throw null;
            }

            ((ScrollView)artistScrollView).scrollTo(0, position);
      }

   }
}
