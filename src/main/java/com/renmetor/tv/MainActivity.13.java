package com.renmetor.tv;

import app.ui.ActionClickListener;
import ui.BadgeTask;
import app.ui.CoroutineTask;
import ui.DispatchTask;
import app.ui.FocusStyleListener;
import ui.ListFocusTask;
import app.ui.MainActionFunction;
import app.ui.NetworkStateCallback;
import app.ui.PopupDismissListener;
import ui.ProfileFocusListener;
import app.ui.ScreenExitAction;

import app.model.ApiClient;
import model.AudiobookItem;
import app.model.LibraryApiClient;
import model.MusicItem;
import model.PodcastItem;
import app.model.ProfileInfo;

import app.player.ui.StreamPlayer;

import app.catalog.ContentDatabase;
import app.catalog.HistorySync;

import app.ui2.AudiobookBrowser;
import app.ui2.CountryMapView;
import app.ui2.MusicLibraryView;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import screens.ViewUtils;

import core.FailureResult;
import core.UnitValue;

import collections.EmptySets;
import collections.ListUtils;

import requests.RequestBuilder;

import util.MathUtils;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import base.BaseActivity;

import work.ErrorMapper;
import work.ExistingPolicy;
import work.JobConstraints;
import work.NetworkRequirement;
import work.PeriodicBuilder;
import work.UpdatePolicy;
import work.WorkInput;
import work.WorkLog;

import scheduler.JobContinuation;
import scheduler.JobManager;

import executor.OrderedExecutor;

import lang.FunctionHandle;
import lang.NullChecks;

import com.renmetor.tv.player.BackgroundAudioService;
import com.renmetor.tv.storage.HistorySyncWorker;

import text.StringChecks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.prefs.ButtonHolder;
import data.JobSpec;
import app.prefs.LocalStore;
import app.prefs.PlaybackState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.maps.renderer.MapRenderer;

import integrity.IntegrityCheck;
import security.IntegrityMonitor;
import app.emoji.ViewHelpers;
import compat.ServiceLauncher;
import crash.CrashHandler;

public final class MainActivity extends BaseActivity {
    public LocalStore store;
    public RadioPanel animationHost;
    public Integer cachedHeight;
    public FunctionHandle keyEventHandler;
    public NetworkStateCallback mediaSource;

    public final ApiClient callbacks = new ApiClient();
    public MusicLibraryView adapter;
    public PodcastBrowser channelRepository;
    public AudiobookBrowser bridge;
    public FrameLayout rootLayout;
    public final LibraryApiClient uiState = new LibraryApiClient();
    public Integer cachedWidth;
    public String pendingUrl;
    public ContentDatabase cache;
    public ButtonHolder clientLogger;
    public String currentSelection;

