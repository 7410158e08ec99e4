/*
 * Routes a single-argument callback to one of several bound targets, with kind choosing the
 * target, so one class can stand in for many method references. The receiver held by the
 * FunctionReference superclass is cast to the type each kind expects (MainActivity, ActivityHost,
 * JSONObject or BrowseScreen). The argument is cast to the matching parameter type. Kinds that
 * perform an action return Unit.INSTANCE, and kinds that answer a question return a boxed Boolean.
 */
package app.ui;

import app.ui2.BrowseScreen;
import app.ui2.ActivityHost;

import android.view.KeyEvent;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import runtime.Intrinsics;
import runtime.FunctionReference;
import functions.ActionSink;
import audio.AudioHolder;
import kotlin.Unit;
import app.model.HomeData;
import app.model.StreamItem;
import app.prefs.LocalStore;

public final class DispatchFunction extends FunctionReference implements ActionSink {
    // Selects which bound function invoke() forwards to.
    public final int kind;

    /**
     * The first six arguments go to FunctionReference unchanged, and only the last is kept here,
     * as kind. If the receiver's class does not match what kind expects, the first invoke fails
     * with ClassCastException.
     */
    public DispatchFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override // functions.ActionSink
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter("p0", str);
                MainActivity activity = (MainActivity) obj2;
                int flags = MainActivity.defaultFlags;
                activity.showStartScreen(str);
                return unit;
            case 1:
                StreamItem streamItem = (StreamItem) obj;
                Intrinsics.checkNotNullParameter("p0", streamItem);
                MainActivity mainActivity = (MainActivity) obj2;
                LocalStore localStore = mainActivity.store;
                // store is assigned after construction, so reading it before that throws rather
                // than handing back null.
                if (localStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                ArrayList recentLiveStreams = localStore.getRecentLiveStreams();
                // Saved recent live streams become the playlist. Only when none are saved is a
                // playlist built from the chosen item with AudioHolder.buildPlaylist.
                List playlist = recentLiveStreams.isEmpty() ? AudioHolder.buildPlaylist(streamItem) : recentLiveStreams;
                String string = mainActivity.getString(2131624204);
                Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                // The selected item, the playlist, a localized title from a string resource and
                // the fixed "__recent__" tag are all passed to showLiveChannel.
                mainActivity.showLiveChannel(streamItem, playlist, string, "__recent__");
                return unit;
            case 2:
                KeyEvent keyEvent = (KeyEvent) obj;
                Intrinsics.checkNotNullParameter("p0", keyEvent);
                // The result of dispatchKey is boxed, so for these kinds the caller gets a Boolean
                // object instead of Unit.
                return Boolean.valueOf(((ActivityHost) obj2).dispatchKey(keyEvent));
            case 3:
                KeyEvent keyEvent2 = (KeyEvent) obj;
                Intrinsics.checkNotNullParameter("p0", keyEvent2);
                return Boolean.valueOf(((ActivityHost) obj2).dispatchKey(keyEvent2));
            case 4:
                HomeData homeData = (HomeData) obj;
                Intrinsics.checkNotNullParameter("p0", homeData);
                MainActivity.applyHomeData((MainActivity) obj2, homeData);
                return unit;
            case 5:
                String key = (String) obj;
                // Returns whether the JSON object has the key. The argument is cast to String
                // without a null check.
                return Boolean.valueOf(((JSONObject) obj2).has(key));
            case 6:
                ((BrowseScreen) obj2).setPageIndex(((Number) obj).intValue());
                return unit;
            case 7:
                ((BrowseScreen) obj2).setPageIndex(((Number) obj).intValue());
                return unit;
            case 8:
                ((BrowseScreen) obj2).setPageIndex(((Number) obj).intValue());
                return unit;
            default:
                ((BrowseScreen) obj2).setPageIndex(((Number) obj).intValue());
                return unit;
        }
    }
}
