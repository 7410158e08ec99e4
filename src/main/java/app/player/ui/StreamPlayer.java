/*
 * Plays one stream at a time into a TextureView, which is either supplied by the caller or built
 * inside a FrameLayout with a subtitle TextView. Callers attach a view first and then call play or
 * playAt. playAt creates the player lazily through createPlayer and hands the URL to
 * preparePlayer, which builds a single media item and starts it. Scale mode, aspect ratio and
 * subtitle style reach the view through attachPlayer and the apply methods. Retry, seek, stop and
 * release share the requestGeneration counter, the retry state and the main-thread Handler, and
 * each reads or resets the current and active key/url pairs.
 */
package app.player.ui;

import app.emoji.TaskRunnable;
import app.emoji.ViewHelpers;

import app.device.NotificationUpdater;

import app.ui.DispatchRunnable;
import app.ui.HomeLoader;
import app.ui.UiTask2;

import F.C_2;
import F.T_2;
import F.U_2;
import F.V;
import F.b0_2;
import F.c0_2;
import F.d0_2;
import F.w_2;
import F.x_2;
import F.y_2;
import F.z_2;

import I.A_2;
import I.v_2;

import app.ui2.ViewUtils;

import M.E_2;
import M.F_2;
import M.K_2;
import M.a0_2;
import M.j_2;
import M.o_2;
import M.s_2;

import O1.m_2;
import O1.q_2;
import O1.t_2;

import W.D_2;
import W.h0;
import W.r_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import c2.h_2;
import c2.i_2;

import e0.k_2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.prefs.l_2;

import app.prefs.ButtonHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q1.H_2;
import q1.Z_2;

public final class StreamPlayer {
    /**
     * Labels indexed by scaleMode: 0 letterbox, 1 fill (cover), 2 zoom, any other value plain.
     * attachPlayer branches on the same numbering.
     */
    public static final String[] SCALE_MODE_LABELS = { "Letterbox", "Plein ecran", "Zoom", "Normal" };
    /**
     * Labels indexed by subtitleStyle, in the same order as the cases of applySubtitleStyle.
     */
    public static final String[] SUBTITLE_STYLE_LABELS = { "Transparent / blanc", "Noir / blanc", "Blanc / noir", "Noir / jaune" };
    /**
     * Requested buffer length in seconds, turned into millisecond buffer limits by createPlayer.
     */
    public final int bufferSizeSeconds;
    public final boolean softwareFallbackAllowed;
    /**
     * Merged over the three default request headers in createPlayer, so a key here replaces a
     * default of the same name.
     */
    public final Map extraHeaders;
    public final boolean audioEnabled;
    public ButtonHolder mediaSourceFactory;
    public FrameLayout container;
    public TextureView videoView;
    public F_2 player;
    /**
     * Last key and url requested through playAt. stop keeps them so that attaching a new view can
     * restart the stream; only release clears them.
     */
    public String currentUrl;
    public String currentKey;
    /**
     * Key and url the current player was actually prepared with. playAt compares each request with
     * these to choose between resuming and preparing again.
     */
    public String activeUrl;
    public String activeKey;
    /**
     * Start or fallback position in ms. retryPlayback uses it when the player reports no positive
     * position.
     */
    public long lastPositionMs;
    /**
     * elapsedRealtime of the last accepted seekBy, used for its 220 ms throttle.
     */
    public long lastSeekMs;
    /**
     * Quick retries made since the last prepare or seek. When it reaches 2, retryPlayback rebuilds
     * the player instead of scheduling another retry.
     */
    public int retryCount;
    /**
     * Both callbacks are cleared by stop and release.
     */
    public i_2 sessionCallback;
    public i_2 pendingCallback;
    /**
     * Zeroed by every prepare, stop and release.
     */
    public long playbackStartMs;
    public String mimeType;
    /**
     * Set when retryPlayback rebuilds the player. createPlayer then installs the alternative
     * renderer setting, and playAt discards that player when a different stream is requested.
     */
    public boolean reconnecting;
    /**
     * Selects extension mode 2 instead of 1 in createPlayer. Like reconnecting, it makes playAt
     * recreate the player when a new stream is requested.
     */
    public boolean preferExtensionRenderers;
    public boolean started;
    public float subtitleTextSize;
    public TextView subtitleView;
    /**
     * Main-looper handler for the delayed retries and the post-prepare check. stop and release
     * remove every pending callback from it.
     */
    public final Handler mainHandler;
    /**
     * Width-to-height ratio of the video, used by the letterbox, cover and fit computations. A
     * value of 0 or below falls back to 16:9.
     */
    public float aspectRatio;
    public int scaleMode;
    /**
     * Incremented by prepare, seek, retry, stop and release. Each delayed task receives the value
     * that was current when it was posted.
     */
    public int requestGeneration;
    /**
     * Both are reset to null whenever playAt starts a new stream.
     */
    public Integer pendingVideoWidth;
    public Integer pendingVideoHeight;
    public int subtitleStyle;
    /**
     * Kept so the listener can be removed from the old TextureView before another one is attached,
     * and on release.
     */
    private View.OnLayoutChangeListener layoutListener;

    public StreamPlayer(int bufferSizeSeconds, boolean softwareFallbackAllowed, Map extraHeaders, int defaultsMask) {
        // Bits of defaultsMask pick the default values for extraHeaders and audioEnabled
        Map headers = (defaultsMask & 4) != 0 ? t_2.k : extraHeaders;
        boolean audioEnabled = (defaultsMask & 8) == 0;
        this.bufferSizeSeconds = bufferSizeSeconds;
        this.softwareFallbackAllowed = softwareFallbackAllowed;
        this.extraHeaders = headers;
        this.audioEnabled = audioEnabled;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // 1.7777778 is 16/9, the same ratio the letterbox and fit code fall back to when
        // aspectRatio is not positive.
        this.aspectRatio = 1.7777778f;
        this.subtitleTextSize = 22.0f;
    }

