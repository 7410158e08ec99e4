// Stand-in name: U1.SuspendLambda is another name of kotlin.coroutines.jvm.internal.SuspendLambda (see U1.h_2). Its
// subclasses write create(completion, value) with the arguments turned and a public invokeSuspend.
package U1;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends h_2 {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return create(completion, value);
    }

    @Override
    public final Object e(Object result) {
        return invokeSuspend(result);
    }
}
