/*
 * Coroutine step that applies a finished EPG lookup to a LiveChannelsController's now-playing
 * views. The state object is either an EpgInfo or a kotlin.Result.Failure. a creates a fresh
 * instance bound to a new continuation, and j creates one and runs e right away. e drops the
 * result if the controller has moved to another stream, then fills the now line, next line and
 * progress bar on success, or sets fallback strings and zero progress when a throwable is found.
 */
package app.ui2;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.model.EpgInfo;
import app.model.StreamItem;

public final class NowPlayingUpdateJob extends U1.h_2 implements b2.p_2 {
    public final LiveChannelsController owner;
    public final StreamItem request;
    public final Object state;

    public NowPlayingUpdateJob(StreamItem streamItem, LiveChannelsController liveChannelsController, kotlin.coroutines.Continuation continuation, Object state) {
        super(2, continuation);
        this.owner = liveChannelsController;
        this.request = streamItem;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        StreamItem streamItem = this.request;
        Object currentState = this.state;
        return new NowPlayingUpdateJob(streamItem, this.owner, continuation, currentState);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        NowPlayingUpdateJob job = (NowPlayingUpdateJob) a((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = N1.h_2.a;
        job.e(unit);
        return unit;
    }

    @Override
    public final Object e(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        LiveChannelsController liveChannelsController = this.owner;
        // Comparing with the id captured in the request keeps a slow lookup for an earlier channel
        // from overwriting the current one.
        if (liveChannelsController.currentStreamId != this.request.id) {
            return N1.h_2.a;
        }
        Object result = this.state;
        boolean z = result instanceof kotlin.Result.Failure;
        Context context = liveChannelsController.activity;
        if (!z) {
            EpgInfo epgInfo = (EpgInfo) result;
            TextView textView = liveChannelsController.epgNowView;
            if (textView != null) {
                String timeRange = epgInfo.timeRange;
                String title = epgInfo.title;
                // Example: timeRange "20:00 - 21:00" and title "News" give "20:00 - 21:00  News"
                // with two spaces; when j2.e_2.O accepts the time range only the title is shown.
                textView.setText(j2.e_2.O(timeRange) ? title : timeRange + "  " + title);
            }
            TextView textView2 = liveChannelsController.nextView;
            if (textView2 != null) {
                String nextTitle = epgInfo.nextTitle;
                // Example: nextTime "21:00" and nextTitle "Film" give "Ensuite 21:00: Film"; when
                // j2.e_2.O accepts nextTitle a string resource is shown instead.
                textView2.setText(j2.e_2.O(nextTitle) ? context.getString(2131624327) : "Ensuite " + epgInfo.nextTime + ": " + nextTitle);
            }
            ProgressBar progressBar = liveChannelsController.epgProgress;
            if (progressBar != null) {
                progressBar.setProgress(epgInfo.progressPermille);
            }
        }
        // Any throwable from N1.d_2.a puts all three views into their fallback state, with
        // progress reset to 0.
        if (N1.d_2.a(result) != null) {
            TextView textView3 = liveChannelsController.epgNowView;
            if (textView3 != null) {
                textView3.setText(context.getString(2131624424));
            }
            TextView textView4 = liveChannelsController.nextView;
            if (textView4 != null) {
                textView4.setText(context.getString(2131624327));
            }
            ProgressBar progressBar2 = liveChannelsController.epgProgress;
            if (progressBar2 != null) {
                progressBar2.setProgress(0);
            }
        }
        return N1.h_2.a;
    }
}
