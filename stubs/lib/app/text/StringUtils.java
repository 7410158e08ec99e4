// Stand-in name: app.text.StringUtils is a shrunk name of kotlin.text.StringsKt (members in text.StringUtils); hands on to it.
package app.text;

public class StringUtils extends text.StringUtils {
}
