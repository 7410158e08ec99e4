/*
 * Reacts to player events for one StreamPlayer by reading and writing its fields directly. A
 * failure hands a message to the owner's pendingCallback and then calls retryPlayback. Numbered
 * state changes keep playbackStartMs and retryCount in step and fire sessionCallback. A video size
 * change recomputes aspectRatio and reattaches the player. A track change can post one
 * DispatchTask when a flagged DTS audio track appears, and cue updates are joined and posted to
 * the subtitle view.
 */
package app.player.ui;

import app.emoji.DispatchTask;

import F.C_2;
import F.Format;
import F.M_2;
import F.N_2;
import F.O_2;
import F.P_2;
import F.PlaybackException;
import F.Tracks;
import F.VideoSize;
import F.a0_2;
import F.b0_2;

import O1.CollectionsKt;
import O1.j_2;

import android.os.SystemClock;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import c2.Lambda;

import i2.FilteringSequence;

import j2.StringsKt;

import H.Cue;
import H.CueGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerListener implements O_2 {
    /**
     * Passed unchanged to owner.attachPlayer on each video size change; no other callback here
     * reads it.
     */
    public final M.F_2 analytics;
    /**
     * All state these callbacks change lives on this object, not in the listener.
     */
    public final StreamPlayer owner;

    public PlayerListener(StreamPlayer streamPlayer, M.F_2 playbackController) {
        this.owner = streamPlayer;
        this.analytics = playbackController;
    }

    /**
     * Callbacks with empty bodies like this one take no action, so adding behavior to them leaves
     * the handling in B, c, d, t and w as it is.
     */
    @Override
    public final void A(int i) {
    }

    /**
     * Handles a failure in a fixed order: when mediaSourceFactory is set it builds a JSON record
     * of key, URL hash, error code and retry count, then passes a message to pendingCallback if
     * one is set, then calls retryPlayback. The callback therefore sees the failure before the
     * retry starts, and the retry runs whether or not a callback is registered.
     */
    @Override
    public final void B(PlaybackException error) {
        try {
            c2.Intrinsics.e("error", error);
            StreamPlayer streamPlayer = this.owner;
            if (streamPlayer.mediaSourceFactory != null) {
                error.getMessage();
                // activeKey is used when set, otherwise currentKey.
                JSONObject jSONObjectPut = new JSONObject().put("stream_key", streamPlayer.activeKey != null ? streamPlayer.activeKey : streamPlayer.currentKey);
                String str = streamPlayer.activeUrl;
                // The URL takes the same active-then-current fallback and ends as "" when both are
                // null, so hashCode below is always called on a non-null string.
                if (str == null) {
                    str = streamPlayer.currentUrl;
                }
                if (str == null) {
                    str = "";
                }
                // Constant name of the playback error code
                String errorCodeName;
                // For example, 2001 maps to ERROR_CODE_IO_NETWORK_CONNECTION_FAILED and 4003 maps
                // to ERROR_CODE_DECODING_FAILED.
                switch (error.k) {
                    case -100:
                        errorCodeName = "ERROR_CODE_DISCONNECTED";
                        break;
                    case -6:
                        errorCodeName = "ERROR_CODE_NOT_SUPPORTED";
                        break;
                    case -4:
                        errorCodeName = "ERROR_CODE_PERMISSION_DENIED";
                        break;
                    case -3:
                        errorCodeName = "ERROR_CODE_BAD_VALUE";
                        break;
                    case -2:
                        errorCodeName = "ERROR_CODE_INVALID_STATE";
                        break;
                    case 7000:
                        errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                        break;
                    case 7001:
                        errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                        break;
                    case -110:
                        errorCodeName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                        break;
                    case -109:
                        errorCodeName = "ERROR_CODE_END_OF_PLAYLIST";
                        break;
                    case -108:
                        errorCodeName = "ERROR_CODE_SETUP_REQUIRED";
                        break;
                    case -107:
                        errorCodeName = "ERROR_CODE_SKIP_LIMIT_REACHED";
                        break;
                    case -106:
                        errorCodeName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                        break;
                    case -105:
                        errorCodeName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                        break;
                    case -104:
                        errorCodeName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                        break;
                    case -103:
                        errorCodeName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                        break;
                    case -102:
                        errorCodeName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                        break;
                    case 1000:
                        errorCodeName = "ERROR_CODE_UNSPECIFIED";
                        break;
                    case 1001:
                        errorCodeName = "ERROR_CODE_REMOTE_ERROR";
                        break;
                    case 1002:
                        errorCodeName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                        break;
                    case 1003:
                        errorCodeName = "ERROR_CODE_TIMEOUT";
                        break;
                    case 1004:
                        errorCodeName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                        break;
                    case 2000:
                        errorCodeName = "ERROR_CODE_IO_UNSPECIFIED";
                        break;
                    case 2001:
                        errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                        break;
                    case 2002:
                        errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                        break;
                    case 2003:
                        errorCodeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                        break;
                    case 2004:
                        errorCodeName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                        break;
                    case 2005:
                        errorCodeName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                        break;
                    case 2006:
                        errorCodeName = "ERROR_CODE_IO_NO_PERMISSION";
                        break;
                    case 2007:
                        errorCodeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                        break;
                    case 2008:
                        errorCodeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                        break;
                    case 3001:
                        errorCodeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                        break;
                    case 3002:
                        errorCodeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                        break;
                    case 3003:
                        errorCodeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                        break;
                    case 3004:
                        errorCodeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                        break;
                    case 4001:
                        errorCodeName = "ERROR_CODE_DECODER_INIT_FAILED";
                        break;
                    case 4002:
                        errorCodeName = "ERROR_CODE_DECODER_QUERY_FAILED";
                        break;
                    case 4003:
                        errorCodeName = "ERROR_CODE_DECODING_FAILED";
                        break;
                    case 4004:
                        errorCodeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                        break;
                    case 4005:
                        errorCodeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                        break;
                    case 4006:
                        errorCodeName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                        break;
                    case 5001:
                        errorCodeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                        break;
                    case 5002:
                        errorCodeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                        break;
                    case 5003:
                        errorCodeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                        break;
                    case 5004:
                        errorCodeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                        break;
                    case 6000:
                        errorCodeName = "ERROR_CODE_DRM_UNSPECIFIED";
                        break;
                    case 6001:
                        errorCodeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                        break;
                    case 6002:
                        errorCodeName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                        break;
                    case 6003:
                        errorCodeName = "ERROR_CODE_DRM_CONTENT_ERROR";
                        break;
                    case 6004:
                        errorCodeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                        break;
                    case 6005:
                        errorCodeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                        break;
                    case 6006:
                        errorCodeName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                        break;
                    case 6007:
                        errorCodeName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                        break;
                    case 6008:
                        errorCodeName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                        break;
                    default:
                        // Codes with no case of their own: 1000000 and above, such as 1000005, are
                        // labelled "custom error code", and anything lower, such as 999 or 2009,
                        // is labelled "invalid error code".
                        errorCodeName = error.k >= 1000000 ? "custom error code" : "invalid error code";
                        break;
                }
                // The URL goes in only as its String.hashCode, and retry_count is the owner's
                // counter as it stands when this error arrives.
                jSONObjectPut.put("url_hash", str.hashCode()).put("error_code", error.k).put("error_code_name", errorCodeName).put("retry_count", streamPlayer.retryCount);
            }
            // pendingCallback is held as a Lambda but invoked as a one-argument function, so it
            // must implement Function1 or the cast throws ClassCastException.
            Lambda errorCallback = streamPlayer.pendingCallback;
            if (errorCallback != null) {
                String message = error.getMessage();
                // A failure without a message still hands the callback a non-null string, the
                // fixed text below.
                if (message == null) {
                    message = "Lecture impossible";
                }
                ((Function1) errorCallback).invoke(message);
            }
            // Runs after the callback on every failure that gets this far; only state 3 in d
            // resets retryCount.
            streamPlayer.retryPlayback();
        } catch (JSONException e) {
            // A JSONException can come only from building the record, and rethrow passes it on
            // unwrapped, skipping both the callback and the retry.
            throw rethrow(e);
        }
    }

    @Override
    public final void C(boolean z) {
    }

    @Override
    public final void a(int i) {
    }

    /**
     * Sets the owner's aspectRatio to a * c / b, using 1 for c when c is not positive, and leaves
     * the ratio unchanged when a or b is not positive. For example a = 1280, b = 720, c = 0 gives
     * 1280 * 1.0 / 720 ≈ 1.778. attachPlayer runs in every case, even when the ratio was not
     * updated.
     */
    @Override
    public final void c(VideoSize videoSize) {
        c2.Intrinsics.e("videoSize", videoSize);
        StreamPlayer streamPlayer = this.owner;
        streamPlayer.getClass();
        Integer num = videoSize.a > 0 ? videoSize.a : null;
        if (num != null) {
            int iIntValue = num.intValue();
            Integer num2 = videoSize.b > 0 ? videoSize.b : null;
            if (num2 != null) {
                int iIntValue2 = num2.intValue();
                Float fValueOf = videoSize.c > 0.0f ? Float.valueOf(videoSize.c) : null;
                streamPlayer.aspectRatio = (iIntValue * (fValueOf != null ? fValueOf.floatValue() : 1.0f)) / iIntValue2;
            }
        }
        streamPlayer.attachPlayer(this.analytics);
    }

    /**
     * Reacts by state number. State 2 stamps playbackStartMs only while it is 0 or less, so
     * repeated 2s keep the first stamp: a 2 at 5000 ms and then another at 6000 ms leaves 5000.
     * State 3 clears retryCount and playbackStartMs and invokes sessionCallback. States 1 and 4
     * only clear playbackStartMs, and other values do nothing.
     */
    @Override
    public final void d(int i) {
        StreamPlayer streamPlayer = this.owner;
        if (i != 1) {
            if (i == 2) {
                streamPlayer.getClass();
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is monotonic and ignores wall-clock changes, so the stamp stays
                // comparable with later readings of the same clock.
                if (streamPlayer.playbackStartMs <= 0) {
                    streamPlayer.playbackStartMs = jElapsedRealtime;
                    return;
                }
                return;
            }
            if (i != 3) {
                if (i != 4) {
                    return;
                }
            } else {
                // This is the only reset of retryCount in this listener, so the count B records is
                // whatever has built up since the last state 3.
                streamPlayer.retryCount = 0;
                streamPlayer.playbackStartMs = 0L;
                // sessionCallback is invoked as a no-argument function; when it is null the call
                // is skipped.
                Lambda lambda = streamPlayer.sessionCallback;
                if (lambda != null) {
                    ((Function0) lambda).invoke();
                    return;
                }
                return;
            }
        }
        // State 1 and state 4 both fall out of the outer if and end at this line.
        streamPlayer.playbackStartMs = 0L;
    }

    @Override
    public final void e(int i) {
    }

    @Override
    public final void h(int i, P_2 positionInfo, P_2 positionInfo2) {
    }

    /**
     * Unlike B, this error callback does nothing, so retries and the pendingCallback message come
     * only from B.
     */
    @Override
    public final void i(PlaybackException error) {
    }

    @Override
    public final void j(int i, int i2) {
    }

    @Override
    public final void k(N_2 commands) {
    }

    @Override
    public final void l(boolean z) {
    }

    @Override
    public final void m(C_2 mediaItem, int i) {
    }

    @Override
    public final void n(M_2 value) {
    }

    @Override
    public final void o(a0_2 value) {
    }

    @Override
    public final void p(boolean z) {
    }

    @Override
    public final void q(F.F_2 value) {
    }

    @Override
    public final void s(List list) {
    }

    /**
     * Runs on each track change. It builds track summaries for types 1 and 2 and, when
     * mediaSourceFactory is set, puts them with their counts into a JSON record. Then, only while
     * audioEnabled is true, preferExtensionRenderers is false and started is false, it looks in
     * the groups kept by AudioGroupFilter for a track flagged in e whose format's n equals
     * audio/vnd.dts or audio/vnd.dts.hd.
     */
    @Override
    public final void t(Tracks tracks) {
        try {
            c2.Intrinsics.e("tracks", tracks);
            StreamPlayer streamPlayer = this.owner;
            streamPlayer.getClass();
            // Type numbers 1 and 2 are stored under the "audio_tracks" and "video_tracks" keys
            // below.
            JSONArray jSONArrayTrackInfoJson = StreamPlayer.trackInfoJson(tracks, 1);
            JSONArray jSONArrayTrackInfoJson2 = StreamPlayer.trackInfoJson(tracks, 2);
            if (streamPlayer.mediaSourceFactory != null) {
                String url = streamPlayer.activeUrl;
                if (url == null) {
                    url = streamPlayer.currentUrl;
                }
                new JSONObject().put("stream_key", streamPlayer.activeKey != null ? streamPlayer.activeKey : streamPlayer.currentKey).put("url_hash", (url == null ? "" : url).hashCode()).put("audio_tracks", jSONArrayTrackInfoJson).put("video_tracks", jSONArrayTrackInfoJson2).put("audio_track_count", jSONArrayTrackInfoJson.length()).put("video_track_count", jSONArrayTrackInfoJson2.length());
            }
            // While started stays true the scan is skipped, so at most one DispatchTask is posted
            // from here.
            if (streamPlayer.audioEnabled && !streamPlayer.preferExtensionRenderers && !streamPlayer.started) {
                List list = tracks.a;
                c2.Intrinsics.d("getGroups(...)", list);
                j_2 groupSequence = CollectionsKt.I(list);
                // The loop only sees the groups AudioGroupFilter keeps, those whose b.c is 1.
                FilteringSequence audioGroups = new FilteringSequence(groupSequence, true, AudioGroupFilter.INSTANCE);
                i2.g_2 sequenceIterator = new i2.g_2(audioGroups);
                while (sequenceIterator.hasNext()) {
                    b0_2 trackGroup = (b0_2) sequenceIterator.next();
                    g2.a_2 indexRange = a.a_2.C(0, trackGroup.a);
                    // The range is skipped up front when it is a Collection that reports itself
                    // empty; otherwise each index it yields is tested.
                    if (!(indexRange instanceof Collection) || !((Collection) indexRange).isEmpty()) {
                        Iterator indexIterator = indexRange.iterator();
                        while (((g2.b_2) indexIterator).m) {
                            int iA = ((g2.b_2) indexIterator).a();
                            // Only tracks whose flag in e is true are checked, so a DTS track that
                            // is present but not flagged does not trigger the post.
                            if (trackGroup.e[iA]) {
                                Format formatA = trackGroup.a(iA);
                                c2.Intrinsics.d("getTrackFormat(...)", formatA);
                                String str = formatA.n;
                                // A selected DTS audio track was found
                                if (c2.Intrinsics.a(str, "audio/vnd.dts") || c2.Intrinsics.a(str, "audio/vnd.dts.hd")) {
                                    String str2 = streamPlayer.activeKey;
                                    // Key and URL use the same active-then-current fallback as B.
                                    // If either is missing, the method returns without setting
                                    // started, so a later track change can try again.
                                    if (str2 == null && (str2 = streamPlayer.currentKey) == null) {
                                        return;
                                    }
                                    String str3 = streamPlayer.activeUrl;
                                    if (str3 == null && (str3 = streamPlayer.currentUrl) == null) {
                                        return;
                                    }
                                    // started is set before the post, so track changes that arrive
                                    // before the task runs do not post a second one.
                                    streamPlayer.started = true;
                                    // DispatchTask kind 8 gets the owner, key and URL and runs
                                    // later on mainHandler's thread, not inside this callback.
                                    streamPlayer.mainHandler.post(new DispatchTask(streamPlayer, str2, str3, 8));
                                    // Stops at the first match; the remaining tracks and groups
                                    // are not scanned.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void u(int i, boolean z) {
    }

    @Override
    public final void v(int i, boolean z) {
    }

    /**
     * Rebuilds the subtitle text from the cue group. Each cue's a becomes a String and goes
     * through StringsKt.a0, and it is dropped when null or when StringsKt.O holds for it. The rest
     * are combined by CollectionsKt.P with "\n", passed through StringsKt.a0 again and posted to
     * subtitleView as a kind 0 TextUpdateTask. Without a subtitleView the text is discarded.
     */
    @Override
    public final void w(CueGroup cueGroup) {
        c2.Intrinsics.e("cueGroup", cueGroup);
        StreamPlayer streamPlayer = this.owner;
        streamPlayer.getClass();
        Iterable iterable = cueGroup.a;
        c2.Intrinsics.d("cues", iterable);
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            boolean z = true;
            String string = null;
            if (!it.hasNext()) {
                String string2 = StringsKt.a0(CollectionsKt.P(arrayList, "\n", null, 62)).toString();
                TextView textView = streamPlayer.subtitleView;
                if (textView != null) {
                    // View.post runs the update on the UI thread, where kind 0 sets the text and
                    // hides the view when StringsKt.O holds for it.
                    textView.post(new TextUpdateTask(textView, string2, 0));
                    return;
                }
                return;
            }
            CharSequence charSequence = ((Cue) it.next()).a;
            if (charSequence != null) {
                String string3 = charSequence.toString();
                if (string3 != null) {
                    String string4 = StringsKt.a0(string3).toString();
                    if (string4 != null && !StringsKt.O(string4)) {
                        z = false;
                    }
                    // string stays null for a dropped cue, and the check below uses that to leave
                    // the cue out of arrayList.
                    string = z ? null : string4;
                }
            }
            if (string != null) {
                arrayList.add(string);
            }
        }
    }

    @Override
    public final void y(F.H_2 metadata) {
    }

    // Rethrows a checked exception unchanged from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
