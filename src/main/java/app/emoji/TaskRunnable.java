package app.emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.nio.MappedByteBuffer;
import java.util.Locale;

import org.maplibre.android.snapshotter.MapSnapshotter;

import audio.AudioHolder;
import app.ui.login.AuthScreen;
import bandwidth.BandwidthListener;
import bandwidth.NetworkBandwidthTracker;
import bandwidth.SampleWindow;
import app.player.ui.StreamPlayer;
import checks.ConstraintsChecker;
import codec.CodecCallback;
import constraints.ConstraintTrackingTags;
import dialogs.ProfilePickerDialog;
import app.ui.DispatchRunnable2;
import events.EventAction;
import events.EventDispatcher;
import executors.DirectExecutor;
import fonts.FontFileInfo;
import futures.FutureCancellation;
import futures.ListenableResult;
import futures.ProgressTracker;
import jobs.CancellableJob;
import jobs.TaskDispatcher;
import listening.ConstraintListening;
import media.ListenerHandler;
import media.NetworkListenerHolder;
import media.Platform;
import metadata.DurationFormatter;
import player.PlaybackReceiver;
import player.PlayerCore;
import renderer.RendererClock;
import renderer.VideoRendererBase;
import runtime.WorkRuntime;
import screens.MenuActivity;
import screens.PendingTask;
import store.EmojiRepository;
import store.TrackerSet;
import store.WorkSpecRecord;
import store.WorkSpecStore;
import subtitles.ReceiverRegistration;
import tasks.IndexedRunnable;
import text.AsciiText;
import text.LoadCallback;
import tracing.TraceHelper;
import typeface.TypefaceFactory;
import app.ui2.MessageOverlay;
import app.ui2.MusicLibraryView;
import app.ui2.InvadersView;
import app.ui2.GameView;
import app.ui2.PlaybackControls;
import app.ui2.SnakeView;
import app.ui2.MazeView;
import work.DelegateWorker;
import work.ErrorMapper;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkerCreator;

