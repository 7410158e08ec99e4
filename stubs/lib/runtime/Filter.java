// Stand-in name: runtime.Filter is another name of kotlin.jvm.internal.Ref.IntRef (the value is c2.l_2.k, through app.lang.Filter); the real class is final.
package runtime;

public class Filter extends app.util.Filter {
    public Filter() {
    }
    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public Filter(int unused) {
    }
}
