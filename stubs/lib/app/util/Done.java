// Stand-in name: app.util.Done is another name of kotlin.Unit; its INSTANCE (in N1.h_2) is the real kotlin.Unit.INSTANCE; hands
// on to it.
package app.util;

public class Done extends N1.h_2 {
    protected Done() {
    }
}
