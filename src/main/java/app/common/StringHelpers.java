package app.common;

import app.emoji.ViewHelpers;

/**
 * The app's outline helpers (app.emoji.ViewHelpers) under the shrunk name and member name that
 * ApiLambda writes; the member hands on to ViewHelpers.
 */
public abstract class StringHelpers extends ViewHelpers {

    public static String concat(String a, String b, String c) {
        return ViewHelpers.concatThree(a, b, c);
    }
}
