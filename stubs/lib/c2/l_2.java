// Stand-in name: c2.l_2 is the shrunk name of kotlin.jvm.internal.Ref.IntRef (the box of a captured int; field k is
// Ref.IntRef.element). The real class is final and the boxes only pass between app classes, so this is a box of its
// own. c2.IntRef and c2.Filter extend it. The constructor's argument (an R8 class-merge id) is unused.
package c2;

import java.io.Serializable;

public class l_2 implements Serializable {
    public int k;

    public l_2() {
    }

    public l_2(int unused) {
    }

    @Override
    public String toString() {
        return String.valueOf(k);
    }
}