    /**
     * Collects each track of the given type whose support flag equals 4, the value trackInfoJson
     * reports as "supported". Groups are first filtered on b.c, and each surviving track becomes a
     * TrackCandidate holding its group and index. The result is empty when no track matches.
     */
    public static ArrayList tracksOfType(c0_2 tracks, int trackType) {
        Iterable groups = tracks.a;
        h_2.d("getGroups(...)", groups);
        ArrayList matchingGroups = new ArrayList<>();
        for (Object element : groups) {
            if (((b0_2) element).b.c == trackType) {
                matchingGroups.add(element);
            }
        }
        ArrayList candidates = new ArrayList<>();
        for (b0_2 group : (ArrayList<b0_2>) matchingGroups) {
            g2.a_2 range = a.a_2.C(0, group.a);
            ArrayList supportedIndexes = new ArrayList<>();
            Iterator iterator = range.iterator();
            // Walks the 0..group.a index range by hand until rangeIterator.m is false.
            while (true) {
                g2.b_2 rangeIterator = (g2.b_2) iterator;
                if (!rangeIterator.m) {
                    break;
                }
                Object element = rangeIterator.next();
                int trackIndex = ((Number) element).intValue();
                // Tracks whose flag is anything other than 4 are skipped.
                if (group.d[trackIndex] != 4) {
                    continue;
                }
                supportedIndexes.add(element);
            }
            // Sized from supportedIndexes and then filled. q_2.G appends each group's candidates
            // in group order.
            ArrayList groupCandidates = new ArrayList<>(m_2.F(supportedIndexes));
            for (Number number : (ArrayList<Number>) supportedIndexes) {
                int trackIndex = number.intValue();
                groupCandidates.add(new TrackCandidate(group, trackIndex));
            }
            q_2.G(candidates, groupCandidates);
        }
        return candidates;
    }

    /**
     * Picks a display name for a track. It uses the label when j2.e_2.O does not reject it, then
     * the language code upper-cased unless it is "und", and otherwise "Piste " with the 1-based
     * index. Example: a track with no label and language "fra" gives "FRA", and index 0 with
     * neither passes 1 to concatIntSuffix.
     */
    public static String trackLabel(F.q_2 format, int index) {
        String label = format.b;
        String result = null;
        if (label != null) {
            if (j2.e_2.O(label)) {
                label = null;
            }
            if (label != null) {
                result = label;
                return result == null ? ViewHelpers.concatIntSuffix(index + 1, "Piste ") : result;
            }
        }
        String language = format.d;
        if (language != null) {
            if (j2.e_2.O(language) || language.equals("und")) {
                language = null;
            }
            if (language != null) {
                // Locale.US keeps the upper-casing independent of the device locale. A Turkish
                // locale, for instance, would map "i" to a dotted capital.
                Locale locale = Locale.US;
                h_2.d("US", locale);
                result = language.toUpperCase(locale);
                h_2.d("toUpperCase(...)", result);
            }
        }
        return result == null ? ViewHelpers.concatIntSuffix(index + 1, "Piste ") : result;
    }

    /**
     * Lists every track of the given type, supported or not, as one JSON object. Each object holds
     * the index within its group, MIME type, codecs, language, channel count, sample rate, width,
     * height, whether its support flag is 4, and its selected flag. Null strings are written as
     * "".
     */
    public static JSONArray trackInfoJson(c0_2 tracks, int trackType) throws JSONException {
        JSONArray array = new JSONArray();
        Iterable groups = tracks.a;
        h_2.d("getGroups(...)", groups);
        ArrayList matchingGroups = new ArrayList<>();
        for (Object element : groups) {
            if (((b0_2) element).b.c == trackType) {
                matchingGroups.add(element);
            }
        }
        for (b0_2 group : (ArrayList<b0_2>) matchingGroups) {
            int trackCount = group.a;
            for (int index = 0; index < trackCount; index++) {
                F.q_2 format = group.a(index);
                h_2.d("getTrackFormat(...)", format);
                // The index restarts at 0 for each group, so two groups of the same type both
                // report index 0.
                JSONObject item = new JSONObject().put("index", index);
                String empty = "";
                String mime = format.n;
                if (mime == null) {
                    mime = "";
                }
                JSONObject withMime = item.put("mime_type", mime);
                String codecs = format.k;
                if (codecs == null) {
                    codecs = "";
                }
                JSONObject withCodecs = withMime.put("codecs", codecs);
                String language = format.d;
                if (language != null) {
                    empty = language;
                }
                array.put(withCodecs.put("language", empty).put("channel_count", format.D).put("sample_rate", format.E)
                        .put("width", format.u).put("height", format.v).put("supported", group.d[index] == 4)
                        .put("selected", group.e[index]));
            }
        }
        return array;
    }

    /**
     * Makes the view fill its parent. It clears any transform, then sets MATCH_PARENT in both
     * directions with center gravity (17) inside a FrameLayout, or plain MATCH_PARENT for any
     * other parent.
     */
    public static void fillView(TextureView view) {
        if (view == null)
            return;
        resetVideoTransform(view);
        ViewGroup.LayoutParams genericParams = view.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = null;
        if (genericParams instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) genericParams;
        }

