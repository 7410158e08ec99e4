/*
 * Handles a click in one of two ways, chosen by `mode`, reading its six stored objects differently
 * in each. Modes 0 and 1 take the fields as a request-generation holder, a loading label, a
 * BrowseScreen, a CatalogItem, an overlay and an episode, and call `BrowseScreen.loadStream` with
 * `true`. Any other mode takes them as a recovery device, a loading label, an AuthScreen, a
 * recovery token, an overlay and a ScreenCallback. It then sets the label's text and colour and
 * hands a TaskRunner to `a.a_2.B`. Whoever builds the listener must pass objects that match the
 * mode.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.RecoveryDevice;
import app.ui.TaskRunner;
import app.ui.login.AuthScreen;
import c2.Intrinsics;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    /**
     * Declared as Object because its type depends on `mode`: a `c2.l_2` in modes 0 and 1, a
     * RecoveryDevice otherwise.
     */
    public final Object requestGeneration;
    public final TextView loading;
    public final Object owner;
    public final Object item;
    public final FrameLayout overlay;
    /**
     * Holds a CatalogEpisode in modes 0 and 1, or a ScreenCallback otherwise. The episode cast
     * accepts null, so a null episode reaches `loadStream` unchanged.
     */
    public final Object extra;

    public ActionClickListener2(Object requestGeneration, TextView loading, Object owner, Object item, FrameLayout overlay,
                                Object extra, int mode) {
        this.mode = mode;
        this.requestGeneration = requestGeneration;
        this.loading = loading;
        this.owner = owner;
        this.item = item;
        this.overlay = overlay;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Each branch casts the fields without checking them first, so a listener built with
        // objects that don't match its mode fails with a ClassCastException at click time, not at
        // construction.
        switch (mode) {
            case 0: {
                final c2.l_2 generation = (c2.l_2) requestGeneration;
                Intrinsics.e("$requestGeneration", generation);
                final TextView textView = loading;
                Intrinsics.e("$loading", textView);
                final BrowseScreen screen = (BrowseScreen) owner;
                Intrinsics.e("this$0", screen);
                final CatalogItem catalogItem = (CatalogItem) item;
                Intrinsics.e("$item", catalogItem);
                final FrameLayout frameLayout = overlay;
                Intrinsics.e("$overlay", frameLayout);
                // Only `generation.k` is passed, not the holder, so `loadStream` gets the value
                // current at click time, not the one at construction.
                BrowseScreen.loadStream(generation.k, textView, screen, catalogItem, frameLayout, (CatalogEpisode) extra, true);
                return;
            }
            case 1: {
                final c2.l_2 generation2 = (c2.l_2) requestGeneration;
                Intrinsics.e("$requestGeneration", generation2);
                final TextView textView2 = loading;
                Intrinsics.e("$loading", textView2);
                final BrowseScreen screen2 = (BrowseScreen) owner;
                Intrinsics.e("this$0", screen2);
                final CatalogItem catalogItem2 = (CatalogItem) item;
                Intrinsics.e("$item", catalogItem2);
                final FrameLayout frameLayout2 = overlay;
                Intrinsics.e("$overlay", frameLayout2);
                BrowseScreen.loadStream(generation2.k, textView2, screen2, catalogItem2, frameLayout2, (CatalogEpisode) extra, true);
                return;
            }
            default: {
                RecoveryDevice user = (RecoveryDevice) requestGeneration;
                final TextView loading = this.loading;
                final AuthScreen owner = (AuthScreen) this.owner;
                // In this branch `item` holds the recovery token string, not a catalog item.
                final String item = (String) this.item;
                Intrinsics.e("$recoveryToken", (Object) item);
                final FrameLayout overlay = this.overlay;
                final ScreenCallback extra = (ScreenCallback) this.extra;
                // The owner's context must be a MainActivity for the string lookup; any other
                // context type throws here.
                loading.setText((CharSequence) ((MainActivity) owner.context).getString(2131624467));
                loading.setTextColor(Color.rgb(196, 206, 222));
                // The label text and colour are set first, on the click's thread, before the
                // TaskRunner (mode 1) is handed to `a.a_2.B` with the same label, overlay and
                // callback.
                a.a_2.B(null, new TaskRunner(owner, item, user, overlay, extra, loading, 1), 31);
                return;
            }
        }
    }
}
