/*
 * Handles keys for the live channel screens, with the behaviour chosen by variant. Variant 0
 * serves the channel list: holding the centre key on one channel toggles its favorite state in
 * LocalStore, rewrites the controller's visibleChannels, reloads the list at the same position and
 * launches a ChannelLoadCoroutine; left and right move focus to the category list or the search
 * view. Variant 1 closes the category overlay, and the remaining variant hands the event to
 * LiveChannelsController.onDpadKey. The controller's lastKeyTime, lastSelectedId and isPaused
 * fields carry state from the down event of a press to its up event.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.catalog.PendingFavoriteAction;
import app.model.StreamItem;
import app.prefs.LocalStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class FavoriteKeyListener implements View.OnKeyListener {
    public final int variant;
    public final LiveChannelsController controller;
    public final ListView listView;

    public FavoriteKeyListener(int variant, LiveChannelsController liveChannelsController, ListView listView) {
        this.variant = variant;
        this.controller = liveChannelsController;
        this.listView = listView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0: {
                boolean handled = true;
                ListView channelListView = this.listView;
                LiveChannelsController liveChannelsController = this.controller;
                Integer selected = Integer.valueOf(channelListView.getSelectedItemPosition());
                // ListView reports -1 when nothing is selected, so any negative selection becomes
                // 0 and position is never negative.
                int position = (selected.intValue() >= 0 ? selected : null) != null ? selected.intValue() : 0;
                // The first centre-key down (repeat count 0) records the event time and the
                // focused channel's id. It returns false so the list still receives the press.
                if (keyEvent.getAction() == 0 && keyCode == 23 && keyEvent.getRepeatCount() == 0) {
                    liveChannelsController.lastKeyTime = keyEvent.getEventTime();
                    StreamItem item = (StreamItem) O1.k_2.M(liveChannelsController.visibleChannels, position);
                    liveChannelsController.lastSelectedId = item != null ? Integer.valueOf(item.id) : null;
                    liveChannelsController.isPaused = false;
                    handled = false;
                } else if (keyEvent.getAction() == 1 && keyCode == 23) {
                    StreamItem item2 = (StreamItem) O1.k_2.M(liveChannelsController.visibleChannels, position);
                    // This is the centre-key release. A press counts as long only if a down was
                    // recorded, the focused channel still matches the recorded id, and more than
                    // 650 ms passed. For example, down at 1000 and up at 1700 gives 700, which is
                    // a long press.
                    long heldTime = keyEvent.getEventTime() - liveChannelsController.lastKeyTime;
                    // A long press on the same channel toggles it as favorite
                    boolean longPress = liveChannelsController.lastKeyTime > 0 && c2.h_2.a(item2 != null ? Integer.valueOf(item2.id) : null, liveChannelsController.lastSelectedId) && heldTime > 650;
                    // The press state is cleared on every release, so the next toggle needs a
                    // fresh down.
                    liveChannelsController.lastKeyTime = 0L;
                    liveChannelsController.lastSelectedId = null;
                    // isPaused stops a second toggle until a later down resets it. In this branch
                    // handled stays true, so the release is consumed.
                    if (longPress && !liveChannelsController.isPaused) {
                        liveChannelsController.isPaused = true;
                        if (item2 != null) {
                            LocalStore localStore = liveChannelsController.store;
                            String activeProfileId = localStore.getActiveProfileId();
                            AdapterView adapterView = liveChannelsController.channelList;
                            int itemId = item2.id;
                            // The restore position is the channelList selection when it is
                            // non-negative. Otherwise it is the index of the channel's id in
                            // visibleChannels, or -1 when the id is absent.
                            Integer adapterPosition = null;
                            if (adapterView != null) {
                                adapterPosition = Integer.valueOf(adapterView.getSelectedItemPosition());
                                if (!(adapterPosition.intValue() >= 0)) {
                                    adapterPosition = null;
                                }
                            }
                            int restorePosition;
                            if (adapterPosition != null) {
                                restorePosition = adapterPosition.intValue();
                            } else {
                                restorePosition = 0;
                                Iterator it = liveChannelsController.visibleChannels.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        restorePosition = -1;
                                        break;
                                    }
                                    if (((StreamItem) it.next()).id == itemId) {
                                        break;
                                    }
                                    restorePosition++;
                                }
                            }
                            // The channel counts as favorite if either the item flag or the store
                            // says so. The note comes from the item's favoriteId and falls back to
                            // the note held in the store.
                            boolean wasFavorite = item2.favorite || localStore.isLiveFavorite(itemId);
                            String note = item2.favoriteId;
                            if (note == null) {
                                note = localStore.getLiveFavoriteNote(itemId);
                            }
                            String name = item2.name;
                            if (wasFavorite) {
                                // Removal edits the profile-scoped JSON object of live favorites
                                // directly. It reads the object (defaulting to "{}"), drops the
                                // key for this id, and writes it back with apply, which does not
                                // block.
                                String scopedKey = localStore.getProfileScopedKey("local_live_favorites");
                                SharedPreferences sharedPreferences = (SharedPreferences) localStore.storage;
                                String string = sharedPreferences.getString(scopedKey, "{}");
                                if (string == null) {
                                    string = "{}";
                                }
                                Object parsed;
                                // A parse failure is caught instead of propagating. When N1.d_2.a
                                // gives non-null for the result, an empty JSONObject is used, so
                                // the write-back still happens.
                                try {
                                    parsed = new JSONObject(string);
                                } catch (Throwable th) {
                                    parsed = b1.E_2.k(th);
                                }
                                if (N1.d_2.a(parsed) != null) {
                                    parsed = new JSONObject();
                                }
                                ((JSONObject) parsed).remove(String.valueOf(itemId));
                                StringBuilder sb = new StringBuilder();
                                JSONObject jSONObject = (JSONObject) parsed;
                                sb.append(jSONObject);
                                sharedPreferences.edit().putString(scopedKey, sb.toString()).apply();
                                // The catalog-side favorite of kind live is also removed, with the
                                // note passed along.
                                localStore.removeCatalogFavorite(itemId, "live", note);
                                List updated;
                                // In the favorites category the channel is dropped from the list.
                                // In any other category it stays, replaced by a StreamItem.copy
                                // made with false, where the add branch passes true.
                                if (c2.h_2.a(liveChannelsController.currentCategoryId, liveChannelsController.favoritesCategory.id)) {
                                    List channels = liveChannelsController.visibleChannels;
                                    ArrayList filtered = new ArrayList();
                                    for (Object obj : channels) {
                                        if (((StreamItem) obj).id != itemId) {
                                            filtered.add(obj);
                                        }
                                    }
                                    updated = filtered;
                                } else {
                                    List channels = liveChannelsController.visibleChannels;
                                    ArrayList mapped = new ArrayList(O1.m_2.F(channels));
                                    Iterator it2 = channels.iterator();
                                    while (it2.hasNext()) {
                                        StreamItem streamItem = (StreamItem) it2.next();
                                        if (streamItem.id == itemId) {
                                            streamItem = StreamItem.copy(streamItem, false, null, 79);
                                        }
                                        mapped.add(streamItem);
                                    }
                                    updated = mapped;
                                }
                                // The new list is assigned before reloadChannelList, so the reload
                                // shows the change at restorePosition.
                                liveChannelsController.visibleChannels = updated;
                                liveChannelsController.reloadChannelList(restorePosition);
                                liveChannelsController.showToast(name + " retiree des favoris");
                            } else {
                                // Adding stores the favorite locally and queues a
                                // PendingFavoriteAction of kind add/live. The action is keyed by
                                // buildActionId and carries the channel's id, name, category and
                                // logo.
                                localStore.addLiveFavorite(item2, null);
                                localStore.addPendingFavoriteAction(new PendingFavoriteAction(LocalStore.buildActionId(itemId, "add", "live"), "add", "live", item2.id, item2.name, item2.categoryId, item2.logo, null, null));
                                List channels = liveChannelsController.visibleChannels;
                                ArrayList mapped = new ArrayList(O1.m_2.F(channels));
                                Iterator it3 = channels.iterator();
                                while (it3.hasNext()) {
                                    StreamItem streamItem2 = (StreamItem) it3.next();
                                    if (streamItem2.id == itemId) {
                                        streamItem2 = StreamItem.copy(streamItem2, true, null, 111);
                                    }
                                    mapped.add(streamItem2);
                                }
                                liveChannelsController.visibleChannels = mapped;
                                liveChannelsController.reloadChannelList(restorePosition);
                                liveChannelsController.showToast(name + " ajoutee aux favoris");
                            }
                            // Both branches then pass a ChannelLoadCoroutine to k2.v_2.h, together
                            // with the controller's scope and k2.B_2.b. The coroutine gets the
                            // profile id read before the change, the previous favorite state, the
                            // note, the item and the restore position.
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = k2.B_2.b;
                            k2.v_2.h(liveChannelsController.scope, dispatcher, new ChannelLoadCoroutine(activeProfileId, liveChannelsController, wasFavorite, note, item2, restorePosition, null), 2);
                        }
                    } else {
                        // On a short press, the result is whatever isPaused held, and isPaused is
                        // then cleared for the next press.
                        handled = liveChannelsController.isPaused;
                        liveChannelsController.isPaused = false;
                    }
                } else if (keyEvent.getAction() == 0 && keyCode == 19 && position == 0) {
                    View titleView = liveChannelsController.programTitleView;
                    if (titleView != null) {
                        titleView.requestFocus();
                    }
                } else if (keyEvent.getAction() == 0 && keyCode == 21) {
                    liveChannelsController.saveScrollState(channelListView);
                    liveChannelsController.focusCategoryList(liveChannelsController.selectedCategoryIndex);
                } else {
                    // Right also saves scroll state, then focuses the search view. Any other key
                    // or action returns false, unhandled.
                    if (keyEvent.getAction() != 0 || keyCode != 22) {
                        return false;
                    }
                    liveChannelsController.saveScrollState(channelListView);
                    View searchView = liveChannelsController.searchView;
                    if (searchView != null) {
                        searchView.requestFocus();
                    }
                }
                return handled;
            }
            // This is the category overlay variant. Back or left on release hides the overlay and
            // refocuses the category list. It returns true for every event, so no key passes
            // through.
            case 1: {
                LiveChannelsController liveChannelsController2 = this.controller;
                c2.h_2.e("this$0", liveChannelsController2);
                ListView categoryList = this.listView;
                c2.h_2.e("$categoryList", categoryList);
                if ((keyCode == 4 || keyCode == 21) && keyEvent.getAction() == 1) {
                    liveChannelsController2.hideCategoryOverlay();
                    categoryList.requestFocus();
                }
                return true;
            }
            // The event goes to onDpadKey with ReloadAction variants 2 and 3, both built on this
            // controller and list. The result of onDpadKey is returned unchanged.
            default: {
                LiveChannelsController liveChannelsController3 = this.controller;
                c2.h_2.e("this$0", liveChannelsController3);
                ListView listView2 = this.listView;
                c2.h_2.b(keyEvent);
                return LiveChannelsController.onDpadKey(keyEvent, keyCode, new ReloadAction(2, liveChannelsController3, listView2), new ReloadAction(3, liveChannelsController3, listView2));
            }
        }
    }

    /**
     * This constructor always builds variant 0, the channel-list behaviour.
     */
    public FavoriteKeyListener(ListView listView, LiveChannelsController liveChannelsController) {
        this.variant = 0;
        this.listView = listView;
        this.controller = liveChannelsController;
    }
}
