/*
 * Adapter that draws one row per Integer item in a ListView. Each row shows a localized label
 * built from the number and, at the right, the size of the list that countsByIndex holds for that
 * number. Rows are built anew on each getView call, and convertView is never reused. The row at
 * state.k counts as selected, and it gets the bright focused look only while the ListView itself
 * has focus. Compact or tablet layouts use the smaller value of every size pair.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import c2.Intrinsics;

import java.util.List;
import java.util.TreeMap;

public final class TrackListAdapter extends ArrayAdapter {
   public final c2.l_2 state;
   public final ListView listView;
   public final BrowseScreen panel;
   public final boolean compact;
   public final boolean tablet;
   public final TreeMap countsByIndex;

   public TrackListAdapter(List list, c2.l_2 state, ListView listView, BrowseScreen panel, boolean compact, boolean tablet, TreeMap countsByIndex, MainActivity activity) {
      super(activity, 0, list);
      this.state = state;
      this.listView = listView;
      this.panel = panel;
      this.compact = compact;
      this.tablet = tablet;
      this.countsByIndex = countsByIndex;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Intrinsics.e("parent", parent);
      Number item = (Integer) this.getItem(position);
      // A null item is shown as number 1.
      int number = (item == null ? Integer.valueOf(1) : item).intValue();
      boolean selected = position == this.state.k;
      boolean focused = this.listView.hasFocus() && selected;
      BrowseScreen panel = this.panel;
      LinearLayout row = new LinearLayout(panel.activity);
      row.setGravity(16);
      MainActivity activity = panel.activity;
      boolean compact = this.compact;
      boolean tablet = this.tablet;
      // The full sizes apply only when neither compact nor tablet is set, for example a 38dp
      // minimum height against 34dp otherwise.
      row.setMinimumHeight(ViewUtils.dpToPx(!compact && !tablet ? 38 : 34, activity));
      row.setPadding(ViewUtils.dpToPx(!compact && !tablet ? 14 : 12, activity), ViewUtils.dpToPx(!compact && !tablet ? 4 : 3, activity),
              ViewUtils.dpToPx(!compact && !tablet ? 12 : 10, activity), ViewUtils.dpToPx(compact || tablet ? 3 : 4, activity));
      // There are three looks. Focused is an opaque white-to-light gradient with a 2dp white
      // stroke. Selected is a translucent white gradient with a 1-pixel stroke. Any other row gets
      // a transparent ColorDrawable.
      row.setBackground(focused
              ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(225, 229, 238)}, ViewUtils.dpToPx(16, activity), Integer.valueOf(-1), ViewUtils.dpToPx(2, activity))
              : selected
              ? ViewUtils.createGradientDrawable(new int[]{Color.argb(92, 255, 255, 255), Color.argb(36, 255, 255, 255)}, ViewUtils.dpToPx(16, activity),
              Integer.valueOf(Color.argb(70, 255, 255, 255)), 1) : new ColorDrawable(0));
      row.animate().scaleX(1.0F).scaleY(1.0F).setDuration(120L).start();
      String label = activity.getString(2131624509, Integer.valueOf(number));
      Intrinsics.d("getString(...)", label);
      // The label text is -16777216 (opaque black) on the focused white background and -1 (white)
      // otherwise.
      TextView labelView = ViewUtils.createTextView(activity, label, !compact && !tablet ? 15.5F : 13.5F, focused ? -16777216 : -1, true, 16);
      labelView.setMaxLines(1);
      labelView.setEllipsize(TextUtils.TruncateAt.END);
      labelView.setIncludeFontPadding(false);
      row.addView(labelView, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(!compact && !tablet ? 26 : 22, activity), 1.0F));
      // The lookup uses the item number rather than the row position; a number with no entry shows
      // the size of O1.s_2.k.
      List counts = (List) this.countsByIndex.get(Integer.valueOf(number));
      TextView countView = ViewUtils.createTextView(activity, String.valueOf((counts == null ? O1.s_2.k : counts).size()), !compact && !tablet ? 12.5F : 11.0F,
              focused ? Color.rgb(55, 60, 70) : Color.rgb(190, 198, 210), true, 21);
      countView.setIncludeFontPadding(false);
      // The label takes the remaining width through weight 1, while the count has a fixed width of
      // 38dp or 30dp.
      row.addView(countView,
              new LinearLayout.LayoutParams(ViewUtils.dpToPx(!compact && !tablet ? 38 : 30, activity), ViewUtils.dpToPx(!compact && !tablet ? 26 : 22, activity)));
      return row;
   }
}
