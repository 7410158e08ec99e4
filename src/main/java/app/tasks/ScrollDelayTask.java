package app.tasks;

import android.widget.ListView;

import java.util.List;
import java.util.Map;

import app.model.AudiobookChapter;
import app.ui2.AudiobookBrowser;
import app.ui2.BrowseScreen;
import app.ui2.CountryMapView;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;

/**
 * Runnable posted to the UI thread (or delayed on a handler) with a screen, a request number and a
 * value; kind picks what is done. A result whose request number is no longer the screen's current
 * one is dropped. Kinds 1 and 2 are the audiobook player's callbacks, 3 the long press on a
 * browse category, 4 the podcast search, 5 the podcast favorites, 6 the radio countries and 7 the
 * radio favorite stations.
 */
public final class ScrollDelayTask extends app.scroll.ScrollDelayTask {
    public final Object target;
    public final int request;
    public final Object value;
    public final int kind;

    public ScrollDelayTask(Object target, int request, Object value, int kind) {
        this.target = target;
        this.request = request;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // The player reports on the chapter it was started with; only the latest play
                // request updates the chapter list.
                AudiobookBrowser browser = (AudiobookBrowser) this.target;
                if (!browser.released && this.request == browser.playRequestCount) {
                    browser.updateChapterHighlights();
                }
                return;
            }
            case 2: {
                // A player message for the latest play request is shown under the title.
                AudiobookBrowser browser = (AudiobookBrowser) this.target;
                String message = (String) this.value;
                if (!browser.released && this.request == browser.playRequestCount && browser.playerSubtitle != null) {
                    browser.playerSubtitle.setText(message);
                }
                return;
            }
            case 3: {
                // Holding confirm on a category for 650 ms starts moving it.
                BrowseScreen screen = (BrowseScreen) this.target;
                ListView list = (ListView) this.value;
                screen.scrollTask = null;
                if (!screen.moveConsumed && !screen.moving && screen.beginMove(this.request, list)) {
                    screen.confirmMove();
                }
                return;
            }
            case 4: {
                // 420 ms after the last change of the search text, the podcasts are loaded again
                // for it, unless the text changed since.
                PodcastBrowser browser = (PodcastBrowser) this.target;
                if (this.request == browser.searchRequest) {
                    browser.currentTitleText = (String) this.value;
                    browser.loadPodcasts(true);
                }
                return;
            }
            case 5: {
                // The favorite podcast ids replace the ones held, for the latest request only.
                PodcastBrowser browser = (PodcastBrowser) this.target;
                if (this.request == browser.requestCounter) {
                    browser.favoritePodcastIds.clear();
                    browser.favoritePodcastIds.putAll((Map) this.value);
                }
                return;
            }
            case 6: {
                // The countries replace the listed ones and their chips are rebuilt; the map gets the
                // same list for its markers.
                RadioPanel panel = (RadioPanel) this.target;
                if (panel.isCurrentRequest(this.request)) {
                    panel.countries.clear();
                    panel.countries.addAll((List) this.value);
                    panel.rebuildFavoritesList();
                    CountryMapView map = panel.mapController;
                    if (map != null) {
                        map.countries = (List) this.value;
                        map.refreshMarkers();
                    }
                }
                return;
            }
            default: {
                // The favorite stations are listed, while favorites are still shown and no other
                // station load started.
                RadioPanel panel = (RadioPanel) this.target;
                if (!panel.released && this.request == panel.requestToken && panel.showingFavorites) {
                    panel.loadingStations = false;
                    panel.stations.clear();
                    panel.stations.addAll((List) this.value);
                    panel.rebuildStationsList();
                }
                return;
            }
        }
    }
}
