// Stand-in name: c2.n_2 is the shrunk name of kotlin.jvm.internal.Ref.ObjectRef (the box of a captured var; field l is
// Ref.ObjectRef.element). The real class is final and the boxes only pass between app classes, so this is a box of its
// own. It ends the chain of the box's other names (runtime.ObjectHolder ... support.ConfirmDialogHolder), which hold l,
// so a c2.n_2 passes as every name of the box. c2.ObjectRef and c2.ConfirmDialogHolder extend it. The constructor's
// argument (an R8 class-merge id) is unused.
package c2;

import java.io.Serializable;

public class n_2 extends support.ConfirmDialogHolder implements Serializable {
    public n_2() {
    }

    public n_2(boolean unused) {
    }

    @Override
    public String toString() {
        return String.valueOf(l);
    }
}
