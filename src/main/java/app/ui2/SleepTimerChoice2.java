/*
 * Value type for a sleep timer option with a label, an optional minute count and an end-of-episode
 * flag, compared and hashed field by field.
 */
package app.ui2;

public final class SleepTimerChoice2 {
    public final boolean endOfEpisode;
    public final String label;
    public final Integer minutes;

    public SleepTimerChoice2(String str, Integer num, int i) {
        // Bit 2 of i drops num, leaving minutes null, and bit 4 clears endOfEpisode. For example,
        // i = 0 keeps num and sets the flag, while i = 6 gives null and false.
        int i2 = i & 2;
        Integer num2 = i2 != 0 ? null : num;
        boolean z = (i & 4) == 0;
        this.label = str;
        this.minutes = num2;
        this.endOfEpisode = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepTimerChoice2)) {
            return false;
        }
        SleepTimerChoice2 sleepTimerChoice2 = (SleepTimerChoice2) obj;
        return c2.h_2.a(this.label, sleepTimerChoice2.label) && c2.h_2.a(this.minutes, sleepTimerChoice2.minutes) && this.endOfEpisode == sleepTimerChoice2.endOfEpisode;
    }

    @Override
    public final int hashCode() {
        // label must be non-null here, or hashCode throws.
        int iHashCode = this.label.hashCode() * 31;
        Integer num = this.minutes;
        return ((iHashCode + (num == null ? 0 : num.hashCode())) * 31) + (this.endOfEpisode ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SleepTimerChoice(label=" + this.label + ", minutes=" + this.minutes + ", endOfEpisode=" + this.endOfEpisode + ")";
    }
}
