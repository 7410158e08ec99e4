/*
 * Immutable radio category with a numeric id, name, slug and optional parent id, compared and
 * hashed on all four fields.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

/**
 * Radio category.
 */
public final class RadioCategory {

    public final long id;
    public final String name;
    public final String slug;
    /**
     * Boxed Long, null when there is no parent id; equals compares it through h_2.a and hashCode
     * counts null as 0.
     */
    public final Long parent;

    /**
     * Takes parent second, before name and slug, unlike the field order, so callers must pass (id,
     * parent, name, slug).
     */
    public RadioCategory(long id, Long parent, String name, String slug) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.parent = parent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioCategory)) {
            return false;
        }
        RadioCategory other = (RadioCategory) obj;
        if (this.id != other.id) {
            return false;
        }
        if (!h_2.a(this.name, other.name)) {
            return false;
        }
        if (!h_2.a(this.slug, other.slug)) {
            return false;
        }
        if (!h_2.a(this.parent, other.parent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with Long.hashCode(id) * 31, so id 5 starts at 155, then folds name and slug
        // through ViewHelpers.hashWithSeed before adding the parent's hash.
        int result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(Long.hashCode(this.id) * 31, 31, this.name), 31, this.slug);
        Long parent = this.parent;
        return result + (parent == null ? 0 : parent.hashCode());
    }

    @Override
    public final String toString() {
        return "RadioCategory(id=" + this.id + ", name=" + this.name + ", slug=" + this.slug + ", parent=" + this.parent + ")";
    }
}
