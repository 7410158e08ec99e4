// Stand-in name: app.lang.FunctionReference is a shrunk name of kotlin.jvm.internal.FunctionReferenceImpl (through runtime.KeyEventHandler); hands on to it.
package app.lang;

public class FunctionReference extends runtime.FunctionReference {
    /** FunctionReferenceImpl(arity, bound receiver, owner class, name, signature, flags). */
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
