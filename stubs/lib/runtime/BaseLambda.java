// Stand-in name: runtime.BaseLambda is another name of kotlin.jvm.internal.Lambda (through runtime.Lambda); hands on to it.
package runtime;

public abstract class BaseLambda extends runtime.Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
