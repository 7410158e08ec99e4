/*
 * Restyles one album card of a MusicLibraryView as it gains or loses focus. When a focused card
 * sits close to the end of the loaded albums, it also starts fetching the next page. The owning
 * view supplies the colors, the rounded drawable and all paging state. The listener reads albums,
 * albumsHasMore, albumsLoading and albumPage, then writes favoritesMode, albumsLoading and
 * albumRequestId back before handing off to AlbumFetchTask.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class AlbumFocusListener implements View.OnFocusChangeListener {

    public final MusicLibraryView owner;

    /**
     * When true, an unfocused card takes selectedColor instead of cardColor, and the last drawable
     * argument stays 2, as it does under focus.
     */
    public final boolean source;

    public final TextView request;

    public final TextView response;

    public final TextView method;

    public final int position;

    public AlbumFocusListener(MusicLibraryView musicLibraryView, boolean z, TextView textView, TextView textView2, TextView textView3, int i) {
        this.owner = musicLibraryView;
        this.source = z;
        this.request = textView;
        this.response = textView2;
        this.method = textView3;
        this.position = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        AlbumFocusListener albumFocusListener = this;
        boolean z2 = z;
        MusicLibraryView musicLibraryView = albumFocusListener.owner;
        c2.h_2.e("this$0", musicLibraryView);
        TextView textView = albumFocusListener.request;
        TextView textView2 = albumFocusListener.response;
        TextView textView3 = albumFocusListener.method;
        // Focus wins over source: a focused card always gets a white fill and white stroke, while
        // an unfocused one gets stroke color 0.
        view.setBackground(musicLibraryView.createRoundDrawable(z2 ? -1 : albumFocusListener.source ? musicLibraryView.selectedColor() : musicLibraryView.cardColor(), ViewUtils.dpToPx(11, musicLibraryView.activity), !z2 ? 0 : -1, (z2 || albumFocusListener.source) ? 2 : 1));
        textView.setTextColor(z2 ? -16777216 : -1);
        textView2.setTextColor(z2 ? Color.rgb(64, 67, 74) : MusicLibraryView.secondaryTextColor());
        textView3.setTextColor(!z2 ? MusicLibraryView.secondaryTextColor() : -16777216);
        view.animate().scaleX(z2 ? 1.025f : 1.0f).scaleY(z2 ? 1.025f : 1.0f).setDuration(140L).start();
        if (z2) {
            // Load the next page when focus gets near the end of the album list
            int i2 = albumFocusListener.position;
            // albumsLoading is checked and then set before the task is queued, so focusing several
            // cards near the end queues one fetch rather than one per card.
            if (i2 >= O1.l_2.A(musicLibraryView.albums) - 5 && musicLibraryView.albumsHasMore && !musicLibraryView.albumsLoading) {
                musicLibraryView.favoritesMode = false;
                musicLibraryView.albumsLoading = true;
                int i3 = musicLibraryView.albumPage + 1;
                // The bumped request id is stored on the owner and passed to the task together
                // with page albumPage + 1; albumPage itself is not advanced here.
                int i4 = musicLibraryView.albumRequestId + 1;
                musicLibraryView.albumRequestId = i4;
                a.a_2.B("music-albums", new AlbumFetchTask(musicLibraryView, i3, i4), 23);
            }
        }
    }
}
