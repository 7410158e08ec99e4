// Stand-in name: c2.Intrinsics is another name of kotlin.jvm.internal.Intrinsics; the members are in c2.h_2, which hands on to it.
package c2;

public class Intrinsics extends c2.h_2 {
    protected Intrinsics() {
    }
}
