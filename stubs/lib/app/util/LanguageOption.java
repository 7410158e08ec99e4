// Stand-in name: app.util.LanguageOption is another name of kotlin.Triple; through N1.f_2 it hands on to a real
// kotlin.Triple (equals, hashCode, toString). The triple never changes, so the three names always hold N1.f_2's k, l, m.
package app.util;

public class LanguageOption extends N1.f_2 {
    /** Triple.first. */
    public final String code;
    /** Triple.second. */
    public final String shortName;
    /** Triple.third. */
    public final String fullName;

    public LanguageOption(String code, String shortName, String fullName) {
        super(code, shortName, fullName);
        this.code = code;
        this.shortName = shortName;
        this.fullName = fullName;
    }
}
