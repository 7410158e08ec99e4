package com.renmetor.tv;

import app.emoji.DispatchTask;
import app.emoji.TaskRunnable;
import app.emoji.ViewHelpers;
import app.model.ApiClient;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.ConfirmTask;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;
import app.catalog.ContentDatabase;
import app.screens.ProfilePickerDialog;
import app.ui.ActionTask;
import app.ui.DialogAction;
import app.ui.DispatchFunction;
import app.ui.EmptyClickListener;
import app.ui.PinConfirmAction;
import app.ui.PopupDismissListener;
import app.ui.PopupDismissTask;
import app.ui.UnitAction;
import app.ui.ViewKeyHandler2;
import app.ui2.ActivityHost;
import app.ui2.AudiobookBrowser;
import app.ui2.FocusDispatcher;
import app.ui2.MultiClickListener;
import app.ui2.MusicLibraryView;
import app.ui2.PlaybackControls;
import app.ui2.ViewUtils;

import b.g_2;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MainActivity extends g_2 {
    public LocalStore store;
    public ContentDatabase cache;
    public k1.e_2 clientLogger;
    public String pendingUrl;
    public StreamPlayer player;
    public MusicLibraryView adapter;
    public AudiobookBrowser bridge;
    public c2.f_2 keyEventHandler;
    public FrameLayout rootLayout;
    public final ApiClient callbacks = new ApiClient();
    public final ConfirmTask uiState = new ConfirmTask();
    public Object backAction = UnitAction.emptyAction0;

    /**
     * Builds the PIN dialog as a full-screen popup. When z is true it is a PIN-only check: only
     * the PIN field is shown, and only for a profile that has a PIN. Otherwise the PIN field
     * appears when the profile has one, followed by the two other input fields.
     */
    public static final void showPinDialog(MainActivity mainActivity, boolean z) {
        LocalStore localStore = mainActivity.store;
        if (localStore == null) {
            c2.h_2.h("store");
            throw null;
        }
        String strN = localStore.getToken();
        // With no token the gate view is shown in place of the dialog, so nothing below runs.
        if (strN == null) {
            mainActivity.buildGateView();
            return;
        }
        LocalStore localStore2 = mainActivity.store;
        if (localStore2 == null) {
            c2.h_2.h("store");
            throw null;
        }
        String strE2 = localStore2.getActiveProfileId();
        // Without an active profile id there is nothing to check, so no dialog is shown.
        if (strE2 == null) {
            return;
        }
        LocalStore localStore3 = mainActivity.store;
        if (localStore3 == null) {
            c2.h_2.h("store");
            throw null;
        }
        SharedPreferences sharedPreferences = (SharedPreferences) localStore3.storage;
        boolean z3 = sharedPreferences.getBoolean("active_profile_has_pin", false);
        // A PIN-only check makes no sense for a profile without a PIN.
        if (z && !z3) {
            return;
        }
        LinearLayout linearLayoutCreateGravityLayout = ViewHelpers.createGravityLayout(mainActivity, 1, 17);
        linearLayoutCreateGravityLayout.setPadding(ViewUtils.dpToPx(22, mainActivity), ViewUtils.dpToPx(20, mainActivity), ViewUtils.dpToPx(22, mainActivity), ViewUtils.dpToPx(20, mainActivity));
        linearLayoutCreateGravityLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(26, 27, 32), Color.rgb(7, 8, 11)}, ViewUtils.dpToPx(18, mainActivity), Color.argb(72, 255, 255, 255), 1));
        TextView textView = new TextView(mainActivity);
        textView.setText(mainActivity.getString(z ? 2131624464 : z3 ? 2131624120 : 2131623960));
        textView.setTextSize(19.0f);
        textView.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
        textView.setGravity(17);
        textView.setTextColor(-1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(350, mainActivity), -2);
        ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(14, mainActivity), 7);
        linearLayoutCreateGravityLayout.addView(textView, layoutParams);
        EditText editTextCreateInputField = null;
        // The PIN field exists only for a profile with a PIN, so it may stay null and the confirm
        // action must accept a null field.
        if (z3) {
            String string = mainActivity.getString(2131624346);
            c2.h_2.d("getString(...)", string);
            editTextCreateInputField = createInputField(mainActivity, string);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(230, mainActivity), ViewUtils.dpToPx(42, mainActivity));
            ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(10, mainActivity), 7);
            linearLayoutCreateGravityLayout.addView(editTextCreateInputField, layoutParams2);
        }
        EditText editTextCreateInputField2 = null;
        // These two fields are left out in PIN-only mode, and their references stay null.
        if (!z) {
            String string2 = mainActivity.getString(2131624317);
            c2.h_2.d("getString(...)", string2);
            EditText editTextCreateInputField3 = createInputField(mainActivity, string2);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(230, mainActivity), ViewUtils.dpToPx(42, mainActivity));
            ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(10, mainActivity), 7);
            linearLayoutCreateGravityLayout.addView(editTextCreateInputField3, layoutParams3);
            editTextCreateInputField2 = editTextCreateInputField3;
        }
        EditText editTextCreateInputField4 = null;
        if (!z) {
            String string3 = mainActivity.getString(2131624078);
            c2.h_2.d("getString(...)", string3);
            EditText editTextCreateInputField5 = createInputField(mainActivity, string3);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(230, mainActivity), ViewUtils.dpToPx(42, mainActivity));
            ViewUtils.applyMargins(layoutParams4, 0, 0, 0, ViewUtils.dpToPx(10, mainActivity), 7);
            linearLayoutCreateGravityLayout.addView(editTextCreateInputField5, layoutParams4);
            editTextCreateInputField4 = editTextCreateInputField5;
        }
        TextView textView2 = new TextView(mainActivity);
        textView2.setTextSize(12.0f);
        textView2.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
        textView2.setGravity(17);
        textView2.setTextColor(Color.rgb(255, 100, 120));
        // The message line starts hidden (GONE) and is left to the confirm action.
        textView2.setVisibility(8);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(350, mainActivity), -2);
        ViewUtils.applyMargins(layoutParams5, 0, 0, 0, ViewUtils.dpToPx(12, mainActivity), 7);
        linearLayoutCreateGravityLayout.addView(textView2, layoutParams5);
        FrameLayout frameLayout = new FrameLayout(mainActivity);
        LocalStore localStore4 = mainActivity.store;
        if (localStore4 == null) {
            c2.h_2.h("store");
            throw null;
        }
        frameLayout.setBackgroundColor(ViewUtils.overlayColor(166, localStore4.isKidsProfile()));
        frameLayout.setFocusable(true);
        frameLayout.setClickable(true);
        // A focusable full-size popup takes key and touch input away from the activity while it is
        // open. The transparent background lets the frame's own overlay color show through.
        PopupWindow popupWindow = new PopupWindow(frameLayout, -1, -1, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(ViewUtils.dpToPx(12, mainActivity));
        LinearLayout linearLayout = new LinearLayout(mainActivity);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(17);
        String string4 = mainActivity.getString(2131624031);
        c2.h_2.d("getString(...)", string4);
        TextView textViewCreateButton = mainActivity.createButton(string4, new PopupDismissTask(popupWindow, 3));
        // The holder is given to the confirm action before the confirm button exists. The button
        // is stored in it right after, and the null check below throws if that step is skipped or
        // reordered.
        c2.n_2 confirmDialogHolder = new c2.n_2(false);
        String string5 = mainActivity.getString(2131624075);
        c2.h_2.d("getString(...)", string5);
        PinConfirmAction pinConfirmAction = new PinConfirmAction(editTextCreateInputField, editTextCreateInputField2, editTextCreateInputField4, z3, textView2, mainActivity, z, confirmDialogHolder, strN, strE2, popupWindow);
        TextView textViewCreateButton2 = mainActivity.createButton(string5, pinConfirmAction);
        confirmDialogHolder.l = textViewCreateButton2;
        linkFocusPair(textViewCreateButton, textViewCreateButton2);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(125, mainActivity), ViewUtils.dpToPx(40, mainActivity));
        ViewUtils.applyMargins(layoutParams6, 0, 0, ViewUtils.dpToPx(12, mainActivity), 0, 11);
        ViewGroup group = linearLayout;
        group.addView(textViewCreateButton, layoutParams6);
        Object textView4 = confirmDialogHolder.l;
        if (textView4 == null) {
            c2.h_2.h("confirm");
            throw null;
        }
        group.addView((TextView) textView4, new LinearLayout.LayoutParams(ViewUtils.dpToPx(125, mainActivity), ViewUtils.dpToPx(40, mainActivity)));
        linearLayoutCreateGravityLayout.addView(group);
        frameLayout.addView(linearLayoutCreateGravityLayout, new FrameLayout.LayoutParams(-2, -2, 17));
        // A click on the dimmed area around the card dismisses the popup.
        frameLayout.setOnClickListener(new PopupDismissListener(popupWindow, 3));
        // Clicks on the card itself are consumed here, so they do not reach the frame and close
        // the dialog.
        linearLayoutCreateGravityLayout.setOnClickListener(new EmptyClickListener());
        popupWindow.showAtLocation(mainActivity.getWindow().getDecorView(), 17, 0, 0);
        // Focus the first input field that was shown.
        EditText editText3 = editTextCreateInputField;
        // Both fields are still passed to the task, and either may be null.
        if (editText3 == null) {
            editText3 = editTextCreateInputField2;
        }
        if (editText3 != null) {
            // Posted so the request runs after the popup has been shown and its views are
            // attached.
            editText3.post(new DispatchTask(editTextCreateInputField, editTextCreateInputField2, mainActivity, 2));
        }
    }

    /**
     * Without a token the gate view is shown instead. Otherwise the profile picker is built from
     * the given list.
     */
    public static final void showProfileSelection(MainActivity mainActivity, List list) {
        LocalStore localStore = mainActivity.store;
        if (localStore == null) {
            c2.h_2.h("store");
            throw null;
        }
        String strN = localStore.getToken();
        if (strN == null) {
            mainActivity.buildGateView();
        } else {
            // While the picker is open, back asks to confirm exit.
            mainActivity.backAction = new ActionTask(0, mainActivity, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 14);
            // Any player is cleared before the screen is replaced.
            mainActivity.clearPlayer();
            LocalStore localStore2 = mainActivity.store;
            if (localStore2 == null) {
                c2.h_2.h("store");
                throw null;
            }
            ActionTask actionTask = new ActionTask(0, mainActivity, MainActivity.class, "showHomeAfterProfileSelection", "showHomeAfterProfileSelection()V", 0, 15);
            ActionTask actionTask2 = new ActionTask(0, mainActivity, MainActivity.class, "showHomeAfterKidsCreation", "showHomeAfterKidsCreation()V", 0, 16);
            ActionTask actionTask3 = new ActionTask(0, mainActivity, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 17);
            ActionTask actionTask4 = new ActionTask(0, mainActivity, MainActivity.class, "reloadProfileSelection", "reloadProfileSelection()V", 0, 18);
            ApiClient apiClient = mainActivity.callbacks;
            ActivityHost activityHost = new ActivityHost(mainActivity, apiClient, localStore2, strN, list, actionTask, actionTask2, actionTask3, actionTask4);
            // Global key events go to the picker host until another screen replaces or clears this
            // handler.
            mainActivity.keyEventHandler = new DispatchFunction(1, activityHost, ActivityHost.class, "handleGlobalKeyEvent", "handleGlobalKeyEvent(Landroid/view/KeyEvent;)Z", 0, 2);
            mainActivity.setContentView(activityHost.createView());
        }
    }

    public static final void showHome2(MainActivity mainActivity) {
        // Cleared so a handler left by the previous screen no longer receives key events here.
        mainActivity.keyEventHandler = null;
        // Back from this screen goes to showHome.
        mainActivity.backAction = new DialogAction(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 9);
        mainActivity.clearPlayer();
        LocalStore localStore = mainActivity.store;
        if (localStore == null) {
            c2.h_2.h("store");
            throw null;
        }
        boolean zF = localStore.isKidsProfile();
        DialogAction dialogAction = new DialogAction(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 10);
        ProfilePickerDialog profilePickerDialog = new ProfilePickerDialog(mainActivity, zF, dialogAction);
        FrameLayout frameLayout = new FrameLayout(mainActivity);
        // The layout direction is forced to left-to-right here and again for the whole tree before
        // it is shown.
        frameLayout.setLayoutDirection(0);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        int[] iArr = zF ? new int[]{Color.rgb(31, 15, 63), Color.rgb(10, 36, 62), Color.rgb(7, 10, 22)} : new int[]{Color.rgb(27, 29, 34), Color.rgb(8, 10, 14), -16777216};
        frameLayout.setBackground(new GradientDrawable(orientation, iArr));
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
        PlaybackControls playbackControls = new PlaybackControls(mainActivity, zF);
        frameLayout.addView(playbackControls, new FrameLayout.LayoutParams(-1, -1));
        boolean zIsAndroidTv = ViewUtils.isAndroidTv(mainActivity);
        View backButton;
        if (zIsAndroidTv) {
            backButton = ViewUtils.createIconButton(mainActivity, zF, dialogAction);
        } else {
            TextView textView = new TextView(mainActivity);
            textView.setText("\u2039");
            textView.setTextSize(32.0f);
            textView.setGravity(17);
            textView.setTextColor(-1);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setFocusable(true);
            textView.setClickable(true);
            textView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, mainActivity), Color.argb(100, 255, 255, 255), 1));
            textView.setOnClickListener(new MultiClickListener(19, profilePickerDialog));
            textView.setOnFocusChangeListener(new FocusDispatcher(4, textView));
            backButton = textView;
        }
        // On Android TV the back button is 38dp with margins of 8dp left and 6dp top. Elsewhere it
        // is 48dp with margins of 24dp and 20dp.
        int iDpToPx = ViewUtils.dpToPx(zIsAndroidTv ^ true ? 48 : 38, mainActivity);
        // 8388659 is Gravity.START | Gravity.TOP.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iDpToPx, iDpToPx, 8388659);
        layoutParams.leftMargin = ViewUtils.dpToPx(zIsAndroidTv ^ true ? 24 : 8, mainActivity);
        layoutParams.topMargin = ViewUtils.dpToPx(zIsAndroidTv ? 6 : 20, mainActivity);
        frameLayout.addView(backButton, layoutParams);
        frameLayout.setOnKeyListener(new ViewKeyHandler2(5, profilePickerDialog));
        // Posted so it runs after the frame has been laid out.
        frameLayout.post(new TaskRunnable(13, playbackControls));
        ViewUtils.forceLeftToRight(frameLayout);
        mainActivity.setContentView(frameLayout);
    }

    public static final EditText createInputField(MainActivity mainActivity, String str) {
        EditText editText = new EditText(mainActivity);
        editText.setHint(str);
        // 18 is TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD, which gives a digits-only
        // keyboard.
        editText.setInputType(18);
        ViewUtils.disablePasswordMask(editText);
        editText.setSingleLine(true);
        editText.setGravity(17);
        editText.setTextSize(15.0f);
        editText.setTextColor(-1);
        editText.setHintTextColor(Color.rgb(135, 144, 160));
        editText.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(42, 255, 255, 255), Color.argb(16, 255, 255, 255)}, ViewUtils.dpToPx(16, mainActivity), Color.argb(76, 255, 255, 255), 1));
        return editText;
    }

    /**
     * Builds up to two uppercase letters from a display name. With two or more remaining parts,
     * one letter is taken from each of the first two. A single part of two or more characters
     * gives two letters, and a shorter single part gives one. "PR" is returned when no parts
     * remain.
     */
    public static String initials(String str) {
        String strA0 = j2.e_2.a0(str).toString();
        Pattern patternCompile = Pattern.compile("\\s+");
        c2.h_2.d("compile(...)", patternCompile);
        c2.h_2.e("input", strA0);
        Matcher matcher = patternCompile.matcher(strA0);
        Iterable listR;
        if (!matcher.find()) {
            // With no whitespace the whole string is the only part.
            listR = G.e_2.r(strA0.toString());
        } else {
            // Split the name on runs of whitespace.
            ArrayList<String> parts = new ArrayList<>(10);
            int start = 0;
            do {
                parts.add(strA0.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // The text after the last whitespace run is always added, so "ab cd" yields "ab" and
            // "cd".
            parts.add(strA0.subSequence(start, strA0.length()).toString());
            listR = parts;
        }
        // Only parts that fail the check are kept, so the count below depends on this filter.
        ArrayList arrayList = new ArrayList();
        for (Object obj : listR) {
            if (!j2.e_2.O((String) obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList.size() >= 2 ? Character.toUpperCase(j2.e_2.H((CharSequence) arrayList.get(0))) + String.valueOf(Character.toUpperCase(j2.e_2.H((CharSequence) arrayList.get(1)))) : (arrayList.size() != 1 || ((String) arrayList.get(0)).length() < 2) ? arrayList.size() == 1 ? j2.e_2.Z(1, (String) arrayList.get(0)).toUpperCase(Locale.ROOT) : "PR" : j2.e_2.Z(2, (String) arrayList.get(0)).toUpperCase(Locale.ROOT);
    }

    /**
     * Turns a raw error text into a message for display. Checks run in this order: connection
     * details first, then a quoted ErrorDetail string, then any quoted string=, and finally the
     * raw text with some bracket and quote text replaced.
     */
    public static String extractErrorMessage(String str) {
        String strA0 = j2.e_2.a0(str).toString();
        // Messages that expose URLs, the backend or an IP address get a generic connection message.
        if (j2.e_2.F(strA0, "http://", true) || j2.e_2.F(strA0, "https://", true) || j2.e_2.F(strA0, "backend", true)) {
            return "Connexion impossible. Verifiez votre internet puis reessayez.";
        }
        Pattern patternCompile = Pattern.compile("\\b\\d{1,3}(?:\\.\\d{1,3}){3}\\b");
        c2.h_2.d("compile(...)", patternCompile);
        if (patternCompile.matcher(strA0).find()) {
            return "Connexion impossible. Verifiez votre internet puis reessayez.";
        }
        // Group 1 is the text between the quotes and stops at the first quote of either kind, so a
        // message containing an apostrophe is cut off there.
        Pattern patternCompile2 = Pattern.compile("ErrorDetail\\(string=['\"]([^'\"]+)['\"]");
        c2.h_2.d("compile(...)", patternCompile2);
        Matcher matcher = patternCompile2.matcher(strA0);
        c2.h_2.d("matcher(...)", matcher);
        k1.e_2 matchResult = matcher.find(0) ? new k1.e_2(matcher, strA0) : null;
        if (matchResult != null) {
            String str2 = (String) O1.k_2.M(matchResult.w(), 1);
            if (str2 != null) {
                return str2;
            }
        }
        // This looser pattern is tried only after the ErrorDetail form finds nothing.
        Pattern patternCompile3 = Pattern.compile("string=['\"]([^'\"]+)['\"]");
        c2.h_2.d("compile(...)", patternCompile3);
        Matcher matcher2 = patternCompile3.matcher(strA0);
        c2.h_2.d("matcher(...)", matcher2);
        k1.e_2 matchResult2 = matcher2.find(0) ? new k1.e_2(matcher2, strA0) : null;
        if (matchResult2 != null) {
            String str3 = (String) O1.k_2.M(matchResult2.w(), 1);
            if (str3 != null) {
                return str3;
            }
        }
        String strA = j2.l_2.A(j2.l_2.A(j2.l_2.A(j2.l_2.A(j2.l_2.A(j2.l_2.A(j2.l_2.A(strA0, "{'non_field_errors': [", ""), "\"non_field_errors\": [", ""), "]}", ""), "[", ""), "]", ""), "'", ""), "\"", "");
        // The fallback text is returned when the check on the stripped result passes.
        return j2.e_2.O(strA) ? "Operation impossible." : strA;
    }

    /**
     * Subtracts 34 from each channel and clamps at 0, for example rgb(20, 100, 200) becomes rgb(0,
     * 66, 166). Color.rgb always returns an opaque color, so any alpha in the input is lost.
     */
    public static int darkenColor(int i) {
        int iRed = Color.red(i) - 34;
        if (iRed < 0) {
            iRed = 0;
        }
        int iGreen = Color.green(i) - 34;
        if (iGreen < 0) {
            iGreen = 0;
        }
        int iBlue = Color.blue(i) - 34;
        return Color.rgb(iRed, iGreen, iBlue >= 0 ? iBlue : 0);
    }

    /**
     * Bit 2 of i marks the episode as omitted. With i = 2, null is passed. With i = 0, the given
     * episode is passed.
     */
    public static void openSeries$default(MainActivity mainActivity, CatalogItem catalogItem, CatalogEpisode catalogEpisode, int i) {
        mainActivity.openSeries(catalogItem, (i & 2) != 0 ? null : catalogEpisode);
    }
}
