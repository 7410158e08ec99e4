/*
 * Immutable track value with an id, title, optional album id and album cover URL, artists,
 * category ids, a duration in seconds, and optional track and disc numbers. equals compares every
 * field in declaration order, and hashCode mixes the same fields in the same order.
 */
package app.model;

import java.util.List;

import app.emoji.ViewHelpers;

public final class MusicTrack {
    public final long id;
    public final String title;
    public final Long albumId;
    public final String albumCoverUrl;
    /**
     * Declared as Object, but the constructor only accepts a List, so it always holds a List or
     * null.
     */
    public final Object artists;
    public final List categoryIds;
    public final int durationSeconds;
    /**
     * trackNumber and discNumber may be null. Equality and hashing handle null for these two.
     */
    public final Integer trackNumber;
    public final Integer discNumber;

    /**
     * Stores every argument as given. title, artists and categoryIds must not be null, because
     * equals and hashCode call methods on them directly.
     */
    public MusicTrack(long j, String str, Long l, String str2, List list, List list2, int i2, Integer num, Integer num2) {
        this.id = j;
        this.title = str;
        this.albumId = l;
        this.albumCoverUrl = str2;
        this.artists = list;
        this.categoryIds = list2;
        this.durationSeconds = i2;
        this.trackNumber = num;
        this.discNumber = num2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MusicTrack) {
                MusicTrack other = (MusicTrack) obj;
                // The id and durationSeconds compare with !=. title, artists and categoryIds use
                // their own equals. The boxed and nullable fields go through c2.h_2.a.
                if (this.id != other.id) {
                    return false;
                } else if (!this.title.equals(other.title)) {
                    return false;
                } else if (!c2.h_2.a(this.albumId, other.albumId)) {
                    return false;
                } else if (!c2.h_2.a(this.albumCoverUrl, other.albumCoverUrl)) {
                    return false;
                } else if (!this.artists.equals(other.artists)) {
                    return false;
                } else if (!this.categoryIds.equals(other.categoryIds)) {
                    return false;
                } else if (this.durationSeconds != other.durationSeconds) {
                    return false;
                } else if (!c2.h_2.a(this.trackNumber, other.trackNumber)) {
                    return false;
                } else if (!c2.h_2.a(this.discNumber, other.discNumber)) {
                    return false;
                }
            } else {
                return false;
            }

            return true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the long id by XOR-ing its high and low 32 bits. For id = 2^32+3 the halves give
        // 1^3 = 2.
        long l = this.id;
        int hash = ViewHelpers.addHash(((int) (l ^ l >>> 32)) * 31, 31, this.title);
        // A null albumId or albumCoverUrl adds 0. A present one adds its own hash before the next
        // multiply by 31.
        hash = (hash + (this.albumId == null ? 0 : this.albumId.hashCode())) * 31;
        hash = (hash + (this.albumCoverUrl == null ? 0 : this.albumCoverUrl.hashCode())) * 31;
        hash = (this.artists.hashCode() + hash) * 31;
        // The raw int duration is added between category ids and the track number. For
        // durationSeconds=180, 180 is added, then the sum is multiplied by 31.
        hash = ((this.categoryIds.hashCode() + hash) * 31 + this.durationSeconds) * 31;
        hash = (hash + (this.trackNumber == null ? 0 : this.trackNumber.hashCode())) * 31;
        // The disc number is added last with no final multiply, and a null disc number adds 0.
        return hash + (this.discNumber != null ? this.discNumber.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MusicTrack(id=" + this.id + ", title=" + this.title + ", albumId=" + this.albumId + ", albumCoverUrl=" + this.albumCoverUrl + ", artists=" + this.artists + ", categoryIds=" + this.categoryIds + ", durationSeconds=" + this.durationSeconds + ", trackNumber=" + this.trackNumber + ", discNumber=" + this.discNumber + ")";
    }
}
