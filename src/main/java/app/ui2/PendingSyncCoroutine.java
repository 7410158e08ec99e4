/*
 * Applies a result already computed for one stream to a LiveChannelsController, inside the
 * continuation structure of its base class. a() builds a copy holding the same stream, controller
 * and result. j() builds such a copy and runs e() on it with Unit. e() acts only if the stream is
 * still the controller's current one. A non-failure result is then passed as a String to
 * epgSource.play, keyed by the stream id, and epgLoaded is set; a Throwable from N1.d_2.a clears
 * epgLoaded instead.
 */
package app.ui2;

import app.model.StreamItem;

public final class PendingSyncCoroutine extends U1.h_2 implements b2.p_2 {

    public final LiveChannelsController owner;
    public final StreamItem request;
    public final Object result;

    public PendingSyncCoroutine(
            final StreamItem stream,
            final LiveChannelsController controller,
            final kotlin.coroutines.Continuation completion,
            final Object obj) {
        super(2, completion);
        this.owner = controller;
        this.request = stream;
        this.result = obj;
    }

    @Override
    public final kotlin.coroutines.Continuation a(final kotlin.coroutines.Continuation completion, final Object value) {
        return new PendingSyncCoroutine(
                this.request,
                this.owner,
                completion,
                this.result
        );
    }

    @Override
    public final Object e(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);

        // Ignore results for a stream that is no longer current
        if (this.owner.currentStreamId == this.request.id) {
            // The obj argument is replaced by the stored result. Beyond b1.E_2.A, the value e()
            // receives is not used.
            obj = this.result;

            if (!(obj instanceof kotlin.Result.Failure)) {
                // The stream id is turned into a String by concatenating it with an empty string.
                this.owner.epgSource.play("" + this.request.id, (String) obj);
                this.owner.epgLoaded = true;
            }

            // epgLoaded is reset whenever N1.d_2.a returns a Throwable for the result.
            if (N1.d_2.a(obj) != null) {
                this.owner.epgLoaded = false;
            }
        }

        return N1.h_2.a;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        PendingSyncCoroutine coroutine = (PendingSyncCoroutine) a((kotlin.coroutines.Continuation) completion, scope);
        kotlin.Unit unit = N1.h_2.a;
        // Runs the body at once with Unit and returns Unit.
        coroutine.e(unit);
        return unit;
    }
}
