package app.ui2;

/** View tag of a podcast card in the podcast browser: the id used to find the row again when focus is restored. */
public final class PodcastTag {
    public final long id;

    public PodcastTag(long id) {
        this.id = id;
    }
}
