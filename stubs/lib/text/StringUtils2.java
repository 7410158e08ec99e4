// Stand-in name: text.StringUtils2 is a shrunk name of kotlin.text.StringsKt; hands on to it.
package text;

import kotlin.text.StringsKt;

public class StringUtils2 {
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
    public static String replaceChar(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
    public static Integer toIntOrNull(String text) { return StringsKt.toIntOrNull(text); }
}
