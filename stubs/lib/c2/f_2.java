// Stand-in name: c2.f_2 is the shrunk name of kotlin.jvm.internal.FunctionReferenceImpl (a Kotlin function reference);
// through c2.b_2 it extends the real class. Field l is the bound receiver (CallableReference.receiver).
package c2;

public abstract class f_2 extends b_2 {
    public f_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public f_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
