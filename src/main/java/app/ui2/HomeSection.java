/*
 * Lists the home sections in the order LANGUAGE, CATEGORIES, PODCASTS, DETAIL, which is also the
 * order values() returns.
 */
package app.ui2;

public enum HomeSection {
    LANGUAGE,
    CATEGORIES,
    PODCASTS,
    DETAIL;

    private static final V1.a_2 ENTRIES = new V1.b_2(values());
}
