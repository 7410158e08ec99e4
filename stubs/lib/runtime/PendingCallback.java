// Stand-in name: runtime.PendingCallback is a shrunk name of kotlin.jvm.internal.FunctionReferenceImpl (through runtime.KeyEventHandler); hands on to it.
package runtime;

public class PendingCallback extends lang.FunctionHandle {
    /** FunctionReferenceImpl(arity, bound receiver, owner class, name, signature, flags). */
    public PendingCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
