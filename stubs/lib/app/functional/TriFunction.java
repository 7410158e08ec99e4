// Stand-in name: app.functional.TriFunction is another name of kotlin.jvm.functions.Function3; through b2.q_2 it extends
// the real interface, so its values are real Function3s; hands on to it.
package app.functional;

import java.io.Serializable;

public interface TriFunction extends b2.q_2 {
    /** b2.q_2's name for invoke(x, y, z); implementers of this name write invoke. */
    @Override
    default Object c(Object p1, Object p2, Serializable p3) {
        return invoke(p1, p2, p3);
    }
}
