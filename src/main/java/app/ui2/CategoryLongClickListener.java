/*
 * Opens the controller's category menu for a long-pressed row, passing the row position and the
 * category list, stream list and status views.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import c2.Intrinsics;

public final class CategoryLongClickListener implements AdapterView.OnItemLongClickListener {
   public final LiveChannelsController screen;
   public final ListView categories;
   public final ListView streams;
   public final TextView status;

   public CategoryLongClickListener(LiveChannelsController screen, ListView categories, ListView streams, TextView status) {
      this.screen = screen;
      this.categories = categories;
      this.streams = streams;
      this.status = status;
   }

   public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
      LiveChannelsController screen = this.screen;
      Intrinsics.e("this$0", screen);
      ListView categories = this.categories;
      Intrinsics.e("$categories", categories);
      ListView streams = this.streams;
      Intrinsics.e("$streams", streams);
      TextView status = this.status;
      Intrinsics.e("$status", status);
      screen.showCategoryMenu(position, categories, streams, status);
      // Returning true tells the AdapterView that the long press was handled, so no ordinary item
      // click follows it.
      return true;
   }
}
