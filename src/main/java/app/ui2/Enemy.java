/*
 * Mutable record of a position and an alive flag, whose equals, hashCode and toString cover all
 * three fields. Float.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, which matches
 * the floatToIntBits hash; 1231 and 1237 are the hashes Boolean uses for true and false. Changing
 * a field while the object sits in a hashed collection loses it there.
 */
package app.ui2;

public final class Enemy {
   public boolean alive;
   public float x;
   public float y;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Enemy)) {
         return false;
      } else {
         Enemy enemy = (Enemy) other;
         if (Float.compare(this.x, enemy.x) != 0) {
            return false;
         } else if (Float.compare(this.y, enemy.y) != 0) {
            return false;
         } else {
            return this.alive == enemy.alive;
         }
      }
   }

   @Override
   public final int hashCode() {
      return (Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y)) * 31 + (this.alive ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      float x = this.x;
      float y = this.y;
      return new StringBuilder()
              .append("Enemy(x=").append(x)
              .append(", y=").append(y)
              .append(", alive=").append(this.alive)
              .append(")").toString();
   }
}
