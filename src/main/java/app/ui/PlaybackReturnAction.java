/*
 * Clears the activity's category list, then decides where playback returns to. The kept screen is
 * reused only when restore is set and a root layout and second home screen are kept. The
 * activity's dialogHost must also equal the item's section, and currentSelection must equal the
 * active profile id. Only then is the player cleared, the kept layout put back as content view,
 * the browse screen rebuilt and a follow-up posted to its list view. In every other case a series
 * item opens the series screen, and anything else goes to showContent.
 */
package app.ui;

import app.emoji.DispatchTask;
import app.media.MediaPlayerHolder;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.ui2.ActionRunnable;
import app.ui2.BrowseScreen;
import app.ui2.LibrarySection;

import com.renmetor.tv.MainActivity;

import java.util.List;
import java.util.Objects;

/**
 * Leaves playback: restores the kept browse screen when it still matches the
 * item's section and profile, otherwise opens the item's own screen.
 */
public final class PlaybackReturnAction extends c2.i_2 implements b2.a_2 {


    public final MainActivity activity;
    /**
     * When false, the kept browse screen is never reused.
     */
    public final boolean restore;
    public final CatalogItem item;
    /**
     * Passed inverted to showContent.
     */
    public final boolean animate;

    public PlaybackReturnAction(MainActivity activity, boolean restore, CatalogItem item, boolean animate) { super(0); this.activity = activity; this.restore = restore; this.item = item; this.animate = animate; }

    @Override
    public final Object d() {
        this.activity.categoryList = null;
        if (this.restore) {
            // Any content type other than exactly "series", including null, counts as VOD.
            LibrarySection section = "series".equals(item.contentType) ? LibrarySection.SERIES : LibrarySection.VOD;
            android.view.View dockView = activity.rootLayout;
            if (dockView != null) {
                BrowseScreen dockHome2 = activity.homeScreen2;
                if (dockHome2 != null && activity.dialogHost == section && Objects.equals(activity.currentSelection, activity.store.getActiveProfileId())) {
                    activity.clearPlayer();
                    // The root layout is detached from its old parent first, since a view that
                    // still has a parent cannot be set as content view.
                    android.view.ViewParent dockParent = dockView.getParent();
                    android.view.ViewGroup dockParentGroup = dockParent instanceof android.view.ViewGroup ? (android.view.ViewGroup) dockParent : null;
                    if (dockParentGroup != null) {
                        dockParentGroup.removeView(dockView);
                    }
                    dockHome2.pausePreview();
                    if (dockHome2.scrollTask != null) {
                        dockHome2.cancelScroll();
                    }
                    // A series screen is rebuilt as it stands and keeps its pending item and
                    // episode for the post below. A VOD screen first drops its content view,
                    // details, focus and pending state, then is rebuilt.
                    boolean dockSeries2 = dockHome2.currentSection == LibrarySection.SERIES;
                    if (dockSeries2) {
                        dockHome2.rebuildContent();
                    } else {
                        android.view.View contentView = dockHome2.contentView;
                        if (contentView != null) {
                            android.view.ViewParent parent = contentView.getParent();
                            android.view.ViewGroup parentGroup = parent instanceof android.view.ViewGroup ? (android.view.ViewGroup) parent : null;
                            if (parentGroup != null) {
                                parentGroup.removeView(contentView);
                            }
                        }
                        dockHome2.contentView = null;
                        dockHome2.setDetailsVisible(false);
                        dockHome2.focusedCategory = null;
                        dockHome2.focusedId = null;
                        dockHome2.pendingItem = null;
                        dockHome2.pendingEpisode = null;
                        dockHome2.rebuildContent();
                    }
                    activity.setContentView(dockView);
                    // Preview pause and scroll cancel run again once the layout is attached.
                    dockHome2.pausePreview();
                    if (dockHome2.scrollTask != null) {
                        dockHome2.cancelScroll();
                    }
                    // A screen marked for reload releases its preview player and reselects the
                    // item M returns for pendingIndex, skipping that step when the result is null.
                    if (dockHome2.needsReload) {
                        dockHome2.needsReload = false;
                        MediaPlayerHolder holder = dockHome2.playerHolder;
                        if (holder != null) {
                            holder.player.release();
                        }
                        CatalogItem target = (CatalogItem) O1.k_2.M((List) dockHome2.items, dockHome2.pendingIndex);
                        if (target != null) {
                            dockHome2.selectItem(target, true);
                        }
                    }
                    // The pending item and episode are read and then cleared, so they are used at
                    // most once.
                    CatalogItem pendingItem = dockHome2.pendingItem;
                    CatalogEpisode pendingEpisode = dockHome2.pendingEpisode;
                    dockHome2.pendingItem = null;
                    dockHome2.pendingEpisode = null;
                    // Only a series screen with a pending item posts DispatchTask to restore it;
                    // every other case posts ActionRunnable with mode 3. Both posts go to the list
                    // view, so they run after it is back in the window.
                    if (dockSeries2 && pendingItem != null) {
                        android.view.View listView = dockHome2.listView;
                        if (listView != null) {
                            listView.post(new DispatchTask(dockHome2, pendingItem, pendingEpisode, 10));
                        }
                        return N1.h_2.a;
                    }
                    android.view.View listView = dockHome2.listView;
                    if (listView != null) {
                        listView.post(new ActionRunnable(dockHome2, 3));
                    }
                    return N1.h_2.a;
                }
            }
        }
        // Also reached when restore is false or any check above fails. For a series item,
        // openSeries gets no item and no episode.
        if ("series".equals(item.contentType)) {
            MainActivity.openSeries$default(activity, (CatalogItem) null, (CatalogEpisode) null, 6);
        } else {
            activity.showContent(item, !animate);
        }
        return N1.h_2.a;
    }




}
