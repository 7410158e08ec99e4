/*
 * Value holder for a projectile with a fixed x, a mutable y and a flag marking enemy fire. equals
 * and hashCode use all three fields and compare floats by bit pattern through Float.compare and
 * floatToIntBits, so NaN equals NaN while 0.0 and -0.0 differ. Because shotY can change, the hash
 * changes with it, so a Shot should not be moved while it sits in a hash-based collection.
 */
package app.ui2;

public final class Shot {
    public final float shotX;
    public final boolean enemy;
    public float shotY;

    public Shot(float shotX, float shotY, boolean enemy) {
        this.shotX = shotX;
        this.shotY = shotY;
        this.enemy = enemy;
    }

    @Override
    public final boolean equals(Object var1) {
        if (this != var1) {
            if (!(var1 instanceof Shot)) {
                return false;
            } else {
                Shot var2 = (Shot) var1;
                return Float.compare(this.shotX, var2.shotX) == 0 && Float.compare(this.shotY, var2.shotY) == 0 && this.enemy == var2.enemy;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return (Float.floatToIntBits(this.shotX) * 31 + Float.floatToIntBits(this.shotY)) * 31 + (this.enemy ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Shot(x=" + this.shotX + ", y=" + this.shotY + ", enemy=" + this.enemy + ')';
    }
}
