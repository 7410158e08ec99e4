/*
 * Holds a list of programs together with the time it was loaded, as an immutable value whose
 * equality, hash code and text form come from both fields.
 */
package app.ui2;

import java.util.List;

public final class ProgramsCacheEntry {
    public final long loadedAtMs;
    public final List programs;

    public ProgramsCacheEntry(long j, List list) {
        this.loadedAtMs = j;
        this.programs = list;
    }

    /**
     * Two entries are equal only when their load times match and c2.h_2.a accepts their program
     * lists.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramsCacheEntry)) {
            return false;
        }
        ProgramsCacheEntry programsCacheEntry = (ProgramsCacheEntry) obj;
        if (this.loadedAtMs != programsCacheEntry.loadedAtMs) {
            return false;
        }
        return c2.h_2.a(this.programs, programsCacheEntry.programs);
    }

    public final int hashCode() {
        long j = this.loadedAtMs;
        // The long is folded into an int the same way Long.hashCode does, multiplied by 31, and
        // added to the list's hash. For example, loadedAtMs 1 with an empty list gives 1 * 31 + 1
        // = 32.
        return this.programs.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    public final String toString() {
        return "ProgramsCacheEntry(loadedAtMs=" + this.loadedAtMs + ", programs=" + this.programs + ")";
    }
}
