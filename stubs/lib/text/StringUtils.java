// Stand-in name: text.StringUtils is a shrunk name of kotlin.text.StringsKt; hands on to it.
package text;

import kotlin.text.StringsKt;

public class StringUtils {
    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }
    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
    /** StringsKt.take(text, n); the call sites give n first. */
    public static String take(int n, String text) { return StringsKt.take(text, n); }
}
