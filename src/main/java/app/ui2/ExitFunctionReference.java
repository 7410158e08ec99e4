package app.ui2;

/** View tag of a row in the audiobook browser: the audiobook id used to find the row again when focus is restored. */
public final class ExitFunctionReference {
    public final long id;

    public ExitFunctionReference(long id) {
        this.id = id;
    }
}
