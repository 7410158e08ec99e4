package com.renmetor.tv;

import app.emoji.TaskRunnable;
import app.emoji.ViewHelpers;

import app.ui.ApiTask;
import app.ui.MainActionFunction;
import app.ui.MainScreenActions;
import app.ui.SettingChangeHandler;
import app.ui.UnitAction;

import app.model.DeviceSettings;
import app.model.LibraryApiClient;

import app.player.ui.StreamPlayer;

import app.ui2.AudiobookBrowser;
import app.ui2.ButtonFocusListener;
import app.ui2.SettingsViewBuilder;
import app.ui2.ViewUtils;

import tasks.MathUtils;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import base.BaseActivity;

import checks.Intrinsics;
import collections.ArrayUtils2;
import entries.CacheEntry;
import functions.Callback;
import holders.AudioHolder;
import java.util.List;

import app.prefs.LocalStore;

public final class MainActivity extends BaseActivity {
    public LocalStore store;
    public StreamPlayer player;
    public AudiobookBrowser bridge;
    public FrameLayout rootLayout;
    public boolean active;
    public final LibraryApiClient uiState = new LibraryApiClient();
    public Object backAction = UnitAction.emptyAction0;

    public final void buildSettingsScreen(DeviceSettings deviceSettings) {
        // backAction is replaced before either branch, because the loading layout below receives
        // it as its Callback and the full screen's controls are created after it.
        this.backAction = new MainActionFunction(this, 9);
        // Null settings get a single loading section instead of the full form.
        if (deviceSettings == null) {
            SettingsViewBuilder settingsViewBuilder = new SettingsViewBuilder(this);
            String stringResource = getString(2131624213);
            Intrinsics.checkNotNullExpressionValue("getString(...)", stringResource);
            setContentView(settingsViewBuilder.createSectionLayout(stringResource, (Callback) this.backAction));
            LocalStore localStore = this.store;
            // store must be assigned before this method runs. If it is not, the call ends here
            // with an exception naming the property.
            if (localStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            String token = localStore.getToken();
            // Without a token only the loading layout stays up, and no request is started.
            if (token == null) {
                return;
            }
            // The request starts after setContentView, so the loading layout is already showing
            // while it runs.
            MathUtils.runWithCallback(null, new ApiTask(this, token, 3), 31);
            return;
        }
        SettingsViewBuilder builder = new SettingsViewBuilder(this);
        LocalStore localStore = this.store;
        if (localStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // The kids profile picks pinkTheme, and it must be set before the check on the scroll view
        // background below reads it.
        boolean kidsProfile = localStore.isActiveProfileKids();
        SettingChangeHandler settingChangeHandler = new SettingChangeHandler(this, 1);
        // The strings name resetAdvancedDeviceSettings() on this class. Keep them in step with
        // that method if it is renamed.
        MainScreenActions mainScreenActions = new MainScreenActions(0, this, MainActivity.class, "resetAdvancedDeviceSettings", "resetAdvancedDeviceSettings()V",
                0, 8);
        MainActionFunction mainActionFunction = new MainActionFunction(this, 10);
        builder.pinkTheme = kidsProfile;
        // Content width is the smaller of 72% of screen width and screen width minus 76dp. For a
        // 1920px screen where 76dp is 152px, 1382 beats 1768; for a 480px screen, 328 beats 345.
        // The float cast truncates.
        int iMin = Math.min((int) (getResources().getDisplayMetrics().widthPixels * 0.72f),
                getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(76, this));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        // Direction is forced left-to-right here and on the scroll view and titles. Arabic is one
        // of the language choices, and this keeps the layout from mirroring.
        linearLayout.setLayoutDirection(0);
        linearLayout.setPadding(ViewUtils.dpToPx(38, this), ViewUtils.dpToPx(22, this), ViewUtils.dpToPx(38, this), ViewUtils.dpToPx(28, this));
        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutDirection(0);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        // 2 is OVER_SCROLL_NEVER. With fillViewport set, a short form still fills the screen.
        scrollView.setOverScrollMode(2);
        if (builder.pinkTheme) {
            scrollView.setBackgroundColor(Color.rgb(4, 8, 22));
        } else {
            scrollView.setBackground(SettingsViewBuilder.backgroundGradient());
        }
        // The column matches the scroll view's width and wraps its own height, so only its height
        // can exceed the screen and scroll.
        scrollView.addView(linearLayout, new ViewGroup.LayoutParams(-1, -2));
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(16);
        // The back arrow runs the same action as the bottom button, whose label string is reused
        // below as its spoken description, since the glyph alone has no meaning to a screen
        // reader.
        Button buttonCreateButton = builder.createButton("‹", false, mainActionFunction);
        buttonCreateButton.setTextSize(30.0f);
        buttonCreateButton.setContentDescription(getString(2131624011));
        // Bottom padding shifts the arrow glyph upward inside its 48dp square.
        buttonCreateButton.setPadding(0, 0, 0, ViewUtils.dpToPx(4, this));
        buttonCreateButton.setOnFocusChangeListener(new ButtonFocusListener(buttonCreateButton, builder, 1));
        SettingsViewBuilder.applyTabStyle(buttonCreateButton, builder, false);
        linearLayout2.addView(buttonCreateButton, new LinearLayout.LayoutParams(ViewUtils.dpToPx(48, this), ViewUtils.dpToPx(48, this)));
        String stringResource2 = getString(2131623967);
        Intrinsics.checkNotNullExpressionValue("getString(...)", stringResource2);
        TextView textViewCreateTextViewWithDefaults = ViewUtils.createTextViewWithDefaults(this, stringResource2, 27.0f, -1, true, 16);
        textViewCreateTextViewWithDefaults.setPadding(ViewUtils.dpToPx(22, this), 0, 0, 0);
        textViewCreateTextViewWithDefaults.setLayoutDirection(0);
        textViewCreateTextViewWithDefaults.setTextAlignment(5);
        // 19 is CENTER_VERTICAL|LEFT, and 5 above is TEXT_ALIGNMENT_VIEW_START.
        textViewCreateTextViewWithDefaults.setGravity(19);
        // Zero width with weight 1 gives the title whatever the 48dp button leaves in the row.
        linearLayout2.addView(textViewCreateTextViewWithDefaults, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(52, this), 1.0f));
        // The header row uses the same iMin width and centering as the sections, so its left edge
        // lines up with theirs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iMin, ViewUtils.dpToPx(56, this));
        layoutParams.gravity = 1;
        linearLayout.addView(linearLayout2, layoutParams);
        String stringResource3 = getString(2131624115);
        Intrinsics.checkNotNullExpressionValue("getString(...)", stringResource3);
        TextView textViewCreateTextViewWithDefaults2 = ViewUtils.createTextViewWithDefaults(this, stringResource3, 13.0f, Color.rgb(165, 174, 190), true, 16);
        textViewCreateTextViewWithDefaults2.setPadding(0, ViewUtils.dpToPx(3, this), 0, 0);
        textViewCreateTextViewWithDefaults2.setLayoutDirection(0);
        textViewCreateTextViewWithDefaults2.setTextAlignment(5);
        textViewCreateTextViewWithDefaults2.setGravity(19);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(iMin, -2);
        layoutParams2.gravity = 1;
        linearLayout.addView(textViewCreateTextViewWithDefaults2, layoutParams2);
        String string1 = this.getString(2131624172);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string1);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, string1);
        String string2 = this.getString(2131624566);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string2);
        String darkLabel = this.getString(2131624102);
        CacheEntry darkEntry = new CacheEntry("dark", darkLabel);
        String lightLabel = this.getString(2131624197);
        CacheEntry lightEntry = new CacheEntry("light", lightLabel);
        String systemLabel = this.getString(2131624561);
        // The key strings are fixed, while only the visible labels come from resources.
        List themeList = ArrayUtils2.toList(new CacheEntry[]{darkEntry, lightEntry, new CacheEntry("system", systemLabel)});
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string2, deviceSettings.theme, themeList, "theme");
        String playerSection = this.getString(2131624369);
        Intrinsics.checkNotNullExpressionValue("getString(...)", playerSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, playerSection);
        String string3 = this.getString(2131624370);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string3);
        // The engine choice has a single entry, and its current value is the literal "exo" rather
        // than a field of deviceSettings.
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string3, "exo", AudioHolder.singletonList(new CacheEntry("exo", "ExoPlayer")), "player_engine");
        String string4 = this.getString(2131624173);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string4);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string4, deviceSettings.hardwareAcceleration, "hardware_acceleration");
        String bufferLabel = this.getString(2131624023);
        String bufferUnit = ViewHelpers.getStringResource(bufferLabel, "getString(...)", this, 2131624513, "getString(...)");
        // Buffer stepper runs from 2 to 30 in steps of 1.
        SettingsViewBuilder.addStepperSetting(builder, linearLayout, iMin, settingChangeHandler, bufferLabel, deviceSettings.bufferSize, 2, 30, 1, bufferUnit, "buffer_size");
        String string5 = this.getString(2131624010);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string5);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string5, deviceSettings.autoPlay, "auto_play");
        String string6 = this.getString(2131624492);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string6);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string6, deviceSettings.resumePlayback, "resume_playback");
        String liveSection = this.getString(2131624205);
        Intrinsics.checkNotNullExpressionValue("getString(...)", liveSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, liveSection);
        String string7 = this.getString(2131624202);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string7);
        // These format labels are literals and are not localized.
        List formatList = ArrayUtils2.toList(new CacheEntry[]{new CacheEntry("m3u8", "HLS / M3U8"), new CacheEntry("ts", "TS")});
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string7, deviceSettings.liveOutputFormat, formatList, "live_output_format");
        String string8 = this.getString(2131624537);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string8);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string8, deviceSettings.showChannelLogo, "show_channel_logo");
        String string9 = this.getString(2131624536);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string9);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string9, deviceSettings.showChannelNumber, "show_channel_number");
        String audioSection = this.getString(2131623980);
        Intrinsics.checkNotNullExpressionValue("getString(...)", audioSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, audioSection);
        String string10 = this.getString(2131624163);
        CacheEntry frenchEntry = new CacheEntry("fr", string10);
        String englishLabel = this.getString(2131624129);
        CacheEntry englishEntry = new CacheEntry("en", englishLabel);
        String arabicLabel = this.getString(2131623975);
        // This one list feeds both audio and subtitle language choices, so editing it changes
        // both.
        List listList = ArrayUtils2.toList(new CacheEntry[]{frenchEntry, englishEntry, new CacheEntry("ar", arabicLabel)});
        String string11 = this.getString(2131623982);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string11);
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string11, deviceSettings.audioLanguage, listList, "audio_language");
        String string12 = this.getString(2131623981);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string12);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string12, deviceSettings.audioBoost, "audio_boost");
        String subtitleSection = this.getString(2131624559);
        Intrinsics.checkNotNullExpressionValue("getString(...)", subtitleSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, subtitleSection);
        String string13 = this.getString(2131624124);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string13);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string13, deviceSettings.subtitleEnabled, "subtitle_enabled");
        String string14 = this.getString(2131624558);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string14);
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string14, deviceSettings.subtitleLanguage, listList, "subtitle_language");
        String string15 = this.getString(2131624539);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string15);
        // Subtitle size runs from 10 to 40 in steps of 1, with the unit text fixed as "sp".
        SettingsViewBuilder.addStepperSetting(builder, linearLayout, iMin, settingChangeHandler, string15, deviceSettings.subtitleSize, 10, 40, 1, "sp", "subtitle_size");
        String string16 = this.getString(2131624557);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string16);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string16, deviceSettings.subtitleBackground, "subtitle_background");
        String string17 = this.getString(2131624022);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string17);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string17, deviceSettings.subtitleBold, "subtitle_bold");
        String backgroundSection = this.getString(2131624015);
        Intrinsics.checkNotNullExpressionValue("getString(...)", backgroundSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, backgroundSection);
        String string18 = this.getString(2131624014);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string18);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string18, deviceSettings.backgroundAudioEnabled, "background_audio_enabled");
        String string19 = this.getString(2131624017);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string19);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string19, deviceSettings.backgroundMusicEnabled, "background_music_enabled");
        String string20 = this.getString(2131624016);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string20);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string20, deviceSettings.backgroundAudiobookEnabled, "background_audiobook_enabled");
        String string21 = this.getString(2131624283);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string21);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string21, deviceSettings.showMediaNotification, "show_media_notification");
        String string22 = this.getString(2131624463);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string22);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string22, deviceSettings.rememberAudioPosition, "remember_audio_position");
        String sleepTimerLabel = this.getString(2131623983);
        String sleepTimerUnit = ViewHelpers.getStringResource(sleepTimerLabel, "getString(...)", this, 2131624288, "getString(...)");
        // Sleep timer runs from 0 to 180 in steps of 5.
        SettingsViewBuilder.addStepperSetting(builder, linearLayout, iMin, settingChangeHandler, sleepTimerLabel, deviceSettings.audioSleepTimerMinutes, 0, 180, 5, sleepTimerUnit, "audio_sleep_timer_minutes");
        String advancedSection = this.getString(2131624272);
        Intrinsics.checkNotNullExpressionValue("getString(...)", advancedSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, advancedSection);
        String string23 = this.getString(2131624480);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string23);
        Button buttonCreateButton2 = builder.createButton(string23, false, mainScreenActions);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(420, this), ViewUtils.dpToPx(52, this));
        ViewUtils.applyMargins(layoutParams3, 0, ViewUtils.dpToPx(6, this), 0, 0, 13);
        layoutParams3.gravity = 1;
        linearLayout.addView(buttonCreateButton2, layoutParams3);
        String stringResource4 = this.getString(2131624011);
        Intrinsics.checkNotNullExpressionValue("getString(...)", stringResource4);
        Button buttonCreateButton3 = builder.createButton(stringResource4, true, mainActionFunction);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(280, this), ViewUtils.dpToPx(52, this));
        ViewUtils.applyMargins(layoutParams4, 0, ViewUtils.dpToPx(18, this), 0, 0, 13);
        layoutParams4.gravity = 1;
        linearLayout.addView(buttonCreateButton3, layoutParams4);
        // The runnable is queued on the scroll view, which setContentView on the next line
        // attaches, so it runs after the header button exists in a laid-out window rather than
        // during construction.
        scrollView.post(new TaskRunnable(10, buttonCreateButton));
        // The whole tree is assembled before it is shown, so the screen never displays a partly
        // built form.
        setContentView(scrollView);
    }

}
