/*
 * Immutable value for one sleep-timer option: a label, an optional minute count and whether the
 * timer ends with the chapter, compared and hashed by all three.
 */
package app.ui2;

public final class SleepTimerChoice {
    public final String label;
    public final Integer minutes;
    public final boolean endOfChapter;

    public SleepTimerChoice(String label, Integer minutes, int flags) {
        // Bit 2 leaves minutes unset; without bit 4 the choice ends with the chapter.
        Integer chosenMinutes = (flags & 2) != 0 ? null : minutes;
        boolean chapterEnd = (flags & 4) == 0;
        this.label = label;
        this.minutes = chosenMinutes;
        this.endOfChapter = chapterEnd;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SleepTimerChoice)) {
            return false;
        }
        SleepTimerChoice other = (SleepTimerChoice) o;
        if (!c2.h_2.a(label, other.label)) {
            return false;
        }
        if (!c2.h_2.a(minutes, other.minutes)) {
            return false;
        }
        return endOfChapter == other.endOfChapter;
    }

    @Override
    public final int hashCode() {
        int result = label.hashCode() * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; a null minutes
        // adds 0.
        return (result + (minutes == null ? 0 : minutes.hashCode())) * 31 + (endOfChapter ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SleepTimerChoice(label=" + label + ", minutes=" + minutes + ", endOfChapter=" + endOfChapter + ")";
    }
}
