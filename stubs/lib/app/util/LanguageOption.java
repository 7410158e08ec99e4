// Stand-in name: app.util.LanguageOption is a shrunk name of kotlin.Triple (equals, hashCode and toString are the real Triple's); the real class is final, so this class holds the three values.
package app.util;

import kotlin.Triple;

public class LanguageOption {
    /** Triple.first. */
    public final String code;
    /** Triple.second. */
    public final String shortName;
    /** Triple.third. */
    public final String fullName;

    public LanguageOption(String code, String shortName, String fullName) {
        this.code = code;
        this.shortName = shortName;
        this.fullName = fullName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LanguageOption && toTriple().equals(((LanguageOption) other).toTriple());
    }

    @Override
    public int hashCode() {
        return toTriple().hashCode();
    }

    @Override
    public String toString() {
        return toTriple().toString();
    }

    private Triple<String, String, String> toTriple() {
        return new Triple<>(code, shortName, fullName);
    }
}
