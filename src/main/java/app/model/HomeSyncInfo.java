/*
 * Combines live, vod and series sync sections with a content profile id, an overall status and the
 * last error into one immutable value with field-wise equals and hashCode.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class HomeSyncInfo {
    public final HomeSyncSection live;

    public final HomeSyncSection vod;

    public final HomeSyncSection series;

    public final String contentProfileId;

    public final String status;

    public final String lastError;

    /**
     * Stores all six arguments without calling h_2.e, yet hashCode dereferences live, vod, series
     * and lastError, so those four must be non-null to hash.
     */
    public HomeSyncInfo(HomeSyncSection live, HomeSyncSection vod, HomeSyncSection series, String contentProfileId, String status, String lastError) {
        this.live = live;
        this.vod = vod;
        this.series = series;
        this.contentProfileId = contentProfileId;
        this.status = status;
        this.lastError = lastError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeSyncInfo)) return false;

        return h_2.a(this.live, ((HomeSyncInfo) obj).live) && h_2.a(this.vod, ((HomeSyncInfo) obj).vod) && h_2.a(this.series, ((HomeSyncInfo) obj).series) && h_2.a(this.contentProfileId, ((HomeSyncInfo) obj).contentProfileId) && h_2.a(this.status, ((HomeSyncInfo) obj).status) && h_2.a(this.lastError, ((HomeSyncInfo) obj).lastError);
    }

    /**
     * Builds ((live*31 + vod)*31 + series)*31 from the section hashes, mixes in contentProfileId
     * and status through ViewHelpers.hashWithSeed, then adds lastError.hashCode() last without
     * another *31.
     */
    @Override
    public int hashCode() {
        int i = this.live.hashCode() * 31;
        int withVod = (this.vod.hashCode() + i) * 31;
        int withStatus = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed((this.series.hashCode() + withVod) * 31, 31, this.contentProfileId), 31, this.status);
        return this.lastError.hashCode() + withStatus;
    }

    @Override
    public String toString() {
        return "HomeSyncInfo(live=" + this.live + ", vod=" + this.vod + ", series=" + this.series + ", contentProfileId=" + this.contentProfileId + ", status=" + this.status + ", lastError=" + this.lastError + ")";
    }
}
