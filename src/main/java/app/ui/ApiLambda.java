/*
 * Packs seven one-argument callbacks into one function type, selected by kind, with two untyped
 * payload fields whose types depend on the kind. They record the playing stream on the activity,
 * turn a JSON array element into an API error message, forward a command to the main thread, put
 * text into a TextView, refresh a browse screen's detail from series data, post a podcast message
 * to the UI thread, and verify a profile PIN through ApiClient. Each payload is cast only at use,
 * so a mismatch between kind and payload shows up as ClassCastException when b runs.
 */
package app.ui;

import app.ui2.BrowseScreen;
import app.ui2.ActivityHost;
import app.ui2.PodcastBrowser;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.emoji.DispatchTask;
import app.common.StringHelpers;
import app.model.ApiClient;
import app.model.CatalogItem;
import app.model.ProfileInfo;
import app.model.PodcastEpisode;
import app.model.SeriesDetails;
import app.model.StreamItem;

/**
 * One-argument callback; {@code kind} selects the action.
 */
public final class ApiLambda extends c2.i_2 implements b2.l_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * General constructor: the caller must pass payloads matching kind as b's branches read them,
     * for example a MainActivity and a String title for kind 0.
     */
    public ApiLambda(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public ApiLambda(b2.l_2 actionSink, Activity activity) {
        super(1);
        this.kind = 2;
        // The cast requires actionSink to also be a c2.i_2; otherwise construction fails with
        // ClassCastException.
        this.first = (c2.i_2) actionSink;
        this.second = activity;
    }

    public ApiLambda(b2.l_2 actionSink, TextView textView) {
        super(1);
        this.kind = 3;
        this.first = (c2.i_2) actionSink;
        this.second = textView;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                StreamItem currentStream = (StreamItem) obj;
                c2.h_2.e("currentStream", currentStream);
                MainActivity activity = (MainActivity) this.first;
                // Only the id is taken from the stream; the title comes from the second payload,
                // not from currentStream.
                activity.currentStreamId = currentStream.id;
                activity.currentTitle = (String) this.second;
                return N1.h_2.a;
            case 1:
                // JSONArray.opt returns null for an index out of range, and this branch then
                // returns null instead of a message.
                Object element = ((JSONArray) this.first).opt(((Number) obj).intValue());
                if (element == null) {
                    return null;
                }
                String normalize = j2.e_2.a0(element.toString()).toString();
                ApiClient apiClient = (ApiClient) this.second;
                // This only makes a null ApiClient fail with NullPointerException; the message
                // itself comes from the static extractErrorMessage.
                Objects.requireNonNull(apiClient);
                return ApiClient.extractErrorMessage(normalize);
            case 2:
                final String command = (String) obj;
                c2.h_2.e("command", command);
                // Runs the command on the main thread.
                if (c2.h_2.a(Looper.myLooper(), Looper.getMainLooper())) {
                    ((b2.l_2) this.first).b(command);
                } else {
                    ((Activity) this.second).runOnUiThread(new DispatchRunnable2((b2.l_2) this.first, command));
                }
                return N1.h_2.a;
            case 3:
                // The bound function turns the int argument into the text to show, and its result
                // is cast to CharSequence.
                CharSequence invoke = (CharSequence) ((b2.l_2) this.first).b(((Number) obj).intValue());
                ((TextView) this.second).setText(invoke);
                return N1.h_2.a;
            case 4:
                Object value = ((N1.d_2) obj).k;
                // A Result.Failure value counts as no details and leaves the genre empty.
                SeriesDetails seriesDetails = (SeriesDetails) (value instanceof kotlin.Result.Failure ? null : value);
                String str = "";
                if (seriesDetails != null && seriesDetails.genre != null) {
                    str = seriesDetails.genre;
                }
                // Only when j2.e_2.O rejects the genre string does the branch go on to compare the
                // selected item.
                if (!j2.e_2.O(str)) {
                    BrowseScreen browseScreen = (BrowseScreen) this.first;
                    CatalogItem item = (CatalogItem) O1.k_2.M((List) browseScreen.items, browseScreen.itemIndex);
                    if (item != null) {
                        CatalogItem detailItem = (CatalogItem) this.second;
                        // Only update when the selection still shows this item.
                        if (item.id == detailItem.id) {
                            browseScreen.updateItemDetail(detailItem, str);
                        }
                    }
                }
                return N1.h_2.a;
            case 5:
                String message = (String) obj;
                c2.h_2.e("message", message);
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.first;
                // The message is not handled here; DispatchTask kind 19 receives the browser, the
                // episode and the message on the activity's UI thread.
                podcastBrowser.activity.runOnUiThread(new DispatchTask(podcastBrowser, (PodcastEpisode) this.second, message, 19));
                return N1.h_2.a;
            default:
                final String pin = (String) obj;
                c2.h_2.e("pin", pin);
                final ActivityHost host = (ActivityHost) this.first;
                final ProfileInfo profileInfo = (ProfileInfo) this.second;
                ApiClient apiClient2 = host.apiClient;
                String str2 = profileInfo.id;
                Objects.requireNonNull(apiClient2);
                JSONObject jSONObject = new JSONObject();
                try {
                    // Any JSONException from put is rethrown as it is through sneakyThrow, not
                    // wrapped.
                    jSONObject.put("pin_code", pin);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // Uri.encode escapes the profile id, so characters such as a slash stay inside one
                // path segment; the request carries the host's token.
                Object response = apiClient2.executeRequest(StringHelpers.concat("/api/accounts/profiles/", Uri.encode(str2), "/pin/verify/"), "POST", host.token, jSONObject);
                // A Result.Failure response is passed through wrapped as it is. Any other response must be
                // a JSONObject.
                boolean z = response instanceof kotlin.Result.Failure;
                Object obj2 = response;
                if (!z) {
                    JSONObject jSONObject2 = (JSONObject) response;
                    // A missing valid key counts as false; for a body like {"valid": true} the
                    // wrapped value becomes N1.h_2.a.
                    if (!jSONObject2.optBoolean("valid", false)) {
                        String optString = jSONObject2.optString("detail");
                        if (j2.e_2.O(optString)) {
                            optString = "Code PIN incorrect";
                        }
                        // This exception leaves b unwrapped, so the caller gets a wrong PIN as an
                        // IllegalArgumentException, while a Result.Failure response comes back
                        // wrapped as the return value.
                        throw new IllegalArgumentException(optString.toString());
                    }
                    obj2 = N1.h_2.a;
                }
                return new N1.d_2(obj2);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
