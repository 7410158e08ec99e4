/*
 * Immutable value pairing a move's path with the pieces it captures and whether it promoted,
 * compared by all three parts. equals and hashCode both read path and captures, so neither may be
 * null; equal moves then hash equally.
 */
package app.ui2;

import java.util.List;

public final class CheckersMove {
    public final Object path;
    public final Object captures;
    public final boolean promoted;

    public CheckersMove(List list, List list2, boolean z) {
        this.path = list;
        this.captures = list2;
        this.promoted = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckersMove)) {
            return false;
        }
        CheckersMove checkersMove = (CheckersMove) obj;
        return this.path.equals(checkersMove.path) && this.captures.equals(checkersMove.captures) && this.promoted == checkersMove.promoted;
    }

    @Override
    public final int hashCode() {
        // Example: path hash 2 and captures hash 5 give (5 + 2 * 31) * 31 = 2077, plus 1231 when
        // promoted (3308) or 1237 otherwise (3314), the same constants Boolean.hashCode uses.
        return ((this.captures.hashCode() + (this.path.hashCode() * 31)) * 31) + (this.promoted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ServerCheckersMove(path=" + this.path + ", captures=" + this.captures + ", promoted=" + this.promoted + ")";
    }
}
