// Stand-in name: runtime.NullChecks is another name of kotlin.jvm.internal.Intrinsics; the members are in c2.h_2, which hands on to it.
package runtime;

public class NullChecks extends c2.h_2 {
    protected NullChecks() {
    }
}
