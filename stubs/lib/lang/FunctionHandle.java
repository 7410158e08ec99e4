// Stand-in name: lang.FunctionHandle is a shrunk name of kotlin.jvm.internal.FunctionReferenceImpl (through runtime.KeyEventHandler); hands on to it.
package lang;

public class FunctionHandle extends runtime.KeyEventHandler {
    /** FunctionReferenceImpl(arity, bound receiver, owner class, name, signature, flags). */
    public FunctionHandle(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