/** Runs one of several deferred actions, chosen by {@code type}, on {@code target}. */
public final class TaskRunnable implements Runnable {
    /**
     * type picks the branch in run(); 0 to 26 have their own cases, and any other value cancels
     * target as a CancellableJob.
     */
    public final int type;
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Returns before fetching if no callback is set. The fetch below runs outside the
                // lock, so the lock is not held during font I/O.
                ActionView loader = (ActionView) this.target;
                synchronized (loader.lock) {
                    if (loader.loadCallback == null) {
                        return;
                    }
                }
                try {
                    FontFileInfo result = loader.fetchFont();
                    int resultCode = result.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero code, 2 included, becomes a throwable that reaches onFailed
                    // below.
                    if (resultCode != 0) {
                        String str = "fetchFonts result is not OK. (" + resultCode + ")";
                        throw new RuntimeException(str);
                    }
                    EmojiRepository create;
                    try {
                        int traceLevel = TraceHelper.level;
                        // Two nested trace sections. Each catch ends its own section before
                        // rethrowing, so begin and end calls stay paired even when building the
                        // typeface or the metadata fails.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceFactory.instance.buildTypeface(loader.context, new FontFileInfo[]{result});
                        MappedByteBuffer buffer = ErrorMapper.mapFile(loader.context, result.uri);
                        // A null buffer or typeface is turned into a failure rather than passed
                        // on.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            create = new EmojiRepository(DurationFormatter.readMetadataList(buffer));
                        } catch (Throwable th) {
                            int failedLevel = TraceHelper.level;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        int failedLevel = TraceHelper.level;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock instead of reusing the check at
                    // the top; if it is null by now, the result is dropped.
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.loadCallback;
                        if (callback != null) {
                            callback.onLoaded(create);
                        }
                    }
                    // cleanUp runs on both the success path and the failure path.
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.loadCallback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 1: {
                PopupWindow popup = (PopupWindow) this.target;
                popup.dismiss();
                return;
            }
            case 2: {
                StreamPlayer statusBanner = (StreamPlayer) this.target;
                TextView textView = statusBanner.subtitleView;
                if (textView != null) {
                    textView.setText("");
                }
                View subtitleHolder = statusBanner.subtitleView;
                if (subtitleHolder != null) {
                    // 8 is View.GONE.
                    subtitleHolder.setVisibility(8);
                    return;
                }
                return;
            }
            case 3: {
                NetworkListenerHolder callback = (NetworkListenerHolder) this.target;
                BandwidthListener listener = (BandwidthListener) callback.listenerReference.get();
                // If the reference yields null, nothing is updated.
                if (listener != null) {
                    int state = callback.observer.getNetworkType();
                    NetworkBandwidthTracker networkMonitor = listener.meter;
                    synchronized (networkMonitor) {
                        // Acts only while no type is stored yet or resetOnNetworkChange is set,
                        // and only if the type changed or no country is known yet.
                        if (networkMonitor.networkType == 0 || networkMonitor.resetOnNetworkChange) {
                            if (networkMonitor.networkType != state || networkMonitor.countryCode == null) {
                                // The new type is stored before the early return, so states 1, 0
                                // and 8 are recorded but leave the estimate and counters
                                // untouched.
                                networkMonitor.networkType = state;
                                if (state == 1 || state == 0 || state == 8) {
                                    return;
                                }
                                // The country is resolved once and kept. It is the telephony
                                // network ISO if present, else the default locale's country,
                                // upper-cased either way.
                                if (networkMonitor.countryCode == null) {
                                    Context context = networkMonitor.context;
                                    int sdkVersion = Platform.sdkVersion;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        country = AsciiText.toUpperCase(networkCountryIso);
                                    } else {
                                        country = AsciiText.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    networkMonitor.countryCode = country;
                                }
                                // The estimate restarts from the initial value for the new state.
                                networkMonitor.bitrateEstimate = networkMonitor.initialBitrateFor(state);
                                networkMonitor.clock.getClass();
                                long newTicks = SystemClock.elapsedRealtime();
                                long timeSinceLastTick = 0;
                                // Elapsed time counts only while transfers are active, else 0 is
                                // reported. For example, a start at 10000 and now 10450 give a 450
                                // ms sample.
                                if (networkMonitor.activeTransfers > 0) {
                                    timeSinceLastTick = newTicks - networkMonitor.sampleStartTimeMs;
                                }
                                // The bytes counted so far go into one last sample before every
                                // counter is zeroed.
                                networkMonitor.reportSample((int) timeSinceLastTick, networkMonitor.sampleBytes, networkMonitor.bitrateEstimate);
                                networkMonitor.sampleStartTimeMs = newTicks;
                                networkMonitor.sampleBytes = 0;
                                networkMonitor.totalElapsedMs = 0;
                                networkMonitor.totalBytes = 0;
                                // The sample window is emptied so no sample from before the change
                                // weighs on the new estimate.
                                SampleWindow recycler = networkMonitor.sampleWindow;
                                recycler.samples.clear();
                                recycler.sortOrder = -1;
                                recycler.nextIndex = 0;
                                recycler.totalWeight = 0;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            case 4: {
                GridLayout root = (GridLayout) this.target;
                View selectedItem = root.getChildAt(0);
                // An empty grid leaves focus where it is.
                if (selectedItem != null) {
                    selectedItem.requestFocus();
                    return;
                }
                return;
            }
            case 5: {
                ListView listView = (ListView) this.target;
                listView.requestFocus();
                return;
            }
            case 6: {
                GameView game = (GameView) this.target;
                game.requestFocus();
                return;
            }
            case 7: {
                MessageOverlay screen = (MessageOverlay) this.target;
                screen.reload(true);
                return;
            }
            case 8: {
                MazeView game = (MazeView) this.target;
                game.requestFocus();
                return;
            }
            case 9: {
                MusicLibraryView screen = (MusicLibraryView) this.target;
                View view = screen.favoritesBackButton;
                view.requestFocus();
                return;
            }
            case 10: {
                Button backButton = (Button) this.target;
                backButton.requestFocus();
                return;
            }
            case 11: {
                SnakeView game = (SnakeView) this.target;
                game.requestFocus();
                return;
            }
            case 12: {
                InvadersView game = (InvadersView) this.target;
                game.requestFocus();
                return;
            }
            case 13: {
                PlaybackControls game = (PlaybackControls) this.target;
                game.requestFocus();
                return;
            }
            case 14: {
                ReceiverRegistration registration = (ReceiverRegistration) this.target;
                Context context = (Context) registration.context;
                PlaybackReceiver broadcastReceiver = (PlaybackReceiver) registration.receiver;
                // unregisterReceiver throws IllegalArgumentException if this receiver is not
                // registered with that context.
                context.unregisterReceiver(broadcastReceiver);
                return;
            }
            case 15: {
                PlaybackReceiver receiver = (PlaybackReceiver) this.target;
                // Does nothing while the receiver state is disabled.
                if (receiver.state.enabled) {
                    receiver.owner.controller.update(3, false);
                    return;
                }
                return;
            }
            case 16: {
                PlayerCore player = (PlayerCore) this.target;
                player.getClass();
                int sdkVersion = Platform.sdkVersion;
                Integer generateAudioSessionId = AudioHolder.getAudioManager(player.context).generateAudioSessionId();
                AuthScreen authScreen = player.audioSessionState;
                // The id is stored first, then posted through the handler so listeners get it on
                // the handler's thread.
                authScreen.audioSessionId = generateAudioSessionId;
                ((ListenerHandler) authScreen.handler).post(new DispatchRunnable2(7, authScreen, generateAudioSessionId));
                return;
            }
            case 17: {
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                dispatcher.dispatch(dispatcher.currentEventTime(), 1028, new EventAction(3));
                dispatcher.listeners.flush();
                return;
            }
            case 18: {
                RendererClock clock = (RendererClock) this.target;
                // Below 300000 nothing happens. Once reached, the owner's wakeup flag is set and
                // the count restarts at 0.
                if (clock.elapsedSinceWakeup >= 300000L) {
                    ProfilePickerDialog profilePickerDialog = clock.wakeupListener;
                    // The owner's type depends on kind: 8 expects the ffmpeg owner, and any other
                    // kind must have a VideoRendererBase owner or the cast fails.
                    switch (profilePickerDialog.kind) {
                        case 8:
                            ((androidx.media3.decoder.ffmpeg.c) profilePickerDialog.owner).Y = true;
                            break;
                        default:
                            ((VideoRendererBase) profilePickerDialog.owner).wakeupRequested = true;
                            break;
                    }
                    clock.elapsedSinceWakeup = 0L;
                    return;
                }
                return;
            }
            case 19:
                ((ProfilePickerDialog) this.target).notifyListeners();
                return;
            case 20: {
                CodecCallback codecCallback = (CodecCallback) this.target;
                // Ignored after shutDown. The flush runs only when the count reaches exactly 0,
                // and going below 0 is reported as an error. For example, a count of 2 gives a
                // no-op, then the flush, then an error.
                synchronized (codecCallback.lock) {
                    if (!codecCallback.shutDown) {
                        long remaining = --codecCallback.pendingFlushCount;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                codecCallback.setError(new IllegalStateException());
                            } else {
                                codecCallback.flush();
                            }
                        }
                    }
                }
                return;
            }
            case 21:
                ((MapSnapshotter) this.target).getClass();
                return;
            case 22: {
                androidx.lifecycle.A_2 lifecycleOwner = (androidx.lifecycle.A_2) this.target;
                // ON_PAUSE is dispatched only when l is 0. ON_STOP also needs m, which the first
                // step sets, so within one run pause always precedes stop.
                if (lifecycleOwner.l == 0) {
                    lifecycleOwner.m = true;
                    lifecycleOwner.p.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (lifecycleOwner.k == 0 && lifecycleOwner.m) {
                    lifecycleOwner.p.d(androidx.lifecycle.l_2.ON_STOP);
                    lifecycleOwner.n = true;
                    return;
                }
                return;
            }
            case 23:
                ((MenuActivity) this.target).invalidateOptionsMenu();
                return;
            case 24: {
                PendingTask task = (PendingTask) this.target;
                Runnable runnable = task.pending;
                // Cleared only after run returns, so if the runnable throws it stays pending.
                if (runnable != null) {
                    runnable.run();
                    task.pending = null;
                    return;
                }
                return;
            }
            case 25: {
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // Acts only when p holds a FutureCancellation; any other value does nothing.
                if (coroutineWorker.p.value instanceof FutureCancellation) {
                    coroutineWorker.o.cancel(null);
                    return;
                }
                return;
            }
            case 26: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                // Nothing is done if r is already cancelled.
                if (!(worker.r.value instanceof FutureCancellation)) {
                    Object value = worker.l.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    String className = value instanceof String ? (String) value : null;
                    WorkLogger logger = WorkLogger.getInstance();
                    // A missing, non-string or empty class name fails the work without retrying.
                    if (className == null || className.length() == 0) {
                        logger.error(ConstraintTrackingTags.TAG, "No worker to delegate to.");
                        ProgressTracker progressTracker = worker.r;
                        progressTracker.complete(new FailureResult());
                        return;
                    }
                    WorkerCreator factory = worker.l.e;
                    Context applicationContext = worker.k;
                    WorkerParameters workerParameters = worker.o;
                    factory.getClass();
                    DelegateWorker createWorkerWithDefaultFallback = WorkerCreator.createWorkerWithDefaultFallback(applicationContext, className, workerParameters);
                    worker.s = createWorkerWithDefaultFallback;
                    if (createWorkerWithDefaultFallback == null) {
                        logger.debug(ConstraintTrackingTags.TAG, "No worker to delegate to.");
                        ProgressTracker progressTracker = worker.r;
                        progressTracker.complete(new FailureResult());
                        return;
                    }
                    WorkRuntime workManager = WorkRuntime.getInstance(worker.k);
                    WorkSpecStore specStore = workManager.database.workSpecDao();
                    String uuid = worker.l.a.toString();
                    WorkSpecRecord workSpec = specStore.getWorkSpec(uuid);
                    // If no stored spec matches this id, the work fails.
                    if (workSpec == null) {
                        ProgressTracker progressTracker = worker.r;
                        String tag = ConstraintTrackingTags.TAG;
                        progressTracker.complete(new FailureResult());
                        return;
                    }
                    TrackerSet trackers = workManager.trackers;
                    ConstraintsChecker constraintsController = new ConstraintsChecker(trackers);
                    TaskDispatcher taskCoroutineDispatcher = (TaskDispatcher) workManager.taskExecutor.dispatcher;
                    CancellableJob sFuture = ConstraintListening.listen(constraintsController, workSpec, taskCoroutineDispatcher, worker);
                    // Type 27 reaches the default branch, so the constraint-listening job is
                    // cancelled once r finishes. It is registered before the constraint check so
                    // the retry path cancels it too.
                    worker.r.addListener(new TaskRunnable(27, sFuture), new DirectExecutor());
                    // Unmet constraints ask for a retry instead of starting the delegate.
                    if (!constraintsController.areMet(workSpec)) {
                        logger.debug(ConstraintTrackingTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                        ProgressTracker progressTracker = worker.r;
                        progressTracker.complete(new RetryResult());
                        return;
                    }
                    logger.debug(ConstraintTrackingTags.TAG, "Constraints met for delegate " + className);
                    try {
                        DelegateWorker delegate = worker.s;
                        ListenableResult innerFuture = delegate.startWork();
                        innerFuture.addListener(new IndexedRunnable(8, worker, innerFuture), worker.l.c);
                    } catch (Throwable th) {
                        String tag = ConstraintTrackingTags.TAG;
                        String message = "Delegated worker " + className + " threw exception in startWork.";
                        // The throwable is logged only at logger level 3 (debug) or lower.
                        if (logger.level <= 3) {
                            Log.d(tag, message, th);
                        }
                        // Under lock p, a set q flag turns the startup exception into a retry;
                        // otherwise the work fails.
                        synchronized (worker.p) {
                            if (worker.q) {
                                logger.debug(tag, "Constraints were unmet, Retrying.");
                                ProgressTracker progressTracker = worker.r;
                                progressTracker.complete(new RetryResult());
                            } else {
                                ProgressTracker progressTracker = worker.r;
                                progressTracker.complete(new FailureResult());
                            }
                        }
                    }
                }
                return;
            }
            // Any type without its own case, including 27, cancels the target job.
            default:
                ((CancellableJob) this.target).cancel(null);
                return;
        }
    }

    /**
     * Always builds a type 21 runnable for the given snapshotter.
     */
    public TaskRunnable(MapSnapshotter snapshotter, String tag) {
        this.type = 21;
        this.target = snapshotter;
    }
}
