/*
 * Immutable stream entry with an id, a sort order, a name, a category, an optional logo and
 * favorite state. The constructor passes name and categoryId to h_2.e. It takes its arguments in
 * an order that differs from the fields: id, order, name, categoryId, logo, favoriteId, then
 * favorite. copy rebuilds an item with new favorite state. equals, hashCode and toString cover all
 * seven fields.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

public final class StreamItem {
    public final int id;

    public final String name;

    public final String categoryId;

    public final String logo;
    public final boolean favorite;

    public final String favoriteId;
    /**
     * Part of equality, so two items that differ only in order are not equal.
     */
    public final int order;

    public StreamItem(int id, int order, String name, String categoryId, String logo, String favoriteId, boolean favorite) {
        h_2.e("name", name);
        h_2.e("categoryId", categoryId);
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.logo = logo;
        this.favorite = favorite;
        this.favoriteId = favoriteId;
        this.order = order;
    }

    // Bit 0x20 of defaults keeps the item's own favoriteId.
    public static StreamItem copy(StreamItem item, boolean favorite, String favoriteId, int defaults) {
        // favorite always comes from the argument, and only favoriteId can be kept. For defaults =
        // 0x20, the item's favoriteId survives. For defaults = 0, the passed favoriteId, possibly
        // null, replaces it.
        String newFavoriteId = (defaults & 0x20) != 0 ? item.favoriteId : favoriteId;
        h_2.e("name", item.name);
        h_2.e("categoryId", item.categoryId);
        // id, order, name, categoryId and logo are always carried over from item.
        return new StreamItem(item.id, item.order, item.name, item.categoryId, item.logo, newFavoriteId, favorite);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamItem)) {
            return false;
        }
        StreamItem streamItem = (StreamItem) obj;
        if (this.id != streamItem.id || !h_2.a(this.name, streamItem.name) || !h_2.a(this.categoryId, streamItem.categoryId) || !h_2.a(this.logo, streamItem.logo) || this.favorite != streamItem.favorite || !h_2.a(this.favoriteId, streamItem.favoriteId) || this.order != streamItem.order) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int baseHash = ModelSupport.hashStep(ModelSupport.hashStep(this.id * 31, 31, this.name), 31, this.categoryId);
        String logo = this.logo;
        // favorite adds 1231 or 1237, and a null logo or favoriteId adds 0. order is added last,
        // after a final *31.
        int hashCode = (((baseHash + (logo == null ? 0 : logo.hashCode())) * 31) + (this.favorite ? 1231 : 1237)) * 31;
        String favoriteId = this.favoriteId;
        int favoriteIdHash = favoriteId != null ? favoriteId.hashCode() : 0;
        return ((hashCode + favoriteIdHash) * 31) + this.order;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StreamItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", favorite=");
        sb.append(this.favorite);
        sb.append(", favoriteId=");
        sb.append(this.favoriteId);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(")");
        return sb.toString();
    }
}
