/*
 * Renders each catalog item as a list row with a poster thumbnail, the title, the name of the
 * item's category and an optional year-and-rating line. Category names come from the owning
 * BrowseScreen's categories and are looked up for each row. Styling depends on whether the row is
 * the focused list selection. The compact and tablet flags pick smaller paddings, thumbnail
 * widths, text sizes and row heights, and compact takes precedence when both are set.
 */
package app.ui2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import app.model.Category;
import app.model.CatalogItem;

import java.util.Iterator;
import java.util.List;

public final class ChannelListAdapter extends ArrayAdapter<CatalogItem> {
    public final BrowseScreen owner;
    public final ListView listView;
    public final boolean compact;
    public final boolean tablet;

    public ChannelListAdapter(List<CatalogItem> list, BrowseScreen browseScreen, ListView listView, boolean compact, boolean tablet, MainActivity mainActivity) {
        super(mainActivity, 0, list);
        this.owner = browseScreen;
        this.listView = listView;
        this.compact = compact;
        this.tablet = tablet;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        c2.h_2.e("parent", parent);
        // convertView is never reused: every call builds a new view tree, so nothing from an
        // earlier row carries over.
        CatalogItem item = (CatalogItem) getItem(position);

        BrowseScreen browseScreen = this.owner;
        // Linear search for the first category for which c2.h_2.a matches its id against the
        // item's categoryId, or against null when the item is null.
        Iterator it = ((Iterable) browseScreen.categories).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (c2.h_2.a(((Category) obj).id, item != null ? item.categoryId : null)) {
                break;
            }
        }

        Category category = (Category) obj;
        String name = category != null ? category.name : null;
        // No matching category, or one with a null name, falls back to the screen's
        // defaultCategoryName.
        if (name == null) {
            name = browseScreen.defaultCategoryName();
        }
        String categoryName = name;
        ListView list = this.listView;
        // A row counts as focused only while the ListView itself holds focus and this position is
        // its selected item, so a selected row in an unfocused list keeps the plain style.
        boolean focused = list.hasFocus() && position == list.getSelectedItemPosition();

        MainActivity mainActivity = browseScreen.activity;
        LinearLayout row = new LinearLayout(mainActivity);
        row.setOrientation(0);
        row.setGravity(16);

        boolean isCompact = this.compact;
        row.setPadding(ViewUtils.dpToPx(isCompact ? 8 : 10, mainActivity), ViewUtils.dpToPx(isCompact ? 5 : 6, mainActivity),
                ViewUtils.dpToPx(isCompact ? 10 : 12, mainActivity), ViewUtils.dpToPx(isCompact ? 5 : 6, mainActivity));
        // Focused rows get a brighter three-stop gradient and a solid white (-1) border of 2 dp;
        // others get a two-stop gradient and a faint border whose width is the literal 1, not
        // passed through dpToPx.
        row.setBackground(ViewUtils.createGradientDrawable(focused
                ? new int[]{Color.argb(172, 255, 255, 255), Color.argb(74, 255, 255, 255), Color.argb(18, 0, 0, 0)}
                : new int[]{Color.argb(116, 255, 255, 255), Color.argb(26, 255, 255, 255)}, ViewUtils.dpToPx(isCompact ? 12 : 14, mainActivity),
                focused ? -1 : Color.argb(32, 255, 255, 255), focused ? ViewUtils.dpToPx(2, mainActivity) : 1));

