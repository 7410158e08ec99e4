// Stand-in name: b2.p_2 is the shrunk name of kotlin.jvm.functions.Function2 (j(x, y) is invoke(x, y)). It extends the
// real interface, so every implementer is a real Function2 for library code; b2.Function2 extends it.
package b2;

public interface p_2 extends kotlin.jvm.functions.Function2 {
    Object j(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return j(p1, p2);
    }
}
