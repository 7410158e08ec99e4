package app.ui2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.ApiClient;
import app.model.ProfileInfo;
import app.prefs.LocalStore;
import app.ui.EditorActionHandler;
import app.ui.UpdateTask;
import app.ui.ViewKeyHandler;
import com.renmetor.tv.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.ConfirmDialogHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The profile screen ("who is watching"): one card per profile, tiles to add a profile or a kids
 * profile, and a button that switches to managing the profiles. A card opens its profile (asking
 * for the profile PIN, or for the parental PIN when leaving a kids profile); while managing, a
 * card opens the profile's menu (rename, PIN, delete). The same object is also written as
 * SearchController, LoginScreen, PinDialogController and ParentalControlScreen by its callers.
 * The listeners and tasks of this package do the work; this class builds the views, holds what
 * they read and starts them.
 */
public final class ActivityHost extends PinDialogController {
    // Avatar keys sent to the server, with their colours; the first is the default.
    private static final String[] AVATARS = {"violet", "bleu", "vert", "orange", "rose", "rouge"};
    private static final int[] AVATAR_COLORS = {
            Color.rgb(124, 77, 255), Color.rgb(41, 121, 255), Color.rgb(0, 168, 107),
            Color.rgb(255, 145, 0), Color.rgb(236, 64, 122), Color.rgb(229, 57, 53)};

    // One value under the names its callers use.
    public final MainActivity context;
    public final ApiClient apiClient;
    public final String token;
    public final String accountId;
    public final String accountKey;
    public final String userId;
    public final String sessionId;
    public final LocalStore store;
    public final LocalStore localStore;
    public final LocalStore profileStore;

    public List profiles;
    /** The profiles counted against maxCount when one is added. */
    public List entries;
    public final int maxCount = 5;
    public final List names = Arrays.asList(AVATARS);

    /** Runs once the chosen profile is active: MainActivity goes home. */
    public final Function0 profileSelected;
    public final Function0 callback;
    /** Runs once a kids profile was created and made active. */
    public final Function0 profilesUpdated;
    private final Function0 onBack;
    private final Function0 onReload;

    public View loader;
    public TextView status;
    public TextView statusView;

    private boolean managing;
    private AlertDialog dialog;

    public ActivityHost(MainActivity activity, ApiClient api, LocalStore store, String token, List profiles,
                        Function0 onProfileSelected, Function0 onKidsCreated, Function0 onBack, Function0 onReload) {
        this.activity = activity;
        this.context = activity;
        this.api = api;
        this.apiClient = api;
        this.sessionToken = token;
        this.token = token;
        this.accountId = token;
        this.accountKey = token;
        this.userId = token;
        this.sessionId = token;
        this.store = store;
        this.localStore = store;
        this.profileStore = store;
        this.profiles = profiles;
        this.entries = profiles;
        this.profileSelected = onProfileSelected;
        this.callback = onProfileSelected;
        this.profilesUpdated = onKidsCreated;
        this.onBack = onBack;
        this.onReload = onReload;
    }

    public final View createView() {
        return buildContent();
    }

    public final View buildContentView() {
        return buildContent();
    }

