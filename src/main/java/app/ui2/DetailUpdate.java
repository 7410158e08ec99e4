/*
 * Builds and installs the audiobook detail screen for one book on an AudiobookBrowser, then
 * optionally starts a chosen chapter. It first drops itself if the browser was released or a newer
 * request replaced it. It then records the book and switches the section to DETAIL. It fills the
 * shared header, hides the search input, and builds a header row with the cover, info column and
 * favourite button. Below that it adds a scrolling list with one row per ready chapter. Each
 * chapter's row, number view, playing bars, progress bar and duration view go into the owner's
 * maps keyed by chapter id, which are cleared first. Last, it installs the content, refreshes
 * highlights, focuses the first row and, if `selectedId` names a ready chapter, calls
 * `playChapter`.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.compat.AttestationHelper;
import app.emoji.ViewHelpers;
import app.model.AudiobookChapter;
import app.model.AudiobookItem;
import app.model.HomeContentItem;
import app.player.ui.StreamPlayer;
import app.ui.FocusStyler;
import c2.Intrinsics;

public final class DetailUpdate implements Runnable {
    public final AudiobookBrowser owner;
    /**
     * The request serial this update was made for; run compares it with `owner.requestSerial` to
     * detect newer requests.
     */
    public final int index;
    public final AudiobookItem item;
    /**
     * Chapter id to play once the screen is built; null means nothing is started.
     */
    public final Long selectedId;
    public final boolean focus;

    public DetailUpdate(final AudiobookBrowser owner, final int index, final AudiobookItem item, final Long selectedId,
                        final boolean focus) {
        this.owner = owner;
        this.index = index;
        this.item = item;
        this.selectedId = selectedId;
        this.focus = focus;
    }

    @Override
    public final void run() {
        final AudiobookBrowser owner = this.owner;

        // A stale update leaves the screen untouched. For example, a runnable made with index 4
        // returns right away once `owner.requestSerial` has moved on to 5.
        if (owner.released || index != owner.requestSerial) {
            return;
        }
        owner.currentBook = item;
        final MainActivity activity = owner.activity;
        final boolean compact = ViewUtils.isCompact(activity);
        owner.screen = BrowseSection.DETAIL;
        final TextView headerTitle = owner.headerTitle;
        // If the header title is missing, `Intrinsics.h` and `throw null` end the run, and
        // `currentBook` and `screen` will already have been changed.
        if (headerTitle == null) {
            Intrinsics.h("headerTitle");
            throw null;
        }
        final String title = item.title;
        headerTitle.setText((CharSequence) title);
        final TextView headerSubtitle = owner.headerSubtitle;
        if (headerSubtitle == null) {
            Intrinsics.h("headerSubtitle");
            throw null;
        }
        final PropertySelector subtitleSelector = PropertySelector.SELECTOR_0;
        final ArrayList contributors = item.authors;
        // Authors are joined with ", " through SELECTOR_0. When the `j2.e_2.O` check holds for the
        // joined text, the subtitle uses the same resource string that later titles the chapter
        // section.
        String subtitle = O1.k_2.P(contributors, ", ", subtitleSelector, 30);
        if (j2.e_2.O(subtitle)) {
            subtitle = activity.getString(2131623988);
            Intrinsics.d("getString(...)", subtitle);
        }
        headerSubtitle.setText((CharSequence) subtitle);
        final View searchInput = owner.searchInput;
        if (searchInput == null) {
            Intrinsics.h("searchInput");
            throw null;
        }
        // 8 is View.GONE, so the search field takes no space while the detail screen is shown.
        searchInput.setVisibility(8);
        final LinearLayout content = new LinearLayout((Context) activity);
        content.setOrientation(1);
        content.setPadding(ViewUtils.dp(7, (Context) activity), 0, ViewUtils.dp(7, (Context) activity), 0);
        final LinearLayout headerRow = ViewHelpers.createGravityLayout(activity, 0, 16);
        // Compact screens get tighter padding (8/7/10/7 dp against 12/10/14/10 dp), and other
        // sizes below follow the same compact/regular pattern.
        headerRow.setPadding(ViewUtils.dp(compact ? 8 : 12, (Context) activity),
                ViewUtils.dp(compact ? 7 : 10, (Context) activity), ViewUtils.dp(compact ? 10 : 14, (Context) activity),
                ViewUtils.dp(compact ? 7 : 10, (Context) activity));
        headerRow.setBackground(owner.panelBackground(false));
        final ImageView cover = new ImageView((Context) activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final int[] coverColors = {Color.rgb(38, 72, 94), Color.rgb(13, 31, 51)};
        final int coverRadius = ViewUtils.dp(12, (Context) activity);
        // The gradient shows while no cover has loaded or when `coverUrl` is null, and
        // clipToOutline makes the loaded image follow the background's outline.
        cover.setBackground(ViewUtils.gradient(coverColors, coverRadius, null, 1));
        cover.setClipToOutline(true);
        headerRow.addView((View) cover, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(
                ViewUtils.dp(compact ? 86 : 112, (Context) activity), ViewUtils.dp(compact ? 86 : 112, (Context) activity)));
        final String coverUrl = item.coverUrl;
        if (coverUrl != null) {
            ViewUtils.loadSingleImage(coverUrl, cover);
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        final String descriptionHtml = item.description;
        Spanned description;
        // From API 24 the HTML is parsed through AttestationHelper.fromHtml, and older releases
        // use the one-argument Html.fromHtml. Only `description.toString()` is shown later, so any
        // styling is dropped.
        if (sdkInt >= 24) {
            description = AttestationHelper.fromHtml(descriptionHtml);
        } else {
            description = Html.fromHtml(descriptionHtml);
        }
        final LinearLayout infoColumn = ViewHelpers.createGravityLayout(activity, 1, 16);
        final TextView titleView = ViewUtils.createTextView(activity, title, (float)(compact ? 20 : 25), -1, true, 16);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        infoColumn.addView((View) titleView);
        // The author list is joined again with SELECTOR_1 for the accent-coloured line. Unlike the
        // header subtitle, this line has no fallback when it comes out empty.
        final String contributorLine = O1.k_2.P(contributors, ", ", PropertySelector.SELECTOR_1, 30);
        final float contributorSize = (float)(compact ? 11 : 13);
        final TextView contributorView = ViewUtils.createTextView(activity, contributorLine, contributorSize,
                owner.accentColor(), true, 16);
        contributorView.setMaxLines(1);
        contributorView.setEllipsize(TextUtils.TruncateAt.END);
        final LinearLayout.LayoutParams contributorParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.setMargins((ViewGroup.MarginLayoutParams)contributorParams, 0, ViewUtils.dp(3, (Context)activity), 0, 0, 13);
        infoColumn.addView((View)contributorView, (ViewGroup.LayoutParams)contributorParams);
        // The count shows only ready chapters; `readyChapters(item)` is also called again for the
        // list and for the selection search below.
        final String chapterCount = activity.getString(2131623986, new Object[] { AudiobookBrowser.readyChapters(item).size() });
        Intrinsics.d("getString(...)", chapterCount);
        final TextView chapterCountView = ViewUtils.createTextView(activity, chapterCount, (float)(compact ? 10 : 12), -1, true, 16);
        final LinearLayout.LayoutParams chapterCountParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.setMargins((ViewGroup.MarginLayoutParams)chapterCountParams, 0, ViewUtils.dp(3, (Context)activity), 0, 0, 13);
        infoColumn.addView((View)chapterCountView, (ViewGroup.LayoutParams)chapterCountParams);
        final TextView descriptionView = ViewUtils.createTextView(activity, description.toString(), (float)(compact ? 10 : 12),
                owner.textColor(), false, 24);
        descriptionView.setMaxLines(compact ? 2 : 3);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        final LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.setMargins((ViewGroup.MarginLayoutParams)descriptionParams, 0, ViewUtils.dp(5, (Context)activity), 0, 0, 13);
        infoColumn.addView((View)descriptionView, (ViewGroup.LayoutParams)descriptionParams);
        // Width 0 with weight 1 lets the info column fill whatever space the fixed-size cover and
        // favourite button leave.
        final LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
        ViewUtils.setMargins((ViewGroup.MarginLayoutParams)infoParams, ViewUtils.dp(compact ? 10 : 16, (Context)activity), 0, 0, 0, 14);
        headerRow.addView((View)infoColumn, (ViewGroup.LayoutParams)infoParams);
        final long bookId = item.itemId;
        // The label and the highlighted background both depend on whether `owner.favorites` holds
        // the book id. The button is stored on the owner so that later code can reach it.
        final TextView favoriteButton = ViewUtils.createAlignedTextView(activity, owner.favoriteLabel(bookId),
                (float)(compact ? 9 : 11), -1, true, 17);
        favoriteButton.setId(View.generateViewId());
        favoriteButton.setFocusable(true);
        favoriteButton.setFocusableInTouchMode(true);
        favoriteButton.setClickable(true);
        favoriteButton.setBackground(owner.buttonBackground(owner.favorites.containsKey(bookId), false));
        favoriteButton.setOnFocusChangeListener((View.OnFocusChangeListener) new FocusHighlightListener(owner, item, favoriteButton));
        // Mode 3 of ActionClickListener3 gets the button itself, while chapter rows below use mode
        // 4 with the chapter.
        favoriteButton.setOnClickListener((View.OnClickListener) new ActionClickListener3(owner, item, favoriteButton, 3));
        owner.favoriteButton = favoriteButton;
        final LinearLayout.LayoutParams favoriteParams = new LinearLayout.LayoutParams(
                ViewUtils.dp(compact ? 118 : 172, (Context)activity), ViewUtils.dp(compact ? 38 : 46, (Context)activity));
        ViewUtils.setMargins((ViewGroup.MarginLayoutParams)favoriteParams, ViewUtils.dp(compact ? 7 : 12, (Context)activity), 0, 0, 0, 14);
        headerRow.addView((View)favoriteButton, (ViewGroup.LayoutParams)favoriteParams);
        content.addView((View)headerRow, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(
                -1, ViewUtils.dp(compact ? 102 : 132, (Context)activity)));
        final ArrayList readyChapters = AudiobookBrowser.readyChapters(item);
        final LinearLayout sectionHeader = ViewHelpers.createGravityLayout(activity, 0, 16);
        final String sectionTitle = activity.getString(2131623988);
        Intrinsics.d("getString(...)", sectionTitle);
        // Locale.ROOT keeps the uppercasing the same whatever the device locale.
        final String upperCase = sectionTitle.toUpperCase(Locale.ROOT);
        Intrinsics.d("toUpperCase(...)", upperCase);
        sectionHeader.addView((View) ViewUtils.createTextView(activity, upperCase, 14.0f, -1, true, 16),
                (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(0, -2, 1.0f));
        final String sectionCount = activity.getString(2131623986, new Object[] { readyChapters.size() });
        Intrinsics.d("getString(...)", sectionCount);
        sectionHeader.addView((View) ViewUtils.createTextView(activity, sectionCount,
                (float)(compact ? 10 : 12), owner.textColor(), false, 24));
        final LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.setMargins((ViewGroup.MarginLayoutParams)sectionParams, 0, ViewUtils.dp(8, (Context)activity), 0, ViewUtils.dp(4, (Context)activity), 5);
        content.addView((View)sectionHeader, (ViewGroup.LayoutParams)sectionParams);
        final LinearLayout chapterList = new LinearLayout((Context)activity);
        chapterList.setOrientation(1);
        owner.chapterList = chapterList;
        // All five per-chapter maps are emptied before the rebuild, so they only ever hold views
        // of the book now shown.
        owner.chapterViews.clear();
        owner.rowCache.clear();
        owner.progressBars.clear();
        owner.chapterTiles.clear();
        owner.chapterPositions.clear();
        // With no ready chapters, the list holds one message text and no rows, and the later
        // first-row focus step is skipped.
        if (readyChapters.isEmpty()) {
            final String emptyText = activity.getString(2131624329);
            Intrinsics.d("getString(...)", emptyText);
            chapterList.addView((View)ViewUtils.createTextView(activity, emptyText, 13.0f, owner.textColor(), false, 24));
        }
        else {
            // `chapterIndex` is the 0-based position given to the key listener, and
            // `chapterNumber` is the 1-based position used for display fallbacks.
            int chapterIndex = 0;
            for (final Object chapterObject : readyChapters) {
                final int chapterNumber = chapterIndex + 1;
                if (chapterIndex < 0) {
                    O1.l_2.E();
                    throw null;
                }
                final AudiobookChapter chapter = (AudiobookChapter) chapterObject;
                // Saved progress is looked up by chapter id and may be null, and every progress
                // calculation below handles that.
                final HomeContentItem savedProgress = (HomeContentItem) owner.progressByChapter.get(chapter.chapterId);
                final LinearLayout row = new LinearLayout((Context) activity);
                row.setId(View.generateViewId());
                row.setOrientation(0);
                row.setGravity(16);
                row.setFocusable(true);
                row.setFocusableInTouchMode(true);
                row.setClickable(true);
                row.setPadding(ViewUtils.dp(8, (Context)activity), ViewUtils.dp(5, (Context)activity),
                        ViewUtils.dp(12, (Context)activity), ViewUtils.dp(5, (Context)activity));
                final long chapterId = chapter.chapterId;
                // Only the row whose chapter id equals the owner's current chapter gets the
                // selected background.
                row.setBackground(owner.chapterRowBackground(
                        (owner.currentChapter != null) && owner.currentChapter.chapterId == chapterId, false));
                final ImageView thumbnail = new ImageView((Context) activity);
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumbnail.setBackground(ViewUtils.gradient(
                        new int[] { Color.rgb(39, 70, 91), Color.rgb(14, 31, 49) }, ViewUtils.dp(8, (Context)activity),
                        null, 1));
                if (coverUrl != null) {
                    ViewUtils.loadSingleImage(coverUrl, thumbnail);
                }
                row.addView((View)thumbnail, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(
                        ViewUtils.dp(42, (Context)activity), ViewUtils.dp(42, (Context)activity)));
                // A positive `chapter.number` is shown as is; otherwise the list position is used.
                // For example, number 0 at index 2 shows "3".
                final String numberText = String.valueOf((chapter.number > 0) ? chapter.number : chapterNumber);
                final TextView numberView = ViewUtils.createAlignedTextView(activity, numberText, 15.0f, owner.accentColor(), true, 17);
                final LoadingBarsView playingBars = new LoadingBarsView(activity);
                // The bars are VISIBLE (0) only on the current chapter's row and GONE (8) on every
                // other row.
                playingBars.setVisibility(
                        (owner.currentChapter != null && owner.currentChapter.chapterId == chapterId) ? 0 : 8);
                boolean playing = false;
                // `playing` needs the chapter to be current and the owner's player to exist and
                // report `isPlaying`; a paused current chapter shows still bars at alpha 0.76.
                if (owner.currentChapter != null && owner.currentChapter.chapterId == chapterId) {
                    final StreamPlayer player = owner.player;
                    if (player != null && player.isPlaying()) {
                        playing = true;
                    }
                }
                // Only touch the bars when the playing state changes; animate while playing.
                if (playingBars.animating != playing) {
                    playingBars.animating = playing;
                    playingBars.setAlpha(playing ? 1.0f : 0.76f);
                    playingBars.invalidate();
                    if (playing) {
                        playingBars.postInvalidateOnAnimation();
                    }
                }
                // These maps let later code reach a chapter's number view and bars by id without
                // walking the layout.
                owner.chapterPositions.put(Long.valueOf(chapterId), numberView);
                owner.chapterTiles.put(Long.valueOf(chapterId), playingBars);
                final FrameLayout numberFrame = new FrameLayout((Context) activity);
                numberFrame.addView((View)numberView, (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-1, -1));
                numberFrame.addView((View)playingBars,
                        (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(ViewUtils.dp(23, (Context)activity),
                                ViewUtils.dp(21, (Context)activity), 17));
                row.addView((View)numberFrame, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(
                        ViewUtils.dp(44, (Context)activity), ViewUtils.dp(34, (Context)activity)));
                final LinearLayout textColumn = new LinearLayout((Context) activity);
                textColumn.setOrientation(1);
                String chapterTitle;
                if (j2.e_2.O(chapter.title)) {
                    // The fallback title is formatted with the 1-based list position, not
                    // `chapter.number`.
                    chapterTitle = activity.getString(2131623987, new Object[] { chapterNumber });
                    Intrinsics.d("getString(...)", chapterTitle);
                }
                else {
                    chapterTitle = chapter.title;
                }
                final TextView chapterTitleView = ViewUtils.createTextView(activity, chapterTitle, 14.0f, -1, true, 16);
                chapterTitleView.setMaxLines(1);
                chapterTitleView.setEllipsize(TextUtils.TruncateAt.END);
                textColumn.addView((View)chapterTitleView);
                if (savedProgress != null) {
                    final int position = savedProgress.position;
                    // The resume line appears only part-way through. For example, position 125
                    // with duration 600 shows `formatDuration(125000)`; position 0, or position
                    // equal to duration, shows nothing.
                    if (position > 0 && savedProgress.duration > position) {
                        final String resumeText = activity.getString(2131623999,
                                new Object[] { AudiobookBrowser.formatDuration(position * 1000L) });
                        Intrinsics.d("getString(...)", resumeText);
                        textColumn.addView((View) ViewUtils.createTextView(activity, resumeText, 10.0f,
                                owner.textColor(), false, 24));
                    }
                }
                // Stored progress is in tenths of a percent; otherwise derive it from position and duration.
                int progressValue;
                if (savedProgress != null && savedProgress.progress > 0) {
                    // For example, a stored progress of 45 becomes 450 on the bar's 0–1000 scale.
                    progressValue = savedProgress.progress * 10;
                }
                else if (((savedProgress != null) ? savedProgress.duration : 0) > 0) {
                    // Used when no stored progress exists but a duration does. For example,
                    // position 150 of 600 gives 1000 * 150 / 600 = 250, and the 1000L keeps the
                    // product in long arithmetic.
                    progressValue = (int)(1000L * ((savedProgress != null) ? savedProgress.position : 0) / ((savedProgress != null) ? savedProgress.duration : 1));
                }
                else {
                    progressValue = 0;
                }
                final ProgressBar progressBar = new ProgressBar((Context)activity, null,
                        16842872);
                // A maximum of 1000 matches the scale produced above.
                progressBar.setMax(1000);
                progressBar.setProgress(a.a_2.k(progressValue, 0, 1000));
                // At zero progress the bar is INVISIBLE (4), not GONE, so it still takes its space
                // in the row.
                progressBar.setVisibility((progressBar.getProgress() > 0) ? 0 : 4);
                progressBar.setProgressTintList(ColorStateList.valueOf(owner.accentColor()));
                progressBar.setProgressBackgroundTintList(
                        ColorStateList.valueOf(Color.argb(55, 255, 255, 255)));
                owner.progressBars.put(Long.valueOf(chapterId), progressBar);
                final LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1,
                        ViewUtils.dp(3, (Context)activity));
                ViewUtils.setMargins((ViewGroup.MarginLayoutParams)progressParams, 0, ViewUtils.dp(3, (Context)activity),
                        ViewUtils.dp(12, (Context)activity), 0, 9);
                textColumn.addView((View)progressBar, (ViewGroup.LayoutParams)progressParams);
                row.addView((View)textColumn,
                        (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(0, -2, 1.0f));
                final int durationSeconds = chapter.durationSeconds;
                final TextView durationView = ViewUtils.createAlignedTextView((Context)activity,
                        (durationSeconds > 0) ? AudiobookBrowser.formatDuration(durationSeconds * 1000L) : "--:--",
                        11.0f, owner.textColor(), true, 8388629);
                owner.rowCache.put(Long.valueOf(chapterId), durationView);
                row.addView((View)durationView, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(
                        ViewUtils.dp(68, (Context)activity), ViewUtils.dp(30, (Context)activity)));
                owner.chapterViews.put(Long.valueOf(chapterId), (View)row);
                row.setOnFocusChangeListener((View.OnFocusChangeListener) new FocusStyler(3, owner,
                        chapter));
                row.setOnClickListener((View.OnClickListener) new ActionClickListener3(owner, item,
                        chapter, 4));
                // The key listener gets the 0-based index of this row.
                row.setOnKeyListener((View.OnKeyListener) new KeyNavigationListener2(chapterIndex, 0, owner));
                final LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1,
                        ViewUtils.dp(compact ? 54 : 60, (Context)activity));
                ViewUtils.setMargins((ViewGroup.MarginLayoutParams)rowParams, 0, 0, 0, ViewUtils.dp(5, (Context)activity), 7);
                chapterList.addView((View)row, (ViewGroup.LayoutParams)rowParams);
                // Advancing with `chapterNumber` keeps the index equal to the row's position for
                // the next pass.
                chapterIndex = chapterNumber;
            }
        }
        final ScrollView scrollView = new ScrollView((Context)activity);
        scrollView.setVerticalScrollBarEnabled(true);
        scrollView.setFillViewport(true);
        scrollView.setClipToPadding(false);
        scrollView.addView((View)chapterList, (ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-1, -2));
        content.addView((View)scrollView, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, 0, 1.0f));
        // The content is installed and highlights refreshed only after every row is in the owner's
        // maps.
        owner.setContent(content);
        owner.updateChapterHighlights();
        if (!readyChapters.isEmpty()) {
            final View child = chapterList.getChildAt(0);
            if (child != null) {
                // Focus is posted through the first row's queue, so it is requested after this run
                // has installed the new content.
                child.post((Runnable)new FocusChildRunnable(chapterList, 1));
            }
        }
        if (selectedId != null) {
            final long longValue = selectedId;
            // This is a linear search for the first ready chapter with the selected id. When the
            // iterator runs out, `next` becomes null and nothing plays.
            final Iterator iterator = AudiobookBrowser.readyChapters(item).iterator();
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (((AudiobookChapter)next).chapterId != longValue);
            final AudiobookChapter selectedChapter = (AudiobookChapter)next;
            if (selectedChapter != null) {
                // Playback starts last, once the rows and maps for this book exist, and `focus` is
                // passed on unchanged.
                owner.playChapter(item, selectedChapter, focus);
            }
        }
    }
}
