/*
 * Holds one of five UI continuations, chosen by which constructor built it, and runs it as a
 * Runnable. The untyped fields p1 to p6 mean different things in each mode, so each constructor's
 * assignments must match the casts in the matching branch of run. Modes 0 to 2 finish a dialog
 * request: they re-enable the button, and on success they dismiss the popup and move on, or on
 * failure they show an error message. Mode 3 loads a bitmap for a list of candidate urls from the
 * memory cache, the disk cache or a download, on whatever thread runs it, then posts a mode-4 task
 * to the ImageView. Mode 4 applies the result only if the view's tag still equals the request key.
 */
package app.ui;

import app.ui2.DecodeSize;
import app.ui2.ViewUtils;
import app.model.EmailSetupConfirmData;
import app.model.ProfileInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.LruCache;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import c2.Intrinsics;
import kotlin.Result.Failure;
import N1.Result;

public final class UiTask implements Runnable {
    public final int mode;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p5;
    public final Object p6;

    /**
     * Mode 1 completes a request whose success value is a ProfileInfo.
     */
    public UiTask(TextView button, Object result, PopupWindow popup, MainActivity activity, TextView errorView, EditText input) {
        this.mode = 1;
        this.p6 = button;
        this.p2 = result;
        this.p5 = popup;
        this.p4 = activity;
        this.p1 = errorView;
        this.p3 = input;
    }

    /**
     * Mode 0 completes a request whose success value is a String; the account string is kept for
     * the confirm dialog that follows.
     */
    public UiTask(c2.n_2 sendRef, Object result, PopupWindow popup, MainActivity activity, String account, TextView statusView) {
        this.mode = 0;
        this.p1 = sendRef;
        this.p2 = result;
        this.p5 = popup;
        this.p4 = activity;
        this.p3 = account;
        this.p6 = statusView;
    }

    /**
     * Mode 2 completes a request whose success value is an EmailSetupConfirmData.
     */
    public UiTask(c2.n_2 confirmRef, Object result, MainActivity activity, PopupWindow popup, TextView statusView, EditText input) {
        this.mode = 2;
        this.p1 = confirmRef;
        this.p2 = result;
        this.p4 = activity;
        this.p5 = popup;
        this.p6 = statusView;
        this.p3 = input;
    }

    /**
     * Mode 4 is built only by mode 3, with the holders mode 3 filled, and it runs on the view
     * through post.
     */
    public UiTask(WeakReference viewRef, String requestKey, c2.n_2 bitmapRef, c2.n_2 urlRef, List urls, Function1 callback) {
        this.mode = 4;
        this.p2 = viewRef;
        this.p3 = requestKey;
        this.p1 = bitmapRef;
        this.p5 = urlRef;
        this.p4 = urls;
        this.p6 = callback;
    }

