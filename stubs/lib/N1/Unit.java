// Stand-in name: N1.Unit is another name of kotlin.Unit; N1.h_2 holds the real kotlin.Unit.INSTANCE.
package N1;

public class Unit extends h_2 {
    protected Unit() {
    }
}
