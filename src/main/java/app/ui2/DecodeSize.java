/*
 * An immutable width-by-height pair whose equality and hash use only width and height; key is a
 * text form built once in the constructor.
 */
package app.ui2;

public final class DecodeSize {
    public final String key;
    public final int width;
    public final int height;

    public DecodeSize(int w, int h) {
        width = w;
        height = h;
        key = w + "x" + h;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof app.ui2.DecodeSize) == false) return false;
        int thisWidth = width;
        app.ui2.DecodeSize other1 = (app.ui2.DecodeSize) other;
        if (thisWidth != other1.width) return false;
        return height == other1.height;
    }

    @Override
    public String toString() {
        return "ImageDecodeSize(width=" + width + ", height=" + height + ")";
    }

    @Override
    public int hashCode() {
        // For 1920 by 1080 this gives 1920*31 + 1080 = 60600, and key is "1920x1080".
        return width * 31 + height;
    }
}
