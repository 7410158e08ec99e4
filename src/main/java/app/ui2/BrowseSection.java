/*
 * Names four browse sections in this order: language, categories, books and detail.
 */
package app.ui2;

public enum BrowseSection {
    LANGUAGE,
    CATEGORIES,
    BOOKS,
    DETAIL;

    private static final V1.a_2 $ENTRIES = new V1.b_2(values());
}
