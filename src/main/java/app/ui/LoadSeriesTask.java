/*
 * Finds the series that a continue-watching episode belongs to and posts the result to the UI
 * thread as a kind 0 DispatchRunnable. Sources are tried in order: matching episode entries in the
 * stored continue-watching list, the same search in freshly loaded home data, the cached series
 * table, a remote name search, and the fallback item. The last three sources are accepted only
 * when the series details contain an episode whose episodeId equals season. When everything fails,
 * null is posted and the receiving runnable shows the home screen.
 */
package app.ui;

import android.database.Cursor;

import app.catalog.ContentDatabase;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.HomeContentItem;
import app.model.HomeData;
import app.model.SeriesDetails;
import app.prefs.LocalStore;
import c2.Intrinsics;
import c2.Lambda;
import com.renmetor.tv.MainActivity;
import kotlin.Result.Failure;
import N1.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class LoadSeriesTask extends Lambda implements b2.a_2 {
    public final MainActivity activity;
    public final String category;
    /**
     * Shared with the posted DispatchRunnable, which flips it so the result is acted on at most
     * once.
     */
    public final AtomicBoolean claimed;
    /**
     * Tried last, and skipped when its id equals season.
     */
    public final CatalogItem fallback;
    public final HomeContentItem item;
    public final String language;
    /**
     * Compared with CatalogEpisode.episodeId in every details check. It is also passed as
     * DispatchRunnable's index, which becomes the first CatalogEpisode argument.
     */
    public final int season;

    public LoadSeriesTask(MainActivity mainActivity, String str, String str2, HomeContentItem homeContentItem, int i, CatalogItem catalogItem, AtomicBoolean atomicBoolean) {
        super(0);
        this.activity = mainActivity;
        this.category = str;
        this.language = str2;
        this.item = homeContentItem;
        this.season = i;
        this.fallback = catalogItem;
        this.claimed = atomicBoolean;
    }

    @Override // b2.a_2
    public final Object d() {
        kotlin.Unit unit;
        Object obj;
        CatalogItem catalogItem;
        Object iterator;
        Object iterator2;
        Object iterator3;
        MainActivity mainActivity = this.activity;
        LocalStore localStore = mainActivity.store;
        // store and cache must already be set on the activity; a null value ends in a throw.
        if (localStore == null) {
            Intrinsics.h("store");
            throw null;
        }
        List continueWatching = localStore.getContinueWatching(this.category);
        HomeContentItem homeContentItem = this.item;
        // Looks for a stored entry for this category that passes the "episode" content-type check
        // and has the same contentId as item.
        Iterator it = continueWatching.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            HomeContentItem homeContentItem2 = (HomeContentItem) obj;
            if (j2.l_2.w(homeContentItem2.contentType, "episode") && Intrinsics.a(homeContentItem2.contentId, homeContentItem.contentId)) {
                break;
            }
        }
        HomeContentItem homeContentItem3 = (HomeContentItem) obj;
        // An entry whose seriesId is null or fails the test below is dropped, so the home data
        // gets a chance.
        if (homeContentItem3 != null) {
            String seriesId = homeContentItem3.seriesId;
            if (seriesId == null || j2.e_2.O(seriesId)) {
                homeContentItem3 = null;
            }
        }
        if (homeContentItem3 == null) {
            // A Failure result counts as no data. The loaded continue-watching list is saved for
            // the category before it is searched, so the store is refreshed even when no match
            // turns up.
            Object home = this.activity.callbacks.loadHome(this.language);
            HomeData homeData = (HomeData) (home instanceof Failure ? null : home);
            if (homeData != null) {
                MainActivity mainActivity2 = this.activity;
                LocalStore localStore2 = mainActivity2.store;
                if (localStore2 == null) {
                    Intrinsics.h("store");
                    throw null;
                }
                localStore2.saveContinueWatching(this.category, homeData.continueWatching);
                Iterator it2 = homeData.continueWatching.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        iterator3 = null;
                        break;
                    }
                    iterator3 = it2.next();
                    HomeContentItem homeContentItem4 = (HomeContentItem) iterator3;
                    if (j2.l_2.w(homeContentItem4.contentType, "episode") && Intrinsics.a(homeContentItem4.contentId, homeContentItem.contentId)) {
                        break;
                    }
                }
                homeContentItem3 = (HomeContentItem) iterator3;
            } else {
                homeContentItem3 = null;
            }
        }
        // Null when no entry was found, its seriesId is null, or the conversion gives null; in
        // that case the catalog lookups below run.
        Integer parsedSeriesId = (homeContentItem3 == null || homeContentItem3.seriesId == null) ? null : j2.l_2.D(homeContentItem3.seriesId);
        if (parsedSeriesId != null) {
            int intValue = parsedSeriesId.intValue();
            // Gaps are filled from item: a blank title and missing logo or backdrop take item's
            // values, and a missing categoryId becomes an empty string.
            String str = homeContentItem3.title;
            if (j2.e_2.O(str)) {
                str = this.item.title;
            }
            String str2 = homeContentItem3.categoryId;
            if (str2 == null) {
                str2 = "";
            }
            String str3 = homeContentItem3.logo;
            if (str3 == null) {
                str3 = this.item.logo;
            }
            String str4 = homeContentItem3.backdrop;
            catalogItem = new CatalogItem(intValue, str, str2, str3, str4 == null ? this.item.backdrop : str4, "", "", "", "series", null, null, 3584);
            // This shortcut posts without any details check.
            mainActivity.runOnUiThread(new DispatchRunnable(this.claimed, catalogItem, mainActivity, this.season, this.item));
            unit = Unit.a;
        } else {
            MainActivity mainActivity3 = this.activity;
            String str5 = this.language;
            HomeContentItem homeContentItem5 = this.item;
            int i = this.season;
            CatalogItem catalogItem2 = this.fallback;
            ContentDatabase contentDatabase = mainActivity3.cache;
            if (contentDatabase == null) {
                Intrinsics.h("cache");
                throw null;
            }
            List seriesList;
            // Locking the database object keeps this open-and-query step from interleaving with
            // other code locked on the same instance.
            synchronized (contentDatabase) {
                // If the database cannot be opened, the query is skipped.
                if (!contentDatabase.openOrRecreate()) {
                    seriesList = O1.s_2.k;
                } else {
                    ArrayList rows = new ArrayList();
                    // Rows come newest-updated first, with ties broken by display_order and then
                    // id, and candidates are tried in that order.
                    Cursor cursor = contentDatabase.getReadableDatabase()
                            .rawQuery("SELECT id, name, category_id, poster, backdrop, plot, rating, year, favorite, favorite_id, genre\nFROM catalog_items\nWHERE content_type = ?\nORDER BY updated_at DESC, display_order ASC, id ASC",
                            new String[]{"series"});
                    try {
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(0);
                            String string = cursor.getString(1);
                            Intrinsics.d("getString(...)", string);
                            String string1 = cursor.getString(2);
                            Intrinsics.d("getString(...)", string1);
                            String string2 = cursor.getString(3);
                            String string3 = cursor.getString(4);
                            String string4 = cursor.getString(5);
                            Intrinsics.d("getString(...)", string4);
                            String string5 = cursor.getString(6);
                            Intrinsics.d("getString(...)", string5);
                            String string6 = cursor.getString(7);
                            Intrinsics.d("getString(...)", string6);
                            String string7 = cursor.getString(10);
                            Intrinsics.d("getString(...)", string7);
                            rows.add(new CatalogItem(id, string, string1, string2, string3, string4, string5, string6,
                                    "series", string7, false, null));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            a.a_2.g(cursor, th);
                        }
                    }
                    a.a_2.g(cursor, null);
                    seriesList = rows;
                }
            }
            List filterByMatch = MainActivity.filterByMatch(seriesList, homeContentItem5);
            Iterator it3 = O1.k_2.U(12, filterByMatch).iterator();
            searchCatalog:
            while (true) {
                if (!it3.hasNext()) {
                    iterator = null;
                    break;
                }
                iterator = it3.next();
                // Each candidate costs one loadSeriesDetails call, and a Failure or an empty
                // episode list skips it. The labeled break leaves iterator on the candidate whose
                // episodes include episodeId equal to season. Running out leaves it null.
                Object x0 = mainActivity3.callbacks.loadSeriesDetails(((CatalogItem) iterator).id, str5);
                if (x0 instanceof Failure) {
                    x0 = null;
                }
                SeriesDetails seriesDetails = (SeriesDetails) x0;
                if (seriesDetails != null && !seriesDetails.episodes.isEmpty()) {
                    Iterator it4 = seriesDetails.episodes.iterator();
                    while (it4.hasNext()) {
                        if (((CatalogEpisode) it4.next()).episodeId == i) {
                            break searchCatalog;
                        }
                    }
                }
            }
            CatalogItem catalogItem3 = (CatalogItem) iterator;
            if (catalogItem3 == null) {
                // Strip season/episode suffixes from the title before searching by name.
                String str6 = homeContentItem5.title;
                // For "My Show - S01E02 Pilot" this removes " - S01E02 Pilot", leaving "My Show".
                // Case is ignored, and a hyphen, en dash or em dash before the code is accepted.
                Pattern compile = Pattern.compile("(?i)\\s*[-–—]?\\s*S\\d+\\s*E\\d+.*$");
                Intrinsics.d("compile(...)", compile);
                Intrinsics.e("input", str6);
                String replaceAll = compile.matcher(str6).replaceAll("");
                Intrinsics.d("replaceAll(...)", replaceAll);
                // A "Saison 3" suffix goes the same way: "My Show Saison 3" becomes "My Show".
                Pattern compile2 = Pattern.compile("(?i)\\s*[-–—]?\\s*saison\\s*\\d+.*$");
                Intrinsics.d("compile(...)", compile2);
                String replaceAll2 = compile2.matcher(replaceAll).replaceAll("");
                Intrinsics.d("replaceAll(...)", replaceAll2);
                String obj2 = j2.e_2.a0(replaceAll2).toString();
                catalogItem3 = null;
                // Names shorter than two characters skip the remote search, leaving the result
                // null.
                if (obj2.length() >= 2) {
                    Object s0 = mainActivity3.callbacks.searchSeries(30, str5, obj2);
                    // A Failure result is treated as an empty list. Results then go through the
                    // same filter and details check as the cached candidates.
                    if (s0 instanceof Failure) {
                        s0 = null;
                    }
                    List list = (List) s0;
                    Iterator it5 = O1.k_2.U(12, MainActivity.filterByMatch(list == null ? O1.s_2.k : list, homeContentItem5)).iterator();
                    searchResults:
                    while (true) {
                        if (!it5.hasNext()) {
                            iterator2 = null;
                            break;
                        }
                        iterator2 = it5.next();
                        Object x02 = mainActivity3.callbacks.loadSeriesDetails(((CatalogItem) iterator2).id, str5);
                        if (x02 instanceof Failure) {
                            x02 = null;
                        }
                        SeriesDetails seriesDetails2 = (SeriesDetails) x02;
                        if (seriesDetails2 != null && !seriesDetails2.episodes.isEmpty()) {
                            Iterator it6 = seriesDetails2.episodes.iterator();
                            while (it6.hasNext()) {
                                if (((CatalogEpisode) it6.next()).episodeId == i) {
                                    break searchResults;
                                }
                            }
                        }
                    }
                    catalogItem3 = (CatalogItem) iterator2;
                }
                if (catalogItem3 == null) {
                    // The fallback is skipped when its id equals season. Otherwise it is accepted
                    // only if its own details contain that episode.
                    if (catalogItem2.id == i) {
                        catalogItem2 = null;
                    }
                    if (catalogItem2 != null) {
                        Object x03 = mainActivity3.callbacks.loadSeriesDetails(catalogItem2.id, str5);
                        SeriesDetails seriesDetails3 = (SeriesDetails) (x03 instanceof Failure ? null : x03);
                        if (seriesDetails3 != null && !seriesDetails3.episodes.isEmpty()) {
                            Iterator it7 = seriesDetails3.episodes.iterator();
                            while (it7.hasNext()) {
                                if (((CatalogEpisode) it7.next()).episodeId == i) {
                                    catalogItem3 = catalogItem2;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Posts whatever was found, possibly null; the claimed flag decides whether the UI
            // acts on it.
            mainActivity3.runOnUiThread(new DispatchRunnable(this.claimed, catalogItem3, mainActivity3, this.season, this.item));
            unit = Unit.a;
        }
        return unit;
    }
}
