/*
 * Coroutine body that asks the owner's api to prefetch the live stream URL for one StreamItem,
 * using the item's id and the owner's sourceId.
 */
package app.ui2;

import app.model.StreamItem;

public final class SaveLambda extends U1.h_2 implements b2.p_2 {
    public final LiveChannelsController owner;
    public final StreamItem request;

    public SaveLambda(LiveChannelsController catalogScreen, StreamItem streamItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = catalogScreen;
        this.request = streamItem;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SaveLambda(this.owner, this.request, continuation);
    }

    @Override
    public final Object e(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        this.owner.api.prefetchLiveStreamUrl(this.request.id, this.owner.sourceId);
        return N1.h_2.a;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // The first argument is the coroutine scope and the second the continuation, so they reach
        // a() in reverse order before the body runs.
        return ((SaveLambda) a((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).e(N1.h_2.a);
    }
}
