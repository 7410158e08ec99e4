/*
 * Immutable grid coordinate that compares, hashes and prints by its row and col.
 */
package app.model;

public final class BoardPosition {
   public final int row;
   public final int col;

   public BoardPosition(int row, int col) {
      this.row = row;
      this.col = col;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BoardPosition)) {
         return false;
      } else {
         BoardPosition position = (BoardPosition)other;
         if (this.row != position.row) {
            return false;
         } else {
            return this.col == position.col;
         }
      }
   }

   @Override
   public int hashCode() {
      // For row 2 and col 5 this gives 67. Positions (0,31) and (1,0) both hash to 31, but equals
      // still tells them apart.
      return this.row * 31 + this.col;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("BoardPosition(row=");
      builder.append(this.row);
      builder.append(", col=");
      builder.append(this.col);
      builder.append(")");
      return builder.toString();
   }
}
