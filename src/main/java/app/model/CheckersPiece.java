/*
 * Immutable piece on a checkers board: an id, a color, a kind, and its row and column. The
 * constructor takes row and col before the strings. equals covers all five fields, and hashCode
 * mirrors it.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

public final class CheckersPiece {

    public final String id;

    public final String color;

    public final String kind;
    public final int row;
    public final int col;

    public CheckersPiece(int row, int col, String id, String color, String kind) {
        this.id = id;
        this.color = color;
        this.kind = kind;
        this.row = row;
        this.col = col;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckersPiece)) {
            return false;
        }
        CheckersPiece checkersPiece = (CheckersPiece) obj;
        // Position counts toward identity, so the same piece id at a different row or col is not
        // equal.
        if (!h_2.a(this.id, checkersPiece.id) || !h_2.a(this.color, checkersPiece.color) || !h_2.a(this.kind, checkersPiece.kind) || this.row != checkersPiece.row || this.col != checkersPiece.col) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // id.hashCode is called directly, so hashing needs a non-null id. color and kind are
        // folded through ModelSupport.hashStep, then row and col are added with a *31 between
        // them.
        return (ModelSupport.hashStep(ModelSupport.hashStep(this.id.hashCode() * 31, 31, this.color), 31, this.kind) + this.row) * 31 + this.col;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckersPiece(id=");
        sb.append(this.id);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", row=");
        sb.append(this.row);
        sb.append(", col=");
        sb.append(this.col);
        sb.append(")");
        return sb.toString();
    }
}
