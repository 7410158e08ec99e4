// Stand-in name: app.util.Filter is a shrunk name of kotlin.jvm.internal.Ref.IntRef (the value is app.lang.Filter.value); the real class is final, so this class holds the value itself.
package app.util;

public class Filter extends app.lang.Filter {
    public Filter() {
    }
}
