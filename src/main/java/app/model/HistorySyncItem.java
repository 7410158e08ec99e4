/*
 * Describes one watch-history entry to sync: which content it is and where it sits (type, id,
 * parent, category), how it is shown (title, logo, backdrop), how far playback got, and when the
 * client last changed it. The constructor passes five identifying Strings to h_2.e. logo, backdrop
 * and the boxed season and episode numbers may be null, and hashCode handles each null. equals and
 * hashCode cover all thirteen fields in the same order, and toString prints them all.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class HistorySyncItem {

    public final String contentType;

    public final String contentId;

    public final String parentContentId;

    public final String categoryId;

    public final String title;

    public final String logo;

    public final String backdrop;

    /**
     * positionSeconds and durationSeconds are stored without any check that position lies within
     * duration or that either is non-negative.
     */
    public final int positionSeconds;

    public final int durationSeconds;

    public final boolean completed;

    /**
     * Compared exactly in equals, so two otherwise identical items with different client update
     * times are not equal.
     */
    public final long clientUpdatedAtMs;

    /**
     * Boxed so null can mean no season or episode; equals compares these through h_2.a and
     * hashCode counts null as 0.
     */
    public final Integer seasonNumber;

    public final Integer episodeNumber;

    public HistorySyncItem(String contentType, String contentId, String parentContentId, String categoryId, String title, String logo, String backdrop, int positionSeconds, int durationSeconds, boolean completed, long clientUpdatedAtMs, Integer seasonNumber, Integer episodeNumber) {
        h_2.e("contentType", contentType);
        h_2.e("contentId", contentId);
        h_2.e("parentContentId", parentContentId);
        h_2.e("categoryId", categoryId);
        h_2.e("title", title);
        this.contentType = contentType;
        this.contentId = contentId;
        this.parentContentId = parentContentId;
        this.categoryId = categoryId;
        this.title = title;
        this.logo = logo;
        this.backdrop = backdrop;
        this.positionSeconds = positionSeconds;
        this.durationSeconds = durationSeconds;
        this.completed = completed;
        this.clientUpdatedAtMs = clientUpdatedAtMs;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HistorySyncItem)) return false;

        return h_2.a(this.contentType, ((HistorySyncItem) obj).contentType) && h_2.a(this.contentId, ((HistorySyncItem) obj).contentId) && h_2.a(this.parentContentId, ((HistorySyncItem) obj).parentContentId) && h_2.a(this.categoryId, ((HistorySyncItem) obj).categoryId) && h_2.a(this.title, ((HistorySyncItem) obj).title) && h_2.a(this.logo, ((HistorySyncItem) obj).logo) && h_2.a(this.backdrop, ((HistorySyncItem) obj).backdrop) && this.positionSeconds == ((HistorySyncItem) obj).positionSeconds && this.durationSeconds == ((HistorySyncItem) obj).durationSeconds && this.completed == ((HistorySyncItem) obj).completed && this.clientUpdatedAtMs == ((HistorySyncItem) obj).clientUpdatedAtMs && h_2.a(this.seasonNumber, ((HistorySyncItem) obj).seasonNumber) && h_2.a(this.episodeNumber, ((HistorySyncItem) obj).episodeNumber);
    }

    /**
     * Starts from contentType.hashCode() * 31 and chains the other four required Strings through
     * ViewHelpers.hashWithSeed; logo and backdrop add 0 when null. The long timestamp is folded as
     * (int)(ms ^ (ms >>> 32)), the value Long.hashCode gives. For ms = 4294967297 (2^32 + 1), the
     * high word 1 cancels the low word 1, so that term is 0.
     */
    @Override
    public int hashCode() {
        int baseHash = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(this.contentType.hashCode() * 31, 31, this.contentId), 31, this.parentContentId), 31, this.categoryId), 31, this.title);
        int logoHash = this.logo == null ? 0 : this.logo.hashCode();
        int backdropHash = this.backdrop == null ? 0 : this.backdrop.hashCode();
        int result = (((((((((baseHash + logoHash) * 31) + backdropHash) * 31) + this.positionSeconds) * 31) + this.durationSeconds) * 31) + (this.completed ? 1231 : 1237)) * 31;
        long updatedAtMs = this.clientUpdatedAtMs;
        int withUpdatedAt = (result + ((int) (updatedAtMs ^ (updatedAtMs >>> 32)))) * 31;
        Integer season = this.seasonNumber;
        int withSeason = (withUpdatedAt + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = this.episodeNumber;
        return withSeason + (episode != null ? episode.hashCode() : 0);
    }

    /**
     * Copies each field to a local, then appends name=value pairs in declaration order;
     * StringBuilder prints a null logo, backdrop, season or episode as "null".
     */
    @Override
    public String toString() {
        String contentType = this.contentType;
        String contentId = this.contentId;
        String parentContentId = this.parentContentId;
        String categoryId = this.categoryId;
        String title = this.title;
        String logo = this.logo;
        String backdrop = this.backdrop;
        int positionSeconds = this.positionSeconds;
        int durationSeconds = this.durationSeconds;
        boolean completed = this.completed;
        long clientUpdatedAtMs = this.clientUpdatedAtMs;
        Integer seasonNumber = this.seasonNumber;
        Integer episodeNumber = this.episodeNumber;
        StringBuilder sb = new StringBuilder("HistorySyncItem(contentType=");
        sb.append(contentType);
        sb.append(", contentId=");
        sb.append(contentId);
        sb.append(", parentContentId=");
        sb.append(parentContentId);
        sb.append(", categoryId=");
        sb.append(categoryId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", logo=");
        sb.append(logo);
        sb.append(", backdrop=");
        sb.append(backdrop);
        sb.append(", positionSeconds=");
        sb.append(positionSeconds);
        sb.append(", durationSeconds=");
        sb.append(durationSeconds);
        sb.append(", completed=");
        sb.append(completed);
        sb.append(", clientUpdatedAtMs=");
        sb.append(clientUpdatedAtMs);
        sb.append(", seasonNumber=");
        sb.append(seasonNumber);
        sb.append(", episodeNumber=");
        sb.append(episodeNumber);
        sb.append(")");
        return sb.toString();
    }
}
