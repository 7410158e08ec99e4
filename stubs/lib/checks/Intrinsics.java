// Stand-in name: checks.Intrinsics is another name of kotlin.jvm.internal.Intrinsics; the members are in c2.h_2, which hands on to it.
package checks;

public class Intrinsics extends c2.h_2 {
    protected Intrinsics() {
    }
}
