// Stand-in name: b2.Function0 is another name of kotlin.jvm.functions.Function0 (see b2.a_2). Its implementers write
// the body either as invoke() or as d(); each hands on to the other.
package b2;

public interface Function0 extends a_2 {
    @Override
    default Object d() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return d();
    }
}
