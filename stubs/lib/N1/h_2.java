// Stand-in name: N1.h_2 is the shrunk name of kotlin.Unit. It only holds the real kotlin.Unit.INSTANCE, so values
// compared by identity stay the real Unit; where the code writes the type, it names kotlin.Unit.
// N1.Unit extends this one.
package N1;

public class h_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    protected h_2() {
    }
}
