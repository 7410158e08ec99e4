// Stand-in name: c2.m_2 is the shrunk name of kotlin.jvm.internal.Ref.LongRef (the box of a captured long; field k is
// Ref.LongRef.element). The real class is final and the boxes only pass between app classes, so this is a box of its own.
package c2;

import java.io.Serializable;

public class m_2 implements Serializable {
    public long k;

    public m_2() {
    }

    @Override
    public String toString() {
        return String.valueOf(k);
    }
}
