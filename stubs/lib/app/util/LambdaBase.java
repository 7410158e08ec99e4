// Stand-in name: app.util.LambdaBase is another name of kotlin.jvm.internal.Lambda (through runtime.Lambda); hands on to it.
package app.util;

public abstract class LambdaBase extends runtime.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
