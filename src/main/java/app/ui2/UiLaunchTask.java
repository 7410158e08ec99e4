/*
 * Holds fifteen values captured for a step on an AuthScreen and passes them on when d() runs. The
 * only work before posting is one call of source with key, and the k field of its N1.d_2 result
 * becomes the runnable's second argument; every other value is passed on unchanged. The activity
 * is taken from host.context and cast to MainActivity, so the host's context must be a
 * MainActivity.
 */
package app.ui2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.renmetor.tv.MainActivity;

import app.ui.login.AuthScreen;

/**
 * Holds everything a launch needs. d() resolves source for key and posts an EmailRequestRunnable with
 * all fields to the UI thread.
 */
public final class UiLaunchTask extends c2.i_2 implements b2.a_2 {
    public final c2.i_2 source;
    public final String key;
    public final AuthScreen host;
    public final c2.k_2 session;
    public final String url;
    public final c2.n_2 callback;
    public final b2.p_2 onResult;
    public final String tag;
    public final FrameLayout container;
    public final String title;
    public final c2.i_2 fallback;
    public final b2.a_2 onDone;
    public final b2.l_2 onError;
    public final b2.a_2 onCancel;
    public final b2.p_2 onSkip;

    /**
     * source and fallback are stored as c2.i_2 and cast back to b2.l_2 and b2.p_2 in d(), so each
     * argument must be of both types.
     */
    public UiLaunchTask(b2.l_2 source, String key, AuthScreen host, c2.k_2 session, String url, c2.n_2 callback, b2.p_2 onResult, String tag, FrameLayout container, String title, b2.p_2 fallback, b2.a_2 onDone, b2.l_2 onError, b2.a_2 onCancel, b2.p_2 onSkip) {
        super(0);
        this.source = (c2.i_2) source;
        this.key = key;
        this.host = host;
        this.session = session;
        this.url = url;
        this.callback = callback;
        this.onResult = onResult;
        this.tag = tag;
        this.container = container;
        this.title = title;
        this.fallback = (c2.i_2) fallback;
        this.onDone = onDone;
        this.onError = onError;
        this.onCancel = onCancel;
        this.onSkip = onSkip;
    }

    @Override
    public final Object d() {
        c2.i_2 source = this.source;
        // source runs on whatever thread calls d(), before anything is posted to the UI thread.
        Object obj = ((N1.d_2) ((b2.l_2) source).b(this.key)).k;
        AuthScreen host = this.host;
        Activity activity = (MainActivity) host.context;
        c2.k_2 session = this.session;
        String url = this.url;
        c2.n_2 callback = this.callback;
        String tag = this.tag;
        FrameLayout container = this.container;
        String title = this.title;
        c2.i_2 fallback = this.fallback;
        b2.a_2 onDone = this.onDone;
        b2.l_2 onError = this.onError;
        String key = this.key;
        b2.p_2 onResult = this.onResult;
        b2.a_2 onCancel = this.onCancel;
        b2.p_2 onSkip = this.onSkip;
        // The runnable takes its arguments in a different order from this constructor, starting
        // with session, then the resolved value, url, callback and key, so passing them in
        // constructor order would mismatch them.
        activity.runOnUiThread(new EmailRequestRunnable(session, obj, url, callback, key, onResult, tag, container, host, title, (b2.l_2) source, (b2.p_2) fallback, onDone, onError, onCancel, onSkip));
        return N1.h_2.a;
    }
}
