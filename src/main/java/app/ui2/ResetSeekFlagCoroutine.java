/*
 * Coroutine body that clears LiveChannelsController.orderRequested. It has no suspension point, so
 * invoke builds a fresh instance, runs invokeSuspend once and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import U1.SuspendLambda;
import b1.ErrorMapper;
import b2.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetSeekFlagCoroutine extends SuspendLambda implements Function2 {
    public final LiveChannelsController this$0;

    public ResetSeekFlagCoroutine(LiveChannelsController controller, Continuation continuation) {
        super(2, continuation);
        this.this$0 = controller;
    }

    @Override // U1.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        return new ResetSeekFlagCoroutine(this.this$0, continuation);
    }

    @Override // U1.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so in that case the flag stays
        // set.
        ErrorMapper.throwOnFailure(obj);
        this.this$0.orderRequested = false;
        return Unit.INSTANCE;
    }

    @Override // b2.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is passed as create's second argument, which create ignores.
        ResetSeekFlagCoroutine resetSeekFlagCoroutine = (ResetSeekFlagCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        resetSeekFlagCoroutine.invokeSuspend(unit);
        return unit;
    }
}
