// Stand-in name: c2.i_2 is the shrunk name of kotlin.jvm.internal.Lambda; the class is c2.Lambda, which extends the
// real one.
package c2;

public abstract class i_2 extends Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
