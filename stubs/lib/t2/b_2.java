// Stand-in name: t2.b_2 is the shrunk name of okhttp3.internal.Util (the _UtilJvmKt/_UtilCommonKt functions); hands on to
// it. a is EMPTY_BYTE_ARRAY and the field f is okHttpName. The shrinker dropped the defaulted end index of the method f
// (mask 4 = end is the string's length) and turned the arguments of x round; both are put back here.
package t2;

import java.io.Closeable;

import okhttp3.internal.Util;

public class b_2 {
    public static final byte[] a = Util.EMPTY_BYTE_ARRAY;
    public static final String f = Util.okHttpName;

    protected b_2() {
    }

    // closeQuietly(Closeable)
    public static void b(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    // delimiterOffset(String, char, startIndex, endIndex)
    public static int e(String text, char delimiter, int startIndex, int endIndex) {
        return Util.delimiterOffset(text, delimiter, startIndex, endIndex);
    }

    // delimiterOffset$default(String, char, startIndex, endIndex, mask): bit 4 means endIndex = text.length()
    public static int f(String text, char delimiter, int startIndex, int endIndex, int mask) {
        return Util.delimiterOffset(text, delimiter, startIndex, (mask & 4) != 0 ? text.length() : endIndex);
    }

    // trimSubstring(String, startIndex, endIndex), called as (startIndex, endIndex, text)
    public static String x(int startIndex, int endIndex, String text) {
        return Util.trimSubstring(text, startIndex, endIndex);
    }
}
