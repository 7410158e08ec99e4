/*
 * Applies the result of a background lookup for a live stream to the channel overlay. Each mode
 * first checks that the stream is still the overlay's currentStream, so a result that arrives
 * after the current stream has changed is dropped. Mode 0 hands a stream URL to the overlay's
 * player. Any other mode fills the programme-guide texts and both progress bars from an EpgInfo,
 * or shows fallback texts when the lookup failed. The result object $v is either the success value
 * or a kotlin Result.Failure.
 */
package app.ui2;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.EpgInfo;
import app.model.StreamItem;

import kotlin.Result;
import kotlin.text.StringsKt;

public final class EpgUpdater implements Runnable {
    public final int mode;
    public final StreamItem $stream;
    /**
     * Holds a success value or a Result.Failure; the success type depends on mode: a String for
     * mode 0, an EpgInfo for any other mode.
     */
    public final Object $v;
    public final LiveChannelOverlay overlay;

    public EpgUpdater(StreamItem streamItem, LiveChannelOverlay liveChannelOverlay, Object obj, int i) {
        this.mode = i;
        this.$stream = streamItem;
        this.overlay = liveChannelOverlay;
        this.$v = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                StreamItem streamItem = this.$stream;
                LiveChannelOverlay liveChannelOverlay = this.overlay;
                if (streamItem.equals(liveChannelOverlay.currentStream)) {
                    Object obj = this.$v;
                    // Mode 0 plays only successful string results (the stream URL), keyed by the stream id as a
                    // string. Failures leave the player unchanged.
                    if (!(obj instanceof Result.Failure)) {
                        liveChannelOverlay.cacheIndex.play(String.valueOf(streamItem.id), (String) obj);
                    }
                    return;
                }
                return;
            default:
                StreamItem streamItem2 = this.$stream;
                LiveChannelOverlay liveChannelOverlay2 = this.overlay;
                if (streamItem2.equals(liveChannelOverlay2.currentStream)) {
                    Object obj2 = this.$v;
                    boolean z = obj2 instanceof Result.Failure;
                    Context context = liveChannelOverlay2.activity;
                    if (!z) {
                        EpgInfo epgInfo = (EpgInfo) obj2;
                        TextView textView = liveChannelOverlay2.epgView;
                        String str = epgInfo.timeRange;
                        String str2 = epgInfo.title;
                        // A blank time range shows only the title; otherwise range and title are
                        // joined by two spaces, e.g. range "20:00-21:00" and title "News" give
                        // "20:00-21:00  News".
                        textView.setText(StringsKt.isBlank(str) ? str2 : str + "  " + str2);
                        TextView textView2 = liveChannelOverlay2.nextEpgView;
                        String str3 = epgInfo.nextTitle;
                        // Without a next title, the next line falls back to a string resource;
                        // otherwise it reads "Ensuite " + nextTime + ": " + nextTitle.
                        textView2.setText(StringsKt.isBlank(str3) ? context.getString(2131624327) : "Ensuite " + epgInfo.nextTime + ": " + str3);
                        TextView textView3 = liveChannelOverlay2.sideEpgView;
                        TextView textView4 = liveChannelOverlay2.epgView;
                        // The side view copies the main guide text, so this has to run after
                        // epgView is set above.
                        textView3.setText(textView4.getText());
                        ProgressBar progressBar = liveChannelOverlay2.progressBar;
                        int i = epgInfo.progressPermille;
                        // Both bars receive the same progressPermille value.
                        progressBar.setProgress(i);
                        ProgressBar progressBar2 = liveChannelOverlay2.sideProgressBar;
                        progressBar2.setProgress(i);
                    }
                    // Only a Result.Failure yields an exception here, so this branch and the
                    // success branch above never both run.
                    Throwable failure = obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null;
                    if (failure != null) {
                        TextView textView5 = liveChannelOverlay2.epgView;
                        textView5.setText(context.getString(2131624424));
                        TextView textView6 = liveChannelOverlay2.nextEpgView;
                        textView6.setText(context.getString(2131624327));
                        TextView textView7 = liveChannelOverlay2.sideEpgView;
                        textView7.setText(context.getString(2131624424));
                    }
                    return;
                }
                return;
        }
    }
}
