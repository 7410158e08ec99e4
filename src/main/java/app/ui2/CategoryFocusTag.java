/*
 * Wraps a nullable Long id as a value object. Equality and hash depend only on that id, and
 * toString shows it.
 */
package app.ui2;

public final class CategoryFocusTag {
    public final Long id;

    public CategoryFocusTag(Long l) {
        this.id = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryFocusTag)) {
            return false;
        }
        return c2.h_2.a(this.id, ((CategoryFocusTag) obj).id);
    }

    @Override
    public final int hashCode() {
        Long l = this.id;
        // A null id hashes to 0, so every tag with a null id shares one hash.
        if (l == null) {
            return 0;
        }
        return l.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryFocusTag(id=" + this.id + ")";
    }
}
