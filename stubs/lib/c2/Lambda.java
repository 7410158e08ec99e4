// Stand-in name: c2.Lambda is another name of kotlin.jvm.internal.Lambda (see c2.i_2).
package c2;

public abstract class Lambda extends i_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
