/*
 * Applies one page of audiobook results to an AudiobookBrowser when run. Results are dropped if
 * the browser is released or if a newer request has raised requestSerial past the generation
 * captured here. A current page is deduplicated and turned into AudiobookListItem entries, then
 * merged into browser.books. The paging fields are updated, and for a replacing load with a blank
 * query the page is also cached in SharedPreferences. The grid is redrawn last.
 */
package app.ui2;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.catalog.AudiobookListItem;
import app.model.AudiobookItem;
import app.model.RadioPage;
import app.prefs.LocalStore;
import collections.CollectionUtils;
import collections.ListUtils;
import text.StringUtils;

public final class AudiobookListSaver implements Runnable {

    /**
     * generation is the request serial captured when the request started; page, query, language
     * and categoryId describe that same request.
     */
    public final AudiobookBrowser owner;
    public final int generation;
    public final RadioPage result;
    public final boolean replace;
    public final int page;
    public final String query;
    public final String language;
    public final Long categoryId;

    public AudiobookListSaver(AudiobookBrowser owner, int generation, RadioPage result, boolean replace, int page, String query, String language, Long categoryId) {
        this.owner = owner;
        this.generation = generation;
        this.result = result;
        this.replace = replace;
        this.page = page;
        this.query = query;
        this.language = language;
        this.categoryId = categoryId;
    }

    @Override
    public final void run() {
        try {
            AudiobookBrowser browser = this.owner;
            RadioPage pageResult = this.result;
            String query = this.query;
            String language = this.language;
            // Nothing happens for a released browser. A stale result also leaves isLoadingBooks
            // untouched, since only the current request clears it.
            if (!browser.released) {
                // Ignore results of a request that has been superseded.
                if (this.generation == browser.requestSerial) {
                    browser.isLoadingBooks = false;
                    // Duplicate item ids within the page are dropped, keeping the first.
                    HashSet<Long> uniqueIds = new HashSet<>();
                    ArrayList items = new ArrayList<>();
                    for (Object booksItem : pageResult.results) {
                        if (uniqueIds.add(((AudiobookItem) booksItem).itemId)) {
                            items.add(booksItem);
                        }
                    }
                    ArrayList displayItems = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                    for (AudiobookItem audio : (ArrayList<AudiobookItem>) items) {
                        long id = audio.itemId;
                        PropertySelector selector = PropertySelector.SELECTOR_3;
                        // Authors are joined with ", " using SELECTOR_3 and 30. Unlike the
                        // favorites path there is no fallback to rights, which is kept in its own
                        // field.
                        String authors = ListUtils.joinToString(audio.authors, ", ", selector, 30);
                        int chapterCount = AudiobookBrowser.readyChapters(audio).size();
                        String title = audio.title;
                        String itemLanguage = audio.language;
                        String rights = audio.rights;
                        String coverUrl = audio.coverUrl;
                        displayItems.add(new AudiobookListItem(id, title, authors, coverUrl, itemLanguage, chapterCount, rights));
                    }
                    ArrayList books = browser.books;
                    boolean replace = this.replace;
                    // A replacing load clears books first; an appending load keeps them. In both
                    // cases an item whose id is already in books is skipped, so an appended page
                    // never repeats a loaded book.
                    if (replace) {
                        books.clear();
                    }
                    outer:
                    for (AudiobookListItem displayItem : (ArrayList<AudiobookListItem>) displayItems) {
                        for (AudiobookListItem existing : (ArrayList<AudiobookListItem>) books) {
                            if (existing.id == displayItem.id) {
                                continue outer;
                            }
                        }
                        books.add(displayItem);
                    }
                    // hasMorePages depends only on whether the result carries a next value.
                    browser.cacheState = this.page;
                    browser.hasMorePages = pageResult.next != null;
                    int size = books.size();
                    int count = pageResult.count;
                    // The total is the larger of the server count and the local list size: a count
                    // of 40 with 55 books loaded gives 55.
                    browser.totalBookCount = count >= size ? count : size;
                    // Only replacing loads with a blank query are cached; searches and appended
                    // pages never touch the cache.
                    if (replace && StringUtils.isBlank(query)) {
                        boolean hasNext = browser.hasMorePages;
                        int totalCount = browser.totalBookCount;
                        LocalStore localStore = browser.cacheStore;
                        String normalizedLang = LocalStore.normalizeLanguage(language);
                        if (normalizedLang == null) {
                            // When normalizeLanguage returns null, "fr" is used, and a null
                            // category becomes "all". Language "en" with category 12 gives
                            // audiobook_list_en_12 before the profile key is built.
                            normalizedLang = "fr";
                        }
                        Long categoryId = this.categoryId;
                        String category;
                        if (categoryId == null || (category = categoryId.toString()) == null) {
                            category = "all";
                        }
                        String cacheKey = "audiobook_list_" + normalizedLang + "_" + category;
                        String prefsKey = LocalStore.buildProfileKey(browser.userId, cacheKey);
                        JSONArray jsonArray = new JSONArray();
                        HashSet<Long> uniqueIdsLast = new HashSet<>();
                        ArrayList uniqueItems = new ArrayList<>();
                        // The cache holds this page's displayItems, not the merged books list,
                        // deduplicated again and cut to 100 entries.
                        for (Object audiobookItem : displayItems) {
                            if (uniqueIdsLast.add(((AudiobookListItem) audiobookItem).id)) {
                                uniqueItems.add(audiobookItem);
                            }
                        }
                        for (AudiobookListItem item : (List<AudiobookListItem>) ListUtils.take(100, uniqueItems)) {
                            JSONObject object = new JSONObject().put("id", item.id).put("title", item.title).put("author", item.author);
                            String coverUrl = item.coverUrl;
                            if (coverUrl == null) {
                                coverUrl = "";
                            }
                            jsonArray.put(object.put("cover_url", coverUrl).put("language", item.language)
                                    .put("chapter_count", item.chapterCount).put("rights", item.rights));
                        }
                        // The list, save time, has-next flag and total are written through one
                        // editor and committed by a single apply() call.
                        SharedPreferences.Editor editor = ((SharedPreferences) localStore.storage).edit()
                                .putString(prefsKey, jsonArray.toString())
                                .putLong(prefsKey + "_saved_at", System.currentTimeMillis())
                                .putBoolean(prefsKey + "_has_next", hasNext);
                        String totalKey = prefsKey + "_total_count";
                        int itemCount = displayItems.size();
                        // The stored total is never below the number of items in this page.
                        editor.putInt(totalKey, totalCount < itemCount ? itemCount : totalCount).apply();
                    }
                    // The grid is redrawn for every current result, whether it was cached or not.
                    browser.showBookGrid(query);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions (e.g. from JSON building) pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
