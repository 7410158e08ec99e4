// Stand-in name: k1.e_2 is the shrunk name of kotlin.text.MatcherMatchResult (what Regex.find returns; not
// public, so this holds the kotlin.text.MatchResult that kotlin.text.Regex.find gives for the same match).
package k1;

import java.util.List;
import java.util.regex.Matcher;

public class e_2 {
    public final kotlin.text.MatchResult result;

    /** The matcher has found its match at the start index 0: the same search is made again by Regex. */
    public e_2(Matcher matcher, CharSequence input) {
        this.result = new kotlin.text.Regex(matcher.pattern()).find(input, 0);
    }

    /** MatchResult.groupValues */
    public List w() {
        return result.getGroupValues();
    }
}
