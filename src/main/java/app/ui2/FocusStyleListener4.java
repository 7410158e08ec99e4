/*
 * Restyles a view when its focus changes, for three screens picked by mode, and also starts paging
 * for two of them. Mode 0 paints a HomeScreen profile tile with a gradient or avatar background,
 * sets its text color and scales it to 1.08 when focused. Mode 1 colors a MusicLibraryView track
 * row and records its index; any other mode colors a PodcastBrowser episode row. In modes 1 and
 * default, focusing a row close to the end of the list asks the screen for more items, so moving
 * focus down a list is what loads its next page.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import app.model.MusicAlbum;
import app.model.MusicTrack;
import app.model.PodcastEpisode;

public final class FocusStyleListener4 implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * The TextView tile in mode 0, the screen in the other modes.
     */
    public final Object owner;
    /**
     * The HomeScreen in mode 0, the track or episode in the other modes.
     */
    public final Object item;
    /**
     * Base color of the tile in mode 0, row position in the other modes.
     */
    public final int index;

    public FocusStyleListener4(Object obj, Object obj2, int i, int i2) {
        this.mode = i2;
        this.owner = obj;
        this.item = obj2;
        this.index = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        float f = 1.0f;
        switch (this.mode) {
            case 0: {
                TextView textView = (TextView) this.owner;
                HomeScreen homeScreen = (HomeScreen) this.item;
                c2.h_2.e("this$0", homeScreen);
                int i = this.index;
                Drawable drawable = null;
                if (homeScreen.isKids) {
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                    int[] iArr = new int[2];
                    // Focused tiles get more lightening (28 vs 18) and less darkening (24 vs 34)
                    // than unfocused ones.
                    iArr[0] = HomeScreen.lighten(i, z ? 28 : 18);
                    iArr[1] = HomeScreen.darken(i, z ? 24 : 34);
                    drawable = new GradientDrawable(orientation, iArr);
                    ((GradientDrawable) drawable).setShape(0);
                    MainActivity mainActivity = homeScreen.activity;
                    float dpToPx = ViewUtils.dpToPx(14, mainActivity);
                    ((GradientDrawable) drawable).setCornerRadius(dpToPx);
                    ((GradientDrawable) drawable).setStroke(ViewUtils.dpToPx(z ? 2 : 1, mainActivity), z ? -1 : Color.argb(58, 255, 255, 255));
                } else {
                    drawable = homeScreen.avatarBackground(i, z);
                }
                textView.setBackground(drawable);
                // Text is black (-16777216) only for a focused tile outside kids mode; in every
                // other case it is white (-1).
                textView.setTextColor((!z || homeScreen.isKids) ? -1 : -16777216);
                if (homeScreen.isKids) {
                    Drawable foreground = textView.getForeground();
                    if (foreground != null) {
                        foreground.setTint(-1);
                    }
                }
                if (z) {
                    f = 1.08f;
                }
                // Unfocused views animate back to scale 1.0 over the same 150 ms.
                view.animate().scaleX(f).scaleY(f).setDuration(150L).start();
                return;
            }
            case 1: {
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.owner;
                c2.h_2.e("this$0", musicLibraryView);
                MusicTrack musicTrack = (MusicTrack) this.item;
                c2.h_2.e("$track", musicTrack);
                MusicTrack currentTrack = musicLibraryView.currentTrack;
                // Focused rows use a theme-dependent color; unfocused rows use the selected color
                // when their id matches the current track, else the card color.
                int rgb = z ? musicLibraryView.darkTheme ? Color.rgb(78, 43, 100) : Color.rgb(24, 25, 29) : (currentTrack != null && currentTrack.id == musicTrack.id) ? musicLibraryView.selectedColor() : musicLibraryView.cardColor();
                view.setBackground(musicLibraryView.createRoundDrawable(rgb, ViewUtils.dpToPx(11, musicLibraryView.activity), z ? -1 : 0, z ? 2 : 1));
                int i2 = this.index;
                if (z) {
                    musicLibraryView.trackFocusIndex = i2;
                }
                // Paging starts at 8 positions before O1.l_2.A(queue): if that value is 49,
                // focusing index 41 or later loads more.
                if (z && i2 >= O1.l_2.A(musicLibraryView.queue) - 8) {
                    // Only one source pages: search results first, then all tracks, then the
                    // selected album; when none has more, nothing loads.
                    if (musicLibraryView.searchMode && musicLibraryView.searchHasMore) {
                        musicLibraryView.search(musicLibraryView.searchQuery, false);
                        return;
                    } else if (!musicLibraryView.searchMode && musicLibraryView.tracksHasMore && musicLibraryView.allTracksMode) {
                        MusicLibraryView.reloadAllTracks(musicLibraryView, 2);
                        return;
                    } else if (!musicLibraryView.searchMode && musicLibraryView.tracksHasMore) {
                        MusicAlbum musicAlbum = musicLibraryView.selectedAlbum;
                        if (musicAlbum != null) {
                            musicLibraryView.loadAlbumTracks(musicAlbum, false);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            default: {
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.owner;
                c2.h_2.e("this$0", podcastBrowser);
                PodcastEpisode podcastEpisode = (PodcastEpisode) this.item;
                int i3 = this.index;
                PodcastEpisode podcastEpisode2 = podcastBrowser.currentEpisode;
                // The row is drawn as current when its episodeId matches the episode now playing.
                view.setBackground(podcastBrowser.buildEpisodeBackground(podcastEpisode2 != null && podcastEpisode2.episodeId == podcastEpisode.episodeId, z));
                // Same paging rule as mode 1 with a margin of 4, and loadEpisodes(false) is called
                // on every qualifying focus gain.
                if (z && i3 >= O1.l_2.A(podcastBrowser.episodes) - 4) {
                    podcastBrowser.loadEpisodes(false);
                    return;
                }
                return;
            }
        }
    }
}
