package com.renmetor.tv;

import app.emoji.DispatchTask;
import app.emoji.ViewHelpers;

import app.ui.ApiTask;
import app.ui.ClickTaskListener;
import app.ui.ContentOpenHandler;
import app.ui.FocusChangeHandler;
import app.ui.MainScreenActions;
import app.ui.NetworkStateCallback;
import app.ui.SettingChangeHandler;
import app.ui.UnitAction;
import app.ui.UpdateTask;

import app.model.AppNotification;
import app.model.ApiClient;
import app.model.HomeData;
import app.model.LibraryApiClient;

import app.ui2.AudiobookPresenter;
import app.ui2.BackgroundTaskRunner;
import app.ui2.FocusBackgroundListener;
import app.ui2.GuideScreen;
import app.ui2.LibrarySection;
import app.ui2.MessageOverlay;
import app.ui2.MultiClickListener;
import app.ui2.RadioPanel;
import app.ui2.ScreenKeyListener;
import app.ui2.ViewUtils;

import app.prefs.ButtonHolder;
import app.prefs.LocalStore;

import a.a_2;
import b.g_2;
import b1.E_2;
import c2.f_2;
import j2.l_2;
import N1.d_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MainActivity extends g_2 {

    public final ApiClient callbacks = new ApiClient();
    public final LibraryApiClient uiState = new LibraryApiClient();
    public LocalStore store;
    public RadioPanel animationHost;
    public AudiobookPresenter bridge;
    public LibrarySection dialogHost;
    public FrameLayout rootLayout;
    public FrameLayout anchorView;
    public Object backAction = UnitAction.INSTANCE;
    public f_2 keyEventHandler;
    public Integer cachedHeight;
    public String pendingUrl;
    public DispatchTask adManager;

    // Downloaded update APK and the id of the notification it belongs to.
    public String cachePath;
    public File cacheDir;
    public NetworkStateCallback mediaSource;

    /**
     * These fields are volatile so that each write is seen by both background tasks and the UI
     * thread.
     */
    public volatile String cachedTokenKey;
    public volatile HomeData cachedToken;
    public volatile long cachedTokenTime;
    public final Object lock = new Object();
    public volatile boolean cancelled;
    public ButtonHolder clientLogger;
    public boolean attaching;

    public static final EditText createInput(MainActivity $this, String hint) {
        EditText input = new EditText($this);
        input.setHint(hint);
        input.setTextSize(15f);
        input.setTypeface(ViewUtils.getAppTypeface($this, true));
        input.setGravity(17);
        input.setTextColor(-1);
        input.setHintTextColor(Color.argb(145, 255, 255, 255));
        // 18 is TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_VARIATION_PASSWORD (16).
        input.setInputType(18);
        ViewUtils.disablePasswordMask(input);
        input.setSingleLine(true);
        // A 999dp corner radius is larger than half the field's height, which gives the pill
        // shape.
        input.setBackground(ViewUtils.createGradientDrawable(new int[] {Color.argb(42, 255, 255, 255), Color.argb(18, 255, 255, 255)}, ViewUtils.dpToPx(999, $this), Color.argb(75, 255, 255, 255), 1));
        input.setPadding(ViewUtils.dpToPx(14, $this), 0, ViewUtils.dpToPx(14, $this), 0);
        return input;
    }

    public static final void handleNotificationAction(MainActivity $this, MessageOverlay overlay, AppNotification notification) {
        String rawUrl = notification.actionUrl;
        Map.Entry entry = null;
        // A null action URL becomes the empty string, so the blank check below covers both cases.
        String temp = rawUrl != null ? j2.e_2.a0(rawUrl).toString() : null;
        final String url = temp == null ? "" : temp;
        // A blank URL stops here: nothing opens, nothing installs and the overlay stays open with
        // the error.
        if (j2.e_2.O(url)) {
            overlay.showError("Action indisponible");
            return;
        }
        File localApk = $this.cacheDir;
        final String apkPath = notification.notificationId;
        // The cached APK is reused only when it belongs to this notification's id and the file
        // still exists; otherwise this action goes through the URL path below.
        if (localApk == null || !Intrinsics.areEqual($this.cachePath, apkPath) || !localApk.exists()) {
            localApk = null;
        }
        if (localApk == null) {
            if (!notification.type.equals("update") && !l_2.v(url, ".apk", true)) {
                Object result2;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    $this.startActivity(intent);
                    result2 = Unit.INSTANCE;
                } catch (Throwable th) {
                    // A failure to open the URL is kept as a result rather than thrown, so the
                    // error message below can be shown.
                    result2 = E_2.k(th);
                }
                if (d_2.a(result2) != null) {
                    overlay.showError("Action impossible");
                }
                // A forced update keeps the overlay open even after the URL has been handed off.
                if (!notification.forceUpdate) {
                    overlay.dismiss(true);
                }
            } else {
                // Update notifications and URLs passing the ".apk" test are handed to UpdateTask
                // along with the overlay, and this method returns without closing it.
                a_2.B(null, new UpdateTask($this, notification, url, overlay, 0), 31);
            }
            return;
        }
        // Install the downloaded APK
        if (!l_2.C(apkPath, "manual-update-", false)) {
            String seenKey = notification.getCampaignKey();
            int versionCode = $this.getVersionCode();
            ((SharedPreferences) $this.store.prefs).edit().putString("pending_update_notification_id", apkPath)
                    .putString("pending_update_notification_seen_key", seenKey)
                    .putInt("pending_update_notification_version_code", versionCode).apply();
        }
        m.e_2 pathStrategy = FileProvider.c($this, $this.getPackageName() + ".fileprovider");
        String canonicalPath;
        try {
            canonicalPath = localApk.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + localApk);
        }
        // Pick the most specific configured root that contains the file.
        for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
            String rootPath = ((File) candidate.getValue()).getPath();
            // The comparison is strict, so when two roots have the same length the first one found
            // is kept.
            if (m.e_2.a(canonicalPath, rootPath)
                    && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                entry = candidate;
            }
        }
        // No root means FileProvider cannot share the file. This exception is not caught here.
        if (entry == null) {
            throw new IllegalArgumentException(ViewHelpers.concat("Failed to find configured root that contains ",
                    canonicalPath));
        }
        String rootPath = ((File) entry.getValue()).getPath();
        // For example, root "/data/cache" and file "/data/cache/updates/app.apk" give
        // "updates/app.apk". The extra character skipped is the separator, which is not there when
        // the root already ends in "/".
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                : canonicalPath.substring(rootPath.length() + 1);
        // The root key is encoded whole, while the relative path keeps its "/" separators.
        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri apkUri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
        Intent installIntent = new Intent("android.intent.action.VIEW");
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Without the read grant, the package installer cannot open the content URI.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to start the installer is caught here and goes no further, and no error is
        // shown.
        try {
            $this.startActivity(installIntent);
        } catch (Throwable th3) {
            E_2.k(th3);
        }
    }

    /**
     * The cached home data, its key and its timestamp are cleared together so that no stale pair
     * is left behind. Stored preferences are wiped before the gate view is rebuilt.
     */
    public static final void resetState(MainActivity $this) {
        $this.cancelled = false;
        $this.releaseAnimationHost();
        $this.releaseController();
        $this.releaseHome();
        $this.cachedToken = null;
        $this.cachedTokenKey = null;
        $this.cachedTokenTime = 0L;
        $this.store.resetPreferences();
        $this.buildGateView();
    }

    /**
     * With a stored token, Back is pointed at the home screen, the loading layout is shown and
     * ApiTask is started. Without a token, only the gate view is built.
     */
    public static final void restoreSession(MainActivity $this) {
        String token = $this.store.getToken();
        if (token != null) {
            $this.keyEventHandler = null;
            $this.backAction = new MainScreenActions(0, $this, MainActivity.class, "showHome", "showHome()V", 0, 2);
            $this.clearPlayer();
            $this.setContentView(createLoadingLayout($this, false, 6));
            a_2.B(null, new ApiTask($this, token, 1), 31);
        } else {
            $this.buildGateView();
        }
    }

    public static final void buildGuideScreen(MainActivity $this) {
        String token = $this.store.getToken();
        // The guide needs a token. Without one, the gate view is shown instead.
        if (token == null) {
            $this.buildGateView();
            return;
        }
        $this.backAction = new MainScreenActions(0, $this, MainActivity.class, "showHome", "showHome()V", 0, 9);
        $this.clearPlayer();
        Object obj = GuideScreen.scheduleCache;
        String storedKey = ((SharedPreferences) $this.store.prefs).getString("account_key", null);
        // A blank stored account key counts as missing, and a value computed from the token is
        // used instead.
        if (storedKey == null || j2.e_2.O(storedKey)) {
            storedKey = null;
        }
        String accountKey = storedKey == null ? j2.e_2.Z(12, token) : storedKey;
        String profileId = $this.store.getActiveProfileId();
        // With no active profile, the screen is keyed by "default".
        if (profileId == null) {
            profileId = "default";
        }
        GuideScreen screen = new GuideScreen($this, $this.callbacks, token, accountKey, profileId, $this.cachedHeight, $this.pendingUrl, new SettingChangeHandler($this, 2), new MainScreenActions(0, $this, MainActivity.class, "showHome", "showHome()V", 0, 10), new ContentOpenHandler(2, $this, MainActivity.class, "showCatchUpPlayer", "showCatchUpPlayer(Lcom/renmetor/tv/api/CatchUpChannel;Lcom/renmetor/tv/api/CatchUpProgram;)V", 0, 0));
        boolean compact = ViewUtils.isSmallScreen($this);

        FrameLayout root = new FrameLayout($this);
        // -16777216 is opaque black (0xFF000000), the last stop of the gradient.
        root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {Color.rgb(26, 27, 31), Color.rgb(10, 11, 14), Color.rgb(3, 4, 6), -16777216}));
        root.setFocusable(true);
        root.setOnKeyListener(new ScreenKeyListener(screen, 0));

        LinearLayout content = new LinearLayout($this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(ViewUtils.dpToPx(compact ? 24 : 42, $this), ViewUtils.dpToPx(compact ? 18 : 28, $this), ViewUtils.dpToPx(compact ? 24 : 42, $this), ViewUtils.dpToPx(compact ? 18 : 28, $this));
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout title = new LinearLayout($this);
        title.setOrientation(LinearLayout.HORIZONTAL);
        title.setGravity(Gravity.CENTER_VERTICAL);
        int buttonSize = ViewUtils.dpToPx(48, $this);
        TextView back = ViewUtils.createTextView($this, "\u2039", 30f, -1, true, 17);
        back.setId(View.generateViewId());
        back.setFocusable(true);
        back.setClickable(true);
        back.setIncludeFontPadding(false);
        back.setBackground(screen.createOvalBackground(false));
        back.setOnClickListener(new MultiClickListener(2, screen));
        back.setOnFocusChangeListener(new FocusBackgroundListener(screen, 2));
        back.setOnKeyListener(new ScreenKeyListener(screen, 1));
        screen.subtitleView = back;
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        int dpToPx2 = ViewUtils.dpToPx(18, $this);
        ViewUtils.applyMargins(backParams, 0, 0, dpToPx2, 0, 11);
        title.addView(back, backParams);
        String string = $this.getString(R.string.iptv_title);
        String upperCase = string.toUpperCase(Locale.ROOT);
        TextView textView3 = ViewUtils.createTextViewWithDefaults($this, upperCase, compact ? 22f : 28f, -1, true, 16);
        textView3.setIncludeFontPadding(false);
        title.addView(textView3, new LinearLayout.LayoutParams(0, -2, 1.0f));
        content.addView(title);

        String string2 = $this.getString(R.string.onedr4ve_campus_tv_tn);
        TextView subtitle = ViewUtils.createTextViewWithDefaults($this, string2, compact ? 12f : 14f, Color.rgb(170, 177, 190), false, 24);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
        int dpToPx3 = ViewUtils.dpToPx(4, $this);
        ViewUtils.applyMargins(subtitleParams, 0, dpToPx3, 0, ViewUtils.dpToPx(compact ? 12 : 18, $this), 5);
        content.addView(subtitle, subtitleParams);

        LinearLayout browse = new LinearLayout($this);
        browse.setOrientation(LinearLayout.HORIZONTAL);
        // A height of 0 with weight 1 gives the browse row all the height left after the title and
        // subtitle.
        content.addView(browse, new LinearLayout.LayoutParams(-1, 0, 1.0f));

        screen.categoryList = ViewHelpers.createOrientedLayout($this, 1);
        screen.channelList = ViewHelpers.createOrientedLayout($this, 1);
        screen.dateList = ViewHelpers.createOrientedLayout($this, 1);
        screen.programList = ViewHelpers.createOrientedLayout($this, 1);

        int dpToPx4 = ViewUtils.dpToPx(compact ? 8 : 12, $this);
        String string3 = $this.getString(R.string.categories);
        LinearLayout panel = screen.createPanel(string3, screen.categoryList, compact);
        // The column weights are 0.2, 0.27, 0.18 and 0.35, which add up to 1.0, so the four panels
        // share the full row width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 0.2f);
        ViewUtils.applyMargins(params, 0, 0, dpToPx4, 0, 11);
        browse.addView(panel, params);

        String string4 = $this.getString(R.string.channels);
        LinearLayout panel2 = screen.createPanel(string4, screen.channelList, compact);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, -1, 0.27f);
        ViewUtils.applyMargins(params2, 0, 0, dpToPx4, 0, 11);
        browse.addView(panel2, params2);

        String string5 = $this.getString(R.string.dates);
        LinearLayout panel3 = screen.createPanel(string5, screen.dateList, compact);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, -1, 0.18f);
        ViewUtils.applyMargins(params3, 0, 0, dpToPx4, 0, 11);
        browse.addView(panel3, params3);

        LinearLayout panelContent = new LinearLayout($this);
        panelContent.setOrientation(LinearLayout.VERTICAL);
        panelContent.setPadding(ViewUtils.dpToPx(compact ? 10 : 14, $this), ViewUtils.dpToPx(compact ? 10 : 14, $this), ViewUtils.dpToPx(compact ? 10 : 14, $this), ViewUtils.dpToPx(compact ? 10 : 14, $this));
        panelContent.setBackground(screen.createPanelBackground());
        String string6 = $this.getString(R.string.programs);
        TextView programHead = ViewUtils.createTextViewWithDefaults($this, string6, compact ? 16f : 20f, -1, true, 16);
        programHead.setIncludeFontPadding(false);
        programHead.setMaxLines(1);
        programHead.setEllipsize(TextUtils.TruncateAt.END);
        screen.headingView = programHead;
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(-1, -2);
        int dpToPx5 = ViewUtils.dpToPx(compact ? 8 : 10, $this);
        ViewUtils.applyMargins(headParams, 0, 0, 0, dpToPx5, 7);
        panelContent.addView(programHead, headParams);
        LinearLayout programList = screen.programList;
        // programList was assigned a few lines above, so this guard only fires if that assignment
        // is removed.
        if (programList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("programList");
            throw null;
        }
        ScrollView programScroll = new ScrollView($this);
        programScroll.setVerticalScrollBarEnabled(false);
        programScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        programScroll.setClipToPadding(false);
        programScroll.addView(programList);
        panelContent.addView(programScroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        browse.addView(panelContent, new LinearLayout.LayoutParams(0, -1, 0.35f));

        String string7 = $this.getString(R.string.loading_guide);
        screen.status = ViewUtils.createTextViewWithDefaults($this, string7, 15f, Color.rgb(205, 210, 220), false, 8);
        ProgressBar progressBar = new ProgressBar($this);
        progressBar.setIndeterminate(true);
        ViewUtils.tintProgressBar(progressBar);
        screen.loader = progressBar;
        TextView statusView = screen.status;
        // The status text and loader are added on top of the content. The background load starts,
        // and the root becomes the content view, only after both are attached.
        if (statusView != null) {
            root.addView(statusView, new FrameLayout.LayoutParams(-1, -2, 17));
            ProgressBar loadingBar = screen.loader;
            if (loadingBar != null) {
                int dpToPx6 = ViewUtils.dpToPx(42, $this);
                int dpToPx7 = ViewUtils.dpToPx(42, $this);
                FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(dpToPx6, dpToPx7, 17);
                loadingParams.topMargin = ViewUtils.dpToPx(72, $this);
                root.addView(loadingBar, loadingParams);
                a_2.B(null, new BackgroundTaskRunner(3, screen), 31);
                $this.setContentView(root);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("status");
        throw null;
    }

    public static EditText createNumberInput(MainActivity $this, String hint, int maskPadding) {
        // The mask is disabled unless bit 8 is set.
        boolean passwordMask = (maskPadding & 8) == 0;
        EditText input = new EditText($this);
        input.setHint(hint);
        input.setTextSize(15f);
        input.setTypeface(ViewUtils.getAppTypeface($this, true));
        input.setGravity(17);
        input.setTextColor(-1);
        input.setHintTextColor(Color.argb(145, 255, 255, 255));
        // Unlike createInput, this uses the plain number class without the password variation.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (passwordMask) {
            ViewUtils.disablePasswordMask(input);
        }
        input.setSingleLine(true);
        input.setBackground(ViewUtils.createGradientDrawable(new int[] {Color.argb(42, 255, 255, 255), Color.argb(18, 255, 255, 255)}, ViewUtils.dpToPx(999, $this), Color.argb(75, 255, 255, 255), 1));
        input.setPadding(ViewUtils.dpToPx(14, $this), 0, ViewUtils.dpToPx(14, $this), 0);
        return input;
    }

    public static final TextView createChipView(MainActivity $this, String text, boolean selected, b2.a_2 onClick) {
        TextView chip = new TextView($this);
        chip.setText(text);
        chip.setTextSize(13f);
        chip.setTypeface(ViewUtils.getAppTypeface($this, true));
        chip.setGravity(17);
        chip.setTextColor(-1);
        chip.setFocusable(true);
        chip.setClickable(true);
        // Selected chips get a dark opaque gradient, and unselected chips get a translucent white
        // one.
        int[] colors = selected ? new int[] {Color.rgb(42, 43, 48), Color.rgb(24, 25, 30)} : new int[] {Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)};
        chip.setBackground(ViewUtils.createGradientDrawable(colors, ViewUtils.dpToPx(999, $this), Color.argb(70, 255, 255, 255), 1));
        chip.setOnClickListener(new ClickTaskListener(onClick, 4));
        // The focus handler is given the selected state, so focus styling can differ between the
        // two kinds of chip.
        chip.setOnFocusChangeListener(new FocusChangeHandler(selected, $this, chip, 3));
        return chip;
    }
}
