/*
 * Runs one of two audiobook-browser steps with a stored code. Mode 0 loads categories for the
 * code. Any other mode makes the code the browser's language and then shows books.
 */
package app.ui2;

public final class SetNameAction extends c2.i_2 implements b2.a_2 {
    public final int mode;
    public final AudiobookBrowser browser;
    public final String code;

    public SetNameAction(AudiobookBrowser browser, String code, int mode) {
        super(0);
        this.mode = mode;
        this.browser = browser;
        this.code = code;
    }

    @Override
    public final Object d() {
        switch (mode) {
            case 0:
                this.browser.loadCategories(this.code);
                return N1.h_2.a;
            default:
                String code = this.code;
                AudiobookBrowser browser = this.browser;
                // The language code is assigned before showBooks runs, so the book list is built
                // after the new code is in place.
                browser.languageCode = code;
                browser.showBooks(true);
                return N1.h_2.a;
        }
    }
}
