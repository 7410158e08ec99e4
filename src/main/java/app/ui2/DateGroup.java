/*
 * Value type that pairs a key, a label and a subtitle with a list of programs, with equality,
 * hashing and a text form built from all four fields.
 */
package app.ui2;

import app.emoji.ViewHelpers;
import c2.Intrinsics;

import java.util.List;

public final class DateGroup {
    public final String key;
    public final String label;
    public final String subtitle;
    public final List programs;

    public DateGroup(String key, String label, String subtitle, List programs) {
        Intrinsics.e("key", key);
        Intrinsics.e("label", label);
        Intrinsics.e("subtitle", subtitle);
        this.key = key;
        this.label = label;
        this.subtitle = subtitle;
        this.programs = programs;
    }

    /**
     * Equal only to another DateGroup whose four fields all match under Intrinsics.a, compared in
     * declaration order and stopping at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateGroup)) {
            return false;
        }
        DateGroup dateGroup = (DateGroup) obj;
        if (!Intrinsics.a(this.key, dateGroup.key)) {
            return false;
        }
        if (!Intrinsics.a(this.label, dateGroup.label)) {
            return false;
        }
        if (!Intrinsics.a(this.subtitle, dateGroup.subtitle)) {
            return false;
        }
        if (!Intrinsics.a(this.programs, dateGroup.programs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from key's hash times 31, folds in label and then subtitle through
        // ViewHelpers.hashWithSeed with 31, and adds the programs list's hash last, so every field
        // that equals compares also feeds the hash.
        int partial = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(this.key.hashCode() * 31, 31, this.label), 31, this.subtitle);

        return this.programs.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return "DateGroup(key=" + this.key + ", label=" + this.label + ", subtitle=" + this.subtitle + ", programs=" + this.programs + ")";
    }
}
