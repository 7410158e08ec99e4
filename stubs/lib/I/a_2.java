package I;

/**
 * Stand-in name: I.a_2 is the shrunk name of androidx.media3.common.util.Assertions (a plain
 * stand-in; media3 is not on Maven Central): h(expression) = checkState.
 */
public final class a_2 {
    private a_2() {
    }

    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
