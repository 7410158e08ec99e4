// Stand-in name: b2.a_2 is the shrunk name of kotlin.jvm.functions.Function0 (d() is invoke()). It extends the real
// interface, so every implementer is a real Function0 for library code; b2.Function0 and b2.Callback extend it.
package b2;

public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
