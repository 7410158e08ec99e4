// Stand-in name: b2.Function1 is another name of kotlin.jvm.functions.Function1 (see b2.l_2). Its implementers write
// the body either as invoke(x) or as b(x); each hands on to the other.
package b2;

public interface Function1 extends l_2 {
    @Override
    default Object b(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
