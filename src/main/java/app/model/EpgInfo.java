/*
 * Describes a current program's title, progress and time range together with the next program's
 * title and time, as an immutable value with field-wise equals and hashCode.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class EpgInfo {

    public final String title;

    /**
     * No range is enforced; whatever int the caller passes is stored, compared and hashed as is.
     */
    public final int progressPermille;

    public final String timeRange;

    public final String nextTitle;

    public final String nextTime;

    /**
     * timeRange is the only argument handed to h_2.e; the other Strings are stored without that
     * call.
     */
    public EpgInfo(String title, int progressPermille, String timeRange, String nextTitle, String nextTime) {
        h_2.e("timeRange", timeRange);
        this.title = title;
        this.progressPermille = progressPermille;
        this.timeRange = timeRange;
        this.nextTitle = nextTitle;
        this.nextTime = nextTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgInfo)) {
            return false;
        }
        EpgInfo other = (EpgInfo) obj;
        return h_2.a(this.title, other.title) && this.progressPermille == other.progressPermille && h_2.a(this.timeRange, other.timeRange) && h_2.a(this.nextTitle, other.nextTitle) && h_2.a(this.nextTime, other.nextTime);
    }

    /**
     * Dereferences title and nextTime directly, so both must be non-null to hash. timeRange and
     * nextTitle are mixed in through ViewHelpers.hashWithSeed after title and progressPermille,
     * and nextTime is added last without a further *31.
     */
    @Override
    public int hashCode() {
        return this.nextTime.hashCode() + ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(((this.title.hashCode() * 31) + this.progressPermille) * 31, 31, this.timeRange), 31, this.nextTitle);
    }

    @Override
    public String toString() {
        return ViewHelpers.appendTwo(new StringBuilder("EpgInfo(title=").append(this.title).append(", progressPermille=").append(this.progressPermille)
                .append(", timeRange=").append(this.timeRange).append(", nextTitle=").append(this.nextTitle).append(", nextTime="), this.nextTime, ")");
    }
}
