/*
 * Builds an Android settings screen entirely in code: a menu of section buttons, a content panel
 * that is redrawn for each section, and reusable setting rows with steppers, toggles and choice
 * buttons. State that is shared across calls lives in mutable holders, read and written through
 * their l field, and in a key-to-button LinkedHashMap. The listeners created here use these to
 * read and change the selected section key, the focus target and the option buttons. showSection
 * records the selected key, rebuilds the content panel for "device", "hidden", "account",
 * "profile" or "about", and then restyles every menu button. For the hidden-categories section,
 * showHiddenCategories picks a starting tab, fills tabs and options through refreshButtons and
 * populateOptions, and chooses which view gets focus. Colors and sizes depend on the pinkTheme and
 * compact flags, and each created view or looked-up string casts context to Activity.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ActionTask;
import app.ui.ActivityCallback;
import app.ui.DialogAction;
import app.ui.MainActionFunction;
import app.ui.SearchSubmitHandler;
import app.ui.SettingChangeHandler;
import collections.ArrayUtils2;
import collections.ListUtils;
import entries.CacheEntry;
import errors.ErrorMapper;
import functions.Callback;
import math.MathUtils;
import app.model.AccountInfo;
import app.model.Category;
import runtime.ConfirmDialogHolder;
import runtime.Filter;
import runtime.ToggleState;
import app.emoji.ViewHelpers;
import app.catalog.SyncSectionStatus;
import text.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.TimeZone;

public final class SettingsViewBuilder {
    /**
     * When true, the style methods and background factories use the pink and purple palette with
     * pink-tinted borders instead of the grey one. The flag is read only when a drawable is built,
     * so changing it does not restyle existing views until they are styled again.
     */
    public boolean pinkTheme;
    /**
     * When true, showSection's section buttons stretch to the parent width (-1) at 44 dp tall
     * instead of 360 by 52 dp, and createInfoRow uses smaller card padding.
     */
    public boolean compact;
    /**
     * Held as Object and cast to Activity on every use. The no-arg constructor leaves it null, so
     * it must be assigned before any method here creates a view or resolves a string.
     */
    public Object context;

    /**
     * Stores the activity that later view creation and getString calls use.
     */
    public SettingsViewBuilder(Activity activity) {
        this.context = activity;
    }

    /**
     * Restyles each tab button in the map. A button is drawn selected when its key equals the
     * holder's current key, keeps its present focus look, and is dimmed when its section has no
     * items. Every map key must match a section key. A key with no section throws
     * NoSuchElementException after the earlier buttons have already been restyled.
     */
    public static final void refreshButtons(LinkedHashMap<String, Button> buttons, SettingsViewBuilder accountScreen, ConfirmDialogHolder selectedKey, List<HiddenCategorySection> sections) {
        outer:
        for (Map.Entry<String, Button> entry : buttons.entrySet()) {
            String key = entry.getKey();
            Button value = entry.getValue();
            // Objects.equals accepts a null current key, which then selects no button.
            boolean selected = Objects.equals(key, selectedKey.l);
            boolean hasFocus = value.hasFocus();
            for (HiddenCategorySection section : sections) {
                if (section.key.equals(key)) {
                    accountScreen.applyMenuButtonStyle(value, selected, hasFocus, section.items.isEmpty());
                    // The labelled continue skips the throw below once a matching section is
                    // found, so reaching the throw means no section had this key.
                    continue outer;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }

    /**
     * Rebuilds the option list for the section whose key equals currentSectionKey, with one button
     * per Category. It reports the first button and the button at the clamped selected index
     * through the two holders, and showHiddenCategories uses them to choose focus. If no section
     * matches, NoSuchElementException is thrown after the list has already been cleared.
     */
    public static final void populateOptions(LinearLayout options, ConfirmDialogHolder firstButton, ConfirmDialogHolder initialSelectedButton, List<HiddenCategorySection> sections, SettingsViewBuilder screen, int selectedIndex, ConfirmDialogHolder currentSectionKey, SearchSubmitHandler listener) {
        // Clearing the views and both holders first means an empty section, or a thrown exception,
        // leaves no stale button from an earlier render for the caller to focus.
        options.removeAllViews();
        firstButton.l = null;
        initialSelectedButton.l = null;
        for (HiddenCategorySection section : sections) {
            if (section.key.equals(currentSectionKey.l)) {
                List items = section.items;
                boolean empty = items.isEmpty();
                Activity activity = (Activity) screen.context;
                // An empty section gets one centred message instead of buttons. It returns with
                // both holders still null, so the caller falls back to the tab button.
                if (empty) {
                    String emptyText = activity.getString(2131624336);
                    TextView textView = ViewUtils.createTextView(activity, emptyText, 14.0f, Color.rgb(135, 144, 158), true, 17);
                    textView.setPadding(0, ViewUtils.dpToPx(24, activity), 0, ViewUtils.dpToPx(24, activity));
                    options.addView(textView, new LinearLayout.LayoutParams(-1, -2));
                    return;
                }
                // Keeps the index inside the list. With 3 items getLastIndex gives 2, so a
                // selectedIndex of 7 becomes 2 and -1 becomes 0.
                int safeSelectedIndex = MathUtils.clamp(selectedIndex, 0, ListUtils.getLastIndex(items));
                Iterator iterator = items.iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextPosition = position + 1;
                    // position can only go negative after the int counter wraps past its maximum.
                    // That case is handed to ListUtils.throwIndexOverflow before anything more is
                    // built.
                    if (position < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    Category item = (Category) next;
                    String label = item.name;
                    // Each option's click task captures the listener, section, category and
                    // zero-based position, so a click identifies which entry of which section was
                    // chosen.
                    StreamLoadTask action = new StreamLoadTask(listener, section, item, position);
                    Button button = new Button(activity);
                    button.setText(label);
                    button.setTextSize(13.0f);
                    button.setAllCaps(false);
                    button.setIncludeFontPadding(false);
                    button.setMaxLines(1);
                    button.setGravity(16);
                    button.setPadding(ViewUtils.dpToPx(16, activity), 0, ViewUtils.dpToPx(16, activity), 0);
                    button.setOnClickListener(new MultiClickListener(16, action));
                    button.setOnFocusChangeListener(new ButtonFocusListener(button, screen, 0));
                    // Options start in the unfocused secondary style; later focus changes go
                    // through the focus listener attached just above.
                    applySecondaryButtonStyle(button, screen, false);

                    // Remember the first button and the one matching the requested index
                    if (firstButton.l == null) {
                        firstButton.l = button;
                    }
                    // Only the item at the clamped index is stored here, so a non-empty list
                    // always has exactly one initial selection.
                    if (position == safeSelectedIndex) {
                        initialSelectedButton.l = button;
                    }

                    // Each option is a 34 dp tall row that fills the parent width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(34, activity));
                    ViewUtils.applyMargins(params, 0, ViewUtils.dpToPx(3, activity), 0, 0, 13);
                    options.addView(button, params);
                    position = nextPosition;
                }
                // Returning after the matching section means the throw below runs only when no
                // section matched.
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Adds a grey section header of the given width, centred horizontally in its parent. Text runs
     * left to right and is start-aligned. It has 13 dp above and 4 dp below, so it sits closer to
     * the rows that follow.
     */
    public static final void addSectionHeader(LinearLayout layout, SettingsViewBuilder accountScreen, int width, String text) {
        int rgb = Color.rgb(155, 164, 180);
        TextView header = ViewUtils.createTextViewWithDefaults((Activity) accountScreen.context, text, 14.0f, rgb, true, 16);
        Activity activity = (Activity) accountScreen.context;
        header.setPadding(0, ViewUtils.dpToPx(13, activity), 0, ViewUtils.dpToPx(4, activity));
        header.setLayoutDirection(0);
        header.setTextAlignment(5);
        header.setGravity(19);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, -2);
        layoutParams.gravity = 1;
        layout.addView(header, layoutParams);
    }

    /**
     * Focused tabs get black text on a white-to-light-grey gradient with a white border and 9 dp
     * elevation. Unfocused tabs get white text on the theme gradient, pink-to-purple or dark grey,
     * at 3 dp. The corner radius is 32 dp in both states.
     */
    public static final void applyTabStyle(Button button, SettingsViewBuilder accountScreen, boolean focused) {
        button.setTextColor(focused ? -16777216 : -1);
        Activity activity = (Activity) accountScreen.context;
        button.setBackground(focused ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(212, 218, 228)}, ViewUtils.dpToPx(32, activity), Integer.valueOf(-1), 1)
                : ViewUtils.createGradientDrawable(accountScreen.pinkTheme ? new int[]{Color.rgb(255, 50, 126), Color.rgb(112, 24, 104)}
                : new int[]{Color.rgb(45, 47, 53), Color.rgb(8, 9, 12)}, ViewUtils.dpToPx(32, activity),
                Integer.valueOf(accountScreen.pinkTheme ? Color.argb(150, 255, 190, 232) : Color.argb(100, 255, 255, 255)), 1));
        button.setElevation(ViewUtils.dpToPx(!focused ? 3 : 9, activity));
    }

    /**
     * Appends a card row: the label takes the spare width, followed by a minus button, the value
     * text and a plus button, each 38 dp tall. The Filter created here holds the single current
     * value shared by both StepClickListeners, so either button changes the same number. The two
     * listeners differ only in their final 0 or 1 argument.
     */
    public static final void addStepperRow(SettingsViewBuilder accountScreen, LinearLayout layout, int width, SettingChangeHandler settingChangeHandler, String label, int value, int min, int max, int step, String unit, String key) {
        Filter filter = new Filter(0);
        // The starting value is clamped before display. Value 120 with min 0 and max 100 stores
        // 100 in filter.k and shows "100 " followed by the unit.
        String valueText = (filter.k = MathUtils.clamp(value, min, max)) + " " + unit;
        TextView valueView = ViewUtils.createTextView((Activity) accountScreen.context, valueText, 14.0f, -1, true, 17);
        // The no-op callbacks given to createButton are replaced by the setOnClickListener calls
        // below, since a view keeps only one click listener. Only the StepClickListeners run on
        // click.
        Button minusButton = accountScreen.createButton("\u2212", false, NoOpFunction.noOp4);
        Button plusButton = accountScreen.createButton("+", false, NoOpFunction.noOp5);
        minusButton.setTextSize(18.0f);
        plusButton.setTextSize(18.0f);
        minusButton.setOnClickListener(new StepClickListener(step, filter, min, max, valueView, unit, settingChangeHandler, key, 0));
        plusButton.setOnClickListener(new StepClickListener(step, filter, min, max, valueView, unit, settingChangeHandler, key, 1));
        Activity activity = (Activity) accountScreen.context;
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(16);
        row.setPadding(ViewUtils.dpToPx(14, activity), ViewUtils.dpToPx(5, activity), ViewUtils.dpToPx(8, activity), ViewUtils.dpToPx(5, activity));
        row.setBackground(accountScreen.createCardBackground());
        TextView labelView = ViewUtils.createTextViewWithDefaults((Activity) accountScreen.context, label, 14.0f, -1, true, 16);
        labelView.setLayoutDirection(0);
        labelView.setTextAlignment(5);
        labelView.setGravity(19);
        // Width 0 with weight 1 lets the label fill whatever the fixed 46, 112 and 46 dp controls
        // leave.
        row.addView(labelView, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(38, activity), 1.0f));
        row.addView(minusButton, new LinearLayout.LayoutParams(ViewUtils.dpToPx(46, activity), ViewUtils.dpToPx(38, activity)));
        row.addView(valueView, new LinearLayout.LayoutParams(ViewUtils.dpToPx(112, activity), ViewUtils.dpToPx(38, activity)));
        row.addView(plusButton, new LinearLayout.LayoutParams(ViewUtils.dpToPx(46, activity), ViewUtils.dpToPx(38, activity)));
        // The 50 dp row height holds the 38 dp controls plus 5 dp of padding above and below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewUtils.dpToPx(50, activity));
        ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
        layoutParams.gravity = 1;
        layout.addView(row, layoutParams);
    }

    /**
     * Applies a change to the stored value, clamped to the range min to max. Only when the clamped
     * result differs does it update the text and call the handler with the key and new value.
     * Example: stored 95, delta 10, max 100 gives 100 and one callback. A second press clamps to
     * 100 again, matches the stored value and returns without a callback, so the handler never
     * sees repeats at a bound.
     */
    public static final void updateStepperValue(c2.l_2 filter, int min, int max, TextView textView, String unit, SettingChangeHandler settingChangeHandler, String key, int delta) {
        int clamped = MathUtils.clamp(filter.k + delta, min, max);
        if (clamped == filter.k) {
            return;
        }
        filter.k = clamped;
        textView.setText(clamped + " " + unit);
        settingChangeHandler.invoke(key, filter.k);
    }

    /**
     * Builds a card row with a label and a 190 dp button whose text is one of two strings, chosen
     * by enabled. The current state is kept in the ToggleState's busy field. That object is shared
     * with the ButtonClickListener, together with the button, this builder, the handler and the
     * key.
     */
    public static final void addToggleRow(SettingsViewBuilder accountScreen, LinearLayout layout, int width, SettingChangeHandler settingChangeHandler, String label, boolean enabled, String key) {
        ToggleState toggleState = new ToggleState();
        toggleState.busy = enabled;
        int textRes = enabled ? 2131624125 : 2131624116;
        Activity activity = (Activity) accountScreen.context;
        String text = activity.getString(textRes);
        // The selected style follows the initial state, so an enabled toggle starts out drawn as
        // selected.
        Button button = accountScreen.createButton(text, toggleState.busy, NoOpFunction.noOp6);
        button.setTextSize(14.0f);
        button.setOnClickListener(new ButtonClickListener(toggleState, button, accountScreen, settingChangeHandler, key));
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(16);
        row.setPadding(ViewUtils.dpToPx(14, activity), ViewUtils.dpToPx(5, activity), ViewUtils.dpToPx(8, activity), ViewUtils.dpToPx(5, activity));
        row.setBackground(accountScreen.createCardBackground());
        TextView labelView = ViewUtils.createTextViewWithDefaults((Activity) accountScreen.context, label, 14.0f, -1, true, 16);
        labelView.setLayoutDirection(0);
        labelView.setTextAlignment(5);
        labelView.setGravity(19);
        row.addView(labelView, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(38, activity), 1.0f));
        // Label width 0 with weight 1 takes the space left after the fixed 190 dp button.
        row.addView(button, new LinearLayout.LayoutParams(ViewUtils.dpToPx(190, activity), ViewUtils.dpToPx(38, activity)));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewUtils.dpToPx(50, activity));
        ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
        layoutParams.gravity = 1;
        layout.addView(row, layoutParams);
    }

    /**
     * Shows, on a 190 dp button, the label of the choice whose value equals selectedId. That
     * choice's index is kept in a Filter, which the click listener shares together with the list,
     * button, handler and key.
     */
    public static final void addChoiceRow(SettingsViewBuilder accountScreen, LinearLayout layout, int width, SettingChangeHandler settingChangeHandler, String label, String selectedId, List<CacheEntry> choices, String key) {
        Filter filter = new Filter(0);
        Iterator<CacheEntry> iterator = choices.iterator();
        int index = 0;
        // Linear search: index stops at the first matching position, or becomes -1 when the
        // iterator runs out. For values a, b, c, a selectedId of "c" gives 2 and "x" gives -1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Objects.equals(iterator.next().value, selectedId)) {
                break;
            }
            index++;
        }
        // An unmatched selectedId falls back to the first choice. choices must not be empty,
        // because get(0) would then throw.
        if (index < 0) {
            index = 0;
        }
        filter.k = index;
        Button button = accountScreen.createButton((String) choices.get(index).label, false, NoOpFunction.noOp7);
        button.setTextSize(14.0f);
        button.setOnClickListener(new ButtonClickListener(filter, choices, button, settingChangeHandler, key));
        Activity activity = (Activity) accountScreen.context;
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(16);
        row.setPadding(ViewUtils.dpToPx(14, activity), ViewUtils.dpToPx(5, activity), ViewUtils.dpToPx(8, activity), ViewUtils.dpToPx(5, activity));
        row.setBackground(accountScreen.createCardBackground());
        TextView labelView = ViewUtils.createTextViewWithDefaults((Activity) accountScreen.context, label, 14.0f, -1, true, 16);
        labelView.setLayoutDirection(0);
        labelView.setTextAlignment(5);
        labelView.setGravity(19);
        row.addView(labelView, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(38, activity), 1.0f));
        row.addView(button, new LinearLayout.LayoutParams(ViewUtils.dpToPx(190, activity), ViewUtils.dpToPx(38, activity)));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewUtils.dpToPx(50, activity));
        ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
        layoutParams.gravity = 1;
        layout.addView(row, layoutParams);
    }

    /**
     * Three states in priority order: focus beats selected, and selected beats plain. Focus gives
     * black text on white with a strong white border and 8 dp elevation. Selected gives a
     * three-stop theme gradient, and plain a translucent dark gradient with a faint border; both
     * unfocused states sit at 2 dp. The corner radius is 10 dp throughout.
     */
    public static final void applyDialogButtonStyle(Button button, SettingsViewBuilder accountScreen, boolean selected, boolean focused) {
        button.setTextColor(focused ? -16777216 : Color.rgb(230, 234, 240));
        button.setBackground(focused
                ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(210, 216, 226)}, ViewUtils.dpToPx(10, (Activity) accountScreen.context),
                Integer.valueOf(Color.argb(210, 255, 255, 255)), 1)
                : selected
                ? ViewUtils.createGradientDrawable(accountScreen.pinkTheme ? new int[]{Color.rgb(255, 50, 126), Color.rgb(196, 22, 116), Color.rgb(86, 24, 88)}
                : new int[]{Color.rgb(52, 53, 57), Color.rgb(20, 20, 22), Color.rgb(9, 9, 10)},
                ViewUtils.dpToPx(10, (Activity) accountScreen.context),
                Integer.valueOf(accountScreen.pinkTheme ? Color.argb(118, 255, 190, 232) : Color.argb(88, 255, 255, 255)), 1)
                : ViewUtils.createGradientDrawable(accountScreen.pinkTheme ? new int[]{Color.argb(180, 15, 12, 39), Color.argb(150, 9, 28, 42)}
                : new int[]{Color.argb(120, 20, 24, 32), Color.argb(190, 5, 7, 12)}, ViewUtils.dpToPx(10, (Activity) accountScreen.context),
                Integer.valueOf(accountScreen.pinkTheme ? Color.argb(76, 255, 190, 232) : Color.argb(70, 255, 255, 255)), 1));
        button.setElevation(ViewUtils.dpToPx(focused ? 8 : 2, (Activity) accountScreen.context));
    }

    /**
     * Two states only, focused or not, with no selected look; populateOptions uses it for category
     * options. Focused buttons get black text on a white gradient and 7 dp elevation; unfocused
     * ones get white text at 1 dp.
     */
    public static final void applySecondaryButtonStyle(Button button, SettingsViewBuilder accountScreen, boolean focused) {
        button.setTextColor(focused ? -16777216 : -1);
        Activity activity = (Activity) accountScreen.context;
        button.setBackground(focused ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(216, 222, 232)}, ViewUtils.dpToPx(10, activity), Integer.valueOf(-1), 1)
                : ViewUtils.createGradientDrawable(accountScreen.pinkTheme ? new int[]{Color.argb(178, 15, 12, 39), Color.argb(145, 9, 28, 42)}
                : new int[]{Color.argb(130, 24, 27, 34), Color.argb(190, 7, 8, 12)}, ViewUtils.dpToPx(10, activity),
                Integer.valueOf(accountScreen.pinkTheme ? Color.argb(58, 255, 190, 232) : Color.argb(48, 255, 255, 255)), 1));
        button.setElevation(ViewUtils.dpToPx(!focused ? 1 : 7, activity));
    }

    /**
     * Makes a menu button and registers it in the shared map under key, replacing any earlier
     * button with that key. It is styled selected when key equals the current selected key. The
     * focus listener receives the selected-key holder, and the key listener receives menuKeys, the
     * map and the focus-target holder. Both holders are cast to c2.n_2, so callers must pass that
     * concrete type.
     */
    public static final Button createMenuButton(SettingsViewBuilder screen, ConfirmDialogHolder selectedKey, ConfirmDialogHolder focusTarget, LinkedHashMap<String, Button> buttons, List menuKeys, String key, String label,
            kotlin.jvm.functions.Function0 callback) {
        Activity activity = (Activity) screen.context;
        Button button = new Button(activity);
        button.setText(label);
        button.setTextSize(14.0f);
        button.setAllCaps(false);
        button.setIncludeFontPadding(false);
        button.setGravity(16);
        button.setMaxLines(1);
        button.setPadding(ViewUtils.dpToPx(12, activity), 0, ViewUtils.dpToPx(12, activity), 0);
        button.setOnClickListener(new CallbackClickListener(callback, 2));
        button.setOnFocusChangeListener(new TabFocusListener(screen, button, key, (c2.n_2) selectedKey));
        button.setOnKeyListener(new FocusKeyListener2(menuKeys, key, buttons, (c2.n_2) focusTarget, button));
        // Only buttons in this map are restyled by showSection when the selection changes.
        buttons.put(key, button);
        // Built in the unfocused state; its focus look is applied later by the focus listener.
        screen.applyOptionButtonStyle(button, key.equals(selectedKey.l), false);
        return button;
    }

    /**
     * Works like createMenuButton, but the click callback is a ScreenRenderTask. That task
     * captures every value showSection takes, plus this button's key, when the button is built.
     * The holders among them still let their contents change later. The parameter order here
     * differs from the task's constructor, so both lists must be changed together.
     */
    public static Button createSectionMenuButton(SettingsViewBuilder screen, ConfirmDialogHolder selectedKey, ConfirmDialogHolder focusTarget, LinearLayout content,
            ConfirmDialogHolder accountInfo, ConfirmDialogHolder firstValueView, ConfirmDialogHolder secondValueView,
            ConfirmDialogHolder thirdValueView, ConfirmDialogHolder accountButton, DialogAction accountAction, DialogAction profileAction,
            boolean extendedProfile, MainActionFunction profileListAction, DialogAction pinResetByEmailAction, MainActionFunction profileSwitchAction,
            ConfirmDialogHolder liveCategories, ConfirmDialogHolder vodCategories, ConfirmDialogHolder seriesCategories, String hiddenSectionKey,
            int selectedCategoryIndex, SearchSubmitHandler categoryListener, String languageCode, ActionTask languageAction,
            ActivityCallback deviceAction, DialogAction maintenanceAction, DialogAction advancedAction, ActionTask advancedSecondaryAction,
            String appName, String appVersion, ActionTask aboutAction, List syncStatuses, LinkedHashMap<String, Button> buttons,
            List menuKeys, String key, String label) {
        return createMenuButton(screen, selectedKey, focusTarget, buttons, menuKeys, key, label,
                new ScreenRenderTask(selectedCategoryIndex, profileListAction, profileSwitchAction, languageAction, advancedSecondaryAction,
                aboutAction, deviceAction, categoryListener, accountAction, profileAction, pinResetByEmailAction, maintenanceAction,
                advancedAction, screen, content, selectedKey, focusTarget, accountInfo, firstValueView, secondValueView,
                thirdValueView, accountButton, liveCategories, vodCategories, seriesCategories, key, hiddenSectionKey, languageCode,
                appName, appVersion, buttons, syncStatuses, extendedProfile));
    }

    /**
     * Clears the layout and rebuilds it as a title, a subtitle, a row of three tabs (live, vod,
     * series) and the option list for the current tab. Each tab label is its section title, two
     * spaces and its item count, such as a title followed by "  12". The category lists are read
     * once from the three holders when this runs.
     */
    public static final void showHiddenCategories(LinearLayout layout, SettingsViewBuilder screen, ConfirmDialogHolder focusTarget, ConfirmDialogHolder liveCategories,
            ConfirmDialogHolder vodCategories, ConfirmDialogHolder seriesCategories, String sectionKey, int selectedIndex, SearchSubmitHandler listener) {
        layout.removeAllViews();
        Activity activity = (Activity) screen.context;
        String title = activity.getString(2131624174);
        layout.addView(screen.createTitle(title));
        String subtitle = activity.getString(2131624486);
        TextView subtitleView = ViewUtils.createTextViewWithDefaults(activity, subtitle, 13.0f, Color.rgb(150, 158, 172), true, 16);
        subtitleView.setPadding(0, ViewUtils.dpToPx(4, activity), 0, ViewUtils.dpToPx(8, activity));
        layout.addView(subtitleView);
        List live = (List) liveCategories.l;
        List vod = (List) vodCategories.l;
        List series = (List) seriesCategories.l;
        String liveTitle = activity.getString(2131624205);
        HiddenCategorySection liveSection = new HiddenCategorySection("live", liveTitle, live);
        String vodTitle = activity.getString(2131624293);
        HiddenCategorySection vodSection = new HiddenCategorySection("vod", vodTitle, vod);
        String seriesTitle = activity.getString(2131624522);
        List sections = ListUtils.listOf(new HiddenCategorySection[]{liveSection, vodSection,
                new HiddenCategorySection("series", seriesTitle, series)});
        // currentKey is the single mutable holder for the active tab. It is shared by every tab's
        // click, focus and key listeners and by refreshButtons and populateOptions.
        c2.n_2 currentKey = new c2.n_2(false);

        // Requested section, else the first non-empty one, else the first one
        HiddenCategorySection requested = null;
        for (HiddenCategorySection section : (List<HiddenCategorySection>) sections) {
            if (section.key.equals(sectionKey)) {
                requested = section;
                break;
            }
        }
        String startKey;
        if (requested == null) {
            HiddenCategorySection firstNonEmpty = null;
            for (HiddenCategorySection section : (List<HiddenCategorySection>) sections) {
                if (!section.items.isEmpty()) {
                    firstNonEmpty = section;
                    break;
                }
            }
            // Example: a sectionKey of "movies" matches nothing; if live is empty and vod has
            // items, vod is chosen. If all three are empty, live is chosen as the first.
            startKey = firstNonEmpty != null ? firstNonEmpty.key : ((HiddenCategorySection) ArrayUtils2.first(sections)).key;
        } else {
            startKey = requested.key;
        }
        currentKey.l = startKey;

        LinearLayout tabs = new LinearLayout(activity);
        tabs.setOrientation(0);
        tabs.setGravity(16);
        LinearLayout options = new LinearLayout(activity);
        options.setOrientation(1);
        options.setPadding(0, ViewUtils.dpToPx(10, activity), 0, 0);
        LinkedHashMap<String, Button> buttons = new LinkedHashMap<>();
        // Both holders are filled by populateOptions and read by the tab listeners and by the
        // focus choice at the end.
        c2.n_2 firstButton = new c2.n_2(false);
        c2.n_2 selectedButton = new c2.n_2(false);
        for (HiddenCategorySection section : (List<HiddenCategorySection>) sections) {
            Button button = new Button(activity);
            button.setText(section.title + "  " + section.items.size());
            button.setTextSize(13.0f);
            button.setAllCaps(false);
            button.setIncludeFontPadding(false);
            button.setMaxLines(1);
            button.setPadding(ViewUtils.dpToPx(12, activity), 0, ViewUtils.dpToPx(12, activity), 0);
            // The original selectedIndex is passed unchanged to every tab listener, along with the
            // shared holders, the map and the options container.
            button.setOnClickListener(new TabClickListener(currentKey, section, firstButton, buttons, screen, sections, options, selectedButton, selectedIndex, listener));
            button.setOnFocusChangeListener(new TabFocusListener(buttons, screen, currentKey, sections));
            button.setOnKeyListener(new ButtonRowKeyListener(sections, currentKey, buttons, screen, options, firstButton, selectedButton, selectedIndex, listener));
            // LinkedHashMap keeps insertion order, so the map's key order follows the section
            // list: live, vod, series.
            buttons.put(section.key, button);
            int height = ViewUtils.dpToPx(40, activity);
            // Width 0 with equal weight 1 gives the three tabs equal shares of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1.0f);
            ViewUtils.applyMargins(params, 0, 0, ViewUtils.dpToPx(7, activity), 0, 11);
            tabs.addView(button, params);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(params, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
        layout.addView(tabs, params);
        layout.addView(options, new LinearLayout.LayoutParams(-1, -2));
        // Tabs are styled only once all three are in the map. populateOptions must run before the
        // focus choice below, because it fills the two button holders that choice reads.
        refreshButtons(buttons, screen, currentKey, sections);
        populateOptions(options, firstButton, selectedButton, sections, screen, selectedIndex, currentKey, listener);
        // Focus order: the option at the clamped index, else the first option, else the current
        // tab's button. The last case happens when the current section is empty.
        View focus = (Button) selectedButton.l;
        if (focus == null) {
            focus = (Button) firstButton.l;
            if (focus == null) {
                focus = buttons.get(currentKey.l);
            }
        }
        focusTarget.l = focus;
    }

    /**
     * Records key as selected, then rebuilds the content for the matching section. Every branch
     * except "hidden" clears content itself, and "hidden" leaves clearing to showHiddenCategories.
     * An unknown key changes only the selected key and the menu styles, keeping the old content
     * and focus target. focusTarget becomes the language button for "device", the profile button
     * for "profile" and the about button for "about"; it is whatever showHiddenCategories chose
     * for "hidden" and null for "account".
     */
    public static final void showSection(int selectedCategoryIndex, MainActionFunction profileListAction, MainActionFunction profileSwitchAction,
            ActionTask languageAction, ActionTask advancedSecondaryAction, ActionTask aboutAction,
            ActivityCallback deviceAction, SearchSubmitHandler categoryListener, DialogAction accountAction, DialogAction profileAction,
            DialogAction pinResetByEmailAction, DialogAction maintenanceAction, DialogAction advancedAction, SettingsViewBuilder screen,
            LinearLayout content, ConfirmDialogHolder selectedKey, ConfirmDialogHolder focusTarget, ConfirmDialogHolder accountInfo,
            ConfirmDialogHolder firstValueView, ConfirmDialogHolder secondValueView, ConfirmDialogHolder thirdValueView,
            ConfirmDialogHolder accountButton, ConfirmDialogHolder liveCategories, ConfirmDialogHolder vodCategories,
            ConfirmDialogHolder seriesCategories, String hiddenSectionKey, String languageCode, String appName, String appVersion,
            String key, LinkedHashMap<String, Button> buttons, List syncStatuses, boolean extendedProfile) {
        selectedKey.l = key;
        Activity activity = (Activity) screen.context;
        switch (key) {
            case "device": {
                focusTarget.l = null;
                content.removeAllViews();
                String title = activity.getString(2131624114);
                content.addView(screen.createTitle(title));
                String subtitle = activity.getString(2131623964);
                TextView subtitleView = ViewUtils.createTextViewWithDefaults(activity, subtitle, 14.0f, Color.rgb(150, 158, 172), true, 16);
                subtitleView.setPadding(0, ViewUtils.dpToPx(12, activity), 0, ViewUtils.dpToPx(8, activity));
                content.addView(subtitleView);
                String languageName;
                // Only "en" and "ar" have their own language-name strings; every other code shares
                // a single string.
                if (languageCode.equals("en")) {
                    languageName = activity.getString(2131624129);
                } else if (languageCode.equals("ar")) {
                    languageName = activity.getString(2131623975);
                } else {
                    languageName = activity.getString(2131624163);
                }
                // The button text joins a label string, " : " and the language name.
                Button languageButton = screen.createButton(ViewHelpers.concatThree(activity.getString(2131624192), " : ", languageName), false, languageAction);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                        ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                ViewUtils.applyMargins(params, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
                content.addView(languageButton, params);
                String deviceText = activity.getString(2131623967);
                Button deviceButton = screen.createButton(deviceText, true, deviceAction);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                        ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                ViewUtils.applyMargins(params1, 0, ViewUtils.dpToPx(8, activity), 0, 0, 13);
                content.addView(deviceButton, params1);
                // Focus goes to the language button even though the device button was added after
                // it.
                focusTarget.l = languageButton;
                String maintenanceHeader = activity.getString(2131623949);
                TextView maintenanceHeaderView = ViewUtils.createTextViewWithDefaults(activity, maintenanceHeader, 14.0f, Color.rgb(150, 158, 172), true, 16);
                maintenanceHeaderView.setPadding(0, ViewUtils.dpToPx(12, activity), 0, ViewUtils.dpToPx(10, activity));
                content.addView(maintenanceHeaderView);
                String maintenanceText = activity.getString(2131624042);
                Button maintenanceButton = screen.createButton(maintenanceText, true, maintenanceAction);
                // These lower buttons keep a fixed 360 by 52 dp size whatever compact is.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(360, activity), ViewUtils.dpToPx(52, activity));
                ViewUtils.applyMargins(params2, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
                content.addView(maintenanceButton, params2);
                String advancedHeader = activity.getString(2131624353);
                TextView advancedHeaderView = ViewUtils.createTextViewWithDefaults(activity, advancedHeader, 14.0f, Color.rgb(150, 158, 172), true, 16);
                advancedHeaderView.setPadding(0, ViewUtils.dpToPx(18, activity), 0, ViewUtils.dpToPx(10, activity));
                content.addView(advancedHeaderView);
                String advancedText = activity.getString(2131624046);
                Button advancedButton = screen.createButton(advancedText, false, advancedAction);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(360, activity), ViewUtils.dpToPx(52, activity));
                ViewUtils.applyMargins(params3, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
                content.addView(advancedButton, params3);
                String advancedSecondaryText = activity.getString(2131624160);
                Button advancedSecondaryButton = screen.createButton(advancedSecondaryText, false, advancedSecondaryAction);
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(360, activity), ViewUtils.dpToPx(52, activity));
                ViewUtils.applyMargins(params4, 0, ViewUtils.dpToPx(10, activity), 0, 0, 13);
                content.addView(advancedSecondaryButton, params4);
                break;
            }
            case "hidden":
                showHiddenCategories(content, screen, focusTarget, liveCategories, vodCategories, seriesCategories, hiddenSectionKey,
                        selectedCategoryIndex, categoryListener);
                break;
            case "account": {
                focusTarget.l = null;
                content.removeAllViews();
                String title = activity.getString(2131623943);
                content.addView(screen.createTitle(title));
                String subtitle = activity.getString(2131623940);
                TextView subtitleView = ViewUtils.createTextViewWithDefaults(activity, subtitle, 14.0f, Color.rgb(150, 158, 172), true, 16);
                subtitleView.setPadding(0, ViewUtils.dpToPx(6, activity), 0, ViewUtils.dpToPx(12, activity));
                content.addView(subtitleView);
                // The third row's value comes from the email field. Missing info, a null email and
                // a blank email all end in the same fallback string.
                AccountInfo info = (AccountInfo) accountInfo.l;
                String pin;
                if (info != null) {
                    pin = info.email;
                } else {
                    pin = null;
                }
                if (pin == null) {
                    pin = "";
                }
                if (StringUtils.isBlank(pin)) {
                    pin = activity.getString(2131624333);
                }
                String usernameLabel = activity.getString(2131624158);
                AccountInfo info1 = (AccountInfo) accountInfo.l;
                String username;
                // Without account info, the username and expiry rows show one shared fallback
                // string. With info, a blank value is replaced instead by createInfoRow's own
                // fallback.
                if (info1 != null) {
                    username = info1.username;
                } else {
                    username = activity.getString(2131624207);
                }
                AccountRowView usernameRow = screen.createInfoRow(usernameLabel, username);
                // The value TextViews are handed out through the holders, so other code can reach
                // them after this branch returns.
                firstValueView.l = usernameRow.value;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(params, 0, ViewUtils.dpToPx(8, activity), 0, 0, 13);
                content.addView(usernameRow.root, params);
                String expiryLabel = activity.getString(2131624084);
                AccountInfo info2 = (AccountInfo) accountInfo.l;
                String expiry;
                if (info2 != null) {
                    expiry = info2.expiration;
                } else {
                    expiry = activity.getString(2131624207);
                }
                AccountRowView expiryRow = screen.createInfoRow(expiryLabel, expiry);
                secondValueView.l = expiryRow.value;
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(params1, 0, ViewUtils.dpToPx(8, activity), 0, 0, 13);
                content.addView(expiryRow.root, params1);
                String pinLabel = activity.getString(2131624121);
                AccountRowView pinRow = screen.createInfoRow(pinLabel, pin);
                thirdValueView.l = pinRow.value;
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(params2, 0, ViewUtils.dpToPx(8, activity), 0, 0, 13);
                content.addView(pinRow.root, params2);
                AccountInfo info3 = (AccountInfo) accountInfo.l;
                String currentPin;
                if (info3 != null) {
                    currentPin = info3.email;
                } else {
                    currentPin = null;
                }
                // The button label depends on whether the email field is non-blank, the same test
                // the third row used. With no account info the second string is chosen.
                String buttonText = activity.getString(currentPin != null && !StringUtils.isBlank(currentPin) ? 2131624045 : 2131623957);
                Button button = screen.createButton(buttonText, false, accountAction);
                // The button is kept in its holder, while focusTarget stays null in this branch.
                accountButton.l = button;
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                        ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                ViewUtils.applyMargins(params3, 0, ViewUtils.dpToPx(screen.compact ? 10 : 18, activity), 0, 0, 13);
                content.addView(button, params3);
                break;
            }
            case "profile": {
                focusTarget.l = null;
                content.removeAllViews();
                String title = activity.getString(2131624419);
                content.addView(screen.createTitle(title));
                String subtitle = activity.getString(2131624408);
                TextView subtitleView = ViewUtils.createTextViewWithDefaults(activity, subtitle, 14.0f, Color.rgb(150, 158, 172), true, 16);
                subtitleView.setPadding(0, ViewUtils.dpToPx(8, activity), 0, ViewUtils.dpToPx(12, activity));
                content.addView(subtitleView);
                String profileText = activity.getString(2131624475);
                Button profileButton = screen.createButton(profileText, false, profileAction);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                        ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                ViewUtils.applyMargins(params, 0, ViewUtils.dpToPx(8, activity), 0, 0, 13);
                content.addView(profileButton, params);
                focusTarget.l = profileButton;
                // With extendedProfile, the header is followed by a list button with its own
                // label, the optional email reset button and a switch button. Otherwise only a
                // differently labelled list button follows the header.
                if (extendedProfile) {
                    String header = activity.getString(2131624418);
                    TextView headerView = ViewUtils.createTextViewWithDefaults(activity, header, 14.0f, Color.rgb(150, 158, 172), true, 16);
                    headerView.setPadding(0, ViewUtils.dpToPx(18, activity), 0, ViewUtils.dpToPx(8, activity));
                    content.addView(headerView);
                    String listText = activity.getString(2131624120);
                    Button listButton = screen.createButton(listText, false, profileListAction);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                            ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                    ViewUtils.applyMargins(params1, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
                    content.addView(listButton, params1);
                    AccountInfo info = (AccountInfo) accountInfo.l;
                    // The PIN reset by email button needs both account info and
                    // emailRecoveryAvailable. With no account info it is left out.
                    if (info != null && info.emailRecoveryAvailable) {
                        String pinResetText = activity.getString(2131624161);
                        Button pinResetButton = screen.createButton(pinResetText, false, pinResetByEmailAction);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                                ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                        ViewUtils.applyMargins(params2, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
                        content.addView(pinResetButton, params2);
                    }
                    String switchText = activity.getString(2131624464);
                    Button switchButton = screen.createButton(switchText, false, profileSwitchAction);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                            ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                    ViewUtils.applyMargins(params3, 0, ViewUtils.dpToPx(8, activity), 0, 0, 13);
                    content.addView(switchButton, params3);
                    // This break leaves the switch, so the shorter layout below runs only when
                    // extendedProfile is false.
                    break;
                }
                String header = activity.getString(2131624418);
                TextView headerView = ViewUtils.createTextViewWithDefaults(activity, header, 14.0f, Color.rgb(150, 158, 172), true, 16);
                headerView.setPadding(0, ViewUtils.dpToPx(18, activity), 0, ViewUtils.dpToPx(8, activity));
                content.addView(headerView);
                String listText = activity.getString(2131623960);
                Button listButton = screen.createButton(listText, false, profileListAction);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                        ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                ViewUtils.applyMargins(params1, 0, ViewUtils.dpToPx(4, activity), 0, 0, 13);
                content.addView(listButton, params1);
                break;
            }
            case "about": {
                content.removeAllViews();
                String title = activity.getString(2131623936);
                content.addView(screen.createTitle(title));
                // The version line is appName and appVersion joined by one space.
                String versionText = appName + " " + appVersion;
                int rgb = Color.rgb(178, 186, 198);
                TextView versionView = ViewUtils.createTextViewWithDefaults((Activity) screen.context, versionText, 16.0f, rgb, true, 16);
                versionView.setPadding(0, ViewUtils.dpToPx(8, activity), 0, ViewUtils.dpToPx(16, activity));
                content.addView(versionView);
                String aboutText = activity.getString(2131624052);
                Button aboutButton = screen.createButton(aboutText, true, aboutAction);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screen.compact ? -1 : ViewUtils.dpToPx(360, activity),
                        ViewUtils.dpToPx(screen.compact ? 44 : 52, activity));
                ViewUtils.applyMargins(params, 0, 0, 0, ViewUtils.dpToPx(12, activity), 7);
                content.addView(aboutButton, params);
                focusTarget.l = aboutButton;
                // One card is added per sync status, in list order. The list is cast unchecked, so
                // its elements must be SyncSectionStatus.
                for (SyncSectionStatus status : (List<SyncSectionStatus>) syncStatuses) {
                    String type = status.type;
                    String sectionTitle;
                    // type must be non-null, since a switch on a null String throws
                    // NullPointerException. "live", "vod" and "series" reuse the hidden-category
                    // tab titles; any other type shows the status's own name.
                    switch (type) {
                        case "live":
                            sectionTitle = activity.getString(2131624205);
                            break;
                        case "vod":
                            sectionTitle = activity.getString(2131624293);
                            break;
                        case "series":
                            sectionTitle = activity.getString(2131624522);
                            break;
                        default:
                            sectionTitle = status.name;
                            break;
                    }
                    LinearLayout card = new LinearLayout(activity);
                    card.setOrientation(1);
                    card.setPadding(ViewUtils.dpToPx(18, activity), ViewUtils.dpToPx(14, activity), ViewUtils.dpToPx(18, activity), ViewUtils.dpToPx(14, activity));
                    card.setBackground(screen.createCardBackground());
                    String summary = status.summary;
                    // A blank summary is replaced by a fallback string.
                    if (StringUtils.isBlank(summary)) {
                        summary = activity.getString(2131624345);
                    }
                    // -1 is opaque white, used here as the summary's value color.
                    card.addView(screen.createLabelValueRow(-1, sectionTitle, summary));
                    String updatedLabel = activity.getString(2131624193);
                    String updated = StringUtils.trim(status.updatedAt).toString();
                    // The literal texts "null", "none" and "nil", in any letter case, count as
                    // missing just like a blank value, and the row then shows the fixed text "Non
                    // disponible".
                    if (!StringUtils.isBlank(updated) && !updated.equalsIgnoreCase("null") && !updated.equalsIgnoreCase("none")
                            && !updated.equalsIgnoreCase("nil")) {
                        // Reformat the UTC timestamp in local time with the first pattern that parses
                        for (String pattern : (List<String>) ListUtils.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss'Z'",
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ssXXX"})) {
                            // Patterns are tried in order: seconds with a literal Z, milliseconds
                            // with a literal Z, then an explicit offset. Each uses a new formatter
                            // read as UTC. A successful parse is printed as day/month/year
                            // hour:minute in the device's default time zone. If no pattern parses,
                            // each failure goes to ErrorMapper.capture and the trimmed raw text is
                            // shown unchanged.
                            try {
                                DateFormat format = new SimpleDateFormat(pattern, Locale.US);
                                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date date = format.parse(updated);
                                if (date == null) {
                                    continue;
                                }
                                DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE);
                                outputFormat.setTimeZone(TimeZone.getDefault());
                                updated = outputFormat.format(date);
                                break;
                            } catch (Throwable e) {
                                ErrorMapper.capture(e);
                            }
                        }
                    } else {
                        updated = "Non disponible";
                    }
                    // The updated-at value uses a light grey instead of the summary's white, with
                    // 8 dp of space above it.
                    View updatedRow = screen.createLabelValueRow(Color.rgb(190, 198, 210), updatedLabel, updated);
                    updatedRow.setPadding(0, ViewUtils.dpToPx(8, activity), 0, 0);
                    card.addView(updatedRow);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.applyMargins(params1, 0, ViewUtils.dpToPx(10, activity), 0, 0, 13);
                    content.addView(card, params1);
                }
                break;
            }
            default:
                break;
        }
        // Restyles every menu button so only the one whose key equals the new selected key looks
        // selected. Each button keeps its current focus look.
        for (Map.Entry<String, Button> entry : buttons.entrySet()) {
            String entryKey = entry.getKey();
            Button value = entry.getValue();
            screen.applyOptionButtonStyle(value, Objects.equals(entryKey, selectedKey.l), value.hasFocus());
        }
    }

    /**
     * A fixed four-stop gradient from dark grey to black with zero radius. Unlike the panel and
     * card backgrounds, it ignores pinkTheme.
     */
    public static GradientDrawable backgroundGradient() {
        return ViewUtils.createGradientDrawable(new int[]{Color.rgb(27, 28, 32), Color.rgb(11, 12, 15), Color.rgb(4, 5, 7), -16777216}, 0.0f, 0, 0);
    }

    /**
     * Builds a card with the label and value side by side, each half the width, with a blank value
     * replaced by a fallback string. It returns both the card, to add to a layout, and the value
     * TextView, so its text can be reached later. Card padding is 14 by 10 dp in compact mode,
     * else 18 by 14 dp.
     */
    public AccountRowView createInfoRow(String label, String value) {
        boolean blank = StringUtils.isBlank(value);
        Activity activity = (Activity) this.context;
        if (blank) {
            value = activity.getString(2131624574);
        }
        TextView valueView = ViewUtils.createTextView((Activity) this.context, value, 15.0f, -1, true, 21);
        valueView.setMaxLines(1);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(16);
        int rgb = Color.rgb(170, 180, 195);
        row.addView(ViewUtils.createTextView((Activity) this.context, label, 15.0f, rgb, true, 16), new LinearLayout.LayoutParams(0, -2, 1.0f));
        row.addView(valueView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(1);
        card.setPadding(ViewUtils.dpToPx(compact ? 14 : 18, activity), ViewUtils.dpToPx(compact ? 10 : 14, activity), ViewUtils.dpToPx(compact ? 14 : 18, activity), ViewUtils.dpToPx(compact ? 10 : 14, activity));
        card.setBackground(createCardBackground());
        card.addView(row);
        return new AccountRowView(card, valueView);
    }

    /**
     * Priority is focus, then selected, then plain, all with a 22 dp radius. Focused buttons are
     * white with black text at 7 dp elevation. Selected ones use a pink gradient in the pink theme
     * and a red one otherwise, with white text. Plain ones are translucent with grey text at 1 dp.
     */
    public void applyMenuButtonStyle(Button button, boolean selected, boolean focused, boolean empty) {
        // Dimming applies only when the section is empty and not selected: empty and unselected
        // gives alpha 0.62, while empty but selected stays at 1.0, so the active tab never fades.
        button.setAlpha(empty && !selected ? 0.62f : 1.0f);
        button.setTextColor(focused ? -16777216 : selected ? -1 : Color.rgb(172, 180, 194));
        Activity activity = (Activity) this.context;
        button.setBackground(focused ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(218, 224, 234)}, ViewUtils.dpToPx(22, activity), Integer.valueOf(-1), 1)
                : selected
                ? ViewUtils.createGradientDrawable(pinkTheme ? new int[]{Color.rgb(255, 50, 126), Color.rgb(196, 22, 116)}
                : new int[]{Color.rgb(246, 3, 65), Color.rgb(178, 0, 48)}, ViewUtils.dpToPx(22, activity),
                Integer.valueOf(pinkTheme ? Color.argb(190, 255, 190, 232) : Color.argb(180, 255, 255, 255)), 1)
                : ViewUtils.createGradientDrawable(pinkTheme ? new int[]{Color.argb(164, 15, 12, 39), Color.argb(128, 9, 28, 42)}
                : new int[]{Color.argb(120, 28, 31, 38), Color.argb(178, 7, 8, 12)}, ViewUtils.dpToPx(22, activity),
                Integer.valueOf(pinkTheme ? Color.argb(52, 255, 190, 232) : Color.argb(46, 255, 255, 255)), 1));
        button.setElevation(ViewUtils.dpToPx(!focused ? 1 : 7, activity));
    }

    /**
     * Same priority as the other styles, with a 12 dp radius. Focused buttons are white with black
     * text at 6 dp elevation. Selected and plain buttons have no elevation, and differ in text
     * color, gradient stops and border alpha.
     */
    public void applyOptionButtonStyle(Button button, boolean selected, boolean focused) {
        button.setTextColor(focused ? -16777216 : selected ? -1 : Color.rgb(165, 173, 188));
        Activity activity = (Activity) this.context;
        button.setBackground(focused ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(212, 218, 228)}, ViewUtils.dpToPx(12, activity), Integer.valueOf(-1), 1)
                : selected
                ? ViewUtils.createGradientDrawable(pinkTheme ? new int[]{Color.rgb(255, 50, 126), Color.rgb(196, 22, 116), Color.rgb(86, 24, 88)}
                : new int[]{Color.rgb(56, 57, 62), Color.rgb(24, 24, 27), Color.rgb(10, 10, 12)}, ViewUtils.dpToPx(12, activity),
                Integer.valueOf(pinkTheme ? Color.argb(132, 255, 190, 232) : Color.argb(96, 255, 255, 255)), 1)
                : ViewUtils.createGradientDrawable(pinkTheme ? new int[]{Color.argb(154, 15, 12, 39), Color.argb(128, 9, 28, 42)}
                : new int[]{Color.argb(90, 26, 28, 34), Color.argb(145, 8, 9, 12)}, ViewUtils.dpToPx(12, activity),
                Integer.valueOf(pinkTheme ? Color.argb(46, 255, 190, 232) : Color.argb(34, 255, 255, 255)), 1));
        button.setElevation(ViewUtils.dpToPx(focused ? 6 : 0, activity));
    }

    /**
     * Creates a black, vertical, centred layout with 56 dp side padding and 44 dp top and bottom
     * padding. It passes the layout to the b method of a PlaybackCommandHandler built from this
     * builder, the section and onBack, then returns that same layout.
     */
    public LinearLayout createSectionLayout(String section, kotlin.jvm.functions.Function0 onBack) {
        PlaybackCommandHandler playbackCommandHandler = new PlaybackCommandHandler(this, section, onBack, 6);
        Activity activity = (Activity) this.context;
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.setPadding(ViewUtils.dpToPx(56, activity), ViewUtils.dpToPx(44, activity), ViewUtils.dpToPx(56, activity), ViewUtils.dpToPx(44, activity));
        linearLayout.setBackgroundColor(-16777216);
        playbackCommandHandler.b(linearLayout);
        return linearLayout;
    }

    /**
     * selected sets the starting dialog style and is also passed to FocusChangeHandler. Click
     * handling goes through MultiClickListener, which wraps the callback.
     */
    public Button createButton(String text, boolean selected, kotlin.jvm.functions.Function0 callback) {
        Button button = new Button((Activity) context);
        button.setText(text);
        button.setTextSize(17.0f);
        button.setAllCaps(false);
        button.setIncludeFontPadding(false);
        button.setMaxLines(1);
        button.setOnClickListener(new MultiClickListener(15, callback));
        button.setOnFocusChangeListener(new FocusChangeHandler(button, this, selected));
        applyDialogButtonStyle(button, this, selected, false);
        return button;
    }

    /**
     * The label is in fixed grey on the left, and the value sits at the right edge in valueColor
     * on one line; each takes half the width.
     */
    public LinearLayout createLabelValueRow(int valueColor, String label, String value) {
        LinearLayout linearLayout = new LinearLayout((Activity) context);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        int rgb = Color.rgb(170, 180, 195);
        linearLayout.addView(ViewUtils.createTextView((Activity) context, label, 15.0f, rgb, true, 16), new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView valueView = ViewUtils.createTextView((Activity) context, value, 15.0f, valueColor, true, 21);
        valueView.setMaxLines(1);
        linearLayout.addView(valueView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        return linearLayout;
    }

    /**
     * Section titles are 18 sp white text, built the same way as the row labels.
     */
    public TextView createTitle(String text) {
        return ViewUtils.createTextView((Activity) context, text, 18.0f, -1, true, 16);
    }

    /**
     * radius is given in dp and converted to pixels. borderAlpha becomes the alpha channel of the
     * border color, so it must stay in the 0 to 255 range that Color.argb takes. The pink theme
     * uses four navy-to-purple stops; otherwise the stops run from dark grey to black.
     */
    public GradientDrawable createPanelBackground(int radius, int borderAlpha) {
        return ViewUtils.createGradientDrawable(pinkTheme
                ? new int[]{Color.rgb(4, 8, 22), Color.rgb(15, 12, 39), Color.rgb(34, 13, 48), Color.rgb(9, 28, 42)}
                : new int[]{Color.rgb(35, 36, 40), Color.rgb(17, 18, 21), Color.rgb(7, 8, 10), -16777216},
                ViewUtils.dpToPx(radius, (Activity) context), pinkTheme ? Color.argb(borderAlpha, 255, 190, 232) : Color.argb(borderAlpha, 255, 255, 255), 1);
    }

    /**
     * Fixed 10 dp radius and border alpha 58. The pink theme uses two translucent stops, the
     * default palette three nearly opaque grey stops.
     */
    public GradientDrawable createCardBackground() {
        return ViewUtils.createGradientDrawable(pinkTheme ? new int[]{Color.argb(174, 15, 12, 39), Color.argb(148, 9, 28, 42)}
                : new int[]{Color.argb(230, 42, 43, 47), Color.argb(238, 20, 21, 24), Color.argb(244, 7, 8, 10)},
                ViewUtils.dpToPx(10, (Activity) context), pinkTheme ? Color.argb(58, 255, 190, 232) : Color.argb(58, 255, 255, 255), 1);
    }

    /**
     * Both flags default to false, and context stays null until assigned.
     */
    public SettingsViewBuilder() {}

    // The members below are the forms other callers write; each hands on to the member above.

    public static final void addSection(LinearLayout layout, SettingsViewBuilder screen, int width, String text) {
        // Header styling and sizing come entirely from addSectionHeader.
        addSectionHeader(layout, screen, width, text);
    }

    public static final void addStepperSetting(SettingsViewBuilder screen, LinearLayout layout, int width, SettingChangeHandler settingChangeHandler, String label, int value, int min, int max, int step, String unit, String key) {
        addStepperRow(screen, layout, width, settingChangeHandler, label, value, min, max, step, unit, key);
    }

    public static final void addToggleSetting(SettingsViewBuilder screen, LinearLayout layout, int width, SettingChangeHandler settingChangeHandler, String label, boolean enabled, String key) {
        addToggleRow(screen, layout, width, settingChangeHandler, label, enabled, key);
    }

    public static final void addChoiceSetting(SettingsViewBuilder screen, LinearLayout layout, int width, SettingChangeHandler settingChangeHandler, String label, String selectedId, List<CacheEntry> choices, String key) {
        addChoiceRow(screen, layout, width, settingChangeHandler, label, selectedId, choices, key);
    }

    public static final Button createBackButton(SettingsViewBuilder screen, ConfirmDialogHolder selectedKey, ConfirmDialogHolder focusTarget, LinkedHashMap<String, Button> buttons, List menuKeys, String key, String label,
            kotlin.jvm.functions.Function0 callback) {
        // The callback passes straight through, so it is exactly what a click on the returned
        // button runs.
        return createMenuButton(screen, selectedKey, focusTarget, buttons, menuKeys, key, label, callback);
    }

    public static Button createNavButton(SettingsViewBuilder screen, ConfirmDialogHolder selectedKey, ConfirmDialogHolder focusTarget, LinearLayout content,
            ConfirmDialogHolder accountInfo, ConfirmDialogHolder firstValueView, ConfirmDialogHolder secondValueView,
            ConfirmDialogHolder thirdValueView, ConfirmDialogHolder accountButton, DialogAction accountAction, DialogAction profileAction,
            boolean extendedProfile, MainActionFunction profileListAction, DialogAction pinResetByEmailAction, MainActionFunction profileSwitchAction,
            ConfirmDialogHolder liveCategories, ConfirmDialogHolder vodCategories, ConfirmDialogHolder seriesCategories, String hiddenSectionKey,
            int selectedCategoryIndex, SearchSubmitHandler categoryListener, String languageCode, ActionTask languageAction,
            ActivityCallback deviceAction, DialogAction maintenanceAction, DialogAction advancedAction, ActionTask advancedSecondaryAction,
            String appName, String appVersion, ActionTask aboutAction, List syncStatuses, LinkedHashMap<String, Button> buttons,
            List menuKeys, String key, String label) {
        return createSectionMenuButton(screen, selectedKey, focusTarget, content, accountInfo, firstValueView, secondValueView,
                thirdValueView, accountButton, accountAction, profileAction, extendedProfile, profileListAction, pinResetByEmailAction,
                profileSwitchAction, liveCategories, vodCategories, seriesCategories, hiddenSectionKey, selectedCategoryIndex,
                categoryListener, languageCode, languageAction, deviceAction, maintenanceAction, advancedAction, advancedSecondaryAction,
                appName, appVersion, aboutAction, syncStatuses, buttons, menuKeys, key, label);
    }

    public static final void showCategoryTabs(LinearLayout layout, SettingsViewBuilder screen, ConfirmDialogHolder focusTarget, ConfirmDialogHolder liveCategories,
            ConfirmDialogHolder vodCategories, ConfirmDialogHolder seriesCategories, String sectionKey, int selectedIndex, SearchSubmitHandler listener) {
        showHiddenCategories(layout, screen, focusTarget, liveCategories, vodCategories, seriesCategories, sectionKey, selectedIndex, listener);
    }

    public static GradientDrawable screenBackground() {
        // Returns a new drawable on each call, so views never share one background instance.
        return backgroundGradient();
    }

    /**
     * Despite its name, this returns the panel background with a caller-chosen radius and border
     * alpha, not createCardBackground's fixed card look.
     */
    public GradientDrawable cardBackground(int radius, int borderAlpha) {
        return createPanelBackground(radius, borderAlpha);
    }
}
