package F;

/**
 * Stand-in name: F.Format is androidx.media3.common.Format (same class as F.q_2, which holds the
 * fields). A plain stand-in; media3 is not on Maven Central.
 */
public class Format extends q_2 {
    public Format(String label, String language, String sampleMimeType, String codecs, int channelCount, int sampleRate, int width, int height) {
        this.b = label;
        this.d = language;
        this.n = sampleMimeType;
        this.k = codecs;
        this.D = channelCount;
        this.E = sampleRate;
        this.u = width;
        this.v = height;
    }
}
