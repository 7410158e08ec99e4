// Stand-in name: c2.Lambda is a name of kotlin.jvm.internal.Lambda (the base of Kotlin lambda classes); it extends the
// real class. The shrunk name c2.i_2 extends it (its lambdas are handed to fields typed c2.Lambda).
package c2;

public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    public Lambda(int arity) {
        super(arity);
    }
}
