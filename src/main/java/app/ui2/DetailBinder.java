/*
 * Builds the series detail screen when a details request finishes, and shows an error message with
 * retry listeners when it fails. The callback method first drops stale results by comparing the
 * container and the request index with the host's current state. It then groups the episodes by
 * season into a sorted map and stacks a backdrop, a hero row with poster, metadata and two
 * buttons, and a panel with season, episode and episode-detail columns. Selection state lives in
 * small mutable objects created here and handed to the adapters and to every list, key and focus
 * listener, so all of them share the same season and episode positions. A final scan call and a
 * posted updater set the starting selection once every view is built.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.emoji.ViewHelpers;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.SeriesDetails;
import app.prefs.LocalStore;

import c2.Lambda;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import kotlin.Result.Failure;
import N1.Result;
import N1.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Each instance carries what one details request needs to finish: the request index, the episode
 * to preselect (possibly null), the catalog item, the host screen, the container to fill, the
 * error text view and the shared index that marks the current request. Method b is the only entry
 * point, and it returns Unit.a on every path.
 */
public final class DetailBinder extends Lambda implements b2.l_2 {
    
    // Constructor
    public DetailBinder(int index, CatalogEpisode episode, CatalogItem item, BrowseFragment host, FrameLayout container, TextView errorView, c2.l_2 selectedIndex) {
        super(1);
        this.host = host;
        this.container = container;
        // index is compared against selectedIndex.k when the result arrives; the two match only
        // while this request is still the latest one.
        this.index = index;
        // selectedIndex is held by reference, so a later change to its k field makes this
        // callback's result stale when it arrives.
        this.selectedIndex = selectedIndex;
        this.item = item;
        this.episode = episode;
        this.errorView = errorView;
    }

    // Layout
    public final FrameLayout container;
    /**
     * errorView is only used on the failure path, where it gets the message, the retry listeners
     * and focus.
     */
    public final TextView errorView;

    // Data
    public final BrowseFragment host;
    public final int index;
    public final CatalogItem item;

    // State
    public final c2.l_2 selectedIndex;
    /**
     * episode may be null. Every comparison against it below checks for null first, so a null
     * episode simply leads to season position 0 and episode position 0.
     */
    public final CatalogEpisode episode;

