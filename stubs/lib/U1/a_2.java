// Stand-in name: U1.a_2 is the shrunk name of kotlin.coroutines.jvm.internal.BaseContinuationImpl; it extends the real
// class. a(value, completion) is create(value, completion).
package U1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class a_2 extends BaseContinuationImpl {
    public a_2(Continuation completion) {
        super(completion);
    }

    public Continuation a(Object value, Continuation completion) {
        return create(value, completion);
    }
}
