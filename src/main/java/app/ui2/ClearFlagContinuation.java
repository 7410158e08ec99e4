/*
 * Coroutine body that resets the owning controller's liveCategoriesRequested flag so live
 * categories can be requested again. Entry goes through j, which casts the scope, builds a fresh
 * instance with a, and runs e at once.
 */
package app.ui2;

public final class ClearFlagContinuation extends U1.h_2 implements b2.p_2 {
    public final LiveChannelsController owner;

    /**
     * Arity 2 matches j's two arguments, the coroutine scope and the continuation.
     */
    public ClearFlagContinuation(LiveChannelsController liveChannelsController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = liveChannelsController;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        // Each launch gets its own instance tied to the same controller, so one instance's state
        // is never reused.
        return new ClearFlagContinuation(this.owner, continuation);
    }

    @Override
    public final Object e(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        // This assignment is the only effect; e never suspends, so the flag is cleared before j
        // returns.
        this.owner.liveCategoriesRequested = false;
        return N1.h_2.a;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        ClearFlagContinuation clearFlagContinuation = (ClearFlagContinuation) a((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = N1.h_2.a;
        clearFlagContinuation.e(unit);
        return unit;
    }
}
