/*
 * Handles remote-control keys for two screens, picked by mode. Mode 0 serves one button in a
 * PlayerOverlay's row of text buttons: every key-down restarts the hide timer, then back closes
 * panels or resets overlays, up and down jump to the progress bar or root layout, left and right
 * step through the focus order, and center or enter clicks this button. Any other mode passes the
 * key to LiveChannelsController.onDpadKey for a channel ListView, with a BackgroundTask and a
 * ReloadAction built for this index and list.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.BackgroundTask;

public final class FocusKeyListener4 implements View.OnKeyListener {
    public final int mode;
    /**
     * A PlayerOverlay in mode 0, a LiveChannelsController otherwise.
     */
    public final Object owner;
    /**
     * Position of this listener's button within the focus order, or the position forwarded to
     * BackgroundTask.
     */
    public final int index;
    /**
     * The focus-order list of TextViews in mode 0, the channel ListView otherwise.
     */
    public final Object items;

    public FocusKeyListener4(Object ctx, int index, Object payload, int mode) {
        this.mode = mode;
        this.owner = ctx;
        this.index = index;
        this.items = payload;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                PlayerOverlay playerOverlay = (PlayerOverlay) this.owner;
                c2.h_2.e("this$0", playerOverlay);
                P1.c items = (P1.c) this.items;
                c2.h_2.e("$focusOrder", items);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Runs before the key is examined, so even unhandled keys keep the controls
                    // from hiding.
                    playerOverlay.scheduleHideControls();
                    switch (keyCode) {
                        case 4:
                            // Back is always consumed: when dismissPanels reports nothing closed,
                            // the overlays are reset instead.
                            if (!playerOverlay.dismissPanels()) {
                                playerOverlay.resetOverlays();
                            }
                            return true;
                        case KeyEvent.KEYCODE_DPAD_UP /* 19 */:
                            View view2 = playerOverlay.progressBar;
                            if (view2 != null) {
                                view2.requestFocus();
                                return true;
                            }
                            c2.h_2.h("progressBar");
                            throw null;
                        case KeyEvent.KEYCODE_DPAD_DOWN /* 20 */:
                            View view3 = playerOverlay.rootLayout;
                            if (view3 != null) {
                                view3.requestFocus();
                                return true;
                            }
                            c2.h_2.h("root");
                            throw null;
                        case KeyEvent.KEYCODE_DPAD_LEFT /* 21 */:
                            // The step is relative to this button's own index, not to whichever
                            // view currently has focus.
                            PlayerOverlay.moveFocus(items, this.index, -1);
                            return true;
                        case KeyEvent.KEYCODE_DPAD_RIGHT /* 22 */:
                            PlayerOverlay.moveFocus(items, this.index, 1);
                            return true;
                        case KeyEvent.KEYCODE_DPAD_CENTER /* 23 */:
                        case KeyEvent.KEYCODE_ENTER /* 66 */:
                            ((TextView) items.get(this.index)).performClick();
                            return true;
                        default:
                            // Unhandled keys return false so the view hierarchy can still act on
                            // them.
                            return false;
                    }
                }
                // Only the back key is consumed on key up
                return keyCode == 4;
            }
            default: {
                LiveChannelsController liveChannelsController = (LiveChannelsController) this.owner;
                c2.h_2.e("this$0", liveChannelsController);
                ListView listView = (ListView) this.items;
                c2.h_2.b(event);
                int i = this.index;
                // Both callbacks are built anew for every key event, and onDpadKey's answer
                // decides whether the event is consumed.
                BackgroundTask backgroundTask = new BackgroundTask(liveChannelsController, i, listView, 3);
                ReloadAction reloadAction = new ReloadAction(0, liveChannelsController, listView);
                return LiveChannelsController.onDpadKey(event, keyCode, backgroundTask, reloadAction);
            }
        }
    }
}
