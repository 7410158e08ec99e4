/*
 * Immutable sync state for three content kinds, live, vod and series. It holds a version, a
 * last-sync value and a status string for each, plus a content profile id, an overall status and
 * the last error. The constructor passes the three version strings to h_2.e and assigns all twelve
 * fields as given. equals compares every field through h_2.a, and hashCode and toString cover the
 * same twelve fields in declaration order.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

public final class SyncVersion {

    public final String liveVersion;

    public final String vodVersion;

    public final String seriesVersion;

    public final String contentProfileId;

    public final String liveLastSync;

    public final String vodLastSync;

    public final String seriesLastSync;

    public final String liveStatus;

    public final String vodStatus;

    public final String seriesStatus;

    /**
     * Separate from the three per-kind statuses, and it takes part in equality like every other
     * field.
     */
    public final String status;

    /**
     * Hashed with a direct hashCode call, so hashing requires a non-null lastError even though
     * equals accepts null through h_2.a.
     */
    public final String lastError;

    public SyncVersion(String liveVersion, String vodVersion, String seriesVersion, String contentProfileId, String liveLastSync, String vodLastSync, String seriesLastSync, String liveStatus, String vodStatus, String seriesStatus, String status, String lastError) {
        h_2.e("liveVersion", liveVersion);
        h_2.e("vodVersion", vodVersion);
        h_2.e("seriesVersion", seriesVersion);
        this.liveVersion = liveVersion;
        this.vodVersion = vodVersion;
        this.seriesVersion = seriesVersion;
        this.contentProfileId = contentProfileId;
        this.liveLastSync = liveLastSync;
        this.vodLastSync = vodLastSync;
        this.seriesLastSync = seriesLastSync;
        this.liveStatus = liveStatus;
        this.vodStatus = vodStatus;
        this.seriesStatus = seriesStatus;
        this.status = status;
        this.lastError = lastError;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncVersion)) {
            return false;
        }
        SyncVersion syncVersion = (SyncVersion) obj;
        // Every field, nullable or not, goes through h_2.a, and the first differing field makes
        // the result false.
        if (!h_2.a(this.liveVersion, syncVersion.liveVersion) || !h_2.a(this.vodVersion, syncVersion.vodVersion) || !h_2.a(this.seriesVersion, syncVersion.seriesVersion) || !h_2.a(this.contentProfileId, syncVersion.contentProfileId) || !h_2.a(this.liveLastSync, syncVersion.liveLastSync) || !h_2.a(this.vodLastSync, syncVersion.vodLastSync) || !h_2.a(this.seriesLastSync, syncVersion.seriesLastSync) || !h_2.a(this.liveStatus, syncVersion.liveStatus) || !h_2.a(this.vodStatus, syncVersion.vodStatus) || !h_2.a(this.seriesStatus, syncVersion.seriesStatus) || !h_2.a(this.status, syncVersion.status) || !h_2.a(this.lastError, syncVersion.lastError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // liveVersion starts the chain times 31. The ten middle fields, vodVersion through status,
        // are folded in order through ModelSupport.hashStep with multiplier 31. lastError is added
        // last, with no further multiply.
        return this.lastError.hashCode() + ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(this.liveVersion.hashCode() * 31, 31, this.vodVersion), 31, this.seriesVersion), 31, this.contentProfileId), 31, this.liveLastSync), 31, this.vodLastSync), 31, this.seriesLastSync), 31, this.liveStatus), 31, this.vodStatus), 31, this.seriesStatus), 31, this.status);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SyncVersion(liveVersion=");
        sb.append(this.liveVersion);
        sb.append(", vodVersion=");
        sb.append(this.vodVersion);
        sb.append(", seriesVersion=");
        sb.append(this.seriesVersion);
        sb.append(", contentProfileId=");
        sb.append(this.contentProfileId);
        sb.append(", liveLastSync=");
        sb.append(this.liveLastSync);
        sb.append(", vodLastSync=");
        sb.append(this.vodLastSync);
        sb.append(", seriesLastSync=");
        sb.append(this.seriesLastSync);
        sb.append(", liveStatus=");
        sb.append(this.liveStatus);
        sb.append(", vodStatus=");
        sb.append(this.vodStatus);
        sb.append(", seriesStatus=");
        sb.append(this.seriesStatus);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", lastError=");
        // lastError and the closing parenthesis are handed to ModelSupport.appendAndBuild, and its
        // result is the returned string.
        return ModelSupport.appendAndBuild(sb, this.lastError, ")");
    }
}
