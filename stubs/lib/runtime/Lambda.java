// Stand-in name: runtime.Lambda is a shrunk name of kotlin.jvm.internal.Lambda (it extends the real class; the other names extend it); hands on to it.
package runtime;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
