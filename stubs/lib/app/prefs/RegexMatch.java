// Stand-in name: app.prefs.RegexMatch is the shrunk name of kotlin.text.MatcherMatchResult (Regex.find's result, an
// internal kotlin-stdlib class whose matcher field callers read); a holder of the matcher that found the match and its input.
package app.prefs;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
