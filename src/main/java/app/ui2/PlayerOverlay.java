/*
 * Builds the player screen and drives it until the viewer leaves. buildPlayerView creates every
 * view, attaches StreamPlayer's video to videoContainer, starts the tick and report timers and
 * calls loadStream. loadStream resolves a PlaybackPayload on a background task and hands it back
 * on the UI thread. Once currentItem is set, each tick of updateTimeline drives the skip prompt,
 * the once-per-key segment request and the end-of-episode countdown. These steps coordinate
 * through shared key fields and the one main-looper handler. Positions go to PlaybackState for
 * resume and to HistoryStore for the history.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import a.a_2;
import app.catalog.HistoryStore;
import app.catalog.PendingHistoryEntry;
import app.model.ApiClient;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.PlaybackSegment;
import app.model.PlaybackSegments;
import app.model.PlaybackSegmentsResponse;
import app.player.ui.StreamPlayer;
import app.player.ui.TrackCandidate;
import app.player.ui.TrackOption;
import app.prefs.PlaybackState;
import app.store.ProfilePickerDialog;
import app.ui.ClickTaskListener;
import app.ui.DispatchRunnable2;
import app.ui.UpdateTask;
import app.ui.ViewKeyHandler;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * The film, episode and catch-up player screen around StreamPlayer: a title bar at the top, a
 * timeline and a row of controls at the bottom (both hide themselves), the skip prompt of the
 * intro, recap and credits segments, the next-episode prompt with its episode strip, the track
 * menu, the subtitle panel and the exit confirmation. Positions are kept for resume and written
 * to the playback history.
 * The many small listeners and tasks of this screen (PlayerKeyListener2, PlayerControlClickListener,
 * OverlayRunnable, RepeatingTask, DetailLoadRunnable, ...) do their own work on the fields below.
 */
public final class PlayerOverlay {

    public final MainActivity activity;
    /**
     * Used only by fetchPayload, for the episode or film stream URL and for the series' episode
     * list.
     */
    public final ApiClient api;
    public final String token;
    /** The same token under the name SavePlaybackSegmentJob reads. */
    public final String gatewayUrl;
    /**
     * The player this screen wraps: attachContainer puts its picture into videoContainer, its
     * subtitle size and style seed visibleCount and pageCount, and its current tracks fill the
     * track menu.
     */
    public final StreamPlayer playback;
    /**
     * The film, series or catch-up programme. Its id builds the default resume keys ("vod:" and
     * "catchup:"), the parent id of an episode's segment request and the history entries.
     */
    public final CatalogItem item;
    /** The episode the screen was opened with, or null for a film or a catch-up programme. */
    public final CatalogEpisode startEpisode;
    /** Set when the screen was opened to play from the start rather than from the saved position. */
    public final boolean noResume;
    /** Key and subtitle given by the caller (catch-up); null lets the screen build them. */
    public final String startKey;
    public final String startSubtitle;
    /** Gives the play URL of a catch-up programme: the URL, or a failed kotlin.Result. */
    public final Function0 onPlay;
    /**
     * Picks the violet and blue gradients over the white ones for the timeline fill, focused
     * buttons and the strip's edge. When bit 0x400 of the mask is set, the value comes from the
     * active profile's kids flag.
     */
    public final boolean accentTheme;
    /**
     * Profile the history entries belong to; a null id is written as "none" in the entry key.
     */
    public final String profileId;
    /** Run when the viewer leaves playback. */
    public final b2.a_2 listener;
    /** Cache of the playback segments, in preferences. */
    public final ProfilePickerDialog prefs;
    /**
     * Only its state is used: positionFor reads from it and saveProgress writes to it.
     */
    public final ResumeCache cache;
    public final HistoryStore historyStore;
    /**
     * Carries all the screen's timed runnables on the main thread. Most scheduling methods remove
     * a runnable before posting it again, so repeated calls restart a wait rather than stack
     * copies.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The view fields stay null until buildPlayerView assigns them, so most methods below return
     * early when a view they need is null.
     */
    public FrameLayout rootLayout;
    public FrameLayout videoContainer;
    public FrameLayout topOverlay;
    public FrameLayout bottomOverlay;
    public TextView titleText;
    public TextView subtitleText;
    public TextView elapsedText;
    public TextView durationText;
    /**
     * The focusable timeline track. progressFill is its child, which starts 1 wide at the start
     * edge; each tick hands ProgressBarUpdater the fraction and the duration.
     */
    public FrameLayout progressBar;
    public View progressFill;
    public TextView playPauseButton;
    public TextView previousButton;
    public TextView nextButton;
    /** The control buttons in D-pad order, for FocusKeyListener4. */
    public P1.c focusOrder;
    /**
     * showControls focuses this control when it is set and visible; otherwise it posts
     * OverlayRunnable mode 7 on the bottom overlay.
     */
    public TextView defaultFocus;
    /**
     * playEpisode makes this panel and the spinner visible again and hides statusText while the
     * next episode loads.
     */
    public View loadingPanel;
    public View loadingSpinner;
    public TextView statusText;
    public TextView centerToast;
    public TextView skipSegmentPrompt;
    /**
     * Shares its place and size with skipSegmentPrompt. A countdown runs while it is shown, and it
     * hides itself after 12 s.
     */
    public TextView nextEpisodePrompt;
    /**
     * Non-null only while the strip is up. animateEpisodeStripOut and removeEpisodeStrip clear it
     * together with episodeStripRow before the view leaves, so a new strip can be built at once.
     */
    public FrameLayout episodeStrip;
    public LinearLayout episodeStripRow;
    /**
     * Non-null while the track menu is open; dismissPanels relies on this to tell whether
     * something was closed.
     */
    public ScrollView trackMenuView;
    public LinearLayout trackMenuLayout;
    /** The track menu's column under the name TrackSelectionAction reads; always trackMenuLayout. */
    public LinearLayout settingsButton;
    /** The subtitle panel (size and background). */
    public LinearLayout episodePanel;
    /**
     * Non-null while the exit confirmation is shown; hideSegmentPanel clears it before the
     * fade-out.
     */
    public FrameLayout exitDialog;
    /** A view to take off the screen when playback is left; this screen keeps none. */
    public View pendingView;

    /**
     * What is playing. It stays null until a payload is set, and until then updateTimeline updates
     * only the times and the bar.
     */
    public PlaybackPayload currentItem;
    /**
     * The series' episodes in order, compared by episodeId. A film leaves this list empty, so
     * currentEpisodeIndex gives -1 and both episode buttons hide.
     */
    public List episodes = Collections.emptyList();
    /** Subtitle size index (0 small, 1 medium, 2 large) and subtitle background index (0 to 3). */
    public int visibleCount;
    public int pageCount;

    /**
     * The segments last loaded. They apply only to the item whose key equals lastPlaybackKey, and
     * every reader below checks that before using them.
     */
    public PlaybackSegmentsResponse segmentData;
    /** The segment the skip prompt offers: (segment name, segment). */
    public N1.b_2 activeSegment;
    /**
     * Names ("recap", "intro", "outro") the skip prompt must not offer again;
     * updateSkipSegmentPrompt only reads this set.
     */
    public final HashSet dismissedSegments = new HashSet();
    /** Key of the item whose segments are awaited; DispatchTask clears it when they arrive. */
    public String resumeKey;
    /** Key the segments in segmentData belong to. */
    public String lastPlaybackKey;
    /** Key the last segment request was made for. */
    public String lastRequestKey;
    /** Key whose segment request waits for the duration to be known. */
    public String pendingRequestKey;

    /**
     * Set by the countdown action once it moves on. updateNextEpisode then does nothing more for
     * this screen.
     */
    public boolean autoNextFired;
    /** Set while the move to the next episode after the end is scheduled (DispatchRunnable2 14). */
    public boolean introSkipScheduled;
    /** Episode for which the next-episode prompt was already shown. */
    public Integer lastEpisodeId;
    /** When the next-episode countdown runs out (wall clock, ms). */
    public long promptShownAt;
    /**
     * Seconds shown on the next-episode button. showNextEpisodePrompt sets it to 10, and
     * updateNextEpisodePrompt writes it into the button text.
     */
    public long promptSecondsLeft;
    /**
     * What the countdown runs when it reaches zero: the highlighted strip episode, else the plain
     * next one.
     */
    public Runnable nextEpisodeAction;
    /**
     * Highlighted strip entry; 0 is the episode right after the current one. The countdown action
     * adds it to currentEpisodeIndex() + 1.
     */
    public int stripIndex;

    /**
     * Each timer is an OverlayRunnable or RepeatingTask whose mode number picks the work. The
     * fields keep one instance each so removeCallbacks finds it. Delays: hide controls 5 s,
     * subtitle panel 8 s, strip 9 s, next prompt 12 s; the tick first runs 700 ms after the view
     * is built and the report 15 s after.
     */
    public final Runnable hideControlsRunnable;
    public final Runnable showSkipRunnable;
    public final Runnable hideStripRunnable;
    public final Runnable hideNextRunnable;
    public final Runnable nextPromptRunnable;
    public final Runnable stripOutRunnable;
    public final Runnable updateRunnable;
    public final Runnable reportRunnable;
    public final Runnable tickRunnable;

