/*
 * Immutable player entry that pairs a profile id with a display name and color, with value
 * equality over all three.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

public final class CheckersPlayer {

    public final String profileId;

    public final String name;

    public final String color;

    public CheckersPlayer(String profileId, String name, String color) {
        this.profileId = profileId;
        this.name = name;
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckersPlayer)) {
            return false;
        }
        CheckersPlayer checkersPlayer = (CheckersPlayer) obj;
        if (!h_2.a(this.profileId, checkersPlayer.profileId) || !h_2.a(this.name, checkersPlayer.name) || !h_2.a(this.color, checkersPlayer.color)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // profileId and color are hashed directly, so both must be non-null. name goes through
        // ModelSupport.hashStep, and color is added without a final multiply.
        return this.color.hashCode() + ModelSupport.hashStep(this.profileId.hashCode() * 31, 31, this.name);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckersPlayer(profileId=");
        sb.append(this.profileId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", color=");
        return ModelSupport.appendAndBuild(sb, this.color, ")");
    }
}
