package M;

import F.C_2;
import F.Format;
import F.PlaybackException;
import F.TrackGroup;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in name: M.K_2 is the shrunk name of media3's ExoPlayerImplInternal, the part of the
 * player that loads the media (a plain stand-in; media3 is not on Maven Central). r = its handler;
 * message 17 sets the media sources (an M.H_2), message 29 prepares them.
 *
 * The stand-in decodes nothing. Preparing looks at the first media item only: a file URI must
 * name an existing file (else ERROR_CODE_IO_FILE_NOT_FOUND), an http(s) URI needs a host (else
 * ERROR_CODE_IO_NETWORK_CONNECTION_FAILED), a URI without a scheme it knows fails with
 * ERROR_CODE_IO_UNSPECIFIED. A loaded item gets one video track (1280x720), one audio track
 * (stereo, 48 kHz) and, for HLS and DASH, one text track. HLS, MPEG-TS and rtsp/rtmp/udp sources
 * count as live (duration unknown); any other source gets DEFAULT_DURATION_US.
 */
public final class K_2 implements Handler.Callback {
    public static final long DEFAULT_DURATION_US = 3600000000L;
    public final I.w_2 r;
    private final ExoPlayerImpl player;
    private ArrayList holders = new ArrayList();

    public K_2(ExoPlayerImpl player, Looper looper) {
        this.player = player;
        this.r = new I.w_2(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 17) {
            this.holders = new ArrayList(((H_2) message.obj).holders);
            return true;
        }
        if (message.what == 29) {
            prepare();
            return true;
        }
        return false;
    }

    public final void stop() {
        this.r.a.removeMessages(29);
    }

    public final void clear() {
        stop();
        this.holders = new ArrayList();
    }

    public final void release() {
        this.r.a.removeCallbacksAndMessages(null);
        this.holders = new ArrayList();
    }

    private void prepare() {
        if (this.holders.isEmpty()) {
            return;
        }
        a0_2 holder = (a0_2) this.holders.get(0);
        C_2 item = holder.a.source.mediaItem;
        Uri uri = item.b != null ? item.b.a : null;
        String mimeType = item.b != null ? item.b.b : null;
        String scheme = uri != null && uri.getScheme() != null ? uri.getScheme().toLowerCase(Locale.US) : "";
        int errorCode = 0;
        if (uri == null) {
            errorCode = 2000;
        } else if (scheme.equals("file") || scheme.isEmpty()) {
            String path = uri.getPath();
            if (path == null || !new File(path).exists()) {
                errorCode = 2005;
            }
        } else if (scheme.equals("http") || scheme.equals("https")) {
            if (uri.getHost() == null || uri.getHost().isEmpty()) {
                errorCode = 2001;
            }
        } else if (!scheme.equals("content") && !scheme.equals("asset") && !scheme.equals("rtsp") && !scheme.equals("rtmp")
                && !scheme.equals("udp") && !scheme.equals("data")) {
            errorCode = 2000;
        }
        if (errorCode != 0) {
            this.player.onSourceError(new PlaybackException("Source error", null, errorCode));
            return;
        }
        boolean hls = "application/x-mpegURL".equals(mimeType);
        boolean dash = "application/dash+xml".equals(mimeType);
        boolean live = hls || "video/mp2t".equals(mimeType) || scheme.equals("rtsp") || scheme.equals("rtmp") || scheme.equals("udp");
        holder.a.durationUs = live ? -9223372036854775807L : DEFAULT_DURATION_US;
        ArrayList groups = new ArrayList();
        groups.add(new TrackGroup(2, new Format(null, null, "video/avc", "avc1.64001F", -1, -1, 1280, 720)));
        groups.add(new TrackGroup(1, new Format(null, "fr", "audio/mp4a-latm", "mp4a.40.2", 2, 48000, -1, -1)));
        if (hls || dash) {
            groups.add(new TrackGroup(3, new Format(null, "fr", "text/vtt", null, -1, -1, -1, -1)));
        }
        this.player.onSourceLoaded((TrackGroup[]) groups.toArray(new TrackGroup[0]));
    }
}
