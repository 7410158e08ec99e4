/*
 * Part of the stand-in backend (see StandInServer): the media files and images its stream and image URLs point
 * at. Tiny placeholder bytes (the player and the image loader are stand-ins too): an HLS playlist for .m3u8, a few
 * zero bytes for other media, a 1x1 PNG for images.
 */
package server;

import java.util.Base64;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Media {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private Media() {
    }

    static MockResponse image() {
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
    }

    static MockResponse file(List<String> segments) {
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if (name.endsWith(".m3u8")) {
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:2.0,\nsegment-0.ts\n#EXT-X-ENDLIST\n";
            return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(playlist);
        }
        String type = name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".ts") ? "video/mp2t"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(new byte[188]));
    }
}
