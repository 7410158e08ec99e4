/*
 * Adapter that draws the episode list of one series: each row is a thumbnail beside a column
 * holding the episode number, its title and, when saved playback exists, a progress track. Rows
 * fetch saved position and progress from the BrowseScreen through an episode-keyed lookup. How a
 * row is highlighted depends on both the selected index and whether the ListView itself has focus.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.emoji.ViewHelpers;
import c2.Intrinsics;
import com.renmetor.tv.MainActivity;
import j2.StringUtils;
import O1.ListUtils;

import java.util.List;

/**
 * Builds a fresh row on every getView call and never reuses the convertView argument. The count
 * and the items come from $items.l, read as a List. $selectedIndex.k marks the
 * highlighted row.
 */
public final class EpisodeListAdapter extends ArrayAdapter {
    public final c2.n_2 $items;
    public final c2.l_2 $selectedIndex;
    public final ListView $this_apply;


    public final BrowseScreen state;
    /**
     * Together with $isAndroidTv this decides the large layout: rows use the bigger sizes only
     * when neither flag is set.
     */
    public final boolean $compact;
    public final boolean $isAndroidTv;



    public final CatalogItem $series;

    public EpisodeListAdapter(c2.n_2 confirmDialogHolder, c2.l_2 filter, ListView listView, BrowseScreen browseScreen, boolean z, boolean z2, CatalogItem catalogItem, MainActivity mainActivity) {
        // Passes 0 as the resource id because getView builds every row in code and never inflates
        // a layout.
        super(mainActivity, 0);
        this.$items = confirmDialogHolder;
        this.$selectedIndex = filter;
        this.$this_apply = listView;

        this.state = browseScreen;
        this.$compact = z;
        this.$isAndroidTv = z2;
        this.$series = catalogItem;
    }

    @Override
    public final int getCount() {
        return ((List) this.$items.l).size();
    }

    @Override
    public final Object getItem(int i) {
        // May return null, and getView copes with a null episode by falling back for the number,
        // the playback key, the image and the title.
        return (CatalogEpisode) ListUtils.getOrNull((List) this.$items.l, i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.e("parent", viewGroup);
        CatalogEpisode catalogEpisode = (CatalogEpisode) ListUtils.getOrNull((List) this.$items.l, i);
        // Falls back to the row position counted from 1 when the episode number is missing or not
        // positive; for example, row 4 with episode 0 shows 5.
        int i3 = catalogEpisode != null ? catalogEpisode.episode : 0;
        if (i3 <= 0) {
            i3 = i + 1;
        }
        // Saved playback is keyed as "episode:" plus the episode id; a null episode leaves key,
        // position and progress all null, which later hides the progress row.
        String l = catalogEpisode != null ? "episode:" + catalogEpisode.episodeId : null;
        BrowseScreen browseScreen = this.state;
        Number position = l != null ? browseScreen.positions.getPosition(l) : null;
        Float progress = l != null ? browseScreen.positions.getProgress(l) : null;
        // Selected marks the chosen row; focused also requires the ListView to hold focus, so a
        // selected row in an unfocused list gets the softer translucent style.
        boolean selected = i == this.$selectedIndex.k;
        boolean focused = this.$this_apply.hasFocus() && selected;
        LinearLayout layout = new LinearLayout(browseScreen.activity);
        layout.setOrientation(0);
        layout.setGravity(16);
        MainActivity activity = browseScreen.activity;
        // Compact mode and Android TV each force the smaller sizes, for example thumbnails of 84
        // by 48 dp instead of 112 by 62 dp.
        boolean large = !this.$compact && !this.$isAndroidTv;
        layout.setPadding(ViewUtils.dpToPx(large ? 8 : 6, activity), ViewUtils.dpToPx(large ? 5 : 4, activity),
                ViewUtils.dpToPx(large ? 8 : 6, activity), ViewUtils.dpToPx(large ? 5 : 4, activity));
        // There are three backgrounds: the focused row gets an opaque light gradient, the selected
        // row a translucent white gradient, and every other row a fully transparent ColorDrawable.
        layout.setBackground(focused
                ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(226, 230, 238)}, ViewUtils.dpToPx(14, activity),
                Integer.valueOf(-1), ViewUtils.dpToPx(2, activity))
                : selected
                ? ViewUtils.createGradientDrawable(new int[]{Color.argb(86, 255, 255, 255), Color.argb(32, 255, 255, 255)},
                ViewUtils.dpToPx(14, activity), Integer.valueOf(Color.argb(70, 255, 255, 255)), 1)
                : new ColorDrawable(0));
        // A new row view starts at scale 1, so the focused row animates up by 1.8 percent over 190
        // ms each time it is rebuilt.
        layout.animate().scaleX(focused ? 1.018F : 1.0F).scaleY(focused ? 1.018F : 1.0F).setDuration(190L).start();

