/*
 * Immutable artist value with an id, a name, an optional image URL, and track and album counts.
 * MusicJsonParser modes 3 and 4 get it from the client's parseArtist. Equality and hashing cover
 * all five fields in the same order.
 */
package app.model;

import app.emoji.ViewHelpers;

public final class MusicCreator {
    public final long id;
    public final String name;
    public final String imageUrl;
    public final int trackCount;
    public final int albumCount;

    public MusicCreator(long j, String str, String str2, int i, int i2) {
        this.id = j;
        this.name = str;
        this.imageUrl = str2;
        this.trackCount = i;
        this.albumCount = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only the id and the two counts compare with !=. The name and image URL go through
            // c2.h_2.a.
            if (obj instanceof MusicCreator) {
                MusicCreator other = (MusicCreator) obj;
                if (this.id != other.id) {
                    return false;
                } else if (!c2.h_2.a(this.name, other.name)) {
                    return false;
                } else if (!c2.h_2.a(this.imageUrl, other.imageUrl)) {
                    return false;
                } else if (this.trackCount != other.trackCount) {
                    return false;
                } else if (this.albumCount != other.albumCount) {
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
        // Folds the long id by XOR-ing its high and low halves. For id = 7 the high half is 0, so
        // the fold gives 7 before the multiply by 31.
        long l = this.id;
        int hash = ViewHelpers.addHash(((int) (l ^ l >>> 32)) * 31, 31, this.name);
        // A null imageUrl adds 0. The two counts are added raw, each after a multiply by 31, so
        // creators that differ only in the counts hash differently.
        return ((hash + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31 + this.trackCount) * 31 + this.albumCount;
    }

    @Override
    public final String toString() {
        return "MusicCreator(id=" + this.id + ", name=" + this.name + ", imageUrl=" + this.imageUrl + ", trackCount=" + this.trackCount + ", albumCount=" + this.albumCount + ")";
    }
}
