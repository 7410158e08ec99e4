// Stand-in name: app.lang.Lambda is a shrunk name of kotlin.jvm.internal.Lambda (through runtime.Lambda); hands on to it.
package app.lang;

public abstract class Lambda<R> extends runtime.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
