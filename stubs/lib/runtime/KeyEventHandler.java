// Stand-in name: runtime.KeyEventHandler is a shrunk name of kotlin.jvm.internal.FunctionReferenceImpl (it extends the real class; the other names extend it, the subclassed names last); hands on to it.
package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class KeyEventHandler extends FunctionReferenceImpl {
    /** FunctionReferenceImpl(arity, bound receiver, owner class, name, signature, flags). */
    public KeyEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
