/*
 * Reacts to focus changes on cards and rows in three browsers, choosing a branch by kind:
 * audiobook cards, podcast cards or radio station rows. Each branch casts owner and payload to the
 * types its kind expects and restyles the view for its new focus state. When focus lands near the
 * end of the loaded list, the branch asks the owner to load more, so moving focus through the list
 * pages in new items. A kind that does not match the objects passed in fails at these casts.
 */
package app.ui2;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.catalog.AudiobookListItem;
import app.model.PodcastItem;
import app.model.RadioStation;
import lists.ArrayUtils2;
import runtime.Checks;

public final class CardFocusListener implements View.OnFocusChangeListener {
    // 0: audiobook card, 1: podcast card, 2: radio station row
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int position;
    /**
     * For kinds 0 and 1 this holds the card's ImageView, which is animated with the card; for kind
     * 2 it holds the String passed to loadStations as its last argument.
     */
    public final Object extra;

    /**
     * i2 becomes kind and should be 0 or 1, because any other value falls into the radio branch,
     * which casts owner to RadioPanel.
     */
    public CardFocusListener(Object owner, Object payload, ImageView imageView, int i, int i2) {
        super();
        this.kind = i2;
        this.owner = owner;
        this.payload = payload;
        this.extra = imageView;
        this.position = i;
    }

    public CardFocusListener(RadioPanel radioPanel, RadioStation radioStation, int i, String str) {
        this.kind = 2;
        this.owner = radioPanel;
        this.payload = radioStation;
        this.position = i;
        this.extra = str;
    }


    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                AudiobookBrowser audiobookBrowser = (AudiobookBrowser) this.owner;
                Checks.checkNotNullParameter("this$0", audiobookBrowser);
                AudiobookListItem audiobookListItem = (AudiobookListItem) this.payload;
                ImageView imageView = (ImageView) this.extra;
                if (z) {
                    // Only gaining focus records the item id, so losing focus leaves the last
                    // focused id in place.
                    audiobookBrowser.lastFocusedId = audiobookListItem.id;
                }
                view.setBackground(audiobookBrowser.cardBackground(z));
                // Running animations are cancelled first, so a quick focus in and out starts from
                // the current state instead of competing with the earlier animation.
                view.animate().cancel();
                imageView.animate().cancel();
                // A focused card grows by 5.5% and lifts by 5dp over 240ms; an unfocused one
                // returns to normal size and position over 190ms.
                view.animate().scaleX(z ? 1.055f : 1.0f).scaleY(z ? 1.055f : 1.0f).translationY(z ? -ViewUtils.dpToPx(5, audiobookBrowser.activity) : 0.0f).setInterpolator(new DecelerateInterpolator(1.8f)).setDuration(z ? 240L : 190L).start();
                imageView.animate().scaleX(z ? 1.045f : 1.0f).scaleY(z ? 1.045f : 1.0f).setDuration(z ? 280L : 190L).start();
                view.setElevation(ViewUtils.dpToPx(z ? 16 : 3, audiobookBrowser.activity));
                // Load the next page once focus comes near the end of the list
                if (z) {
                    // The threshold is four before the value lastIndex returns. If that value is
                    // 19, focusing position 15 or later triggers a load.
                    int lastIndex = ArrayUtils2.lastIndex(audiobookBrowser.books) - 4;
                    int i = this.position;
                    if (i >= lastIndex) {
                        String str = audiobookBrowser.languageCode;
                        // No page is requested until a language code is set; the current search
                        // query is passed through, with false as the third argument.
                        if (str != null) {
                            audiobookBrowser.loadBooks(str, audiobookBrowser.searchQuery, false);
                        }
                    }
                }
                return;
            case 1:
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.owner;
                Checks.checkNotNullParameter("this$0", podcastBrowser);
                PodcastItem podcastItem = (PodcastItem) this.payload;
                ImageView imageView2 = (ImageView) this.extra;
                PodcastItem podcastItem2 = podcastBrowser.selectedPodcast;
                long id = podcastItem.id;
                // Selection is compared by id, and a null selectedPodcast means that no card
                // counts as selected.
                boolean z2 = podcastItem2 != null && podcastItem2.id == id;
                view.setBackground(podcastBrowser.podcastCardBackground(z2, z));
                PodcastItem podcastItem3 = podcastBrowser.selectedPodcast;
                view.setForeground(podcastBrowser.podcastCardForeground(podcastItem3 != null && podcastItem3.id == id, z));
                view.animate().cancel();
                imageView2.animate().cancel();
                view.animate().scaleX(z ? 1.055f : 1.0f).scaleY(z ? 1.055f : 1.0f).translationY(z ? -ViewUtils.dpToPx(5, podcastBrowser.activity) : 0.0f).setInterpolator(new DecelerateInterpolator(1.8f)).setDuration(z ? 240L : 190L).start();
                imageView2.animate().scaleX(z ? 1.045f : 1.0f).scaleY(z ? 1.045f : 1.0f).setInterpolator(new DecelerateInterpolator(1.8f)).setDuration(z ? 280L : 190L).start();
                int elevation;
                // Elevation is 16dp when focused; otherwise it is 7dp for the selected podcast and
                // 3dp for the rest, so the selection still stands out without focus.
                if (z) {
                    elevation = 16;
                } else {
                    PodcastItem podcastItem4 = podcastBrowser.selectedPodcast;
                    elevation = (podcastItem4 != null && podcastItem4.id == id) ? 7 : 3;
                }
                view.setElevation(ViewUtils.dpToPx(elevation, podcastBrowser.activity));
                if (z) {
                    Long l = podcastBrowser.currentCategoryId;
                    // Paging is skipped only when the category id equals Long.MIN_VALUE; a null id
                    // still allows more podcasts to load.
                    if (l == null || l.longValue() != Long.MIN_VALUE) {
                        int lastIndex2 = ArrayUtils2.lastIndex(podcastBrowser.podcasts) - 4;
                        int i2 = this.position;
                        if (i2 >= lastIndex2) {
                            podcastBrowser.loadPodcasts(false);
                        }
                    }
                }
                return;
            default:
                RadioPanel radioPanel = (RadioPanel) this.owner;
                Checks.checkNotNullParameter("this$0", radioPanel);
                RadioStation radioStation = (RadioStation) this.payload;
                Checks.checkNotNullParameter("$station", radioStation);
                RadioStation radioStation2 = radioPanel.currentStation;
                // The row background depends only on whether this station is the current one,
                // matched by stationId, and not on focus.
                view.setBackground(radioPanel.buildRowBackground(radioStation2 != null && radioStation2.stationId == radioStation.stationId));
                if (z) {
                    // Records the focused row and posts follow-up work on the view, so that work
                    // runs after this focus callback returns.
                    radioPanel.lastFocusedView = view;
                    view.post(new MessageDispatcher(12, radioPanel, view));
                    // More stations are requested only once stationsLoaded is set. The threshold
                    // is eight before the list size: with 30 stations, positions 22 and up load
                    // more, passing the stored extra string.
                    if (radioPanel.stationsLoaded) {
                        int size = radioPanel.stations.size() - 8;
                        int i3 = this.position;
                        if (i3 >= size) {
                            radioPanel.loadStations(radioPanel.selectedCountry, radioPanel.selectedRegion, false, (String) this.extra);
                        }
                    }
                }
                return;
        }
    }
}
