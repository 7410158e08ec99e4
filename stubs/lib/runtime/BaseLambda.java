// Stand-in name: runtime.BaseLambda is a shrunk name of kotlin.jvm.internal.Lambda (through runtime.Lambda); hands on to it.
package runtime;

public abstract class BaseLambda<R> extends runtime.Lambda<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
