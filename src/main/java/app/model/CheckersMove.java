/*
 * Immutable move made of a path list and a captures list, compared and hashed by both.
 */
package app.model;

import java.util.List;

public final class CheckersMove {

    /**
     * Declared as Object but set only from the List constructor argument, so equals and hashCode
     * dispatch to the list's own methods.
     */
    public final Object path;

    public final Object captures;

    public CheckersMove(List path, List captures) {
        this.path = path;
        this.captures = captures;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckersMove)) {
            return false;
        }
        CheckersMove checkersMove = (CheckersMove) obj;
        if (!this.path.equals(checkersMove.path) || !this.captures.equals(checkersMove.captures)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // path is weighted by 31 and captures is added. Both must be non-null, or this and equals
        // throw.
        return this.captures.hashCode() + (this.path.hashCode() * 31);
    }

    public final String toString() {
        return "CheckersMove(path=" + this.path + ", captures=" + this.captures + ")";
    }
}
