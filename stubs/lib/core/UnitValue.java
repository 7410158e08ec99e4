// Stand-in name: core.UnitValue is another name of kotlin.Unit; its INSTANCE (in N1.h_2) is the real kotlin.Unit.INSTANCE; hands
// on to it.
package core;

public class UnitValue extends N1.h_2 {
    protected UnitValue() {
    }
}
