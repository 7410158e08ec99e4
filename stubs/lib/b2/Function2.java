// Stand-in name: b2.Function2 is another name of kotlin.jvm.functions.Function2 (see b2.p_2). Its implementers write
// the body either as invoke(x, y) or as j(x, y); each hands on to the other.
package b2;

public interface Function2 extends p_2 {
    @Override
    default Object j(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return j(p1, p2);
    }
}
