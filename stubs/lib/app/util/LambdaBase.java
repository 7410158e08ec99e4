// Stand-in name: app.util.LambdaBase is a shrunk name of kotlin.jvm.internal.Lambda (through runtime.Lambda); hands on to it.
package app.util;

public abstract class LambdaBase<R> extends runtime.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
