// Stand-in name: runtime.Lambda is another name of kotlin.jvm.internal.Lambda; through c2.i_2 it extends the real class
// (the other names extend it); hands on to it.
package runtime;

public abstract class Lambda extends c2.i_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
