// Stand-in name: j2.e_2 is the shrunk name of kotlin.text.StringsKt; hands on to it. The same class stands under
// j2.l_2, j2.StringsKt and j2.StringUtils, which extend this one. Where the shrinker turned the arguments round
// (Z, y) or dropped constant ones (R, Y, A, w), they are put back here.
package j2;

import kotlin.text.StringsKt;

public class e_2 {
    protected e_2() {
    }

    // contains(CharSequence, CharSequence, ignoreCase)
    public static boolean F(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    // first(CharSequence)
    public static char H(CharSequence text) {
        return StringsKt.first(text);
    }

    // isBlank
    public static boolean O(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // padStart(text, 2, '0')
    public static String R(String text) {
        return StringsKt.padStart(text, 2, '0');
    }

    // removePrefix
    public static String T(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    // substringBefore(text, delimiter, text)
    public static String Y(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    // take(text, n), called as (n, text)
    public static String Z(int n, String text) {
        return StringsKt.take(text, n);
    }

    // trim(CharSequence)
    public static CharSequence a0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    // replace(text, oldValue, newValue, false)
    public static String A(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    // startsWith(text, prefix, ignoreCase)
    public static boolean C(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    // toIntOrNull
    public static Integer D(String text) {
        return StringsKt.toIntOrNull(text);
    }

    // toLongOrNull
    public static Long E(String text) {
        return StringsKt.toLongOrNull(text);
    }

    // endsWith(text, suffix, ignoreCase)
    public static boolean v(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    // equals(first, second, ignoreCase = true)
    public static boolean w(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    // repeat(text, n), called as (n, text)
    public static String y(int n, CharSequence text) {
        return StringsKt.repeat(text, n);
    }
}
