package F;

/**
 * Stand-in name: F.q_2 is the shrunk name of androidx.media3.common.Format (media3 is not on Maven
 * Central; a plain stand-in). Holds the public fields the app reads: b label, d language,
 * n sampleMimeType, k codecs, D channelCount, E sampleRate, u width, v height. F.Format extends it.
 */
public class q_2 {
    public String b;
    public String d;
    public String n;
    public String k;
    public int D = -1;
    public int E = -1;
    public int u = -1;
    public int v = -1;
}
