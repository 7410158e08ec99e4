/*
 * Records a resume point as position and duration ints; equals, hashCode and toString treat a
 * resume flag as constantly true.
 */
package app.model;

public final class HistoryResume {

    public final int position;

    public final int duration;

    public HistoryResume(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HistoryResume)) return false;

        return this.position == ((HistoryResume) obj).position && this.duration == ((HistoryResume) obj).duration;
    }

    /**
     * 38161 is 1231, the hash of Boolean true, times 31, so the result matches the usual fold of
     * true, position and duration.
     */
    @Override
    public int hashCode() {
        // 38161 already folds in the constant resume flag
        return (38161 + this.position) * 31 + this.duration;
    }

    @Override
    public String toString() {
        return "HistoryResume(resume=" + true + ", position=" + this.position + ", duration=" + this.duration + ")";
    }
}