        ImageView thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(29, 30, 33), Color.rgb(9, 9, 11)},
                ViewUtils.dpToPx(12, activity), Color.argb(48, 255, 255, 255), 1));
        float radius = ViewUtils.dpToPx(12, activity);
        thumbnail.setClipToOutline(true);
        // Clips the image to a rounded outline with the same 12 dp radius as its background, so
        // CENTER_CROP pixels cannot spill past the corners.
        thumbnail.setOutlineProvider(new RoundedOutlineProvider(radius, 0));
        // Images are tried in order: the episode still, then the series backdrop, then the poster;
        // firstNonBlank picks the first usable one.
        String[] imageUrls = new String[3];
        imageUrls[0] = catalogEpisode != null ? catalogEpisode.image : null;
        CatalogItem series = this.$series;
        imageUrls[1] = series.backdrop;
        imageUrls[2] = series.poster;
        ViewUtils.loadSingleImage(ViewUtils.firstNonBlank(imageUrls), thumbnail);
        LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(large ? 112 : 84, activity),
                ViewUtils.dpToPx(large ? 62 : 48, activity));
        ViewUtils.setMargins(thumbParams, 0, 0, ViewUtils.dpToPx(large ? 10 : 8, activity), 0, 11);
        layout.addView(thumbnail, thumbParams);

        LinearLayout textColumn = new LinearLayout(activity);
        textColumn.setOrientation(1);
        textColumn.setGravity(16);
        String title = catalogEpisode != null ? catalogEpisode.title : null;
        // A missing or blank title falls back to the same formatted episode-number string that
        // appears above it, so such rows show the number twice.
        if (title == null || StringUtils.isBlank(title)) {
            title = activity.getString(2131624144, Integer.valueOf(i3));
            Intrinsics.d("getString(...)", title);
        }
        String string = activity.getString(2131624144, Integer.valueOf(i3));
        Intrinsics.d("getString(...)", string);
        // Text is black on the light focused background and white otherwise; -16777216 and -1 are
        // the packed ARGB values of opaque black and opaque white.
        TextView numberView = ViewUtils.createTextView(activity, string, large ? 13.0F : 11.0F, focused ? -16777216 : -1, true, 16);
        numberView.setIncludeFontPadding(false);
        textColumn.addView(numberView, new LinearLayout.LayoutParams(-1, -2));
        float titleSize = large ? 12.0F : 10.0F;
        int titleColor = focused ? Color.rgb(45, 50, 60) : Color.rgb(205, 212, 224);
        TextView titleView = ViewUtils.createTextView(activity, title, titleSize, titleColor, true, 16);
        // Titles are cut to one line with a trailing ellipsis so that long names cannot change the
        // row height.
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.setMargins(titleParams, 0, ViewUtils.dpToPx(3, activity), 0, 0, 13);
        textColumn.addView(titleView, titleParams);

        // Watch progress bar, with the saved time beside it when known
        if (position != null || progress != null) {
            ViewGroup progressRow = ViewHelpers.createLinearLayout(activity, 0, 16);
            FrameLayout track = new FrameLayout(activity);
            // The track colour changes with focus so the track stays visible against both the
            // light focused background and the dark unfocused one.
            if (focused) {
                track.setBackgroundColor(Color.argb(80, 0, 0, 0));
            } else {
                track.setBackgroundColor(Color.argb(115, 255, 255, 255));
            }
            View bar = new View(activity);
            bar.setBackgroundColor(Color.rgb(235, 34, 56));
            // The bar starts 1 px wide and is anchored left by gravity 3. WidthAdjustRunnable,
            // posted to the track so it runs from the message queue after this row is returned,
            // receives the bar, the track and the progress value.
            track.addView(bar, new FrameLayout.LayoutParams(1, -1, 3));
            track.post(new WidthAdjustRunnable(bar, track, progress, browseScreen, 1));
            // A zero width with weight 1 lets the track take whatever width the optional time
            // label leaves free.
            progressRow.addView(track, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(3, activity), 1.0F));
            // Only a known position adds the time label; a progress value on its own still shows
            // the track.
            if (position != null) {
                TextView timeView = ViewUtils.createLabel(activity, AudiobookBrowser.formatDuration(position.longValue()),
                        large ? 10.0F : 9.0F, focused ? Color.rgb(70, 75, 85) : Color.rgb(190, 198, 210), true, 5);
                timeView.setIncludeFontPadding(false);
                LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(large ? 58 : 48, activity), -2);
                ViewUtils.setMargins(timeParams, ViewUtils.dpToPx(8, activity), 0, 0, 0, 14);
                progressRow.addView(timeView, timeParams);
            }
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.setMargins(rowParams, 0, ViewUtils.dpToPx(7, activity), 0, 0, 13);
            textColumn.addView(progressRow, rowParams);
        }
        // Weight 1 gives the text column all the width left over after the thumbnail and its
        // margin.
        layout.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1.0F));
        return layout;
    }
}
