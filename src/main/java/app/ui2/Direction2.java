/*
 * Declares four directions, in the order LEFT, RIGHT, UP, DOWN.
 */
package app.ui2;

public enum Direction2 {
    LEFT,
    RIGHT,
    UP,
    DOWN;

    private static final V1.a_2 $ENTRIES = new V1.b_2(values());
}
