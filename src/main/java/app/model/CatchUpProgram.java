/*
 * Immutable programme entry with a title, a start timestamp, an optional stop timestamp and a
 * description, plus a derived duration in minutes. equals and hashCode cover all four fields.
 * hashCode calls hashCode directly on title and description, so both must be non-null for hashing,
 * while a null stopTimestamp counts as 0.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

public final class CatchUpProgram {

    public final String title;
    public final long startTimestamp;

    public final Long stopTimestamp;

    public final String description;

    public CatchUpProgram(long startTimestamp, Long stopTimestamp, String title, String description) {
        this.title = title;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.description = description;
    }

    // Falls back to 120 when the stop time is missing or not after the start; otherwise at least 1.
    public final int getDurationMinutes() {
        Long stop = this.stopTimestamp;
        if (stop != null) {
            long longValue = stop.longValue();
            long start = this.startTimestamp;
            // A stop at or before the start is treated like a missing stop, so control falls
            // through to the default of 120.
            if (longValue <= start) {
                stop = null;
            }
            if (stop != null) {
                long elapsed = stop.longValue() - start;
                long secondsPerMinute = 60;
                // The difference is divided by 60 and truncated. Start 1000 and stop 4600 give
                // 3600 / 60 = 60. Stop 1030 gives 30 / 60 = 0, which the next line raises to 1.
                int minutes = (int) (elapsed / secondsPerMinute);
                return minutes < 1 ? 1 : minutes;
            }
        }
        return 120;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatchUpProgram)) {
            return false;
        }
        CatchUpProgram catchUpProgram = (CatchUpProgram) obj;
        if (!h_2.a(this.title, catchUpProgram.title) || this.startTimestamp != catchUpProgram.startTimestamp || !h_2.a(this.stopTimestamp, catchUpProgram.stopTimestamp) || !h_2.a(this.description, catchUpProgram.description)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        long start = this.startTimestamp;
        // The start long is folded to an int as (start ^ (start >>> 32)), the same formula
        // Long.hashCode uses, and then added to the title part.
        int i = (((int) (start ^ (start >>> 32))) + hashCode) * 31;
        Long stop = this.stopTimestamp;
        return this.description.hashCode() + ((i + (stop == null ? 0 : stop.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CatchUpProgram(title=");
        sb.append(this.title);
        sb.append(", startTimestamp=");
        sb.append(this.startTimestamp);
        sb.append(", stopTimestamp=");
        sb.append(this.stopTimestamp);
        sb.append(", description=");
        return ModelSupport.appendAndBuild(sb, this.description, ")");
    }
}