    public final View buildContent() {
        MainActivity activity = this.activity;
        boolean compact = ViewUtils.isSmallScreen(activity);
        entries = profiles;
        candidates.clear();
        focusedView = null;
        FrameLayout root = new FrameLayout(activity);
        root.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(18, 20, 28), -16777216}, 0, null, 0));
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(17);
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));

        TextView title = ViewUtils.createText(activity, managing ? "Gérer les profils" : "Qui regarde ?", compact ? 26.0f : 34.0f, -1, true, 17);
        column.addView(title, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(17);
        row.setClipChildren(false);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, -2);
        ViewUtils.applyMargins(rowParams, 0, px(compact ? 24 : 40), 0, px(compact ? 18 : 28), 5);
        column.addView(row, rowParams);
        int cardWidth = px(compact ? 120 : 150);
        for (Object o : profiles) {
            LinearLayout card = profileCard((ProfileInfo) o, compact);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, -2);
            ViewUtils.applyMargins(params, px(10), 0, px(10), 0, 10);
            row.addView(card, params);
        }
        row.addView(addTile("+\nAjouter un profil", false), tileParams(cardWidth));
        row.addView(addTile("+\nProfil enfant", true), tileParams(cardWidth));

        // Managing switches the cards from opening a profile to opening its menu.
        TextView manage = ViewUtils.createText(activity, managing ? "Terminé" : "Gérer les profils", 15.0f, -1, true, 17);
        manage.setFocusable(true);
        manage.setPadding(px(22), px(10), px(22), px(10));
        manage.setOnFocusChangeListener(new ChipFocusListener(this, manage, 0));
        manage.setOnClickListener(new ToggleClickListener(this, !managing));
        manage.setOnKeyListener(new ListNavKeyListener(this, manage, 0));
        manage.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(44, 255, 255, 255), Color.argb(20, 255, 255, 255)}, px(999), Color.argb(45, 255, 255, 255), 1));
        column.addView(manage, new LinearLayout.LayoutParams(-2, -2));

        TextView statusText = ViewUtils.createText(activity, "", 14.0f, Color.rgb(255, 91, 107), false, 17);
        statusText.setVisibility(View.GONE);
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(statusParams, 0, px(18), 0, 0, 13);
        column.addView(statusText, statusParams);
        status = statusText;
        statusView = statusText;

        ProgressBar progress = new ProgressBar(activity);
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(px(56), px(56), 17));
        loader = progress;

        // Focus goes to the first card (or the button) once the screen is attached.
        View first = (View) O1.k_2.L(candidates);
        View focus = first != null ? first : manage;
        root.post(focus::requestFocus);
        // An account without any profile gets a default one.
        if (profiles.isEmpty()) {
            schedule(new ControllerTask(this, 4));
        }
        return root;
    }

    private LinearLayout.LayoutParams tileParams(int width) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, px(ViewUtils.isSmallScreen(activity) ? 130 : 160));
        ViewUtils.applyMargins(params, px(10), 0, px(10), 0, 10);
        return params;
    }

    private LinearLayout profileCard(ProfileInfo profile, boolean compact) {
        MainActivity activity = this.activity;
        int color = profileColor(profile);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(1);
        card.setFocusable(true);
        card.setClickable(true);
        card.setPadding(px(8), px(12), px(8), px(12));
        TextView avatar = ViewUtils.createText(activity, initials(profile.name), compact ? 26.0f : 32.0f, -1, true, 17);
        avatar.setBackground(ViewUtils.createGradientDrawable(new int[]{lighten(color, 48), color, darken(color, 22)}, px(999), Color.argb(170, 255, 255, 255), px(2)));
        if (profile.id.equals(store.getActiveProfileId())) {
            markCurrent(avatar);
        }
        int size = px(compact ? 84 : 104);
        card.addView(avatar, new LinearLayout.LayoutParams(size, size));
        TextView name = ViewUtils.createText(activity, profile.name, 16.0f, -1, true, 17);
        name.setMaxLines(1);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(nameParams, 0, px(10), 0, 0, 13);
        card.addView(name, nameParams);
        styleCard(card, false, color);
        card.setOnFocusChangeListener(new app.ui.FocusStyler(16, this, profile));
        card.setOnClickListener(v -> {
            if (managing) {
                showProfileMenu(profile, this, name);
            } else {
                new AccountDeleteTask(this, profile, 1).invoke();
            }
        });
        candidates.add(card);
        return card;
    }

    private TextView addTile(String label, boolean kids) {
        TextView tile = ViewUtils.createText(activity, label, 15.0f, -1, true, 17);
        tile.setFocusable(true);
        tile.setClickable(true);
        applyItemFocus(tile, false);
        tile.setOnFocusChangeListener(new ItemFocusListener2(this, 0));
        tile.setOnClickListener(v -> showCreateDialog(kids));
        return tile;
    }

    @Override
    public final void styleCard(LinearLayout card, boolean focused, int color) {
        card.setBackground(ViewUtils.createGradientDrawable(focused ? new int[]{Color.argb(70, Color.red(color), Color.green(color), Color.blue(color)), Color.argb(30, 255, 255, 255)} : new int[]{0, 0}, px(18), focused ? -1 : 0, focused ? px(3) : 0));
        card.animate().scaleX(focused ? 1.06f : 1.0f).scaleY(focused ? 1.06f : 1.0f).setDuration(130L).start();
        if (focused) {
            focusedView = card;
        }
    }

    @Override
    public final void applyItemFocus(TextView item, boolean focused) {
        item.setBackground(ViewUtils.createGradientDrawable(focused ? new int[]{-1, Color.rgb(231, 233, 239)} : new int[]{Color.argb(36, 255, 255, 255), Color.argb(14, 255, 255, 255)}, px(18), focused ? -1 : Color.argb(60, 255, 255, 255), focused ? px(3) : 1));
        item.setTextColor(focused ? -16777216 : -1);
        if (focused) {
            focusedView = item;
        }
    }

    /** Switches between choosing a profile and managing the profiles. */
    @Override
    public final void setSearchEnabled(boolean enabled) {
        managing = enabled;
        activity.setContentView(buildContent());
    }

    /** Back leaves the managing mode first, then runs the screen's back action. */
    public final boolean dispatchKey(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (managing) {
                setSearchEnabled(false);
            } else {
                onBack.invoke();
            }
        }
        return true;
    }

    // ---- profile colours and labels

    @Override
    public final int avatarFor(ProfileInfo profile) {
        return profileColor(profile);
    }

    public final int profileColor(ProfileInfo profile) {
        int index = names.indexOf(resolveName(profile.name, profile.avatar));
        return AVATAR_COLORS[index];
    }

    /** The avatar key to use: the given one when it is known, else one picked from the name. */
    public final String resolveName(String name, String avatar) {
        if (avatar != null && names.contains(avatar)) {
            return avatar;
        }
        return AVATARS[Math.abs(name.hashCode() % AVATARS.length)];
    }

    /** The avatar sent for a new profile named name, with the chip selected in the dialog. */
    public final String createName(String name, String selected) {
        return resolveName(name, selected);
    }

    public static String initials(String name) {
        StringBuilder builder = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && builder.length() < 2) {
                builder.appendCodePoint(word.codePointAt(0));
            }
        }
        return builder.toString().toUpperCase(Locale.ROOT);
    }

    public static int lighten(int color, int amount) {
        return Color.rgb(Math.min(255, Color.red(color) + amount), Math.min(255, Color.green(color) + amount), Math.min(255, Color.blue(color) + amount));
    }

    public static int darken(int color, int amount) {
        return Color.rgb(Math.max(0, Color.red(color) - amount), Math.max(0, Color.green(color) - amount), Math.max(0, Color.blue(color) - amount));
    }

    public static int lightenColor(int color, int amount) {
        return lighten(color, amount);
    }

    public static int darkenColor(int color, int amount) {
        return darken(color, amount);
    }

    /** Rings the avatar of the active profile. */
    public final void markCurrent(TextView avatar) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(px(3), Color.rgb(255, 214, 0));
        avatar.setForeground(ring);
    }

    /** The server's message as shown to the user. */
    public final String formatMessage(String message) {
        return message == null || message.trim().isEmpty() ? "Action impossible." : message.trim();
    }

    public final String extractErrorMessage(String message) {
        return formatMessage(message);
    }

    public final String localizeError(String message) {
        return formatMessage(message);
    }

    public final String dismissAlert(String message) {
        return formatMessage(message);
    }

    public final String formatError(String message) {
        return formatMessage(message);
    }

    // ---- sizes and shared views

    /** A size in dp, a little smaller on small screens. */
    public final int dp(int value) {
        return ViewUtils.isSmallScreen(activity) ? Math.round(value * 0.9f) : value;
    }

    private int px(int value) {
        return ViewUtils.dpToPx(dp(value), activity);
    }

    public final int scale(int value) {
        return dp(value);
    }

    public final int scaledSize(int value) {
        return dp(value);
    }

    public final TextView createButton(String label, Function0 action) {
        TextView button = ViewUtils.createText(activity, label, 14.0f, -1, true, 17);
        button.setFocusable(true);
        button.setClickable(true);
        button.setPadding(px(12), 0, px(12), 0);
        button.setOnFocusChangeListener(new TextFocusListener2(false, this, button, 1));
        button.setBackground(ViewUtils.createGradientDrawable(new int[]{lighten(Color.rgb(33, 36, 45), 22), darken(Color.rgb(33, 36, 45), 8)}, ViewUtils.dpToPx(10, activity), Color.argb(62, 255, 255, 255), 1));
        button.setOnClickListener(v -> action.invoke());
        return button;
    }

    public final TextView createDialogButton(String label, Function0 action) {
        return createButton(label, action);
    }

    public final EditText createInput(String hint) {
        return createInput(this, hint, true);
    }

    public static EditText createInput(ActivityHost host, String hint, boolean secret) {
        MainActivity activity = host.activity;
        EditText input = new EditText(activity);
        input.setHint(hint);
        input.setSingleLine(true);
        input.setTextColor(-1);
        input.setHintTextColor(Color.rgb(130, 138, 152));
        input.setTextSize(16.0f);
        input.setPadding(ViewUtils.dpToPx(14, activity), 0, ViewUtils.dpToPx(14, activity), 0);
        input.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(24, 26, 33), Color.rgb(16, 18, 24)}, ViewUtils.dpToPx(10, activity), Color.argb(70, 255, 255, 255), 1));
        if (secret) {
            // PINs are digits only, shown masked.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        input.setImeOptions(268435462);
        return input;
    }

    /** Up and Down from field go to previous (a field) and next; a button given as previous sits left of next. */
    public final void linkFocus(EditText field, TextView previous, TextView next) {
        ensureViewId(next);
        if (field != null) {
            ensureViewId(field);
            field.setOnKeyListener(new DpadKeyListener(this, field, next, (View) (previous instanceof EditText ? previous : null), 3));
            next.setNextFocusUpId(field.getId());
        }
        if (previous != null && !(previous instanceof EditText)) {
            ensureViewId(previous);
            previous.setNextFocusRightId(next.getId());
            next.setNextFocusLeftId(previous.getId());
            if (field != null) {
                previous.setNextFocusUpId(field.getId());
            }
        }
    }

    /** Done on input presses confirm; previous, when given, leads down to input. */
    public final void linkEnter(EditText input, TextView previous, TextView confirm) {
        input.setOnEditorActionListener(new EditorActionHandler(this, input, confirm, 4));
        if (previous != null) {
            ensureViewId(input);
            previous.setNextFocusDownId(input.getId());
        }
    }

    /** Done on input presses confirm; cancel sits left of confirm. */
    public final void bindSubmit(EditText input, TextView cancel, TextView confirm) {
        linkEnter(input, null, confirm);
        linkFocus(null, cancel, confirm);
    }

    public static View ensureViewId(TextView view) {
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view;
    }

    /** Left, Right and Up from a dialog button go to the other button and to the input. */
    public static boolean handleKey(View view, int keyCode, KeyEvent event, TextView left, TextView right, EditText input) {
        View target;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            target = left;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            target = right;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            target = input;
        } else {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && target != null) {
            target.requestFocus();
        }
        return true;
    }

    public static GradientDrawable dialogBackground(ActivityHost host, boolean accent, int mask) {
        MainActivity activity = host.activity;
        return ViewUtils.createGradientDrawable(accent ? new int[]{Color.rgb(62, 35, 85), -16777216} : new int[]{Color.rgb(8, 9, 13), -16777216}, ViewUtils.dpToPx(18, activity), Color.argb(82, 255, 255, 255), 1);
    }

    /** The dialog card inside a scroll view, so a small screen still reaches its buttons. */
    public final View wrapDialog(LinearLayout card) {
        ScrollView scroll = new ScrollView(activity);
        scroll.setFillViewport(true);
        scroll.addView(card, new FrameLayout.LayoutParams(-1, -2));
        return scroll;
    }

    public final View wrapContent(LinearLayout card) {
        return wrapDialog(card);
    }

    public final View wrapDialogContent(LinearLayout card) {
        return wrapDialog(card);
    }

    /** Width in dp of a shown dialog, kept inside the screen. */
    public final void sizeDialog(AlertDialog shown, int width) {
        Window window = shown.getWindow();
        if (window != null) {
            int max = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.92f);
            window.setLayout(Math.min(ViewUtils.dpToPx(width, activity), max), -2);
        }
    }

    public final void setDialogHeight(AlertDialog shown, int width) {
        sizeDialog(shown, width);
    }

    public final void applyDialogWidth(AlertDialog shown, int width) {
        sizeDialog(shown, width);
    }

    private LinearLayout dialogCard(String title, String message) {
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(1);
        card.setPadding(ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity), ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity));
        card.setBackground(dialogBackground(this, false, 7));
        card.addView(ViewUtils.createText(activity, title, 20.0f, -1, true, 17), new LinearLayout.LayoutParams(-1, -2));
        if (message != null) {
            TextView text = ViewUtils.createText(activity, message, 13.0f, Color.rgb(168, 179, 198), false, 17);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(params, 0, ViewUtils.dpToPx(8, activity), 0, ViewUtils.dpToPx(14, activity), 5);
            card.addView(text, params);
        }
        return card;
    }

    private TextView errorLine(LinearLayout card) {
        TextView error = ViewUtils.createText(activity, "", 12.0f, Color.rgb(255, 91, 107), true, 17);
        error.setVisibility(View.GONE);
        error.setMaxLines(2);
        card.addView(error, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(34, activity)));
        return error;
    }

    private LinearLayout buttonRow(LinearLayout card, TextView cancel, TextView confirm) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(17);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(112, activity), ViewUtils.dpToPx(38, activity));
        ViewUtils.applyMargins(cancelParams, 0, 0, ViewUtils.dpToPx(12, activity), 0, 11);
        row.addView(cancel, cancelParams);
        row.addView(confirm, new LinearLayout.LayoutParams(ViewUtils.dpToPx(112, activity), ViewUtils.dpToPx(38, activity)));
        card.addView(row, new LinearLayout.LayoutParams(-1, -2));
        return row;
    }

    private void input(LinearLayout card, EditText input) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(dp(210), activity), ViewUtils.dpToPx(44, activity));
        ViewUtils.applyMargins(params, 0, 0, 0, ViewUtils.dpToPx(9, activity), 7);
        card.addView(input, params);
    }

    private AlertDialog show(LinearLayout card, c2.n_2 dialogRef, EditText focus, int width) {
        AlertDialog shown = new AlertDialog.Builder(activity).setView(wrapDialog(card)).create();
        dialogRef.l = shown;
        dialog = shown;
        shown.setCanceledOnTouchOutside(false);
        shown.setOnShowListener(new DialogShowListener(0, this, focus, dialogRef));
        shown.show();
        sizeDialog(shown, width);
        return shown;
    }

    // ---- loading and messages

    public final void setLoading(boolean done) {
        loader.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    public final void hideLoading() {
        setLoading(true);
    }

    public final void onDialogCancelled() {
        dialog = null;
        hideLoading();
    }

    public static void closeDialog(ActivityHost host) {
        if (host.dialog != null) {
            host.dialog.dismiss();
            host.dialog = null;
        }
        // The list is fetched again and redrawn (as after a profile created without selecting it),
        // with no selection: on the picker no profile is chosen yet.
        a.a_2.B(null, new ControllerTask(host, 6), 31);
    }

    public static void showInlineError(ActivityHost host, TextView view, String message) {
        view.setTextColor(Color.rgb(255, 91, 107));
        view.setText(message);
        view.setVisibility(View.VISIBLE);
    }

    public static void showHint(ActivityHost host, TextView view, String message) {
        view.setTextColor(Color.rgb(168, 179, 198));
        view.setText(message);
        view.setVisibility(View.VISIBLE);
    }

    // ---- loading the list

    /** Fetches the profiles again (making the first one active when none is) and redraws. */
    public static void start(ActivityHost host) {
        host.loader.setVisibility(View.VISIBLE);
        a.a_2.B(null, new ControllerTask(host, 5), 31);
    }

    /** The whole profile screen is reloaded by MainActivity. */
    public final void refresh() {
        onReload.invoke();
    }

    public static void refresh(ActivityHost host) {
        host.refresh();
    }

    /** Redraws the screen from the profiles now held. */
    public final void reloadProfiles() {
        activity.setContentView(buildContent());
    }

    public final void schedule(Function0 task) {
        new Handler(Looper.getMainLooper()).post(task::invoke);
    }

    // ---- opening a profile

    /** A profile with a PIN asks for it first; the others are selected at once. */
    public final void openProfile(ProfileInfo profile) {
        status.setVisibility(View.GONE);
        if (profile.hasPin) {
            showProfilePinDialog(profile);
        } else {
            loader.setVisibility(View.VISIBLE);
            a.a_2.B(null, new AccountDeleteTask(this, profile, 3), 31);
        }
    }

    private void showProfilePinDialog(ProfileInfo profile) {
        LinearLayout card = dialogCard("PIN " + profile.name, "Saisissez le code PIN de ce profil.");
        EditText pinInput = createInput(this, "Code PIN", true);
        input(card, pinInput);
        TextView error = errorLine(card);
        c2.n_2 dialogRef = new c2.n_2(false);
        c2.n_2 confirmRef = new c2.n_2(false);
        TextView cancel = createButton("Annuler", () -> {
            ((AlertDialog) dialogRef.l).dismiss();
            return kotlin.Unit.INSTANCE;
        });
        confirmRef.l = createButton("Valider", new CodeSubmitAction(pinInput, error, this, confirmRef, cancel, profile, dialogRef));
        buttonRow(card, cancel, (TextView) confirmRef.l);
        linkFocus(pinInput, null, (TextView) confirmRef.l);
        pinInput.setOnEditorActionListener(new EditorActionListener(0, this, pinInput, confirmRef));
        show(card, dialogRef, pinInput, 326);
    }

    /** From a kids profile, another profile opens only with the parental PIN. */
    public final void promptPin(Function0 onSuccess) {
        showPinDialog("Contrôle parental", "Saisissez le code parental pour changer de profil.", "Vérification…", new ParentalPinAction(this, 0), pin -> onSuccess.invoke());
    }

    /**
     * A PIN dialog: verify gets the typed PIN off the UI thread and returns its Result (pending
     * shows while it runs, as PinConfirmContinuation does); on success the dialog closes and onPin
     * gets the PIN.
     */
    public final void showPinDialog(String title, String message, String pending, Function1 verify, Function1 onPin) {
        LinearLayout card = dialogCard(title, message);
        EditText pinInput = createInput(this, "Code PIN", true);
        input(card, pinInput);
        TextView error = errorLine(card);
        c2.n_2 dialogRef = new c2.n_2(false);
        c2.n_2 confirmRef = new c2.n_2(false);
        TextView cancel = createButton("Annuler", () -> {
            ((AlertDialog) dialogRef.l).dismiss();
            hideLoading();
            return kotlin.Unit.INSTANCE;
        });
        confirmRef.l = createButton("Valider", new PinConfirmContinuation(pinInput, error, this, confirmRef, pending, new PinStep(verify), dialogRef, new PinStep(onPin)));
        buttonRow(card, cancel, (TextView) confirmRef.l);
        linkFocus(pinInput, null, (TextView) confirmRef.l);
        pinInput.setOnEditorActionListener(new EditorActionListener(1, this, pinInput, confirmRef));
        show(card, dialogRef, pinInput, 326);
    }

    public final void showPinPrompt(String title, String message, String pending, Function1 verify, Function1 onPin) {
        showPinDialog(title, message, pending, verify, onPin);
    }

    public final void showPrompt(String title, String message, String pending, Function1 verify, Function1 onPin) {
        showPinDialog(title, message, pending, verify, onPin);
    }

    /** A step of the PIN dialog under the Lambda and one-argument names PinConfirmContinuation takes. */
    private static final class PinStep extends runtime.Lambda implements functions.ActionSink {
        private final Function1 step;

        PinStep(Function1 step) {
            super(1);
            this.step = step;
        }

        @Override
        public Object invoke(Object pin) {
            return step.invoke(pin);
        }

        @Override
        public Object b(Object pin) {
            return step.invoke(pin);
        }
    }

    /** The profile's menu (rename, PIN, delete), opened from its card while managing. */
    public static void showProfileMenu(ProfileInfo profile, ActivityHost host, TextView anchor) {
        new ActionClickListener3(host, profile, anchor, 9).onClick(anchor);
    }

    /** The rename dialog, once the profile's PIN (if any) was given (the menu's rename runs PinPromptAction). */
    public static void showProfileDialog(ProfileInfo profile, ActivityHost host, TextView anchor) {
        host.showRenameDialog(profile);
    }

    /** One button of the profile menu; it closes the menu and runs action. */
    public static void addMenuButton(ActivityHost host, ArrayList buttons, LinearLayout menu, int width, boolean compact, ConfirmDialogHolder holder, String label, boolean last, Function0 action) {
        MainActivity activity = host.activity;
        TextView button = host.createButton(label, () -> {
            ((AlertDialog) holder.l).dismiss();
            return action.invoke();
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(width, activity), ViewUtils.dpToPx(compact ? 38 : 42, activity));
        ViewUtils.applyMargins(params, 0, 0, 0, last ? 0 : ViewUtils.dpToPx(8, activity), 7);
        menu.addView(button, params);
        buttons.add(button);
    }

    // ---- creating a profile

    /**
     * Creates a profile off the UI thread (ActivationTask): select makes it the active profile and
     * goes home, otherwise the list is reloaded; a kids profile refused for want of the parental
     * PIN asks for it when canPrompt.
     */
    @Override
    public final void createProfile(String name, String avatar, boolean kids, boolean select, String pin, boolean canPrompt) {
        status.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        a.a_2.B(null, new ActivationTask(this, name, avatar, pin, kids, select, canPrompt), 31);
    }

    /** createProfile with its defaults (a profile without PIN, not selected); mask is the Kotlin default-argument mask. */
    public static void saveItem(ActivityHost host, String name, String avatar, int mask) {
        host.createProfile(name, avatar, false, false, null, false);
    }

    /** createProfile with its defaults, the new profile made active; mask is the Kotlin default-argument mask. */
    public static void applySetting(ActivityHost host, String name, String avatar, int mask) {
        host.createProfile(name, avatar, false, true, null, false);
    }

    /** A kids profile, protected by the parental PIN just given, is created and made active (UpdateTask). */
    static void submitPin(ActivityHost host, String name, String avatar, String pin) {
        host.loader.setVisibility(View.VISIBLE);
        a.a_2.B(null, new UpdateTask((Object) host, (Object) avatar, (Object) name, (Object) pin, 8), 31);
    }

    private void showCreateDialog(boolean kids) {
        MainActivity activity = this.activity;
        boolean compact = ViewUtils.isSmallScreen(activity);
        LinearLayout card = dialogCard(kids ? "Nouveau profil enfant" : "Nouveau profil", kids ? "Le code parental sera demandé." : null);
        TextView preview = ViewUtils.createText(activity, "", 26.0f, -1, true, 17);
        int size = ViewUtils.dpToPx(72, activity);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(size, size);
        ViewUtils.applyMargins(previewParams, 0, 0, 0, ViewUtils.dpToPx(12, activity), 7);
        card.addView(preview, previewParams);
        EditText nameInput = createInput(this, "Nom du profil", false);
        input(card, nameInput);

        // The avatar chips, each tagged with its key; selected.l holds the chosen key.
        c2.n_2 selected = new c2.n_2(false);
        selected.l = AVATARS[0];
        ArrayList chips = new ArrayList();
        LinearLayout chipRow = new LinearLayout(activity);
        chipRow.setOrientation(LinearLayout.HORIZONTAL);
        chipRow.setGravity(17);
        for (String key : AVATARS) {
            TextView chip = new TextView(activity);
            chip.setFocusable(true);
            chip.setTag(key);
            chips.add(chip);
            int chipSize = ViewUtils.dpToPx(compact ? 30 : 36, activity);
            LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(chipSize, chipSize);
            ViewUtils.applyMargins(chipParams, ViewUtils.dpToPx(5, activity), 0, ViewUtils.dpToPx(5, activity), 0, 10);
            chipRow.addView(chip, chipParams);
        }
        LinearLayout.LayoutParams chipRowParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(chipRowParams, 0, ViewUtils.dpToPx(4, activity), 0, ViewUtils.dpToPx(10, activity), 5);
        card.addView(chipRow, chipRowParams);
        TextView error = errorLine(card);

        c2.n_2 dialogRef = new c2.n_2(false);
        TextView cancel = createButton("Annuler", () -> {
            ((AlertDialog) dialogRef.l).dismiss();
            return kotlin.Unit.INSTANCE;
        });
        SubmitValidationAction submitAction = new SubmitValidationAction(nameInput, this, error, selected, kids);
        // The dialog stays open while the entry is refused; the creation itself reports on the screen.
        TextView create = createButton("Créer", () -> {
            submitAction.d();
            if (error.getVisibility() != View.VISIBLE) {
                ((AlertDialog) dialogRef.l).dismiss();
            }
            return kotlin.Unit.INSTANCE;
        });
        buttonRow(card, cancel, create);

        ensureViewId(create);
        for (Object o : chips) {
            TextView chip = (TextView) o;
            N1.CacheEntry entry = new N1.CacheEntry(chip.getTag(), chip);
            chip.setOnClickListener(new ConfirmClickListener2(selected, entry, chips, this, kids, preview, nameInput, compact, true, true));
            chip.setOnKeyListener(new EnterKeyListener2(selected, entry, chips, this, kids, preview, nameInput, compact, true, true));
            chip.setOnFocusChangeListener(new FocusChangeHandler2(selected, entry, chips, this, kids, preview, nameInput, compact, true, true));
            chip.setNextFocusDownId(create.getId());
        }
        nameInput.addTextChangedListener(new SearchTextWatcher2(selected, kids, this, preview, nameInput, compact, true, true));
        nameInput.setOnKeyListener(new DpadKeyListener(this, nameInput, chips, create, 4));
        nameInput.setOnEditorActionListener(new EditorActionListener3(this, nameInput, chips, create));
        cancel.setOnKeyListener(new ViewKeyHandler(chips, selected));
        create.setOnKeyListener(new ViewKeyHandler(chips, selected));
        applySelection(chips, selected, this, kids, preview, nameInput, compact, true, true);
        show(card, dialogRef, nameInput, 380);
        nameInput.post(new MessageDispatcher(9, nameInput, this));
    }

    /** The chip of the chosen avatar, for Up from the buttons. */
    public static View findFocusTarget(ArrayList chips, c2.n_2 selected) {
        for (Object chip : chips) {
            if (((View) chip).getTag().equals(selected.l)) {
                return (View) chip;
            }
        }
        return null;
    }

    /**
     * Draws the chips for the chosen avatar (each in its colour, the chosen one ringed when ring,
     * the focused one enlarged when animate, smaller rings when compact) and the preview.
     */
    public static void applySelection(ArrayList chips, c2.n_2 selected, ActivityHost host, boolean kids, TextView preview, EditText nameInput, boolean compact, boolean ring, boolean animate) {
        MainActivity activity = host.activity;
        for (Object o : chips) {
            TextView chip = (TextView) o;
            int color = AVATAR_COLORS[host.names.indexOf(chip.getTag())];
            boolean chosen = chip.getTag().equals(selected.l);
            chip.setBackground(ViewUtils.createGradientDrawable(new int[]{lighten(color, 30), darken(color, 16)}, ViewUtils.dpToPx(999, activity), chosen || chip.hasFocus() ? -1 : Color.argb(60, 255, 255, 255), chosen && ring ? ViewUtils.dpToPx(compact ? 2 : 3, activity) : 1));
            float scaleTo = animate && chip.hasFocus() ? 1.15f : 1.0f;
            chip.animate().scaleX(scaleTo).scaleY(scaleTo).setDuration(120L).start();
        }
        applySearch(selected, kids, host, preview, nameInput, compact, ring, animate);
    }

    public static void submit(ArrayList chips, c2.n_2 selected, ActivityHost host, boolean kids, TextView preview, EditText nameInput, boolean compact, boolean ring, boolean animate) {
        applySelection(chips, selected, host, kids, preview, nameInput, compact, ring, animate);
    }

    /** The preview: the typed name's initials on the chosen colour, a yellow ring for a kids profile. */
    public static void applySearch(c2.n_2 selected, boolean kids, ActivityHost host, TextView preview, EditText nameInput, boolean compact, boolean ring, boolean animate) {
        MainActivity activity = host.activity;
        String name = nameInput.getText().toString();
        int color = AVATAR_COLORS[host.names.indexOf(host.createName(name, (String) selected.l))];
        preview.setText(initials(name));
        preview.setBackground(ViewUtils.createGradientDrawable(new int[]{lighten(color, 48), color, darken(color, 22)}, ViewUtils.dpToPx(999, activity), kids ? Color.rgb(255, 214, 0) : Color.argb(170, 255, 255, 255), ViewUtils.dpToPx(compact ? 2 : 3, activity)));
    }

    // ---- editing a profile

    /** The profile's PIN: set or changed (remove false, menu kind 4) or removed (remove true, kind 6). */
    public static void editProfile(ActivityHost host, ProfileInfo profile, boolean remove) {
        host.showPinEditDialog(profile, remove);
    }

    private void showRenameDialog(ProfileInfo profile) {
        LinearLayout card = dialogCard("Renommer le profil", null);
        EditText nameInput = createInput(this, "Nom du profil", false);
        nameInput.setText(profile.name);
        input(card, nameInput);
        TextView message = errorLine(card);
        c2.n_2 dialogRef = new c2.n_2(false);
        TextView cancel = createButton("Annuler", () -> {
            ((AlertDialog) dialogRef.l).dismiss();
            return kotlin.Unit.INSTANCE;
        });
        PlaybackCommandHandler rename = new PlaybackCommandHandler(this, message, profile, 3);
        TextView save = createButton("Enregistrer", () -> rename.b(nameInput.getText().toString().trim()));
        buttonRow(card, cancel, save);
        linkEnter(nameInput, null, save);
        nameInput.setOnKeyListener(new DpadKeyListener(this, nameInput, save, (View) null, 3));
        cancel.setOnKeyListener(new KeyNavigationListener(this, cancel, save, nameInput, 0));
        save.setOnKeyListener(new KeyNavigationListener(this, cancel, save, nameInput, 1));
        show(card, dialogRef, nameInput, 340);
    }

    /** The PIN of a profile: the current one (when it has one) and the new one, or (remove) the current one alone. */
    private void showPinEditDialog(ProfileInfo profile, boolean remove) {
        LinearLayout card = dialogCard("Code PIN du profil", profile.name);
        EditText currentInput = null;
        if (profile.hasPin) {
            currentInput = createInput(this, "Code PIN actuel", true);
            input(card, currentInput);
        }
        EditText newInput = null;
        if (!remove) {
            newInput = createInput(this, "Nouveau code PIN", true);
            input(card, newInput);
        }
        TextView message = errorLine(card);
        c2.n_2 dialogRef = new c2.n_2(false);
        TextView cancel = createButton("Annuler", () -> {
            ((AlertDialog) dialogRef.l).dismiss();
            return kotlin.Unit.INSTANCE;
        });
        c2.n_2 saveHolder = new c2.n_2(false);
        TextView save = createButton(remove ? "Supprimer le code" : "Enregistrer", new SaveTask(currentInput, newInput, message, profile, remove, this, saveHolder, dialogRef));
        saveHolder.l = save;
        buttonRow(card, cancel, save);
        EditText last = newInput != null ? newInput : currentInput;
        if (newInput != null && currentInput != null) {
            linkFocus(currentInput, null, newInput);
        }
        linkFocus(last, newInput != null ? currentInput : null, save);
        linkEnter(last, null, save);
        show(card, dialogRef, currentInput != null ? currentInput : newInput, 340);
    }
}
