// Stand-in name: app.lang.LongHolder is a shrunk name of kotlin.jvm.internal.Ref.LongRef (a closure box); the other names extend it, creators last; the real class is final, so this class holds the value itself.
package app.lang;

public class LongHolder {
    /** Ref.LongRef.element: the one value every name of this box reads and writes. */
    public long value;

    public LongHolder() {
    }
}