    /**
     * Bits of mask take the defaults of the parameters at those positions (counting activity as
     * 0): 5 no episode, 6 resume, 7 and 8 key and subtitle built here, 9 no play callback, 10 the
     * theme of the active profile.
     */
    public PlayerOverlay(MainActivity activity, ApiClient api, String token, StreamPlayer playback, CatalogItem item,
            CatalogEpisode episode, boolean resume, String key, String subtitle, Function0 onPlay, boolean kids,
            String profileId, b2.a_2 onBack, int mask) {
        this.activity = activity;
        this.api = api;
        this.token = token;
        this.gatewayUrl = token;
        this.playback = playback;
        this.item = item;
        // Each mask bit tested below replaces the argument with its default. For example, mask
        // 0x60 gives startEpisode null and noResume false, so a film resumes from its saved
        // position.
        this.startEpisode = (mask & 0x20) != 0 ? null : episode;
        // noResume is the inverse of resume, so the default for bit 0x40 is to resume.
        this.noResume = (mask & 0x40) != 0 ? false : !resume;
        this.startKey = (mask & 0x80) != 0 ? null : key;
        this.startSubtitle = (mask & 0x100) != 0 ? null : subtitle;
        this.onPlay = (mask & 0x200) != 0 ? null : onPlay;
        this.accentTheme = (mask & 0x400) != 0 ? activity.store.isActiveProfileKids() : kids;
        this.profileId = profileId;
        this.listener = onBack;
        // Three stores built on the activity: the segment cache in preferences, resume positions
        // in PlaybackState, and the playback history.
        this.prefs = new ProfilePickerDialog(activity);
        this.cache = new ResumeCache(new PlaybackState(activity));
        this.historyStore = new HistoryStore(activity);
        // The runnables are made once here. Scheduling and cancelling always use these same
        // instances, never new ones.
        this.hideControlsRunnable = new OverlayRunnable(this, 0);
        this.showSkipRunnable = new OverlayRunnable(this, 3);
        this.hideStripRunnable = new OverlayRunnable(this, 4);
        this.hideNextRunnable = new OverlayRunnable(this, 10);
        this.nextPromptRunnable = new RepeatingTask(this, 2);
        this.stripOutRunnable = new OverlayRunnable(this, 8);
        this.updateRunnable = new RepeatingTask(this, 0);
        this.reportRunnable = new RepeatingTask(this, 1);
        this.tickRunnable = new RepeatingTask(this, 3);
        // Maps the player's subtitle size to an index: below 20 gives 0, below 25 gives 1,
        // anything else 2. For example, 22.5 gives 1.
        float size = playback.subtitleTextSize;
        this.visibleCount = size < 20.0f ? 0 : size < 25.0f ? 1 : 2;
        this.pageCount = a_2.k(playback.subtitleStyle, 0, 3);
    }

    /**
     * Resume positions of the items this screen plays, kept in PlaybackState. remember(key) marks
     * an item started from the beginning: its saved position is dropped.
     */
    public static final class ResumeCache {
        public final PlaybackState state;

        public ResumeCache(PlaybackState state) {
            this.state = state;
        }

        /**
         * Overwrites key with position 0, duration 0 and not completed, replacing any earlier
         * saved position.
         */
        public final void remember(String key) {
            this.state.saveProgress(key, 0L, 0L, false);
        }
    }

    /**
     * Each call builds a new view tree and reassigns every view field to it.
     */
    public final View createView() {
        return buildPlayerView();
    }

