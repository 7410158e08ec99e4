/*
 * Immutable value for a game piece holding its type, rotation and x, y position, with equality,
 * hashing and text form taken over all four fields.
 */
package app.ui2;

public final class GamePiece {
    public final int rotation;
    public final int type;
    public final int x;
    public final int y;

    public GamePiece(int type, int rotation, int x, int y) {
        this.type = type;
        this.rotation = rotation;
        this.x = x;
        this.y = y;
    }

    // Copies the piece with new values; a set mask bit keeps the piece's own value for that field.
    public static GamePiece copy(GamePiece piece, int rotation, int x, int y, int mask) {
        // No mask bit covers the type, so it is always taken from the original piece; e.g. mask 8
        // keeps the old y and takes the given rotation and x.
        int type = piece.type;
        int newRotation = (mask & 2) != 0 ? piece.rotation : rotation;
        int newX = (mask & 4) != 0 ? piece.x : x;
        int newY = (mask & 8) != 0 ? piece.y : y;
        return new GamePiece(type, newRotation, newX, newY);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GamePiece)) {
            return false;
        }
        GamePiece gamePiece = (GamePiece) other;
        return this.type == gamePiece.type && this.rotation == gamePiece.rotation && this.x == gamePiece.x && this.y == gamePiece.y;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash over all four fields: type 1, rotation 0, x 2, y 3 gives
        // ((1*31+0)*31+2)*31+3 = 29856.
        return (((((this.type * 31) + this.rotation) * 31) + this.x) * 31) + this.y;
    }

    @Override
    public final String toString() {
        return "Piece(type=" + this.type + ", rotation=" + this.rotation + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
