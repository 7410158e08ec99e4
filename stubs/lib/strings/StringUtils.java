// Stand-in name: strings.StringUtils is a shrunk name of kotlin.text.StringsKt (members in text.StringUtils); hands on to it.
package strings;

public class StringUtils extends text.StringUtils {
}
