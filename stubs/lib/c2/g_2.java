// Stand-in name: c2.g_2 is the shrunk name of kotlin.jvm.internal.Intrinsics.Kotlin, the owner class Kotlin gives
// to references to local functions. Only its .class is used, as reflection metadata.
package c2;

public final class g_2 {
    private g_2() {
    }
}
