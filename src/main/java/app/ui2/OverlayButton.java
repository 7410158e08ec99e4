/*
 * Value type for a tappable overlay button: a rectangle, its label text and the action to run,
 * compared and hashed over all three fields.
 */
package app.ui2;

import android.graphics.RectF;

import app.emoji.ViewHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayButton {
    public final Function0 action;
    public final String label;
    public final RectF rect;

    public OverlayButton(RectF rect, String label, Function0 action) {
        this.rect = rect;
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverlayButton)) {
            return false;
        }
        OverlayButton overlayButton = (OverlayButton) other;
        // Intrinsics.areEqual is a null-safe equals, so a null field matches only null; the action
        // is compared with its own equals.
        if (!Intrinsics.areEqual(this.rect, overlayButton.rect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, overlayButton.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, overlayButton.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences action and rect, so a null in either throws here.
        return this.action.hashCode() + ViewHelpers.hashWithSeed(this.rect.hashCode() * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        return "Button(rect=" + this.rect + ", label=" + this.label + ", action=" + this.action + ")";
    }
}
