package app.ui2;

/** View tag of an episode row in the podcast browser: the id used to find the row again when focus is restored. */
public final class EpisodeTag {
    public final long id;

    public EpisodeTag(long id) {
        this.id = id;
    }
}
