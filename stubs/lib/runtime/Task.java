// Stand-in name: runtime.Task is a shrunk name of kotlin.jvm.internal.FunctionReferenceImpl (through runtime.KeyEventHandler); hands on to it.
package runtime;

public class Task extends runtime.PendingCallback {
    /** FunctionReferenceImpl(arity, bound receiver, owner class, name, signature, flags). */
    public Task(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