    @Override
    public final void onCreate(Bundle bundle) {
        // Checked before super.onCreate, so a failed check throws before any setup, preference
        // read or view is created.
        if (!IntegrityCheck.verified) {
            throw new IllegalStateException("Application integrity verification failed");
        }
        super.onCreate(bundle);
        // Window features must be requested before any content view is set, so this stays ahead of
        // screen building.
        requestWindowFeature(1);
        hideSystemUi();
        LocalStore localStore = new LocalStore(this, 3);
        this.store = localStore;
        // The locale is applied before any screen is built, so every string loaded later resolves
        // in the stored language.
        applyLocale(localStore.getAppLanguage());
        this.callbacks.languageProvider = new MainActionFunction(this, 0);
        this.callbacks.streamFormatProvider = new MainActionFunction(this, 1);
        this.cache = new ContentDatabase(this);
        this.clientLogger = new ButtonHolder(this, 1);
        ApiClient apiClient = this.callbacks;
        apiClient.appVersionProvider = new MainActionFunction(this, 2);
        ApiClient apiClient2 = this.callbacks;
        apiClient2.maxConnectionsProvider = new MainActionFunction(this, 3);
        ApiClient apiClient3 = this.callbacks;
        apiClient3.sessionExpiredCallback = new MainActionFunction(this, 4);
        this.callbacks.accountBlockedCallback = new ScreenExitAction(this, 0);
        CrashHandler crashHandler = new CrashHandler(this.clientLogger, Thread.getDefaultUncaughtExceptionHandler(), new MainActionFunction(this, 5));
        // The previous default handler is handed to the new one before it replaces it as the
        // process-wide handler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        ButtonHolder buttonHolder = this.clientLogger;
        if (buttonHolder == null) {
            NullChecks.uninitialized("clientLogger");
            throw null;
        }
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token = localStore2.getToken();
        // Resend crash reports that were stored before the last exit
        JSONArray pendingLogs = buttonHolder.readPendingLogs();
        ((SharedPreferences) buttonHolder.prefs).edit().remove("pending_client_logs").apply();
        // The stored list is removed before any resend starts, so each stored entry is read once
        // per launch. Only entries whose "event" is "crash" are resent; the rest go with the
        // removed list.
        if (pendingLogs.length() != 0) {
            int length = pendingLogs.length();
            for (int i6 = 0; i6 < length; i6++) {
                JSONObject optJSONObject = pendingLogs.optJSONObject(i6);
                if (optJSONObject != null && NullChecks.equal(optJSONObject.optString("event"), "crash")) {
                    MathUtils.runAsync("client-log", new CoroutineTask(buttonHolder, optJSONObject, token, 4), 23);
                }
            }
        }
        // Periodic history sync every 6 hours while connected
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        NetworkRequirement networkType = NetworkRequirement.CONNECTED;
        NullChecks.requireParam("networkType", networkType);
        // Below API 24 the trigger set is always empty.
        Set triggers = Build.VERSION.SDK_INT >= 24 ? ListUtils.toSet(linkedHashSet) : EmptySets.INSTANCE;
        JobConstraints constraints = new JobConstraints(networkType, false, false, false, false, -1L, -1L, triggers);
        TimeUnit timeUnit = TimeUnit.HOURS;
        NullChecks.requireParam("repeatIntervalTimeUnit", timeUnit);
        RequestBuilder builder = new PeriodicBuilder(HistorySyncWorker.class, 1);
        JobSpec spec = (JobSpec) builder.spec;
        // Six hours is 21,600,000 ms, well above the 900,000 ms floor, so no warning is logged
        // here.
        long toMillis = timeUnit.toMillis(6L);
        spec.getClass();
        String str = JobSpec.TAG;
        if (toMillis < 900000) {
            WorkLog.get().warn(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalMillis = MathUtils.atLeast(toMillis, 900000L);
        // Flex starts from the same value as the interval, so it is never below the 300,000 ms
        // floor.
        long flexMillis = MathUtils.atLeast(toMillis, 900000L);
        if (intervalMillis < 900000) {
            WorkLog.get().warn(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        spec.intervalDuration = MathUtils.atLeast(intervalMillis, 900000L);
        if (flexMillis < 300000) {
            WorkLog.get().warn(str, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexMillis > spec.intervalDuration) {
            WorkLog.get().warn(str, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        // Flex is held between 300,000 ms and the interval. With 21,600,000 for both, flex equals
        // the whole six-hour interval.
        spec.flexDuration = MathUtils.clamp(flexMillis, 300000L, spec.intervalDuration);
        ((JobSpec) builder.spec).constraints = constraints;
        WorkInput input = (WorkInput) builder.build();
        JobManager manager = JobManager.getInstance(getApplicationContext());
        if (UpdatePolicy.KEEP == UpdatePolicy.UPDATE) {
            PlaybackState state = new PlaybackState(11);
            CoroutineTask coroutineTask = new CoroutineTask(input, manager, state, 19);
            ((OrderedExecutor) manager.executors.serialExecutor).execute(new DispatchTask(manager, state, coroutineTask, input, 18));
        } else {
            ExistingPolicy policy = ExistingPolicy.KEEP;
            new JobContinuation(manager, "prosat-history-batch-sync", policy, Collections.singletonList(input)).enqueue();
        }
        AtomicBoolean atomicBoolean = HistorySync.syncRunning;
        ApiClient apiClient4 = this.callbacks;
        LocalStore localStore3 = this.store;
        if (localStore3 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token2 = localStore3.getToken();
        LocalStore localStore4 = this.store;
        if (localStore4 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        // Runs on every launch in addition to the periodic job, with the current token and active
        // profile.
        HistorySync.enqueueBatchSync(this, apiClient4, token2, localStore4.getActiveProfileId());
        // registerDefaultNetworkCallback exists only from API 24, so older devices never store a
        // callback.
        if (Build.VERSION.SDK_INT >= 24) {
            ConnectivityManager systemService = getSystemService(ConnectivityManager.class);
            NetworkStateCallback networkStateCallback = new NetworkStateCallback(0, this);
            Object result;
            try {
                systemService.registerDefaultNetworkCallback(networkStateCallback);
                result = UnitValue.INSTANCE;
            } catch (Throwable th) {
                result = ErrorMapper.toFailure(th);
            }
            // Keep the callback only if it was registered
            if (!(result instanceof FailureResult)) {
                // A failed registration leaves mediaSource null, so onDestroy has nothing to
                // unregister.
                this.mediaSource = networkStateCallback;
            }
        }
        if (this.clientLogger == null) {
            NullChecks.uninitialized("clientLogger");
            throw null;
        }
        LocalStore localStore5 = this.store;
        if (localStore5 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        localStore5.getToken();
        int versionCode = getVersionCode();
        handlePendingUpdate(versionCode);
        LocalStore localStore6 = this.store;
        if (localStore6 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        // A missing key reads as 0. The first launch after the version code changes stores the new
        // code and sets last_notification_check_at to 0. Later launches with the same code skip
        // this block.
        if (((SharedPreferences) localStore6.storage).getInt("last_seen_version_code", 0) != versionCode) {
            LocalStore localStore7 = this.store;
            if (localStore7 == null) {
                NullChecks.uninitialized("store");
                throw null;
            }
            ((SharedPreferences) localStore7.storage).edit().putInt("last_seen_version_code", versionCode).apply();
            LocalStore localStore8 = this.store;
            if (localStore8 == null) {
                NullChecks.uninitialized("store");
                throw null;
            }
            ((SharedPreferences) localStore8.storage).edit().putLong("last_notification_check_at", 0L).apply();
        }
        LocalStore localStore9 = this.store;
        if (localStore9 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token3 = localStore9.getToken();
        // A null or blank token both count as signed out.
        if (token3 == null || StringChecks.isBlank(token3)) {
            buildGateView();
        } else {
            showStartScreen();
        }
    }

    @Override
    public final void onDestroy() {
        NetworkStateCallback networkStateCallback = this.mediaSource;
        if (networkStateCallback != null) {
            try {
                // Only the callback stored after a successful registration is unregistered. A
                // throw here is caught so the rest of the teardown still runs.
                getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkStateCallback);
            } catch (Throwable th) {
                ErrorMapper.toFailure(th);
            }
        }
        // Cleared even when unregistering threw, so the callback is never unregistered twice.
        this.mediaSource = null;
        releasePlayer(true);
        releaseAnimationHost();
        releaseLoader();
        releaseController();
        releaseHome();
        clearPlayer();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Uses the same cache trim as onTrimMemory, with a fixed level of 80.
        ViewUtils.trimMemoryCache(80);
    }

    @Override
    public final void onPause() {
        RadioPanel radioPanel = this.animationHost;
        if (radioPanel != null) {
            CountryMapView countryMapView = radioPanel.countryMap;
            if (countryMapView != null) {
                countryMapView.pauseMap();
            }
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        NullChecks.requireParam("permissions", strArr);
        NullChecks.requireParam("grantResults", iArr);
        super.onRequestPermissionsResult(i, strArr, iArr);
        Integer firstResult;
        if (iArr.length == 0) {
            firstResult = null;
        } else {
            firstResult = iArr[0];
        }
        if (firstResult != null) {
            firstResult.intValue();
        }
        // Start the audio service that was waiting for this permission request
        if (i == 8043) {
            Intent intent = BackgroundAudioService.pendingIntent;
            BackgroundAudioService.pendingIntent = null;
            if (intent != null) {
                BackgroundAudioService.activeIntent = intent;
                // From API 26 this path must use startForegroundService rather than startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    ServiceLauncher.startForegroundService(this, intent);
                } else {
                    startService(intent);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalStore localStore = this.store;
        Object result = null;
        if (localStore == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token = localStore.getToken();
        // A blank token is treated like no token, and the integrity check runs only while signed
        // in.
        String str = (token == null || StringChecks.isBlank(token)) ? null : token;
        if (str != null) {
            IntegrityMonitor.startIntegrityCheck(this, this.callbacks, str);
        }
        RadioPanel radioPanel2 = this.animationHost;
        if (radioPanel2 != null && !radioPanel2.closed) {
            CountryMapView countryMapView = radioPanel2.countryMap;
            // Resumes only a ready map that is not destroyed and not already resumed, so repeated
            // onResume calls do not restart it.
            if (countryMapView != null && !countryMapView.destroyed && countryMapView.mapReady && !countryMapView.resumed) {
                countryMapView.startMap();
                try {
                    org.maplibre.android.maps.D_2 mapView = countryMapView.mapView;
                    if (mapView != null) {
                        MapRenderer mapRenderer = mapView.s;
                        if (mapRenderer != null) {
                            mapRenderer.onResume();
                        }
                        result = UnitValue.INSTANCE;
                    }
                } catch (Throwable th) {
                    result = ErrorMapper.toFailure(th);
                }
                // resumed is set only when the renderer resume did not throw. A null mapView
                // leaves result null, which still marks the map resumed.
                if (!(result instanceof FailureResult)) {
                    countryMapView.resumed = true;
                }
            }
        }
    }

    @Override
    public final void onStart() {
        RadioPanel radioPanel;
        super.onStart();
        RadioPanel radioPanel2 = this.animationHost;
        // A closed panel keeps its map stopped across onStart.
        if (radioPanel2 == null || radioPanel2.closed || (radioPanel = this.animationHost) == null) {
            return;
        }
        CountryMapView countryMapView = radioPanel.countryMap;
        if (countryMapView != null) {
            countryMapView.startMap();
        }
    }

    @Override
    public final void onStop() {
        RadioPanel radioPanel = this.animationHost;
        if (radioPanel != null) {
            CountryMapView countryMapView = radioPanel.countryMap;
            if (countryMapView != null) {
                countryMapView.stopMap();
            }
        }
        // Save the position of whatever is being played in each browser
        MusicLibraryView musicLibraryView = this.adapter;
        if (musicLibraryView != null && !musicLibraryView.closed) {
            MusicItem track = musicLibraryView.currentTrack;
            if (track != null) {
                StreamPlayer player = musicLibraryView.player;
                // The playing flag is read before the activity stops, so the saved progress
                // records whether playback was live.
                musicLibraryView.saveTrackProgress(track, player != null && player.isPlaying(), true);
            }
        }
        PodcastBrowser podcastBrowser = this.channelRepository;
        if (podcastBrowser != null) {
            PodcastItem episode = podcastBrowser.currentEpisode;
            if (episode != null) {
                StreamPlayer player = podcastBrowser.episodePlayer;
                podcastBrowser.saveEpisodeProgress(episode, player != null && player.isPlaying(), true);
            }
        }
        AudiobookBrowser audiobookBrowser = this.bridge;
        if (audiobookBrowser != null) {
            AudiobookItem chapter = audiobookBrowser.currentChapter;
            if (chapter != null) {
                StreamPlayer player = audiobookBrowser.chapterPlayer;
                audiobookBrowser.saveChapterProgress(chapter, player != null && player.isPlaying(), true);
            }
        }
        // Rotation and other configuration changes keep the player. When finishing, onDestroy
        // clears it instead.
        if (!isChangingConfigurations() && !isFinishing()) {
            clearPlayer();
        }
        LocalStore localStore = this.store;
        if (localStore == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token = localStore.getToken();
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String profileId = localStore2.getActiveProfileId();
        // History is queued for sync on every stop, not only at launch.
        HistorySync.enqueueBatchSync(this, this.callbacks, token, profileId);
        super.onStop();
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // The system trim level is passed through unchanged.
        ViewUtils.trimMemoryCache(i);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Regaining focus, for example after a popup or dialog closes, re-runs hideSystemUi.
        if (z) {
            hideSystemUi();
        }
    }

    public final String getVersionName() {
        Object obj;
        try {
            String str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A null versionName and any lookup failure both return "1.0.0".
            obj = str == null ? "1.0.0" : str;
        } catch (Throwable th) {
            obj = ErrorMapper.toFailure(th);
        }
        return (String) (obj instanceof FailureResult ? "1.0.0" : obj);
    }

    public final void applyLocale(String str) {
        // Unsupported languages fall back to French
        if (!MathUtils.listOf(new String[]{"fr", "en", "ar"}).contains(str)) {
            str = null;
        }
        Locale forLanguageTag = Locale.forLanguageTag(str != null ? str : "fr");
        Locale.setDefault(forLanguageTag);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(forLanguageTag);
        // The layout stays left-to-right for every language
        configuration.setLayoutDirection(Locale.ENGLISH);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // 0 is View.LAYOUT_DIRECTION_LTR, applied to the decor view as well so the existing window
        // follows it.
        getWindow().getDecorView().setLayoutDirection(0);
    }

    public final void showOptionsPopup(String str, List<ProfileInfo> list) {
        // Screens narrower than 700dp get the compact sizes: 204dp width instead of 226dp, and
        // smaller text and rows.
        final boolean z = getResources().getConfiguration().screenWidthDp < 700;
        final int dpToPx = ViewUtils.dpToPx(z ? 204 : 226, this);
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setClickable(true);
        linearLayout.setPadding(ViewUtils.dpToPx(12, this), ViewUtils.dpToPx(14, this), ViewUtils.dpToPx(12, this), ViewUtils.dpToPx(14, this));
        linearLayout.setBackground(createRoundedBackground(this, ViewUtils.dpToPx(14, this)));
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.sort_title));
        textView.setTextSize(z ? 15.0f : 17.0f);
        textView.setTypeface(ViewUtils.getAppTypeface(this, true));
        textView.setTextColor(-1);
        textView.setGravity(17);
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx, -2);
        ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(12, this), 7);
        linearLayout.addView(textView, layoutParams);
        final FrameLayout frameLayout = new FrameLayout(this);
        LocalStore localStore = this.store;
        if (localStore == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        // The backdrop tint follows whether the active profile is a kids profile.
        frameLayout.setBackgroundColor(ViewUtils.overlayColor(166, localStore.isActiveProfileKids()));
        frameLayout.setFocusable(true);
        frameLayout.setClickable(true);
        frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(-2, -2, 17));
        final PopupWindow createPopupWindow = createPopupWindow(frameLayout, true);
        frameLayout.setOnClickListener(new PopupDismissListener(createPopupWindow, 1));
        final ArrayList arrayList = new ArrayList();
        for (ProfileInfo profile : list) {
            final int pickAccentColor = pickAccentColor(profile);
            LinearLayout createGravityLayout = ViewHelpers.createGravityLayout(this, 0, 16);
            createGravityLayout.setPadding(ViewUtils.dpToPx(6, this), 0, ViewUtils.dpToPx(8, this), 0);
            createGravityLayout.setFocusable(true);
            createGravityLayout.setClickable(true);
            LocalStore localStore2 = this.store;
            if (localStore2 == null) {
                NullChecks.uninitialized("store");
                throw null;
            }
            String activeProfileId = localStore2.getActiveProfileId();
            String profileId = profile.id;
            // The active profile row starts with the highlighted background.
            createGravityLayout.setBackground(panelBackground(profileId.equals(activeProfileId), false));
            createGravityLayout.setOnFocusChangeListener(new ProfileFocusListener(0, this, profile));
            TextView textView2 = new TextView(this);
            String str2 = profile.name;
            textView2.setText(initials(str2));
            textView2.setTextSize(12.0f);
            textView2.setTypeface(ViewUtils.getAppTypeface(this, true));
            textView2.setGravity(17);
            textView2.setIncludeFontPadding(false);
            textView2.setTextColor(-1);
            // Icon profiles drop the initials text. The badge is posted so it is applied after the
            // view is attached.
            if (profile.showIcon) {
                textView2.setText("");
                textView2.setTextSize(0.0f);
                textView2.setGravity(17);
                textView2.post(new BadgeTask(1, textView2, this));
            }
            // A 999dp corner radius on the 26dp square draws a full circle. The accent colour is
            // lightened and darkened to form the gradient ends.
            textView2.setBackground(ViewUtils.createGradientDrawable(new int[]{lightenColor(pickAccentColor), darkenColor(pickAccentColor)}, ViewUtils.dpToPx(999, this), Color.argb(55, 255, 255, 255), 1));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(26, this), ViewUtils.dpToPx(26, this));
            ViewUtils.applyMargins(layoutParams2, 0, 0, ViewUtils.dpToPx(7, this), 0, 11);
            createGravityLayout.addView(textView2, layoutParams2);
            TextView textView3 = new TextView(this);
            // A blank profile name shows the default profile name, but the initials above are
            // still built from the blank name.
            if (StringChecks.isBlank(str2)) {
                str2 = getString(R.string.profile_default_name);
                NullChecks.requireValue("getString(...)", str2);
            }
            textView3.setText(str2);
            textView3.setTextSize(12.0f);
            textView3.setTypeface(ViewUtils.getAppTypeface(this, true));
            textView3.setTextColor(-1);
            textView3.setMaxLines(1);
            textView3.setEllipsize(TextUtils.TruncateAt.END);
            createGravityLayout.addView(textView3, new LinearLayout.LayoutParams(0, -2, 1.0f));
            LocalStore localStore3 = this.store;
            if (localStore3 == null) {
                NullChecks.uninitialized("store");
                throw null;
            }
            // Only the active profile row gets the "selected" label, placed after the name.
            if (profileId.equals(localStore3.getActiveProfileId())) {
                TextView textView4 = new TextView(this);
                textView4.setText(getString(R.string.selected_profile));
                textView4.setTextSize(9.0f);
                textView4.setTypeface(ViewUtils.getAppTypeface(this, true));
                textView4.setTextColor(Color.argb(190, 255, 255, 255));
                createGravityLayout.addView(textView4);
            }
            createGravityLayout.setOnClickListener(new ActionClickListener(createPopupWindow, profile, this, str, 0));
            // arrayList holds the profile rows in list order, and the Cancel button is added last.
            arrayList.add(createGravityLayout);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(dpToPx, ViewUtils.dpToPx(z ? 36 : 40, this));
            ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(8, this), 7);
            linearLayout.addView(createGravityLayout, layoutParams3);
        }
        final TextView textView5 = new TextView(this);
        textView5.setText(getString(R.string.cancel));
        textView5.setTextSize(z ? 12.0f : 13.0f);
        textView5.setTypeface(ViewUtils.getAppTypeface(this, true));
        textView5.setGravity(17);
        textView5.setTextColor(-1);
        textView5.setFocusable(true);
        textView5.setClickable(true);
        textView5.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)}, ViewUtils.dpToPx(10, this), Color.argb(70, 255, 255, 255), 1));
        textView5.setOnFocusChangeListener(new FocusStyleListener(this, textView5, 2));
        // Cancel receives the same str and profile list that opened this popup.
        textView5.setOnClickListener(new ActionClickListener(createPopupWindow, this, str, list));
        arrayList.add(textView5);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(dpToPx, ViewUtils.dpToPx(z ? 32 : 34, this));
        ViewUtils.applyMargins(layoutParams4, 0, ViewUtils.dpToPx(4, this), 0, 0, 13);
        linearLayout.addView(textView5, layoutParams4);
        // Focus is posted only after the popup is shown, so the rows are attached when
        // ListFocusTask runs.
        showPopup(createPopupWindow);
        frameLayout.post(new ListFocusTask(0, arrayList));
    }

}
