/*
 * Text watcher whose kind picks both the target type and the reaction. Kinds 0 and 1 react in
 * onTextChanged by debouncing a search on a MusicLibraryView (350 ms) or PodcastBrowser (420 ms).
 * Kind 2 reacts in afterTextChanged by debouncing a RadioPanel station search (450 ms), and any
 * other kind calls BackgroundTaskRunner.execute after every change. Each debounced kind cancels
 * the target's pending runnable before posting and storing a new one, so only the last edit in a
 * burst runs.
 */
package app.ui2;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import app.tasks.ScrollDelayTask;
import app.ui.DispatchRunnable2;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    /**
     * Cast to the type matching kind when an event arrives, so a mismatched target throws
     * ClassCastException then, not at construction.
     */
    public final Object target;

    public TextChangeWatcher(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    private final void ignoreAfterEdit(Editable s2) {
    }

    private final void ignoreBeforeEdit(Editable s2) {
    }

    private final void ignoreBeforeText(CharSequence s2, int start, int count, int after) {
    }

    private final void ignoreOnText(CharSequence s2, int start, int before, int count) {
    }

    private final void ignoreTextChange(CharSequence s2, int start, int count, int after) {
    }

    private final void ignoreTextEvent(CharSequence s2, int start, int before, int count) {
    }

    private final void ignoreTextSequence(CharSequence text, int start, int count, int after) {
    }

    private final void ignoreTextUpdate(CharSequence s2, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s2) {
        String obj;
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                RadioPanel radioPanel = (RadioPanel) this.target;
                // Edits made while clearingSearch is set are ignored, so clearing the box
                // schedules no search.
                if (radioPanel.clearingSearch) {
                    return;
                }
                Runnable runnable = radioPanel.stationsCallback;
                Handler handler = radioPanel.mainHandler;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                if (s2 != null) {
                    obj = s2.toString();
                } else {
                    obj = null;
                }
                // A null Editable is turned into "" before j2.e_2.a0, so ViewActionTask always
                // gets a non-null query.
                ViewActionTask next = new ViewActionTask(radioPanel, j2.e_2.a0(obj == null ? "" : obj).toString(), 1);
                handler.postDelayed(next, 450L);
                radioPanel.stationsCallback = next;
                break;
            default:
                ((BackgroundTaskRunner) this.target).execute();
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s2, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s2, int start, int before, int count) {
        String obj;
        String str;
        switch (this.kind) {
            case 0:
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.target;
                // Typing is ignored unless the library is in searchMode, and then nothing pending
                // is cancelled either.
                if (musicLibraryView.searchMode) {
                    Runnable runnable = musicLibraryView.pendingSearch;
                    Handler handler = musicLibraryView.mainHandler;
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    if (s2 != null) {
                        obj = s2.toString();
                    } else {
                        obj = null;
                    }
                    if (obj != null) {
                        str = j2.e_2.a0(obj).toString();
                    } else {
                        str = null;
                    }
                    // For example, typing "ab" quickly posts a search for "a", then the "b"
                    // keystroke cancels it and posts one for "ab". So only "ab" runs, 350 ms after
                    // the last key.
                    DispatchRunnable2 next = new DispatchRunnable2(28, str == null ? "" : str, musicLibraryView);
                    handler.postDelayed(next, 350L);
                    musicLibraryView.pendingSearch = next;
                    return;
                }
                return;
            case 1:
                String obj2 = s2 != null ? s2.toString() : null;
                if (obj2 != null) {
                    obj = j2.e_2.a0(obj2).toString();
                } else {
                    obj = null;
                }
                if (obj == null) {
                    obj = "";
                }
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.target;
                Runnable runnable2 = podcastBrowser.sleepTimer;
                Handler handler2 = podcastBrowser.mainHandler;
                if (runnable2 != null) {
                    handler2.removeCallbacks(runnable2);
                }
                // searchRequest rises on every change, and the new value travels with the query
                // into ScrollDelayTask, giving each scheduled search its own sequence number.
                int i2 = podcastBrowser.searchRequest + 1;
                podcastBrowser.searchRequest = i2;
                ScrollDelayTask scrollDelayTask = new ScrollDelayTask(podcastBrowser, i2, obj, 4);
                handler2.postDelayed(scrollDelayTask, 420L);
                podcastBrowser.sleepTimer = scrollDelayTask;
                return;
            default:
                return;
        }
    }
}
