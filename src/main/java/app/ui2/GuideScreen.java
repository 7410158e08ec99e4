/*
 * Builds the catch-up guide as a drill-down of LinearLayouts. showChannels lists the channels of
 * one category, and loadSchedule resolves a channel's programs from a shared cache or an async
 * CoroutineTask. showDates splits those programs into day tiles, and showProgramList lists the
 * programs of one day. Each step clears the lists to its right and rewrites headingView, and
 * selectionStore receives the chosen stream id and, once a day is picked, its day key. The view
 * fields start null and must be assigned before these methods run; a method that meets a null one
 * ends in an exception.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.emoji.ViewHelpers;
import app.model.ApiClient;
import app.model.CatchUpChannel;
import app.model.CatchUpProgram;
import app.ui.ContentOpenHandler;
import app.ui.CoroutineTask;
import app.ui.KeyHandler;
import app.ui.MainScreenActions;
import app.ui.SettingChangeHandler;
import app.ui.SortComparator;

public final class GuideScreen {

    public final MainActivity activity;

    public final ApiClient api;

    public final String accountId;

    public final String profileId;

    public final String providerId;

    public final Integer selectedId;

    public final String filter;

    /**
     * Invoked with (streamId, null) when a channel's schedule opens, and with (streamId, dayKey)
     * when showDates opens a day.
     */
    public final SettingChangeHandler selectionStore;

    public final MainScreenActions listener;

    public final ContentOpenHandler navigator;

    /**
     * Only read here; showChannels filters it by groupKey.
     */
    public List channels;

    public LinearLayout rootLayout;

    public LinearLayout categoryList;

    public LinearLayout channelList;

    public LinearLayout dateList;

    public LinearLayout programList;

    /**
     * Shared title line: a fixed string for the channel list, the channel name for a schedule, and
     * the channel name plus day label for programs.
     */
    public TextView headingView;

    public TextView backButton;

    public TextView status;

    public ProgressBar loader;

    // Program lists per channel, keyed by account, profile and stream id
    public static final LinkedHashMap scheduleCache = new LinkedHashMap();

    /**
     * The positional strings map to providerId, accountId and profileId in that order, so callers
     * must not swap them; channels starts from O1.s_2.k.
     */
    public GuideScreen(MainActivity mainActivity, ApiClient apiClient, String str, String str2, String str3, Integer num, String str4, SettingChangeHandler settingChangeHandler, MainScreenActions mainScreenActions, ContentOpenHandler contentOpenHandler) {
        c2.h_2.e("activity", mainActivity);
        c2.h_2.e("api", apiClient);
        this.activity = mainActivity;
        this.api = apiClient;
        this.providerId = str;
        this.accountId = str2;
        this.profileId = str3;
        this.selectedId = num;
        this.filter = str4;
        this.selectionStore = settingChangeHandler;
        this.listener = mainScreenActions;
        this.navigator = contentOpenHandler;
        this.channels = O1.s_2.k;
    }

    /**
     * Every channel whose categoryName equals "Autres" exactly gets "__other__", whatever its id;
     * other channels use categoryId, replaced by categoryName when the j2.e_2.O check holds on the
     * id. showChannels compares this key with equals, so its argument must be in the same form.
     */
    public static String groupKey(CatchUpChannel catchUpChannel) {
        String str;
        if (catchUpChannel.categoryName.equals("Autres")) {
            str = "__other__";
        } else {
            str = catchUpChannel.categoryId;
            if (j2.e_2.O(str)) {
                str = catchUpChannel.categoryName;
            }
        }
        return str;
    }

    /**
     * Shape 1 is GradientDrawable.OVAL. A focused oval fades from white into light gray with a
     * white 1dp ring; an unfocused one runs through three dark grays with a gray ring.
     */
    public final GradientDrawable createOvalBackground(boolean z) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradientDrawable.setColors(z ? new int[]{-1, Color.rgb(205, 207, 212)} : new int[]{Color.rgb(55, 56, 61), Color.rgb(20, 21, 24), Color.rgb(7, 8, 10)});
        gradientDrawable.setStroke(ViewUtils.dpToPx(1, this.activity), z ? -1 : Color.rgb(56, 60, 70));
        return gradientDrawable;
    }

    /**
     * Produces account:profile:stream, substituting the words account and profile when the
     * j2.e_2.O check holds on the ids. Example: accountId "a1", profileId "p2" and streamId 42
     * give "a1:p2:42"; a null streamId becomes the text null.
     */
    public final String cacheKey(CatchUpChannel catchUpChannel) {
        String stringPlus;
        String str = this.accountId;
        if (j2.e_2.O(str)) {
            str = "account";
        }
        String str2 = this.profileId;
        if (j2.e_2.O(str2)) {
            str2 = "profile";
        }
        stringPlus = str + ":" + str2 + ":" + catchUpChannel.streamId;
        return stringPlus;
    }

    /**
     * str is the day key to reopen and is handed on to showDates or CoroutineTask. The selection
     * is first reset to this channel with no day, and both right-hand lists are cleared so nothing
     * from the previous channel shows while programs load.
     */
    public final void loadSchedule(CatchUpChannel catchUpChannel, String str) {
        this.selectionStore.invoke(catchUpChannel.streamId, null);
        TextView textView = this.headingView;
        if (textView == null) {
            c2.h_2.h("heading");
            throw null;
        }
        textView.setText(catchUpChannel.name);
        LinearLayout linearLayout = this.dateList;
        if (linearLayout == null) {
            c2.h_2.h("dateList");
            throw null;
        }
        linearLayout.removeAllViews();
        LinearLayout linearLayout2 = this.programList;
        if (linearLayout2 == null) {
            c2.h_2.h("programList");
            throw null;
        }
        linearLayout2.removeAllViews();
        String strCacheKey = cacheKey(catchUpChannel);
        LinkedHashMap linkedHashMap = scheduleCache;
        Object obj;
        // The cache is static and shared by every GuideScreen, so each read and removal here locks
        // on the map itself; any other code touching it needs the same lock.
        synchronized (linkedHashMap) {
            obj = linkedHashMap.get(strCacheKey);
        }
        ProgramsCacheEntry programsCacheEntry = (ProgramsCacheEntry) obj;
        List list = null;
        if (programsCacheEntry != null) {
            // Cached entries expire after ten minutes
            if (System.currentTimeMillis() - programsCacheEntry.loadedAtMs < 600000) {
                list = programsCacheEntry.programs;
            } else {
                // An expired entry is removed and list stays null, so the code falls through to a
                // fresh load. Example: an entry loaded 660000 ms ago gives 660000 >= 600000, so it
                // is dropped.
                synchronized (linkedHashMap) {
                    ProgramsCacheEntry programsCacheEntry2 = (ProgramsCacheEntry) linkedHashMap.remove(strCacheKey);
                }
            }
        }
        if (list != null) {
            // A cached empty list counts as a known answer: it shows a message and returns with no
            // date tiles and no refetch until the entry expires.
            if (list.isEmpty()) {
                LinearLayout linearLayout3 = this.programList;
                if (linearLayout3 == null) {
                    c2.h_2.h("programList");
                    throw null;
                }
                MainActivity mainActivity = this.activity;
                String string = mainActivity.getString(2131624342);
                c2.h_2.d("getString(...)", string);
                linearLayout3.addView(ViewUtils.createTextViewWithDefaults(mainActivity, string, 15.0f, -3355444, false, 24));
                return;
            }
            showDates(catchUpChannel, list, str);
            return;
        }
        // On a cache miss or expiry, placeholder text goes into programList before CoroutineTask
        // is queued with the channel and requested day. This method returns without waiting for
        // the task.
        LinearLayout linearLayout4 = this.programList;
        if (linearLayout4 == null) {
            c2.h_2.h("programList");
            throw null;
        }
        MainActivity mainActivity2 = this.activity;
        String string2 = mainActivity2.getString(2131624207);
        c2.h_2.d("getString(...)", string2);
        linearLayout4.addView(ViewUtils.createTextViewWithDefaults(mainActivity2, string2, 14.0f, -3355444, false, 24));
        a.a_2.B(null, new CoroutineTask(this, catchUpChannel, str, 10), 31);
    }

    /**
     * Builds a focusable tile of up to two lines. The subtitle is appended after a newline only
     * when it is non-null and fails the j2.e_2.O check, and maxLines 2 with an end ellipsis caps
     * the height. Focus restyling comes from FocusBackgroundListener kind 3.
     */
    public final TextView createTextTile(String str, String str2) {
        String stringPlus;
        if (str2 != null && !j2.e_2.O(str2)) {
            stringPlus = ViewHelpers.concatThreeStrings(str, "\n", str2);
        } else {
            stringPlus = str;
        }
        MainActivity mainActivity = this.activity;
        TextView textViewCreateTextViewWithDefaults = ViewUtils.createLabel(this.activity, stringPlus, ViewUtils.isSmallScreen(mainActivity) ? 11.0f : 12.5f, -1, true, 16);
        textViewCreateTextViewWithDefaults.setFocusable(true);
        textViewCreateTextViewWithDefaults.setClickable(true);
        textViewCreateTextViewWithDefaults.setMaxLines(2);
        textViewCreateTextViewWithDefaults.setEllipsize(TextUtils.TruncateAt.END);
        textViewCreateTextViewWithDefaults.setIncludeFontPadding(false);
        textViewCreateTextViewWithDefaults.setPadding(ViewUtils.dpToPx(10, mainActivity), 0, ViewUtils.dpToPx(8, mainActivity), 0);
        textViewCreateTextViewWithDefaults.setBackground(createCardBackground(false));
        textViewCreateTextViewWithDefaults.setOnFocusChangeListener(new FocusBackgroundListener(this, 3));
        return textViewCreateTextViewWithDefaults;
    }

    /**
     * str is a groupKey value, and only channels whose key equals it get rows, so an unknown key
     * yields an empty list. All three lists are cleared first because a new category invalidates
     * any open schedule. z asks for focus to move into the list once the rows exist.
     */
    public final void showChannels(String str, boolean z) {
        LinearLayout linearLayout = this.channelList;
        if (linearLayout == null) {
            c2.h_2.h("channelList");
            throw null;
        }
        linearLayout.removeAllViews();
        LinearLayout linearLayout2 = this.dateList;
        if (linearLayout2 == null) {
            c2.h_2.h("dateList");
            throw null;
        }
        linearLayout2.removeAllViews();
        LinearLayout linearLayout3 = this.programList;
        if (linearLayout3 == null) {
            c2.h_2.h("programList");
            throw null;
        }
        linearLayout3.removeAllViews();
        TextView textView = this.headingView;
        if (textView == null) {
            c2.h_2.h("heading");
            throw null;
        }
        MainActivity mainActivity = this.activity;
        textView.setText(mainActivity.getString(2131624425));
        Iterable iterable = this.channels;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            CatchUpChannel catchUpChannel = (CatchUpChannel) obj;
            if (groupKey(catchUpChannel).equals(str)) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CatchUpChannel catchUpChannel2 = (CatchUpChannel) it.next();
            // Each row is horizontal (orientation 0) and vertically centered (gravity 16). It
            // holds a square icon, 34dp on small screens and 40dp otherwise, and the name, which
            // takes the remaining width through zero width and weight 1.
            LinearLayout linearLayout4 = new LinearLayout(mainActivity);
            linearLayout4.setOrientation(0);
            linearLayout4.setGravity(16);
            linearLayout4.setFocusable(true);
            linearLayout4.setClickable(true);
            linearLayout4.setPadding(ViewUtils.dpToPx(8, mainActivity), ViewUtils.dpToPx(4, mainActivity), ViewUtils.dpToPx(8, mainActivity), ViewUtils.dpToPx(4, mainActivity));
            linearLayout4.setBackground(createCardBackground(false));
            boolean zIsSmallScreen = ViewUtils.isSmallScreen(mainActivity);
            int iDpToPx = ViewUtils.dpToPx(zIsSmallScreen ? 34 : 40, mainActivity);
            ImageView imageView = new ImageView(mainActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewUtils.loadSingleImage(catchUpChannel2.streamIcon, imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iDpToPx, iDpToPx);
            ViewUtils.applyMargins(layoutParams, 0, 0, ViewUtils.dpToPx(8, mainActivity), 0, 11);
            linearLayout4.addView(imageView, layoutParams);
            TextView textViewCreateTextViewWithDefaults = ViewUtils.createTextViewWithDefaults(mainActivity, catchUpChannel2.name, ViewUtils.isSmallScreen(mainActivity) ? 11.5f : 13.0f, -1, true, 16);
            textViewCreateTextViewWithDefaults.setMaxLines(2);
            textViewCreateTextViewWithDefaults.setEllipsize(TextUtils.TruncateAt.END);
            textViewCreateTextViewWithDefaults.setIncludeFontPadding(false);
            linearLayout4.addView(textViewCreateTextViewWithDefaults, new LinearLayout.LayoutParams(0, -2, 1.0f));
            linearLayout4.setOnFocusChangeListener(new FocusBackgroundListener(this, 0));
            linearLayout4.setOnClickListener(new ClickHandler(11, this, catchUpChannel2));
            LinearLayout linearLayout5 = this.channelList;
            if (linearLayout5 == null) {
                c2.h_2.h("channelList");
                throw null;
            }
            // Rows are full width, 44dp tall on small screens and 50dp otherwise, with 6dp below
            // each.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(ViewUtils.isSmallScreen(mainActivity) ? 44 : 50, mainActivity));
            ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(6, mainActivity), 7);
            linearLayout5.addView(linearLayout4, layoutParams2);
            LinearLayout linearLayout6 = this.channelList;
            if (linearLayout6 == null) {
                c2.h_2.h("channelList");
                throw null;
            }
            // KeyHandler receives the containing list and the row itself with kind 3, the same as
            // the date and program items.
            linearLayout4.setOnKeyListener(new KeyHandler(linearLayout6, linearLayout4, this, 3));
        }
        if (z) {
            LinearLayout linearLayout7 = this.channelList;
            if (linearLayout7 != null) {
                // Posting defers the focus step until after this method returns, when the new rows
                // are attached to the list.
                linearLayout7.post(new FocusFirstChildRunnable(this, 2));
            } else {
                c2.h_2.h("channelList");
                throw null;
            }
        }
    }

    /**
     * Turns one channel's programs into day tiles. Programs are bucketed by yyyy-MM-dd in the
     * default time zone, in first-seen order. Each bucket is sorted with SortComparator(14) and
     * the groups with SortComparator(13). If str is given, it picks a day to open straight away.
     */
    public final void showDates(CatchUpChannel catchUpChannel, List list, String str) {
        // Group programs by start day
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CatchUpProgram catchUpProgram = (CatchUpProgram) it.next();
            // startTimestamp is in seconds, and the 1000L factor makes the product a long in
            // milliseconds; for example, 90 becomes 90000. Locale.US keeps the key in ASCII digits
            // so it matches the today and yesterday keys built the same way.
            String str2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(catchUpProgram.startTimestamp * 1000L));
            c2.h_2.d("format(...)", str2);
            Object obj = linkedHashMap.get(str2);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(str2, obj);
            }
            ((List) obj).add(catchUpProgram);
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        MainActivity mainActivity = this.activity;
        Iterator entries = linkedHashMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String str3 = (String) entry.getKey();
            List list2 = (List) entry.getValue();
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            // Field 6 is Calendar.DAY_OF_YEAR, so calendar2 is this moment minus one day; both
            // comparison keys are recomputed for every group.
            calendar2.add(6, -1);
            String str4 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
            String str5 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar2.getTime());
            String string;
            if (c2.h_2.a(str3, str4)) {
                string = mainActivity.getString(2131624569);
                c2.h_2.d("getString(...)", string);
            } else if (c2.h_2.a(str3, str5)) {
                string = mainActivity.getString(2131624596);
                c2.h_2.d("getString(...)", string);
            } else {
                Object label;
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(str3);
                    // Days other than today and yesterday are shown in the device locale as
                    // weekday, day and month, with digits passed through normalizeDigits.
                    DateFormat dateFormat = new SimpleDateFormat("EEE dd MMM", Locale.getDefault());
                    // A null parse result falls back to the current date instead of failing.
                    if (date == null) {
                        date = new Date();
                    }
                    String str6 = dateFormat.format(date);
                    c2.h_2.d("format(...)", str6);
                    label = ViewUtils.normalizeDigits(str6);
                } catch (Throwable th) {
                    label = b1.E_2.k(th);
                }
                // Fall back to the raw day key when formatting failed
                if (N1.d_2.a(label) != null) {
                    label = str3;
                }
                string = (String) label;
            }
            arrayList.add(new DateGroup(str3, string, str3, O1.k_2.T(list2, new SortComparator(14))));
        }
        List listSortedWith = O1.k_2.T(arrayList, new SortComparator(13));
        for (DateGroup dateGroup : (List<DateGroup>) listSortedWith) {
            // The subtitle is a formatted resource filled with the number of programs on that day.
            View viewCreateTextTile = createTextTile(dateGroup.label, mainActivity.getString(2131624423, Integer.valueOf(dateGroup.programs.size())));
            viewCreateTextTile.setOnClickListener(new ActionClickListener3(this, dateGroup, catchUpChannel, 6));
            LinearLayout linearLayout = this.dateList;
            if (linearLayout == null) {
                c2.h_2.h("dateList");
                throw null;
            }
            int iDpToPx = ViewUtils.dpToPx(ViewUtils.isSmallScreen(mainActivity) ? 40 : 46, mainActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, iDpToPx);
            ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(6, mainActivity), 7);
            linearLayout.addView(viewCreateTextTile, layoutParams);
            LinearLayout linearLayout2 = this.dateList;
            if (linearLayout2 == null) {
                c2.h_2.h("dateList");
                throw null;
            }
            viewCreateTextTile.setOnKeyListener(new KeyHandler(linearLayout2, viewCreateTextTile, this, 3));
        }
        // With a requested day key, the matching group opens directly; if none matches, O1.k_2.L
        // on the sorted groups supplies the fallback. Opening a group records it in selectionStore
        // and returns early, because showProgramList moves focus itself.
        if (str != null && !j2.e_2.O(str)) {
            Iterator it2 = listSortedWith.iterator();
            Object obj2;
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                Object next = it2.next();
                if (c2.h_2.a(((DateGroup) next).key, str)) {
                    obj2 = next;
                    break;
                }
            }
            DateGroup dateGroup2 = (DateGroup) obj2;
            if (dateGroup2 == null) {
                dateGroup2 = (DateGroup) O1.k_2.L(listSortedWith);
            }
            if (dateGroup2 != null) {
                Integer num = catchUpChannel.streamId;
                this.selectionStore.invoke(num, dateGroup2.key);
                showProgramList(catchUpChannel, dateGroup2);
                return;
            }
        }
        // When no day was opened, focus goes to the date list once its tiles are attached.
        LinearLayout linearLayout3 = this.dateList;
        if (linearLayout3 != null) {
            linearLayout3.post(new FocusFirstChildRunnable(this, 3));
        } else {
            c2.h_2.h("dateList");
            throw null;
        }
    }

    /**
     * Replaces programList with one vertical card per program of the group, in the group's stored
     * order. The heading becomes the channel name and day label joined by a bullet.
     */
    public final void showProgramList(CatchUpChannel catchUpChannel, DateGroup dateGroup) {
        LinearLayout linearLayout = this.programList;
        if (linearLayout == null) {
            c2.h_2.h("programList");
            throw null;
        }
        linearLayout.removeAllViews();
        TextView textView = this.headingView;
        if (textView == null) {
            c2.h_2.h("heading");
            throw null;
        }
        textView.setText(catchUpChannel.name + "  •  " + dateGroup.label);
        for (CatchUpProgram catchUpProgram : (List<CatchUpProgram>) dateGroup.programs) {
            // The start time is formatted as HH:mm in the device locale and default time zone,
            // normalized, then paired with getDurationMinutes in the red second line.
            String str = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(catchUpProgram.startTimestamp * 1000L));
            c2.h_2.d("format(...)", str);
            String strNormalizeDigits = ViewUtils.normalizeDigits(str);
            MainActivity mainActivity = this.activity;
            LinearLayout linearLayout2 = new LinearLayout(mainActivity);
            linearLayout2.setOrientation(1);
            linearLayout2.setFocusable(true);
            linearLayout2.setClickable(true);
            linearLayout2.setPadding(ViewUtils.dpToPx(12, mainActivity), ViewUtils.dpToPx(8, mainActivity), ViewUtils.dpToPx(12, mainActivity), ViewUtils.dpToPx(8, mainActivity));
            linearLayout2.setBackground(createCardBackground(false));
            TextView textViewCreateTextViewWithDefaults = ViewUtils.createTextViewWithDefaults(mainActivity, catchUpProgram.title, ViewUtils.isSmallScreen(mainActivity) ? 12.0f : 14.0f, -1, true, 16);
            textViewCreateTextViewWithDefaults.setMaxLines(2);
            textViewCreateTextViewWithDefaults.setEllipsize(TextUtils.TruncateAt.END);
            textViewCreateTextViewWithDefaults.setIncludeFontPadding(false);
            linearLayout2.addView(textViewCreateTextViewWithDefaults);
            TextView textViewCreateTextViewWithDefaults2 = ViewUtils.createTextViewWithDefaults(this.activity, strNormalizeDigits + "  •  " + catchUpProgram.getDurationMinutes() + " min", ViewUtils.isSmallScreen(mainActivity) ? 10.0f : 11.5f, Color.rgb(235, 34, 56), true, 16);
            textViewCreateTextViewWithDefaults2.setIncludeFontPadding(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(3, mainActivity), 0, 0, 13);
            linearLayout2.addView(textViewCreateTextViewWithDefaults2, layoutParams);
            String str2 = catchUpProgram.description;
            // The description line is added only when the j2.e_2.O check fails for it, so cards
            // without one are a line shorter.
            if (!j2.e_2.O(str2)) {
                TextView textViewCreateTextViewWithDefaults3 = ViewUtils.createTextViewWithDefaults(mainActivity, str2, ViewUtils.isSmallScreen(mainActivity) ? 10.5f : 12.0f, Color.rgb(180, 186, 198), false, 24);
                textViewCreateTextViewWithDefaults3.setMaxLines(2);
                textViewCreateTextViewWithDefaults3.setEllipsize(TextUtils.TruncateAt.END);
                textViewCreateTextViewWithDefaults3.setIncludeFontPadding(false);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(layoutParams2, 0, ViewUtils.dpToPx(4, mainActivity), 0, 0, 13);
                linearLayout2.addView(textViewCreateTextViewWithDefaults3, layoutParams2);
            }
            linearLayout2.setOnFocusChangeListener(new FocusBackgroundListener(this, 1));
            linearLayout2.setOnClickListener(new ActionClickListener3(this, catchUpChannel, catchUpProgram, 5));
            LinearLayout linearLayout3 = this.programList;
            if (linearLayout3 == null) {
                c2.h_2.h("programList");
                throw null;
            }
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(6, mainActivity), 7);
            linearLayout3.addView(linearLayout2, layoutParams3);
            LinearLayout linearLayout4 = this.programList;
            if (linearLayout4 == null) {
                c2.h_2.h("programList");
                throw null;
            }
            linearLayout2.setOnKeyListener(new KeyHandler(linearLayout4, linearLayout2, this, 3));
        }
        LinearLayout linearLayout5 = this.programList;
        if (linearLayout5 != null) {
            // Focus is posted even when the group has no programs.
            linearLayout5.post(new FocusFirstChildRunnable(this, 0));
        } else {
            c2.h_2.h("programList");
            throw null;
        }
    }

    /**
     * Card fill shared by tiles and rows. Focused cards get a lighter gradient and a 2dp white
     * stroke; unfocused ones get a darker gradient and a 1dp white stroke at alpha 76 of 255, all
     * with 8dp corners.
     */
    public final GradientDrawable createCardBackground(boolean z) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(8, this.activity));
        gradientDrawable.setColors(z ? new int[]{Color.rgb(78, 80, 86), Color.rgb(43, 44, 49), Color.rgb(20, 21, 24)} : new int[]{Color.rgb(35, 36, 40), Color.rgb(18, 19, 22), Color.rgb(8, 9, 11)});
        gradientDrawable.setStroke(ViewUtils.dpToPx(!z ? 1 : 2, this.activity), z ? -1 : Color.argb(76, 255, 255, 255));
        return gradientDrawable;
    }

    /**
     * Wraps an item list in a titled panel: the title on top, then a ScrollView that takes the
     * remaining height through zero height and weight 1. The list becomes the ScrollView's child,
     * so it must not already have a parent, or addView throws IllegalStateException. z selects the
     * compact padding, the compact margin and an 11sp title.
     */
    public final LinearLayout createPanel(String str, LinearLayout linearLayout, boolean z) {
        MainActivity mainActivity = this.activity;
        LinearLayout linearLayout2 = new LinearLayout(mainActivity);
        linearLayout2.setOrientation(1);
        linearLayout2.setPadding(ViewUtils.dpToPx(z ? 8 : 12, mainActivity), ViewUtils.dpToPx(z ? 10 : 14, mainActivity), ViewUtils.dpToPx(z ? 8 : 12, mainActivity), ViewUtils.dpToPx(z ? 8 : 12, mainActivity));
        linearLayout2.setBackground(createPanelBackground());
        TextView textViewCreateTextViewWithDefaults = ViewUtils.createTextViewWithDefaults(this.activity, str, z ? 11.0f : 13.0f, Color.rgb(210, 216, 228), true, 16);
        textViewCreateTextViewWithDefaults.setIncludeFontPadding(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(z ? 7 : 10, mainActivity), 7);
        linearLayout2.addView(textViewCreateTextViewWithDefaults, layoutParams);
        ScrollView scrollView = new ScrollView(mainActivity);
        scrollView.setVerticalScrollBarEnabled(false);
        // 2 is View.OVER_SCROLL_NEVER, so no overscroll effect appears at the ends.
        scrollView.setOverScrollMode(2);
        scrollView.setClipToPadding(false);
        scrollView.addView(linearLayout);
        linearLayout2.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        return linearLayout2;
    }

    /**
     * Panel backdrop: a nearly opaque dark gradient with 12dp corners and a faint white border.
     */
    public final GradientDrawable createPanelBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.argb(238, 31, 32, 36), Color.argb(242, 15, 16, 19), Color.argb(246, 6, 7, 9)});
        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(12, this.activity));
        gradientDrawable.setStroke(ViewUtils.dpToPx(1, this.activity), Color.argb(62, 255, 255, 255));
        return gradientDrawable;
    }
}
