package com.renmetor.tv;

import app.model.ApiClient;
import app.model.AudiobookChapter;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.MusicTrack;
import app.model.PodcastEpisode;

import app.player.ui.StreamPlayer;

import app.catalog.ContentDatabase;

import app.ui.ActionTask;
import app.ui.ApiLambda;
import app.ui.DispatchRunnable2;
import app.ui.ItemClickAction;
import app.ui.MainActionFunction;
import app.ui.NetworkStateCallback;
import app.ui.UnitAction;

import app.ui2.AudiobookBrowser;
import app.ui2.BrowseScreen;
import app.ui2.CountryMapView;
import app.ui2.LibrarySection;
import app.ui2.LiveChannelsController;
import app.ui2.LoadingBarsView2;
import app.ui2.MusicLibraryView;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import app.ui2.Screen;
import app.ui2.ViewActionTask;
import app.ui2.ViewUtils;

import app.prefs.ButtonHolder;
import app.prefs.LocalStore;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.base.BaseActivity;

import c2.f_2;

import com.renmetor.tv.player.BackgroundAudioService;

import app.service.NotificationUpdater;

import app.task.ScrollDelayTask;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.io.File;
import java.util.concurrent.CancellationException;

/**
 * Hosts one content screen at a time. Each release method tears down its screen's controller and
 * clears the activity's reference to it, so the next screen starts without a stale one.
 */
public final class MainActivity extends BaseActivity {
    public LocalStore store;
    public ContentDatabase cache;

    public ButtonHolder clientLogger;

    public final app.model.ApiClient callbacks = new app.model.ApiClient();

    public LiveChannelsController homeScreen;
    public RadioPanel animationHost;
    public MusicLibraryView adapter;
    public PodcastBrowser channelRepository;
    public AudiobookBrowser bridge;
    public BrowseScreen homeScreen2;

    public android.widget.FrameLayout rootLayout;
    public LibrarySection dialogHost;
    public String currentSelection;
    public String currentTitle;

    public Integer cachedWidth;
    public Integer cachedHeight;

    public String pendingUrl;
    public int retryCount;
    public AlertDialog dialog;

    public f_2 keyEventHandler;

    public Object backAction = UnitAction.emptyAction0;
    public Screen currentMode = Screen.Home;

    public android.widget.FrameLayout anchorView;

    public final Object lock = new Object();
    public volatile boolean active;

    public File cacheDir;
    public String cachePath;
    public NetworkStateCallback mediaSource;
    public volatile long cachedTokenTime;
    public volatile boolean cancelled;
    public boolean checkInFlight;
    public boolean attaching;

    public final void releaseHome() {
        AudiobookBrowser p = this.bridge;
        // The released flag makes repeat calls skip the teardown. The field is still nulled and
        // the screen-awake flag is still cleared every time.
        if (p != null && !p.released) {
            app.model.AudiobookChapter ch = p.currentChapter;
            // Progress is saved before the player is released and nulled, because the ended check
            // reads that same player.
            if (ch != null) {
                StreamPlayer ap = p.player;
                p.saveProgress(ch, ap != null && ap.isEnded(), true);
            }
            p.released = true;
            // Bumping these counters means any value captured before this point no longer matches
            // the current one.
            p.requestSerial++;
            p.playRequestCount++;
            p.sleepTimerEnd = null;
            p.sleepTimerChapters = null;
            p.sleepAtChapterEnd = false;
            p.mainHandler.removeCallbacksAndMessages((Object)null);
            StreamPlayer ap2 = p.player;
            // Callbacks are detached before release(), so release() runs with nothing attached to
            // the player.
            if (ap2 != null) {
                ap2.sessionCallback = null;
                ap2.pendingCallback = null;
            }

            if (ap2 != null) {
                ap2.release();
            }

            p.player = (StreamPlayer)null;
            MainActivity ctx = p.activity;
            // The notification is cleared only on Android TV. On other devices it is left as it
            // is.
            if (ViewUtils.isAndroidTv(ctx)) {
                ApiLambda.Companion companion = BackgroundAudioService.Companion;
                NotificationUpdater.clear(ctx);
            }
        }

        this.bridge = (AudiobookBrowser)null;
        this.setScreenAwake(false);
    }

