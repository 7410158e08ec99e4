// Stand-in name: text.StringChecks is a shrunk name of kotlin.text.StringsKt.isBlank (in text.StringUtils); hands on to it.
package text;

public class StringChecks extends text.StringUtils {
}
