// Stand-in name: c2.i_2 is the shrunk name of kotlin.jvm.internal.Lambda (the base of Kotlin lambda classes); it
// extends the real class. c2.Lambda extends it.
package c2;

public abstract class i_2 extends kotlin.jvm.internal.Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
