/*
 * Pairs a program title with its time-range text as an immutable value compared on both fields.
 */
package app.model;

import c2.h_2;

public final class EpgProgram {

    public final String title;

    public final String timeRange;

    /**
     * timeRange is handed to h_2.e before either field is assigned.
     */
    public EpgProgram(String title, String timeRange) {
        h_2.e("timeRange", timeRange);
        this.title = title;
        this.timeRange = timeRange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgProgram)) {
            return false;
        }
        EpgProgram other = (EpgProgram) obj;
        return h_2.a(this.title, other.title) && h_2.a(this.timeRange, other.timeRange);
    }

    /**
     * Computes title.hashCode() * 31 + timeRange.hashCode(), so both must be non-null to hash, and
     * swapping the two strings usually changes the result.
     */
    @Override
    public int hashCode() {
        return this.timeRange.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "EpgProgram(title=" + this.title + ", timeRange=" + this.timeRange + ")";
    }
}
