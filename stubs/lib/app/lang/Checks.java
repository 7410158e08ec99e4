// Stand-in name: app.lang.Checks is another name of kotlin.jvm.internal.Intrinsics; the members are in c2.h_2, which hands on to it.
package app.lang;

public class Checks extends c2.h_2 {
    protected Checks() {
    }
}
