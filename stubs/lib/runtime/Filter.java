// Stand-in name: runtime.Filter is a shrunk name of kotlin.jvm.internal.Ref.IntRef (the value is app.lang.Filter.value); the real class is final, so this class holds the value itself.
package runtime;

public class Filter extends app.util.Filter {
    public Filter() {
    }
    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public Filter(int unused) {
    }
}
