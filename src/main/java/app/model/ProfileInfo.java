/*
 * Immutable record of one user profile: id, name, optional avatar, kids, PIN and active flags, and
 * creation and update timestamps, compared, hashed and printed over all eight fields.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class ProfileInfo {
    public final String id;
    public final String name;
    public final String avatar;
    public final boolean isKids;
    /**
     * Records only whether a PIN exists; no PIN value is held in this class.
     */
    public final boolean hasPin;
    public final boolean isActive;
    public final String createdAt;
    public final String updatedAt;

    public ProfileInfo(String id, String name, String avatar, boolean isKids, boolean hasPin, boolean isActive, String createdAt, String updatedAt) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.isKids = isKids;
        this.hasPin = hasPin;
        this.isActive = isActive;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileInfo)) {
            return false;
        }
        ProfileInfo other = (ProfileInfo) obj;
        // Strings go through h_2.a and the three flags through !=, in declaration order, stopping
        // at the first mismatch.
        if (!h_2.a(this.id, other.id)) {
            return false;
        }
        if (!h_2.a(this.name, other.name)) {
            return false;
        }
        if (!h_2.a(this.avatar, other.avatar)) {
            return false;
        }
        if (this.isKids != other.isKids) {
            return false;
        }
        if (this.hasPin != other.hasPin) {
            return false;
        }
        if (this.isActive != other.isActive) {
            return false;
        }
        if (!h_2.a(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!h_2.a(this.updatedAt, other.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences id directly, so hashing needs a non-null id; name then goes through
        // ViewHelpers.hashWithSeed.
        int result = ViewHelpers.hashWithSeed(this.id.hashCode() * 31, 31, this.name);
        String avatar = this.avatar;
        // avatar adds 0 when null, then isKids, hasPin and isActive fold as h*31 + 1231 for true
        // or 1237 for false, and createdAt goes through ViewHelpers.hashWithSeed.
        result = ViewHelpers.hashWithSeed(((((result + (avatar == null ? 0 : avatar.hashCode())) * 31 + Boolean.hashCode(this.isKids)) * 31 + Boolean.hashCode(this.hasPin))
                * 31 + Boolean.hashCode(this.isActive)) * 31, 31, this.createdAt);
        // Adds updatedAt.hashCode() with no trailing *31, dereferencing it, so updatedAt must also
        // be non-null to hash.
        return this.updatedAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ViewHelpers.appendTwo(new StringBuilder("ProfileInfo(id=").append(this.id).append(", name=").append(this.name).append(", avatar=")
                .append(this.avatar).append(", isKids=").append(this.isKids).append(", hasPin=").append(this.hasPin).append(", isActive=").append(this.isActive)
                .append(", createdAt=").append(this.createdAt).append(", updatedAt="), this.updatedAt, ")");
    }
}
