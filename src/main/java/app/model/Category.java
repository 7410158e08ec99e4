/*
 * Immutable category record: id, name, optional item count, optional images, a color string, and
 * featured and hidden flags. The full constructor passes color to h_2.e and assigns every field.
 * The bit-mask constructor replaces selected arguments with null, empty or false before
 * delegating. copy rebuilds a category with only its count swapped. equals, hashCode and toString
 * all cover the nine fields.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

public final class Category {

    public final String id;

    public final String name;

    /**
     * Nullable, and hashes as 0 when null. copy is the shown way to give an existing category a
     * different count.
     */
    public final Integer count;

    public final String icon;

    public final String banner;

    public final String background;

    public final String color;

    public final boolean isFeatured;

    public final boolean isHidden;


    public Category(String id, String name, Integer count, String icon, String banner, String background, String color, boolean isFeatured, boolean isHidden) {
        h_2.e("color", color);
        this.id = id;
        this.name = name;
        this.count = count;
        this.icon = icon;
        this.banner = banner;
        this.background = background;
        this.color = color;
        this.isFeatured = isFeatured;
        this.isHidden = isHidden;
    }

    // Bits set in defaults leave icon (8), banner (0x10), background (0x20) null, color (0x40) empty and isFeatured (0x80) false.
    public Category(String id, String name, Integer count, String icon, String banner, String background, String color, boolean isFeatured, int defaults) {
        // isHidden is always false here, because the last argument is fixed. With defaults = 0x48,
        // icon becomes null and color becomes empty, while banner, background and isFeatured keep
        // the passed values.
        this(id, name, count, (defaults & 8) != 0 ? null : icon, (defaults & 16) != 0 ? null : banner, (defaults & 32) != 0 ? null : background, (defaults & 64) != 0 ? "" : color, (defaults & 128) != 0 ? false : isFeatured, false);
    }

    public static Category copy(Category category, Integer count) {
        h_2.e("id", category.id);
        h_2.e("name", category.name);
        h_2.e("color", category.color);
        // Every field except count comes from category unchanged, so isFeatured and isHidden
        // survive the copy.
        return new Category(category.id, category.name, count, category.icon, category.banner, category.background, category.color, category.isFeatured, category.isHidden);
    }

    public final boolean equals(Object obj) {
        boolean featuredEqual;
        boolean hiddenEqual;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        if (!h_2.a(this.id, category.id) || !h_2.a(this.name, category.name) || !h_2.a(this.count, category.count) || !h_2.a(this.icon, category.icon) || !h_2.a(this.banner, category.banner) || !h_2.a(this.background, category.background) || !h_2.a(this.color, category.color)) {
            return false;
        }
        // The two flag checks amount to requiring that both isFeatured and isHidden match.
        // hiddenEqual already includes featuredEqual, so the final test passes only when both are
        // equal.
        if (this.isFeatured == category.isFeatured) {
            featuredEqual = true;
        } else {
            featuredEqual = false;
        }
        if (featuredEqual && this.isHidden == category.isHidden) {
            hiddenEqual = true;
        } else {
            hiddenEqual = false;
        }
        if (featuredEqual && hiddenEqual) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // id.hashCode is called directly, so hashing needs a non-null id even though equals
        // compares id through h_2.a.
        int nameHash = ModelSupport.hashStep(this.id.hashCode() * 31, 31, this.name);
        Integer num = this.count;
        int backgroundHash = 0;
        int hashCode = (nameHash + (num == null ? 0 : num.hashCode())) * 31;
        String icon = this.icon;
        int hashCode2 = (hashCode + (icon == null ? 0 : icon.hashCode())) * 31;
        String banner = this.banner;
        int hashCode3 = (hashCode2 + (banner == null ? 0 : banner.hashCode())) * 31;
        String background = this.background;
        if (background != null) {
            backgroundHash = background.hashCode();
        }
        // Both flags add 1231 for true and 1237 for false. isHidden comes last, after one more
        // multiply by 31.
        return (ModelSupport.hashStep((hashCode3 + backgroundHash) * 31, 31, this.color) + (this.isFeatured ? 1231 : 1237)) * 31 + (this.isHidden ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Category(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", banner=");
        sb.append(this.banner);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", isFeatured=");
        sb.append(this.isFeatured);
        sb.append(", isHidden=");
        sb.append(this.isHidden);
        sb.append(")");
        return sb.toString();
    }
}
