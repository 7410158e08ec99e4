// Stand-in name: text.NumberUtils is a shrunk name of kotlin.text.StringsKt.toDoubleOrNull; hands on to it.
package text;

import kotlin.text.StringsKt;

public class NumberUtils {
    public static Double parseDoubleOrNull(String text) { return StringsKt.toDoubleOrNull(text); }
}
