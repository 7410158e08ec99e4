/*
 * Immutable record of a queued favorite change: the action, the content it concerns, display
 * fields and an optional favorite id. Value equality covers all nine fields, so two actions that
 * differ only in id are distinct. FavoriteMatchOrToast's first case matches these records on
 * contentType and contentId alone. The constructor passes id, contentType, title and categoryId to
 * Intrinsics.e before assigning any field.
 */
package app.catalog;

import app.emoji.ViewHelpers;

import c2.Intrinsics;

public final class PendingFavoriteAction {

    /**
     * Identifier of this queued action; it is compared in equals and hashed first.
     */
    public final String id;
    public final String action;
    public final String contentType;
    public final int contentId;
    public final String title;
    public final String categoryId;
    public final String logo;
    public final String backdrop;
    public final String favoriteId;

    public PendingFavoriteAction(String id, String action, String contentType, int contentId,
                                 String title, String categoryId, String logo, String backdrop,
                                 String favoriteId) {
        Intrinsics.e("id", id);
        Intrinsics.e("contentType", contentType);
        Intrinsics.e("title", title);
        Intrinsics.e("categoryId", categoryId);
        this.id = id;
        this.action = action;
        this.contentType = contentType;
        this.contentId = contentId;
        this.title = title;
        this.categoryId = categoryId;
        this.logo = logo;
        this.backdrop = backdrop;
        this.favoriteId = favoriteId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingFavoriteAction)) return false;
        PendingFavoriteAction that = (PendingFavoriteAction) other;
        // String fields go through Intrinsics.a, and contentId uses int comparison.
        if (!Intrinsics.a(this.id, that.id)) return false;
        if (!Intrinsics.a(this.action, that.action)) return false;
        if (!Intrinsics.a(this.contentType, that.contentType)) return false;
        if (this.contentId != that.contentId) return false;
        if (!Intrinsics.a(this.title, that.title)) return false;
        if (!Intrinsics.a(this.categoryId, that.categoryId)) return false;
        if (!Intrinsics.a(this.logo, that.logo)) return false;
        if (!Intrinsics.a(this.backdrop, that.backdrop)) return false;
        if (!Intrinsics.a(this.favoriteId, that.favoriteId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from id.hashCode(), with no null branch; action and contentType are then
        // mixed in through hashStep with multiplier 31.
        int h = ViewHelpers.hashStep(ViewHelpers.hashStep(id.hashCode() * 31, 31, action), 31, contentType);
        // contentId is added as a plain int before the multiply, and then title and categoryId are
        // mixed in the same way.
        h = ViewHelpers.hashStep(ViewHelpers.hashStep((h + contentId) * 31, 31, title), 31, categoryId);
        // logo, backdrop and favoriteId each add 0 when null.
        h = (h + (logo == null ? 0 : logo.hashCode())) * 31;
        h = (h + (backdrop == null ? 0 : backdrop.hashCode())) * 31;
        // favoriteId is added last, with no further multiply.
        return h + (favoriteId == null ? 0 : favoriteId.hashCode());
    }

    @Override
    public String toString() {
        // The string lists the fields in declaration order; appendClosing receives the builder,
        // favoriteId and the closing parenthesis.
        return ViewHelpers.appendClosing(new StringBuilder("PendingFavoriteAction(id=").append(id).append(", action=").append(action)
                .append(", contentType=").append(contentType).append(", contentId=").append(contentId).append(", title=").append(title)
                .append(", categoryId=").append(categoryId).append(", logo=").append(logo).append(", backdrop=").append(backdrop)
                .append(", favoriteId="), favoriteId, ")");
    }
}
