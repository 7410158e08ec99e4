/*
 * Mutable pair of integer coordinates, compared by value. hashCode is x * 31 + y, so (2, 3) hashes
 * to 65, and toString prints it as Pos(x=2, y=3). Changing x or y while the object is stored in a
 * hashed collection strands the entry.
 */
package app.ui2;

public final class Position {
   public int x;
   public int y;

   public Position(int x, int y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Position)) {
         return false;
      } else {
         Position position = (Position) other;
         if (this.x != position.x) {
            return false;
         } else {
            return this.y == position.y;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.x * 31 + this.y;
   }

   @Override
   public final String toString() {
      int x = this.x;
      int y = this.y;
      return new StringBuilder()
              .append("Pos(x=").append(x)
              .append(", y=").append(y).append(")")
              .toString();
   }
}
