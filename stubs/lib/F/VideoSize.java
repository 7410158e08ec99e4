package F;

/**
 * Stand-in for androidx.media3.common.VideoSize (a plain stand-in; media3 is not on Maven
 * Central): a width, b height, c pixelWidthHeightRatio.
 */
public final class VideoSize {
    public final int a;
    public final int b;
    public final float c;

    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        this.a = width;
        this.b = height;
        this.c = pixelWidthHeightRatio;
    }
}
