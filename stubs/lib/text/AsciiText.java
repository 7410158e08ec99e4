// Stand-in name: text.AsciiText is a shrunk name of com.google.common.base.Ascii (guava); hands on to it.
package text;

import com.google.common.base.Ascii;

public class AsciiText {
    public static String toUpperCase(String text) { return Ascii.toUpperCase(text); }
}
