// Stand-in name: b2.q_2 is the shrunk name of kotlin.jvm.functions.Function3 (c(x, y, z) is invoke(x, y, z); the tree
// types the third parameter Serializable). It extends the real interface.
package b2;

import java.io.Serializable;

public interface q_2 extends kotlin.jvm.functions.Function3 {
    Object c(Object p1, Object p2, Serializable p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return c(p1, p2, (Serializable) p3);
    }
}
