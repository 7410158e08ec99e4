/*
 * Turns an option index into a display label by passing "Taille : " (mode 0) or "Fond : " (other
 * modes) and labels[index] to ViewHelpers.concatTwo.
 */
package app.ui2;

import app.emoji.ViewHelpers;

public final class LabelFormatter extends c2.i_2 implements b2.l_2 {
    public final String[] labels;
    public final int mode;

    public LabelFormatter(int mode, String[] labels) {
        super(1);
        this.mode = mode;
        this.labels = labels;
    }

    @Override
    public final Object b(Object index) {
        switch (this.mode) {
            case 0:
                // An index outside labels throws ArrayIndexOutOfBoundsException.
                return ViewHelpers.concatTwo("Taille : ", this.labels[((Number) index).intValue()]);
            default:
                return ViewHelpers.concatTwo("Fond : ", this.labels[((Number) index).intValue()]);
        }
    }
}
