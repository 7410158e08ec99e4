// Stand-in name: runtime.ToggleState is a shrunk name of kotlin.jvm.internal.Ref.BooleanRef (the value is runtime.BusyState.value); the real class is final, so this class holds the value itself.
package runtime;

public class ToggleState extends runtime.BusyState {
    public ToggleState() {
    }
}