        FrameLayout.LayoutParams existingParams = layoutParams;
        if (existingParams != null) {
            // The params already fill the parent and are centered. Returning here avoids
            // setLayoutParams, which would request another layout pass; the transform reset above
            // has already happened.
            if (existingParams.width == -1 && existingParams.height == -1 && existingParams.gravity == 17) {
                return;
            }

            FrameLayout.LayoutParams layoutParams0 = new FrameLayout.LayoutParams(-1, -1, 17);
            view.setLayoutParams(layoutParams0);
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * Drops both the view's own scaling and the TextureView matrix. The letterbox, cover and zoom
     * modes all start from this identity state.
     */
    public static void resetVideoTransform(TextureView view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTransform(new Matrix());
        view.invalidate();
    }

    /**
     * Applies the current scaleMode to videoView and returns at once when no view is attached. The
     * player argument may be null, in which case only the view geometry changes.
     */
    public final void attachPlayer(s_2 player) {
        TextureView textureView = this.videoView;
        if (textureView == null)
            return;
        if (player != null) {
            // Set the video scaling mode on the video renderers
            F_2 playerImpl = (F_2) player;
            playerImpl.F();
            playerImpl.O = 1;
            playerImpl.x(2, 4, 1);
        }
        int i = this.scaleMode;
        if (i == 0) {
            // Letterbox mode on an Amazon device with a container resizes the view itself through
            // applyFitScale. Elsewhere the view stays full size and the picture is scaled with a
            // matrix.
            if (ViewUtils.isAmazonDevice() && this.container != null) {
                applyFitScale(textureView);
            } else {
                fillView(textureView);
                applyLetterbox(textureView, false);
            }
        } else if (i == 1) {
            fillView(textureView);
            applyLetterbox(textureView, true);
        } else if (i != 2) {
            fillView(textureView);
            resetVideoTransform(textureView);
        } else {
            fillView(textureView);
            applyZoom(textureView);
        }

    }

    /**
     * Sets colors for the four subtitle styles; a style outside 0..3 leaves the view unchanged.
     * Styles 1 to 3 clear the text shadow that style 0 sets, so switching away from style 0 does
     * not keep the shadow.
     */
    public final void applySubtitleStyle(TextView view) {
        switch (this.subtitleStyle) {
            case 3: // Noir / jaune
                view.setTextColor(Color.rgb(255, 224, 72));
                view.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
                view.setBackgroundColor(Color.argb(185, 0, 0, 0));
                break;
            case 2: // Blanc / noir
                view.setTextColor(Color.BLACK);
                view.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
                view.setBackgroundColor(Color.argb(230, 255, 255, 255));
                break;
            case 1: // Noir / blanc
                view.setTextColor(Color.WHITE);
                view.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
                view.setBackgroundColor(Color.argb(180, 0, 0, 0));
                break;
            case 0: // Transparent / blanc
                view.setTextColor(Color.WHITE);
                view.setShadowLayer(5f, 0f, 2f, Color.BLACK);
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                break;
        }
    }

    /**
     * Scales the picture inside a full-size view with a matrix centered on the view. With cover
     * false one axis shrinks (letterbox or pillarbox); with cover true the other axis grows past
     * the view edge and is cropped. Example, a 1920x1080 view with 4:3 video: viewAspect is 1.78
     * and videoValue 1.33, so letterbox gives scaleX 0.75 and cover gives scaleY 1.33.
     */
    public final void applyLetterbox(TextureView view, boolean cover) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            // Before the first layout the size is 0, so the same work is posted to run again
            // later.
            view.post(new HomeLoader(this, view, cover, 1));
            return;
        }
        float viewAspect = (float) width / (float) height;
        Float videoAspect = this.aspectRatio > 0f ? this.aspectRatio : null;
        float videoValue = videoAspect != null ? videoAspect.floatValue() : (16f / 9f);
        float scaleX = 1f;
        float scaleY = 1f;
        // Without cover, a video wider than the view shrinks Y to viewAspect/videoValue. With
        // cover, the same video grows X to videoValue/viewAspect. Narrower videos take the
        // opposite branch in each case.
        if (cover ? !(videoValue > viewAspect) : videoValue > viewAspect) {
            scaleY = viewAspect / videoValue;
        } else {
            scaleX = videoValue / viewAspect;
        }
        // The view's own scale is reset so that only the matrix scales the content.
        view.setScaleX(1f);
        view.setScaleY(1f);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, (float) width / 2f, (float) height / 2f);
        view.setTransform(matrix);
        view.invalidate();
    }

    /**
     * Applies a fixed 1.28 zoom around the view center. On a view 1920 px wide, the visible part
     * is the middle 1500 px of the unscaled picture. While the view has no size, the work is
     * re-posted through a TextureAction.
     */
    public final void applyZoom(TextureView view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.post(new TextureAction(this, view, 0));
            return;
        }
        view.setScaleX(1f);
        view.setScaleY(1f);
        Matrix matrix = new Matrix();
        float scale = 1.28f;
        matrix.setScale(scale, scale, (float) width / 2f, (float) height / 2f);
        view.setTransform(matrix);
        view.invalidate();
    }

    /**
     * Takes over a TextureView owned by the caller. Any subtitle view built by attachContainer is
     * detached and dropped, and container is cleared so letterbox takes the matrix path. The
     * layout listener moves from the old view to the new one. If no player exists but a stream was
     * requested earlier, playback restarts from the remembered key and url.
     */
    public final void attachVideoView(TextureView textureView) {
        h_2.e("textureView", textureView);
        Context context = textureView.getContext();
        h_2.d("getContext(...)", context);
        this.mediaSourceFactory = new ButtonHolder(context, 1);
        View textView = this.subtitleView;
        if (textView != null) {
            ViewParent parent = textView.getParent();
            ViewGroup parentView;
            if (parent instanceof ViewGroup) {
                parentView = (ViewGroup) parent;
            } else {
                parentView = null;
            }
            if (parentView != null) {
                parentView.removeView(textView);
            }
        }
        this.subtitleView = null;
        if (this.videoView != null && this.layoutListener != null) {
            this.videoView.removeOnLayoutChangeListener(this.layoutListener);
        }
        this.videoView = textureView;
        this.container = null;
        this.layoutListener = new LayoutChangeListener(this, 1);
        textureView.addOnLayoutChangeListener(this.layoutListener);
        F_2 ph = this.player;
        if (ph != null) {
            // An existing player is pointed at the new view before the scale mode is applied.
            ph.A(textureView);
        }
        attachPlayer(this.player);
        if (this.player == null) {
            String key = this.currentKey;
            String url = this.currentUrl;
            if (key != null && url != null) {
                play(key, url);
            }
        }
    }

    /**
     * Rebuilds the container's contents. The old TextureView leaves its parent and loses the
     * layout listener, and the container is emptied. A new full-size TextureView and a hidden
     * subtitle TextView are then added. The player, if any, is pointed at the new view; otherwise
     * a remembered stream is played again.
     */
    public final void attachContainer(FrameLayout frameLayout) {
        h_2.e("container", frameLayout);
        this.container = frameLayout;
        Context context = frameLayout.getContext();
        h_2.d("getContext(...)", context);
        this.mediaSourceFactory = new ButtonHolder(context, 1);
        View textureView = this.videoView;
        if (textureView != null) {
            ViewParent parent = textureView.getParent();
            ViewGroup parentView;
            if (parent instanceof ViewGroup) {
                parentView = (ViewGroup) parent;
            } else {
                parentView = null;
            }
            if (parentView != null) {
                parentView.removeView(textureView);
            }
            if (this.layoutListener != null) {
                textureView.removeOnLayoutChangeListener(this.layoutListener);
            }
        }
        // Removes every child, including any views the caller added to this container.
        frameLayout.removeAllViews();
        Context context1 = frameLayout.getContext();
        TextureView videoView0 = new TextureView(context1);
        this.layoutListener = new LayoutChangeListener(this, 0);
        videoView0.addOnLayoutChangeListener(this.layoutListener);
        this.videoView = videoView0;
        frameLayout.addView(videoView0, new FrameLayout.LayoutParams(-1, -1));
        Context context2 = frameLayout.getContext();
        TextView textView = new TextView(context2);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(this.subtitleTextSize);
        textView.setGravity(17);
        textView.setIncludeFontPadding(false);
        textView.setMaxLines(3);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dpToPx(24), 0, dpToPx(24), 0);
        applySubtitleStyle(textView);
        // Added as GONE, so it takes no room until it is made visible.
        textView.setVisibility(View.GONE);
        this.subtitleView = textView;
        // Full width, wrap content, gravity 81 (bottom, center horizontal), inset 56 dp at both
        // sides and 82 dp from the bottom.
        FrameLayout.LayoutParams subtitleParams = new FrameLayout.LayoutParams(-1, -2, 81);
        subtitleParams.leftMargin = dpToPx(56);
        subtitleParams.rightMargin = dpToPx(56);
        subtitleParams.bottomMargin = dpToPx(82);
        frameLayout.addView(textView, subtitleParams);
        F_2 ph = this.player;
        if (ph != null) {
            ph.A(videoView0);
        }
        attachPlayer(this.player);
        if (this.player == null) {
            String key = this.currentKey;
            String url = this.currentUrl;
            if (key != null && url != null) {
                play(key, url);
            }
        }
    }

    /**
     * Builds a new player tuned to this device and the current flags. It applies the scale mode,
     * attaches the view and registers a PlayerListener. The caller must store the result in
     * player; this method does not.
     */
    public final F_2 createPlayer(TextureView view) {
        Context context = view.getContext();
        h_2.d("getContext(...)", context);
        boolean lowMemory = NotificationUpdater.isLowRamDevice(context);
        int bufferSeconds = a.a_2.k(this.bufferSizeSeconds, 2, 30);
        if (lowMemory && bufferSeconds > 8) {
            bufferSeconds = 8;
        }
        // Example: with bufferSeconds 20, a normal device gets min 20000 ms and max 35000 ms. A
        // low-RAM device is first cut to 8 s, giving min 8000 ms and max 12000 ms.
        int maxBufferMs = lowMemory ? Math.max(12000, bufferSeconds * 1000) : Math.max(35000, bufferSeconds * 1000);
        int minBufferMs = bufferSeconds * 1000;
        // These j_2.a calls receive, each with its name, the same values the j_2 constructor gets
        // below.
        j_2.a(500, 0, "bufferForPlaybackMs", "0");
        j_2.a(1500, 0, "bufferForPlaybackAfterRebufferMs", "0");
        j_2.a(minBufferMs, 500, "minBufferMs", "bufferForPlaybackMs");
        j_2.a(minBufferMs, 1500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        j_2.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        a0.f_2 allocator = new a0.f_2();
        // The last argument is true only when the device is not low on RAM.
        j_2 loadControl = new j_2(allocator, minBufferMs, maxBufferMs, 500, 1500, !lowMemory);
        K.m_2 httpFactory = new K.m_2(0);
        httpFactory.e = "RenmeTor/1.0 (Android TV; ExoPlayer)";
        httpFactory.a = 12000;
        httpFactory.b = 24000;
        httpFactory.c = true;
        // Default headers. extraHeaders are added afterwards into a copy, so a caller header of
        // the same name, such as Connection, replaces the default.
        N1.b_2[] defaultHeaders = { new N1.b_2("Accept", "*/*"), new N1.b_2("Connection", "keep-alive"),
                new N1.b_2("Icy-MetaData", "1") };
        Map headers = new LinkedHashMap<>(I2.b_2.s(3));
        for (int index = 0; index < 3; index++) {
            N1.b_2 header = defaultHeaders[index];
            headers.put(header.k, header.l);
        }
        Map extra = this.extraHeaders;
        AbstractMap allHeaders = new LinkedHashMap<>(headers);
        allHeaders.putAll(extra);
        l_2 requestProperties = (l_2) httpFactory.d;
        // The map is cleared and refilled while holding the object's own lock, so code
        // synchronizing on it never sees it half filled.
        synchronized (requestProperties) {
            requestProperties.l = null;
            ((HashMap) requestProperties.k).clear();
            ((HashMap) requestProperties.k).putAll(allHeaders);
        }
        k_2 trackSelector = new k_2();
        trackSelector.d();
        trackSelector.c();
        int extensionMode;
        // preferExtensionRenderers and reconnecting are read only here, when the player is built.
        // Changing them later needs a new player, which is why playAt and retryPlayback recreate
        // it.
        if (this.preferExtensionRenderers) {
            extensionMode = 2;
        } else {
            extensionMode = 1;
        }
        M.l_2 renderersFactory = new M.l_2(view.getContext());
        renderersFactory.d = true;
        renderersFactory.c_2 = extensionMode;
        // True when software fallback is not allowed, or when this player is being rebuilt after
        // failed retries.
        if ((!this.softwareFallbackAllowed) || this.reconnecting) {
            renderersFactory.e = new B0.a_2(4);
        }
        M.q_2 builder = new M.q_2(view.getContext());
        // Each builder step first passes !builder.r to I.a_2.h. r is set true only after the last
        // setter, just before the player is built.
        I.a_2.h(!builder.r);
        builder.c = new o_2(2, renderersFactory);
        r_2 sourceFactory = new r_2(httpFactory, trackSelector);
        I.a_2.h(!builder.r);
        builder.d = new o_2(1, sourceFactory);
        I.a_2.h(!builder.r);
        builder.f = new o_2(0, loadControl);
        I.a_2.h(!builder.r);
        builder.r = true;
        F_2 player = new F_2(builder);
        player.F();
        player.C(1, true);
        attachPlayer(player);
        player.A(view);
        PlayerListener listener = new PlayerListener(this, player);
        player.m.a(listener);
        return player;
    }

    public final long getCurrentPosition() {
        F_2 ph = this.player;
        // Returns the player position passed through a.a_2.h with 0, or 0 when there is no player.
        return ph != null ? a.a_2.h(ph.i(), 0L) : 0L;
    }

    /**
     * Converts dp to pixels with the container's density, else the video view's, else 1.0. The
     * result is truncated: 24 dp at density 1.5 gives 36 px, and 7 dp at 1.5 gives 10.
     */
    public final int dpToPx(int dp) {
        Resources resources;
        DisplayMetrics metrics;
        float density = 1.0f;
        View frameLayout0 = this.container;
        View v;
        if ((frameLayout0 != null) && (resources = frameLayout0.getResources()) != null && (metrics = resources.getDisplayMetrics()) != null) {
            density = metrics.density;
        } else {
            if ((v = this.videoView) != null && (resources = v.getResources()) != null && (metrics = resources.getDisplayMetrics()) != null) {
                density = metrics.density;
            }
        }
        return (int) (dp * density);
    }

    /**
     * Returns the stream duration in ms, or 0 when there is no player, the timeline is empty or
     * the duration is the unset sentinel. When p() is true the value comes from the current period
     * of the playback info; otherwise it comes from the current window of the timeline.
     */
    public final long getDuration() {
        F_2 ph = this.player;
        long fallback = 0L;
        long duration;
        if (ph != null) {
            ph.F();
            if (ph.p()) {
                M.c0_2 playbackInfo = ph.W_3;
                D_2 periodId = playbackInfo.b;
                Object periodUid = periodId.a;
                V timeline = playbackInfo.a;
                T_2 period = ph.o;
                timeline.g(periodUid, period);
                duration = A_2.W(period.a(periodId.b, periodId.c));
            } else {
                V timeline = ph.k();
                if (timeline.p()) {
                    duration = -9223372036854775807L;
                } else {
                    duration = A_2.W(timeline.m(ph.h(), (U_2) ph.a, 0L).m);
                }
            }
        } else {
            duration = 0L;
        }
        // The sentinel Long.MIN_VALUE + 1 becomes 0 rather than a huge negative value. seekBy and
        // seekTo apply their upper bound only when this result is positive.
        return duration != -9223372036854775807L ? a.a_2.h(duration, 0L) : fallback;
    }

    /**
     * Letterboxes by resizing the view to the largest video-shaped rectangle that fits the
     * container, centered. Example: a 1920x1080 container gives 1440x1080 for 4:3 video and
     * 1920x817 for 2.35:1 video. Each side is kept at least 1 px.
     */
    public final void applyFitScale(TextureView view) {
        FrameLayout container = this.container;
        if (container == null)
            return;
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        if (containerWidth <= 0 || containerHeight <= 0) {
            // The container has not been laid out yet, so the fit is retried through a posted
            // TextureAction.
            view.post(new TextureAction(this, view, 1));
            return;
        }
        resetVideoTransform(view);
        ViewGroup.LayoutParams genericParams = view.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = null;
        if (genericParams instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) genericParams;
        }

        FrameLayout.LayoutParams previous = layoutParams;
        Float videoAspect = this.aspectRatio > 0f ? this.aspectRatio : null;
        float videoRatio = videoAspect != null ? videoAspect.floatValue() : (16f / 9f);
        float containerRatio = (float) containerWidth / (float) containerHeight;
        int targetWidth = containerWidth;
        int targetHeight = containerHeight;
        if (videoRatio > containerRatio) {
            targetHeight = (int) (targetWidth / videoRatio);
            if (targetHeight < 1) {
                targetHeight = 1;
            }
        } else {
            targetWidth = (int) (targetHeight * videoRatio);
            if (targetWidth < 1) {
                targetWidth = 1;
            }
        }

        // When size and gravity already match, setLayoutParams is skipped so no extra layout pass
        // is requested.
        if (previous != null && previous.width == targetWidth && previous.height == targetHeight && previous.gravity == 17) {
            return;
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(targetWidth, targetHeight, 17));
        view.invalidate();
    }

    public final boolean isEnded() {
        F_2 ph = this.player;
        return ph != null && ph.n() == 4;
    }

    public final boolean isPlaying() {
        D.b_2 ph = this.player;
        return ph != null && ph.b();
    }

    /**
     * True when key is the one the player was last prepared with and the player's timeline reports
     * at least one entry. playAt uses the same test to resume instead of preparing again.
     */
    public final boolean isPlayingKey(String key) {
        h_2.e("key", key);
        boolean matches0 = h_2.a(this.activeKey, key);
        boolean z = false;
        if (matches0) {
            F_2 ph = this.player;
            if ((ph != null ? ph.k().o() : 0) > 0) {
                z = true;
            }
        }

        return z;
    }

    public final void play(String key, String url) {
        h_2.e("key", key);
        h_2.e("url", url);
        playAt(key, url, 0L);
    }

    /**
     * Records the request, creates the player if needed, and then either resumes the stream
     * already loaded or prepares a new one. Without a view, only the request is remembered;
     * attaching a view later plays it.
     */
    public final void playAt(String key, String url, long startPositionMs) {
        h_2.e("key", key);
        h_2.e("url", url);
        this.currentKey = key;
        this.currentUrl = url;
        Log.i("PROSAT_STREAM_URL", "play key=" + key + " startPositionMs=" + startPositionMs + " url=" + url);
        TextureView view = this.videoView;
        if (view == null)
            return;
        // A player built in reconnect mode or with extension renderers is released when a
        // different stream is requested. The new stream therefore starts on a player built with
        // the default settings from createPlayer.
        if ((this.reconnecting || this.preferExtensionRenderers)
                && (!h_2.a(this.activeKey, key) || !h_2.a(this.activeUrl, url))) {
            F_2 old = this.player;
            if (old != null) {
                old.u();
            }
            this.player = null;
            this.reconnecting = false;
            this.preferExtensionRenderers = false;
            this.started = false;
        }
        F_2 ph = this.player;
        if (ph == null) {
            ph = createPlayer(view);
            this.player = ph;
        }
        ph.A(view);
        // The same stream is still loaded, so it is resumed. The start position is applied only
        // while the player is within its first 5 s, so a later resume keeps the current place.
        if (h_2.a(this.activeKey, key)
                && h_2.a(this.activeUrl, url)
                && ph.k().o() > 0) {
            if (startPositionMs > 0L && ph.i() < 5000L) {
                ph.c(startPositionMs);
            }
            ph.F();
            ph.C(1, true);
            return;
        }
        // A new stream resets every per-stream flag and the retry count before preparing, because
        // preparePlayer and retryPlayback read them.
        this.activeKey = key;
        this.activeUrl = url;
        this.reconnecting = false;
        this.preferExtensionRenderers = false;
        this.started = false;
        this.lastPositionMs = a.a_2.h(startPositionMs, 0L);
        this.pendingVideoWidth = null;
        this.pendingVideoHeight = null;
        this.retryCount = 0;
        preparePlayer(ph, key, url, this.lastPositionMs);
    }

    /**
     * Tears everything down: the player, the view links, the listener and both key/url pairs, so a
     * later attach cannot restart playback. The generation bump and
     * removeCallbacksAndMessages(null) drop every pending retry and check.
     */
    public final void release() {
        this.requestGeneration++;
        this.mainHandler.removeCallbacksAndMessages(null);
        F_2 ph = this.player;
        if (ph != null) {
            ph.u();
        }
        this.player = null;
        this.container = null;
        if (this.videoView != null && this.layoutListener != null) {
            this.videoView.removeOnLayoutChangeListener(this.layoutListener);
        }
        this.layoutListener = null;
        this.videoView = null;
        View subtitle = this.subtitleView;
        if (subtitle != null) {
            subtitle.post(new TaskRunnable(2, this));
        }
        this.subtitleView = null;
        this.currentUrl = null;
        this.currentKey = null;
        this.activeUrl = null;
        this.activeKey = null;
        this.lastPositionMs = 0L;
        this.lastSeekMs = 0L;
        this.retryCount = 0;
        this.playbackStartMs = 0L;
        this.reconnecting = false;
        this.preferExtensionRenderers = false;
        this.started = false;
        this.sessionCallback = null;
        this.pendingCallback = null;
    }

    /**
     * Uses the active key and url, or the current ones when no active pair exists, and does
     * nothing without a player. The first two calls schedule a DispatchRunnable after 650 ms and
     * then 1400 ms. The third rebuilds the player once in reconnect mode from the last known
     * position. Once the rebuilt player has also used its two quick retries, further calls do
     * nothing until playAt or stop resets the flags.
     */
    public final void retryPlayback() throws JSONException {
        String playingKey = this.activeKey;
        if (playingKey == null) {
            playingKey = this.currentKey;
            if (playingKey == null)
                return;
        }

        String playingUrl = this.activeUrl;
        if (playingUrl == null) {
            playingUrl = this.currentUrl;
            if (playingUrl == null)
                return;
        }

        F_2 ph = this.player;
        if (ph == null)
            return;

        if (this.retryCount >= 2) {
            if (this.mediaSourceFactory != null) {
                new JSONObject()
                        .put("stream_key", playingKey)
                        .put("url_hash", playingUrl.hashCode())
                        .put("retry_count", this.retryCount);
            }
            // After the quick retries, rebuild the player in fallback mode
            if (!this.reconnecting) {
                TextureView view = this.videoView;
                if (view != null) {
                    long fallbackPosition;
                    F_2 old = this.player;
                    if (old != null) {
                        // A positive player position is used. A position of 0 or less falls back
                        // to lastPositionMs, so a stream that fails before playing restarts at its
                        // requested start.
                        long position = a.a_2.h(old.i(), 0L);
                        Long positionOrNull = position;
                        if (position <= 0L) {
                            positionOrNull = null;
                        }
                        if (positionOrNull != null) {
                            fallbackPosition = positionOrNull;
                        } else {
                            fallbackPosition = this.lastPositionMs;
                        }
                    } else {
                        fallbackPosition = this.lastPositionMs;
                    }
                    F_2 ph1 = this.player;
                    if (ph1 != null) {
                        ph1.u();
                    }
                    this.player = null;
                    this.reconnecting = true;
                    this.retryCount = 0;
                    this.lastPositionMs = fallbackPosition;
                    F_2 created = createPlayer(view);
                    this.player = created;
                    created.A(view);
                    preparePlayer(created, playingKey, playingUrl, fallbackPosition);
                }
            }
            return;
        }

        int nextRetry = this.retryCount = this.retryCount + 1;
        // The new generation value is handed to the runnable. seekBy, seekTo, stop and release
        // each bump the counter again afterwards.
        int generation = ++this.requestGeneration;
        // Example: retryCount 0 becomes 1 and waits 650 ms; 1 becomes 2 and waits 1400 ms.
        long delayMs = nextRetry == 1 ? 650L : 1400L;
        this.mainHandler.postDelayed(
                new DispatchRunnable(generation, this, playingKey, playingUrl, ph),
                delayMs);
    }

    /**
     * Relative seek with a throttle: a call made less than 220 ms after the last accepted one is
     * ignored. The target is the position plus deltaMs. When the duration is known, it is combined
     * through a.a_2.i with the duration minus 2500 ms.
     */
    public final void seekBy(long deltaMs) {
        F_2 ph = this.player;
        if (ph == null)
            return;
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastSeekMs < 220L)
            return;
        this.lastSeekMs = now;
        long duration = getDuration();
        long target = a.a_2.h(a.a_2.h(ph.i(), 0L) + deltaMs, 0L);
        if (duration > 0L) {
            target = a.a_2.i(target, a.a_2.h(duration - 2500L, 0L));
        }

        // A seek counts as a fresh start for retries: the generation changes, the count resets,
        // and lastPositionMs becomes the fallback position for a later rebuild.
        ++this.requestGeneration;
        this.retryCount = 0;
        this.lastPositionMs = target;
        ph.c(target);
        ph.F();
        ph.C(1, true);
    }

    /**
     * Absolute seek without the throttle. Here the target is combined with the full duration
     * rather than with duration minus 2500 ms.
     */
    public final void seekTo(long positionMs) {
        F_2 ph = this.player;
        if (ph == null)
            return;
        long duration = getDuration();
        long target = a.a_2.h(positionMs, 0L);
        if (duration > 0L) {
            target = a.a_2.i(target, duration);
        }

        ++this.requestGeneration;
        this.retryCount = 0;
        this.lastPositionMs = target;
        ph.c(target);
        ph.F();
        ph.C(1, true);
    }

    /**
     * "ts" and "m3u8" set an explicit MIME type. Any other value, null included, clears it so
     * preparePlayer guesses the type from the URL.
     */
    public final void setMimeType(String format) {
        boolean matches0 = h_2.a(format, "ts");
        this.mimeType = matches0
                ? "video/mp2t"
                : h_2.a(format, "m3u8") ? "application/x-mpegURL" : null;
    }

    /**
     * Loads one URL as the player's only media item and starts it. A fresh generation is taken
     * first. After the item is set, the player seeks to startPositionMs when it is positive and is
     * prepared if its state is 1. A UiTask2 carrying that generation and the stream is posted 8.5
     * s later.
     */
    public final void preparePlayer(s_2 player, String key, String url, long startPositionMs) {
        try {
            int generation = ++this.requestGeneration;
            this.playbackStartMs = 0L;
            if (this.mediaSourceFactory != null) {
                new JSONObject()
                        .put("stream_key", key)
                        .put("url_hash", url.hashCode())
                        .put("start_position_ms", startPositionMs);
            }

            F_2 ph = (F_2) player;
            ph.F();
            ph.B(null);
            Z_2 emptyCues = Z_2.o;
            long currentPositionUs = ph.W_3.s;
            new H.c(emptyCues);
            ph.a();
            Uri uri = Uri.parse(url);
            Locale locale = Locale.US;
            h_2.d("US", locale);
            // Lower-cased with Locale.US so the substring tests below give the same result on any
            // device locale.
            String lowerUrl = url.toLowerCase(locale);
            h_2.d("toLowerCase(...)", lowerUrl);
            F.t_2 itemBuilder = new F.t_2();
            itemBuilder.b = uri;
            String mime = this.mimeType;
            F.t_2 explicitBuilder;
            if (mime != null) {
                itemBuilder.c = mime;
                explicitBuilder = itemBuilder;
            } else {
                explicitBuilder = null;
            }
            boolean resetPosition = false;
            // Without an explicit MIME type, guess it from the URL
            if (explicitBuilder == null) {
                // The tests run in order and the first family that matches wins. An m3u8 or "hls"
                // marker gives HLS even if the URL also contains ".ts". ".mpd" or "dash" gives
                // DASH, and ".ts", "mpegts" or "mpeg-ts" gives MPEG-TS. Otherwise no MIME type is
                // set.
                if (!j2.e_2.F(lowerUrl, ".m3u8", false) && !j2.e_2.F(lowerUrl, "type=m3u8", false)
                        && !j2.e_2.F(lowerUrl, "format=m3u8", false) && !j2.e_2.F(lowerUrl, "hls", false)) {
                    if (!j2.e_2.F(lowerUrl, ".mpd", false) && !j2.e_2.F(lowerUrl, "dash", false)) {
                        if (j2.e_2.F(lowerUrl, ".ts", false) || j2.e_2.F(lowerUrl, "mpegts", false)
                                || j2.e_2.F(lowerUrl, "mpeg-ts", false)) {
                            itemBuilder.c = "video/mp2t";
                        }
                    } else {
                        itemBuilder.c = "application/dash+xml";
                    }
                } else {
                    itemBuilder.c = "application/x-mpegURL";
                }
            }
            ((d0_2) itemBuilder.e).getClass();
            Uri itemUri = (Uri) itemBuilder.b;
            z_2 localConfiguration;
            if (itemUri != null) {
                String itemMime = (String) itemBuilder.c;
                ((d0_2) itemBuilder.e).getClass();
                H_2 subtitleConfigurations = (H_2) itemBuilder.g;
                long imageDurationMs = itemBuilder.a;
                List streamKeys = (List) itemBuilder.f;
                localConfiguration = new z_2(itemUri, itemMime, null, streamKeys, subtitleConfigurations, imageDurationMs);
            } else {
                localConfiguration = null;
            }
            F.u_2 clippingBuilder = (F.u_2) itemBuilder.d;
            clippingBuilder.getClass();
            w_2 clipping = new w_2(clippingBuilder);
            x_2 liveBuilder = (x_2) itemBuilder.h;
            liveBuilder.getClass();
            y_2 liveConfiguration = new y_2(liveBuilder);
            F.F_2 metadata = F.F_2.B;
            F.A_2 requestMetadata = (F.A_2) itemBuilder.i;
            // Uses an empty media id, plus the clipping and live settings built from the builder
            // defaults above.
            Z_2 mediaItems = H_2.o(new C_2("", clipping, localConfiguration, liveConfiguration, metadata, requestMetadata));

            // Replace the playlist with the single media item
            ph.F();
            ArrayList mediaSources = new ArrayList<>();
            for (int index = 0; index < mediaItems.n; index++) {
                C_2 item = (C_2) mediaItems.get(index);
                mediaSources.add(ph.r.d(item));
            }
            ph.F();
            ph.m(ph.W_3);
            ph.i();
            ph.D++;
            ArrayList holders = ph.p;
            // Removes every existing entry before inserting, so the playlist ends up holding only
            // the new items.
            if (!holders.isEmpty()) {
                ph.v(holders.size());
            }
            ArrayList newHolders = new ArrayList<>();
            for (int index = 0; index < mediaSources.size(); index++) {
                W.a_2 source = (W.a_2) mediaSources.get(index);
                boolean lazyPreparation = ph.q;
                a0_2 holder = new a0_2(source, lazyPreparation);
                newHolders.add(holder);
                Object uid = holder.b;
                W.y_2 sourceTimeline = holder.a;
                holders.add(index, new E_2(uid, sourceTimeline));
            }
            ph.H_3 = ph.H_3.a(newHolders.size());
            ArrayList holderList = ph.p;
            h0 shuffleOrder = ph.H_3;
            M.h0 playlistTimeline = new M.h0(holderList, shuffleOrder);
            if (!playlistTimeline.p() && -1 >= playlistTimeline.d) {
                throw new F.r_2();
            }
            int firstWindow = playlistTimeline.a(false);
            M.c0_2 playbackInfo = ph.r(ph.W_3, playlistTimeline, ph.s(playlistTimeline, firstWindow, -9223372036854775807L));
            int state = playbackInfo.e;
            if (firstWindow != -1 && state != 1) {
                if (!playlistTimeline.p() && firstWindow < playlistTimeline.d) {
                    state = 2;
                } else {
                    state = 4;
                }
            }
            M.c0_2 newInfo = F_2.q(playbackInfo, state);
            long startPositionUs = A_2.L(-9223372036854775807L);
            h0 currentShuffleOrder = ph.H_3;
            K_2 internalPlayer = ph.l;
            // Message 17 sends the new holders, the shuffle order and the first window to the
            // internal player, with an unset start position; the explicit seek follows below.
            internalPlayer.r.a(17, new M.H_2(newHolders, currentShuffleOrder, firstWindow, startPositionUs)).b();
            ph.D(newInfo, 0, !ph.W_3.b.a.equals(newInfo.b.a) && !ph.W_3.a.p() ? true : resetPosition, 4, ph.j(newInfo), -1);
            // A start position of 0 or less keeps the default position.
            if (startPositionMs > 0L) {
                ph.c(startPositionMs);
            }

            // Prepare the player when it is idle
            ph.F();
            M.c0_2 currentInfo = ph.W_3;
            // Only a player in state 1 goes through the message 29 step; a player in any other
            // state keeps its state.
            if (currentInfo.e == 1) {
                M.c0_2 clearedInfo = currentInfo.f(null);
                M.c0_2 preparedInfo = F_2.q(clearedInfo, clearedInfo.a.p() ? 4 : 2);
                ph.D++;
                I.w_2 handler = internalPlayer.r;
                handler.getClass();
                v_2 message = I.w_2.b();
                message.a = handler.a.obtainMessage(29);
                message.b();
                ph.D(preparedInfo, 1, false, 5, -9223372036854775807L, -1);
            }
            ph.F();
            ph.C(1, true);
            // UiTask2 receives the generation taken at the start of this call. If a newer prepare,
            // seek, retry, stop or release runs in the meantime, the counter no longer equals that
            // value.
            this.mainHandler.postDelayed(new UiTask2(generation, 1, this, key, url), 8500L);
        } catch (Throwable throwable) {
            // Every throwable, including the checked JSONException, is passed on unchanged by
            // rethrowCheckedException.
            throw rethrowCheckedException(throwable);
        }
    }

    /**
     * Stops playback but keeps the player, the views and the currentKey/currentUrl request, so a
     * later attach or playAt prepares the stream again. Clearing activeKey and activeUrl makes the
     * next playAt take the full prepare path instead of resuming.
     */
    public final void stop() {
        this.requestGeneration++;
        this.mainHandler.removeCallbacksAndMessages(null);
        F_2 ph = this.player;
        if (ph != null) {
            ph.F();
            ph.B(null);
            Z_2 emptyCues = Z_2.o;
            long currentPositionUs = ph.W_3.s;
            new H.c(emptyCues);
        }
        D.b_2 ph2 = this.player;
        if (ph2 != null) {
            ph2.a();
        }
        View subtitleView0 = this.subtitleView;
        if (subtitleView0 != null) {
            subtitleView0.post(new TaskRunnable(2, this));
        }
        this.activeKey = null;
        this.activeUrl = null;
        this.lastPositionMs = 0L;
        this.lastSeekMs = 0L;
        this.retryCount = 0;
        this.sessionCallback = null;
        this.pendingCallback = null;
        this.playbackStartMs = 0L;
        this.reconnecting = false;
        this.preferExtensionRenderers = false;
        this.started = false;
    }

    /**
     * Calls C(1, false) or C(1, true) depending on b(), the same flag isPlaying reports, and
     * returns b() read afterwards. Returns false when there is no player.
     */
    public final boolean togglePlayPause() {
        F_2 ph = this.player;
        if (ph == null)
            return false;
        if (ph.b()) {
            ph.F();
            ph.C(1, false);
        } else {
            ph.F();
            ph.C(1, true);
        }
        return ph.b();
    }

    /**
     * Throws the given throwable without wrapping it. The unchecked cast to T is erased at compile
     * time, so checked exceptions pass through without a throws clause. The declared
     * RuntimeException return type lets callers write throw rethrowCheckedException(...).
     */
    private static <T extends Throwable> RuntimeException rethrowCheckedException(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
