package e0;

/**
 * Stand-in name: e0.k_2 is the shrunk name of androidx.media3.extractor.DefaultExtractorsFactory
 * (a plain stand-in; media3 is not on Maven Central). d() and c() are two of its setters whose
 * constant arguments the shrunk build dropped; the stand-in only counts them.
 */
public class k_2 {
    public int flags;

    public final synchronized k_2 d() {
        this.flags |= 1;
        return this;
    }

    public final synchronized k_2 c() {
        this.flags |= 2;
        return this;
    }
}
