package util;

import app.emoji.ViewHelpers;

/**
 * The app's outline helpers (app.emoji.ViewHelpers) under the name and member names that the
 * data classes of app.model write in hashCode() and toString(); each member hands on to ViewHelpers.
 */
public abstract class ModelSupport extends ViewHelpers {

    public static int hashStep(int salt, int multiplier, String key) {
        return ViewHelpers.hashWithSeed(salt, multiplier, key);
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return ViewHelpers.appendTwo(sb, a, b);
    }
}
