// Stand-in name: U1.h_2 is the shrunk name of kotlin.coroutines.jvm.internal.SuspendLambda; it extends the real class.
// a(completion, value) is create(value, completion) with the arguments turned; e(result) is invokeSuspend(result).
// U1.SuspendLambda extends it.
package U1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation a(Continuation completion, Object value);

    public abstract Object e(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return a(completion, value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return e(result);
    }
}
