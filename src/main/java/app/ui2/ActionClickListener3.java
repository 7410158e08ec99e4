/*
 * Runs one of twelve click behaviours, chosen by the integer kind fixed at construction. The
 * behaviours cover a confirm callback, password recovery, audiobook and podcast sleep timers,
 * audiobook favorites and chapter playback, catch-up guide navigation, overlay dismissal, a
 * profile menu dialog and radio playback. The three Object fields have no fixed type: each branch
 * casts them to what it expects, so a listener built with objects that don't match its kind fails
 * with a ClassCastException on the click, not at construction. Every Throwable from a branch
 * leaves onClick through rethrow without being wrapped.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renmetor.tv.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.catalog.AudiobookFavorite;
import app.model.AudiobookChapter;
import app.model.AudiobookItem;
import app.model.CatchUpChannel;
import app.model.CatchUpProgram;
import app.model.ProfileInfo;
import app.model.RadioStation;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;
import app.ui.login.AuthScreen;
import callbacks.ClickCallback;
import collections.ListUtils;
import factory.ListFactory;
import runtime.ConfirmDialogHolder;
import app.emoji.ViewHelpers;
import text.StringUtils;

public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 through 10 each have their own case, and every other
     * value, negative ones included, goes to the radio stream-info branch.
     */
    public final int kind;
    /**
     * The meaning and cast type of owner, payload and extra depend on kind; for example, kind 3
     * expects a browser, a book and a button.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public ActionClickListener3(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Any Throwable raised inside a branch goes through rethrow, so callers see the original
        // exception rather than a wrapper.
        try {
            Object extra = this.extra;
            Object payload = this.payload;
            Object owner = this.owner;
            switch (this.kind) {
                case 0: {
                    ConfirmDialogHolder holder = (ConfirmDialogHolder) payload;
                    TextView label = (TextView) extra;
                    kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) owner;
                    // A null callback makes the click do nothing. Otherwise the callback gets a
                    // StatusSetter built from the label with 0, and the object held in holder.l.
                    if (callback != null) {
                        callback.invoke(new StatusSetter(label, 0), holder.l);
                    }
                    return;
                }
                case 1: {
                    AuthScreen screen = (AuthScreen) owner;
                    EditText input = (EditText) payload;
                    FrameLayout container = (FrameLayout) extra;
                    MainActivity mainActivity = (MainActivity) screen.context;
                    // The soft keyboard opened for input is hidden before the recovery screen is
                    // shown in the container.
                    ViewUtils.hideKeyboard(mainActivity, input);
                    // The one onClose instance is passed both to showRecoveryScreen and to the
                    // HomeScreenBuilder, so both receive the same close callback.
                    ScreenCallback onClose = new ScreenCallback(screen, container);
                    String title = mainActivity.getString(2131624459);
                    String message = mainActivity.getString(2131624461);
                    String hint = mainActivity.getString(2131624586);
                    RecoveryRequestFunction onRequest = new RecoveryRequestFunction(screen, 1);
                    PinSendKeyAction onVerify = new PinSendKeyAction(screen, 1);
                    String actionLabel = mainActivity.getString(2131624123);
                    AuthScreen.showRecoveryScreen(screen, container, title, message, hint, onRequest, onVerify,
                            actionLabel, null, onClose, null, new HomeScreenBuilder(screen, container, onClose), 640);
                    return;
                }
                case 2: {
                    SleepTimerChoice option = (SleepTimerChoice) owner;
                    AudiobookBrowser browser = (AudiobookBrowser) extra;
                    ConfirmDialogHolder holder = (ConfirmDialogHolder) payload;
                    Context context = browser.activity;
                    boolean atChapterEnd = option.endOfChapter;
                    // The condition below reads as (minutes == null && !atChapterEnd) ||
                    // currentChapter != null. A timed or end-of-chapter choice is rejected when
                    // currentChapter is null.
                    Integer minutes = option.minutes;
                    // Turning the timer off is always allowed; setting one needs something playing.
                    if (minutes == null && !atChapterEnd || browser.currentChapter != null) {
                        ((AlertDialog) holder.l).dismiss();
                        // The dialog is dismissed only on the accepted path; after a rejection it
                        // stays open behind the toast. stopped and all three timer fields are
                        // overwritten together, so no earlier deadline or chapter-end flag
                        // survives a new choice.
                        browser.stopped = false;
                        browser.sleepAtChapterEnd = atChapterEnd;
                        browser.sleepTimerChapters = minutes;
                        // Deadline in wall-clock milliseconds: choosing 15 minutes gives now + 15
                        // × 60000 = now + 900000 ms, and no minutes leaves it null. The long
                        // literal keeps the product out of int arithmetic.
                        browser.sleepTimerEnd = minutes != null
                                ? Long.valueOf(minutes.intValue() * 60000L + System.currentTimeMillis())
                                : null;
                        browser.updateSleepTimerLabel();
                        String text;
                        // The toast text follows the same priority as the state: chapter end
                        // first, then the minute count as a format argument, otherwise the
                        // timer-off message.
                        if (atChapterEnd) {
                            text = context.getString(2131624003);
                        } else if (minutes != null) {
                            text = context.getString(2131624390, minutes.toString());
                        } else {
                            text = context.getString(2131624002);
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, text, 0).show();
                    } else {
                        Toast.makeText(context, 2131623989, 0).show();
                    }
                    return;
                }
                case 3: {
                    AudiobookBrowser browser = (AudiobookBrowser) owner;
                    AudiobookItem book = (AudiobookItem) payload;
                    TextView button = (TextView) extra;
                    PropertySelector selector = PropertySelector.SELECTOR_2;
                    // Authors are joined with ", " using SELECTOR_2 and 30. When the result is
                    // blank, book.rights is used as the author text instead.
                    String authors = ListUtils.joinToString(book.authors, ", ", selector, 30);
                    String author = StringUtils.isBlank(authors) ? book.rights : authors;
                    String language = book.language;
                    // Language falls back to the browser's languageCode and then to the empty
                    // string, so a favorite never stores a null language.
                    if (StringUtils.isBlank(language)) {
                        language = browser.languageCode;
                        if (language == null) {
                            language = "";
                        }
                    }
                    int chapterCount = AudiobookBrowser.readyChapters(book).size();
                    long now = System.currentTimeMillis();
                    String title = book.title;
                    long id = book.itemId;
                    String coverUrl = book.coverUrl;
                    // This favorite object, stamped with now, is what goes into the in-memory map.
                    // The persisted copy is rebuilt below with its own savedAt time.
                    AudiobookFavorite favorite = new AudiobookFavorite(id, title, author, coverUrl, language,
                            chapterCount, now);
                    LocalStore localStore = browser.cacheStore;
                    String userId = browser.userId;
                    // The saved list is read on every click, so whether this is an add or a remove
                    // is decided against the stored list for userId, not against
                    // browser.favorites.
                    ArrayList saved = localStore.getAudiobookFavorites(userId);
                    // Adding when the book is not yet among the saved favorites, removing otherwise.
                    boolean adding = true;
                    for (Object entry : saved) {
                        if (((AudiobookFavorite) entry).id == id) {
                            adding = false;
                            break;
                        }
                    }
                    ArrayList updated;
                    if (adding) {
                        long savedAt = System.currentTimeMillis();
                        // The new entry is placed before all saved entries: with saved ids [5, 7],
                        // adding 9 gives [9, 5, 7].
                        updated = ListUtils.plus(ListFactory.listOf(new AudiobookFavorite(favorite.id, favorite.title,
                                favorite.author, favorite.coverUrl, favorite.language, favorite.chapterCount, savedAt)),
                                saved);
                    } else {
                        // Removal keeps the other entries in order and drops every entry with this
                        // id, duplicates included.
                        updated = new ArrayList<>();
                        for (Object entry : saved) {
                            if (((AudiobookFavorite) entry).id == id) {
                                continue;
                            }
                            updated.add(entry);
                        }
                    }
                    JSONArray jsonArray = new JSONArray();
                    // Deduplicates by id, keeping the first occurrence, then keeps at most 200
                    // entries, dropping from the end of the list. Because a new favorite goes
                    // first, it is never the one cut.
                    HashSet<Long> seenIds = new HashSet<>();
                    ArrayList uniqueFavorites = new ArrayList<>();
                    for (Object entry : updated) {
                        if (seenIds.add(((AudiobookFavorite) entry).id)) {
                            uniqueFavorites.add(entry);
                        }
                    }
                    for (AudiobookFavorite entry : (List<AudiobookFavorite>) ListUtils.take(200, uniqueFavorites)) {
                        // Each entry becomes one JSON object with fixed key names. A null cover
                        // URL is written as an empty string; the other values are written as they
                        // are.
                        JSONObject object = new JSONObject().put("id", entry.id).put("title", entry.title)
                                .put("author", entry.author);
                        String cover = entry.coverUrl;
                        if (cover == null) {
                            cover = "";
                        }
                        jsonArray.put(object.put("cover_url", cover).put("language", entry.language)
                                .put("chapter_count", entry.chapterCount).put("saved_at", entry.savedAtMs));
                    }
                    // The whole array replaces what is stored under the key built from userId and
                    // "audiobook_favorites".
                    ViewHelpers.putJsonArray(jsonArray, ((SharedPreferences) localStore.storage).edit(),
                            LocalStore.buildProfileKey(userId, "audiobook_favorites"));
                    LinkedHashMap favorites = browser.favorites;
                    long bookId = book.itemId;
                    // The in-memory map, keyed by itemId, follows the same add or remove decision
                    // before favoriteLabel is asked for the button text.
                    if (adding) {
                        favorites.put(bookId, favorite);
                    } else {
                        favorites.remove(Long.valueOf(bookId));
                    }
                    button.setText(browser.favoriteLabel(bookId));
                    // The background depends on the added state and on focus. Text colour is
                    // -16777216 (opaque black as ARGB) when the button has focus, otherwise -1
                    // (opaque white).
                    button.setBackground(browser.buttonBackground(adding, button.hasFocus()));
                    button.setTextColor(button.hasFocus() ? -16777216 : -1);
                    // Which of the two messages appears depends only on whether the book was
                    // added.
                    int messageId = adding ? 2131623992 : 2131623993;
                    Toast.makeText(browser.activity, messageId, 0).show();
                    return;
                }
                case 4: {
                    AudiobookBrowser browser = (AudiobookBrowser) owner;
                    AudiobookItem book = (AudiobookItem) payload;
                    AudiobookChapter chapter = (AudiobookChapter) extra;
                    browser.playChapter(book, chapter, false);
                    return;
                }
                case 5: {
                    GuideScreen guide = (GuideScreen) owner;
                    CatchUpChannel channel = (CatchUpChannel) payload;
                    CatchUpProgram program = (CatchUpProgram) extra;
                    Integer channelId = channel.streamId;
                    // Locale.US keeps the date digits independent of the device language.
                    // SimpleDateFormat formats in the device's default time zone, so this is the
                    // local calendar day of the program start.
                    Locale locale = Locale.US;
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                    // startTimestamp is in seconds and is scaled to milliseconds: a start of 3600
                    // becomes 3600000 ms before formatting.
                    long startMillis = program.startTimestamp * 1000L;
                    String date = dateFormat.format(new Date(startMillis));
                    // selectionStore receives the channel id and the day before navigator is
                    // invoked with the channel and program.
                    guide.selectionStore.invoke(channelId, date);
                    guide.navigator.invoke(channel, program);
                    return;
                }
                case 6: {
                    GuideScreen guide = (GuideScreen) owner;
                    DateGroup group = (DateGroup) payload;
                    CatchUpChannel channel = (CatchUpChannel) extra;
                    guide.showProgramList(channel, group);
                    return;
                }
                case 7: {
                    ViewGroup parent = (FrameLayout) owner;
                    FrameLayout overlay = (FrameLayout) payload;
                    View focusTarget = (FrameLayout) extra;
                    // Focus is requested only after the overlay has been detached from the parent.
                    parent.removeView(overlay);
                    focusTarget.requestFocus();
                    return;
                }
                case 8: {
                    SleepTimerChoice2 option = (SleepTimerChoice2) owner;
                    PodcastBrowser player = (PodcastBrowser) extra;
                    ConfirmDialogHolder holder = (ConfirmDialogHolder) payload;
                    Context context = player.activity;
                    boolean untilEnd = option.endOfEpisode;
                    // Same precedence as the audiobook timer: (minutes == null && !untilEnd) ||
                    // currentEpisode != null. The off choice always passes, and every other choice
                    // needs currentEpisode.
                    Integer minutes = option.minutes;
                    // Turning the timer off is always allowed; setting one needs something playing.
                    if (minutes == null && !untilEnd || player.currentEpisode != null) {
                        ((AlertDialog) holder.l).dismiss();
                        // autoPlayPending is cleared and all three sleep fields are replaced
                        // together. sleepDeadline uses the same offset from now, so 30 minutes
                        // gives 30 × 60000 = 1800000 ms.
                        player.autoPlayPending = false;
                        player.sleepEndOfEpisode = untilEnd;
                        player.sleepEpisodeCount = minutes;
                        player.sleepDeadline = minutes != null
                                ? Long.valueOf(minutes.intValue() * 60000L + System.currentTimeMillis())
                                : null;
                        player.updateSleepTimerLabel();
                        String text;
                        if (untilEnd) {
                            text = context.getString(2131624387);
                        } else if (minutes != null) {
                            // Unlike the audiobook branch, the minute count is formatted by
                            // PodcastBrowser.formatNumber before it goes into the string.
                            text = context.getString(2131624390, PodcastBrowser.formatNumber(minutes.intValue()));
                        } else {
                            text = context.getString(2131624386);
                        }
                        Toast.makeText(context, text, 0).show();
                    } else {
                        Toast.makeText(context, 2131624064, 0).show();
                    }
                    return;
                }
                case 9: {
                    ActivityHost host = (ActivityHost) owner;
                    ProfileInfo profile = (ProfileInfo) payload;
                    TextView anchor = (TextView) extra;
                    int color = host.profileColor(profile);
                    MainActivity activity = host.activity;
                    boolean compact = ViewUtils.isCompactScreen(activity);
                    int buttonWidth = host.scaledSize(232);
                    LinearLayout layout = ViewHelpers.createGravityLayout(activity, 1, 1);
                    int horizontalPadding;
                    // Compact screens get 18 dp of padding on every side; other screens get 26 dp
                    // left and right and 24 dp top and bottom.
                    if (compact) {
                        horizontalPadding = 18;
                    } else {
                        horizontalPadding = 26;
                    }
                    layout.setPadding(ViewUtils.dpToPx(horizontalPadding, activity),
                            ViewUtils.dpToPx(compact ? 18 : 24, activity), ViewUtils.dpToPx(horizontalPadding, activity),
                            ViewUtils.dpToPx(compact ? 18 : 24, activity));
                    layout.setBackground(ViewUtils.roundedGradient(new int[]{Color.rgb(8, 9, 13), -16777216},
                            ViewUtils.dpToPx(18, activity), Color.argb(82, 255, 255, 255), 1));
                    TextView avatar = new TextView(activity);
                    String name = profile.name;
                    // The avatar shows initials derived from the profile name, centred (gravity 17
                    // is Gravity.CENTER).
                    avatar.setText(ActivityHost.initials(name));
                    avatar.setTextSize(28.0F);
                    avatar.setTypeface(ViewUtils.appTypeface(activity, true));
                    avatar.setTextColor(-1);
                    avatar.setGravity(17);
                    avatar.setIncludeFontPadding(false);
                    // Only the active profile's avatar is passed to markCurrent.
                    if (profile.isActive) {
                        host.markCurrent(avatar);
                    }
                    // The avatar gradient is the profile colour between a lightened variant (48)
                    // and a darkened one (22). The corner value of 999 dp exceeds the 74 dp avatar
                    // size set below.
                    avatar.setBackground(ViewUtils.roundedGradient(
                            new int[]{ActivityHost.lightenColor(color, 48), color, ActivityHost.darkenColor(color, 22)},
                            ViewUtils.dpToPx(999, activity), Color.argb(170, 255, 255, 255),
                            ViewUtils.dpToPx(2, activity)));
                    int avatarWidth = ViewUtils.dpToPx(74, activity);
                    int avatarHeight = ViewUtils.dpToPx(74, activity);
                    layout.addView(avatar, new LinearLayout.LayoutParams(avatarWidth, avatarHeight));
                    TextView nameView = ViewUtils.createText(host.activity, name, 20.0F, -1, true, 17);
                    nameView.setIncludeFontPadding(false);
                    nameView.setMaxLines(1);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the name spans the full
                    // width and is cut to one line.
                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.setMargins(nameParams, 0, ViewUtils.dpToPx(12, activity), 0, 0, 13);
                    layout.addView(nameView, nameParams);
                    // hasPin chooses the subtitle and the edit label, and only profiles with it
                    // get the account button and possibly the email button.
                    boolean mainProfile = profile.hasPin;
                    String subtitle = activity.getString(mainProfile ? 2131624411 : 2131624422);
                    TextView subtitleView = ViewUtils.createText(activity, subtitle, 12.0F, Color.rgb(168, 179, 198),
                            true, 17);
                    subtitleView.setIncludeFontPadding(false);
                    LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.setMargins(subtitleParams, 0, ViewUtils.dpToPx(7, activity), 0,
                            ViewUtils.dpToPx(18, activity), 5);
                    layout.addView(subtitleView, subtitleParams);
                    // This holder and the buttons list are passed to every addMenuButton call and
                    // to the show listener. The holder is given the dialog only once the dialog
                    // exists.
                    c2.n_2 holder = new c2.n_2(false);
                    ArrayList buttons = new ArrayList<>();
                    String selectLabel = activity.getString(2131624466);
                    ActivityHost.addMenuButton(host, buttons, layout, buttonWidth, compact, holder, selectLabel, false,
                            new PinPromptAction(profile, host, anchor));
                    String editLabel = activity.getString(mainProfile ? 2131624120 : 2131623960);
                    ActivityHost.addMenuButton(host, buttons, layout, buttonWidth, compact, holder, editLabel, false,
                            new AccountDeleteTask(host, profile, 4));
                    if (mainProfile) {
                        LocalStore store = host.store;
                        // The email button is added only when a non-blank account email is stored
                        // and "account_email_verified" is true; a missing flag counts as false.
                        if (!StringUtils.isBlank(store.getAccountEmail())
                                && ((SharedPreferences) store.storage).getBoolean("account_email_verified", false)) {
                            String emailLabel = activity.getString(2131624161);
                            ActivityHost.addMenuButton(host, buttons, layout, buttonWidth, compact, holder, emailLabel,
                                    false, new AccountDeleteTask(host, profile, 5));
                        }
                        String accountLabel = activity.getString(2131624464);
                        ActivityHost.addMenuButton(host, buttons, layout, buttonWidth, compact, holder, accountLabel,
                                false, new AccountDeleteTask(host, profile, 6));
                    }
                    String closeLabel = activity.getString(2131624107);
                    // Close is the only button added with true as its flag argument.
                    ActivityHost.addMenuButton(host, buttons, layout, buttonWidth, compact, holder, closeLabel, true,
                            new AccountDeleteTask(host, profile, 7));
                    Dialog dialog = new AlertDialog.Builder(activity).setView(host.wrapDialogContent(layout)).create();
                    // holder.l (the dialog) is set before the show listener is attached and show() is
                    // called, because both reach the dialog through the holder.
                    holder.l = dialog;
                    // Touching outside the dialog cancels it.
                    dialog.setCanceledOnTouchOutside(true);
                    ((AlertDialog) holder.l).setOnShowListener(new DialogShowListener2(holder, host, buttons, 1));
                    ((AlertDialog) holder.l).show();
                    // applyDialogWidth runs after show(), once the dialog is showing.
                    host.applyDialogWidth((AlertDialog) holder.l, 326);
                    return;
                }
                case 10: {
                    RadioPanel panel = (RadioPanel) owner;
                    TextView button = (TextView) extra;
                    LoadingDotsView equalizer = (LoadingDotsView) payload;
                    StreamPlayer player = panel.playerSession;
                    boolean playing;
                    // With no player session the state counts as not playing.
                    if (player != null) {
                        playing = player.togglePlayPause();
                    } else {
                        playing = false;
                    }
                    // Button glyph, equalizer animation and panel state all come from the single
                    // value returned by togglePlayPause.
                    button.setText(playing ? "\u2161" : "\u25b6");
                    equalizer.setAnimating(playing);
                    panel.updatePlayState(playing);
                    return;
                }
                default: {
                    // Reached by any kind outside 0 to 10.
                    RadioPanel panel = (RadioPanel) owner;
                    RadioStation station = (RadioStation) payload;
                    PlayerBarHolder holder = (PlayerBarHolder) extra;
                    panel.loadStreamInfo(station, holder);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw here only satisfies the compiler's
            // flow analysis.
            throw rethrow(thrown);
        }
    }

    // Same as the main constructor, with the last two objects passed in swapped order.
    public ActionClickListener3(Object owner, Object extra, Object payload, int kind, boolean swapped) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    // Lets checked exceptions (e.g. from JSON building) pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the same Throwable object, checked
        // or not, is thrown as it is.
        throw (T) thrown;
    }
}