    // Override
    @Override
    public final Object b(Object value) {
        // result holds the raw outcome read from the wrapper. The code treats it as either a
        // Failure or a SeriesDetails, and a value of any other type would fail the cast in the
        // success branch.
        final Object result = ((Result) value).k;
        // host is stored as a BrowseFragment but used as a BrowseScreen here, so a host of any
        // other type throws ClassCastException before the staleness check runs.
        final BrowseScreen host = (BrowseScreen) this.host;
        final FrameLayout container = this.container;
        // Results of a request that is no longer the current one are ignored
        if (host.contentRoot == container && this.index == this.selectedIndex.k) {
            final MainActivity ctx = host.activity;
            // On success the whole screen is rebuilt inside container. On failure this branch is
            // skipped, and only the error view further down changes.
            if (!(result instanceof Failure)) {
                final SeriesDetails series = (SeriesDetails) result;
                List<CatalogEpisode> episodes = series.episodes;
                // Clearing comes first because everything below is only appended. Without it,
                // whatever the container held before would stay underneath the new layers.
                container.removeAllViews();
                // Almost every size below picks its smaller variant when either isCompact or
                // compactHeight is true.
                boolean isCompact = ViewUtils.isSmallScreen(ctx);
                boolean compactHeight = ViewUtils.isShortScreen(ctx);
                // narrowScreen affects only the episode column weight further down: 1.25 below a
                // 600dp smallest width, 1.5 otherwise.
                boolean narrowScreen = ctx.getResources().getConfiguration().smallestScreenWidthDp < 600;

                // Group the episodes by season; episodes without a season number go to season 1
                final LinkedHashMap<Integer, List<CatalogEpisode>> seasonEpisodes = new LinkedHashMap<Integer, List<CatalogEpisode>>();
                final Iterator iterator = episodes.iterator();
                while (iterator.hasNext()) {
                    final CatalogEpisode element = (CatalogEpisode) iterator.next();
                    int seasonNumber = element.season;
                    // Season numbers of zero or below are merged into key 1. Example: episodes
                    // with seasons 2, 0, 1, 2 produce keys 2 and 1, and the season 0 and season 1
                    // episodes share the key 1 bucket in their feed order.
                    int seasonKey = seasonNumber > 0 ? seasonNumber : 1;
                    List<CatalogEpisode> bucket = seasonEpisodes.get(seasonKey);
                    if (bucket == null) {
                        bucket = new ArrayList<CatalogEpisode>();
                        seasonEpisodes.put(seasonKey, bucket);
                    }
                    bucket.add(element);
                }

                // Copying into a TreeMap orders the seasons by ascending number whatever the feed
                // order was, so the example above becomes 1 then 2. Episodes inside each bucket
                // keep their original order.
                TreeMap<Integer, List<CatalogEpisode>> sortedSeasons = new TreeMap<Integer, List<CatalogEpisode>>(seasonEpisodes);

                // The map is empty only when the series has no episodes at all; in that case the
                // no-episodes message is shown instead.
                if (!sortedSeasons.isEmpty()) {
                    final CatalogItem item = this.item;
                    LocalStore store = host.localStore;

                    final ImageView imageView = new ImageView(ctx);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The full-screen backdrop is loaded for every profile. At alpha 0.0 it is
                    // invisible for non-kids profiles, and the kids profile sees it faintly at
                    // 0.18.
                    imageView.setAlpha(store.isActiveProfileKids() ? 0.18f : 0.0f);
                    // A FrameLayout draws its children in the order they are added, so the
                    // backdrop, shade, hero row and season panel stack from bottom to top.
                    container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                    // The backdrop is given the backdrop URL first and the poster second; the
                    // poster view below gets them in the reverse order.
                    ViewUtils.loadSingleImage(ViewUtils.firstAvailable(new String[] { item.backdrop, item.poster }), imageView);

                    View shadeView = new View(ctx);
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    int[] colors;
                    // -16777216 is opaque black (0xFF000000), so the non-kids shade is a
                    // near-opaque black left-to-right gradient that hides almost everything behind
                    // it. The kids shade is tinted and partly transparent.
                    if (store.isActiveProfileKids())
                        colors = new int[] { Color.argb(220, 4, 8, 22), Color.argb(170, 15, 12, 39), Color.argb(96, 34, 13, 48), Color.argb(180, 9, 28, 42) };
                    else
                        colors = new int[] { -16777216, Color.argb(252, 0, 0, 0), Color.argb(235, 0, 0, 0), -16777216 };
                    shadeView.setBackground(new GradientDrawable(orientation, colors));
                    container.addView(shadeView, new FrameLayout.LayoutParams(-1, -1));

                    // These two objects are created before the buttons so the same references can
                    // be handed to key listeners that need to reach both buttons. Each one gets
                    // its button stored after the button is built.
                    c2.n_2 heroPlayButtonHolder = new c2.n_2(false);
                    c2.n_2 heroFavoriteButtonHolder = new c2.n_2(false);

                    LinearLayout heroRow = ViewHelpers.createGravityLayout(ctx, 0, 16);
                    heroRow.setPadding(ViewUtils.dpToPx((isCompact || compactHeight) ? 42 : 72, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 16 : 24, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 28 : 52, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 16 : 22, ctx));
                    ImageView detailPosterView = new ImageView(ctx);
                    detailPosterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    detailPosterView.setBackground(ViewUtils.createGradientDrawable(new int[] { Color.rgb(28, 29, 32), Color.rgb(7, 7, 9) }, ViewUtils.dpToPx(4, ctx), Color.argb(48, 255, 255, 255), 1));
                    ViewUtils.loadSingleImage(ViewUtils.firstAvailable(new String[] { item.poster, item.backdrop }), detailPosterView);

                    // The poster keeps roughly a 2:3 shape in both modes: 86 x 126 dp when
                    // compact, 118 x 174 dp otherwise.
                    LinearLayout.LayoutParams posterParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx((isCompact || compactHeight) ? 86 : 118, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 126 : 174, ctx));
                    ViewUtils.applyMargins(posterParams, 0, 0, ViewUtils.dpToPx((isCompact || compactHeight) ? 22 : 34, ctx), 0, 11);
                    heroRow.addView(detailPosterView, posterParams);
                    LinearLayout detailInfoColumn = new LinearLayout(ctx);
                    detailInfoColumn.setOrientation(1);
                    detailInfoColumn.setGravity(16);

                    String year = item.year;
                    // Year, genre and rating all pass through the same filter. A value for which
                    // j2.e_2.O returns true, or the literal text null in any letter case, becomes
                    // null.
                    if (j2.e_2.O(year) || year.equalsIgnoreCase("null"))
                        year = null;

                    // The genre comes from the fetched series rather than from the catalog item,
                    // and it goes through j2.e_2.a0 before the same filter.
                    String normalizedGenre = j2.e_2.a0(series.genre).toString();
                    if (j2.e_2.O(normalizedGenre) || normalizedGenre.equalsIgnoreCase("null"))
                        normalizedGenre = null;

                    String ratingStr = item.rating;
                    if (j2.e_2.O(ratingStr) || ratingStr.equalsIgnoreCase("null"))
                        ratingStr = null;

                    // The metadata line is built from five parts: year, genre, starred rating,
                    // season count and total episode count. Example: two season keys and 20
                    // episodes feed 2 and 20 into the two format strings. The season count is the
                    // number of keys after merging, not the highest season number.
                    String metaString = O1.k_2.P(O1.l_2.C(new String[] { year, normalizedGenre, ratingStr != null ? "\u2605 ".concat(ratingStr) : null, ctx.getString(R.string.season_count_fmt, Integer.valueOf(sortedSeasons.size())), ctx.getString(R.string.episode_count_fmt, Integer.valueOf(episodes.size())) }), "   ", null, 62);
                    TextView detailMetaView = ViewUtils.createTextViewWithDefaults(ctx, metaString, (isCompact || compactHeight) ? 11.0f : 13.0f, Color.rgb(245, 55, 80), true, 16);
                    detailMetaView.setMaxLines(1);
                    detailMetaView.setEllipsize(TextUtils.TruncateAt.END);
                    detailMetaView.setIncludeFontPadding(false);
                    detailInfoColumn.addView(detailMetaView, new LinearLayout.LayoutParams(-1, -2));

                    // The title always uses 21sp, unlike the metadata and plot sizes. It is capped
                    // at two ellipsized lines and drawn with a black drop shadow.
                    TextView detailTitleView = ViewUtils.createTextViewWithDefaults(ctx, item.name, 21.0f, -1, true, 16);
                    detailTitleView.setMaxLines(2);
                    detailTitleView.setEllipsize(TextUtils.TruncateAt.END);
                    detailTitleView.setShadowLayer(8.0f, 0.0f, 3.0f, -16777216);

                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.applyMargins(titleParams, 0, ViewUtils.dpToPx(8, ctx), 0, 0, 13);
                    detailInfoColumn.addView(detailTitleView, titleParams);

                    String detailPlotText = item.plot;
                    // When j2.e_2.O returns true for the plot, a fixed French placeholder is shown
                    // instead. The plot is limited to 2 lines in compact mode and 3 otherwise.
                    TextView detailPlotView = ViewUtils.createTextViewWithDefaults(ctx, j2.e_2.O(detailPlotText) ? "Synopsis indisponible" : detailPlotText, (isCompact || compactHeight) ? 13.0f : 16.0f, Color.rgb(200, 206, 218), false, 24);
                    detailPlotView.setMaxLines((isCompact || compactHeight) ? 2 : 3);
                    detailPlotView.setEllipsize(TextUtils.TruncateAt.END);
                    detailPlotView.setLineSpacing(ViewUtils.dpToPx(2, ctx), 1.0f);

                    LinearLayout.LayoutParams plotParams = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.applyMargins(plotParams, 0, ViewUtils.dpToPx(10, ctx), 0, 0, 13);
                    detailInfoColumn.addView(detailPlotView, plotParams);

                    // A width of 0 with weight 1 lets the info column take whatever the
                    // fixed-width poster and action column leave in the hero row.
                    heroRow.addView(detailInfoColumn, new LinearLayout.LayoutParams(0, -1, 1.0f));
                    ViewGroup actionColumn = ViewHelpers.createGravityLayout(ctx, 1, 17);
                    String backLabel = "\u2039  " + ctx.getString(R.string.back);
                    // The button stored in heroPlayButtonHolder carries the back label. Its click
                    // and key listeners are attached only after the season panel exists.
                    heroPlayButtonHolder.l = host.makeButton(backLabel, true);
                    // The favorite button starts with an empty label. applyFavoriteLabel sets its
                    // text from the current favorite state, and refreshFavoriteButton runs again
                    // once every listener is in place.
                    TextView heroFavoriteButtonView = host.makeButton("", false);
                    heroFavoriteButtonView.setTag(host.heroTag);
                    host.applyFavoriteLabel(heroFavoriteButtonView, host.isFavorite(item));
                    heroFavoriteButtonView.setOnClickListener(new ItemClickListener2(host, item, heroFavoriteButtonView, 0));
                    heroFavoriteButtonView.setOnFocusChangeListener(new ItemFocusListener3(host, item, 0));
                    heroFavoriteButtonHolder.l = heroFavoriteButtonView;

                    actionColumn.addView((TextView) heroPlayButtonHolder.l, new LinearLayout.LayoutParams(ViewUtils.dpToPx((isCompact || compactHeight) ? 150 : 190, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 42 : 50, ctx)));
                    LinearLayout.LayoutParams heroFavoriteParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx((isCompact || compactHeight) ? 150 : 190, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 38 : 46, ctx));
                    ViewUtils.applyMargins(heroFavoriteParams, 0, ViewUtils.dpToPx(10, ctx), 0, 0, 13);
                    actionColumn.addView((TextView) heroFavoriteButtonHolder.l, heroFavoriteParams);
                    // The action column is 168 or 218 dp wide and holds 150 or 190 dp buttons,
                    // which leaves 18 or 28 dp of slack. The column's own left margin adds the
                    // same 18 or 28 dp gap from the info column.
                    LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx((isCompact || compactHeight) ? 168 : 218, ctx), -1);
                    ViewUtils.applyMargins(actionParams, ViewUtils.dpToPx((isCompact || compactHeight) ? 18 : 28, ctx), 0, 0, 0, 14);
                    heroRow.addView(actionColumn, actionParams);
                    // Gravity 48 is Gravity.TOP, which pins the hero row, 178 or 232 dp tall, to
                    // the top of the container.
                    FrameLayout.LayoutParams heroParams = new FrameLayout.LayoutParams(-1, ViewUtils.dpToPx((isCompact || compactHeight) ? 178 : 232, ctx), 48);
                    heroParams.topMargin = ViewUtils.dpToPx((isCompact || compactHeight) ? 8 : 14, ctx);
                    container.addView(heroRow, heroParams);

                    LinearLayout seasonPanel = new LinearLayout(ctx);
                    seasonPanel.setOrientation(0);
                    seasonPanel.setClipChildren(false);
                    seasonPanel.setClipToPadding(false);
                    seasonPanel.setPadding(ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 18, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 18, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 18, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 18, ctx));
                    seasonPanel.setBackground(ViewUtils.createGradientDrawable(store.isActiveProfileKids() ? new int[] { Color.argb(178, 7, 12, 31), Color.argb(160, 25, 16, 48), Color.argb(176, 7, 28, 43) } : new int[] { Color.rgb(7, 7, 8), Color.rgb(2, 2, 3), -16777216 }, ViewUtils.dpToPx(18, ctx), store.isActiveProfileKids() ? Color.argb(54, 255, 190, 232) : Color.argb(44, 255, 255, 255), 1));
                    FrameLayout.LayoutParams panelMargins = new FrameLayout.LayoutParams(-1, -1);
                    panelMargins.leftMargin = ViewUtils.dpToPx((isCompact || compactHeight) ? 14 : 22, ctx);
                    panelMargins.rightMargin = ViewUtils.dpToPx((isCompact || compactHeight) ? 14 : 22, ctx);
                    // The panel's top margin is sized against the hero. A 232 dp hero plus its 14
                    // dp margin ends at 246 dp, 2 dp above the 248 dp margin; in compact mode 178
                    // + 8 = 186 dp leaves 8 dp before 194 dp. Changing the hero height or margin
                    // without this value makes the two overlap.
                    panelMargins.topMargin = ViewUtils.dpToPx((isCompact || compactHeight) ? 194 : 248, ctx);
                    panelMargins.bottomMargin = ViewUtils.dpToPx((isCompact || compactHeight) ? 16 : 26, ctx);
                    container.addView(seasonPanel, panelMargins);

