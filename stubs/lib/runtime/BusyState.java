// Stand-in name: runtime.BusyState is a shrunk name of kotlin.jvm.internal.Ref.BooleanRef (a closure box); runtime.ToggleState extends it; the real class is final, so this class holds the value itself.
package runtime;

public class BusyState {
    /** Ref.BooleanRef.element: the one value every name of this box reads and writes. */
    public boolean value;

    public BusyState() {
    }
}
