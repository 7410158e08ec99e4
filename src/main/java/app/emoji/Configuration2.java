package app.emoji;

/**
 * A plain holder of one kind number. HistoryDatabase keeps one as the lock object guarding the
 * creation of its shared instance; DefaultViewHolder keeps one as its default.
 */
public final class Configuration2 {
    public final int kind;

    public Configuration2(int kind) {
        this.kind = kind;
    }
}
