/*
 * Bundles several one-argument functions over content items into one class, choosing the function
 * by the mode stored at construction; the shared constants fix arity 1 and modes 0 to 5. Callers
 * invoke b, which casts its argument to the type the mode expects, so passing the wrong item type
 * throws ClassCastException. Modes 0 and 4 return Boolean tests, mode 1 returns a HomeContentItem
 * built by copy$default, and modes 2, 3 and 5 return a content id.
 */
package app.model;

import c2.h_2;
import c2.i_2;
import j2.e_2;

/**
 * Single-argument functions over content items; the mode selects which one.
 */
public final class ItemExtractor extends i_2 implements b2.l_2 {
    public static final ItemExtractor AUDIOBOOK_CHAPTER_FILTER = new ItemExtractor(1, 0);
    public static final ItemExtractor AUDIOBOOK_CHAPTER_ID = new ItemExtractor(1, 1);
    public static final ItemExtractor CONTENT_ID = new ItemExtractor(1, 2);
    public static final ItemExtractor FAVORITE_CONTENT_ID = new ItemExtractor(1, 3);
    public static final ItemExtractor IS_INCOMPLETE_PODCAST_EPISODE = new ItemExtractor(1, 4);
    public static final ItemExtractor ITEM_CONTENT_ID = new ItemExtractor(1, 5);
    /**
     * Selects the branch in b; any value outside 0 to 4, including 5, falls to the default branch.
     */
    public final int mode;

    public ItemExtractor(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.mode) {
            case 0: {
                // Audiobook chapter with both a content id and an author id
                HomeContentItem item = (HomeContentItem) obj;
                h_2.e("item", item);
                String authorId;
                boolean matches;
                // All four conditions must hold: the content type check against
                // "audiobook_chapter" through j2.l_2.w, contentId making e_2.O return false, and a
                // non-null seriesId that also makes it return false; the null test runs first, so
                // e_2.O never receives a null seriesId.
                if (j2.l_2.w(item.contentType, "audiobook_chapter") && !e_2.O(item.contentId) && (authorId = item.seriesId) != null && !e_2.O(authorId)) {
                    matches = true;
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            }
            case 1: {
                HomeContentItem item = (HomeContentItem) obj;
                h_2.e("item", item);
                String authorId = item.seriesId;
                // Passes "audiobook_chapter", the seriesId run through e_2.T with "audiobook-" (or
                // null when seriesId is null) and the mask 15357 to HomeContentItem.copy$default,
                // and returns what it produces.
                return HomeContentItem.copy$default(item, "audiobook_chapter", authorId != null ? e_2.T(authorId, "audiobook-") : null, 15357);
            }
            case 2: {
                HomeContentItem item = (HomeContentItem) obj;
                h_2.e("it", item);
                return item.contentId;
            }
            case 3: {
                MusicFavoriteItem favorite = (MusicFavoriteItem) obj;
                h_2.e("it", favorite);
                return favorite.contentId;
            }
            case 4: {
                // Podcast episode without a parent id but with an author id
                HomeContentItem item = (HomeContentItem) obj;
                h_2.e("item", item);
                boolean matches;
                // Requires a "podcast_episode" type and a contentId making e_2.O return false
                // before looking at the ids; then categoryId must be null or make e_2.O return
                // true, while seriesId must be non-null and make it return false, so an episode
                // with a usable category never matches.
                if (j2.l_2.w(item.contentType, "podcast_episode") && !e_2.O(item.contentId)) {
                    String parentId = item.categoryId;
                    String authorId;
                    if ((parentId == null || e_2.O(parentId)) && (authorId = item.seriesId) != null && !e_2.O(authorId)) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            }
            // Mode 5 lands here and returns the same contentId that mode 2 would.
            default: {
                HomeContentItem item = (HomeContentItem) obj;
                h_2.e("it", item);
                return item.contentId;
            }
        }
    }
}
