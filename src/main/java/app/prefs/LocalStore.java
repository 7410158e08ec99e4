package app.prefs;

import app.emoji.ViewHelpers;


import app.model.CatalogItem;
import app.model.Category;
import app.model.EmailSetupConfirmData;
import app.model.HomeContentItem;
import app.model.MusicCreator;
import app.model.MusicFavoriteItem;
import app.model.MusicTrack;
import app.model.ProfileInfo;
import app.model.RadioStation;
import app.model.SessionData;
import app.model.StreamItem;





import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.os.Trace;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;


import b1.E_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.json.JSONArray;
import org.json.JSONObject;


import app.catalog.AudiobookFavorite;
import app.catalog.CatalogSelection;
import app.catalog.FavoriteMatchOrToast;
import app.catalog.PendingFavoriteAction;

/*
 * Preferences-backed local store. Depending on the constructor used, the two fields
 * also hold the state for the other roles this class serves.
 */
public final class LocalStore {

    /**
     * Holds a Context when built by the (Context, int) constructor: the application context,
     * unless variant is 8. getDeviceId casts it to Context to reach the content resolver, while
     * isSameItem casts it to a List of CatalogItem holding the old positions, so one instance
     * serves only one of these roles.
     */
    public Object primary;
    /**
     * Holds the SharedPreferences file "mediahub-settings" on the default branch of the (Context,
     * int) constructor, and nearly every instance method casts it on each call. Variant 8 and the
     * no-argument constructor leave it null, so those methods then throw NullPointerException;
     * isSameItem reads it as the List of new items.
     */
    public Object storage;

    /**
     * Stores both values without checks or copies; the casts happen later in whichever method
     * reads them, so a wrong type surfaces there as ClassCastException rather than here.
     */
    public LocalStore(Object primary, Object storage) {
        this.primary = primary;
        this.storage = storage;
    }

    /**
     * Live favorites are one JSON object per profile, keyed by the stream id as a decimal string
     * and mapped to a favorite id string, for example {"42":"f17"} for stream 42. Membership is
     * has(), so an entry stored with an empty favorite id still counts; the whole object is read
     * and parsed on every call.
     */
    public boolean isLiveFavorite(int contentId) {
        String key = getProfileScopedKey("local_live_favorites");
        String raw = ((SharedPreferences) storage).getString(key, "{}");
        String str = raw != null ? raw : "{}";

        Object jsonObject;
        // Catching Throwable keeps malformed stored JSON from escaping this method; the caught
        // value goes through E_2.k and then meets the same N1.d_2.a check as a successful parse.
        try {
            jsonObject = new JSONObject(str);
        } catch (Throwable throwable) {
            jsonObject = E_2.k(throwable);
        }

        // Whenever N1.d_2.a returns non-null for the parse result, a fresh empty JSONObject is
        // used instead, so has() answers false, and nothing is written back to the stored value.
        return ((JSONObject) (N1.d_2.a(jsonObject) != null ? new JSONObject() : jsonObject)).has(String.valueOf(contentId));
    }

    /**
     * Reads the same object as isLiveFavorite and returns the favorite id stored for the stream,
     * or null.
     */
    public String getLiveFavoriteNote(int contentId) {
        String key = getProfileScopedKey("local_live_favorites");
        String raw = ((SharedPreferences) storage).getString(key, "{}");
        String str = raw != null ? raw : "{}";

        Object jsonObject;
        try {
            jsonObject = new JSONObject(str);
        } catch (Throwable throwable) {
            jsonObject = E_2.k(throwable);
        }

        String result = ((JSONObject) (N1.d_2.a(jsonObject) != null ? new JSONObject() : jsonObject)).optString(String.valueOf(contentId));
        // optString gives "" both for a missing key and for a stream saved with a null favorite id
        // by addLiveFavorite or saveLiveFavorites, so this value alone cannot tell those apart;
        // resolveLiveStreamFavorite therefore also asks isLiveFavorite.
        return j2.e_2.O(result) ? null : result;
    }

