// Stand-in name: b2.l_2 is the shrunk name of kotlin.jvm.functions.Function1 (b(x) is invoke(x)). It extends the real
// interface, so every implementer is a real Function1 for library code; b2.Function1 and b2.ActionSink extend it.
package b2;

public interface l_2 extends kotlin.jvm.functions.Function1 {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
