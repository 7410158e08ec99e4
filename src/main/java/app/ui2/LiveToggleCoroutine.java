/*
 * Coroutine body that finishes a live-channel favorite toggle once its request has a result. a()
 * copies it for a new continuation, and j() builds that copy and runs e(). e() does the work on
 * the captured fields and always returns Unit. It does nothing unless categoryId is null or passes
 * the check against the active profile id.
 */
package app.ui2;

import java.util.ArrayList;

import app.model.StreamItem;
import app.prefs.LocalStore;
import app.emoji.ViewHelpers;

/**
 * Applies the result of a live-favorite request: clears the pending action and, when a channel was
 * added and is now a favorite, stores the returned value and refreshes the list; reloads on failure.
 */
public final class LiveToggleCoroutine extends U1.h_2 implements b2.p_2 {
    public final StreamItem item;
    public final int position;
    public final String categoryId;
    public final boolean remove;
    public final LiveChannelsController owner;
    /**
     * A String note when it is not a kotlin Result.Failure.
     */
    public final Object result;

    public LiveToggleCoroutine(String categoryId, LiveChannelsController owner,
                                Object result, boolean remove, StreamItem item,
                                int position, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.categoryId = categoryId;
        this.owner = owner;
        this.result = result;
        this.remove = remove;
        this.item = item;
        this.position = position;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        StreamItem streamItem = this.item;
        return new LiveToggleCoroutine(this.categoryId, this.owner, this.result, this.remove, streamItem, this.position, continuation);
    }

    @Override
    public final Object e(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(value);
        kotlin.Unit unit = N1.h_2.a;
        LiveChannelsController controller = this.owner;
        String expectedId = this.categoryId;
        LocalStore localStore = controller.store;
        if (expectedId == null || c2.h_2.a(localStore.getActiveProfileId(), expectedId)) {
            Object outcome = this.result;
            if (!(outcome instanceof kotlin.Result.Failure)) {
                String note = (String) outcome;
                StreamItem streamItem = this.item;
                boolean removing = this.remove;
                int id = streamItem.id;
                // The pending key is the channel id with "remove_live_" or "add_live_", and it is
                // cleared for both adds and removes.
                localStore.removePendingFavoriteAction(ViewHelpers.concatIntSuffix(id, removing ? "remove_live_" : "add_live_"));
                if (!removing) {
                    // If the channel is no longer a favorite when the result arrives, nothing is
                    // stored and the list is left as it was.
                    if (localStore.isLiveFavorite(id)) {
                        localStore.addLiveFavorite(streamItem, note);
                        Iterable channels = controller.visibleChannels;
                        // A new list is built instead of editing visibleChannels in place. Only
                        // entries whose id matches are replaced, by a copy carrying the note; all
                        // others are kept as they are.
                        ArrayList updated = new ArrayList(O1.m_2.F(channels));
                        for (Object channel : channels) {
                            StreamItem streamItem2 = (StreamItem) channel;
                            if (streamItem2.id == id) {
                                streamItem2 = StreamItem.copy(streamItem2, true, note, 79);
                            }
                            updated.add(streamItem2);
                        }
                        // The new list is assigned before reloadChannelList runs, so the reload
                        // sees the updated entries.
                        controller.visibleChannels = updated;
                        controller.reloadChannelList(this.position);
                    }
                }
            }
            // This check is independent of the Result.Failure branch and triggers loadLiveCategories.
            if (N1.d_2.a(outcome) != null) {
                controller.loadLiveCategories();
            }
        }
        return unit;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((LiveToggleCoroutine) a((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope)).e(N1.h_2.a);
    }
}
