/*
 * UI-thread handlers for the results of profile requests. Each kind takes a payload that is either
 * a success value or a kotlin.Result.Failure. A success is saved to the activity's LocalStore and
 * the next screen is shown. When N1.d_2.a returns non-null for the payload, a fallback action runs
 * instead. StoreLoadTask posts kind 0 with the result of selectProfile through runOnUiThread.
 */
package app.ui;

import android.widget.Toast;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import java.util.List;

import app.model.ProfileInfo;
import app.prefs.LocalStore;

public final class MainResultTask implements Runnable {
    /**
     * Picks the branch in run(). Kinds 0 to 3 come from the three-argument constructor and 4 from
     * the two-argument one, and any value above 3 runs the default branch.
     */
    public final int kind;
    /**
     * Either a kotlin.Result.Failure or the success value, which is a ProfileInfo for kind 0 and a
     * list of ProfileInfo for every other kind.
     */
    public final Object payload;
    public final MainActivity activity;

    public MainResultTask(int kind, MainActivity activity, Object payload) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                c2.h_2.e("this$0", mainActivity);
                Object obj = this.payload;
                // Any payload that is not a Result.Failure is cast to the success type. The N1.d_2.a check
                // below runs in every case, so both tests are made for every payload.
                if (!(obj instanceof kotlin.Result.Failure)) {
                    ProfileInfo profile = (ProfileInfo) obj;
                    // Every branch ends in c2.h_2.h and throw null if the activity's store is
                    // still null, so no screen change happens.
                    LocalStore localStore = mainActivity.store;
                    if (localStore == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    localStore.saveActiveProfile(profile);
                    MainActivity.onSplashDone(mainActivity);
                }
                // For kind 0 the fallback is the home screen, shown through showHomeScreen(false).
                if (N1.d_2.a(obj) != null) {
                    int flags = MainActivity.defaultFlags;
                    mainActivity.showHomeScreen(false);
                    return;
                }
                return;
            // Kind 1 uses the static showProfileSelection and falls back to showStartScreen. Kind
            // 2 differs by using the instance method and falling back to the home screen.
            case 1:
                MainActivity mainActivity2 = this.activity;
                c2.h_2.e("this$0", mainActivity2);
                Object obj2 = this.payload;
                if (!(obj2 instanceof kotlin.Result.Failure)) {
                    List<ProfileInfo> profiles = (List) obj2;
                    LocalStore localStore2 = mainActivity2.store;
                    if (localStore2 == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    localStore2.saveProfiles(profiles);
                    MainActivity.showProfileSelection(mainActivity2, profiles);
                }
                if (N1.d_2.a(obj2) != null) {
                    int flags = MainActivity.defaultFlags;
                    mainActivity2.showStartScreen();
                    return;
                }
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                c2.h_2.e("this$0", mainActivity3);
                Object obj3 = this.payload;
                if (!(obj3 instanceof kotlin.Result.Failure)) {
                    List<ProfileInfo> profiles2 = (List) obj3;
                    LocalStore localStore3 = mainActivity3.store;
                    if (localStore3 == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    localStore3.saveProfiles(profiles2);
                    mainActivity3.showProfileSelection(profiles2);
                }
                if (N1.d_2.a(obj3) != null) {
                    int flags = MainActivity.defaultFlags;
                    mainActivity3.showHomeScreen(false);
                    return;
                }
                return;
            // Kind 3 behaves like kind 2 but also shows the error in a long toast before going
            // home.
            case 3:
                MainActivity mainActivity4 = this.activity;
                c2.h_2.e("this$0", mainActivity4);
                Object obj4 = this.payload;
                if (!(obj4 instanceof kotlin.Result.Failure)) {
                    List<ProfileInfo> profiles3 = (List) obj4;
                    LocalStore localStore4 = mainActivity4.store;
                    if (localStore4 == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    localStore4.saveProfiles(profiles3);
                    mainActivity4.showProfileSelection(profiles3);
                }
                Throwable error = N1.d_2.a(obj4);
                if (error != null) {
                    String message = error.getMessage();
                    // A Throwable without a message falls back to the err_network string, so the
                    // toast still has text when the error carries none.
                    if (message == null) {
                        message = mainActivity4.getString(R.string.err_network);
                        c2.h_2.d("getString(...)", message);
                    }
                    Toast.makeText(mainActivity4, message, 1).show();
                    int flags = MainActivity.defaultFlags;
                    mainActivity4.showHomeScreen(false);
                    return;
                }
                return;
            default:
                MainActivity mainActivity5 = this.activity;
                Object obj5 = this.payload;
                c2.h_2.e("this$0", mainActivity5);
                // When the activity's cancelled flag is set, a late result is dropped without
                // saving profiles or changing screens.
                if (!mainActivity5.cancelled) {
                    if (!(obj5 instanceof kotlin.Result.Failure)) {
                        List list = (List) obj5;
                        LocalStore localStore5 = mainActivity5.store;
                        if (localStore5 == null) {
                            c2.h_2.h("store");
                            throw null;
                        }
                        localStore5.saveProfiles(list);
                        MainActivity.showProfileSelection(mainActivity5, list);
                    }
                    // On the fallback path, kind 4 calls startPlayback(true) instead of changing
                    // screens.
                    if (N1.d_2.a(obj5) != null) {
                        mainActivity5.startPlayback(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Builds kind 4, whose branch is the only one that checks mainActivity.cancelled.
     */
    public MainResultTask(MainActivity activity, Object payload) {
        this.kind = 4;
        this.activity = activity;
        this.payload = payload;
    }
}
