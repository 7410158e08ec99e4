// Stand-in name: runtime.ObjectHolder is a shrunk name of kotlin.jvm.internal.Ref.ObjectRef (a closure box); the other names of the box extend it, creators last, so a box passes to every parameter type its creator reaches; the real class is final, so this class holds the value itself.
package runtime;

public class ObjectHolder {
    /** Ref.ObjectRef.element: the one value every name of this box reads and writes. */
    public Object value;

    public ObjectHolder() {
    }
}
