package M;

/**
 * Stand-in name: M.E_2 is the shrunk name of ExoPlayerImpl.MediaSourceHolderSnapshot (a plain
 * stand-in; media3 is not on Maven Central): a uid, b the source's timeline holder.
 */
public final class E_2 {
    public final Object a;
    public final W.y_2 b;

    public E_2(Object uid, W.y_2 timeline) {
        this.a = uid;
        this.b = timeline;
    }
}
