// Stand-in name: runtime.ToggleState is another name of kotlin.jvm.internal.Ref.BooleanRef. Its one box is handed to
// ButtonClickListener as a c2.BusyState, which reads the value as busy, so it extends c2.BusyState and the callers read
// and write busy; the real class is final.
package runtime;

public class ToggleState extends c2.BusyState {
    public ToggleState() {
    }
}
