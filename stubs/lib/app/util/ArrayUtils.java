// Stand-in name: app.util.ArrayUtils is a shrunk name of kotlin.collections.ArraysKt.fill; hands on to it.
package app.util;

import kotlin.collections.ArraysKt;

public class ArrayUtils {
    /** ArraysKt.fill(array, false, 0, array.length). */
    public static void clear(boolean[] array) { ArraysKt.fill(array, false, 0, array.length); }
}
