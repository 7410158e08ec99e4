/*
 * Network callback that, for kind 0, starts a batch history sync whenever a network becomes
 * available. It uses the token and active profile currently stored in the MainActivity's
 * LocalStore. The owner is cast to MainActivity only in that branch, so other kinds may hold any
 * owner object.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.renmetor.tv.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import app.catalog.HistorySync;
import app.prefs.LocalStore;

/**
 * Kind 0 reacts only to onAvailable. Every other callback goes to the default handler.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    /**
     * Must be a MainActivity when kind is 0, or onAvailable throws ClassCastException.
     */
    public final Object owner;

    public NetworkStateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                c2.h_2.e("network", network);
                AtomicBoolean atomicBoolean = HistorySync.syncRunning;
                MainActivity mainActivity = (MainActivity) this.owner;
                LocalStore localStore = mainActivity.store;
                // A null store ends in throw null before any sync is queued.
                if (localStore == null) {
                    c2.h_2.h("store");
                    throw null;
                }
                // The token and profile id are read from the store on each availability event
                // rather than kept in fields, so a login or profile switch after registration is
                // reflected.
                String token = localStore.getToken();
                LocalStore currentStore = mainActivity.store;
                if (currentStore == null) {
                    c2.h_2.h("store");
                    throw null;
                }
                String profileId = currentStore.getActiveProfileId();
                HistorySync.enqueueBatchSync(mainActivity, mainActivity.callbacks, token, profileId);
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        switch (this.kind) {
            default:
                super.onLost(network);
                break;
        }
    }
}
