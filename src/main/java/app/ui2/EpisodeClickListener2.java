/*
 * Plays a podcast episode when a view is clicked, by calling the browser's playEpisode with the
 * stored episode and no second argument.
 */
package app.ui2;

import android.view.View;

import app.model.PodcastEpisode;

public final class EpisodeClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PodcastBrowser owner;
    public final PodcastEpisode episode;

    public EpisodeClickListener2(PodcastBrowser owner, PodcastEpisode episode, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.episode = episode;
    }

    @Override
    public final void onClick(View v) {
        // All three mode branches make the same call, playEpisode(episode, null). Any mode value,
        // known or not, therefore starts playback of the same episode.
        switch (mode) {
            case 0:
                PodcastBrowser owner = this.owner;
                c2.h_2.e("this$0", owner);
                owner.playEpisode(this.episode, null);
                return;
            case 1:
                PodcastBrowser owner1 = this.owner;
                c2.h_2.e("this$0", owner1);
                PodcastEpisode episode = this.episode;
                c2.h_2.e("$episode", episode);
                owner1.playEpisode(episode, null);
                return;
            default:
                PodcastBrowser owner2 = this.owner;
                c2.h_2.e("this$0", owner2);
                PodcastEpisode episode2 = this.episode;
                c2.h_2.e("$episode", episode2);
                owner2.playEpisode(episode2, null);
                return;
        }
    }
}
