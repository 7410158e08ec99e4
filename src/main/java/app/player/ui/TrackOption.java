/*
 * Immutable value holding an option index, a label and a selected flag, with equals, hashCode and
 * toString over all three fields.
 */
package app.player.ui;

import app.emoji.ViewHelpers;

public final class TrackOption {
    public final int optionIndex;
    public final String label;
    public final boolean selected;

    public TrackOption(int i, String str, boolean z) {
        c2.Intrinsics.e("label", str);
        this.optionIndex = i;
        this.label = str;
        this.selected = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackOption)) {
            return false;
        }
        TrackOption trackOption = (TrackOption) obj;
        if (this.optionIndex != trackOption.optionIndex) {
            return false;
        }
        if (!c2.Intrinsics.a(this.label, trackOption.label)) {
            return false;
        }
        return this.selected == trackOption.selected;
    }

    public final int hashCode() {
        // optionIndex * 31 and the label go through ViewHelpers.hashWithSeed with 31, then the
        // flag adds 1231 when selected and 1237 when not, the same numbers Boolean.hashCode uses,
        // so two options that differ only in selected hash 6 apart.
        return ViewHelpers.hashWithSeed(this.optionIndex * 31, 31, this.label) + (this.selected ? 1231 : 1237);
    }

    public final String toString() {
        return "TrackOption(optionIndex=" + this.optionIndex + ", label=" + this.label + ", selected=" + this.selected + ")";
    }
}
