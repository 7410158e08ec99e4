/*
 * Applies one loaded page of results to a screen. Each constructor sets variant: 0 for
 * MusicLibraryView album tracks, 1 for MusicLibraryView categories, 2 for PodcastBrowser episodes
 * and 3 for RadioPanel stations. run applies a page only when the owner still accepts its
 * requestId; for tracks and episodes the same album or podcast must also still be selected, so
 * late results for an earlier request are dropped. Each case then handles reset, appends results,
 * records pageIndex, derives a flag from page.next and refreshes its views. extra carries the
 * case's own value: the album, a Long, the podcast or the query string.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import com.renmetor.tv.R;

import app.model.MusicTrack;
import app.model.MusicAlbum;
import app.model.PodcastEpisode;
import app.model.PodcastItem;
import app.model.RadioPage;
import app.model.RadioStation;

public final class ResultApplier implements Runnable {
    public final int variant;
    public final Object owner;
    /**
     * Token of the request that produced page. Each case compares it with the owner's current
     * token before touching any state.
     */
    public final int requestId;
    public final Object extra;
    public final int pageIndex;
    public final RadioPage page;
    /**
     * True for a fresh first page. Earlier content is cleared and, depending on the case, focus or
     * the entry animation is redone.
     */
    public final boolean reset;

    public ResultApplier(MusicLibraryView owner, int requestId, MusicAlbum extra, boolean reset, RadioPage page, int pageIndex) {
        this.variant = 0;
        this.owner = owner;
        this.requestId = requestId;
        this.extra = extra;
        this.reset = reset;
        this.page = page;
        this.pageIndex = pageIndex;
    }

    public ResultApplier(MusicLibraryView owner, int requestId, boolean reset, RadioPage page, int pageIndex, Long extra) {
        this.variant = 1;
        this.owner = owner;
        this.requestId = requestId;
        this.reset = reset;
        this.page = page;
        this.pageIndex = pageIndex;
        this.extra = extra;
    }

    public ResultApplier(PodcastBrowser owner, int requestId, PodcastItem extra, int pageIndex, RadioPage page, boolean reset) {
        this.variant = 2;
        this.owner = owner;
        this.requestId = requestId;
        this.extra = extra;
        this.pageIndex = pageIndex;
        this.page = page;
        this.reset = reset;
    }

    public ResultApplier(RadioPanel owner, int requestId, int pageIndex, RadioPage page, boolean reset, String extra) {
        this.variant = 3;
        this.owner = owner;
        this.requestId = requestId;
        this.pageIndex = pageIndex;
        this.page = page;
        this.reset = reset;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RadioPage page = this.page;
        int requestId = this.requestId;
        Object extra = this.extra;
        int pageIndex = this.pageIndex;
        boolean reset = this.reset;
        Object owner = this.owner;
        switch (this.variant) {
            case 0: {
                MusicLibraryView musicLibraryView = (MusicLibraryView) owner;
                c2.h_2.e("this$0", musicLibraryView);
                MusicAlbum musicAlbum = (MusicAlbum) extra;
                c2.h_2.e("$album", musicAlbum);
                if (MusicLibraryView.isCurrentRequest(musicLibraryView, requestId)) {
                    MusicAlbum selectedAlbum = musicLibraryView.selectedAlbum;
                    // The album id check drops pages for an album that is no longer selected, even
                    // when the request is still current.
                    if (selectedAlbum != null && selectedAlbum.id == musicAlbum.id) {
                        musicLibraryView.tracksLoading = false;
                        ArrayList queue = musicLibraryView.queue;
                        if (reset) {
                            queue.clear();
                        }
                        queue.addAll(page.results);
                        musicLibraryView.tracksPage = pageIndex;
                        // More tracks exist while page.next is non-null; the last page sets this
                        // to false.
                        musicLibraryView.tracksHasMore = page.next != null;
                        musicLibraryView.renderTracks(null);
                        TextView status = musicLibraryView.status;
                        if (status == null) {
                            c2.h_2.h("status");
                            throw null;
                        }
                        // The status shows the total from page.count, not the number of tracks
                        // loaded so far.
                        status.setText(musicLibraryView.trackCountText(page.count));
                        if (reset) {
                            ViewGroup trackColumn = musicLibraryView.trackColumn;
                            if (trackColumn == null) {
                                c2.h_2.h("trackColumn");
                                throw null;
                            }
                            // Only a fresh first page moves focus to the first track row. Appended
                            // pages leave focus where it is.
                            View childAt = trackColumn.getChildAt(0);
                            if (childAt != null) {
                                childAt.requestFocus();
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                MusicLibraryView musicLibraryView = (MusicLibraryView) owner;
                c2.h_2.e("this$0", musicLibraryView);
                if (!musicLibraryView.released && requestId == musicLibraryView.categoryRequestId) {
                    musicLibraryView.categoriesLoading = false;
                    ArrayList items = musicLibraryView.categories;
                    // Clearing happens before the id set is built, so a reset page is checked for
                    // duplicates only against itself.
                    if (reset) {
                        items.clear();
                    }
                    O1.j_2 sequence = O1.k_2.I(items);
                    IdSelectors selector = IdSelectors.LIBRARY_ITEM_ID;
                    // seenIds starts from what i2.k_2.H yields for the current items with
                    // LIBRARY_ITEM_ID. HashSet.add returns false for an id already present, so
                    // repeats inside the page are appended once. For example, page ids 4, 5, 5
                    // with 4 already listed add a single 5.
                    HashSet seenIds = i2.k_2.H(new i2.c(sequence, selector, 1));
                    ArrayList newItems = new ArrayList<>();
                    for (Object item : page.results) {
                        if (seenIds.add(((app.model.RadioCategory) item).id)) {
                            newItems.add(item);
                        }
                    }
                    items.addAll(newItems);
                    musicLibraryView.categoryPage = pageIndex;
                    musicLibraryView.categoriesHasMore = page.next != null;
                    MusicLibraryView.renderCategoryRow(musicLibraryView, false, (Long) extra, 1);
                }
                return;
            }
            case 2: {
                PodcastBrowser podcastBrowser = (PodcastBrowser) owner;
                c2.h_2.e("this$0", podcastBrowser);
                PodcastItem podcastItem = (PodcastItem) extra;
                c2.h_2.e("$podcast", podcastItem);
                // Applied only when episode cursor work is not busy, the request is the latest,
                // and the selected podcast has the id this page was fetched for.
                if (!podcastBrowser.episodeCursorBusy && requestId == podcastBrowser.episodeRequest) {
                    PodcastItem selectedPodcast = podcastBrowser.selectedPodcast;
                    if (selectedPodcast != null) {
                        long podcastId = podcastItem.id;
                        if (selectedPodcast.id == podcastId) {
                            podcastBrowser.episodesLoading = false;
                            podcastBrowser.episodePage = pageIndex;
                            podcastBrowser.hasMoreEpisodes = page.next != null;
                            ArrayList episodes = podcastBrowser.episodes;
                            if (reset) {
                                episodes.clear();
                            }
                            // Append only episodes that are not listed yet
                            for (PodcastEpisode episode : (ArrayList<PodcastEpisode>) page.results) {
                                boolean present = false;
                                Iterator it = episodes.iterator();
                                while (it.hasNext()) {
                                    if (((PodcastEpisode) it.next()).episodeId == episode.episodeId) {
                                        present = true;
                                        break;
                                    }
                                }
                                if (!present) {
                                    episodes.add(episode);
                                }
                            }
                            // Keep the current episode of this podcast at the top if the page lacks it
                            PodcastEpisode currentEpisode = podcastBrowser.currentEpisode;
                            // The check runs against the whole list after appending, not only this
                            // page. currentEpisode is nulled when it belongs to another podcast or
                            // is already present.
                            if (currentEpisode != null) {
                                if (currentEpisode.podcastId == podcastId) {
                                    Iterator it2 = episodes.iterator();
                                    while (it2.hasNext()) {
                                        if (((PodcastEpisode) it2.next()).episodeId == currentEpisode.episodeId) {
                                            currentEpisode = null;
                                            break;
                                        }
                                    }
                                } else {
                                    currentEpisode = null;
                                }
                                if (currentEpisode != null) {
                                    episodes.add(0, currentEpisode);
                                }
                            }
                            int count = page.count;
                            String string = podcastBrowser.activity.getString(R.string.podcast_episode_count, new Object[]{PodcastBrowser.formatNumber(count)});
                            c2.h_2.d("getString(...)", string);
                            // The total is also cached per podcast id in podcastCounts, alongside
                            // the two detail text views.
                            podcastBrowser.podcastCounts.put(podcastId, count);
                            TextView podcastDetailEpisodeCount = podcastBrowser.detailStatusView;
                            if (podcastDetailEpisodeCount == null) {
                                c2.h_2.h("podcastDetailEpisodeCount");
                                throw null;
                            }
                            podcastDetailEpisodeCount.setText(string);
                            TextView episodeSubtitle = podcastBrowser.detailMetaView;
                            if (episodeSubtitle == null) {
                                c2.h_2.h("episodeSubtitle");
                                throw null;
                            }
                            episodeSubtitle.setText(podcastItem.title + "  \u2022  " + string);
                            Long focusEpisodeId;
                            // On a reset page the focus target is the sleepDurationMillis value if
                            // set. Otherwise, when focusRestorePending is set, it is the id of the
                            // episode from O1.k_2.L, if any; in all other cases it is null.
                            // Appended pages always pass null.
                            if (reset) {
                                focusEpisodeId = podcastBrowser.sleepDurationMillis;
                                if (focusEpisodeId == null) {
                                    if (podcastBrowser.focusRestorePending) {
                                        PodcastEpisode firstEpisode = (PodcastEpisode) O1.k_2.L(episodes);
                                        if (firstEpisode != null) {
                                            focusEpisodeId = Long.valueOf(firstEpisode.episodeId);
                                        } else {
                                            focusEpisodeId = null;
                                        }
                                    } else {
                                        focusEpisodeId = null;
                                    }
                                }
                            } else {
                                focusEpisodeId = null;
                            }
                            podcastBrowser.renderEpisodes(focusEpisodeId);
                            // Both one-shot focus hints are cleared only after renderEpisodes has
                            // used them, and only on reset pages.
                            if (reset) {
                                podcastBrowser.focusRestorePending = false;
                                podcastBrowser.sleepDurationMillis = null;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                RadioPanel radioPanel = (RadioPanel) owner;
                c2.h_2.e("this$0", radioPanel);
                // Dropped after release or when a newer request has replaced requestToken.
                if (!radioPanel.released && requestId == radioPanel.requestToken) {
                    radioPanel.loadingStations = false;
                    radioPanel.pageIndex = pageIndex;
                    radioPanel.stationsLoaded = page.next != null;
                    ArrayList stations = radioPanel.stations;
                    // The size before appending is the position offset for new rows. With 20
                    // stations listed, the third new station is created with index 22.
                    int size = stations.size();
                    // Seeded with every listed station id, so both already-listed stations and
                    // repeats within the page are filtered out.
                    HashSet hashSet = new HashSet<>();
                    for (RadioStation station : (ArrayList<RadioStation>) stations) {
                        hashSet.add(station.stationId);
                    }
                    ArrayList arrayList = new ArrayList<>();
                    ArrayList results = page.results;
                    for (Object obj5 : results) {
                        if (hashSet.add(((RadioStation) obj5).stationId)) {
                            arrayList.add(obj5);
                        }
                    }
                    // requestCache receives every result, including ones filtered out as
                    // duplicates above.
                    for (RadioStation radioStation : (ArrayList<RadioStation>) results) {
                        radioPanel.requestCache.put(radioStation.stationId, radioStation);
                    }
                    // On reset the existing rows are removed and favoriteViews is emptied before
                    // new rows are built.
                    if (reset) {
                        ViewGroup viewGroup = radioPanel.stationsList;
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                        radioPanel.favoriteViews.clear();
                    }
                    stations.addAll(arrayList);
                    String query = (String) extra;
                    int i3 = 0;
                    for (Object obj6 : arrayList) {
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            O1.l_2.E();
                            throw null;
                        }
                        RadioStation radioStation2 = (RadioStation) obj6;
                        ViewGroup viewGroup2 = radioPanel.stationsList;
                        if (viewGroup2 != null) {
                            // Rows are built only while stationsList exists; the station data is
                            // appended either way.
                            viewGroup2.addView(radioPanel.createStationRow(radioStation2, i3 + size, query), radioPanel.createRowParams());
                        }
                        i3 = i4;
                    }
                    LinearLayout stationsList = radioPanel.stationsList;
                    if (stationsList != null) {
                        // After rows are added, the focus chain across stationsList is rebuilt
                        // with the target from findFocusTarget.
                        RadioPanel.linkFocusChain(stationsList, radioPanel.findFocusTarget());
                    }
                    TextView textView = radioPanel.stationCountView;
                    if (textView != null) {
                        textView.setText(RadioPanel.formatCount(page.count));
                    }
                    // An empty list after appending shows the empty-status message and animates
                    // with false, returning before the reset animation.
                    if (stations.isEmpty()) {
                        String string = radioPanel.activity.getString(R.string.radio_status_empty);
                        c2.h_2.d("getString(...)", string);
                        radioPanel.showMessage(string, false, null);
                        radioPanel.animateStationsIn(false);
                        return;
                    }
                    if (reset) {
                        // The animation argument is true when query is null or j2.e_2.O accepts
                        // it, and false for any other query.
                        radioPanel.animateStationsIn(query == null || j2.e_2.O(query));
                    }
                    return;
                }
                return;
            }
        }
    }
}
