// Stand-in name: c2.Filter is another name of kotlin.jvm.internal.Ref.IntRef (see c2.l_2); its callers name the boxed
// value selectedIndex.
package c2;

public class Filter extends l_2 {
    public int selectedIndex;

    public Filter() {
    }

    public Filter(int unused) {
    }
}