        FrameLayout thumbFrame = new FrameLayout(mainActivity);
        thumbFrame.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(15, 17, 23), Color.rgb(8, 9, 13)},
                ViewUtils.dpToPx(isCompact ? 8 : 10, mainActivity), Color.argb(42, 255, 255, 255), 1));
        ImageView imageView = new ImageView(mainActivity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.rgb(12, 14, 20));
        thumbFrame.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        ViewUtils.loadSingleImage(ViewUtils.pickImageUrl(item != null ? item.poster : null, item != null ? item.backdrop : null), imageView);

        boolean isTablet = this.tablet;
        // Compact is tested before tablet, so a row that is both uses the compact width of 38 dp.
        int thumbWidth = ViewUtils.dpToPx(isCompact ? 38 : isTablet ? 44 : 50, mainActivity);
        row.addView(thumbFrame, new LinearLayout.LayoutParams(thumbWidth, -1));

        LinearLayout textColumn = new LinearLayout(mainActivity);
        textColumn.setOrientation(1);
        textColumn.setGravity(16);

        float titleSize = 15.0f;
        if (isCompact) {
            titleSize = 12.0f;
        } else if (isTablet) {
            titleSize = 13.0f;
        }

        String title = item != null ? item.name : null;
        // A null title becomes an empty string; one line with END ellipsize truncates long names
        // with a trailing ellipsis instead of wrapping, which keeps the fixed row height.
        TextView titleView = ViewUtils.createTextViewWithDefaults(mainActivity, title == null ? "" : title, titleSize, -1, true, 16);
        titleView.setMaxLines(1);
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
        titleView.setEllipsize(truncateAt);
        textColumn.addView(titleView, new LinearLayout.LayoutParams(-1, -2));

        float categorySize = 12.0f;
        if (isCompact) {
            categorySize = 9.5f;
        } else if (isTablet) {
            categorySize = 10.0f;
        }
        TextView categoryView = ViewUtils.createTextViewWithDefaults(mainActivity, categoryName, categorySize, Color.rgb(174, 183, 198), true, 16);
        categoryView.setMaxLines(1);
        categoryView.setEllipsize(truncateAt);
        LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(categoryParams, 0, ViewUtils.dpToPx(3, mainActivity), 0, 0, 13);
        textColumn.addView(categoryView, categoryParams);

        String year = item != null ? item.year : null;
        if (year == null || j2.e_2.O(year)) {
            year = null;
        }

        // ratingText stays null unless a rating exists and j2.e_2.O(rating) is false; a rating of
        // 7.5 becomes "★ 7.5".
        String ratingText = null;
        String rating = item != null ? item.rating : null;
        if (rating != null) {
            if (j2.e_2.O(rating)) {
                rating = null;
            }
            if (rating != null) {
                ratingText = "★ ".concat(rating);
            }
        }

        // year and ratingText go through O1.l_2.C and O1.k_2.P with a three-space separator; the
        // meta line is added only when j2.e_2.O(meta) is false, so a row has two or three text
        // lines.
        String meta = O1.k_2.P(O1.l_2.C(new String[]{year, ratingText}), "   ", null, 62);
        if (!j2.e_2.O(meta)) {
            float metaSize = isCompact ? 9.5f : isTablet ? 10.0f : 11.0f;
            TextView metaView = ViewUtils.createTextViewWithDefaults(mainActivity, meta, metaSize, Color.rgb(235, 34, 56), true, 16);
            metaView.setMaxLines(1);
            metaView.setEllipsize(truncateAt);
            LinearLayout.LayoutParams metaParams = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(metaParams, 0, ViewUtils.dpToPx(4, mainActivity), 0, 0, 13);
            textColumn.addView(metaView, metaParams);
        }
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
        ViewUtils.applyMargins(columnParams, ViewUtils.dpToPx(12, mainActivity), 0, 0, 0, 14);
        row.addView(textColumn, columnParams);

        FrameLayout cell = new FrameLayout(mainActivity);
        cell.setPadding(0, 0, 0, 0);
        // The cell's fixed height (64, 76 or 86 dp) includes the 6 or 8 dp bottom margin given to
        // the row, which leaves the visible gap between rows.
        int cellHeight = ViewUtils.dpToPx(isCompact ? 64 : isTablet ? 76 : 86, mainActivity);
        cell.setLayoutParams(new AbsListView.LayoutParams(-1, cellHeight));
        FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(-1, -1);
        rowParams.bottomMargin = ViewUtils.dpToPx(isCompact ? 6 : 8, mainActivity);
        cell.addView(row, rowParams);
        return cell;
    }
}
