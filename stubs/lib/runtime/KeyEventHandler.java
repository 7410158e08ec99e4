// Stand-in name: runtime.KeyEventHandler is a shrunk name of kotlin.jvm.internal.FunctionReferenceImpl; through c2.f_2 it
// extends the real class (the other names extend it, the subclassed names last); hands on to it.
package runtime;

public class KeyEventHandler extends c2.f_2 {
    /** FunctionReferenceImpl(arity, bound receiver, owner class, name, signature, flags). */
    public KeyEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
