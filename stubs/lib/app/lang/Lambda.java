// Stand-in name: app.lang.Lambda is another name of kotlin.jvm.internal.Lambda (through runtime.Lambda); hands on to it.
package app.lang;

public abstract class Lambda extends runtime.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