    public final FrameLayout buildPlayerView() {
        MainActivity activity = this.activity;
        // Small screens get smaller text, buttons and margins throughout the build.
        boolean small = ViewUtils.isSmallScreen(activity);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        // The root is focusable so its key listener, PlayerKeyListener2 mode 4, receives remote
        // keys while no control holds the focus.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new PlayerKeyListener2(this, 4));
        root.setOnClickListener(new PlayerControlClickListener(this, 10));
        this.rootLayout = root;

        // The video goes in first; every view added after it draws above the picture.
        FrameLayout video = new FrameLayout(activity);
        root.addView(video, new FrameLayout.LayoutParams(-1, -1));
        this.videoContainer = video;

        // Loading: a spinner, and the error text when the stream can't be had.
        LinearLayout loading = new LinearLayout(activity);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(17);
        ProgressBar spinner = new ProgressBar(activity);
        loading.addView(spinner, new LinearLayout.LayoutParams(ViewUtils.dpToPx(48, activity), ViewUtils.dpToPx(48, activity)));
        // Starts hidden. Only the spinner shows while loading, and playEpisode hides this text
        // again.
        TextView status = ViewUtils.createTextView(activity, "Chargement...", small ? 15.0f : 17.0f, Color.WHITE, false, 17);
        status.setVisibility(View.GONE);
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(-2, -2);
        statusParams.topMargin = ViewUtils.dpToPx(14, activity);
        loading.addView(status, statusParams);
        root.addView(loading, new FrameLayout.LayoutParams(-1, -1, 17));
        this.loadingPanel = loading;
        this.loadingSpinner = spinner;
        this.statusText = status;

        // Gravity 48 is top and 80 is bottom. Both overlays are added after the loading panel, so
        // they draw above it.
        root.addView(buildTopOverlay(small), new FrameLayout.LayoutParams(-1, -2, 48));
        root.addView(buildBottomOverlay(small), new FrameLayout.LayoutParams(-1, -2, 80));

        // Scale-mode feedback in the middle of the picture.
        TextView toast = ViewUtils.createTextView(activity, "", small ? 16.0f : 19.0f, Color.WHITE, true, 17);
        toast.setPadding(ViewUtils.dpToPx(22, activity), ViewUtils.dpToPx(10, activity), ViewUtils.dpToPx(22, activity), ViewUtils.dpToPx(10, activity));
        // A 999 dp radius fully rounds the ends at any height.
        toast.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(200, 0, 0, 0), Color.argb(200, 0, 0, 0)}, ViewUtils.dpToPx(999, activity), null, 0));
        toast.setVisibility(View.GONE);
        root.addView(toast, new FrameLayout.LayoutParams(-2, -2, 17));
        this.centerToast = toast;

        // "Passer l'intro" and the next-episode button sit above the controls, at the right.
        TextView skip = createPromptButton(small);
        skip.setOnClickListener(new PlayerControlClickListener(this, 9));
        skip.setOnFocusChangeListener(new FocusChangeHandler3(this, skip, 0));
        skip.setBackground(createRoundButtonBackground(false));
        // Gravity 85 is bottom-right. The bottom margin (150 or 176 dp) lifts the prompt above the
        // controls row.
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(-2, ViewUtils.dpToPx(small ? 40 : 46, activity), 85);
        skipParams.rightMargin = ViewUtils.dpToPx(small ? 28 : 48, activity);
        skipParams.bottomMargin = ViewUtils.dpToPx(small ? 150 : 176, activity);
        root.addView(skip, skipParams);
        this.skipSegmentPrompt = skip;

        TextView next = createPromptButton(small);
        // The next-episode button is added with plain params, which are then read back so it
        // copies the skip prompt's right and bottom margins exactly.
        next.setOnClickListener(new ClickHandler(7, next, this));
        next.setOnFocusChangeListener(new FocusChangeHandler3(this, next, 1));
        next.setBackground(createSideButtonBackground(false));
        root.addView(next, new FrameLayout.LayoutParams(-2, ViewUtils.dpToPx(small ? 40 : 46, activity), 85));
        FrameLayout.LayoutParams nextParams = (FrameLayout.LayoutParams) next.getLayoutParams();
        nextParams.rightMargin = skipParams.rightMargin;
        nextParams.bottomMargin = skipParams.bottomMargin;
        this.nextEpisodePrompt = next;

        StreamPlayer player = this.playback;
        player.attachContainer(video);
        // These calls need the views above: updateTitles, updateNavButtons and showControls return
        // at once on null fields. showControls also starts the 5 s hide timer.
        updateTitles(null);
        updateNavButtons(this);
        showControls(false, false);
        // The tick and the periodic report are posted without a prior remove, so each build starts
        // one chain of each.
        this.handler.postDelayed(this.tickRunnable, 700L);
        this.handler.postDelayed(this.reportRunnable, 15000L);
        // Focus is requested in a post, after the view is attached, so the root owns the D-pad
        // keys from the start.
        root.post(new FocusRunnable(root, 0));
        // Loading starts last, once every field the delivered payload may touch exists.
        loadStream();
        return root;
    }

    /**
     * Prompt buttons start hidden until a segment or the end of an episode calls for them. Their
     * keys go to PlayerKeyListener2 mode 0.
     */
    private TextView createPromptButton(boolean small) {
        TextView button = ViewUtils.createTextView(this.activity, "", small ? 14.0f : 16.0f, Color.WHITE, true, 17);
        button.setPadding(ViewUtils.dpToPx(20, this.activity), 0, ViewUtils.dpToPx(20, this.activity), 0);
        button.setFocusable(true);
        button.setClickable(true);
        button.setVisibility(View.GONE);
        button.setOnKeyListener(new PlayerKeyListener2(this, 0));
        return button;
    }

    private FrameLayout buildTopOverlay(boolean small) {
        MainActivity activity = this.activity;
        FrameLayout top = new FrameLayout(activity);
        // The shade runs from alpha 210 black at the top to clear at the bottom of the title area.
        GradientDrawable shade = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.argb(210, 0, 0, 0), Color.argb(0, 0, 0, 0)});
        top.setBackground(shade);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        int side = ViewUtils.dpToPx(small ? 28 : 48, activity);
        column.setPadding(side, ViewUtils.dpToPx(small ? 18 : 28, activity), side, ViewUtils.dpToPx(small ? 26 : 40, activity));
        // Gravity 8388611 is start. Title and subtitle each keep to one line and end in an
        // ellipsis when too long.
        TextView title = ViewUtils.createTextView(activity, "", small ? 20.0f : 26.0f, Color.WHITE, true, 8388611);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        column.addView(title, new LinearLayout.LayoutParams(-1, -2));
        TextView subtitle = ViewUtils.createTextView(activity, "", small ? 13.0f : 15.0f, Color.rgb(200, 206, 216), false, 8388611);
        subtitle.setMaxLines(1);
        subtitle.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, -2);
        subtitleParams.topMargin = ViewUtils.dpToPx(4, activity);
        column.addView(subtitle, subtitleParams);
        top.addView(column, new FrameLayout.LayoutParams(-1, -2));
        this.topOverlay = top;
        this.titleText = title;
        this.subtitleText = subtitle;
        return top;
    }

    private FrameLayout buildBottomOverlay(boolean small) {
        MainActivity activity = this.activity;
        FrameLayout bottom = new FrameLayout(activity);
        // The shade runs from alpha 225 black at the bottom edge to clear above the timeline.
        GradientDrawable shade = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.argb(225, 0, 0, 0), Color.argb(0, 0, 0, 0)});
        bottom.setBackground(shade);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        int side = ViewUtils.dpToPx(small ? 28 : 48, activity);
        column.setPadding(side, ViewUtils.dpToPx(small ? 26 : 40, activity), side, ViewUtils.dpToPx(small ? 18 : 28, activity));

        // Timeline: elapsed time, the bar, the duration.
        LinearLayout timeline = new LinearLayout(activity);
        timeline.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity 16 centres the times and the bar vertically in the row.
        timeline.setGravity(16);
        TextView elapsed = ViewUtils.createTextView(activity, "0:00", small ? 12.0f : 14.0f, Color.WHITE, false, 17);
        timeline.addView(elapsed, new LinearLayout.LayoutParams(ViewUtils.dpToPx(small ? 58 : 70, activity), -2));
        FrameLayout bar = new FrameLayout(activity);
        // The bar can take the focus. Its keys go to PlayerKeyListener2 mode 1 and its focus
        // changes to ItemFocusListener4 mode 0, which can swap in createFocusBackground(true).
        bar.setFocusable(true);
        bar.setFocusableInTouchMode(true);
        bar.setBackground(createFocusBackground(false));
        bar.setOnFocusChangeListener(new ItemFocusListener4(this, 0));
        bar.setOnKeyListener(new PlayerKeyListener2(this, 1));
        View fill = new View(activity);
        fill.setBackground(ViewUtils.createGradientDrawable(this.accentTheme
                ? new int[]{Color.rgb(211, 139, 231), Color.rgb(120, 196, 255)}
                : new int[]{Color.WHITE, Color.rgb(214, 220, 232)}, ViewUtils.dpToPx(999, activity), null, 0));
        // The fill starts 1 wide at the start edge; later ticks widen it from the progress
        // fraction.
        bar.addView(fill, new FrameLayout.LayoutParams(1, -1, 8388611));
        // Width 0 with weight 1 gives the bar whatever the two fixed-width time labels (58 or 70
        // dp) leave.
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(small ? 6 : 8, activity), 1.0f);
        barParams.leftMargin = ViewUtils.dpToPx(10, activity);
        barParams.rightMargin = ViewUtils.dpToPx(10, activity);
        timeline.addView(bar, barParams);
        TextView duration = ViewUtils.createTextView(activity, "0:00", small ? 12.0f : 14.0f, Color.WHITE, false, 17);
        timeline.addView(duration, new LinearLayout.LayoutParams(ViewUtils.dpToPx(small ? 58 : 70, activity), -2));
        column.addView(timeline, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(small ? 26 : 30, activity)));
        this.elapsedText = elapsed;
        this.progressBar = bar;
        this.progressFill = fill;
        this.durationText = duration;

        // Controls; PlayerControlClickListener modes: 2 back 10 s, 3 play/pause, 4 forward 30 s,
        // 5 and 6 previous and next episode, 7 picture format, 8 subtitles, 0 tracks.
        LinearLayout controls = new LinearLayout(activity);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setGravity(17);
        // order collects the buttons in row order. The index i given to each FocusKeyListener4 is
        // that button's place in this list, which moveFocus walks.
        P1.c order = G.e_2.h();
        // labels and modes are parallel arrays: label i gets click mode i. For example, "Format"
        // at index 5 gets mode 7, and "Pistes" at index 7 gets mode 0.
        String[] labels = {"\u221210 s", "\u25B6", "+30 s", "\u00C9pisode pr\u00E9c\u00E9dent", "\u00C9pisode suivant", "Format", "Sous-titres", "Pistes"};
        int[] modes = {2, 3, 4, 5, 6, 7, 8, 0};
        for (int i = 0; i < labels.length; i++) {
            TextView button = ViewUtils.createTextView(activity, labels[i], small ? 13.0f : 15.0f, Color.WHITE, true, 17);
            button.setFocusable(true);
            button.setClickable(true);
            button.setPadding(ViewUtils.dpToPx(small ? 12 : 16, activity), 0, ViewUtils.dpToPx(small ? 12 : 16, activity), 0);
            button.setOnClickListener(new PlayerControlClickListener(this, modes[i]));
            button.setOnKeyListener(new FocusKeyListener4(this, i, order, 0));
            int width;
            // Play/pause is a fixed-width round button; the seek buttons and the rest size to
            // their text.
            if (modes[i] == 3) {
                button.setBackground(createRoundButtonBackground(false));
                button.setOnFocusChangeListener(new FocusChangeHandler3(this, button, 0));
                width = ViewUtils.dpToPx(small ? 46 : 54, activity);
                this.playPauseButton = button;
            } else if (modes[i] == 2 || modes[i] == 4) {
                button.setBackground(createTimelineBackground(false, false));
                button.setOnFocusChangeListener(new ButtonFocusListener2(this, false));
                width = -2;
            } else {
                button.setBackground(createActionBackground(false));
                button.setOnFocusChangeListener(new ItemFocusListener4(this, 1));
                width = -2;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewUtils.dpToPx(small ? 40 : 46, activity));
            params.leftMargin = ViewUtils.dpToPx(small ? 5 : 7, activity);
            params.rightMargin = ViewUtils.dpToPx(small ? 5 : 7, activity);
            controls.addView(button, params);
            order.add(button);
            // The two episode buttons are kept so updateNavButtons can hide them for films and at
            // the ends of a series.
            if (modes[i] == 5) {
                this.previousButton = button;
            } else if (modes[i] == 6) {
                this.nextButton = button;
            }
        }
        this.focusOrder = G.e_2.b(order);
        LinearLayout.LayoutParams controlsParams = new LinearLayout.LayoutParams(-1, -2);
        controlsParams.topMargin = ViewUtils.dpToPx(small ? 12 : 16, activity);
        column.addView(controls, controlsParams);
        bottom.addView(column, new FrameLayout.LayoutParams(-1, -2, 80));
        this.bottomOverlay = bottom;
        return bottom;
    }

    /**
     * Finds the play URL on a background thread and hands the PlaybackPayload (or the failure) to
     * DetailLoadRunnable: a catch-up programme through onPlay, an episode through its stream, a
     * film through its stream. An episode also brings the episode list of its series.
     */
    public final void loadStream() {
        // fetchPayload runs inside the lambda, off the UI thread. Its result, a payload or a
        // failure, is sent through runOnUiThread to DetailLoadRunnable mode 1.
        a_2.B(null, new Function0() {
            @Override
            public Object invoke() {
                Object result = fetchPayload();
                activity.runOnUiThread(new DetailLoadRunnable(result, PlayerOverlay.this, 1));
                return N1.h_2.a;
            }
        }, 31);
    }

    /**
     * Picks the source in priority order: a play callback comes before an episode, and a film is
     * the fallback. For example, a film with id 42 and no startKey gets key "vod:42" and, unless
     * noResume is set, its saved position.
     */
    private Object fetchPayload() {
        CatalogItem item = this.item;
        CatalogEpisode episode = this.startEpisode;
        String key;
        Object url;
        List list = Collections.emptyList();
        if (this.onPlay != null) {
            key = this.startKey != null ? this.startKey : "catchup:" + item.id;
            // The callback's return value may arrive boxed in kotlin.Result; unboxing exposes a
            // Failure so the check below can catch it.
            url = unboxResult(this.onPlay.invoke());
        } else if (episode != null) {
            key = this.startKey != null ? this.startKey : "episode:" + episode.episodeId;
            url = this.api.getEpisodeStreamUrl(this.token, episode);
            // The series list is optional. A failure or null leaves the list empty, and an empty
            // list becomes just the playing episode, so currentEpisodeIndex finds 0 and there are
            // no neighbours.
            Object details = this.api.loadSeriesDetails(item.id, this.token);
            if (!(details instanceof kotlin.Result.Failure) && details != null) {
                list = ((app.model.SeriesDetails) details).episodes;
            }
            if (list == null || list.isEmpty()) {
                list = Collections.singletonList(episode);
            }
        } else {
            key = this.startKey != null ? this.startKey : "vod:" + item.id;
            url = this.api.loadItemStream(item.id, this.token, item.contentType, null);
        }
        // Only a failed URL stops the load, and the failure itself is returned. A failed series
        // load does not stop it.
        if (url instanceof kotlin.Result.Failure) {
            return url;
        }
        String subtitle = this.startSubtitle;
        // Episodes get a built "S… E…" subtitle unless the caller gave one. Films and catch-up
        // programmes without one keep null.
        if (subtitle == null && episode != null) {
            subtitle = episodeLabel(this, episode);
        }
        // With noResume the lookup is skipped. Otherwise positionFor can still give 0 for an item
        // seen to its end.
        long start = this.noResume ? 0L : positionFor(this, key);
        return new PlaybackPayload(key, (String) url, item.name, subtitle, episode, list, start);
    }

    /** A value returned as Object by a Kotlin lambda comes boxed in kotlin.Result: unbox it. */
    private static Object unboxResult(Object value) {
        // Reflection calls the Result's unbox-impl method to get the value it wraps. Any other
        // value passes through unchanged, and a reflection failure becomes an
        // IllegalStateException.
        if (value instanceof kotlin.Result) {
            try {
                return kotlin.Result.class.getMethod("unbox-impl").invoke(value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }

    /** "S1 E4 · Titre", or "S1 E4" without a title. */
    public static String episodeLabel(PlayerOverlay overlay, CatalogEpisode episode) {
        // For example, season 2, episode 5 with title "Le départ" gives "S2 E5 · Le départ". A
        // null title gives "S2 E5".
        String label = "S" + episode.season + " E" + episode.episode;
        String title = episode.title;
        if (title == null || j2.e_2.O(title)) {
            return label;
        }
        return label + " \u00B7 " + title;
    }

    /** Saved position of key, or 0 when there is none or the item was seen to its end. */
    public static long positionFor(PlayerOverlay overlay, String key) {
        PlaybackState state = overlay.cache.state;
        Long position = state.getPosition(key);
        Float progress = state.getProgress(key);
        // For example, position 600000 with progress 0.97 returns 0, so a finished item starts
        // over; with progress 0.5 it returns 600000. A missing progress does not block the
        // position.
        if (position == null || (progress != null && progress >= 0.95f)) {
            return 0L;
        }
        return position;
    }

    public final void updateTitles(PlaybackPayload payload) {
        TextView title = this.titleText;
        TextView subtitle = this.subtitleText;
        if (title == null || subtitle == null) {
            return;
        }
        // Before a payload exists, the item's name and the caller's subtitle fill the bar.
        title.setText(payload != null ? payload.title : this.item.name);
        String text = payload != null ? payload.subtitle : this.startSubtitle;
        subtitle.setText(text == null ? "" : text);
        // The subtitle line is removed from the layout when there is no text, so the title bar
        // shrinks to one line.
        subtitle.setVisibility(text == null || j2.e_2.O(text) ? View.GONE : View.VISIBLE);
    }

    /** Previous and next episode buttons show only where there is such an episode. */
    public static void updateNavButtons(PlayerOverlay overlay) {
        TextView previous = overlay.previousButton;
        TextView next = overlay.nextButton;
        if (previous == null || next == null) {
            return;
        }
        // For a film, or for the first or last episode, adjacentEpisode gives null on that side
        // and the button is hidden.
        previous.setVisibility(overlay.adjacentEpisode(-1) != null ? View.VISIBLE : View.GONE);
        next.setVisibility(overlay.adjacentEpisode(1) != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the playing episode in episodes by episodeId. Returns -1 when there is no payload, for
     * a film, or when the id is not in the list.
     */
    private int currentEpisodeIndex() {
        PlaybackPayload payload = this.currentItem;
        if (payload == null || payload.episode == null) {
            return -1;
        }
        List list = this.episodes;
        for (int i = 0; i < list.size(); i++) {
            if (((CatalogEpisode) list.get(i)).episodeId == payload.episode.episodeId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null with no current index; otherwise looks up the element at index + step, so index
     * 3 with step -1 asks for element 2.
     */
    public final CatalogEpisode adjacentEpisode(int step) {
        int index = currentEpisodeIndex();
        if (index < 0) {
            return null;
        }
        return (CatalogEpisode) O1.k_2.M(this.episodes, index + step);
    }

    /** Plays the episode step places after (or before) the current one, if there is one. */
    public final void selectAdjacentEpisode(int step) {
        CatalogEpisode target = adjacentEpisode(step);
        if (target != null) {
            playEpisode(target);
        }
    }

    /** Saves where the current item stopped, then loads the episode (UpdateTask 5). */
    public final void playEpisode(CatalogEpisode episode) {
        // Progress is saved and reported first, while currentItem and the player still describe
        // the old item, so the position lands under the old key.
        saveProgress();
        reportProgress(this.playback.isEnded(), false);
        // Both prompts are hidden; hideNextEpisodePrompt also removes the countdown and the
        // auto-hide timer, so they cannot fire during the load.
        hideNextEpisodePrompt();
        hideSkipPrompt();
        View loading = this.loadingPanel;
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
            this.loadingSpinner.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.GONE);
        }
        // The load runs through UpdateTask mode 5 with the new episode and this item.
        a_2.B(null, new UpdateTask(this, episode, this.item, Collections.emptyList(), 5), 31);
    }

    // ---- controls ----

    public final boolean handleKey(int keyCode) {
        // Handles media keys only. Any other key returns false, so the caller can still handle it.
        StreamPlayer player = this.playback;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                player.togglePlayPause();
                updatePlayPauseIcon();
                showControls(true, false);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                // PLAY and PAUSE toggle only when the state differs, so a second PLAY does not
                // pause.
                if (!player.isPlaying()) {
                    player.togglePlayPause();
                }
                updatePlayPauseIcon();
                showControls(true, false);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player.isPlaying()) {
                    player.togglePlayPause();
                }
                updatePlayPauseIcon();
                showControls(true, false);
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                // Rewind goes 10 s back and fast forward 30 s on, the same steps as the "−10 s"
                // and "+30 s" buttons.
                player.seekBy(-10000L);
                showControls(true, false);
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                player.seekBy(30000L);
                showControls(true, false);
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                // The episode keys do not show the controls. When there is no neighbour nothing
                // happens, yet the key still counts as handled.
                selectAdjacentEpisode(1);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                selectAdjacentEpisode(-1);
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows the title bar and the controls and restarts their hide timer. focusControls moves the
     * focus onto the controls (the last focused one, else play/pause).
     */
    public final void showControls(boolean keepFocus, boolean focusControls) {
        FrameLayout top = this.topOverlay;
        FrameLayout bottom = this.bottomOverlay;
        if (top == null || bottom == null) {
            return;
        }
        // hidden is read before the loop makes both overlays visible. It decides the 160 ms
        // fade-in, which is skipped when keepFocus is set or the controls were already up.
        boolean hidden = bottom.getVisibility() != View.VISIBLE;
        for (FrameLayout overlay : new FrameLayout[]{top, bottom}) {
            // A running animation is cancelled and any slide is undone, so the overlays stop
            // mid-animation and return to their resting place.
            overlay.animate().cancel();
            overlay.setTranslationY(0.0f);
            overlay.setVisibility(View.VISIBLE);
            if (hidden && !keepFocus) {
                overlay.setAlpha(0.0f);
                overlay.animate().alpha(1.0f).setDuration(160L).start();
            } else {
                overlay.setAlpha(1.0f);
            }
        }
        // Times, bar and icon are refreshed at once instead of waiting up to 700 ms for the next
        // tick.
        updateTimeline();
        updatePlayPauseIcon();
        if (focusControls) {
            View target = this.defaultFocus;
            if (target != null && target.getVisibility() == View.VISIBLE) {
                target.requestFocus();
            } else {
                bottom.post(new OverlayRunnable(this, 7));
            }
        }
        // Every call restarts the 5 s timer, so each key that shows the controls keeps them up
        // longer.
        scheduleHideControls();
    }

    public final void scheduleHideControls() {
        // Removing first keeps at most one hide pending.
        this.handler.removeCallbacks(this.hideControlsRunnable);
        this.handler.postDelayed(this.hideControlsRunnable, 5000L);
    }

    /** Hides the title bar and the controls at once and gives the focus back to the root. */
    public final void resetOverlays() {
        this.handler.removeCallbacks(this.hideControlsRunnable);
        if (this.topOverlay == null || this.bottomOverlay == null) {
            return;
        }
        this.topOverlay.animate().cancel();
        this.bottomOverlay.animate().cancel();
        // Runs OverlayRunnable mode 2 directly on this thread instead of posting it, once both
        // fades are cancelled.
        new OverlayRunnable(this, 2).run();
    }

    /** Before a panel opens: the controls stop hiding themselves and leave the bottom to the panel. */
    public final void resetControlsState() {
        // Both the hide timer and the skip prompt go, and the bottom overlay is removed from the
        // layout without animation.
        this.handler.removeCallbacks(this.hideControlsRunnable);
        hideSkipPrompt();
        FrameLayout bottom = this.bottomOverlay;
        if (bottom != null) {
            bottom.animate().cancel();
            bottom.setVisibility(View.GONE);
        }
    }

    /** Closes the track menu and the subtitle panel; true when one of them was open. */
    public final boolean dismissPanels() {
        // The open state is read before the hide methods null the fields. When something did
        // close, the controls come back with the focus on them.
        boolean open = this.trackMenuView != null || this.episodePanel != null;
        hideTrackPanel();
        hideEpisodePanel();
        if (open) {
            showControls(false, true);
        }
        return open;
    }

    public final void hideTrackPanel() {
        // The fields are cleared at once, so the menu counts as closed during its 150 ms slide to
        // the right. RemoveViewTask mode 0 takes the view off at the end.
        ScrollView menu = this.trackMenuView;
        this.trackMenuView = null;
        this.trackMenuLayout = null;
        this.settingsButton = null;
        if (menu != null) {
            menu.animate().alpha(0.0f).translationX(ViewUtils.dpToPx(42, this.activity)).setDuration(150L)
                    .withEndAction(new RemoveViewTask(menu, this, 0)).start();
        }
    }

    public final void hideEpisodePanel() {
        LinearLayout panel = this.episodePanel;
        this.episodePanel = null;
        // The panel's close timer is removed even when no panel is open. The root takes the focus
        // back only when a panel was actually removed.
        this.handler.removeCallbacks(this.hideStripRunnable);
        if (panel != null) {
            detach(panel);
            FrameLayout root = this.rootLayout;
            if (root != null) {
                root.requestFocus();
            }
        }
    }

    /** Restarts the subtitle panel's close timer. */
    public final void scheduleHideEpisodeStrip() {
        this.handler.removeCallbacks(this.hideStripRunnable);
        // Fires 8 s after the latest call; focusChild calls this on every move inside the panel.
        this.handler.postDelayed(this.hideStripRunnable, 8000L);
    }

    /** Closes the exit confirmation ("Continuer", or BACK). */
    public final void hideSegmentPanel() {
        FrameLayout dialog = this.exitDialog;
        // exitDialog is nulled first, so a second call finds nothing to fade. The controls' hide
        // timer restarts either way.
        this.exitDialog = null;
        if (dialog != null) {
            dialog.animate().alpha(0.0f).setDuration(140L).withEndAction(new RemoveViewTask(dialog, this, 1)).start();
        }
        scheduleHideControls();
    }

    private static void detach(View view) {
        // A view without a ViewGroup parent is left alone, so detaching twice does nothing the
        // second time.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public final float getOverlayHeight(FrameLayout overlay, int fallbackDp) {
        // Before layout the height is 0, and the fallback in dp, converted to pixels, is used
        // instead. For example, an unmeasured overlay with fallbackDp 120 gives 120 dp in pixels.
        int height = overlay.getHeight();
        return height > 0 ? height : ViewUtils.dpToPx(fallbackDp, this.activity);
    }

    public final void updatePlayPauseIcon() {
        TextView button = this.playPauseButton;
        if (button != null) {
            // Paused shows the play triangle and playing shows two bars, the action a press would
            // take.
            button.setText(this.playback.isPlaying() ? "\u275A\u275A" : "\u25B6");
        }
    }

    /**
     * Runs every 700 ms (RepeatingTask): the times and the bar, the skip prompt, the segment
     * request, the next-episode prompt and the move to the next episode after the end.
     */
    public final void updateTimeline() {
        StreamPlayer player = this.playback;
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        TextView elapsed = this.elapsedText;
        if (elapsed != null) {
            elapsed.setText(formatTime(position));
            // A duration of 0 or less shows "--:--" and an empty bar.
            this.durationText.setText(duration > 0 ? formatTime(duration) : "--:--");
            // The fraction is capped at 1. For example, 90000 ms of a 3600000 ms item gives 0.025.
            float progress = duration > 0 ? Math.min(1.0f, position / (float) duration) : 0.0f;
            this.progressBar.post(new ProgressBarUpdater(this, progress, duration));
        }
        // Without a payload only the times and the bar update.
        if (this.currentItem == null) {
            return;
        }
        // Order: the prompt uses the segments already loaded, then a request may start for this
        // key, then the end checks read the credits from segmentData.
        updateSkipSegmentPrompt(position);
        requestSegments(duration);
        updateNextEpisode(position, duration);
    }

    private static String formatTime(long ms) {
        // Negative times show as 0:00. For example, 75000 ms gives "1:15" and 3725000 ms gives
        // "1:02:05"; Locale.ROOT keeps the digits ASCII.
        long seconds = Math.max(0L, ms / 1000L);
        long hours = seconds / 3600L;
        long minutes = (seconds / 60L) % 60L;
        long rest = seconds % 60L;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes, rest);
    }

    // ---- segments (intro, recap, credits) ----

    /**
     * Once the duration is known, asks for the segments of the current item once: from the
     * preferences cache when it has an answer with segments, else from the server
     * (SavePlaybackSegmentJob). Catch-up programmes have none.
     */
    private void requestSegments(long durationMs) {
        PlaybackPayload payload = this.currentItem;
        String key = payload.key;
        // lastRequestKey limits each key to one request; a catch-up item never asks.
        if (this.onPlay != null || key.equals(this.lastRequestKey)) {
            return;
        }
        // Without a duration the key waits in pendingRequestKey. lastRequestKey is not set yet, so
        // the next tick tries again.
        if (durationMs <= 0) {
            this.pendingRequestKey = key;
            return;
        }
        this.pendingRequestKey = null;
        this.lastRequestKey = key;
        CatalogEpisode episode = payload.episode;
        // An episode is sent as its own id with the series id as parent; a film sends its id with
        // no parent. For example, episode 77 of series 5 with a duration of 2730500 ms looks up
        // 77, 5 and 2730 s.
        int contentId = episode != null ? episode.episodeId : this.item.id;
        Integer parentId = episode != null ? Integer.valueOf(this.item.id) : null;
        // The duration is in whole seconds and is part of the cache key, so a different duration
        // misses the cache.
        long durationSeconds = durationMs / 1000L;
        PlaybackSegmentsResponse cached = readCachedSegments(ProfilePickerDialog.cacheKey(key, contentId, parentId, durationSeconds));
        if (cached != null) {
            // A cached answer counts as arrived: resumeKey clears if it waits on this key, and the
            // segments become current for it at once.
            if (key.equals(this.resumeKey)) {
                this.resumeKey = null;
            }
            this.lastPlaybackKey = key;
            this.segmentData = cached;
            return;
        }
        // On a cache miss the server request runs through SavePlaybackSegmentJob with the same
        // key, ids and duration.
        a_2.B(null, new SavePlaybackSegmentJob(this, episode, durationSeconds, key, contentId, parentId, key, key), 31);
    }

    private PlaybackSegmentsResponse readCachedSegments(String cacheKey) {
        // Returns null when nothing is stored, the answer is not marked available, or the JSON
        // does not parse; requestSegments then asks the server.
        String raw = ((SharedPreferences) this.prefs.prefs).getString(cacheKey, null);
        if (raw == null) {
            return null;
        }
        try {
            // getJSONObject throws when "response" is missing, which lands in the catch below.
            JSONObject json = new JSONObject(raw).getJSONObject("response");
            if (!json.optBoolean("available", false)) {
                return null;
            }
            PlaybackSegments segments = new PlaybackSegments(ApiClient.parseSegment(json, "recap"), ApiClient.parseSegment(json, "intro"),
                    ApiClient.parseSegment(json, "outro"), ApiClient.parseSegment(json, "preview"));
            // isNull is true for an absent key as well as for a JSON null, so missing optional ids
            // and numbers become null rather than 0.
            return new PlaybackSegmentsResponse(json.optString("id"), true, json.optBoolean("pending", false), json.optString("status"),
                    json.optString("content_type"), json.isNull("tmdb_id") ? null : Long.valueOf(json.optLong("tmdb_id")),
                    json.isNull("imdb_id") ? null : json.optString("imdb_id"), json.optString("title"), json.optString("series_title"),
                    json.optString("episode_title"), json.isNull("season_number") ? null : Integer.valueOf(json.optInt("season_number")),
                    json.isNull("episode_number") ? null : Integer.valueOf(json.optInt("episode_number")), json.optLong("duration_seconds"),
                    segments, json.isNull("intro_length_estimate_ms") ? null : Long.valueOf(json.optLong("intro_length_estimate_ms")));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /**
     * Offers to skip the recap, the intro or the credits while the position is inside one that
     * the viewer has not skipped or dismissed yet.
     */
    public final void updateSkipSegmentPrompt(long positionMs) {
        PlaybackSegmentsResponse data = this.segmentData;
        PlaybackPayload payload = this.currentItem;
        TextView prompt = this.skipSegmentPrompt;
        // Segments that belong to another key, such as the previous episode's, hide the prompt.
        if (data == null || prompt == null || payload == null || !payload.key.equals(this.lastPlaybackKey)) {
            hideSkipPrompt();
            return;
        }
        // Checked in this order: the first segment that contains the position and is not dismissed
        // wins.
        String[] names = {"recap", "intro", "outro"};
        PlaybackSegment[] segments = {data.segments.recap, data.segments.intro, data.segments.outro};
        String[] labels = {"Passer le r\u00E9capitulatif", "Passer l'intro", "Passer le g\u00E9n\u00E9rique"};
        for (int i = 0; i < names.length; i++) {
            PlaybackSegment segment = segments[i];
            if (segment == null || this.dismissedSegments.contains(names[i])) {
                continue;
            }
            // The window ends 1 s before the segment does. For example, an intro from 30000 to
            // 90000 ms shows the prompt from 30000 up to 88999 ms.
            if (positionMs >= segment.startMs && positionMs < segment.endMs - 1000L) {
                N1.b_2 active = this.activeSegment;
                // The text is set only when the offered segment changes, not on every tick.
                if (active == null || !names[i].equals(active.k)) {
                    this.activeSegment = new N1.b_2(names[i], segment);
                    prompt.setText(labels[i]);
                }
                // Fades in only when it was hidden, so a prompt already shown does not flicker
                // each tick.
                if (prompt.getVisibility() != View.VISIBLE) {
                    prompt.setVisibility(View.VISIBLE);
                    prompt.setAlpha(0.0f);
                    prompt.animate().alpha(1.0f).setDuration(160L).start();
                }
                return;
            }
        }
        hideSkipPrompt();
    }

    public final void hideSkipPrompt() {
        // activeSegment clears even when the prompt was already hidden, so the next showing sets
        // its text again.
        this.activeSegment = null;
        TextView prompt = this.skipSegmentPrompt;
        if (prompt != null && prompt.getVisibility() == View.VISIBLE) {
            boolean focused = prompt.hasFocus();
            prompt.setVisibility(View.GONE);
            // A prompt that held the focus hands it to the root, so the focus is not left on a
            // view that is gone.
            if (focused && this.rootLayout != null) {
                this.rootLayout.requestFocus();
            }
        }
    }

    // ---- next episode ----

    /**
     * Near the end of an episode (20 s before it, or at the credits) the next-episode prompt
     * counts down once; after the end the next episode starts (DispatchRunnable2 14).
     */
    private void updateNextEpisode(long positionMs, long durationMs) {
        PlaybackPayload payload = this.currentItem;
        CatalogEpisode episode = payload.episode;
        // Nothing to do for films, after the automatic move, or on the last episode.
        if (episode == null || this.autoNextFired || adjacentEpisode(1) == null) {
            return;
        }
        // At the end, the move is scheduled once, 1.2 s later. introSkipScheduled stops the 700 ms
        // tick from posting it again.
        if (this.playback.isEnded()) {
            if (!this.introSkipScheduled) {
                this.introSkipScheduled = true;
                this.handler.postDelayed(new DispatchRunnable2(14, this, episode), 1200L);
            }
            return;
        }
        if (durationMs <= 0) {
            return;
        }
        PlaybackSegmentsResponse data = this.segmentData;
        // The credits count only when the segments belong to this key.
        PlaybackSegment outro = data != null && payload.key.equals(this.lastPlaybackKey) ? data.segments.outro : null;
        // For example, a duration of 2700000 ms at position 2681000 leaves 19 s, so nearEnd holds;
        // credits starting at 2600000 ms would make it true from there.
        boolean nearEnd = durationMs - positionMs <= 20000L || (outro != null && positionMs >= outro.startMs);
        Integer shown = this.lastEpisodeId;
        // lastEpisodeId lets the prompt show once per episode id, even when the viewer seeks back
        // into the window.
        if (nearEnd && (shown == null || shown.intValue() != episode.episodeId)) {
            this.lastEpisodeId = episode.episodeId;
            showNextEpisodePrompt();
        }
    }

    private void showNextEpisodePrompt() {
        TextView prompt = this.nextEpisodePrompt;
        if (prompt == null) {
            return;
        }
        // promptShownAt holds the deadline, 10 s from now, not the time of showing.
        this.promptShownAt = System.currentTimeMillis() + 10000L;
        this.promptSecondsLeft = 10L;
        this.nextEpisodeAction = new Runnable() {
            @Override
            public void run() {
                autoNextFired = true;
                // For example, playing index 2 with strip entry 2 highlighted asks for index 5. If
                // that gives null, the plain next episode is used, and with none at all the prompt
                // just closes.
                CatalogEpisode target = (CatalogEpisode) O1.k_2.M(episodes, currentEpisodeIndex() + 1 + stripIndex);
                if (target == null) {
                    target = adjacentEpisode(1);
                }
                if (target != null) {
                    playEpisode(target);
                } else {
                    hideNextEpisodePrompt();
                }
            }
        };
        updateNextEpisodePrompt();
        prompt.setVisibility(View.VISIBLE);
        // The strip is rebuilt, which sets stripIndex back to 0.
        buildEpisodeStrip();
        this.handler.removeCallbacks(this.nextPromptRunnable);
        // The countdown is removed and posted at once, so only one countdown chain runs.
        this.handler.post(this.nextPromptRunnable);
        // Posted on the button, whose handler FocusChangeHandler3 and ClickHandler 7 clear.
        prompt.removeCallbacks(this.hideNextRunnable);
        prompt.postDelayed(this.hideNextRunnable, 12000L);
    }

    /**
     * The button text: the countdown, or just the action while the button has the focus (the
     * countdown then stands still).
     */
    public final void updateNextEpisodePrompt() {
        TextView prompt = this.nextEpisodePrompt;
        if (prompt == null) {
            return;
        }
        if (prompt.hasFocus()) {
            // While focused, each call moves the deadline to now plus the seconds left, so it
            // stays that far ahead until the focus leaves.
            this.promptShownAt = System.currentTimeMillis() + this.promptSecondsLeft * 1000L;
            prompt.setText("\u00C9pisode suivant");
        } else {
            prompt.setText("\u00C9pisode suivant dans " + this.promptSecondsLeft + " s");
        }
    }

    public final void hideNextEpisodePrompt() {
        // The countdown and the 12 s auto-hide are both removed. The strip animates out even if
        // the button was already hidden.
        this.handler.removeCallbacks(this.nextPromptRunnable);
        TextView prompt = this.nextEpisodePrompt;
        if (prompt != null) {
            prompt.removeCallbacks(this.hideNextRunnable);
        }
        if (prompt != null && prompt.getVisibility() == View.VISIBLE) {
            boolean focused = prompt.hasFocus();
            prompt.setVisibility(View.GONE);
            if (focused && this.rootLayout != null) {
                this.rootLayout.requestFocus();
            }
        }
        animateEpisodeStripOut();
    }

    /**
     * The coming episodes in a row above the prompt; LEFT and RIGHT on the picture move the
     * highlight, and the countdown plays the highlighted one.
     */
    private void buildEpisodeStrip() {
        // Any earlier strip goes at once, without animation.
        removeEpisodeStrip();
        int from = currentEpisodeIndex() + 1;
        List list = this.episodes;
        // from 0 means there is no current episode, and from equal to the size means the current
        // one is last; either leaves no strip.
        if (from <= 0 || from >= list.size()) {
            return;
        }
        MainActivity activity = this.activity;
        boolean small = ViewUtils.isSmallScreen(activity);
        FrameLayout strip = new FrameLayout(activity);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // At most four upcoming episodes. For example, 10 episodes while playing index 7 gives
        // from 8 and two entries.
        int count = Math.min(4, list.size() - from);
        for (int i = 0; i < count; i++) {
            CatalogEpisode episode = (CatalogEpisode) list.get(from + i);
            TextView label = ViewUtils.createTextView(activity, episodeLabel(this, episode), small ? 12.0f : 14.0f, Color.WHITE, true, 17);
            label.setMaxLines(2);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setPadding(ViewUtils.dpToPx(10, activity), 0, ViewUtils.dpToPx(10, activity), 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(small ? 130 : 170, activity), ViewUtils.dpToPx(small ? 52 : 62, activity));
            params.leftMargin = ViewUtils.dpToPx(8, activity);
            row.addView(label, params);
        }
        strip.addView(row, new FrameLayout.LayoutParams(-2, -2));
        FrameLayout.LayoutParams stripParams = new FrameLayout.LayoutParams(-2, -2, 85);
        stripParams.rightMargin = ViewUtils.dpToPx(small ? 28 : 48, activity);
        // A bottom margin of 200 or 236 dp places the strip above the prompt buttons, whose margin
        // is 150 or 176 dp.
        stripParams.bottomMargin = ViewUtils.dpToPx(small ? 200 : 236, activity);
        this.rootLayout.addView(strip, stripParams);
        this.episodeStrip = strip;
        this.episodeStripRow = row;
        this.stripIndex = 0;
        // OverlayRunnable mode 5 is posted on the strip, so it runs only after the strip is
        // attached.
        strip.post(new OverlayRunnable(this, 5));
        this.handler.removeCallbacks(this.stripOutRunnable);
        // The strip leaves after 9 s unless onItemFocused restarts the timer.
        this.handler.postDelayed(this.stripOutRunnable, 9000L);
    }

    /** Moves the strip's highlight by step; false when no strip is shown. */
    public final boolean showEpisodeStrip(int step) {
        LinearLayout row = this.episodeStripRow;
        if (this.episodeStrip == null || row == null) {
            return false;
        }
        // The new index is passed to a_2.k with 0 and the last entry's index. Each move also keeps
        // the strip up another 9 s.
        this.stripIndex = a_2.k(this.stripIndex + step, 0, row.getChildCount() - 1);
        updateEpisodeFocusFrame();
        onItemFocused();
        return true;
    }

    public final void updateEpisodeFocusFrame() {
        LinearLayout row = this.episodeStripRow;
        if (this.episodeStrip == null || row == null) {
            return;
        }
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView label = (TextView) row.getChildAt(i);
            boolean highlighted = i == this.stripIndex;
            // Entry 0, the episode right after the current one, gets the marked edge and the
            // current text colour; the highlighted entry gets the focused colours.
            label.setBackground(itemBackground(true, highlighted, i == 0 ? Integer.valueOf(i) : null));
            label.setTextColor(itemTextColor(i, true, highlighted, i == 0));
        }
    }

    /** Keeps the strip up while the viewer moves in it. */
    public final void onItemFocused() {
        this.handler.removeCallbacks(this.stripOutRunnable);
        this.handler.postDelayed(this.stripOutRunnable, 9000L);
    }

    public final void animateEpisodeStripOut() {
        FrameLayout strip = this.episodeStrip;
        this.handler.removeCallbacks(this.stripOutRunnable);
        if (strip == null) {
            return;
        }
        // The fields are cleared before the 160 ms fade, so a new strip can be built meanwhile;
        // the end action removes only this old view.
        this.episodeStrip = null;
        this.episodeStripRow = null;
        strip.animate().alpha(0.0f).setDuration(160L).withEndAction(new Runnable() {
            @Override
            public void run() {
                detach(strip);
            }
        }).start();
    }

    public final void removeEpisodeStrip() {
        FrameLayout strip = this.episodeStrip;
        this.handler.removeCallbacks(this.stripOutRunnable);
        this.episodeStrip = null;
        this.episodeStripRow = null;
        if (strip != null) {
            // The strip is removed at once: its running animation is cancelled before it is
            // detached.
            strip.animate().cancel();
            detach(strip);
        }
    }

    // ---- track menu and subtitle panel ----

    /**
     * Fills the track menu: the audio tracks and the subtitle tracks (with "Désactivés") of the
     * stream. textChoice and audioChoice are the indexes just chosen, if any.
     */
    public final void populateTrackMenu(LinearLayout menu, boolean small, Integer textChoice, Integer audioChoice) {
        this.settingsButton = menu;
        // The column is emptied and refilled on each call, so a fresh choice can rebuild it with
        // textChoice or audioChoice set.
        menu.removeAllViews();
        MainActivity activity = this.activity;
        menu.addView(ViewUtils.createTextView(activity, "Pistes", small ? 18.0f : 22.0f, Color.WHITE, true, 8388611),
                new LinearLayout.LayoutParams(-1, -2));
        StreamPlayer player = this.playback;
        M.F_2 exo = player.player;
        // Types 1 and 3 are the player's audio and text track types. With no player both lists are
        // empty.
        ArrayList audio = exo != null ? StreamPlayer.tracksOfType(exo.getCurrentTracks(), 1) : new ArrayList();
        ArrayList text = exo != null ? StreamPlayer.tracksOfType(exo.getCurrentTracks(), 3) : new ArrayList();

        addMenuHeader(menu, "Audio", small);
        // A choice just made wins; otherwise the player's pendingVideoWidth is used. When both are
        // null, each track's own flag in its group decides.
        Integer audioSelected = audioChoice != null ? audioChoice : player.pendingVideoWidth;
        // With no audio track a grey line says so, in place of options.
        if (audio.isEmpty()) {
            addMenuHeader(menu, "Aucune piste audio", small);
        }
        for (int i = 0; i < audio.size(); i++) {
            TrackCandidate candidate = (TrackCandidate) audio.get(i);
            boolean selected = audioSelected != null ? audioSelected.intValue() == i : candidate.group.e[candidate.trackIndex];
            String label = StreamPlayer.trackLabel(candidate.group.a(candidate.trackIndex), i);
            addTrackOption(menu, new TrackSelectionAction(new TrackOption(i, label, selected), this), label, selected, small);
        }

        addMenuHeader(menu, "Sous-titres", small);
        Integer textSelected = textChoice != null ? textChoice : player.pendingVideoHeight;
        boolean anyText = false;
        for (int i = 0; i < text.size(); i++) {
            TrackCandidate candidate = (TrackCandidate) text.get(i);
            // anyText is true when some subtitle track counts as selected. "Désactivés" is checked
            // only when none does.
            anyText |= textSelected != null ? textSelected.intValue() == i : candidate.group.e[candidate.trackIndex];
        }
        // The off option carries index -1, the value TrackSelectionAction receives for no
        // subtitles.
        addTrackOption(menu, new TrackSelectionAction(this, new TrackOption(-1, "D\u00E9sactiv\u00E9s", !anyText)), "D\u00E9sactiv\u00E9s", !anyText, small);
        for (int i = 0; i < text.size(); i++) {
            TrackCandidate candidate = (TrackCandidate) text.get(i);
            boolean selected = textSelected != null ? textSelected.intValue() == i : candidate.group.e[candidate.trackIndex];
            String label = StreamPlayer.trackLabel(candidate.group.a(candidate.trackIndex), i);
            addTrackOption(menu, new TrackSelectionAction(this, new TrackOption(i, label, selected)), label, selected, small);
        }
        // The first focusable child, the first audio option or the off option, gets the focus
        // after layout; the title and headers are skipped.
        View first = menu.getChildCount() > 2 ? firstFocusable(menu) : null;
        if (first != null) {
            first.post(new FocusRunnable(first, 0));
        }
    }

    private static View firstFocusable(LinearLayout menu) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child.isFocusable()) {
                return child;
            }
        }
        return null;
    }

    private void addMenuHeader(LinearLayout menu, String text, boolean small) {
        TextView header = ViewUtils.createTextView(this.activity, text, small ? 12.0f : 13.0f, Color.rgb(160, 169, 184), true, 8388611);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = ViewUtils.dpToPx(small ? 12 : 16, this.activity);
        params.bottomMargin = ViewUtils.dpToPx(6, this.activity);
        menu.addView(header, params);
    }

    private void addTrackOption(LinearLayout menu, TrackSelectionAction action, String label, boolean selected, boolean small) {
        // Selected options are prefixed with a check mark. Gravity 8388627 is start and vertically
        // centred.
        TextView option = ViewUtils.createTextView(this.activity, (selected ? "\u2713  " : "") + label, small ? 14.0f : 16.0f, Color.WHITE, selected, 8388627);
        option.setPadding(ViewUtils.dpToPx(14, this.activity), 0, ViewUtils.dpToPx(14, this.activity), 0);
        option.setFocusable(true);
        option.setClickable(true);
        option.setBackground(createOptionBackground(false));
        option.setOnFocusChangeListener(new ItemFocusListener4(this, 2));
        // Keys go to ViewKeyHandler mode 2, and clicks run the action through ClickTaskListener
        // mode 6.
        option.setOnKeyListener(new ViewKeyHandler(2, this, option));
        option.setOnClickListener(new ClickTaskListener(action, 6));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(small ? 40 : 46, this.activity));
        params.bottomMargin = ViewUtils.dpToPx(4, this.activity);
        menu.addView(option, params);
    }

    /**
     * One group of the subtitle panel: its title (child 0) over a row of choices (child 1). A
     * choice sets the value through onSelect and the title through formatter; UP and DOWN run
     * onUp and onDown (DpadKeyListener). mask is the Kotlin default mask of the call and only
     * stands for the null arguments.
     */
    public static LinearLayout buildOptionList(PlayerOverlay overlay, String title, List labels, int selected, boolean small,
            b2.l_2 formatter, b2.a_2 onUp, b2.a_2 onDown, Function1 onSelect, int mask) {
        MainActivity activity = overlay.activity;
        LinearLayout group = new LinearLayout(activity);
        group.setOrientation(LinearLayout.VERTICAL);
        TextView heading = ViewUtils.createTextView(activity, title, small ? 13.0f : 15.0f, Color.WHITE, true, 8388611);
        group.addView(heading, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < labels.size(); i++) {
            // The index is copied to a final local, so each click listener keeps its own choice.
            final int index = i;
            TextView option = ViewUtils.createTextView(activity, String.valueOf(labels.get(i)), small ? 15.0f : 18.0f, Color.WHITE, true, 17);
            option.setFocusable(true);
            option.setClickable(true);
            option.setBackground(overlay.createOptionBackground(false));
            // Marks the current choice; a selected value outside the list marks none.
            option.setSelected(i == selected);
            option.setOnFocusChangeListener(new ItemFocusListener4(overlay, 2));
            option.setOnKeyListener(new DpadKeyListener(overlay, onUp, onDown, option, 0));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click applies the value first, then retitles the group and moves the
                    // selected state to this choice alone.
                    onSelect.invoke(Integer.valueOf(index));
                    heading.setText((CharSequence) formatter.b(Integer.valueOf(index)));
                    for (int j = 0; j < row.getChildCount(); j++) {
                        row.getChildAt(j).setSelected(j == index);
                    }
                }
            });
            // Equal weights with width 0 split the row evenly among the choices.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(small ? 40 : 48, activity), 1.0f);
            params.rightMargin = ViewUtils.dpToPx(8, activity);
            row.addView(option, params);
        }
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
        rowParams.topMargin = ViewUtils.dpToPx(8, activity);
        group.addView(row, rowParams);
        return group;
    }

    /** Focuses choice index of a subtitle panel group. */
    public static void focusChild(PlayerOverlay overlay, LinearLayout group, int index) {
        // Child 1 is the row of choices; an index past its end focuses nothing. Every call
        // restarts the panel's 8 s close timer.
        View row = group.getChildAt(1);
        if (row instanceof ViewGroup) {
            View child = ((ViewGroup) row).getChildAt(index);
            if (child != null) {
                child.requestFocus();
            }
        }
        overlay.scheduleHideEpisodeStrip();
    }

    /** Moves the focus along the control row, skipping hidden buttons. */
    public static void moveFocus(Object items, int index, int step) {
        List list = (List) items;
        // Starts at the next index in the step's direction and stops at either end. For example,
        // for a film, from "+30 s" (index 2) moving right skips the two hidden episode buttons and
        // focuses "Format"; with nothing visible the focus stays put.
        for (int i = index + step; i >= 0 && i < list.size(); i += step) {
            View view = (View) list.get(i);
            if (view.getVisibility() == View.VISIBLE) {
                view.requestFocus();
                return;
            }
        }
    }

    /** A button of the exit confirmation. */
    public final TextView createMenuButton(String label, b2.a_2 action) {
        MainActivity activity = this.activity;
        TextView button = ViewUtils.createTextView(activity, label, ViewUtils.isSmallScreen(activity) ? 13.0f : 15.0f, Color.WHITE, true, 17);
        button.setFocusable(true);
        button.setClickable(true);
        // The idle look is the plain pill; ButtonFocusListener2 handles focus changes and
        // ClickTaskListener mode 6 runs the action.
        button.setBackground(createTextBackground(false, false));
        button.setOnFocusChangeListener(new ButtonFocusListener2(false, this));
        button.setOnClickListener(new ClickTaskListener(action, 6));
        return button;
    }

    // ---- progress and history ----

    /** Keeps where the current item is, for resume (PlaybackState). */
    public final void saveProgress() {
        PlaybackPayload payload = this.currentItem;
        if (payload == null) {
            return;
        }
        StreamPlayer player = this.playback;
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // Nothing is saved until the player reports a position or a duration.
        if (position <= 0 && duration <= 0) {
            return;
        }
        // The position is stored under the payload's key, with the completed flag from
        // isCompleted.
        this.cache.state.saveProgress(payload.key, position, duration, isCompleted(player.isEnded(), position, duration));
    }

    private static boolean isCompleted(boolean ended, long position, long duration) {
        // Counts as finished when ended, or within the last 2 % of the duration but never less
        // than the last minute. For example, 2700000 ms counts from 2640000 ms and 10800000 ms
        // from 10584000 ms.
        return ended || (duration > 0 && position >= duration - Math.max(60000L, duration / 50L));
    }

    /**
     * Writes the current film or episode to the playback history (HistoryStore); the home's sync
     * sends it to the server. Catch-up programmes are not kept there.
     */
    public final void reportProgress(boolean ended, boolean force) {
        PlaybackPayload payload = this.currentItem;
        if (payload != null && this.onPlay == null) {
            StreamPlayer player = this.playback;
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            // Nothing is written before playback has moved, unless it ended.
            if (position > 0 || ended) {
                CatalogItem item = this.item;
                CatalogEpisode episode = payload.episode;
                String profile = this.profileId != null ? this.profileId : "none";
                boolean completed = isCompleted(ended, position, duration);
                long now = System.currentTimeMillis();
                PendingHistoryEntry entry;
                if (episode != null) {
                    // The entry id joins profile, type and id, for example "none|episode|77"
                    // without a profile; the series id goes in as text with the season and episode
                    // numbers.
                    entry = new PendingHistoryEntry(profile + "|episode|" + episode.episodeId, this.profileId, "episode", episode.episodeId,
                            item.categoryId, item.name, item.poster, item.backdrop, position, duration, completed, now,
                            String.valueOf(item.id), Integer.valueOf(episode.season), Integer.valueOf(episode.episode), 0);
                } else {
                    // A film's entry carries null series fields; its id reads like "none|vod|42".
                    entry = new PendingHistoryEntry(profile + "|vod|" + item.id, this.profileId, "vod", item.id,
                            item.categoryId, item.name, item.poster, item.backdrop, position, duration, completed, now,
                            null, null, null, 0x7000);
                }
                this.historyStore.saveEntry(entry);
            }
        }
    }

    // ---- backgrounds and colours ----

    private GradientDrawable pill(int[] colors, Integer stroke, int strokeWidth) {
        // A 999 dp radius gives pill ends at any height.
        return ViewUtils.createGradientDrawable(colors, ViewUtils.dpToPx(999, this.activity), stroke, strokeWidth);
    }

    private int[] focusedColors() {
        // Focused looks use the violet gradient in the accent theme and a white-grey one
        // otherwise.
        return this.accentTheme ? new int[]{Color.rgb(246, 214, 255), Color.rgb(211, 139, 231)} : new int[]{Color.WHITE, Color.rgb(226, 230, 238)};
    }

    private static int[] idleColors() {
        return new int[]{Color.argb(56, 255, 255, 255), Color.argb(26, 255, 255, 255)};
    }

    /** The timeline track; brighter while focused. */
    public final GradientDrawable createFocusBackground(boolean focused) {
        // Focused, the track brightens from alpha 70 to 150 white and gains a white stroke 2 dp
        // wide.
        return pill(focused ? new int[]{Color.argb(150, 255, 255, 255), Color.argb(150, 255, 255, 255)}
                : new int[]{Color.argb(70, 255, 255, 255), Color.argb(70, 255, 255, 255)}, focused ? Integer.valueOf(Color.WHITE) : null,
                focused ? ViewUtils.dpToPx(2, this.activity) : 0);
    }

    public final GradientDrawable createActionBackground(boolean focused) {
        return pill(focused ? focusedColors() : idleColors(), focused ? null : Integer.valueOf(Color.argb(60, 255, 255, 255)), focused ? 0 : 1);
    }

    public final GradientDrawable createTimelineBackground(boolean focused, boolean isTitle) {
        // isTitle swaps the idle look for a dark red tint; the focused look is the same either
        // way.
        int[] idle = isTitle ? new int[]{Color.argb(90, 120, 40, 60), Color.argb(60, 80, 20, 40)} : idleColors();
        return pill(focused ? focusedColors() : idle, focused ? null : Integer.valueOf(Color.argb(60, 255, 255, 255)), focused ? 0 : 1);
    }

    public final GradientDrawable createRoundButtonBackground(boolean focused) {
        // Always drawn with a stroke of width 1, white when focused and faint otherwise.
        return pill(focused ? focusedColors() : new int[]{Color.argb(80, 255, 255, 255), Color.argb(40, 255, 255, 255)},
                Integer.valueOf(focused ? Color.WHITE : Color.argb(90, 255, 255, 255)), 1);
    }

    public final GradientDrawable createSideButtonBackground(boolean focused) {
        // Uses 12 dp corners rather than a pill, with near-opaque dark idle colours so the text
        // stays visible over the picture.
        return ViewUtils.createGradientDrawable(focused ? focusedColors() : new int[]{Color.argb(215, 18, 19, 23), Color.argb(215, 7, 7, 9)},
                ViewUtils.dpToPx(12, this.activity), Integer.valueOf(focused ? Color.WHITE : Color.argb(78, 255, 255, 255)), 1);
    }

    public final GradientDrawable createOptionBackground(boolean focused) {
        // Used for the track options and the subtitle panel choices. Only the idle state has a
        // faint stroke.
        return ViewUtils.createGradientDrawable(focused ? focusedColors() : new int[]{Color.argb(30, 255, 255, 255), Color.argb(18, 255, 255, 255)},
                ViewUtils.dpToPx(10, this.activity), focused ? null : Integer.valueOf(Color.argb(50, 255, 255, 255)), focused ? 0 : 1);
    }

    public final GradientDrawable createTextBackground(boolean isTitle, boolean focused) {
        // Gives the exit confirmation buttons 12 dp corners. isTitle picks a dark red idle fill,
        // and every state keeps a stroke of width 1.
        int[] idle = isTitle ? new int[]{Color.rgb(120, 32, 52), Color.rgb(84, 20, 36)} : idleColors();
        return ViewUtils.createGradientDrawable(focused ? focusedColors() : idle, ViewUtils.dpToPx(12, this.activity),
                Integer.valueOf(focused ? Color.WHITE : Color.argb(70, 255, 255, 255)), 1);
    }

    /** An episode of the strip; the playing one (current) gets a coloured edge. */
    public final GradientDrawable itemBackground(boolean enabled, boolean focused, Integer current) {
        // Focus outranks enabled. An entry with current set gets an accent or white edge of width
        // 2; the others get a faint edge of width 1.
        int[] colors = focused ? focusedColors() : enabled ? new int[]{Color.argb(200, 20, 21, 26), Color.argb(200, 10, 10, 13)}
                : new int[]{Color.argb(120, 20, 21, 26), Color.argb(120, 10, 10, 13)};
        Integer stroke = current != null ? Integer.valueOf(this.accentTheme ? Color.rgb(211, 139, 231) : Color.WHITE)
                : Integer.valueOf(Color.argb(60, 255, 255, 255));
        return ViewUtils.createGradientDrawable(colors, ViewUtils.dpToPx(10, this.activity), stroke, current != null ? 2 : 1);
    }

    public static int itemTextColor(int index, boolean enabled, boolean focused, boolean current) {
        // Focused text is black on the light focused fill. Disabled text is dim white, and the
        // current entry is brighter than the rest.
        if (focused) {
            return Color.BLACK;
        }
        if (!enabled) {
            return Color.argb(120, 255, 255, 255);
        }
        return current ? Color.WHITE : Color.rgb(210, 214, 222);
    }
}
