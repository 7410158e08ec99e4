/*
 * Immutable record of one catalog entry: an integer id, display text and image fields,
 * classification strings, and a favorite flag with its favoriteId. The primary constructor passes
 * name, categoryId, contentType and genre to h_2.e before assigning every field. The second
 * constructor and copy both choose values from a defaults bit mask and then delegate to the
 * primary constructor. equals, hashCode and toString all cover the same twelve fields in
 * declaration order, so items that are equal also hash alike.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

public final class CatalogItem {
    public final int id;

    public final String name;

    public final String categoryId;

    public final String poster;

    public final String backdrop;

    public final String plot;

    public final String rating;

    public final String year;

    public final String contentType;

    public final String genre;
    public final boolean favorite;

    public final String favoriteId;

    public CatalogItem(int id, String name, String categoryId, String poster, String backdrop, String plot, String rating, String year, String contentType, String genre, boolean favorite, String favoriteId) {
        h_2.e("name", name);
        h_2.e("categoryId", categoryId);
        h_2.e("contentType", contentType);
        h_2.e("genre", genre);
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
        this.poster = poster;
        this.backdrop = backdrop;
        this.plot = plot;
        this.rating = rating;
        this.year = year;
        this.contentType = contentType;
        this.genre = genre;
        this.favorite = favorite;
        this.favoriteId = favoriteId;
    }

    // Bits set in defaults keep the item's own categoryId (4), favorite (0x400) and favoriteId (0x800).
    public static CatalogItem copy(CatalogItem item, String categoryId, boolean favorite, String favoriteId, int defaults) {
        // Each of these three lines tests one bit to pick between item's value and the argument.
        // For defaults = 0x404, the item keeps its own categoryId and favorite but takes
        // favoriteId from the argument.
        String newCategoryId = (defaults & 4) != 0 ? item.categoryId : categoryId;
        boolean newFavorite = (defaults & 0x400) != 0 ? item.favorite : favorite;
        String newFavoriteId = (defaults & 0x800) != 0 ? item.favoriteId : favoriteId;
        h_2.e("name", item.name);
        h_2.e("categoryId", newCategoryId);
        h_2.e("plot", item.plot);
        h_2.e("rating", item.rating);
        h_2.e("year", item.year);
        h_2.e("contentType", item.contentType);
        h_2.e("genre", item.genre);
        // Every field except the three chosen above is carried over from item unchanged, including
        // id, poster and backdrop.
        return new CatalogItem(item.id, item.name, newCategoryId, item.poster, item.backdrop, item.plot, item.rating, item.year, item.contentType, item.genre, newFavorite, newFavoriteId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogItem)) {
            return false;
        }
        CatalogItem catalogItem = (CatalogItem) obj;
        // The int and boolean fields are compared with !=, and every String field goes through
        // h_2.a. The first mismatch returns false.
        if (this.id != catalogItem.id || !h_2.a(this.name, catalogItem.name) || !h_2.a(this.categoryId, catalogItem.categoryId) || !h_2.a(this.poster, catalogItem.poster) || !h_2.a(this.backdrop, catalogItem.backdrop) || !h_2.a(this.plot, catalogItem.plot) || !h_2.a(this.rating, catalogItem.rating) || !h_2.a(this.year, catalogItem.year) || !h_2.a(this.contentType, catalogItem.contentType) || !h_2.a(this.genre, catalogItem.genre) || this.favorite != catalogItem.favorite || !h_2.a(this.favoriteId, catalogItem.favoriteId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This starts the usual 31-multiplier chain in field order: id*31 is folded with name and
        // then categoryId through ModelSupport.hashStep.
        int baseHash = ModelSupport.hashStep(ModelSupport.hashStep(this.id * 31, 31, this.name), 31, this.categoryId);
        String poster = this.poster;
        // poster and backdrop are added inline, with 0 for null, instead of going through hashStep
        // like the other text fields.
        int hashCode = (baseHash + (poster == null ? 0 : poster.hashCode())) * 31;
        String backdrop = this.backdrop;
        int textHash = ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep(ModelSupport.hashStep((hashCode + (backdrop == null ? 0 : backdrop.hashCode())) * 31, 31, this.plot), 31, this.rating), 31, this.year), 31, this.contentType), 31, this.genre);
        // The favorite flag adds 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses. A null favoriteId then adds 0.
        int favoriteHash = (textHash + (this.favorite ? 1231 : 1237)) * 31;
        String favoriteId = this.favoriteId;
        return favoriteHash + (favoriteId != null ? favoriteId.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CatalogItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", poster=");
        sb.append(this.poster);
        sb.append(", backdrop=");
        sb.append(this.backdrop);
        sb.append(", plot=");
        sb.append(this.plot);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", genre=");
        sb.append(this.genre);
        sb.append(", favorite=");
        sb.append(this.favorite);
        sb.append(", favoriteId=");
        // The last field and the closing parenthesis are handed to ModelSupport.appendAndBuild,
        // and its result is returned as the string.
        return ModelSupport.appendAndBuild(sb, this.favoriteId, ")");
    }

    // Bits set in defaults: 0x200 leaves genre empty, 0x400 makes favorite false, 0x800 leaves favoriteId null.
    public CatalogItem(int id, String name, String categoryId, String poster, String backdrop, String plot, String rating, String year, String contentType, String genre, String favoriteId, int defaults) {
        // There is no favorite parameter, so favorite is true unless bit 0x400 is set. With
        // defaults = 0, every argument is used and favorite is true. With defaults = 0xA00, genre
        // becomes empty and favoriteId null, while favorite stays true.
        this(id, name, categoryId, poster, backdrop, plot, rating, year, contentType, (defaults & 0x200) != 0 ? "" : genre, (defaults & 0x400) == 0, (defaults & 0x800) != 0 ? null : favoriteId);
    }
}