                    Set<Integer> keysSet = sortedSeasons.keySet();
                    // Positions in seasonKeys are what selectedSeasonIndex stores, and the
                    // adapters and listeners receive this list together with sortedSeasons.
                    List<Integer> seasonKeys = O1.k_2.X(keysSet);

                    final CatalogEpisode episode = this.episode;
                    Integer focusedSeason = null;
                    // Only a positive season on the requested episode counts. A season of 0 or
                    // below leaves focusedSeason null, even though such episodes were filed under
                    // key 1.
                    if (episode != null) {
                        int episodeSeason = episode.season;
                        if (episodeSeason > 0) focusedSeason = Integer.valueOf(episodeSeason);
                    }
                    // indexOf gives -1 both when there is no focused season and when its number is
                    // not among the keys; both cases fall through to the id search.
                    int focusedSeasonIndex = focusedSeason != null ? seasonKeys.indexOf(focusedSeason) : -1;
                    List emptyList = O1.s_2.k;

                    // Without a usable season number, look for the season that holds the requested episode
                    int seasonPosition;
                    // Example: with keys [1, 2, 4], a requested episode in season 4 gives position
                    // 2 directly. An episode with season 0 makes the search walk the key 1 bucket,
                    // find the matching episodeId and yield 0. If nothing matches, seasonPosition
                    // stays -1.
                    if (focusedSeasonIndex >= 0) {
                        seasonPosition = focusedSeasonIndex;
                    } else {
                        seasonPosition = -1;
                        int position = 0;
                        search:
                        for (Integer key : seasonKeys) {
                            List<CatalogEpisode> bucket = sortedSeasons.get(key);
                            // Every key comes from sortedSeasons itself, so get finds a bucket;
                            // the fallback only satisfies the null check.
                            if (bucket == null) bucket = emptyList;
                            for (CatalogEpisode candidate : bucket) {
                                if (episode != null && candidate.episodeId == episode.episodeId) {
                                    seasonPosition = position;
                                    // The labeled break leaves both loops at the first match, so
                                    // position is not incremented past the matching season.
                                    break search;
                                }
                            }
                            position++;
                        }
                    }
                    c2.l_2 selectedSeasonIndex = new c2.l_2(0);
                    // -1 becomes 0, so the first season is selected whenever the requested episode
                    // cannot be placed. The result is always a valid index into seasonKeys because
                    // sortedSeasons is non-empty here.
                    selectedSeasonIndex.k = seasonPosition >= 0 ? seasonPosition : 0;

