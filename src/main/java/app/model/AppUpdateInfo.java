/*
 * Immutable result of an update check. It holds whether a newer build exists and whether it is
 * mandatory, the current and latest version codes, and the latest build's name, download location,
 * sha256, size, notes and publication time. It only holds data; equality and hashing cover all ten
 * fields.
 */
package app.model;

public final class AppUpdateInfo {

    public final boolean updateAvailable;

    /**
     * Stored as given: nothing here checks that it is below latestVersionCode, or that
     * updateAvailable agrees with the two codes.
     */
    public final int currentVersionCode;

    public final boolean mandatory;

    public final int latestVersionCode;

    public final java.lang.String latestVersionName;

    public final java.lang.String downloadUrl;

    public final java.lang.String sha256;

    /**
     * A primitive long, so unlike AppNotification.fileSize it has no null state.
     */
    public final long fileSize;

    public final java.lang.String releaseNotes;

    public final java.lang.String publishedAt;

    public AppUpdateInfo(boolean updateAvailable, int currentVersionCode, boolean mandatory, int latestVersionCode, java.lang.String latestVersionName, java.lang.String downloadUrl, java.lang.String sha256, long fileSize, java.lang.String releaseNotes, java.lang.String publishedAt) {
        this.updateAvailable = updateAvailable;
        this.currentVersionCode = currentVersionCode;
        this.mandatory = mandatory;
        this.latestVersionCode = latestVersionCode;
        this.latestVersionName = latestVersionName;
        this.downloadUrl = downloadUrl;
        this.sha256 = sha256;
        this.fileSize = fileSize;
        this.releaseNotes = releaseNotes;
        this.publishedAt = publishedAt;
    }

    public java.lang.String toString() {
        return "AppUpdateInfo(updateAvailable=" + updateAvailable + ", currentVersionCode=" + currentVersionCode + ", mandatory=" + mandatory + ", latestVersionCode=" + latestVersionCode + ", latestVersionName=" + latestVersionName + ", downloadUrl=" + downloadUrl + ", sha256=" + sha256 + ", fileSize=" + fileSize + ", releaseNotes=" + releaseNotes + ", publishedAt=" + publishedAt + ")";
    }

    /**
     * Hash built with a 31 multiplier over all ten fields in declaration order. All five String
     * fields are dereferenced without a null check, so each must be non-null when hashing.
     */
    @java.lang.Override
    public int hashCode() {
        int result = java.lang.Boolean.hashCode(updateAvailable);
        result = result * 31 + java.lang.Integer.hashCode(currentVersionCode);
        result = result * 31 + java.lang.Boolean.hashCode(mandatory);
        result = result * 31 + java.lang.Integer.hashCode(latestVersionCode);
        result = result * 31 + latestVersionName.hashCode();
        result = result * 31 + downloadUrl.hashCode();
        result = result * 31 + sha256.hashCode();
        result = result * 31 + java.lang.Long.hashCode(fileSize);
        result = result * 31 + releaseNotes.hashCode();
        result = result * 31 + publishedAt.hashCode();
        return result;
    }

    /**
     * Compares fields in hashCode's order and stops at the first mismatch, so instances that are
     * equal also hash equal.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof AppUpdateInfo)) return false;
        AppUpdateInfo that = (AppUpdateInfo) other;
        if (updateAvailable != that.updateAvailable) return false;
        if (currentVersionCode != that.currentVersionCode) return false;
        if (mandatory != that.mandatory) return false;
        if (latestVersionCode != that.latestVersionCode) return false;
        if (!c2.h_2.a(latestVersionName, that.latestVersionName)) return false;
        if (!c2.h_2.a(downloadUrl, that.downloadUrl)) return false;
        if (!c2.h_2.a(sha256, that.sha256)) return false;
        // fileSize is primitive, so plain != takes the place of the c2.h_2.a call used for the
        // String fields.
        if (fileSize != that.fileSize) return false;
        if (!c2.h_2.a(releaseNotes, that.releaseNotes)) return false;
        if (!c2.h_2.a(publishedAt, that.publishedAt)) return false;
        return true;
    }
}