    public final void openSeries(app.model.CatalogItem item, app.model.CatalogEpisode seasonEpisode) {
        LocalStore localStore = this.store;
        if (localStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }

        String token = localStore.getToken();
        // Without a token, only the gate view is built. The back action, player and views are all
        // left untouched.
        if (token == null) {
            this.buildGateView();
        } else {
            // The back action is set before the screen is built, so back returns to home from the
            // series screen.
            this.backAction = new ActionTask(0, this, MainActivity.class, "showHome", "showHome()V", 0, 24);
            this.clearPlayer();
            this.resetViews();
            ContentDatabase contentCache = this.cache;
            if (contentCache == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cache");
                throw null;
            }

            LocalStore browseStore = this.store;
            if (browseStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }

            LibrarySection section = LibrarySection.SERIES;
            ItemClickAction openItem = new ItemClickAction(this, seasonEpisode);
            MainActionFunction editProfile = new MainActionFunction(this, 12);
            app.model.ApiClient client = this.callbacks;
            // The browse screen receives the token read above. Later token changes do not reach
            // it.
            BrowseScreen screen = new BrowseScreen(this, client, contentCache, browseStore, token, section, openItem, item, seasonEpisode, false, editProfile, 1024);
            FrameLayout layout = screen.buildView();
            this.homeScreen2 = screen;
            this.rootLayout = layout;
            this.dialogHost = section;
            // The store is read again here. Each read throws if the store was never initialised.
            LocalStore profileStore = this.store;
            if (profileStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }

            this.currentSelection = profileStore.getActiveProfileId();
            this.setContentView(layout);
        }
    }

    public final void releasePlayer(boolean destroyEpg) {
        LiveChannelsController controller = this.homeScreen;
        if (controller != null) {
            controller.lastKeyTime = 0L;
            controller.lastSelectedId = null;
            controller.isPaused = false;
            // Long.MAX_VALUE is a visibility deadline that never passes.
            controller.toastVisibleUntil = Long.MAX_VALUE;
            View toast = controller.toastView;
            ViewParent parent;
            if (toast != null) {
                parent = toast.getParent();
            } else {
                parent = null;
            }

            ViewGroup group;
            // The toast is detached only when its parent is a ViewGroup. Either way, the reference
            // is dropped.
            if (parent instanceof ViewGroup) {
                group = (ViewGroup)parent;
            } else {
                group = null;
            }

            if (group != null) {
                group.removeView(controller.toastView);
            }

            controller.toastView = null;
            // Cancel every coroutine started in the controller's scope.
            CoroutineScope scope = controller.scope;
            Job job = (Job)scope.getCoroutineContext().get(Job.Key);
            // If the scope has no Job, this throws before any view references are cleared and
            // before homeScreen is nulled.
            if (job == null) {
                throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
            } else {
                job.cancel((CancellationException)null);
                // The EPG source is closed only when the caller asks for it. Otherwise it stays
                // open for reuse.
                if (destroyEpg) {
                    controller.epgSource.close();
                }

                controller.categoryList = null;
                controller.channelList = null;
                controller.titleView = null;
                controller.defaultFocusView = null;
                controller.programTitleView = null;
                controller.logoView = null;
                controller.nowPlayingView = null;
                controller.epgNowView = null;
                controller.nextView = null;
                controller.searchView = null;
                controller.epgProgress = null;
                controller.hoverTarget = null;
                controller.infoView = null;
            }
        }

        this.homeScreen = (LiveChannelsController)null;
    }

