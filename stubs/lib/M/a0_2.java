package M;

/**
 * Stand-in name: M.a0_2 is the shrunk name of media3's MediaSourceList.MediaSourceHolder (a plain
 * stand-in; media3 is not on Maven Central): a = the masking source, b = its uid.
 */
public final class a0_2 {
    public final W.y_2 a;
    public final Object b = new Object();

    public a0_2(W.a_2 source, boolean useLazyPreparation) {
        this.a = new W.y_2(source);
    }
}
