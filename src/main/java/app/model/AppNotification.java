/*
 * Immutable value object for one notification: identifier, display text, optional image and action
 * link, the forceUpdate flag, type, campaign version, priority, timestamps, sha256 and fileSize.
 * Equality and hashing cover all fourteen fields. getCampaignKey combines the id with
 * campaignVersion, so a new version of the same notification gives a different key.
 */
package app.model;

public final class AppNotification {

    /**
     * Required: the constructor passes it to c2.h_2.e before storing it, and hashCode dereferences
     * it without a null check.
     */
    public final java.lang.String notificationId;

    public final java.lang.String title;

    public final java.lang.String body;

    public final java.lang.String imageUrl;

    public final java.lang.String actionLabel;

    public final java.lang.String actionUrl;

    public final boolean forceUpdate;

    public final java.lang.String type;

    /**
     * Part of getCampaignKey, so raising it changes the key even when notificationId stays the
     * same.
     */
    public final int campaignVersion;

    public final int priority;

    public final java.lang.String createdAt;

    public final java.lang.String updatedAt;

    public final java.lang.String sha256;

    /**
     * Boxed Long, so an unknown size is null rather than zero.
     */
    public final java.lang.Long fileSize;

    public AppNotification(java.lang.String id, java.lang.String title, java.lang.String body, java.lang.String imageUrl, java.lang.String actionLabel, java.lang.String actionUrl, boolean forceUpdate, java.lang.String type, int campaignVersion, int priority, java.lang.String createdAt, java.lang.String updatedAt, java.lang.String sha256, java.lang.Long fileSize) {
        c2.h_2.e("id", id);
        this.notificationId = id;
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.actionLabel = actionLabel;
        this.actionUrl = actionUrl;
        this.forceUpdate = forceUpdate;
        this.type = type;
        this.campaignVersion = campaignVersion;
        this.priority = priority;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.sha256 = sha256;
        this.fileSize = fileSize;
    }

    public final java.lang.String getCampaignKey() {
        // Example: id "promo" with campaignVersion 3 gives "promo:3".
        return notificationId + ":" + campaignVersion;
    }

    /**
     * Labels the id field as "id", following the constructor parameter rather than the field name.
     */
    public java.lang.String toString() {
        return "AppNotification(id=" + notificationId + ", title=" + title + ", body=" + body + ", imageUrl=" + imageUrl + ", actionLabel=" + actionLabel + ", actionUrl=" + actionUrl + ", forceUpdate=" + forceUpdate + ", type=" + type + ", campaignVersion=" + campaignVersion + ", priority=" + priority + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", sha256=" + sha256 + ", fileSize=" + fileSize + ")";
    }

    /**
     * Hash built with a 31 multiplier over all fourteen fields in declaration order. imageUrl,
     * actionUrl, sha256 and fileSize add 0 when null. The other object fields are dereferenced
     * directly and must be non-null when this runs.
     */
    @java.lang.Override
    public int hashCode() {
        int result = notificationId.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + body.hashCode();
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = result * 31 + actionLabel.hashCode();
        result = result * 31 + (actionUrl == null ? 0 : actionUrl.hashCode());
        result = result * 31 + java.lang.Boolean.hashCode(forceUpdate);
        result = result * 31 + type.hashCode();
        result = result * 31 + java.lang.Integer.hashCode(campaignVersion);
        result = result * 31 + java.lang.Integer.hashCode(priority);
        result = result * 31 + createdAt.hashCode();
        result = result * 31 + updatedAt.hashCode();
        result = result * 31 + (sha256 == null ? 0 : sha256.hashCode());
        result = result * 31 + (fileSize == null ? 0 : fileSize.hashCode());
        return result;
    }

    /**
     * Compares fields in the same order as hashCode and returns false at the first difference.
     * Primitives use !=, and object fields go through c2.h_2.a.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof AppNotification)) return false;
        AppNotification that = (AppNotification) other;
        if (!c2.h_2.a(notificationId, that.notificationId)) return false;
        if (!c2.h_2.a(title, that.title)) return false;
        if (!c2.h_2.a(body, that.body)) return false;
        if (!c2.h_2.a(imageUrl, that.imageUrl)) return false;
        if (!c2.h_2.a(actionLabel, that.actionLabel)) return false;
        if (!c2.h_2.a(actionUrl, that.actionUrl)) return false;
        if (forceUpdate != that.forceUpdate) return false;
        if (!c2.h_2.a(type, that.type)) return false;
        if (campaignVersion != that.campaignVersion) return false;
        if (priority != that.priority) return false;
        if (!c2.h_2.a(createdAt, that.createdAt)) return false;
        if (!c2.h_2.a(updatedAt, that.updatedAt)) return false;
        if (!c2.h_2.a(sha256, that.sha256)) return false;
        if (!c2.h_2.a(fileSize, that.fileSize)) return false;
        return true;
    }
}
