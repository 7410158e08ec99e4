// Stand-in name: c2.b_2 is the shrunk name of kotlin.jvm.internal.CallableReference. The tree only reads the bound
// receiver of a function reference through it (field l, the real receiver), so it extends the real
// FunctionReferenceImpl and keeps the receiver in l as well; c2.f_2 (FunctionReferenceImpl) extends it.
package c2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class b_2 extends FunctionReferenceImpl {
    public final Object l;

    public b_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.l = receiver;
    }

    public b_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.l = getBoundReceiver();
    }
}
