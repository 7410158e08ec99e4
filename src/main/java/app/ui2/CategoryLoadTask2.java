/*
 * Applies a finished category or podcast page to a PodcastBrowser, but only while the browser's
 * episodeCursorBusy flag is clear and the request id and language still match its current ones, so
 * late replies from older requests are dropped. The category branch keeps requesting the next page
 * until a reply has no next link, merging each page into selectedCategories. It then replaces the
 * shown list, saves it as JSON in preferences and redraws if the list changed. The podcast branch
 * appends unseen podcasts, updates paging state and the count label, redraws, and on page 1 moves
 * focus to the podcast column.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.emoji.ViewHelpers;
import app.model.PodcastItem;
import app.model.RadioCategory;
import app.model.RadioPage;
import app.prefs.LocalStore;

// Applies a loaded page of podcast categories (switching 0) or podcasts on the UI thread.
public final class CategoryLoadTask2 implements Runnable {
    /**
     * 0 runs the category branch; any other value runs the podcast branch, and the second
     * constructor sets 1.
     */
    public final int switching;
    public final PodcastBrowser owner;
    /**
     * Matched against the owner's categoryRequest or podcastRequest; any other value there makes
     * run do nothing.
     */
    public final int requestId;
    public final String language;
    /**
     * Page this reply belongs to; the category branch requests page + 1 next, the podcast branch
     * stores it as podcastPage.
     */
    public final int page;
    public final RadioPage result;

    /**
     * With the page after the RadioPage this selects the category branch; the other constructor
     * swaps those two parameters.
     */
    public CategoryLoadTask2(PodcastBrowser podcastBrowser, int i, String str, RadioPage radioPage, int i2) {
        this.switching = 0;
        this.owner = podcastBrowser;
        this.requestId = i;
        this.language = str;
        this.result = radioPage;
        this.page = i2;
    }

    public CategoryLoadTask2(PodcastBrowser podcastBrowser, int i, String str, int i2, RadioPage radioPage) {
        this.switching = 1;
        this.owner = podcastBrowser;
        this.requestId = i;
        this.language = str;
        this.page = i2;
        this.result = radioPage;
    }

    @Override
    public final void run() {
        try {
            RadioPage radioPage = this.result;
            String str = this.language;
            PodcastBrowser podcastBrowser = this.owner;
            switch (this.switching) {
                case 0: {
                    c2.h_2.e("this$0", podcastBrowser);
                    if (!podcastBrowser.episodeCursorBusy && this.requestId == podcastBrowser.categoryRequest
                            && c2.h_2.a(podcastBrowser.languageCode, str)) {
                        // selectedCategories accumulates across every page of one load, and a
                        // category whose id is already present is skipped, so stored ids [5] plus
                        // a reply with [3, 5] become [5, 3].
                        ArrayList selectedCategories = podcastBrowser.selectedCategories;
                        categoryLoop:
                        for (RadioCategory radioCategory : (ArrayList<RadioCategory>) radioPage.results) {
                            for (RadioCategory existing : (ArrayList<RadioCategory>) selectedCategories) {
                                if (existing.id == radioCategory.id) {
                                    continue categoryLoop;
                                }
                            }
                            selectedCategories.add(radioCategory);
                        }
                        // More pages remain, so this fetches the next one and stops; nothing is
                        // shown or saved until the final page arrives.
                        if (radioPage.next != null) {
                            podcastBrowser.loadCategories(this.page + 1, str);
                            return;
                        }
                        List categoryList = O1.k_2.X(selectedCategories);
                        // Compared before the list is cleared, because the result later decides
                        // whether the grid is redrawn.
                        boolean unchanged = c2.h_2.a(podcastBrowser.categories, categoryList);
                        podcastBrowser.categories.clear();
                        podcastBrowser.categories.addAll(categoryList);
                        LocalStore localStore = podcastBrowser.prefs;
                        String languageKey = LocalStore.normalizeLanguage(str);
                        // The key falls back to fr when the language does not normalize; a
                        // language normalized to en gives podcast_categories_en, which is then
                        // scoped to the session profile.
                        String str2 = "podcast_categories_".concat(languageKey == null ? "fr" : languageKey);
                        String scopedKey = LocalStore.buildProfileKey(podcastBrowser.sessionId, str2);
                        JSONArray put = new JSONArray();
                        // A second pass keeps only the first category for each id, so the stored
                        // JSON has no repeated ids even if categoryList had some.
                        HashSet hashSet = new HashSet();
                        ArrayList arrayList = new ArrayList();
                        for (Object obj9 : categoryList) {
                            if (hashSet.add(((RadioCategory) obj9).id)) {
                                arrayList.add(obj9);
                            }
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            RadioCategory radioCategory = (RadioCategory) it2.next();
                            JSONObject put2 = new JSONObject().put("id", radioCategory.id).put("name", radioCategory.name).put("slug", radioCategory.slug);
                            // A null parent is written as JSONObject.NULL so every stored entry
                            // still has a parent key.
                            Object parent = radioCategory.parent;
                            if (parent == null) {
                                parent = JSONObject.NULL;
                            }
                            put.put(put2.put("parent", parent));
                        }
                        ((SharedPreferences) localStore.storage).edit().putString(scopedKey, put.toString())
                                .putLong(ViewHelpers.concat(scopedKey, "_saved_at"), System.currentTimeMillis()).apply();
                        // Redraw only when the list actually changed and the categories screen is
                        // showing.
                        if (!unchanged && podcastBrowser.currentScreen == HomeSection.CATEGORIES) {
                            podcastBrowser.renderCategories();
                        }
                        return;
                    }
                    return;
                }
                default: {
                    c2.h_2.e("this$0", podcastBrowser);
                    c2.h_2.e("$language", str);
                    if (!podcastBrowser.episodeCursorBusy && this.requestId == podcastBrowser.podcastRequest
                            && c2.h_2.a(podcastBrowser.languageCode, str)) {
                        // Loading ends here; hasMorePodcasts follows whether the reply carried a
                        // next link.
                        podcastBrowser.podcastsLoading = false;
                        podcastBrowser.podcastPage = this.page;
                        podcastBrowser.hasMorePodcasts = radioPage.next != null;
                        // Podcasts whose id is already in the list are skipped, so a page that
                        // overlaps an earlier one adds no duplicates.
                        podcastLoop:
                        for (PodcastItem podcastItem : (ArrayList<PodcastItem>) radioPage.results) {
                            ArrayList podcasts = podcastBrowser.podcasts;
                            for (PodcastItem existing : (ArrayList<PodcastItem>) podcasts) {
                                if (existing.id == podcastItem.id) {
                                    continue podcastLoop;
                                }
                            }
                            podcasts.add(podcastItem);
                        }
                        // A missing podcastStatus view ends this task with an exception rather
                        // than skipping the label.
                        TextView textView = podcastBrowser.podcastStatus;
                        if (textView == null) {
                            c2.h_2.h("podcastStatus");
                            throw null;
                        }
                        // The label shows the reply's total count, formatted by
                        // PodcastBrowser.formatNumber.
                        Object[] formatArgs = {PodcastBrowser.formatNumber(radioPage.count)};
                        textView.setText(podcastBrowser.activity.getString(2131624373, formatArgs));
                        podcastBrowser.renderPodcasts(null);
                        // Focus moves only for the first page while the podcasts screen is
                        // showing; posting runs it after the render call above has returned.
                        if (this.page == 1 && podcastBrowser.currentScreen == HomeSection.PODCASTS) {
                            View view = podcastBrowser.podcastColumn;
                            if (view == null) {
                                c2.h_2.h("podcastColumn");
                                throw null;
                            }
                            view.post(new FocusRequestRunnable(podcastBrowser, 5));
                        }
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
