/*
 * Immutable album value that MusicJsonParser mode 3 builds from JSON. It holds the id, title,
 * parsed artists, category ids, an optional cover URL and release date, and a description.
 * Equality covers every field, and hashCode mixes the same fields in the same order, so equal
 * albums hash alike.
 */
package app.model;

import java.util.ArrayList;

import app.emoji.ViewHelpers;

public final class MusicAlbum {
    public final long id;
    public final String title;
    /**
     * Holds MusicCreator objects. The parser leaves out entries that are not objects or that parse
     * to null, so this list can be shorter than the JSON array.
     */
    public final ArrayList artists;
    /**
     * Holds Long values in JSON order. An entry that is not a number becomes 0.
     */
    public final ArrayList categoryIds;
    /**
     * Null when the JSON gives no usable cover. Otherwise it is the result of the client's
     * resolveUrl.
     */
    public final String coverUrl;
    /**
     * Null when the JSON value is blank.
     */
    public final String releaseDate;
    public final String description;

    public MusicAlbum(long j, String str, ArrayList arrayList, ArrayList arrayList2, String str2, String str3, String str4) {
        this.id = j;
        this.title = str;
        this.artists = arrayList;
        this.categoryIds = arrayList2;
        this.coverUrl = str2;
        this.releaseDate = str3;
        this.description = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        // title, artists, categoryIds and description call equals directly, so they must not be
        // null. coverUrl and releaseDate may be null and go through c2.h_2.a.
        if (this != obj) {
            if (obj instanceof MusicAlbum) {
                MusicAlbum other = (MusicAlbum) obj;
                if (this.id != other.id) {
                    return false;
                } else if (!this.title.equals(other.title)) {
                    return false;
                } else if (!this.artists.equals(other.artists)) {
                    return false;
                } else if (!this.categoryIds.equals(other.categoryIds)) {
                    return false;
                } else if (!c2.h_2.a(this.coverUrl, other.coverUrl)) {
                    return false;
                } else if (!c2.h_2.a(this.releaseDate, other.releaseDate)) {
                    return false;
                } else if (!this.description.equals(other.description)) {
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
        // Folds the long id into an int by XOR-ing its high and low 32 bits. For id = 2^32+5, the
        // high half is 1, 1^5 is 4, and the int becomes 4.
        long l = this.id;
        int hash = ViewHelpers.addHash(((int) (l ^ l >>> 32)) * 31, 31, this.title);
        hash = (this.artists.hashCode() + hash) * 31;
        hash = (this.categoryIds.hashCode() + hash) * 31;
        // The nullable cover URL and release date add 0 when absent.
        hash = (hash + (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 31;
        hash = (hash + (this.releaseDate != null ? this.releaseDate.hashCode() : 0)) * 31;
        // Description is added last with no final multiply, matching the field order used in
        // equals.
        return this.description.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "MusicAlbum(id=" + this.id + ", title=" + this.title + ", artists=" + this.artists + ", categoryIds=" + this.categoryIds + ", coverUrl=" + this.coverUrl + ", releaseDate=" + this.releaseDate + ", description=" + this.description + ")";
    }
}
