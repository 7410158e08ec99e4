/*
 * Immutable record of a podcast host with a numeric id, name, slug, biography, optional image URL
 * and verified flag, compared and hashed on all six fields.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class PodcastHost {
    public final long id;
    public final String name;
    public final String slug;
    public final String biography;
    public final String imageUrl;
    public final boolean verified;

    public PodcastHost(long id, String name, String slug, String biography, String imageUrl, boolean verified) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.biography = biography;
        this.imageUrl = imageUrl;
        this.verified = verified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastHost)) {
            return false;
        }
        PodcastHost other = (PodcastHost) obj;
        // Compares the primitive id first, then the four strings through h_2.a, and finishes with
        // the verified flag.
        if (this.id != other.id) {
            return false;
        }
        if (!h_2.a(this.name, other.name)) {
            return false;
        }
        if (!h_2.a(this.slug, other.slug)) {
            return false;
        }
        if (!h_2.a(this.biography, other.biography)) {
            return false;
        }
        if (!h_2.a(this.imageUrl, other.imageUrl)) {
            return false;
        }
        return this.verified == other.verified;
    }

    @Override
    public final int hashCode() {
        // Seeds with Long.hashCode(id) * 31 and folds name, slug and biography through
        // ViewHelpers.hashWithSeed before imageUrl adds its hash, or 0 when null.
        int result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(Long.hashCode(this.id) * 31, 31, this.name), 31, this.slug), 31, this.biography);
        String imageUrl = this.imageUrl;
        // Appends verified as *31 + 1231 for true or 1237 for false, so two hosts that differ only
        // in that flag differ in hash by 6.
        return (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31 + Boolean.hashCode(this.verified);
    }

    @Override
    public final String toString() {
        return "PodcastHost(id=" + this.id + ", name=" + this.name + ", slug=" + this.slug + ", biography=" + this.biography + ", imageUrl=" + this.imageUrl + ", verified=" + this.verified + ")";
    }
}
