// Stand-in name: c2.ObjectRef is another name of kotlin.jvm.internal.Ref.ObjectRef (see c2.n_2). Its callers name the
// boxed value both element and l; they are two fields here, so one box must be read under the name it was written.
package c2;

public class ObjectRef extends n_2 {
    public Object element;

    public ObjectRef() {
    }
}
