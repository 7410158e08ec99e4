// Stand-in name: U1.h_2 is the shrunk name of kotlin.coroutines.jvm.internal.SuspendLambda. Its subclasses also
// implement the raw Function2, which javac will not join with the real SuspendLambda's FunctionBase<Object>, so this
// extends the real SuspendLambda's own base, kotlin.coroutines.jvm.internal.ContinuationImpl, and adds the arity as
// SuspendLambda does; the real coroutine machinery runs it as it runs any SuspendLambda.
// a(completion, value) is create(value, completion) with the arguments turned; e(result) is invokeSuspend(result).
// U1.SuspendLambda extends it.
package U1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class h_2 extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public h_2(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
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

    @Override
    public String toString() {
        return getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
    }
}