                    c2.n_2 seasonEpisodesHolder = new c2.n_2(false);
                    List<CatalogEpisode> currentEpisodes = sortedSeasons.get(seasonKeys.get(selectedSeasonIndex.k));
                    if (currentEpisodes == null) currentEpisodes = emptyList;
                    // seasonEpisodesHolder starts with the selected season's list and is the same
                    // object given to the episode adapter and to the listeners.
                    seasonEpisodesHolder.l = currentEpisodes;

                    Iterator iterator2 = currentEpisodes.iterator();
                    // The loop counts the episodes before the first one whose episodeId matches,
                    // and running off the end sets -1. Example: ids [10, 11, 12] with requested id
                    // 12 give 2. A null episode never matches, so the result is -1 and then 0.
                    int episodePosition = 0;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            episodePosition = -1;
                            break;
                        }
                        CatalogEpisode candidate = (CatalogEpisode) iterator2.next();
                        if (episode != null && candidate.episodeId == episode.episodeId)
                            break;
                        episodePosition++;
                    }
                    int initialEpisodeIndex = episodePosition >= 0 ? episodePosition : 0;

                    c2.l_2 selectedEpisodeIndex = new c2.l_2(0);
                    selectedEpisodeIndex.k = initialEpisodeIndex;
                    // noneEpisodeIndex is a separate shared object that starts at -1. It goes to
                    // the season and episode click listeners, the season selection and key
                    // listeners, and the detail click listener, alongside selectedEpisodeIndex.
                    c2.l_2 noneEpisodeIndex = new c2.l_2(0);
                    noneEpisodeIndex.k = -1;
                    ListView seasonListView = new ListView(ctx);
                    seasonListView.setDivider(null);
                    // A transparent ColorDrawable selector and a null divider remove the platform
                    // highlight and separators. Both lists are made focusable, so D-pad focus can
                    // land on them.
                    seasonListView.setSelector(new ColorDrawable(0));
                    seasonListView.setCacheColorHint(0);
                    seasonListView.setBackgroundColor(0);
                    seasonListView.setFocusable(true);
                    seasonListView.setFocusableInTouchMode(true);
                    ListView episodeListView = new ListView(ctx);
                    episodeListView.setDivider(null);
                    episodeListView.setSelector(new ColorDrawable(0));
                    episodeListView.setCacheColorHint(0);
                    episodeListView.setBackgroundColor(0);
                    episodeListView.setFocusable(true);
                    episodeListView.setFocusableInTouchMode(true);

                    LinearLayout seasonColumn = new LinearLayout(ctx);
                    seasonColumn.setOrientation(1);
                    seasonColumn.setPadding(0, 0, ViewUtils.dpToPx(isCompact ? 10 : 22, ctx), 0);
                    String string = ctx.getString(R.string.episodes_title);
                    TextView seasonHeading = ViewUtils.createTextViewWithDefaults(ctx, string, (isCompact || compactHeight) ? 16.0f : 22.0f, -1, true, 16);
                    seasonHeading.setMaxLines(1);
                    seasonHeading.setEllipsize(TextUtils.TruncateAt.END);
                    seasonHeading.setShadowLayer(6.0f, 0.0f, 2.0f, -16777216);
                    LinearLayout.LayoutParams titleBadgeMargins = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.applyMargins(titleBadgeMargins, 0, 0, 0, ViewUtils.dpToPx((isCompact || compactHeight) ? 10 : 14, ctx), 7);
                    seasonColumn.addView(seasonHeading, titleBadgeMargins);

                    LinearLayout episodeColumn = new LinearLayout(ctx);
                    episodeColumn.setOrientation(1);
                    episodeColumn.setPadding(0, 0, 0, 0);
                    TextView episodeSeasonLabel = ViewUtils.createTextViewWithDefaults(ctx, "", (isCompact || compactHeight) ? 15.0f : 18.0f, -1, true, 16);
                    episodeSeasonLabel.setMaxLines(1);
                    episodeSeasonLabel.setEllipsize(TextUtils.TruncateAt.END);
                    // The season label has a fixed height of 28 or 34 dp, so the episode list
                    // added below it with weight 1 gets the rest of the column.
                    LinearLayout.LayoutParams seasonLabelParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx((isCompact || compactHeight) ? 28 : 34, ctx));
                    episodeColumn.addView(episodeSeasonLabel, seasonLabelParams);

                    LinearLayout detailColumn = new LinearLayout(ctx);
                    detailColumn.setOrientation(1);
                    detailColumn.setClipChildren(true);
                    detailColumn.setClipToPadding(true);
                    // detailColumn is focusable and clickable itself, so it can take focus and
                    // clicks; its focus, click and key listeners are attached near the end.
                    detailColumn.setFocusable(true);
                    detailColumn.setFocusableInTouchMode(true);
                    detailColumn.setClickable(true);
                    detailColumn.setPadding(ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 16, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 10 : 12, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 16, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 10 : 12, ctx));
                    GradientDrawable detailBackground;
                    if (store.isActiveProfileKids())
                        detailBackground = host.buildPillDrawable(18, 48);
                    else
                        detailBackground = ViewUtils.createGradientDrawable(new int[] { Color.rgb(12, 12, 14), Color.rgb(3, 3, 4), -16777216 }, ViewUtils.dpToPx(18, ctx), Color.argb(44, 255, 255, 255), 1);
                    detailColumn.setBackground(detailBackground);

                    // These two objects receive the scroll view and the play badge once they are
                    // built, and they are passed to listeners in place of the views.
                    c2.n_2 detailScrollHolder = new c2.n_2(false);
                    c2.n_2 detailPlayBadgeHolder = new c2.n_2(false);
                    FrameLayout resumeContainerView = new FrameLayout(ctx);
                    resumeContainerView.setBackground(ViewUtils.createGradientDrawable(new int[] { Color.rgb(28, 29, 32), Color.rgb(8, 8, 10) }, ViewUtils.dpToPx(14, ctx), Color.argb(52, 255, 255, 255), 1));
                    final float cornerRadius = ViewUtils.dpToPx(14, ctx);
                    resumeContainerView.setClipToOutline(true);
                    // Clipping to the outline from RoundedOutlineProvider, built with the 14dp
                    // radius, trims the thumbnail, the gradient and the badge to that outline.
                    resumeContainerView.setOutlineProvider(new RoundedOutlineProvider(cornerRadius, 0));
                    ImageView resumeThumbView = new ImageView(ctx);
                    resumeThumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    resumeContainerView.addView(resumeThumbView, new FrameLayout.LayoutParams(-1, -1));
                    View resumeGradientView = new View(ctx);
                    GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    int[] gradientColors = new int[] { 0, Color.argb(145, 0, 0, 0) };
                    // A top-to-bottom gradient from transparent to about 57% black (alpha 145 of
                    // 255) darkens the lower part of the thumbnail under the badge.
                    resumeGradientView.setBackground(new GradientDrawable(gradientOrientation, gradientColors));
                    resumeContainerView.addView(resumeGradientView, new FrameLayout.LayoutParams(-1, -1));
                    TextView resumeOverlayTextView = ViewUtils.createTextView(ctx, "\u25b6", (isCompact || compactHeight) ? 22.0f : 26.0f, -1, true, 17);
                    resumeOverlayTextView.setIncludeFontPadding(false);
                    resumeOverlayTextView.setBackground(ViewUtils.createGradientDrawable(new int[] { Color.rgb(8, 8, 10), Color.rgb(18, 18, 22) }, ViewUtils.dpToPx(999, ctx), Color.argb(130, 255, 255, 255), 1));
                    resumeOverlayTextView.setElevation(ViewUtils.dpToPx(8, ctx));
                    detailPlayBadgeHolder.l = resumeOverlayTextView;
                    int badgeSize = ViewUtils.dpToPx((isCompact || compactHeight) ? 46 : 54, ctx);
                    // Gravity 17 is Gravity.CENTER, which places the square 46 or 54 dp badge in
                    // the middle of the thumbnail.
                    FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(badgeSize, badgeSize, 17);
                    resumeContainerView.addView((TextView) detailPlayBadgeHolder.l, badgeParams);

                    TextView detailEpisodeTitle = ViewUtils.createTextViewWithDefaults(ctx, "", (isCompact || compactHeight) ? 14.0f : 17.0f, -1, true, 16);
                    detailEpisodeTitle.setMaxLines(2);
                    detailEpisodeTitle.setEllipsize(TextUtils.TruncateAt.END);
                    detailEpisodeTitle.setShadowLayer(6.0f, 0.0f, 2.0f, -16777216);
                    TextView detailEpisodeMeta = ViewUtils.createTextViewWithDefaults(ctx, "", (isCompact || compactHeight) ? 10.0f : 12.0f, Color.rgb(225, 230, 238), true, 16);
                    detailEpisodeMeta.setMaxLines(1);
                    detailEpisodeMeta.setEllipsize(TextUtils.TruncateAt.END);
                    TextView detailEpisodePlot = ViewUtils.createTextViewWithDefaults(ctx, "", (isCompact || compactHeight) ? 11.0f : 13.0f, Color.rgb(205, 212, 224), true, 16);
                    // The episode plot has no line limit because it sits inside the scroll view,
                    // which bounds its visible height.
                    detailEpisodePlot.setMaxLines(Integer.MAX_VALUE);
                    detailEpisodePlot.setLineSpacing(ViewUtils.dpToPx(1, ctx), 1.0f);
                    LinearLayout.LayoutParams resumeContainerParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx((isCompact || compactHeight) ? 64 : 90, ctx));
                    detailColumn.addView(resumeContainerView, resumeContainerParams);

                    ScrollView detailScrollView = new ScrollView(ctx);
                    detailScrollView.setVerticalScrollBarEnabled(false);
                    // Mode 2 is View.OVER_SCROLL_NEVER, so no overscroll effect is drawn.
                    detailScrollView.setOverScrollMode(2);
                    detailScrollView.setPadding(0, 0, 0, 0);
                    detailScrollView.setClipToPadding(true);
                    // The scroll view takes no focus. Focus stays on detailColumn, whose key
                    // listener later receives detailScrollHolder.
                    detailScrollView.setFocusable(false);
                    detailScrollHolder.l = detailScrollView;
                    ViewGroup detailContentColumn = ViewHelpers.createOrientedLayout(ctx, 1);
                    detailContentColumn.addView(detailEpisodeTitle, new LinearLayout.LayoutParams(-1, -2));
                    LinearLayout.LayoutParams metaParams = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.applyMargins(metaParams, 0, ViewUtils.dpToPx(4, ctx), 0, 0, 13);
                    detailContentColumn.addView(detailEpisodeMeta, metaParams);
                    LinearLayout.LayoutParams plotParams2 = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.applyMargins(plotParams2, 0, ViewUtils.dpToPx((isCompact || compactHeight) ? 6 : 8, ctx), 0, 0, 13);
                    detailContentColumn.addView(detailEpisodePlot, plotParams2);
                    ((ScrollView) detailScrollHolder.l).addView(detailContentColumn, new ViewGroup.LayoutParams(-1, -2));
                    // A height of 0 with weight 1 gives the scroll view all of detailColumn's
                    // height left after the 64 or 90 dp thumbnail and the 12 or 16 dp top margin.
                    LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
                    ViewUtils.applyMargins(scrollParams, 0, ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 16, ctx), 0, 0, 13);
                    detailColumn.addView((ScrollView) detailScrollHolder.l, scrollParams);

                    c2.n_2 episodeAdapterHolder = new c2.n_2(false);
                    TrackListAdapter seasonAdapter = new TrackListAdapter(seasonKeys, selectedSeasonIndex, seasonListView, host, isCompact, compactHeight, sortedSeasons, ctx);
                    // The episode adapter is built over seasonEpisodesHolder and the shared
                    // selectedEpisodeIndex. It is stored in episodeAdapterHolder, which is what
                    // the episode listeners receive.
                    episodeAdapterHolder.l = new EpisodeListAdapter(seasonEpisodesHolder, selectedEpisodeIndex, episodeListView, host, isCompact, compactHeight, item, ctx);
                    seasonListView.setAdapter(seasonAdapter);
                    episodeListView.setAdapter((ArrayAdapter) episodeAdapterHolder.l);

                    int[] seasonColors = store.isActiveProfileKids()
                            ? new int[] { Color.argb(104, 255, 89, 164), Color.argb(54, 125, 72, 255), Color.argb(32, 25, 173, 205) }
                            : new int[] { Color.argb(72, 255, 255, 255), Color.argb(20, 255, 255, 255), Color.argb(12, 255, 255, 255) };
                    seasonColumn.setBackground(ViewUtils.createGradientDrawable(seasonColors, ViewUtils.dpToPx(14, ctx), store.isActiveProfileKids() ? Color.argb(66, 255, 190, 232) : Color.argb(28, 255, 255, 255), 1));
                    seasonColumn.setPadding(ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 18, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 10 : 16, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 12 : 18, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 10 : 16, ctx));
                    int[] pillColors = store.isActiveProfileKids() ? new int[] { Color.argb(116, 25, 173, 205), Color.argb(58, 125, 72, 255), Color.argb(32, 255, 89, 164) } : new int[] { Color.argb(82, 255, 255, 255), Color.argb(28, 255, 255, 255), Color.argb(12, 255, 255, 255) };
                    episodeColumn.setBackground(ViewUtils.createGradientDrawable(pillColors, ViewUtils.dpToPx(14, ctx), store.isActiveProfileKids() ? Color.argb(70, 255, 190, 232) : Color.argb(34, 255, 255, 255), 1));
                    episodeColumn.setPadding(ViewUtils.dpToPx((isCompact || compactHeight) ? 8 : 12, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 8 : 12, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 8 : 12, ctx), ViewUtils.dpToPx((isCompact || compactHeight) ? 8 : 12, ctx));
                    seasonColumn.addView(seasonListView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                    episodeColumn.addView(episodeListView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                    int seasonColumnWidth = ViewUtils.dpToPx((isCompact || compactHeight) ? 190 : 300, ctx);
                    seasonPanel.addView(seasonColumn, new LinearLayout.LayoutParams(seasonColumnWidth, -1));
                    // After the fixed season column and the margins, the episode and detail
                    // columns split the remaining width by weight: 1.25 to 1 gives about 56% and
                    // 44% on narrow screens, and 1.5 to 1 gives 60% and 40% otherwise.
                    float columnWeight = narrowScreen ? 1.25f : 1.5f;
                    LinearLayout.LayoutParams episodeColumnParams = new LinearLayout.LayoutParams(0, -1, columnWeight);
                    ViewUtils.applyMargins(episodeColumnParams, ViewUtils.dpToPx((isCompact || compactHeight) ? 8 : 10, ctx), 0, ViewUtils.dpToPx((isCompact || compactHeight) ? 8 : 10, ctx), 0, 10);
                    seasonPanel.addView(episodeColumn, episodeColumnParams);
                    seasonPanel.addView(detailColumn, new LinearLayout.LayoutParams(0, -1, 1.0f));

                    // The season click listener and the season selection listener further down
                    // receive identical arguments, so touch clicks and D-pad selection changes act
                    // on the same shared state and views.
                    seasonListView.setOnItemClickListener(new TrackItemClickListener(item, seasonAdapter, host, resumeThumbView, seasonListView, episodeListView, episodeSeasonLabel, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot, selectedSeasonIndex, selectedEpisodeIndex, noneEpisodeIndex, seasonEpisodesHolder, episodeAdapterHolder, detailScrollHolder, seasonKeys, sortedSeasons));
                    episodeListView.setOnItemClickListener(new EpisodeItemClickListener(host, noneEpisodeIndex, selectedEpisodeIndex, seasonEpisodesHolder, episodeListView, episodeAdapterHolder, seasonKeys, selectedSeasonIndex, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot, item, resumeThumbView, detailScrollHolder));
                    ((TextView) heroPlayButtonHolder.l).setOnClickListener(new ActionClickListener4(host, 0));
                    ((TextView) heroPlayButtonHolder.l).setOnKeyListener(new HeroKeyListener(host, heroFavoriteButtonHolder, 0));
                    ((TextView) heroFavoriteButtonHolder.l).setOnKeyListener(new FocusKeyListener2(host, item, heroFavoriteButtonHolder, heroPlayButtonHolder, seasonListView));
                    // Both hero buttons now have their listeners. The back button's key listener
                    // gets the favorite holder, and the favorite button's key listener gets both
                    // holders and seasonListView.
                    host.refreshFavoriteButton(item, (TextView) heroFavoriteButtonHolder.l);
                    seasonListView.setOnFocusChangeListener(new FocusDispatcher(2, seasonAdapter));
                    seasonListView.setOnItemSelectedListener(new SpinnerSelectListener(item, seasonAdapter, host, resumeThumbView, seasonListView, episodeListView, episodeSeasonLabel, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot, selectedSeasonIndex, selectedEpisodeIndex, noneEpisodeIndex, seasonEpisodesHolder, episodeAdapterHolder, detailScrollHolder, seasonKeys, sortedSeasons));
                    episodeListView.setOnFocusChangeListener(new EpisodeFocusListener(episodeAdapterHolder, selectedEpisodeIndex, detailColumn, host, detailPlayBadgeHolder, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot, seasonEpisodesHolder, seasonKeys, selectedSeasonIndex, item, resumeThumbView, detailScrollHolder));
                    episodeListView.setOnItemSelectedListener(new EpisodeSelectionListener(selectedEpisodeIndex, seasonEpisodesHolder, episodeAdapterHolder, seasonKeys, selectedSeasonIndex, host, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot, item, resumeThumbView, detailScrollHolder));
                    detailColumn.setOnFocusChangeListener(new DetailFocusListener(detailColumn, host, detailPlayBadgeHolder, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot));
                    detailColumn.setOnClickListener(new EpisodeClickListener(host, noneEpisodeIndex, selectedEpisodeIndex, episodeListView, episodeAdapterHolder, detailColumn, seasonEpisodesHolder, item));
                    // DetailKeyListener is the only listener given the two compact flags, together
                    // with the scroll holder and the favorite button holder.
                    detailColumn.setOnKeyListener(new DetailKeyListener(host, episodeListView, selectedEpisodeIndex, detailScrollHolder, isCompact, compactHeight, heroFavoriteButtonHolder, seasonEpisodesHolder, item));
                    seasonListView.setOnKeyListener(new RemoteKeyListener(host, seasonListView, selectedSeasonIndex, heroFavoriteButtonHolder, seasonKeys, seasonEpisodesHolder, sortedSeasons, episodeSeasonLabel, selectedEpisodeIndex, noneEpisodeIndex, episodeAdapterHolder, seasonAdapter, episodeListView, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot, item, resumeThumbView, detailScrollHolder));
                    episodeListView.setOnKeyListener(new KeyNavListener2(host, episodeListView, selectedEpisodeIndex, heroFavoriteButtonHolder, episodeAdapterHolder, seasonListView, selectedSeasonIndex, detailColumn, seasonEpisodesHolder, item));

                    // scan runs only after every adapter and listener is attached. It receives the
                    // starting season position, false and the starting episode position, along
                    // with all the shared objects and views.
                    BrowseFragment.scan(selectedSeasonIndex, seasonKeys, seasonEpisodesHolder, sortedSeasons, episodeSeasonLabel, host, selectedEpisodeIndex, noneEpisodeIndex, episodeAdapterHolder, seasonAdapter, seasonListView, episodeListView, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot, item, resumeThumbView, detailScrollHolder, selectedSeasonIndex.k, false, initialEpisodeIndex);
                    BrowseFragment.bindDetailFocus(detailColumn, host, detailPlayBadgeHolder, detailEpisodeTitle, detailEpisodeMeta, detailEpisodePlot, false);
                    // post defers DetailPanelUpdater to a later turn of the UI thread's message
                    // queue, after this method has built and added every view. It receives the
                    // requested episode, both lists, detailColumn and both hero holders.
                    container.post(new DetailPanelUpdater(episode, host, container, detailColumn, episodeListView, seasonListView, selectedEpisodeIndex, heroPlayButtonHolder, heroFavoriteButtonHolder, episodeAdapterHolder));
                } else {
                    // No seasons means no episodes. A centred message (gravity 17) is shown, made
                    // focusable and given focus so that remote keys reach PanelKeyListener.
                    String string = ctx.getString(R.string.no_episodes);
                    TextView seriesUnavailableView = ViewUtils.createTextView(ctx, string, !isCompact ? 22.0f : 18.0f, -1, true, 17);
                    seriesUnavailableView.setFocusable(true);
                    seriesUnavailableView.setFocusableInTouchMode(true);
                    seriesUnavailableView.setOnKeyListener(new PanelKeyListener(host, 1));
                    container.addView(seriesUnavailableView, new FrameLayout.LayoutParams(-1, -2, 17));
                    seriesUnavailableView.requestFocus();
                }
            }

            // This check sits outside the success branch. Result.a(result) supplies the throwable
            // to report, and when it is null nothing below runs.
            Throwable errorObj = Result.a(result);
            if (errorObj != null) {
                String errMessage = errorObj.getMessage();
                // A failure without a message falls back to the detail_error string, and the retry
                // hint always follows on a new line.
                if (errMessage == null) {
                    errMessage = ctx.getString(R.string.detail_error);
                }
                String concatMessage = ViewHelpers.concatThreeStrings(errMessage, "\n", ctx.getString(R.string.detail_retry_hint));
                final TextView errorView = this.errorView;
                errorView.setText(concatMessage);
                errorView.setFocusable(true);
                errorView.setFocusableInTouchMode(true);
                errorView.setClickable(true);
                // The click and key listeners get this request's selectedIndex, item, container
                // and episode, the same data this callback was built with.
                errorView.setOnClickListener(new ActionClickListener2(this.selectedIndex, errorView, host, this.item, this.container, this.episode, 1));
                errorView.setOnKeyListener(new EnterKeyListener4(1, this.episode, this.item, host, this.container, errorView, this.selectedIndex));
                // Focus moves to the error text so that remote keys and clicks reach the listeners
                // just set.
                errorView.requestFocus();
            }
        }

        // Unit.a is returned on every path, including stale results that were ignored.
        return Unit.a;
    }
}