    /**
     * Mode 3 starts an image load; urls are tried in list order until one gives a bitmap.
     */
    public UiTask(List urls, DecodeSize size, WeakReference viewRef, Context context, String requestKey, Function1 callback) {
        this.mode = 3;
        this.p1 = urls;
        this.p2 = size;
        this.p5 = viewRef;
        this.p4 = context;
        this.p3 = requestKey;
        this.p6 = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (this.mode) {
            case 0: {
                c2.n_2 sendRef = (c2.n_2) this.p1;
                PopupWindow popup = (PopupWindow) this.p5;
                MainActivity mainActivity = (MainActivity) this.p4;
                TextView textView = (TextView) this.p6;
                ((TextView) sendRef.l).setEnabled(true);
                ((TextView) sendRef.l).setAlpha(1.0f);
                Object result = this.p2;
                if (!(result instanceof Failure)) {
                    String value = (String) result;
                    popup.dismiss();
                    // On success the String result and the stored account string go to
                    // showEmailConfirmDialog after the popup is dismissed.
                    mainActivity.showEmailConfirmDialog((String) this.p3, value, null);
                }
                Throwable error = Result.a(result);
                if (error != null) {
                    // Error text is drawn in a fixed reddish colour; the same value is used in
                    // mode 2.
                    textView.setTextColor(Color.rgb(255, 104, 122));
                    String message = error.getMessage();
                    // A throwable without a message falls back to the tv_login_failed_fallback
                    // string before it is passed through extractErrorMessage.
                    if (message == null) {
                        message = mainActivity.getString(R.string.tv_login_failed_fallback);
                    }
                    String errMsg = MainActivity.extractErrorMessage(message);
                    if (j2.e_2.O(errMsg)) {
                        errMsg = mainActivity.getString(R.string.tv_login_failed_retry);
                    }
                    textView.setText(errMsg);
                    // 0 is View.VISIBLE, which reveals the error view.
                    textView.setVisibility(0);
                    ((TextView) sendRef.l).requestFocus();
                }
                break;
            }
            case 1: {
                TextView button = (TextView) this.p6;
                PopupWindow popup = (PopupWindow) this.p5;
                MainActivity mainActivity = (MainActivity) this.p4;
                TextView errorView = (TextView) this.p1;
                EditText input = (EditText) this.p3;
                button.setEnabled(true);
                Object result = this.p2;
                if (!(result instanceof Failure)) {
                    ProfileInfo profileInfo = (ProfileInfo) result;
                    popup.dismiss();
                    // The profile is stored before onSplashDone runs, so it is already in place
                    // when that code continues.
                    mainActivity.store.saveActiveProfile(profileInfo);
                    MainActivity.onSplashDone(mainActivity);
                }
                Throwable error = Result.a(result);
                if (error != null) {
                    String message = error.getMessage();
                    if (message == null) {
                        // Without an exception message, the tv_pin_invalid string is shown
                        // instead.
                        message = mainActivity.getString(R.string.tv_pin_invalid);
                    }
                    errorView.setText(MainActivity.extractErrorMessage(message));
                    errorView.setVisibility(0);
                    // Focus moves back to the input field so the value can be entered again.
                    input.requestFocus();
                }
                break;
            }
            case 2: {
                c2.n_2 confirmRef = (c2.n_2) this.p1;
                MainActivity mainActivity = (MainActivity) this.p4;
                PopupWindow popup = (PopupWindow) this.p5;
                TextView textView = (TextView) this.p6;
                EditText input = (EditText) this.p3;
                ((TextView) confirmRef.l).setEnabled(true);
                Object result = this.p2;
                if (!(result instanceof Failure)) {
                    EmailSetupConfirmData emailSetupConfirmData = (EmailSetupConfirmData) result;
                    // The account data is saved before the popup closes and the settings screen is
                    // rebuilt.
                    mainActivity.store.saveAccount(emailSetupConfirmData);
                    popup.dismiss();
                    MainActivity.buildSettingsScreen(mainActivity, null, null, 0, 31);
                }
                Throwable error = Result.a(result);
                if (error != null) {
                    textView.setTextColor(Color.rgb(255, 104, 122));
                    String message = error.getMessage();
                    if (message == null) {
                        message = mainActivity.getString(R.string.tv_setup_failed_code);
                    }
                    textView.setText(MainActivity.extractErrorMessage(message));
                    textView.setVisibility(0);
                    input.requestFocus();
                }
                break;
            }
            case 3: {
                List urls = (List) this.p1;
                DecodeSize size = (DecodeSize) this.p2;
                WeakReference viewRef = (WeakReference) this.p5;
                Context context = (Context) this.p4;
                String requestKey = (String) this.p3;
                Object callback = this.p6;
                // After the loop, bitmapRef.l and urlRef.l hold the first bitmap that loaded and
                // its url; if none loaded, the bitmap stays null and mode 4 treats that as
                // failure.
                c2.n_2 bitmapRef = new c2.n_2(false);
                c2.n_2 urlRef = new c2.n_2(false);
                // Use the first url whose image can be loaded from memory, disk or network
                for (String url : (List<String>) urls) {
                    // The size key is part of the cache key, so the same url decoded at two sizes
                    // gets two separate entries.
                    String cacheKey = url + "@" + size.key;
                    LruCache lruCache = ViewUtils.imageCache;
                    Bitmap bitmap = (Bitmap) lruCache.get(cacheKey);
                    if (bitmap == null) {
                        // One lock per cache key so an image is loaded only once at a time
                        ConcurrentHashMap pending = ViewUtils.pendingRequests;
                        Object lock = pending.get(cacheKey);
                        if (lock == null) {
                            lock = new Object();
                            // If two threads race on a new key, putIfAbsent keeps only one lock
                            // object, and the thread that loses adopts the existing one, so both
                            // synchronize on the same object.
                            Object existing = pending.putIfAbsent(cacheKey, lock);
                            if (existing != null) {
                                lock = existing;
                            }
                        }
                        try {
                            synchronized (lock) {
                                // Checked again under the lock, because another thread holding it
                                // may already have filled the cache for this key.
                                bitmap = (Bitmap) lruCache.get(cacheKey);
                                if (bitmap == null) {
                                    try {
                                        File cacheFile = ViewUtils.getCacheFile(context, url);
                                        // A missing or zero-length file is skipped, and the image
                                        // goes on to download.
                                        if (cacheFile.exists() && cacheFile.length() > 0L) {
                                            try {
                                                bitmap = ViewUtils.decodeSampledBitmap(cacheFile, size);
                                                if (bitmap != null) {
                                                    try {
                                                        cacheFile.setLastModified(System.currentTimeMillis());
                                                    } catch (Exception e) {
                                                        // A failed touch is treated as a cache miss
                                                        bitmap = null;
                                                    }
                                                } else {
                                                    try {
                                                        // A file that exists but does not decode is deleted
                                                        // before the download is tried; a failure to delete
                                                        // is ignored.
                                                        cacheFile.delete();
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            } catch (Exception e) {
                                                bitmap = null;
                                            }
                                        }
                                        if (bitmap == null) {
                                            // Reached on any disk miss or decode failure; a null
                                            // here means this url failed and the loop moves on to
                                            // the next url.
                                            bitmap = ViewUtils.downloadToCache(context, url, size);
                                        }
                                    } catch (OutOfMemoryError e) {
                                        // When memory runs out, the whole memory cache is cleared,
                                        // and this url counts as failed.
                                        ViewUtils.imageCache.evictAll();
                                        bitmap = null;
                                    }
                                    if (bitmap != null) {
                                        // Only successes are cached, so a failed url is retried on
                                        // the next request.
                                        ViewUtils.imageCache.put(cacheKey, bitmap);
                                    }
                                }
                            }
                        } finally {
                            // The two-argument remove deletes the entry only while it still maps
                            // to this lock, so a lock added later by another thread is kept.
                            ViewUtils.pendingRequests.remove(cacheKey, lock);
                        }
                    }
                    if (bitmap != null) {
                        bitmapRef.l = bitmap;
                        urlRef.l = url;
                        // The first success ends the loop, and later urls are not tried.
                        break;
                    }
                }
                ImageView imageView = (ImageView) viewRef.get();
                // If the view has already been collected, nothing is posted and the callback is
                // never called.
                if (imageView != null) {
                    imageView.post(new UiTask(viewRef, requestKey, bitmapRef, urlRef, urls, (Function1) callback));
                }
                break;
            }
            default: {
                WeakReference viewRef = (WeakReference) this.p2;
                String requestKey = (String) this.p3;
                c2.n_2 bitmapRef = (c2.n_2) this.p1;
                c2.n_2 urlRef = (c2.n_2) this.p5;
                List urls = (List) this.p4;
                ImageView imageView = (ImageView) viewRef.get();
                // Only apply the result if the view still waits for this request
                if (imageView != null && Intrinsics.areEqual(imageView.getTag(), requestKey)) {
                    Object bitmap = bitmapRef.l;
                    Function1 callback = (Function1) this.p6;
                    if (bitmap != null) {
                        // When urlRef.l differs from O1.k_2.L(urls), the view is switched to
                        // FIT_CENTER; otherwise its scale type is left as it was.
                        if (!Intrinsics.areEqual(urlRef.l, O1.k_2.L(urls))) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                        imageView.setImageBitmap((Bitmap) bitmapRef.l);
                        if (callback != null) {
                            // The callback gets TRUE after a bitmap is set and FALSE after the
                            // image is cleared; it is not called when the view is gone or its tag
                            // has changed.
                            callback.invoke(Boolean.TRUE);
                        }
                    } else {
                        imageView.setImageDrawable(null);
                        if (callback != null) {
                            callback.invoke(Boolean.FALSE);
                        }
                    }
                }
                break;
            }
        }
    }
}
