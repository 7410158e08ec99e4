// Stand-in name: lang.NullChecks is another name of kotlin.jvm.internal.Intrinsics; the members are in c2.h_2, which hands on to it.
package lang;

public class NullChecks extends c2.h_2 {
    protected NullChecks() {
    }
}
