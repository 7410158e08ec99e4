/*
 * Runs one live-channel request for a LiveChannelOverlay as a no-argument Function0 chosen by
 * `mode`. Mode 0 resolves the stream URL for the item's id and the overlay's `logoUrl`. Mode 1
 * fetches the current programme. Each then posts an EpgUpdater with the matching mode to the
 * activity's UI thread. Other modes only prefetch the stream URL and post nothing. The API call
 * runs on whatever thread calls `invoke`; only handling the result moves to the UI thread.
 */
package app.ui2;

import b2.Function0;
import c2.Lambda;
import kotlin.Unit;
import app.model.ApiClient;
import app.model.StreamItem;

public final class BackgroundJob extends Lambda implements Function0 {
    public final int mode;
    public final LiveChannelOverlay owner;
    public final StreamItem request;

    public BackgroundJob(LiveChannelOverlay owner, StreamItem streamItem, int mode) {
        // The 0 passed to Lambda is the arity, matching Function0's no-argument `invoke`.
        super(0);
        this.mode = mode;
        this.owner = owner;
        request = streamItem;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                final LiveChannelOverlay overlay = this.owner;
                final ApiClient api = overlay.api;
                final StreamItem request = this.request;
                // The result is kept as a plain Object and handed unchanged to EpgUpdater, whose
                // mode 0 decides how to read it.
                final Object result = api.resolveLiveStreamUrl(request.id, overlay.logoUrl);
                final EpgUpdater updater = new EpgUpdater(request, overlay, result, 0);
                overlay.activity.runOnUiThread((Runnable) updater);
                return Unit.INSTANCE;
            }
            case 1: {
                final LiveChannelOverlay owner = this.owner;
                final ApiClient api2 = owner.api;
                final StreamItem request2 = this.request;
                // Same pattern as mode 0, but through `fetchCurrentProgram` and EpgUpdater mode 1,
                // so the UI side reads the result as programme data.
                final Object result2 = api2.fetchCurrentProgram(request2.id, owner.logoUrl);
                final EpgUpdater epgUpdater = new EpgUpdater(request2, owner, result2, 1);
                owner.activity.runOnUiThread((Runnable) epgUpdater);
                return Unit.INSTANCE;
            }
            default: {
                LiveChannelOverlay channelOverlay = this.owner;
                // The prefetch result is discarded; this branch only returns Unit and touches no
                // views.
                channelOverlay.api.prefetchLiveStreamUrl(this.request.id, channelOverlay.logoUrl);
                return Unit.INSTANCE;
            }
        }
    }
}
