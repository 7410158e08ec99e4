// Stand-in name: c2.k_2 is the shrunk name of kotlin.jvm.internal.Ref.BooleanRef; the members are in c2.BooleanRef.
package c2;

public class k_2 extends BooleanRef {
    public k_2() {
    }
}
