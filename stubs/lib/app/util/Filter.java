// Stand-in name: app.util.Filter is another name of kotlin.jvm.internal.Ref.IntRef (the value is c2.l_2.k, through app.lang.Filter); the real class is final.
package app.util;

public class Filter extends app.lang.Filter {
    public Filter() {
    }
}
