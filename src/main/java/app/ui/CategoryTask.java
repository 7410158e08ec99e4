/*
 * Runs one of three jobs chosen by the constructor used, each storing its arguments in the shared
 * owner, number and first-to-third slots that invoke casts back by kind. Kind 0 sends a category
 * layout update through ApiClient with the active profile id and, when the result is not a
 * failure, writes the category into the live table or the vod/series store and cache, then posts a
 * UiTask2 to the UI thread. When the value derived from the result is non-null, an ErrorToast is
 * posted instead. Kind 1 writes one page of catalog items into the content database under the
 * screen's current key. Kind 2 hides a live category through its controller once focus is ready.
 */
package app.ui;

import app.catalog.ContentDatabase;
import app.model.ApiClient;
import app.model.CatalogItemsPage;
import app.model.Category;
import app.prefs.LocalStore;
import app.ui2.BrowseScreen;
import app.ui2.LiveChannelsController;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import b2.Function0;
import c2.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CategoryTask extends Lambda implements Function0
{
    /**
     * Selects the invoke branch: 0 for the MainActivity constructor, 1 for BrowseScreen, 2 for
     * LiveChannelsController; any other value would take the controller branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds the request token for kind 0, the page offset for kind 1 and the list position for
     * kind 2.
     */
    public final int number;
    /**
     * first, second and third change type with kind, so each branch must cast them back exactly as
     * its constructor stored them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CategoryTask(BrowseScreen browseScreen, String contentType, ArrayList items, int offset, CatalogItemsPage itemsPage) {
        super(0);
        this.kind = 1;
        this.owner = browseScreen;
        this.first = contentType;
        this.second = items;
        this.number = offset;
        this.third = itemsPage;
    }

    public CategoryTask(LiveChannelsController controller, int position, ListView categoryList, ListView channelList, TextView label) {
        super(0);
        this.kind = 2;
        this.owner = controller;
        this.number = position;
        this.first = categoryList;
        this.second = channelList;
        this.third = label;
    }

    public CategoryTask(MainActivity activity, String section, Category category, String contentType, int token) {
        super(0);
        this.kind = 0;
        this.owner = activity;
        this.first = section;
        this.third = category;
        this.second = contentType;
        this.number = token;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final MainActivity activity = (MainActivity) this.owner;
                final ApiClient callbacks = activity.callbacks;
                final String section = (String) this.first;
                final String categoryId = ((Category) this.third).id;
                final String contentType = (String) this.second;
                final LocalStore store = activity.store;
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // The remote call comes before any local write, so a failure result leaves the
                // store and the cache untouched.
                final Object result = ApiClient.updateCategoryLayoutWithDefaults(callbacks, section, categoryId, null, Boolean.FALSE, contentType, store.getActiveProfileId(), 4);
                final Category category = (Category) this.third;
                final int token = this.number;
                if (!(result instanceof Result.Failure)) {
                    if (contentType.equals("live")) {
                        final ContentDatabase cache = activity.cache;
                        if (cache == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cache");
                            throw null;
                        }
                        // Locking on the cache makes the row count read and the insert one step
                        // for any code that synchronizes on the same ContentDatabase object.
                        synchronized (cache) {
                            Intrinsics.e("category", category);
                            // A blank id or a cache that cannot be opened skips the local write
                            // without raising an error.
                            if (!StringsKt.isBlank(category.id) && cache.openOrRecreate()) {
                                final long currentTimeMillis = System.currentTimeMillis();
                                // The new row's position is the number of live categories before
                                // the insert: with 3 rows the category gets position 3, after
                                // positions 0 to 2, and a replaced existing id also gets the
                                // current count.
                                final int size = cache.getLiveCategories().size();
                                final SQLiteDatabase writableDatabase = cache.getWritableDatabase();
                                Intrinsics.d("getWritableDatabase(...)", writableDatabase);
                                // The insert and the sync-state touch share one transaction, so
                                // both commit together, or if anything throws before
                                // setTransactionSuccessful, endTransaction rolls both back.
                                writableDatabase.beginTransaction();
                                try {
                                    final ContentValues values = new ContentValues();
                                    values.put("id", category.id);
                                    values.put("name", category.name);
                                    final Number count = category.count;
                                    if (count != null) {
                                        values.put("count", Integer.valueOf(count.intValue()));
                                    }
                                    else {
                                        values.putNull("count");
                                    }
                                    values.put("icon", category.icon);
                                    values.put("banner", category.banner);
                                    values.put("background", category.background);
                                    values.put("color", category.color);
                                    values.put("is_featured", Integer.valueOf(category.isFeatured ? 1 : 0));
                                    values.put("position", Integer.valueOf(size));
                                    values.put("updated_at", Long.valueOf(currentTimeMillis));
                                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so
                                    // a row that clashes on a unique key is deleted and this one
                                    // inserted in its place.
                                    writableDatabase.insertWithOnConflict("live_categories", null, values, 5);
                                    ContentDatabase.touchSyncState(writableDatabase, "live_categories", currentTimeMillis);
                                    writableDatabase.setTransactionSuccessful();
                                }
                                finally {
                                    writableDatabase.endTransaction();
                                }
                            }
                        }
                    }
                    else if (contentType.equals("vod") || contentType.equals("series")) {
                        final LocalStore categoryStore = activity.store;
                        if (categoryStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        // The category is moved rather than duplicated: entries with the same id
                        // are dropped and the updated one is appended, so [A, B, C] updated at B
                        // is saved as [A, C, B].
                        final Iterable categories = categoryStore.getCategories(contentType);
                        final ArrayList<Category> remaining = new ArrayList<Category>();
                        for (final Object next : categories) {
                            if (!Intrinsics.areEqual(((Category) next).id, category.id)) {
                                remaining.add((Category) next);
                            }
                        }
                        categoryStore.saveCategories(contentType, CollectionsKt.plus(remaining, category));
                        final ContentDatabase cache = activity.cache;
                        if (cache == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cache");
                            throw null;
                        }
                        final LocalStore profileStore = activity.store;
                        if (profileStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        cache.upsertCatalogCategory(contentType, category, profileStore.getActiveProfileId());
                    }
                    // Posted on every success path, including a live category whose cache write
                    // was skipped and a content type other than live, vod or series.
                    activity.runOnUiThread(new UiTask2(activity, contentType, category, token));
                }

                // This check sits after the success block, so the ErrorToast depends only on
                // whether the value derived from result is non-null.
                final Throwable exceptionOrNull = N1.d_2.a(result);
                if (exceptionOrNull != null) {
                    activity.runOnUiThread(new ErrorToast(activity, exceptionOrNull, 1));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final BrowseScreen screen = (BrowseScreen) this.owner;
                final ContentDatabase database = screen.database;
                // The key is read when the task runs, not when it is built, so it reflects the key
                // provider at that moment.
                final String key = screen.keyProvider.currentKey();
                final CatalogItemsPage itemsPage = (CatalogItemsPage) this.third;
                final ArrayList items = (ArrayList) this.second;
                final String contentType = (String) this.first;
                final boolean hasNext = itemsPage.hasNext;
                // The stored offset is the one this page was requested at; the page's own
                // nextOffset and hasNext are saved alongside it for the following load.
                database.replaceGlobalCatalog(key, contentType, items, this.number, itemsPage.nextOffset, hasNext);
                return Unit.INSTANCE;
            }
            default: {
                final LiveChannelsController liveChannelsController = (LiveChannelsController) this.owner;
                // When focus is not ready the task returns without hiding the overlay or the
                // category.
                if (liveChannelsController.isFocusReady()) {
                    liveChannelsController.hideCategoryOverlay();
                    final ListView channelList = (ListView) this.second;
                    final TextView label = (TextView) this.third;
                    liveChannelsController.hideCategory(this.number, (ListView) this.first, channelList, label);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
