package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.ContentDatabase;
import app.catalog.HistorySync;
import app.model.HomeData;
import app.model.MusicTrack;
import app.model.PodcastEpisode;
import app.model.PodcastItem;
import app.model.RadioCountry;
import app.model.RadioRegion;
import app.model.SyncVersion;
import app.ui2.CatalogLoader;
import app.ui2.CountryMapView;
import app.ui2.GameRequestTask;
import app.ui2.MatchScreen;
import app.ui2.MessageDispatcher;
import app.ui2.MusicLibraryView;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import app.ui2.ScreenCallback;

import com.renmetor.tv.MainActivity;

/**
 * Function0 whose d() (also perform()) runs one small action chosen by kind: a dialog's cancel
 * button (13), the home fallback (2), the catalog sync run (18), leaving checkers (0), joining a
 * game by code (9), the player session callbacks of music (6) and podcasts (11), the podcast
 * language (12) and favorite (10) buttons, the radio country (16) and region (17) chips, and the
 * history push after a radio station started playing (15).
 */
public final class ClickAction extends c2.i_2 implements MainScreenAction, app.callback.Callback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickAction(int kind, Object target, Object extra) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public ClickAction(Object target, Object extra, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        return d();
    }

    public final void perform() {
        d();
    }

    @Override
    public final Object d() {
        kotlin.Unit unit = N1.h_2.a;
        switch (this.kind) {
            case 0: {
                // Back from checkers: the match screen is destroyed, then home opens.
                MatchScreen matchScreen = (MatchScreen) this.target;
                MainActivity activity = (MainActivity) this.extra;
                matchScreen.destroy();
                activity.showHomeScreen(false);
                return unit;
            }
            case 2: {
                // Fallback of the catalog sync screen: home opens with the home data it was given.
                MainActivity activity = (MainActivity) this.target;
                HomeData homeData = (HomeData) this.extra;
                if (homeData != null) {
                    MainActivity.applyHomeData(activity, homeData);
                }
                activity.showHomeScreen(false);
                return unit;
            }
            case 6: {
                // Player session callback of the music track being started.
                MusicLibraryView libraryView = (MusicLibraryView) this.target;
                MusicTrack track = (MusicTrack) this.extra;
                libraryView.activity.runOnUiThread(() -> {
                    MusicTrack current = libraryView.currentTrack;
                    if (current != null && current.id == track.id) {
                        libraryView.updateMediaNotification(true);
                    }
                });
                return unit;
            }
            case 9: {
                // Join by code: the same loading screen as showJoining, then the join request.
                EditText codeInput = (EditText) this.target;
                MatchScreen matchScreen = (MatchScreen) this.extra;
                String joining = matchScreen.activity.getString(2131624099);
                matchScreen.showLoading(joining);
                a.a_2.B(null, new GameRequestTask(matchScreen, codeInput.getText().toString(), 1), 31);
                return unit;
            }
            case 10: {
                ((PodcastBrowser) this.target).toggleFavorite((PodcastItem) this.extra);
                return unit;
            }
            case 11: {
                // Player session callback of the podcast episode being started: MessageDispatcher 7
                // shows it playing if it is still the current episode.
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.target;
                PodcastEpisode episode = (PodcastEpisode) this.extra;
                podcastBrowser.activity.runOnUiThread(new MessageDispatcher(7, podcastBrowser, episode));
                return unit;
            }
            case 12: {
                // A language card: the language is picked and its categories are shown.
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.target;
                podcastBrowser.languageCode = (String) this.extra;
                podcastBrowser.showCategories(true);
                return unit;
            }
            case 13: {
                // Cancel button of a dialog held in the ref.
                c2.n_2 dialogRef = (c2.n_2) this.target;
                ((AlertDialog) dialogRef.l).dismiss();
                return unit;
            }
            case 15: {
                // A station started playing (DispatchTask kind 13 runs this on its own thread, right
                // after the station went into the recent list and the local history): the history
                // entries not yet on the server are sent.
                RadioPanel radioPanel = (RadioPanel) this.target;
                MainActivity activity = radioPanel.activity;
                HistorySync.sync(activity, radioPanel.favoritesApi, radioPanel.title, activity.store.getActiveProfileId());
                return unit;
            }
            case 16: {
                // A country chip: the country is selected and its regions are fetched under a new
                // generation, so an older fetch is dropped.
                RadioPanel radioPanel = (RadioPanel) this.target;
                RadioCountry country = (RadioCountry) this.extra;
                radioPanel.showingFavorites = false;
                radioPanel.selectedCountry = country;
                radioPanel.selectedRegion = null;
                // The chips are rebuilt so that this country's chip, not the favorites one, shows as
                // selected; the map moves to the country.
                radioPanel.rebuildFavoritesList();
                CountryMapView map = radioPanel.mapController;
                if (map != null) {
                    map.selectCountry(country);
                }
                int nextGeneration = radioPanel.generation + 1;
                radioPanel.generation = nextGeneration;
                a.a_2.B("radio-regions", new BackgroundTask(radioPanel, nextGeneration, country, 8), 23);
                return unit;
            }
            case 17: {
                // A region chip: the stations of the region in the selected country are loaded.
                RadioPanel radioPanel = (RadioPanel) this.target;
                RadioRegion region = (RadioRegion) this.extra;
                RadioCountry country = radioPanel.selectedCountry;
                if (country != null) {
                    radioPanel.selectedRegion = region;
                    radioPanel.rebuildRegionsList();
                    radioPanel.showStations(region.name);
                    radioPanel.loadStations(country, region, true, null);
                }
                return unit;
            }
            default: {
                // Scheduled catalog sync: progress goes to the label; when it ends the home data is
                // applied and home opens, and on failure the fallback action runs instead (a failed
                // sync's message, the server's last error or its French fallback, shows in a toast).
                CatalogLoader loader = (CatalogLoader) this.target;
                TextView progress = (TextView) this.extra;
                MainActivity activity = (MainActivity) loader.activity;
                HomeData homeData = (HomeData) loader.config;
                SyncVersion syncVersion;
                try {
                    syncVersion = CatalogLoader.syncCatalog(loader, homeData != null ? homeData.sync : null,
                            new ScreenCallback(0, loader, progress), new ScreenCallback(1, loader, progress));
                    if (syncVersion != null) {
                        ScreenCallback update = new ScreenCallback(2, loader, progress);
                        CatalogLoader.syncLiveStreams(loader, update::invoke);
                        CatalogLoader.syncContentType(loader, "vod", update::invoke, 58, 79);
                        CatalogLoader.syncContentType(loader, "series", update::invoke, 79, 100);
                        ((ContentDatabase) loader.cache).saveAllSyncStatus(syncVersion);
                    }
                } catch (Throwable error) {
                    syncVersion = null;
                    ((Activity) activity).runOnUiThread(() -> Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show());
                }
                if (syncVersion == null) {
                    ClickAction fallback = (ClickAction) loader.playbackState;
                    ((Activity) activity).runOnUiThread(fallback::d);
                    return unit;
                }
                DispatchFunction applyHomeData = (DispatchFunction) loader.history;
                activity.runOnUiThread(() -> {
                    if (homeData != null) {
                        applyHomeData.invoke(homeData);
                    }
                    activity.showHomeScreen(false);
                });
                return unit;
            }
        }
    }
}
