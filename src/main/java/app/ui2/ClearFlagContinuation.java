package app.ui2;

/**
 * Coroutine body whose only effect is setting the owner's liveCategoriesRequested back to false.
 */
public final class ClearFlagContinuation extends U1.h_2 implements b2.p_2 {
    public final LiveChannelsController owner;

    public ClearFlagContinuation(LiveChannelsController liveChannelsController, S1.d_2 continuation) {
        super(2, continuation);
        this.owner = liveChannelsController;
    }

    @Override
    public final S1.d_2 a(S1.d_2 continuation, Object obj) {
        return new ClearFlagContinuation(this.owner, continuation);
    }

    @Override
    public final Object e(Object obj) {
        T1.a_2 suspendState = T1.a_2.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        this.owner.liveCategoriesRequested = false;
        return N1.h_2.a;
    }

    /**
     * Builds a fresh instance and runs its body at once, so the flag is cleared before this call
     * returns.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        k2.r_2 coroutineScope = (k2.r_2) obj;
        ClearFlagContinuation clearFlagContinuation = (ClearFlagContinuation) a((S1.d_2) obj2, coroutineScope);
        N1.h_2 unit = N1.h_2.a;
        clearFlagContinuation.e(unit);
        return unit;
    }
}
