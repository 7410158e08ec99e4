// Stand-in name: app.util.StringUtils2 is a shrunk name of kotlin.jvm.internal.Intrinsics.areEqual; hands on to it.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public class StringUtils2 {
    /** Intrinsics.areEqual(a, b): null-safe equality. */
    public static boolean isType(String a, String b) { return Intrinsics.areEqual(a, b); }
}
