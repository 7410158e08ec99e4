// Stand-in name: c2.BusyState is another name of kotlin.jvm.internal.Ref.BooleanRef (see c2.BooleanRef); its callers
// name the boxed value busy.
package c2;

public class BusyState extends BooleanRef {
    public boolean busy;

    public BusyState() {
    }
}
