/*
 * Immutable description of a channel with an archive: stream id, display name, optional icon,
 * category id and name, and the number of archive days. The constructor takes the two ints first,
 * in a different order from the field declarations. Callers must pass streamId,
 * archiveDurationDays, then the four strings. equals and hashCode cover all six fields.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

public final class CatchUpChannel {
    public final int streamId;

    public final String name;

    /**
     * Hashed inline with 0 for null, rather than through ModelSupport.hashStep like the other
     * strings.
     */
    public final String streamIcon;

    public final String categoryId;

    public final String categoryName;
    public final int archiveDurationDays;

    public CatchUpChannel(int streamId, int archiveDurationDays, String name, String streamIcon, String categoryId, String categoryName) {
        this.streamId = streamId;
        this.name = name;
        this.streamIcon = streamIcon;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.archiveDurationDays = archiveDurationDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatchUpChannel)) {
            return false;
        }
        CatchUpChannel catchUpChannel = (CatchUpChannel) obj;
        // streamId and archiveDurationDays are compared with !=, and the four strings through
        // h_2.a.
        if (this.streamId != catchUpChannel.streamId || !h_2.a(this.name, catchUpChannel.name) || !h_2.a(this.streamIcon, catchUpChannel.streamIcon) || !h_2.a(this.categoryId, catchUpChannel.categoryId) || !h_2.a(this.categoryName, catchUpChannel.categoryName) || this.archiveDurationDays != catchUpChannel.archiveDurationDays) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int nameHash = ModelSupport.hashStep(this.streamId * 31, 31, this.name);
        String streamIcon = this.streamIcon;
        // categoryId and categoryName are chained through ModelSupport.hashStep.
        // archiveDurationDays is then added last, with no further multiply.
        return ModelSupport.hashStep(ModelSupport.hashStep((nameHash + (streamIcon == null ? 0 : streamIcon.hashCode())) * 31, 31, this.categoryId), 31, this.categoryName) + this.archiveDurationDays;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CatchUpChannel(streamId=");
        sb.append(this.streamId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", streamIcon=");
        sb.append(this.streamIcon);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", archiveDurationDays=");
        sb.append(this.archiveDurationDays);
        sb.append(")");
        return sb.toString();
    }
}
