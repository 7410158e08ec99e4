/*
 * Coroutine body that applies an EPG lookup result to the live-channel controller's now and next
 * views and its progress bar. invoke builds a fresh instance through a and runs e with Unit. e
 * drops the result if the controller's currentStreamId no longer equals the stream's id. Otherwise
 * it shows the title, next program and progress on success, or placeholder strings and zero
 * progress on failure.
 */
package app.ui2;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.model.EpgInfo;
import app.model.StreamItem;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NowPlayingUpdater extends U1.h_2 implements Function2 {
    public final LiveChannelsController controller;
    public final StreamItem stream;
    /**
     * Result-style value: a Result.Failure marks an error, and anything else is treated as an
     * EpgInfo.
     */
    public final Object result;

    public NowPlayingUpdater(StreamItem streamItem, LiveChannelsController liveChannelsController, Continuation continuation, Object obj) {
        super(2, continuation);
        this.controller = liveChannelsController;
        this.stream = streamItem;
        this.result = obj;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        Continuation continuation2 = continuation;
        // The copy keeps the same stream, controller and result, with the new continuation.
        NowPlayingUpdater nowPlayingUpdater = new NowPlayingUpdater(this.stream, this.controller, continuation2, this.result);
        return nowPlayingUpdater;
    }

    @Override
    public final Object e(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        LiveChannelsController liveChannelsController = this.controller;
        // Ignore results for a channel that is no longer current
        if (liveChannelsController.currentStreamId != this.stream.id) {
            return Unit.INSTANCE;
        }
        Object epgResult = this.result;
        Context context = liveChannelsController.activity;
        if (!(epgResult instanceof Result.Failure)) {
            EpgInfo epg = (EpgInfo) epgResult;
            TextView textView = liveChannelsController.epgNowView;
            if (textView != null) {
                String timeRange = epg.timeRange;
                boolean blank = j2.e_2.O(timeRange);
                String title = epg.title;
                // Example: timeRange "20:00-21:00" and title "News" give "20:00-21:00  News" with
                // two spaces; when j2.e_2.O(timeRange) is true, only the title is shown.
                textView.setText(!blank ? timeRange + "  " + title : title);
            }
            TextView textView2 = liveChannelsController.nextView;
            if (textView2 != null) {
                String nextTitle = epg.nextTitle;
                // When j2.e_2.O(nextTitle) is false, the text reads like "Ensuite 21:00: Film";
                // otherwise a string resource is shown.
                textView2.setText(j2.e_2.O(nextTitle) ? context.getString(2131624327) : "Ensuite " + epg.nextTime + ": " + nextTitle);
            }
            ProgressBar progressBar = liveChannelsController.epgProgress;
            if (progressBar != null) {
                // progressPermille is passed straight to setProgress, so the bar's maximum decides
                // the scale.
                progressBar.setProgress(epg.progressPermille);
            }
        }
        // Each view may be null and is then skipped; this branch writes resource strings and
        // resets progress to 0.
        if (N1.d_2.a(epgResult) != null) {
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
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        NowPlayingUpdater nowPlayingUpdater = (NowPlayingUpdater) a((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        nowPlayingUpdater.e(unit);
        return unit;
    }
}
