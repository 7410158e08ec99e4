// Stand-in name: app.core.Tasks is a shrunk name of kotlin.jvm.internal.Intrinsics.areEqual; hands on to it.
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class Tasks {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
