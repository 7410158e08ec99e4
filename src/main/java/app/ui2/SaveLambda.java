package app.ui2;

import app.model.StreamItem;

/**
 * Calls prefetchLiveStreamUrl once on owner's api with request's id and owner's sourceId. The
 * return value of that call is discarded.
 */
public final class SaveLambda extends U1.h_2 implements b2.p_2 {
    public final LiveChannelsController owner;
    public final StreamItem request;

    public SaveLambda(LiveChannelsController catalogScreen, StreamItem streamItem, S1.d_2 continuation) {
        super(2, continuation);
        this.owner = catalogScreen;
        this.request = streamItem;
    }

    @Override
    public final S1.d_2 a(S1.d_2 continuation, Object obj) {
        return new SaveLambda(this.owner, this.request, continuation);
    }

    @Override
    public final Object e(Object obj) {
        T1.a_2 suspendState = T1.a_2.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        this.owner.api.prefetchLiveStreamUrl(this.request.id, this.owner.sourceId);
        return N1.h_2.a;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Each run goes through a fresh instance built by a. The first argument is not used.
        return ((SaveLambda) a((S1.d_2) obj2, (k2.r_2) obj)).e(N1.h_2.a);
    }
}
