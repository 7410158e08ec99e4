/*
 * Fetches one audiobook's details off the UI thread and hands the outcome back to the UI thread.
 * invoke sends a GET for bookId through the presenter's API client with the presenter's token.
 * Unless that request already failed, it parses the JSON reply into an AudiobookItem. It then
 * posts to the activity either a DetailUpdate, carrying the request id, resume position and
 * autoplay flag, or an ErrorRetryRunnable, carrying the error and the book id.
 */
package app.ui2;

import android.app.Activity;

import app.model.AudiobookItem;
import app.model.LibraryApiClient;

import failures.Failures;
import functions.Callback;
import kotlin.Result.Failure;
import result.ResultUtils;
import result.UnitValue;
import runtime.BaseLambda;

import org.json.JSONObject;

public final class AudiobookFetchTask extends BaseLambda implements Callback {
    public final AudiobookBrowser presenter;
    public final long bookId;
    public final int requestId;
    /**
     * Boxed, so it may be null; it is forwarded untouched to DetailUpdate.
     */
    public final Long resumePosition;
    public final boolean autoPlay;

    public AudiobookFetchTask(AudiobookBrowser presenter, long bookId, int requestId, Long resumePosition, boolean autoPlay) {
        super(0);
        this.presenter = presenter;
        this.bookId = bookId;
        this.requestId = requestId;
        this.resumePosition = resumePosition;
        this.autoPlay = autoPlay;
    }

    @Override
    public final Object invoke() {
        AudiobookBrowser presenter = this.presenter;
        LibraryApiClient api = presenter.mediaApi;
        // The result is either the reply object or a Failure, and it is kept in one variable so
        // both outcomes reach the same errorOf check below.
        Object result = api.request("/api/v1/audiobooks/" + bookId + "/", "GET", presenter.token, null);
        if (!(result instanceof Failure)) {
            // Any exception from parsing or from the JSONObject cast is wrapped as a failure, so a
            // bad reply takes the same error path as a failed request.
            try {
                result = api.parseAudiobook((JSONObject) result);
            } catch (Throwable e) {
                result = Failures.wrap(e);
            }
        }
        Throwable error = ResultUtils.errorOf(result);
        Activity activity = presenter.activity;
        int requestId = this.requestId;
        // A null error means result now holds the parsed AudiobookItem, which makes the cast on
        // the next line hold.
        if (error == null) {
            AudiobookItem book = (AudiobookItem) result;
            activity.runOnUiThread(new DetailUpdate(presenter, requestId, book, this.resumePosition, autoPlay));
        } else {
            activity.runOnUiThread(new ErrorRetryRunnable(presenter, requestId, error, bookId));
        }
        return UnitValue.INSTANCE;
    }
}
