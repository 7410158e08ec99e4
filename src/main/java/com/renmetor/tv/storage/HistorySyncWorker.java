package com.renmetor.tv.storage;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.catalog.HistorySync;
import app.model.ApiClient;
import app.prefs.LocalStore;

/**
 * The periodic job (every six hours, when connected) that pushes the device's playback history
 * for the signed-in account and its active profile. WorkManager stores this class name.
 */
public final class HistorySyncWorker extends Worker {
    private final Context appContext;

    public HistorySyncWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context context = this.appContext;
        LocalStore store = new LocalStore(context, 3);
        String token = store.getToken();
        if (token == null || token.trim().isEmpty()) {
            return ListenableWorker.Result.success();
        }
        try {
            boolean sent = HistorySync.sync(context, new ApiClient(), token, store.getActiveProfileId());
            return sent ? ListenableWorker.Result.success() : ListenableWorker.Result.retry();
        } catch (IllegalStateException e) {
            // No client exists without the integrity check; retrying would not change that.
            return ListenableWorker.Result.failure();
        }
    }
}
