/*
 * Runs one of two unrelated UI follow-ups, chosen by the constructor. Kind 0 restores a
 * BrowseScreen grid selection and then, on the next animation frame, dispatches a task carrying
 * the overlay. Kind 1 handles a failed station load for a RadioPanel. A 401 reply calls the
 * panel's dismiss listener; any other error on an empty station list shows a message with an
 * UpdateTask built from the same country, region and text. The generic fields hold different types
 * per kind, and run casts them back.
 */
package app.ui2;

import android.widget.FrameLayout;

import app.model.ApiErrorException;
import app.model.RadioCountry;
import app.model.RadioRegion;
import app.ui.DispatchRunnable2;
import app.ui.UpdateTask;
import app.widget.GridRecyclerView;

public final class OverlayTask implements Runnable {
    public final int switching;
    /**
     * GridRecyclerView for kind 0, RadioPanel for kind 1; reference, value, extra and label
     * likewise change type with the kind.
     */
    public final Object target;
    /**
     * Selection index for kind 0; for kind 1 a request token compared with requestToken.
     */
    public final int index;
    public final Object reference;
    public final Object value;
    public final Object extra;
    public final Object label;

    public OverlayTask(GridRecyclerView gridRecyclerView, BrowseScreen browseScreen, Integer num, int i, Integer num2, FrameLayout frameLayout) {
        this.switching = 0;
        this.target = gridRecyclerView;
        this.reference = browseScreen;
        this.value = num;
        this.index = i;
        this.extra = num2;
        this.label = frameLayout;
    }

    public OverlayTask(RadioPanel radioPanel, int i, Throwable th, RadioCountry radioCountry, RadioRegion radioRegion, String str) {
        this.switching = 1;
        this.target = radioPanel;
        this.index = i;
        this.reference = th;
        this.value = radioCountry;
        this.extra = radioRegion;
        this.label = str;
    }

    @Override
    public final void run() {
        int i = this.switching;
        Object obj = this.value;
        Object obj2 = this.label;
        Object obj3 = this.target;
        Object obj4 = this.reference;
        switch (i) {
            case 0:
                BrowseScreen browseScreen = (BrowseScreen) obj4;
                c2.h_2.e("this$0", browseScreen);
                FrameLayout frameLayout = (FrameLayout) obj2;
                c2.h_2.e("$overlay", frameLayout);
                int i2 = this.index;
                Integer num2 = (Integer) this.extra;
                GridRecyclerView gridRecyclerView = (GridRecyclerView) obj3;
                BrowseScreen.restoreSelection(gridRecyclerView, browseScreen, (Integer) obj, i2, num2);
                // Runs on the next animation frame, after the selection has been restored.
                gridRecyclerView.postOnAnimation(new DispatchRunnable2(15, browseScreen, frameLayout));
                return;
            default:
                RadioPanel radioPanel = (RadioPanel) obj3;
                c2.h_2.e("this$0", radioPanel);
                Throwable th = (Throwable) obj4;
                // A released panel or a requestToken that differs from this task's token means the
                // error is ignored.
                if (!radioPanel.released && this.index == radioPanel.requestToken) {
                    int i3 = 0;
                    radioPanel.loadingStations = false;
                    if (!radioPanel.released) {
                        // Only an ApiErrorException with status 401 takes the dismiss path; every
                        // other error, including other statuses, goes to the message path.
                        if ((th instanceof ApiErrorException) && ((ApiErrorException) th).status == 401) {
                            i3 = 1;
                        }
                        if (i3 != 0) {
                            radioPanel.dismissListener.d();
                            return;
                        }
                        // Stations already on screen are kept and no message is shown.
                        if (radioPanel.stations.isEmpty()) {
                            String str = RadioPanel.errorMessage(radioPanel, th);
                            RadioRegion radioRegion = (RadioRegion) this.extra;
                            String str2 = (String) obj2;
                            RadioCountry radioCountry = (RadioCountry) obj;
                            radioPanel.showMessage(str, true, new UpdateTask(radioPanel, radioCountry, radioRegion, str2, 9));
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
