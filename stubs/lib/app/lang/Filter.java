// Stand-in name: app.lang.Filter is a shrunk name of kotlin.jvm.internal.Ref.IntRef (a closure box); the other names extend it, creators last; the real class is final, so this class holds the value itself.
package app.lang;

public class Filter {
    /** Ref.IntRef.element: the one value every name of this box reads and writes. */
    public int value;

    public Filter() {
    }
}