    /**
     * Rewrites the whole hidden list for the type: it reads the list through getHiddenCategories,
     * removes any entry with the new category's id, and joins the rest with the category through
     * O1.k_2.R. Every entry is then serialized again under the same key that getHiddenCategories
     * reads.
     */
    public void addHiddenCategory(String contentType, Category category) {
        try {
            c2.h_2.e("contentType", contentType);
            ArrayList hidden = getHiddenCategories(contentType);
            ArrayList others = new ArrayList<>();
            // Entries whose id c2.h_2.a matches to the new category's id are dropped here, so
            // hiding a category a second time replaces its stored fields instead of keeping two
            // copies.
            for (Object item : hidden) {
                if (!c2.h_2.a(((Category) item).id, category.id)) {
                    others.add(item);
                }
            }

            ArrayList list = O1.k_2.R(others, category);
            JSONArray array = new JSONArray();
            for (Category item : (ArrayList<Category>) list) {
                JSONObject object = new JSONObject()
                    .put("id", item.id)
                    .put("name", item.name);
                // icon, banner and background are written as "" when null so the JSON keys always
                // exist; getHiddenCategories runs each back through j2.e_2.O to decide whether it
                // becomes null again.
                String background = "";
                String icon = item.icon;
                if (icon == null) {
                    icon = "";
                }

                JSONObject object2 = object.put("icon", icon);
                String banner = item.banner;
                if (banner == null) {
                    banner = "";
                }

                JSONObject object3 = object2.put("banner", banner);
                String itemBackground = item.background;
                if (itemBackground != null) {
                    background = itemBackground;
                }

                JSONObject object4 = object3.put("background", background)
                    .put("color", item.color)
                    .put("is_featured", item.isFeatured);
                // count is the only field left out when null. The reader checks has("count")
                // because optInt would turn a missing count into 0, so omitting the key is what
                // restores a null count. Example: count 12 stores "count":12 and reads back 12; a
                // null count stores nothing and reads back null.
                Number count = item.count;
                if (count != null) {
                    object4.put("count", count.intValue());
                }

                array.put(object4);
            }

            // With active profile "p1" and contentType "movie" this is
            // "profile_p1_hidden_movie_categories"; with no active profile the "p1" part becomes
            // "none".
            String key = getProfileScopedKey("hidden_" + contentType + "_categories");
            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), key);
        } catch (Throwable undeclared) {
            // JSONObject.put declares the checked JSONException; sneakyThrow rethrows it unchanged
            // so this method needs no throws clause, and the throw keyword only tells the compiler
            // that the block ends here.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns a copy of the item whose favorite flag and favorite id follow the locally stored
     * catalog favorites for the item's own contentType, ignoring the flag the item already
     * carries.
     */
    public CatalogItem resolveCatalogItemFavorite(CatalogItem item) {
        c2.h_2.e("item", item);
        String contentType = item.contentType;
        int id = item.id;
        String label = getFavoriteLabel(id, contentType);
        CatalogItem result;

        // getFavoriteLabel and isCatalogFavorite each load and parse the stored list, so an item
        // without a stored label costs two full reads. A stored entry with a null favoriteId still
        // counts through isCatalogFavorite, and the item's own favoriteId is then kept as the
        // label; an item absent from the list is copied with false and null.
        if (label != null || isCatalogFavorite(id, contentType)) {
            if (label == null) {
                label = item.favoriteId;
            }
            result = CatalogItem.copy(item, null, true, label, 1023);
        } else {
            result = CatalogItem.copy(item, null, false, null, 1023);
        }

        return result;
    }

    /**
     * Applies the same rule as resolveCatalogItemFavorite to live streams, using the profile's
     * live favorites object; getLiveFavoriteNote and isLiveFavorite each parse that object
     * separately.
     */
    public StreamItem resolveLiveStreamFavorite(StreamItem stream) {
        c2.h_2.e("stream", stream);
        String note;

        int id = stream.id;
        String favoriteNote = getLiveFavoriteNote(id);
        if (favoriteNote != null || isLiveFavorite(id)) {
            // A stored favorite id wins, and the stream keeps its own favoriteId only when the
            // stored one is null. Example: stored {"42":"f17"} gives stream 42 the id "f17"
            // whatever it carried before.
            note = favoriteNote == null ? stream.favoriteId : favoriteNote;
            return StreamItem.copy(stream, true, note, 79);
        }

        return StreamItem.copy(stream, false, null, 79);
    }

    /**
     * Leaves both fields null, so instance methods that read storage or primary cannot be used on
     * such an instance; the static helpers need no instance.
     */
    public LocalStore() {
    }

    /**
     * Variant 8 keeps the given context as primary and sets no SharedPreferences, so only code
     * that never touches storage works on that instance. Every other variant stores the
     * application context, which outlives an Activity passed in, and opens the private
     * "mediahub-settings" file (mode 0 is MODE_PRIVATE).
     */
    public LocalStore(Context context, int variant) {
        switch (variant) {
            case 8:
                primary = context;
                return;
            default:
                {
                    c2.h_2.e("context", context);
                    Context applicationContext = context.getApplicationContext();
                    primary = applicationContext;
                    storage = applicationContext.getSharedPreferences("mediahub-settings", 0);
                    return;
                }
        }
    }

    /**
     * Builds ids of the form action_type_id; for example, (15, "remove", "movie") gives
     * "remove_movie_15". getPendingFavoriteActions rebuilds missing ids in the same shape, so an
     * action stored without an id still matches one built here.
     */
    public static String buildActionId(int id, String action, String type) {
        return action + "_" + type + "_" + id;
    }

    public static void validateItems(String contentType, List items, b2.l_2 callback) {
        c2.h_2.e("contentType", contentType);
        c2.h_2.e("items", items);
    }

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale, whose rules
     * can change how letters such as "I" lowercase. The codes are tried in the order ar, en, fr,
     * and the first that j2.l_2.C accepts is returned. A null result means no code was accepted,
     * and getAppLanguage and setAppLanguage turn it into "fr".
     */
    public static String normalizeLanguage(String value) {
        Locale locale = Locale.ROOT;
        c2.h_2.d("ROOT", locale);
        String code = value.toLowerCase(locale);
        c2.h_2.d("toLowerCase(...)", code);
        if (j2.l_2.C(code, "ar", false)) {
            return "ar";
        }

        String lowered = value.toLowerCase(locale);
        c2.h_2.d("toLowerCase(...)", lowered);
        if (j2.l_2.C(lowered, "en", false)) {
            return "en";
        }

        lowered = value.toLowerCase(locale);
        c2.h_2.d("toLowerCase(...)", lowered);
        if (j2.l_2.C(lowered, "fr", false)) {
            return "fr";
        }

        return null;
    }

    /**
     * A null profile id becomes the literal "none", so (null, "audiobook_favorites") gives
     * "profile_none_audiobook_favorites" and ("p1", "audiobook_favorites") gives
     * "profile_p1_audiobook_favorites". Data written with no active profile thus stays apart from
     * every real profile's data.
     */
    public static String buildProfileKey(String profileId, String key) {
        return "profile_" + (profileId == null ? "none" : profileId) + "_" + key;
    }

    /**
     * Keeps at most one queued action per content: any queued action with the same contentType and
     * contentId is dropped, and the new action is added to the list O1.k_2.Y returns for the
     * survivors. Example: a queued add for movie 5 is replaced by a new remove for movie 5, while
     * queued actions for other content stay.
     */
    public void addPendingFavoriteAction(PendingFavoriteAction action) {
        ArrayList pendingActions = getPendingFavoriteActions();
        ArrayList collection = new ArrayList<>();
        for (Object item : pendingActions) {
            PendingFavoriteAction favoriteAction = (PendingFavoriteAction) item;
            if (c2.h_2.a(favoriteAction.contentType, action.contentType) && favoriteAction.contentId
                == action.contentId) {
                continue;
            }

            collection.add(item);
        }

        ArrayList updated = O1.k_2.Y(collection);
        updated.add(action);
        // The whole queue is rewritten in one write, under the profile-scoped
        // "pending_favorite_actions" key that getPendingFavoriteActions reads.
        saveFavoriteActions(updated);
    }

    /** Queues a category hidden on this device until syncPending has told the server. */
    public void addPendingHiddenCategory(String contentType, String categoryId) {
        ArrayList hiddenCategoryIds = getPendingHiddenCategoryIds(contentType);
        // ArrayList.contains compares with equals, so an id already queued leaves the stored array
        // as it is and nothing is written.
        if (hiddenCategoryIds.contains(categoryId)) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Object value : hiddenCategoryIds) {
            array.put(value);
        }
        // New ids go last, so the stored array keeps the order in which categories were queued.
        array.put(categoryId);
        // For contentType "movie" and profile "p1" the key is
        // "profile_p1_pending_hidden_catalog_movie_categories", separate from the
        // "hidden_..._categories" list that addHiddenCategory keeps.
        String key = getProfileScopedKey("pending_hidden_catalog_" + contentType + "_categories");
        ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), key);
    }

    /**
     * Removes every occurrence that c2.h_2.a matches to categoryId and always writes the result
     * back, even when no id matched.
     */
    public void removePendingHiddenCategory(String contentType, String categoryId) {
        c2.h_2.e("contentType", contentType);
        c2.h_2.e("categoryId", categoryId);

        ArrayList hiddenCategoryIds = getPendingHiddenCategoryIds(contentType);
        ArrayList collection = new ArrayList<>();
        for (Object item : hiddenCategoryIds) {
            if (!c2.h_2.a((String) item, categoryId)) {
                collection.add(item);
            }
        }

        JSONArray array = new JSONArray();
        for (String value : (ArrayList<String>) collection) {
            array.put(value);
        }

        String key = getProfileScopedKey("pending_hidden_catalog_" + contentType + "_categories");
        ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), key);
    }

    /**
     * Live categories share a single queue under "pending_hidden_live_categories" instead of one
     * per content type, so this method takes no contentType.
     */
    public void removePendingHiddenLiveCategory(String categoryId) {
        c2.h_2.e("categoryId", categoryId);

        ArrayList hiddenCategoryIds = getPendingHiddenLiveCategoryIds();
        ArrayList collection = new ArrayList<>();
        for (Object item : hiddenCategoryIds) {
            if (!c2.h_2.a((String) item, categoryId)) {
                collection.add(item);
            }
        }

        JSONArray array = new JSONArray();
        for (String value : (ArrayList<String>) collection) {
            array.put(value);
        }

        ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), getProfileScopedKey("pending_hidden_live_categories"));
    }

    /**
     * Builds the profile's recent list for one content type: it keeps only items of that type,
     * lets duplicate ids keep their first position, and passes the result through O1.k_2.U with
     * 30. Each item then gets its favorite state from the local favorites before the list is saved
     * under "recent_catalog_<type>".
     */
    public void addRecentCatalog(String contentType, ArrayList list) {
        ArrayList collection = new ArrayList<>();
        for (Object item : list) {
            if (c2.h_2.a(((CatalogItem) item).contentType, contentType)) {
                collection.add(item);
            }
        }

        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object item : collection) {
            // HashSet.add returns false for an id already seen, so a later duplicate is skipped
            // and the earliest copy in the given order is kept; ids are boxed Integers, so equal
            // numbers match.
            if (seen.add(((CatalogItem) item).id)) {
                distinct.add(item);
            }
        }

        Iterable recent = O1.k_2.U(30, distinct);
        ArrayList resolved = new ArrayList<>(O1.m_2.F(recent));
        for (CatalogItem item : (Iterable<CatalogItem>) recent) {
            // resolveCatalogItemFavorite reparses the stored favorites for every item, so the cost
            // grows with the number of items times the size of the favorites list.
            resolved.add(resolveCatalogItemFavorite(item));
        }

        // An empty result writes nothing, so a list with no items of this type leaves the
        // previously saved recent list in place instead of clearing it.
        if (!resolved.isEmpty()) {
            saveCatalogFavorites(buildScopedKey("recent_catalog", contentType), resolved);
        }
    }

    /**
     * Takes the profile id from the caller instead of the active profile, so it can read any
     * profile's favorites. Elements that are not JSON objects (optJSONObject returns null) or
     * whose id is missing or not above zero are skipped, and the rest keep their stored order.
     */
    public ArrayList getAudiobookFavorites(String profileId) {
        String key = buildProfileKey(profileId, "audiobook_favorites");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String raw2 = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(raw2);
        } catch (Throwable e) {
            parsed = E_2.k(e);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator parsedIterator = range.iterator();

        while (((g2.b_2) parsedIterator).m) {
            JSONObject parsedObject = array.optJSONObject(((g2.b_2) parsedIterator).a());
            AudiobookFavorite audiobookFavorite = null;

            if (parsedObject != null) {
                long id = parsedObject.optLong("id", 0L);
                if (id > 0L) {
                    String title = parsedObject.optString("title");
                    // The literal "Sans titre" replaces the title when j2.e_2.O returns true for
                    // it; author and language are kept as optString gives them, "" when absent.
                    if (j2.e_2.O(title)) {
                        title = "Sans titre";
                    }

                    String author = parsedObject.optString("author");
                    c2.h_2.d("optString(...)", author);
                    String coverUrl = parsedObject.optString("cover_url");
                    // The cover, like the other optional strings in these readers, becomes null
                    // when j2.e_2.O returns true for it. The save methods write such fields as ""
                    // when null, and this test decides whether they read back as null.
                    String cover = j2.e_2.O(coverUrl) ? null : coverUrl;
                    String language = parsedObject.optString("language");
                    c2.h_2.d("optString(...)", language);
                    int chapterCount = parsedObject.optInt("chapter_count", 0);
                    // saved_at defaults to 0 when missing or not numeric, as chapter_count does.
                    long savedAt = parsedObject.optLong("saved_at", 0L);
                    audiobookFavorite = new AudiobookFavorite(id, title, author, cover, language, chapterCount, savedAt);
                }
            }

            if (audiobookFavorite != null) {
                list.add(audiobookFavorite);
            }
        }

        return list;
    }

    /**
     * Reads the profile's audiobook listening history. Every entry gets the fixed type
     * "audiobook_chapter" whatever content_type says, and entries whose content_id j2.e_2.O
     * rejects are skipped. saveAudiobookHistory writes chapter_number from each item's
     * episodeNumber and parent_content_id from its seriesId, and this reader passes both on with
     * the other fields.
     */
    public ArrayList getAudiobookHistory(String profileId) {
        String key = buildProfileKey(profileId, "home_audiobook_history");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String raw2 = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(raw2);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator parsedIterator = range.iterator();
        while (((g2.b_2) parsedIterator).m) {
            JSONObject obj = array.optJSONObject(((g2.b_2) parsedIterator).a());
            HomeContentItem contentItem = null;

            if (obj != null) {
                String contentId = obj.optString("content_id");
                c2.h_2.b(contentId);

                if (!j2.e_2.O(contentId)) {
                    String id = obj.optString("id");
                    c2.h_2.d("optString(...)", id);
                    String title = obj.optString("title");
                    if (j2.e_2.O(title)) {
                        title = "Sans titre";
                    }

                    // position, duration and progress default to 0 when missing or not numeric,
                    // per optInt.
                    int position = obj.optInt("position", 0);
                    int duration = obj.optInt("duration", 0);
                    int progress = obj.optInt("progress", 0);
                    String logoRaw = obj.optString("logo");
                    String logo = j2.e_2.O(logoRaw) ? null : logoRaw;
                    String backdropRaw = obj.optString("backdrop");
                    String backdrop = j2.e_2.O(backdropRaw) ? null : backdropRaw;
                    String categoryRaw = obj.optString("category_id");
                    String categoryId = j2.e_2.O(categoryRaw) ? null : categoryRaw;
                    String parentRaw = obj.optString("parent_content_id");
                    String parentId = j2.e_2.O(parentRaw) ? null : parentRaw;
                    int chapterNumber = obj.optInt("chapter_number", 0);
                    String updatedAt = obj.optString("updated_at");
                    c2.h_2.d("optString(...)", updatedAt);
                    contentItem = new HomeContentItem(id, "audiobook_chapter", contentId, title, position, duration,
                            progress, logo, backdrop, categoryId, parentId, chapterNumber, updatedAt, 2048);
                }
            }

            if (contentItem != null) {
                list.add(contentItem);
            }
        }

        return list;
    }

    /**
     * Reads any stored list of CatalogItem under an exact key, and serves both the favorites and
     * the recent lists. defaultContentType replaces a stored content_type for which j2.e_2.O
     * returns true, so every returned item carries a type.
     */
    public ArrayList getCatalogItemsFromJson(String key, String defaultContentType) {
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsedObj;
        try {
            parsedObj = new JSONArray(str);
        } catch (Throwable t) {
            parsedObj = E_2.k(t);
        }

        JSONArray parsed = (JSONArray) (N1.d_2.a(parsedObj) != null ? new JSONArray() : parsedObj);
        g2.a_2 range = a.a_2.C(0, parsed.length());
        ArrayList list = new ArrayList<>();
        Iterator parsedIterator = range.iterator();
        while (((g2.b_2) parsedIterator).m) {
            JSONObject obj = parsed.optJSONObject(((g2.b_2) parsedIterator).a());
            CatalogItem contentItem;
            int id;
            // optInt returns 0 for a missing id and for text that is not a number, so such entries
            // are dropped along with every id at or below zero.
            if (obj != null && (id = obj.optInt("id", 0)) > 0) {
                String name = obj.optString("name");
                if (j2.e_2.O(name)) {
                    name = "Sans titre";
                }

                String categoryId = obj.optString("category_id");
                c2.h_2.d("optString(...)", categoryId);
                String posterRaw = obj.optString("poster");
                String poster = j2.e_2.O(posterRaw) ? null : posterRaw;
                String backdropRaw = obj.optString("backdrop");
                String backdrop = j2.e_2.O(backdropRaw) ? null : backdropRaw;
                String plot = obj.optString("plot");
                String rating = ViewHelpers.optStringFromJson(plot, "optString(...)", obj, "rating", "optString(...)");
                String year = obj.optString("year");
                c2.h_2.d("optString(...)", year);
                String contentType = obj.optString("content_type");
                if (j2.e_2.O(contentType)) {
                    contentType = defaultContentType;
                }
                String genre = ViewHelpers.optStringFromJson(contentType, "ifBlank(...)", obj, "genre", "optString(...)");
                // The stored favorite flag is returned as saved; getCatalogFavorites then forces
                // it to true for its own list.
                boolean favorite = obj.optBoolean("favorite", false);
                String favoriteIdRaw = obj.optString("favorite_id");
                String favoriteId = j2.e_2.O(favoriteIdRaw) ? null : favoriteIdRaw;
                contentItem = new CatalogItem(id, name, categoryId, poster, backdrop, plot, rating, year, contentType,
                        genre, favorite, favoriteId);
            } else {
                contentItem = null;
            }

            if (contentItem != null) {
                list.add(contentItem);
            }
        }

        return list;
    }

    /**
     * Compares item ids, not content, on an instance built with two lists of CatalogItem (old in
     * primary, new in storage). Positions outside either list throw IndexOutOfBoundsException.
     */
    public boolean isSameItem(int oldPosition, int newPosition) {
        return ((CatalogItem) ((List) primary).get(oldPosition)).id == ((CatalogItem) ((List) storage).get(newPosition)).id;
    }

    /**
     * Returns "" rather than null when no account email is stored, so callers need no null check;
     * saveAccount and saveSession write it.
     */
    public String getAccountEmail() {
        String email = ((SharedPreferences) storage).getString("account_email", "");
        return email != null ? email : "";
    }

    /**
     * Uses a global key, not a profile-scoped one, because this is the id that getProfileScopedKey
     * reads to scope everything else. It stays null until saveActiveProfile runs, and a null id
     * maps keys to the "none" profile.
     */
    public String getActiveProfileId() {
        return ((SharedPreferences) storage).getString("active_profile_id", null);
    }

    /**
     * The stored value is read with default 5 and passed through a.a_2.k with 2 and 30, the same
     * call setDeviceBufferSizeSeconds applies before writing.
     */
    public int getDeviceBufferSizeSeconds() {
        return a.a_2.k(((SharedPreferences) storage).getInt("device_buffer_size_seconds", 5), 2, 30);
    }

    /**
     * Defaults to true when never set, and resetPreferences does not keep this key, so it reads
     * true again after a reset. The same holds for the two channel display flags below.
     */
    public boolean isHardwareAccelerationEnabled() {
        return ((SharedPreferences) storage).getBoolean("hardware_acceleration_enabled", true);
    }

    public boolean isShowChannelLogo() {
        return ((SharedPreferences) storage).getBoolean("show_channel_logo", true);
    }

    public boolean isShowChannelNumber() {
        return ((SharedPreferences) storage).getBoolean("show_channel_number", true);
    }

    /**
     * Reading can write: when no stored value normalizes, the device language is tried and then
     * "fr", and the chosen code is saved with apply() so later calls return it directly. A stored
     * value that normalizeLanguage rejects is therefore overwritten by the device-derived code.
     * resetPreferences calls this before clearing so the language survives.
     */
    public String getAppLanguage() {
        SharedPreferences prefs = (SharedPreferences) this.storage;
        String normalized = null;
        String appLanguage = prefs.getString("app_language", null);
        if (appLanguage != null) {
            normalized = normalizeLanguage(appLanguage);
        }
        if (normalized != null) {
            return normalized;
        }

        // Locale.getDefault() is read at call time, so the fallback follows the device setting at
        // the first read that finds no usable stored value, and it stays fixed once written.
        String language = Locale.getDefault().getLanguage();
        c2.h_2.d("getLanguage(...)", language);
        String fallback = normalizeLanguage(language);
        if (fallback == null) {
            fallback = "fr";
        }

        prefs.edit().putString("app_language", fallback).apply();
        return fallback;
    }

    /**
     * Loads "local_catalog_favorites_<type>" under the active profile and copies each item with
     * the favorite flag set to true, keeping its stored favoriteId; the list is reparsed on every
     * call.
     */
    public ArrayList getCatalogFavorites(String contentType) {
        c2.h_2.e("contentType", contentType);
        ArrayList list = getCatalogItemsFromJson(buildScopedKey("local_catalog_favorites", contentType), contentType);

        ArrayList collection = new ArrayList<>(O1.m_2.F(list));
        for (CatalogItem item : (ArrayList<CatalogItem>) list) {
            collection.add(CatalogItem.copy(item, null, true, item.favoriteId, 1023));
        }

        return collection;
    }

    /**
     * Scans linearly and stops at the first item with the id: the do-while returns false when the
     * iterator runs out, and leaving the loop means a match was found. An empty list answers false
     * without iterating.
     */
    public boolean isCatalogFavorite(int contentId, String contentType) {
        c2.h_2.e("contentType", contentType);
        ArrayList favorites = getCatalogFavorites(contentType);
        boolean empty = favorites.isEmpty();
        boolean found = false;
        if (!empty) {
            Iterator iterator = favorites.iterator();
            do {
                if (!iterator.hasNext()) {
                    return found;
                }
            } while (((CatalogItem) iterator.next()).id != contentId);
            found = true;
        }
        return found;
    }

    /**
     * Removes any stored favorite with the item's id, then inserts a copy marked favorite at index
     * 0 of its type's list, so re-adding moves it to the front. A null favoriteId keeps the item's
     * own. The list is chosen by item.contentType, which also serves as the default type for
     * stored entries that lack one.
     */
    public void addCatalogFavorite(CatalogItem item, String favoriteId) {
        String contentType = item.contentType;
        String key = buildScopedKey("local_catalog_favorites", contentType);
        ArrayList favorites = getCatalogItemsFromJson(key, contentType);
        ArrayList others = new ArrayList<>();
        for (Object favorite : favorites) {
            if (((CatalogItem) favorite).id != item.id) {
                others.add(favorite);
            }
        }
        ArrayList updated = O1.k_2.Y(others);
        updated.add(0, CatalogItem.copy(item, null, true, favoriteId == null ? item.favoriteId : favoriteId, 1023));
        saveCatalogFavorites(key, updated);
    }

    /**
     * Sets or overwrites one key in the profile's live favorites object, so adding the same stream
     * twice leaves one entry holding the newest favorite id; a null id is stored as "".
     */
    public void addLiveFavorite(StreamItem stream, String favoriteId) {
        try {
            String key = getProfileScopedKey("local_live_favorites");
            SharedPreferences prefs = (SharedPreferences) this.storage;
            String raw = prefs.getString(key, "{}");
            String str = raw != null ? raw : "{}";
            Object parsed;
            try {
                parsed = new JSONObject(str);
            } catch (Throwable e) {
                parsed = E_2.k(e);
            }
            // When N1.d_2.a returns non-null, the write starts from an empty object, so whatever
            // the unreadable stored string held is replaced.
            JSONObject favorites = (JSONObject) (N1.d_2.a(parsed) != null ? new JSONObject() : parsed);
            favorites.put(String.valueOf(stream.id), favoriteId == null ? "" : favoriteId);
            prefs.edit().putString(key, favorites.toString()).apply();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Restores the last catalog position for a type from three keys under the
     * "catalog_<type>_selection" prefix: item id, category id and item index. A missing or
     * non-positive item id comes back as null, and a negative or missing index as 0, mirroring how
     * saveCatalogSelection writes them. Example: stored item id -1 and index 4 give (category,
     * null, 4).
     */
    public CatalogSelection getCatalogSelection(String contentType) {
        c2.h_2.e("contentType", contentType);

        String key = getProfileScopedKey("catalog_" + contentType + "_selection");
        String itemIdKey = ViewHelpers.concat(key, "_item_id");
        SharedPreferences prefs = (SharedPreferences) this.storage;
        int selectedItemId = prefs.getInt(itemIdKey, -1);
        Integer boxedItemId = selectedItemId;
        Integer itemId = selectedItemId <= 0 ? null : boxedItemId;

        String categoryId = prefs.getString(key + "_category_id", null);
        // A stored category id for which j2.e_2.O returns true is treated as no selection.
        String selectedCategoryId = categoryId != null && !j2.e_2.O(categoryId) ? categoryId : null;

        int itemIndex = prefs.getInt(key + "_item_index", 0);
        int itemIndex2 = itemIndex >= 0 ? itemIndex : 0;
        return new CatalogSelection(selectedCategoryId, itemId, itemIndex2);
    }

    /**
     * Reads the cached category list for a content type. A contentType for which j2.e_2.O returns
     * true gets O1.s_2.k without touching storage, matching saveCategories, which writes nothing
     * for such a type. For "movie" and profile "p1" the key is "profile_p1_movie_categories".
     */
    public List getCategories(String contentType) {
        c2.h_2.e("contentType", contentType);
        if (j2.e_2.O(contentType)) {
            return O1.s_2.k;
        }

        String key = getProfileScopedKey(contentType.concat("_categories"));
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable e) {
            parsed = E_2.k(e);
        }

        JSONArray parsedArray = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, parsedArray.length());
        ArrayList collection = new ArrayList<>();
        Iterator iterator = range.iterator();
        while (((g2.b_2) iterator).m) {
            JSONObject jsonObject = parsedArray.optJSONObject(((g2.b_2) iterator).a());
            Category category = null;

            if (jsonObject != null) {
                String categoryId = jsonObject.optString("id");
                c2.h_2.b(categoryId);

                if (!j2.e_2.O(categoryId)) {
                    String name = jsonObject.optString("name");
                    if (j2.e_2.O(name)) {
                        // Entries whose id j2.e_2.O rejects were skipped above; the literal
                        // "Categorie" replaces a rejected name.
                        name = "Categorie";
                    }

                    Integer count = jsonObject.optInt("count");
                    // has("count") separates an absent count from a stored 0, because optInt
                    // returns 0 in both cases; only a present key yields a number.
                    Integer countOrNull = jsonObject.has("count") ? count : null;
                    String iconRaw = jsonObject.optString("icon");
                    String icon = j2.e_2.O(iconRaw) ? null : iconRaw;
                    String bannerRaw = jsonObject.optString("banner");
                    String banner = j2.e_2.O(bannerRaw) ? null : bannerRaw;
                    String backgroundRaw = jsonObject.optString("background");
                    String background = j2.e_2.O(backgroundRaw) ? null : backgroundRaw;
                    String color = jsonObject.optString("color");
                    c2.h_2.d("optString(...)", color);
                    boolean isFeatured = jsonObject.optBoolean("is_featured", false);
                    category = new Category(categoryId, name, countOrNull, icon, banner, background, color, isFeatured, 256);
                }
            }

            if (category != null) {
                collection.add(category);
            }
        }

        return collection;
    }

    /**
     * Continue-watching entries tolerate several shapes. The content id is the first of
     * content_id, vod_id, series_id and stream_id that j2.e_2.O does not reject, and entries with
     * none are skipped. Example: {"vod_id":"88"} with no content_id yields content id "88".
     */
    public ArrayList getContinueWatching(String profileId) {
        String key = buildProfileKey(profileId, "home_continue_watching");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator parsedIterator = range.iterator();

        while (((g2.b_2) parsedIterator).m) {
            JSONObject jsonObject1 = array.optJSONObject(((g2.b_2) parsedIterator).a());
            HomeContentItem contentItem = null;

            if (jsonObject1 != null) {
                String contentId = jsonObject1.optString("content_id");
                if (j2.e_2.O(contentId)) {
                    contentId = jsonObject1.optString("vod_id");
                }
                if (j2.e_2.O(contentId)) {
                    contentId = jsonObject1.optString("series_id");
                }
                if (j2.e_2.O(contentId)) {
                    contentId = jsonObject1.optString("stream_id");
                }

                c2.h_2.b(contentId);
                if (!j2.e_2.O(contentId)) {
                    String id = jsonObject1.optString("id");
                    c2.h_2.d("optString(...)", id);
                    // The type falls back from content_type to type, and nothing here rejects an
                    // entry for lacking both.
                    String objType = jsonObject1.optString("content_type");
                    if (j2.e_2.O(objType)) {
                        objType = jsonObject1.optString("type");
                    }

                    c2.h_2.d("ifBlank(...)", objType);
                    String title = jsonObject1.optString("title");
                    if (j2.e_2.O(title)) {
                        title = "Sans titre";
                    }

                    int position = jsonObject1.optInt("position", 0);
                    int duration = jsonObject1.optInt("duration", 0);
                    int progress = jsonObject1.optInt("progress", 0);
                    String logo = jsonObject1.optString("logo");
                    String logoOrNull = j2.e_2.O(logo) ? null : logo;
                    String backdrop = jsonObject1.optString("backdrop");
                    String backdropOrNull = j2.e_2.O(backdrop) ? null : backdrop;
                    String category = jsonObject1.optString("category_id");
                    String categoryOrNull = j2.e_2.O(category) ? null : category;
                    // series_id is read twice: once as the last content id fallback above, and
                    // here as the parent, with parent_content_id as the fallback.
                    // saveContinueWatching writes both keys from seriesId, so either key restores
                    // it.
                    String seriesId = jsonObject1.optString("series_id");
                    if (j2.e_2.O(seriesId)) {
                        seriesId = jsonObject1.optString("parent_content_id");
                    }
                    String parentOrNull = j2.e_2.O(seriesId) ? null : seriesId;

                    int seasonNumber = jsonObject1.optInt("season_number", 0);
                    int episodeNumber = jsonObject1.optInt("episode_number", 0);
                    String updatedAt = jsonObject1.optString("updated_at");
                    c2.h_2.d("optString(...)", updatedAt);
                    contentItem = new HomeContentItem(
                            id,
                            objType,
                            contentId,
                            title,
                            position,
                            duration,
                            progress,
                            logoOrNull,
                            backdropOrNull,
                            categoryOrNull,
                            parentOrNull,
                            seasonNumber,
                            episodeNumber,
                            updatedAt
                    );
                }
            }

            if (contentItem != null) {
                list.add(contentItem);
            }
        }

        return list;
    }

    /**
     * Returns the stored favoriteId of the first catalog favorite of this type with the given id,
     * or null when there is no such entry or its favoriteId is null; the do-while leaves match as
     * that item or null.
     */
    public String getFavoriteLabel(int contentId, String contentType) {
        c2.h_2.e("contentType", contentType);
        Iterator iterator = getCatalogFavorites(contentType).iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (((CatalogItem) match).id != contentId);

        CatalogItem item = (CatalogItem) match;
        return item != null ? item.favoriteId : null;
    }

    /**
     * Reads the list that addHiddenCategory writes, under the same rules as getCategories: entries
     * whose id j2.e_2.O rejects are skipped, "Categorie" replaces a rejected name, and count is
     * null unless the key is present.
     */
    public ArrayList getHiddenCategories(String contentType) {
        c2.h_2.e("contentType", contentType);

        String key = getProfileScopedKey("hidden_" + contentType + "_categories");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator iterator = range.iterator();

        while (((g2.b_2) iterator).m) {
            JSONObject object = array.optJSONObject(((g2.b_2) iterator).a());
            Category category = null;

            if (object != null) {
                String id = object.optString("id");
                c2.h_2.b(id);
                if (!j2.e_2.O(id)) {
                    String name = object.optString("name");
                    if (j2.e_2.O(name)) {
                        name = "Categorie";
                    }

                    Integer count = object.optInt("count");
                    Integer countOrNull = object.has("count") ? count : null;
                    String iconRaw = object.optString("icon");
                    String icon = j2.e_2.O(iconRaw) ? null : iconRaw;
                    String bannerRaw = object.optString("banner");
                    String banner = j2.e_2.O(bannerRaw) ? null : bannerRaw;
                    String backgroundRaw = object.optString("background");
                    String background = j2.e_2.O(backgroundRaw) ? null : backgroundRaw;
                    String color = object.optString("color");
                    c2.h_2.d("optString(...)", color);
                    boolean isFeatured = object.optBoolean("is_featured", false);
                    category = new Category(id, name, countOrNull, icon, banner, background, color, isFeatured, 256);
                }
            }

            if (category != null) {
                list.add(category);
            }
        }

        return list;
    }

    /**
     * Reads the profile's cached music favorites and skips entries whose content_id is not above
     * zero. After parsing, duplicate content ids keep their first entry, and the result goes
     * through O1.k_2.U with 200, the same number saveMusicFavorites uses when writing.
     */
    public List getMusicFavorites() {
        String key = getProfileScopedKey("music_favorites_cache");
        String raw = ((SharedPreferences) this.storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator objIterator = range.iterator();

        while (((g2.b_2) objIterator).m) {
            JSONObject jsonObject = array.optJSONObject(((g2.b_2) objIterator).a());
            MusicFavoriteItem favoriteItem;
            long contentId;
            if (jsonObject != null && (contentId = jsonObject.optLong("content_id", 0L)) > 0L) {
                String favoriteId = jsonObject.optString("favorite_id");
                if (j2.e_2.O(favoriteId)) {
                    // A favorite id rejected by j2.e_2.O is replaced by one ViewHelpers.concatLong
                    // builds from the literal "pending:" and the content id.
                    favoriteId = ViewHelpers.concatLong("pending:", contentId);
                }

                String title = ViewHelpers.optStringFromJson(favoriteId, "ifBlank(...)", jsonObject, "title", "optString(...)");
                String logo = jsonObject.optString("logo");
                if (j2.e_2.O(logo)) {
                    logo = null;
                }

                String categoryId = jsonObject.optString("category_id");
                if (j2.e_2.O(categoryId)) {
                    categoryId = null;
                }

                JSONObject trackObject = jsonObject.optJSONObject("track");
                MusicTrack track;
                // A track is attached only for a nested object whose id is above zero; otherwise
                // the favorite is still returned, with a null track.
                if (trackObject != null) {
                    long trackId = trackObject.optLong("id", 0L);
                    if (trackId <= 0L) {
                        track = null;
                    } else {
                        JSONArray artistsArray = trackObject.optJSONArray("artists");
                        if (artistsArray == null) {
                            artistsArray = new JSONArray();
                        }

                        g2.a_2 artistRange = a.a_2.C(0, artistsArray.length());
                        ArrayList artists = new ArrayList<>();
                        Iterator artistIterator = artistRange.iterator();
                        while (((g2.b_2) artistIterator).m) {
                            JSONObject artistObject = artistsArray.optJSONObject(((g2.b_2) artistIterator).a());
                            MusicCreator artist;
                            long artistId;
                            // Artists with a missing or non-positive id are left out, and the rest
                            // keep their stored order.
                            if (artistObject != null && (artistId = artistObject.optLong("id", 0L)) > 0L) {
                                String artistName = artistObject.optString("name");
                                c2.h_2.d("optString(...)", artistName);
                                String imageRaw = artistObject.optString("image_url");
                                String imageUrl = j2.e_2.O(imageRaw) ? null : imageRaw;
                                int trackCount = artistObject.optInt("track_count", 0);
                                int albumCount = artistObject.optInt("album_count", 0);
                                artist = new MusicCreator(artistId, artistName, imageUrl, trackCount, albumCount);
                            } else {
                                artist = null;
                            }

                            if (artist != null) {
                                artists.add(artist);
                            }
                        }

                        JSONArray categoryArray = trackObject.optJSONArray("category_ids");
                        if (categoryArray == null) {
                            categoryArray = new JSONArray();
                        }

                        g2.a_2 categoryRange = a.a_2.C(0, categoryArray.length());
                        ArrayList categoryIds = new ArrayList<>();
                        Iterator categoryIterator = categoryRange.iterator();
                        while (((g2.b_2) categoryIterator).m) {
                            String categoryText = categoryArray.optString(((g2.b_2) categoryIterator).a());
                            c2.h_2.d("optString(...)", categoryText);
                            // Category ids are kept only where j2.l_2.E returns non-null;
                            // saveMusicFavorites writes them as numbers, which optString turns
                            // into text before this call.
                            Long parsedCategoryId = j2.l_2.E(categoryText);
                            if (parsedCategoryId != null) {
                                categoryIds.add(parsedCategoryId);
                            }
                        }

                        String trackTitle = trackObject.optString("title");
                        c2.h_2.d("optString(...)", trackTitle);
                        String albumIdText = trackObject.optString("album_id");
                        c2.h_2.d("optString(...)", albumIdText);
                        // album_id, track_number and disc_number are stored as strings, "" for a
                        // null value, and are turned back into numbers here by j2.l_2.E and
                        // j2.l_2.D.
                        Long albumId = j2.l_2.E(albumIdText);
                        String coverRaw = trackObject.optString("album_cover_url");
                        String albumCoverUrl = j2.e_2.O(coverRaw) ? null : coverRaw;
                        int durationSeconds = trackObject.optInt("duration_seconds", 0);
                        String trackNumberText = trackObject.optString("track_number");
                        c2.h_2.d("optString(...)", trackNumberText);
                        Integer trackNumber = j2.l_2.D(trackNumberText);
                        String discNumberText = trackObject.optString("disc_number");
                        c2.h_2.d("optString(...)", discNumberText);
                        Integer discNumber = j2.l_2.D(discNumberText);
                        track = new MusicTrack(trackId, trackTitle, albumId, albumCoverUrl, artists, categoryIds,
                                durationSeconds, trackNumber, discNumber);
                    }
                } else {
                    track = null;
                }

                String streamRaw = jsonObject.optString("stream_url");
                String streamUrl = j2.e_2.O(streamRaw) ? null : streamRaw;
                favoriteItem = new MusicFavoriteItem(favoriteId, contentId, title, logo, categoryId, track, streamUrl);
            } else {
                favoriteItem = null;
            }

            if (favoriteItem != null) {
                list.add(favoriteItem);
            }
        }

        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object item : list) {
            // Duplicate content ids keep the first occurrence, so when the stored array lists an
            // id twice the earlier entry wins.
            if (seen.add(((MusicFavoriteItem) item).contentId)) {
                distinct.add(item);
            }
        }

        return O1.k_2.U(200, distinct);
    }

    /**
     * Builds a list from the new favorite with G.e_2.r and combines it through O1.k_2.S with the
     * existing favorites, minus any entry of the same content id. The result goes to
     * saveMusicFavorites, which dedupes by content id again and applies O1.k_2.U with 200 before
     * writing.
     */
    public void addMusicFavorite(MusicFavoriteItem favorite) {
        List first = G.e_2.r(favorite);
        Iterable existing = getMusicFavorites();
        ArrayList others = new ArrayList<>();
        for (Object item : existing) {
            if (((MusicFavoriteItem) item).contentId == favorite.contentId) {
                continue;
            }
            others.add(item);
        }
        saveMusicFavorites(O1.k_2.S(first, others));
    }

    /**
     * Reads the profile's music history. content_type falls back to "music_track", and no parent
     * id is read, which matches saveMusicHistory writing none.
     */
    public ArrayList getMusicHistory(String profileId) {
        String key = buildProfileKey(profileId, "home_music_history");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray musicHistory = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, musicHistory.length());
        ArrayList musicHistoryList = new ArrayList<>();
        Iterator iterator = range.iterator();

        while (((g2.b_2) iterator).m) {
            JSONObject jsonObject = musicHistory.optJSONObject(((g2.b_2) iterator).a());
            HomeContentItem contentItem = null;
            if (jsonObject != null) {
                String contentId = jsonObject.optString("content_id");
                c2.h_2.b(contentId);
                if (!j2.e_2.O(contentId)) {
                    String id = jsonObject.optString("id");
                    c2.h_2.d("optString(...)", id);
                    String type = jsonObject.optString("content_type");
                    if (j2.e_2.O(type)) {
                        type = "music_track";
                    }

                    String title = jsonObject.optString("title");
                    if (j2.e_2.O(title)) {
                        title = "Sans titre";
                    }

                    int position = jsonObject.optInt("position", 0);
                    int duration = jsonObject.optInt("duration", 0);
                    int progress = jsonObject.optInt("progress", 0);
                    String logo = jsonObject.optString("logo");
                    String logoOrNull = j2.e_2.O(logo) ? null : logo;
                    String backdrop = jsonObject.optString("backdrop");
                    String backdropOrNull = j2.e_2.O(backdrop) ? null : backdrop;
                    String categoryId = jsonObject.optString("category_id");
                    String categoryIdOrNull = j2.e_2.O(categoryId) ? null : categoryId;
                    String updatedAt = jsonObject.optString("updated_at");
                    c2.h_2.d("optString(...)", updatedAt);
                    contentItem = new HomeContentItem(
                            id,
                            type,
                            contentId,
                            title,
                            position,
                            duration,
                            progress,
                            logoOrNull,
                            backdropOrNull,
                            categoryIdOrNull,
                            null,
                            0,
                            updatedAt,
                            7168
                    );
                }
            }

            if (contentItem != null) {
                musicHistoryList.add(contentItem);
            }
        }

        return musicHistoryList;
    }

    /**
     * Reads the offline favorite queue in stored order and skips entries whose content_id is at or
     * below zero. A missing id is rebuilt as action_type_contentId, the shape buildActionId makes,
     * so {"action":"add","content_type":"movie","content_id":12} gets "add_movie_12" and can still
     * be removed by id.
     */
    public ArrayList getPendingFavoriteActions() {
        String key = getProfileScopedKey("pending_favorite_actions");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray jsonArray = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, jsonArray.length());
        ArrayList list = new ArrayList<>();
        Iterator iterator = range.iterator();

        while (((g2.b_2) iterator).m) {
            JSONObject jsonObject = jsonArray.optJSONObject(((g2.b_2) iterator).a());
            PendingFavoriteAction pendingFavoriteAction = null;

            if (jsonObject != null) {
                int contentId = jsonObject.optInt("content_id", 0);
                if (contentId > 0) {
                    String id = jsonObject.optString("id");
                    if (j2.e_2.O(id)) {
                        id = jsonObject.optString("action") + "_" + jsonObject.optString("content_type") + "_" + contentId;
                    }
                    String action = ViewHelpers.optStringFromJson(id, "ifBlank(...)", jsonObject, "action", "optString(...)");
                    String contentType = jsonObject.optString("content_type");
                    String title = ViewHelpers.optStringFromJson(contentType, "optString(...)", jsonObject, "title", "optString(...)");
                    String categoryId = jsonObject.optString("category_id");
                    c2.h_2.d("optString(...)", categoryId);
                    String logoRaw = jsonObject.optString("logo");
                    String logo = j2.e_2.O(logoRaw) ? null : logoRaw;
                    String backdropRaw = jsonObject.optString("backdrop");
                    String backdrop = j2.e_2.O(backdropRaw) ? null : backdropRaw;
                    String favoriteId = jsonObject.optString("favorite_id");
                    // saveFavoriteActions writes a null favorite id as "", and this step turns it
                    // back into null when j2.e_2.O returns true.
                    if (j2.e_2.O(favoriteId)) {
                        favoriteId = null;
                    }
                    pendingFavoriteAction = new PendingFavoriteAction(id, action, contentType, contentId, title,
                            categoryId, logo, backdrop, favoriteId);
                }
            }

            if (pendingFavoriteAction != null) {
                list.add(pendingFavoriteAction);
            }
        }

        return list;
    }

    /**
     * Returns the queued hidden ids for one type. optString turns numeric elements into text, and
     * elements for which j2.e_2.O returns true are dropped.
     */
    public ArrayList getPendingHiddenCategoryIds(String contentType) {
        c2.h_2.e("contentType", contentType);
        String key = getProfileScopedKey("pending_hidden_catalog_" + contentType + "_categories");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator iterator = range.iterator();

        while (((g2.b_2) iterator).m) {
            String categoryId = array.optString(((g2.b_2) iterator).a());
            c2.h_2.b(categoryId);
            if (j2.e_2.O(categoryId)) {
                categoryId = null;
            }

            if (categoryId != null) {
                list.add(categoryId);
            }
        }

        return list;
    }

    /**
     * The live counterpart of getPendingHiddenCategoryIds, reading the single profile-scoped live
     * queue.
     */
    public ArrayList getPendingHiddenLiveCategoryIds() {
        String key = getProfileScopedKey("pending_hidden_live_categories");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator iterator = range.iterator();

        while (((g2.b_2) iterator).m) {
            String categoryId = array.optString(((g2.b_2) iterator).a());
            c2.h_2.b(categoryId);
            if (j2.e_2.O(categoryId)) {
                categoryId = null;
            }

            if (categoryId != null) {
                list.add(categoryId);
            }
        }

        return list;
    }

    /**
     * Reads the profile's podcast history. content_type defaults to "podcast_episode", the parent
     * id falls back from parent_content_id to podcast_id, and season and episode numbers default
     * to 0.
     */
    public ArrayList getPodcastHistory(String profileId) {
        String key = buildProfileKey(profileId, "home_podcast_history");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = range.iterator();

        while (((g2.b_2) iterator).m) {
            JSONObject jsonObject = array.optJSONObject(((g2.b_2) iterator).a());
            HomeContentItem contentItem = null;
            if (jsonObject != null) {
                String contentId = jsonObject.optString("content_id");
                c2.h_2.b(contentId);

                if (!j2.e_2.O(contentId)) {
                    String id = jsonObject.optString("id");
                    c2.h_2.d("optString(...)", id);
                    String contentType = jsonObject.optString("content_type");
                    if (j2.e_2.O(contentType)) {
                        contentType = "podcast_episode";
                    }

                    String title = jsonObject.optString("title");
                    if (j2.e_2.O(title)) {
                        title = "Sans titre";
                    }

                    int position = jsonObject.optInt("position", 0);
                    int duration = jsonObject.optInt("duration", 0);
                    int progress = jsonObject.optInt("progress", 0);

                    String logo = jsonObject.optString("logo");
                    String logoOrNull = j2.e_2.O(logo) ? null : logo;
                    String backdrop = jsonObject.optString("backdrop");
                    String backdropOrNull = j2.e_2.O(backdrop) ? null : backdrop;
                    String categoryId = jsonObject.optString("category_id");
                    String categoryIdOrNull = j2.e_2.O(categoryId) ? null : categoryId;
                    String parentId = jsonObject.optString("parent_content_id");
                    if (j2.e_2.O(parentId)) {
                        parentId = jsonObject.optString("podcast_id");
                    }
                    String parentIdOrNull = j2.e_2.O(parentId) ? null : parentId;

                    int seasonNumber = jsonObject.optInt("season_number", 0);
                    int episodeNumber = jsonObject.optInt("episode_number", 0);
                    String updatedAt = jsonObject.optString("updated_at");
                    c2.h_2.d("optString(...)", updatedAt);
                    contentItem = new HomeContentItem(
                            id,
                            contentType,
                            contentId,
                            title,
                            position,
                            duration,
                            progress,
                            logoOrNull,
                            backdropOrNull,
                            categoryIdOrNull,
                            parentIdOrNull,
                            seasonNumber,
                            episodeNumber,
                            updatedAt
                    );
                }
            }

            if (contentItem != null) {
                arrayList.add(contentItem);
            }
        }

        return arrayList;
    }

    /**
     * Reads the profile's recently played radio stations, skipping entries whose id is at or below
     * zero and using "Radio" for a rejected name. Station fields not read here are passed as "",
     * null or O1.s_2.k.
     */
    public ArrayList getRecentRadioStations() {
        String key = getProfileScopedKey("recent_radio_stations");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList list = new ArrayList<>();
        Iterator iterator = range.iterator();
        while (((g2.b_2) iterator).m) {
            JSONObject object = array.optJSONObject(((g2.b_2) iterator).a());
            Double longitude = null;
            Object station = null;
            if (object != null) {
                long id = object.optLong("id", 0L);
                if (id > 0L) {
                    String name = object.optString("name");
                    if (j2.e_2.O(name)) {
                        name = "Radio";
                    }
                    String logoRaw = object.optString("logo_url");
                    String logoUrl = j2.e_2.O(logoRaw) ? null : logoRaw;
                    kotlin.collections.EmptyList emptyList = O1.s_2.k;
                    String countryCode = object.optString("country_code");
                    String countryName = ViewHelpers.optStringFromJson(countryCode, "optString(...)", object, "country_name", "optString(...)");
                    String regionCodeRaw = object.optString("region_code");
                    String regionCode = j2.e_2.O(regionCodeRaw) ? null : regionCodeRaw;
                    String regionNameRaw = object.optString("region_name");
                    String regionName = j2.e_2.O(regionNameRaw) ? null : regionNameRaw;
                    // isNull is true for a missing key and for a JSON null alike, so either gives
                    // a null latitude instead of the NaN that optDouble would return.
                    Double latitude = object.isNull("latitude") ? null : Double.valueOf(object.optDouble("latitude"));
                    if (!object.isNull("longitude")) {
                        longitude = object.optDouble("longitude");
                        station = longitude;
                    }
                    station = new RadioStation(id, name, "", "", logoUrl, emptyList, countryCode, countryName, regionCode,
                            regionName, latitude, longitude, null, null, null, null, null, null, emptyList);
                }
            }
            if (station != null) {
                list.add(station);
            }
        }
        return list;
    }

    /**
     * Reads the profile's recent live channels as saveRecentLiveStream writes them, using the
     * literal "Chaine" for a rejected name.
     */
    public ArrayList getRecentLiveStreams() {
        String key = getProfileScopedKey("recent_live_streams");
        String raw = ((SharedPreferences) storage).getString(key, "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray array = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, array.length());
        ArrayList streams = new ArrayList<>();
        Iterator iterator = range.iterator();

        while (((g2.b_2) iterator).m) {
            JSONObject stream = array.optJSONObject(((g2.b_2) iterator).a());
            StreamItem streamItem = null;
            if (stream != null) {
                int id = stream.optInt("id", 0);
                if (id > 0) {
                    String name = stream.optString("name");
                    if (j2.e_2.O(name)) {
                        name = "Chaine";
                    }

                    String categoryId = stream.optString("category_id");
                    c2.h_2.d("optString(...)", categoryId);
                    String logoRaw = stream.optString("logo");
                    String logo = j2.e_2.O(logoRaw) ? null : logoRaw;
                    boolean favorite = stream.optBoolean("favorite", false);
                    String favoriteIdRaw = stream.optString("favorite_id");
                    String favoriteId = j2.e_2.O(favoriteIdRaw) ? null : favoriteIdRaw;
                    // A missing order falls back to the stream id, so an entry for stream 42 saved
                    // without one gets order 42.
                    int order = stream.optInt("order", id);
                    streamItem = new StreamItem(id, order, name, categoryId, logo, favoriteId, favorite);
                }
            }

            if (streamItem != null) {
                streams.add(streamItem);
            }
        }

        return streams;
    }

    /**
     * Uses a global key, not a profile-scoped one, so one sign-in token serves every profile;
     * returns null when none is stored, and resetPreferences drops it.
     */
    public String getToken() {
        return ((SharedPreferences) storage).getString("token", null);
    }

    /** Removes the stored sign-in token only; the rest of the preferences stay. */
    public void clearToken() {
        ((SharedPreferences) storage).edit().remove("token").apply();
    }

    /**
     * Settings.Secure android_id is used when present. Otherwise a random UUID is generated once
     * and saved under fallback_device_id, which resetPreferences keeps, so the id survives
     * clearing.
     */
    public String getDeviceId() {
        // primary must be a Context here; the android_id setting is read on every call, before the
        // stored fallback is considered.
        String androidId = Settings.Secure.getString(((Context) primary).getContentResolver(), "android_id");

        if (androidId != null) {
            // An android_id for which j2.e_2.O returns true is discarded, so the stored fallback
            // is used instead.
            if (j2.e_2.O(androidId)) {
                androidId = null;
            }

            if (androidId != null) {
                return androidId;
            }
        }

        SharedPreferences prefs = (SharedPreferences) this.storage;
        androidId = prefs.getString("fallback_device_id", null);
        // The generated UUID is saved with apply(), which updates the in-memory preferences at
        // once, so later calls in this process return the same id even before the disk write
        // finishes.
        if (androidId == null) {
            androidId = UUID.randomUUID().toString();
            prefs.edit().putString("fallback_device_id", androidId).apply();
            c2.h_2.d("also(...)", androidId);
        }

        return androidId;
    }

    /**
     * Reads a global flag that saveActiveProfile writes; it is false when no profile has been
     * saved.
     */
    public boolean isActiveProfileKids() {
        return ((SharedPreferences) storage).getBoolean("active_profile_is_kids", false);
    }

    public boolean isNotificationSeen(String messageId) {
        c2.h_2.e("messageId", messageId);
        boolean blank = j2.e_2.O(messageId);
        boolean result = false;
        // Message ids for which j2.e_2.O returns true are answered without reading storage;
        // markNotificationSeen ignores the same ids, so they never enter the stored array.
        if (blank) {
            return false;
        }

        String seen = ((SharedPreferences) storage).getString("notification_seen_ids", "[]");
        String seenValue = seen != null ? seen : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(seenValue);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray jsonArray = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, jsonArray.length());
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            Iterator iterator = range.iterator();
            do {
                if (!((g2.b_2) iterator).m) {
                    return true;
                }
            } while (!c2.h_2.a(jsonArray.optString(((g2.b_2) iterator).a()), messageId));
            return result;
        }

        return true;
    }

    /**
     * A stored value other than the two accepted formats falls back to "m3u8", the same default
     * used when the key is absent.
     */
    public String getLiveOutputFormat() {
        SharedPreferences prefs = (SharedPreferences) this.storage;
        String defaultFormat = "m3u8";
        String format = prefs.getString("live_output_format", "m3u8");

        if (!c2.h_2.a(format, "m3u8") && !c2.h_2.a(format, "ts")) {
            format = null;
        }

        return format != null ? format : defaultFormat;
    }

    /**
     * Caches the profile list under the global key "cached_profiles" rather than under any one
     * profile, and replaces the whole array on each call; a null avatar is written as "".
     */
    public void saveProfiles(List profiles) {
        try {
            c2.h_2.e("profiles", profiles);
            JSONArray array = new JSONArray();
            for (ProfileInfo profile : (List<ProfileInfo>) profiles) {
                JSONObject object = new JSONObject().put("id", profile.id).put("name", profile.name);
                String avatar = profile.avatar;
                if (avatar == null) {
                    avatar = "";
                }

                array.put(object.put("avatar", avatar).put("is_kids", profile.isKids).put("has_pin", profile.hasPin)
                        .put("is_active", profile.isActive).put("created_at", profile.createdAt).put("updated_at", profile.updatedAt));
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), "cached_profiles");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes the same JSON shape as saveCategories to the profile-scoped "live_categories" key;
     * count is left out when null, so a reader using has("count") can restore null.
     */
    public void saveLiveCategories(List categories) {
        try {
            JSONArray array = new JSONArray();
            for (Category category : (List<Category>) categories) {
                JSONObject object = new JSONObject().put("id", category.id).put("name", category.name);
                String background = "";
                String icon = category.icon;
                if (icon == null) {
                    icon = "";
                }

                JSONObject withIcon = object.put("icon", icon);
                String banner = category.banner;
                if (banner == null) {
                    banner = "";
                }

                JSONObject withBanner = withIcon.put("banner", banner);
                String categoryBackground = category.background;
                if (categoryBackground != null) {
                    background = categoryBackground;
                }

                JSONObject full = withBanner.put("background", background)
                        .put("color", category.color)
                        .put("is_featured", category.isFeatured);
                Number count = category.count;
                if (count != null) {
                    full.put("count", count.intValue());
                }

                array.put(full);
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), getProfileScopedKey("live_categories"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Serializes catalog items under the exact key given, replacing what was stored. It is the
     * writer for both the favorites and the recent lists, and its field names match what
     * getCatalogItemsFromJson reads.
     */
    public void saveCatalogFavorites(String key, List items) {
        try {
            JSONArray array = new JSONArray();
            for (CatalogItem item : (List<CatalogItem>) items) {
                JSONObject object = new JSONObject().put("id", item.id)
                        .put("name", item.name)
                        .put("category_id", item.categoryId);
                // poster, backdrop and favorite_id are written as "" when null so the stored
                // object always has them. plot, rating, year and genre go in as given, and
                // org.json's put drops a key whose value is null.
                String favoriteId = "";
                String poster = item.poster;
                if (poster == null) {
                    poster = "";
                }

                JSONObject withPoster = object.put("poster", poster);
                String backdrop = item.backdrop;
                if (backdrop == null) {
                    backdrop = "";
                }

                JSONObject full = withPoster.put("backdrop", backdrop)
                        .put("plot", item.plot)
                        .put("rating", item.rating)
                        .put("year", item.year)
                        .put("genre", item.genre)
                        .put("content_type", item.contentType)
                        .put("favorite", item.favorite);
                String itemFavoriteId = item.favoriteId;
                if (itemFavoriteId != null) {
                    favoriteId = itemFavoriteId;
                }

                array.put(full.put("favorite_id", favoriteId));
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) this.storage).edit(), key);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Replaces the profile's live favorites with the server's list plus any queued adds the server
     * does not show yet, and stream ids are deduped with the first favorite id kept. Example:
     * server [3,5] with a queue of add 5, add 7, remove 9 and remove 3 stores {3,5,7}. Add 5 and
     * remove 9 are passed to removePendingFavoriteAction, while add 7 and remove 3 stay queued.
     */
    public void saveLiveFavorites(List items) {
        try {
            JSONObject favorites = new JSONObject();
            ArrayList ids = new ArrayList<>(O1.m_2.F(items));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ids.add(Integer.valueOf(((StreamItem) iterator.next()).id));
            }

            // The ids are boxed Integers, so the int contentId is autoboxed for contains and
            // matched with equals.
            Set idSet = O1.k_2.a0(ids);
            ArrayList resolvedActionIds = new ArrayList<>();
            HashSet seen = new HashSet<>();
            ArrayList distinct = new ArrayList<>();
            Iterator itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                Object item = itemIterator.next();
                if (seen.add(((StreamItem) item).id)) {
                    distinct.add(item);
                }
            }

            Iterator distinctIterator = distinct.iterator();
            while (true) {
                boolean hasNext = distinctIterator.hasNext();
                // Reset on each pass, so a stream with a null favorite id stores "" rather than
                // the previous stream's id.
                String favoriteId = "";
                if (!hasNext) {
                    break;
                }
                StreamItem stream = (StreamItem) distinctIterator.next();
                String streamKey = String.valueOf(stream.id);
                String streamFavoriteId = stream.favoriteId;
                if (streamFavoriteId != null) {
                    favoriteId = streamFavoriteId;
                }
                favorites.put(streamKey, favoriteId);
            }

            ArrayList pendingActions = getPendingFavoriteActions();
            ArrayList liveActions = new ArrayList<>();
            for (Object action : pendingActions) {
                if (c2.h_2.a(((PendingFavoriteAction) action).contentType, "live")) {
                    liveActions.add(action);
                }
            }

            // Pending actions already reflected by the server list are dropped; unresolved adds are kept locally.
            for (PendingFavoriteAction pending : (ArrayList<PendingFavoriteAction>) liveActions) {
                // Anything other than "add" takes the removal path, and a removal counts as done
                // once the server list no longer has the id.
                boolean isAdd = pending.action.equals("add");
                String actionId = pending.id;
                int contentId = pending.contentId;
                if (isAdd) {
                    if (idSet.contains(contentId)) {
                        resolvedActionIds.add(actionId);
                        continue;
                    }
                    String streamKey = String.valueOf(contentId);
                    String favoriteId = pending.favoriteId;
                    if (favoriteId == null) {
                        favoriteId = "";
                    }
                    favorites.put(streamKey, favoriteId);
                    continue;
                }
                if (!idSet.contains(contentId)) {
                    resolvedActionIds.add(actionId);
                }
            }

            // Each removePendingFavoriteAction call rereads and rewrites the whole queue, so n
            // resolved actions cost n rewrites; all of them finish before the favorites write
            // below.
            for (String actionId : (ArrayList<String>) resolvedActionIds) {
                removePendingFavoriteAction(actionId);
            }

            ((SharedPreferences) storage).edit().putString(getProfileScopedKey("local_live_favorites"), favorites.toString()).apply();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Keeps a most-recent-first list of seen message ids under a global key, not a profile-scoped
     * one. Any earlier copy of the id is removed, the id is inserted at index 0, and the list goes
     * through O1.k_2.U with 80 before it replaces the stored array. Stored elements rejected by
     * j2.e_2.O are dropped along the way.
     */
    public void markNotificationSeen(String messageId) {
        c2.h_2.e("messageId", messageId);
        if (j2.e_2.O(messageId)) {
            return;
        }

        SharedPreferences prefs = (SharedPreferences) this.storage;
        String raw = prefs.getString("notification_seen_ids", "[]");
        String str = raw != null ? raw : "[]";

        Object parsed;
        try {
            parsed = new JSONArray(str);
        } catch (Throwable throwable) {
            parsed = E_2.k(throwable);
        }

        JSONArray jsonArray = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 range = a.a_2.C(0, jsonArray.length());
        ArrayList list = new ArrayList<>();
        Iterator iterator = range.iterator();

        while (((g2.b_2) iterator).m) {
            String seenId = jsonArray.optString(((g2.b_2) iterator).a());
            c2.h_2.b(seenId);
            if (j2.e_2.O(seenId)) {
                seenId = null;
            }

            if (seenId != null) {
                list.add(seenId);
            }
        }

        ArrayList others = new ArrayList<>();
        for (Object item : list) {
            if (!c2.h_2.a((String) item, messageId)) {
                others.add(item);
            }
        }

        ArrayList updated = O1.k_2.Y(others);
        updated.add(0, messageId);
        JSONArray result = new JSONArray();
        Iterator recentIterator = O1.k_2.U(80, updated).iterator();
        while (recentIterator.hasNext()) {
            result.put((String) recentIterator.next());
        }

        ViewHelpers.putJsonArray(result, prefs.edit(), "notification_seen_ids");
    }

    /**
     * Reconciles a server favorites list for one type with the offline queue and stores the result
     * as the local favorites. Server items are marked favorite, items of other types are dropped,
     * and duplicate ids keep the first occurrence. Queued adds missing from the server are
     * inserted from the action's own fields, while adds the server already shows and removes it no
     * longer shows leave the queue.
     */
    public void mergeCatalogFavorites(String contentType, List items) {
        c2.h_2.e("contentType", contentType);
        ArrayList marked = new ArrayList<>(O1.m_2.F(items));
        for (CatalogItem item : (List<CatalogItem>) items) {
            marked.add(CatalogItem.copy(item, null, true, item.favoriteId, 1023));
        }

        ArrayList matching = new ArrayList<>();
        for (Object item : marked) {
            if (c2.h_2.a(((CatalogItem) item).contentType, contentType)) {
                matching.add(item);
            }
        }

        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object item : matching) {
            if (seen.add(((CatalogItem) item).id)) {
                distinct.add(item);
            }
        }

        // The list that O1.k_2.Y returns is the one that receives the unresolved adds and is
        // finally saved.
        ArrayList catalog = O1.k_2.Y(distinct);
        ArrayList catalogIds = new ArrayList<>(O1.m_2.F(catalog));
        for (CatalogItem item : (ArrayList<CatalogItem>) catalog) {
            catalogIds.add(Integer.valueOf(item.id));
        }

        Set favoriteIds = O1.k_2.a0(catalogIds);
        ArrayList resolvedActionIds = new ArrayList<>();
        ArrayList pendingActions = getPendingFavoriteActions();
        ArrayList typeActions = new ArrayList<>();
        for (Object action : pendingActions) {
            if (c2.h_2.a(((PendingFavoriteAction) action).contentType, contentType)) {
                typeActions.add(action);
            }
        }

        for (PendingFavoriteAction pending : (ArrayList<PendingFavoriteAction>) typeActions) {
            boolean isAdd = pending.action.equals("add");
            String actionId = pending.id;
            int contentId = pending.contentId;
            if (isAdd) {
                if (favoriteIds.contains(contentId)) {
                    resolvedActionIds.add(actionId);
                    continue;
                }
                String favoriteId = pending.favoriteId;
                int id = pending.contentId;
                String title = pending.title;
                String categoryId = pending.categoryId;
                String logo = pending.logo;
                String backdrop = pending.backdrop;
                String type = pending.contentType;
                // Each unresolved add goes to index 0, so queued adds for 10 then 11 leave the
                // list starting with 11, then 10. The add's plot, rating and year are stored as
                // "".
                catalog.add(0, new CatalogItem(id, title, categoryId, logo, backdrop, "", "", "", type, null, favoriteId, 512));
                continue;
            }
            if (!favoriteIds.contains(contentId)) {
                resolvedActionIds.add(actionId);
            }
        }

        for (String actionId : (ArrayList<String>) resolvedActionIds) {
            removePendingFavoriteAction(actionId);
        }

        // Written after the queue cleanup, under the same "local_catalog_favorites_<type>" key
        // that getCatalogFavorites reads, replacing the earlier list entirely.
        saveCatalogFavorites(buildScopedKey("local_catalog_favorites", contentType), catalog);
    }

    /**
     * Example: ("local_catalog_favorites", "movie") with active profile "p1" gives
     * "profile_p1_local_catalog_favorites_movie".
     */
    public String buildScopedKey(String prefix, String contentType) {
        return getProfileScopedKey(prefix + "_" + contentType);
    }

    /**
     * Reads active_profile_id on every call, so after saveActiveProfile every later read or write
     * uses the new profile's keys. A read-then-write that spans a profile switch writes its data
     * under the new profile's key.
     */
    public String getProfileScopedKey(String key) {
        return buildProfileKey(getActiveProfileId(), key);
    }

    /**
     * Clears every preference except four, which are read before the clear:
     * last_seen_version_code, app_language, fallback_device_id and account_key. getAppLanguage
     * runs first and may itself write a language. The sign-in token, active profile, other
     * settings and all cached lists are gone afterwards.
     */
    public void resetPreferences() {
        SharedPreferences prefs = (SharedPreferences) this.storage;
        String fallbackDeviceId = prefs.getString("fallback_device_id", null);
        String accountKey = prefs.getString("account_key", null);
        int lastSeenVersionCode = prefs.getInt("last_seen_version_code", 0);
        String language = getAppLanguage();

        // Each apply() updates the in-memory map in call order, so the puts below land after the
        // clear; last_seen_version_code is written as 0 even when it was never stored.
        prefs.edit().clear().apply();
        prefs.edit().putInt("last_seen_version_code", lastSeenVersionCode).putString("app_language", language).apply();

        // The device id and account key are restored only when non-null and not rejected by
        // j2.e_2.O. Keeping fallback_device_id means getDeviceId returns the same generated id
        // after a reset.
        if (fallbackDeviceId != null && !j2.e_2.O(fallbackDeviceId)) {
            prefs.edit().putString("fallback_device_id", fallbackDeviceId).apply();
        }

        if (accountKey != null && !j2.e_2.O(accountKey)) {
            prefs.edit().putString("account_key", accountKey).apply();
        }
    }

    /**
     * Queues a server removal for one catalog favorite of a type. The queue is scanned for an add
     * with the same type and id, then passed to O1.q_2.H with a FavoriteMatchOrToast for this
     * content, and a remove action is appended only when no such add was found. The local
     * favorites list is not changed here. Example: (12, "movie", "f9") with no queued add appends
     * id "remove_movie_12" with favorite id "f9".
     */
    public void removeCatalogFavorite(int contentId, String contentType, String favoriteId) {
        c2.h_2.e("contentType", contentType);
        ArrayList pending = O1.k_2.Y(getPendingFavoriteActions());
        boolean empty = pending.isEmpty();
        boolean hadPendingAdd = false;
        findPendingAdd: {
            if (!empty) {
                Iterator iterator = pending.iterator();
                PendingFavoriteAction action;
                do {
                    if (!iterator.hasNext()) {
                        break findPendingAdd;
                    }
                    action = (PendingFavoriteAction) iterator.next();
                } while (!action.action.equals("add") || !c2.h_2.a(action.contentType, contentType) || action.contentId != contentId);
                hadPendingAdd = true;
            }
        }

        O1.q_2.H(pending, new FavoriteMatchOrToast(contentId, 0, contentType));
        // A removal is only queued when it does not just cancel a pending add.
        if (!hadPendingAdd) {
            pending.add(new PendingFavoriteAction(buildActionId(contentId, "remove", contentType), "remove", contentType,
                    contentId, "", "", null, null, favoriteId));
        }
        saveFavoriteActions(pending);
    }

    /**
     * Drops every queued action whose id c2.h_2.a matches to actionId and rewrites the queue even
     * when nothing matched; the ids come from buildActionId or are rebuilt by
     * getPendingFavoriteActions.
     */
    public void removePendingFavoriteAction(String actionId) {
        c2.h_2.e("actionId", actionId);

        ArrayList pendingActions = getPendingFavoriteActions();
        ArrayList remaining = new ArrayList<>();
        for (Object item : pendingActions) {
            if (!c2.h_2.a(((PendingFavoriteAction) item).id, actionId)) {
                remaining.add(item);
            }
        }
        saveFavoriteActions(remaining);
    }

    /**
     * Writes the same four global account keys as saveSession. A null email passed to putString
     * removes the key, and getAccountEmail then returns "".
     */
    public void saveAccount(EmailSetupConfirmData account) {
        ((SharedPreferences) storage).edit().putString("account_email", account.email)
                .putBoolean("account_email_verified", account.emailVerified)
                .putBoolean("account_email_recovery_available", account.emailRecoveryAvailable)
                .putBoolean("account_email_setup_suggested", account.emailSetupSuggested)
                .apply();
    }

    /**
     * Writes the same keys as saveAccount, filled from the session; the token is not stored here.
     */
    public void saveSession(SessionData session) {
        c2.h_2.e("session", session);
        ((SharedPreferences) storage).edit().putString("account_email", session.email)
                .putBoolean("account_email_verified", session.emailVerified)
                .putBoolean("account_email_recovery_available", session.emailRecoveryAvailable)
                .putBoolean("account_email_setup_suggested", session.emailSetupSuggested).apply();
    }

    public void setBackgroundAudioEnabled(boolean enabled) {
        ((SharedPreferences) storage).edit().putBoolean("background_audio_enabled", enabled).apply();
    }

    public void setBackgroundAudiobookEnabled(boolean enabled) {
        ((SharedPreferences) storage).edit().putBoolean("background_audiobook_enabled", enabled).apply();
    }

    public void setBackgroundMusicEnabled(boolean enabled) {
        ((SharedPreferences) storage).edit().putBoolean("background_music_enabled", enabled).apply();
    }

    /**
     * Stores the value after passing it through a.a_2.k with 2 and 30, the call that
     * getDeviceBufferSizeSeconds repeats on read.
     */
    public void setDeviceBufferSizeSeconds(int seconds) {
        ((SharedPreferences) storage).edit().putInt("device_buffer_size_seconds", a.a_2.k(seconds, 2, 30)).apply();
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        ((SharedPreferences) storage).edit().putBoolean("hardware_acceleration_enabled", enabled).apply();
    }

    /**
     * An unrecognized value is stored as "fr", the same default getAppLanguage uses, so this
     * method never leaves the key unset.
     */
    public void setAppLanguage(String value) {
        c2.h_2.e("value", value);
        SharedPreferences.Editor edit = ((SharedPreferences) storage).edit();
        String normalized = normalizeLanguage(value);
        edit.putString("app_language", normalized == null ? "fr" : normalized).apply();
    }

    /**
     * Uses String.equals, so only the exact lowercase "ts" is kept; "TS", "" or any other text is
     * saved as "m3u8".
     */
    public void setLiveOutputFormat(String value) {
        c2.h_2.e("value", value);
        ((SharedPreferences) storage).edit().putString("live_output_format", !value.equals("ts") ? "m3u8" : "ts").apply();
    }

    public void setPlayerEngine(String value) {
        c2.h_2.e("value", value);
        ((SharedPreferences) storage).edit().putString("player_engine", "exo").apply();
    }

    public void setShowChannelLogo(boolean show) {
        ((SharedPreferences) storage).edit().putBoolean("show_channel_logo", show).apply();
    }

    public void setShowChannelNumber(boolean show) {
        ((SharedPreferences) storage).edit().putBoolean("show_channel_number", show).apply();
    }

    public void setShowMediaNotification(boolean show) {
        ((SharedPreferences) storage).edit().putBoolean("show_media_notification", show).apply();
    }

    /**
     * Stores the active profile under global keys, and the new id immediately changes the prefix
     * that getProfileScopedKey builds. A null avatar passed to putString removes the stored avatar
     * key.
     */
    public void saveActiveProfile(ProfileInfo profile) {
        c2.h_2.e("profile", profile);
        ((SharedPreferences) storage).edit()
                .putString("active_profile_id", profile.id)
                .putString("active_profile_name", profile.name)
                .putString("active_profile_avatar", profile.avatar)
                .putBoolean("active_profile_is_kids", profile.isKids)
                .putBoolean("active_profile_has_pin", profile.hasPin).apply();
    }

    /**
     * Writes the items that come out of O1.k_2.U with 30 for the given profile, and fills a null
     * logo, backdrop, category or parent from the stored entry with the same content id. Example:
     * a stored entry for c5 with logo L and a new c5 item with a null logo write L again. The type
     * is always "audiobook_chapter", and chapter_number comes from episodeNumber.
     */
    public void saveAudiobookHistory(String profileId, List items) {
        try {
            ArrayList existing = getAudiobookHistory(profileId);
            int mapCapacity = I2.b_2.s(O1.m_2.F(existing));
            // Keeps the map's initial capacity at 16 or more.
            int capacity = mapCapacity < 16 ? 16 : mapCapacity;
            LinkedHashMap byContentId = new LinkedHashMap<>(capacity);
            for (Object item : existing) {
                // put replaces the value for a repeated content id, so the last stored entry for
                // an id is the one used as the fallback.
                byContentId.put(((HomeContentItem) item).contentId, item);
            }

            JSONArray array = new JSONArray();
            for (HomeContentItem item : (List<HomeContentItem>) O1.k_2.U(30, items)) {
                // Missing fields fall back to the previously stored entry.
                HomeContentItem previous = (HomeContentItem) byContentId.get(item.contentId);
                JSONObject object = new JSONObject().put("id", item.id)
                        .put("content_type", "audiobook_chapter")
                        .put("content_id", item.contentId)
                        .put("title", item.title)
                        .put("position", item.position)
                        .put("duration", item.duration)
                        .put("progress", item.progress);
                String parentId = "";
                String previousParentId = null;
                String logo = item.logo;
                if (logo == null) {
                    if (previous != null) {
                        logo = previous.logo;
                    } else {
                        logo = null;
                    }
                    if (logo == null) {
                        logo = "";
                    }
                }

                JSONObject withLogo = object.put("logo", logo);
                String backdrop = item.backdrop;
                if (backdrop == null) {
                    if (previous != null) {
                        backdrop = previous.backdrop;
                    } else {
                        backdrop = null;
                    }
                    if (backdrop == null) {
                        backdrop = "";
                    }
                }

                JSONObject withBackdrop = withLogo.put("backdrop", backdrop);
                String categoryId = item.categoryId;
                if (categoryId == null) {
                    if (previous != null) {
                        categoryId = previous.categoryId;
                    } else {
                        categoryId = null;
                    }
                    if (categoryId == null) {
                        categoryId = "";
                    }
                }

                JSONObject withCategory = withBackdrop.put("category_id", categoryId);
                String itemParentId = item.seriesId;
                if (itemParentId == null) {
                    if (previous != null) {
                        previousParentId = previous.seriesId;
                    }
                    // parent_content_id falls back to the previous entry's seriesId, and then to
                    // "".
                    if (previousParentId != null) {
                        parentId = previousParentId;
                    }
                } else {
                    parentId = itemParentId;
                }

                array.put(withCategory.put("parent_content_id", parentId).put("chapter_number", item.episodeNumber)
                        .put("updated_at", item.updatedAt));
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), buildProfileKey(profileId, "home_audiobook_history"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes nothing for a type where j2.e_2.O returns true, which matches getCategories returning
     * early for the same type; otherwise the whole list under "<type>_categories" is replaced.
     */
    public void saveCategories(String contentType, List items) {
        try {
            c2.h_2.e("contentType", contentType);
            if (j2.e_2.O(contentType)) {
                return;
            }

            JSONArray jsonArray = new JSONArray();
            for (Category category : (List<Category>) items) {
                JSONObject jsonObject = new JSONObject().put("id", category.id)
                        .put("name", category.name);
                String background = "";
                String icon = category.icon;
                if (icon == null) {
                    icon = "";
                }

                JSONObject jsonObject2 = jsonObject.put("icon", icon);
                String banner = category.banner;
                if (banner == null) {
                    banner = "";
                }

                JSONObject withBanner = jsonObject2.put("banner", banner);
                String categoryBackground = category.background;
                if (categoryBackground != null) {
                    background = categoryBackground;
                }

                JSONObject jsonObject3 = withBanner.put("background", background).put("color", category.color)
                        .put("is_featured", category.isFeatured);
                Number count = category.count;
                if (count != null) {
                    jsonObject3.put("count", count.intValue());
                }

                jsonArray.put(jsonObject3);
            }

            ViewHelpers.putJsonArray(jsonArray, ((SharedPreferences) storage).edit(), getProfileScopedKey(contentType.concat("_categories")));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes three keys under the "catalog_<type>_selection" prefix in one editor with one
     * apply(). Example: ("movie", null, 0, -3) removes the category key (putString with null
     * removes it) and stores item id -1 and index 0. getCatalogSelection reads these back as
     * (null, null, 0).
     */
    public void saveCatalogSelection(String contentType, String categoryId, Integer itemId, int itemIndex) {
        c2.h_2.e("contentType", contentType);
        String key = getProfileScopedKey("catalog_" + contentType + "_selection");
        SharedPreferences.Editor editor = ((SharedPreferences) storage).edit()
                .putString(ViewHelpers.concat(key, "_category_id"), categoryId == null || j2.e_2.O(categoryId) ? null : categoryId);
        String itemIdKey = ViewHelpers.concat(key, "_item_id");
        int storedItemId;
        if (itemId != null) {
            // An item id at or below zero is treated like null and stored as -1, the value that
            // getCatalogSelection maps back to null.
            if (itemId.intValue() <= 0) {
                itemId = null;
            }
            if (itemId != null) {
                storedItemId = itemId;
            } else {
                storedItemId = -1;
            }
        } else {
            storedItemId = -1;
        }
        editor.putInt(itemIdKey, storedItemId).putInt(ViewHelpers.concat(key, "_item_index"), itemIndex < 0 ? 0 : itemIndex).apply();
    }

    /**
     * Rewrites the continue-watching list from the items that come out of O1.k_2.U with 30,
     * without merging earlier entries as the audiobook and podcast savers do; null optional fields
     * become "".
     */
    public void saveContinueWatching(String profileId, List items) {
        try {
            JSONArray array = new JSONArray();
            for (HomeContentItem item : (List<HomeContentItem>) O1.k_2.U(30, items)) {
                JSONObject object = new JSONObject().put("id", item.id).put("content_type", item.contentType)
                        .put("content_id", item.contentId).put("title", item.title).put("position", item.position)
                        .put("duration", item.duration).put("progress", item.progress);
                String parent = "";
                String logo = item.logo;
                if (logo == null) {
                    logo = "";
                }

                JSONObject withLogo = object.put("logo", logo);
                String backdrop = item.backdrop;
                if (backdrop == null) {
                    backdrop = "";
                }

                JSONObject withBackdrop = withLogo.put("backdrop", backdrop);
                String categoryId = item.categoryId;
                if (categoryId == null) {
                    categoryId = "";
                }

                JSONObject withCategory = withBackdrop.put("category_id", categoryId);
                String parentId = item.seriesId;
                // seriesId is written to both series_id and parent_content_id. getContinueWatching
                // reads the parent from series_id first and also uses series_id as a content id
                // fallback, which applies only when content_id is rejected.
                JSONObject withSeries = withCategory.put("series_id", parentId == null ? "" : parentId);
                if (parentId != null) {
                    parent = parentId;
                }

                array.put(withSeries.put("parent_content_id", parent).put("season_number", item.seasonNumber)
                        .put("episode_number", item.episodeNumber).put("updated_at", item.updatedAt));
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), buildProfileKey(profileId, "home_continue_watching"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Replaces the whole queue under "pending_favorite_actions". A null logo, backdrop or favorite
     * id becomes "", while title and category id go in as given, and org.json's put drops a key
     * whose value is null.
     */
    public void saveFavoriteActions(ArrayList actions) {
        try {
            JSONArray array = new JSONArray();
            for (PendingFavoriteAction action : (ArrayList<PendingFavoriteAction>) actions) {
                JSONObject jsonObject = new JSONObject().put("id", action.id)
                        .put("action", action.action)
                        .put("content_type", action.contentType)
                        .put("content_id", action.contentId)
                        .put("title", action.title)
                        .put("category_id", action.categoryId);
                String favoriteId = "";
                String logo = action.logo;
                if (logo == null) {
                    logo = "";
                }

                JSONObject withLogo = jsonObject.put("logo", logo);
                String backdrop = action.backdrop;
                if (backdrop == null) {
                    backdrop = "";
                }

                JSONObject withBackdrop = withLogo.put("backdrop", backdrop);
                String actionFavoriteId = action.favoriteId;
                if (actionFavoriteId != null) {
                    favoriteId = actionFavoriteId;
                }

                array.put(withBackdrop.put("favorite_id", favoriteId));
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), getProfileScopedKey("pending_favorite_actions"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Dedupes by content id, keeping the first, before passing the list through O1.k_2.U with 200,
     * so each content appears once. A favorite without a track is written without the "track" key,
     * and getMusicFavorites reads that back as a null track.
     */
    public void saveMusicFavorites(List favorites) {
        try {
            JSONArray array = new JSONArray();
            HashSet seen = new HashSet<>();
            ArrayList distinct = new ArrayList<>();
            Iterator iterator = favorites.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (seen.add(((MusicFavoriteItem) item).contentId)) {
                    distinct.add(item);
                }
            }

            for (MusicFavoriteItem favorite : (List<MusicFavoriteItem>) O1.k_2.U(200, distinct)) {
                JSONObject object = new JSONObject().put("favorite_id", favorite.favoriteId)
                        .put("content_id", favorite.contentId).put("title", favorite.title);
                String discNumberText = "";
                String logo = favorite.logo;
                if (logo == null) {
                    logo = "";
                }

                JSONObject withLogo = object.put("logo", logo);
                String categoryId = favorite.categoryId;
                if (categoryId == null) {
                    categoryId = "";
                }

                JSONObject withCategory = withLogo.put("category_id", categoryId);
                String streamUrl = favorite.streamUrl;
                if (streamUrl == null) {
                    streamUrl = "";
                }

                JSONObject withStream = withCategory.put("stream_url", streamUrl);
                MusicTrack track = favorite.track;
                if (track != null) {
                    JSONArray artistsArray = new JSONArray();
                    for (Iterator artistIterator = ((Iterable) track.artists).iterator(); artistIterator.hasNext();) {
                        MusicCreator artist = (MusicCreator) artistIterator.next();
                        JSONObject artistObject = new JSONObject().put("id", artist.id).put("name", artist.name);
                        String imageUrl = artist.imageUrl;
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        artistsArray.put(artistObject.put("image_url", imageUrl).put("track_count", artist.trackCount)
                                .put("album_count", artist.albumCount));
                    }

                    JSONArray categoryArray = new JSONArray();
                    Iterator categoryIterator = track.categoryIds.iterator();
                    while (categoryIterator.hasNext()) {
                        categoryArray.put(((Number) categoryIterator.next()).longValue());
                    }

                    JSONObject trackObject = new JSONObject().put("id", track.id).put("title", track.title);
                    Long albumId = track.albumId;
                    String albumIdText;
                    // Nullable numbers are written as text, "" for null, because getMusicFavorites
                    // parses album_id, track_number and disc_number from strings.
                    if (albumId == null || (albumIdText = albumId.toString()) == null) {
                        albumIdText = "";
                    }

                    JSONObject withAlbumId = trackObject.put("album_id", albumIdText);
                    String albumCoverUrl = track.albumCoverUrl;
                    if (albumCoverUrl == null) {
                        albumCoverUrl = "";
                    }

                    JSONObject withDetails = withAlbumId.put("album_cover_url", albumCoverUrl).put("artists", artistsArray)
                            .put("category_ids", categoryArray).put("duration_seconds", track.durationSeconds);
                    Integer trackNumber = track.trackNumber;
                    String trackNumberText;
                    if (trackNumber == null || (trackNumberText = trackNumber.toString()) == null) {
                        trackNumberText = "";
                    }

                    JSONObject withTrackNumber = withDetails.put("track_number", trackNumberText);
                    Integer discNumber = track.discNumber;
                    if (discNumber != null) {
                        String discText = discNumber.toString();
                        if (discText != null) {
                            discNumberText = discText;
                        }
                    }

                    JSONObject fullTrack = withTrackNumber.put("disc_number", discNumberText);
                    c2.h_2.d("put(...)", fullTrack);
                    withStream.put("track", fullTrack);
                }

                array.put(withStream);
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), getProfileScopedKey("music_favorites_cache"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rewrites the music history for the given profile without merging. Only logo, backdrop and
     * category id get "" for null, and no parent or numbering fields are stored.
     */
    public void saveMusicHistory(String profileId, List items) {
        try {
            JSONArray array = new JSONArray();
            for (HomeContentItem item : (List<HomeContentItem>) O1.k_2.U(30, items)) {
                JSONObject object = new JSONObject().put("id", item.id)
                        .put("content_type", item.contentType)
                        .put("content_id", item.contentId)
                        .put("title", item.title)
                        .put("position", item.position)
                        .put("duration", item.duration)
                        .put("progress", item.progress);
                String categoryIdValue = "";
                String logo = item.logo;
                if (logo == null) {
                    logo = "";
                }

                JSONObject withLogo = object.put("logo", logo);
                String backdrop = item.backdrop;
                if (backdrop == null) {
                    backdrop = "";
                }

                JSONObject withBackdrop = withLogo.put("backdrop", backdrop);
                String categoryId = item.categoryId;
                if (categoryId != null) {
                    categoryIdValue = categoryId;
                }

                array.put(withBackdrop.put("category_id", categoryIdValue).put("updated_at", item.updatedAt));
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), buildProfileKey(profileId, "home_music_history"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Mirrors saveAudiobookHistory for podcasts: fields missing on the new item fall back to the
     * stored entry with the same content id, and content_type is always "podcast_episode". Season
     * and episode numbers come from the item.
     */
    public void savePodcastHistory(String profileId, List items) {
        try {
            ArrayList existing = getPodcastHistory(profileId);
            int mapCapacity = I2.b_2.s(O1.m_2.F(existing));
            int capacity = mapCapacity < 16 ? 16 : mapCapacity;
            LinkedHashMap byContentId = new LinkedHashMap<>(capacity);
            for (Object item : existing) {
                byContentId.put(((HomeContentItem) item).contentId, item);
            }

            JSONArray array = new JSONArray();
            for (HomeContentItem item : (List<HomeContentItem>) O1.k_2.U(30, items)) {
                // Missing fields fall back to the previously stored entry.
                HomeContentItem previous = (HomeContentItem) byContentId.get(item.contentId);
                JSONObject object = new JSONObject().put("id", item.id)
                        .put("content_type", "podcast_episode")
                        .put("content_id", item.contentId)
                        .put("title", item.title)
                        .put("position", item.position)
                        .put("duration", item.duration)
                        .put("progress", item.progress);
                String parentId = "";
                String previousParentId = null;
                String logo = item.logo;
                if (logo == null) {
                    if (previous != null) {
                        logo = previous.logo;
                    } else {
                        logo = null;
                    }
                    if (logo == null) {
                        logo = "";
                    }
                }

                JSONObject withLogo = object.put("logo", logo);
                String backdrop = item.backdrop;
                if (backdrop == null) {
                    if (previous != null) {
                        backdrop = previous.backdrop;
                    } else {
                        backdrop = null;
                    }
                    if (backdrop == null) {
                        backdrop = "";
                    }
                }

                JSONObject withBackdrop = withLogo.put("backdrop", backdrop);
                String categoryId = item.categoryId;
                if (categoryId == null) {
                    if (previous != null) {
                        categoryId = previous.categoryId;
                    } else {
                        categoryId = null;
                    }
                    if (categoryId == null) {
                        categoryId = "";
                    }
                }

                JSONObject withCategory = withBackdrop.put("category_id", categoryId);
                String itemParentId = item.seriesId;
                if (itemParentId == null) {
                    if (previous != null) {
                        previousParentId = previous.seriesId;
                    }
                    if (previousParentId != null) {
                        parentId = previousParentId;
                    }
                } else {
                    parentId = itemParentId;
                }

                array.put(withCategory.put("parent_content_id", parentId).put("season_number", item.seasonNumber)
                        .put("episode_number", item.episodeNumber).put("updated_at", item.updatedAt));
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), buildProfileKey(profileId, "home_podcast_history"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Removes any recent entry with the stream's id and inserts the stream, with its favorite
     * state refreshed, at index 0; the list then goes through O1.k_2.U with 30. Saving stream 7
     * twice therefore leaves a single entry for 7, and only the new entry's favorite state is
     * refreshed.
     */
    public void saveRecentLiveStream(StreamItem stream) {
        try {
            c2.h_2.e("stream", stream);
            ArrayList recent = getRecentLiveStreams();
            ArrayList others = new ArrayList<>();
            for (Object item : recent) {
                if (((StreamItem) item).id != stream.id) {
                    others.add(item);
                }
            }

            ArrayList updated = O1.k_2.Y(others);
            updated.add(0, resolveLiveStreamFavorite(stream));

            JSONArray array = new JSONArray();
            for (StreamItem item : (List<StreamItem>) O1.k_2.U(30, updated)) {
                JSONObject object = new JSONObject().put("id", item.id)
                        .put("name", item.name)
                        .put("category_id", item.categoryId);
                String favoriteId = "";
                String logo = item.logo;
                if (logo == null) {
                    logo = "";
                }

                JSONObject withLogo = object.put("logo", logo).put("favorite", item.favorite);
                String itemFavoriteId = item.favoriteId;
                if (itemFavoriteId != null) {
                    favoriteId = itemFavoriteId;
                }

                array.put(withLogo.put("favorite_id", favoriteId).put("order", item.order));
            }

            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), getProfileScopedKey("recent_live_streams"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Other names MainActivity calls these members by; each hands on to the member above.
    public String getAccessCode() { return getToken(); }
    public String getPlaylist() { return getToken(); }
    public String getSessionToken() { return getToken(); }
    public String getAccountId() { return getToken(); }
    public String getProfilePin() { return getActiveProfileId(); }
    public int getBufferSize() { return getDeviceBufferSizeSeconds(); }
    public int getBufferMinSeconds() { return getDeviceBufferSizeSeconds(); }
    public boolean isHardwareDecoding() { return isHardwareAccelerationEnabled(); }
    public boolean isKidsProfile() { return isActiveProfileKids(); }
    public boolean isKidsMode() { return isActiveProfileKids(); }
    public String scopedKey(String key) { return getProfileScopedKey(key); }
    public void saveProfile(ProfileInfo profile) { saveActiveProfile(profile); }
    public void saveRecentCatalog(String contentType, ArrayList list) { addRecentCatalog(contentType, list); }

    /**
     * The cast to T is unchecked and erased, so nothing is converted, and the original Throwable,
     * checked or not, leaves the caller unwrapped. The RuntimeException return type lets callers
     * write "throw sneakyThrow(e)", which tells the compiler the catch block ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
