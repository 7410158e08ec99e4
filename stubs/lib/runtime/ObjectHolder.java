// Stand-in name: runtime.ObjectHolder is a name of kotlin.jvm.internal.Ref.ObjectRef (the box of a captured var); the real
// class is final, so this class holds the value itself. Every name of the box is one chain of subclasses ending in c2.n_2,
// and every box is made as a c2.n_2, so each box is an instance of every name and has one value, l (Ref.ObjectRef.element).
package runtime;

import java.io.Serializable;

public class ObjectHolder implements Serializable {
    public Object l;

    public ObjectHolder() {
    }
}
