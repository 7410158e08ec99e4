// Stand-in name: app.util.StringUtils is a shrunk name of kotlin.text.StringsKt (the common members are in text.StringUtils); hands on to it.
package app.util;

import kotlin.text.StringsKt;

public class StringUtils extends text.StringUtils {
    /** StringsKt.contains(text, c, false). */
    public static boolean containsChar(CharSequence text, char c) { return StringsKt.contains(text, c, false); }
    /** StringsKt.isBlank (the argument is already trimmed). */
    public static boolean isEmpty(CharSequence text) { return StringsKt.isBlank(text); }
}
