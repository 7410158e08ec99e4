// Stand-in name: c2.BooleanRef is a name of kotlin.jvm.internal.Ref.BooleanRef (the box of a captured boolean; field k
// is Ref.BooleanRef.element). The real class is final and the boxes only pass between app classes, so this is a box of
// its own. The shrunk name c2.k_2 extends it (its boxes are handed to parameters typed BooleanRef), and so does
// c2.BusyState.
package c2;

import java.io.Serializable;

public class BooleanRef implements Serializable {
    public boolean k;

    public BooleanRef() {
    }

    @Override
    public String toString() {
        return String.valueOf(k);
    }
}
