// Stand-in name: c2.IntRef is another name of kotlin.jvm.internal.Ref.IntRef (see c2.l_2). Its callers name the boxed
// value both element and k; they are two fields here, so one box must be read under the name it was written.
package c2;

public class IntRef extends l_2 {
    public int element;

    public IntRef() {
    }
}