    public final void releaseLoader() {
        MusicLibraryView p = this.adapter;
        if (p != null && !p.released) {
            MusicTrack t = p.currentTrack;
            if (t != null) {
                StreamPlayer e = p.mediaPlayer;
                // The track's progress is saved while the player can still report whether playback
                // ended.
                p.saveProgress(t, e != null && e.isEnded(), true);
            }

            p.released = true;
            // Every request id is bumped so that ids captured before this point no longer match.
            p.categoriesRequestId++;
            p.artistRequestId++;
            p.tracksRequestId++;
            p.searchRequestId++;
            DispatchRunnable2 sr = p.searchRunnable;
            if (sr != null) {
                p.mainHandler.removeCallbacks(sr);
            }

            // This removes all remaining callbacks and messages on the handler, including any left
            // after the search runnable above.
            p.mainHandler.removeCallbacksAndMessages((Object)null);
            LoadingBarsView2 equalizer = p.playerEqualizer;
            if (equalizer != null) {
                // The equalizer animation is stopped so it does not keep running after teardown.
                equalizer.setAnimating(false);
            }

            StreamPlayer ep = p.mediaPlayer;
            if (ep != null) {
                ep.sessionCallback = null;
                ep.pendingCallback = null;
            }

            if (ep != null) {
                ep.release();
            }

            p.mediaPlayer = (StreamPlayer)null;
            // The playback service is stopped only after the player has been released and nulled.
            p.stopPlaybackService();
        }

        this.adapter = (MusicLibraryView)null;
        this.setScreenAwake(false);
    }

    public final void releaseController() {
        PodcastBrowser p = this.channelRepository;
        // episodeCursorBusy acts as the released flag here. Once it is set, later calls skip the
        // teardown.
        if (p != null && !p.episodeCursorBusy) {
            app.model.PodcastEpisode ep = p.currentEpisode;
            if (ep != null) {
                StreamPlayer ep2 = p.player;
                p.saveProgress(ep, ep2 != null && ep2.isEnded(), true);
            }

            p.episodeCursorBusy = true;
            // All podcast request counters are bumped, so values captured before this point no
            // longer match.
            p.categoryRequest++;
            p.screenToken++;
            p.podcastsRequest++;
            p.streamRequest++;
            p.episodesRequest++;
            p.episodeRequest++;
            ScrollDelayTask st = p.sleepTimer;
            if (st != null) {
                p.mainHandler.removeCallbacks(st);
            }

            // Sleep timer state is cleared along with its runnable, so no sleep action fires after
            // teardown.
            p.sleepDeadline = null;
            p.sleepEpisodeCount = null;
            p.sleepEndOfEpisode = false;
            p.autoPlayPending = false;
            p.mainHandler.removeCallbacksAndMessages((Object)null);
            StreamPlayer sp = p.player;
            if (sp != null) {
                sp.sessionCallback = null;
                sp.pendingCallback = null;
            }

            if (sp != null) {
                sp.release();
            }

            p.player = (StreamPlayer)null;
            MainActivity ctx = p.activity;
            if (ViewUtils.isAndroidTv(ctx)) {
                ApiLambda.Companion companion = BackgroundAudioService.Companion;
                NotificationUpdater.clear(ctx);
            }
        }

        this.channelRepository = (PodcastBrowser)null;
        this.setScreenAwake(false);
    }

    public final void releaseAnimationHost() {
        RadioPanel p = this.animationHost;
        // Teardown runs once per panel. After that, only the reference and the screen-awake flag
        // are cleared.
        if (p != null && !p.released) {
            p.released = true;
            p.generation++;
            p.requestToken++;
            ViewActionTask sc = p.stationsCallback;
            if (sc != null) {
                p.mainHandler.removeCallbacks(sc);
            }

            p.mainHandler.removeCallbacksAndMessages((Object)null);
            ValueAnimator fa = p.focusAnimator;
            if (fa != null) {
                // The animator is cancelled before the reference is dropped, so it stops updating
                // after release.
                fa.cancel();
            }

            p.focusAnimator = null;
            p.resetPlayer();
            p.refreshPlayback();
            CountryMapView map = p.mapController;
            // The destroyed flag keeps the map from being torn down twice.
            if (map != null && !map.destroyed) {
                // Tear down the map view and drop its listeners.
                map.handler.removeCallbacks(map.refreshRunnable);
                map.selection = null;
                map.focusIndex = 0;
                map.focusedMarker = null;
                map.destroyed = true;
                map.clearOverlays();
                map.selectListener = null;
                map.focusListener = null;
                map.removeAllViews();
            }

            p.mapController = null;
        }

        this.animationHost = (RadioPanel)null;
        this.setScreenAwake(false);
    }

}
