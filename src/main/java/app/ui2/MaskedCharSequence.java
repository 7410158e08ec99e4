/*
 * Presents another CharSequence as a run of asterisks of the same length, so its characters are
 * never exposed through this wrapper.
 */
package app.ui2;

public final class MaskedCharSequence implements CharSequence {
    public final CharSequence source;

    public MaskedCharSequence(CharSequence charSequence) {
        this.source = charSequence;
    }

    @Override // java.lang.CharSequence
    public final char charAt(int index) {
        // The index is not checked against the length, so any index returns '*'.
        return '*';
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return this.source.length();
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int start, int end) {
        int length = end - start;
        // Reversed bounds such as (5, 3) give length -2, which is clamped to 0.
        if (length < 0) {
            length = 0;
        }
        return j2.l_2.y(length, "*");
    }

    @Override // java.lang.Object
    public final String toString() {
        return j2.l_2.y(this.source.length(), "*");
    }
}
