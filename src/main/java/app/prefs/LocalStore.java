package app.prefs;

import app.emoji.ViewHelpers;

import F.K_2;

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

import I.A_2;

import app.ui2.MatchScreen;
import app.ui2.StateUpdateTask;

import L0.y_2;
import L0.z_2;

import Q0.O_2;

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

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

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

import app.prefs.j_2;
import app.prefs.m_2;

import org.json.JSONArray;
import org.json.JSONObject;

import s2.t_2;

import app.catalog.AudiobookFavorite;
import app.catalog.CatalogSelection;
import app.catalog.FavoriteMatchOrToast;
import app.catalog.PendingFavoriteAction;

/*
 * Preferences-backed local store. Depending on the constructor used, the two fields
 * also hold the state for the other roles this class serves.
 */
public final class LocalStore
        implements s2.d_2, B0.m_2, e0.h_2, T.l_2 {

    /**
     * The roles of these two fields depend on the constructor. In the preferences role, primary is
     * the application context and storage the "mediahub-settings" preferences. Methods cast
     * without checking, so calling a method meant for another role throws ClassCastException.
     */
    public Object primary;
    public Object storage;

    public LocalStore(Object primary, Object storage) {
        this.primary = primary;
        this.storage = storage;
    }

    /**
     * Live favorites are one JSON object under a scoped key, keyed by stream id as text, with the
     * favorite id or "" as the value. Presence of the key alone marks a favorite. Every read here
     * and below uses "{}" or "[]" when the key is absent. If N1.d_2.a gives non-null for the parse
     * outcome, an empty container is used instead.
     */
    public boolean isLiveFavorite(int contentId) {
        String key = getProfileScopedKey("local_live_favorites");
        String raw = ((SharedPreferences) storage).getString(key, "{}");
        String str = raw != null ? raw : "{}";

        Object jsonObject;
        try {
            jsonObject = new JSONObject(str);
        } catch (Throwable throwable) {
            jsonObject = E_2.k(throwable);
        }

        return ((JSONObject) (N1.d_2.a(jsonObject) != null ? new JSONObject() : jsonObject)).has(String.valueOf(contentId));
    }

    /**
     * A missing key also ends in null, so null does not mean "not a favorite". isLiveFavorite
     * answers that question.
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
        return j2.e_2.O(result) ? null : result;
    }

    /**
     * Any stored category with the same id is dropped before the new one is combined with the rest
     * by O1.k_2.R, so each id appears once. A null icon, banner or background is stored as "".
     * count is written only when non-null, and the readers use has("count") to turn its absence
     * back into null.
     */
    public void addHiddenCategory(String contentType, Category category) {
        try {
            c2.h_2.e("contentType", contentType);
            ArrayList hidden = getHiddenCategories(contentType);
            ArrayList others = new ArrayList<>();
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
                Number count = item.count;
                if (count != null) {
                    object4.put("count", count.intValue());
                }

                array.put(object4);
            }

            String key = getProfileScopedKey("hidden_" + contentType + "_categories");
            ViewHelpers.putJsonArray(array, ((SharedPreferences) storage).edit(), key);
        } catch (Throwable undeclared) {
            // JSONException from put leaves through sneakyThrow unchanged, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same rule as for live streams. The label lookup and the favorite check each parse the stored
     * list again.
     */
    public CatalogItem resolveCatalogItemFavorite(CatalogItem item) {
        c2.h_2.e("item", item);
        String contentType = item.contentType;
        int id = item.id;
        String label = getFavoriteLabel(id, contentType);
        CatalogItem result;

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
     * A stream is a favorite if it has a note or its key exists. Without a note, the stream's own
     * favoriteId is kept.
     */
    public StreamItem resolveLiveStreamFavorite(StreamItem stream) {
        c2.h_2.e("stream", stream);
        String note;

        int id = stream.id;
        String favoriteNote = getLiveFavoriteNote(id);
        if (favoriteNote != null || isLiveFavorite(id)) {
            note = favoriteNote == null ? stream.favoriteId : favoriteNote;
            return StreamItem.copy(stream, true, note, 79);
        }

        return StreamItem.copy(stream, false, null, 79);
    }

    public LocalStore() {
    }

    /**
     * Only the default branch opens preferences, using mode 0 (private). Variant 8 keeps the given
     * context and leaves storage null, so preference methods fail on that instance. The default
     * branch keeps the application context, not the one passed in.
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
     * Variant 12 creates a lock and an ordered map for the token methods. Variant 14 creates a
     * byte stream with an initial capacity of 512 in primary, with a DataOutputStream over it in
     * storage. Any other value creates the objects that c() reads.
     */
    public LocalStore(int variant) {
        switch (variant) {
            case 12:
                primary = new Object();
                storage = new LinkedHashMap<>();
                return;
            case 14:
                {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                    primary = stream;
                    storage = new DataOutputStream(stream);
                    return;
                }
            default:
                primary = new I.s_2();
                storage = new K0.b_2();
                return;
        }
    }

    /**
     * boundFlags.a starts at 0. findFocusableChild and isViewWithinBounds set it before each
     * check.
     */
    public LocalStore(O_2 callback) {
        primary = callback;
        F0.a_2 boundFlags = new F0.a_2();
        boundFlags.a = 0;
        storage = boundFlags;
    }

    /**
     * The form is "<action>_<type>_<id>". For example, (12, "remove", "live") gives
     * "remove_live_12". getPendingFavoriteActions rebuilds missing ids in the same form.
     */
    public static String buildActionId(int id, String action, String type) {
        return action + "_" + type + "_" + id;
    }

    public static void validateItems(String contentType, List items, b2.l_2 callback) {
        c2.h_2.e("contentType", contentType);
        c2.h_2.e("items", items);
    }

    /**
     * Lowercasing uses Locale.ROOT so the result does not depend on the device locale, such as
     * Turkish casing of "I". Only "ar", "en" or "fr" come back, and any other input gives null.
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
     * Keys have the form "profile_<id>_<key>". For example, ("42", "recent_live_streams") gives
     * "profile_42_recent_live_streams". A null id gives "profile_none_<key>", so data saved
     * without an active profile stays apart from every real profile.
     */
    public static String buildProfileKey(String profileId, String key) {
        return "profile_" + (profileId == null ? "none" : profileId) + "_" + key;
    }

    /**
     * Handles the handshake response. Sec-WebSocket-Extensions is checked before the socket is
     * opened. Anything outside the accepted set leads to close code 1010, and the opening steps
     * below still run afterwards.
     */
    @Override
    public void a(w2.i_2 call, t_2 response) {
        c2.h_2.e("call", call);
        w2.d_2 exchange = response.w;
        w2.k_2 streams;
        // If primary.a or exchange.b throws IOException, the failure goes to primary.c with the
        // response and the method returns before any header is read. The exchange is only touched
        // when it is non-null.
        try {
            ((F2.g_2) primary).a(response, exchange);
            streams = exchange.b();
        } catch (IOException e) {
            ((F2.g_2) primary).c(e, response);
            t2.b_2.b(response);
            if (exchange != null) {
                exchange.a(true, true, null);
            }
            return;
        }

        s2.k_2 headers = response.p;
        int headerCount = headers.size();
        boolean perMessageDeflate = false;
        boolean clientNoContextTakeover = false;
        boolean serverNoContextTakeover = false;
        boolean unexpectedValues = false;
        Integer clientMaxWindowBits = null;
        Integer serverMaxWindowBits = null;
        // Every Sec-WebSocket-Extensions header is scanned, so repeated headers are combined. A
        // second permessage-deflate, in the same header or another, sets unexpectedValues.
        for (int index = 0; index < headerCount; index++) {
            if (j2.l_2.w(headers.b(index), "Sec-WebSocket-Extensions")) {
                String header = headers.d(index);
                int pos = 0;
                // pos walks the comma-separated extensions. Within one extension the parts are
                // split at ';', and pos moves one past each separator. For example,
                // "permessage-deflate; server_no_context_takeover" yields the token and then one
                // parameter.
                while (pos < header.length()) {
                    int extensionEnd = t2.b_2.f(header, ',', pos, 0, 4);
                    int extensionTokenEnd = t2.b_2.e(header, ';', pos, extensionEnd);
                    String extensionToken = t2.b_2.x(pos, extensionTokenEnd, header);
                    pos = extensionTokenEnd + 1;
                    if (extensionToken.equalsIgnoreCase("permessage-deflate")) {
                        if (perMessageDeflate) {
                            unexpectedValues = true;
                        }
                        // Parameters are read only up to extensionEnd, so they never run into the
                        // next extension.
                        while (pos < extensionEnd) {
                            int parameterEnd = t2.b_2.e(header, ';', pos, extensionEnd);
                            int equalsIndex = t2.b_2.e(header, '=', pos, parameterEnd);
                            String name = t2.b_2.x(pos, equalsIndex, header);
                            String value;
                            if (equalsIndex < parameterEnd) {
                                equalsIndex++;
                                value = t2.b_2.x(equalsIndex, parameterEnd, header);
                                // Outer double quotes are removed only when the value has at least
                                // two characters and starts and ends with one. For example,
                                // "\"10\"" becomes 10, while a lone quote is kept as it is.
                                if (value.length() >= 2 && j2.l_2.C(value, "\"", false) && j2.l_2.v(value, "\"", false)) {
                                    value = value.substring(1, value.length() - 1);
                                    c2.h_2.d("substring(...)", value);
                                }
                            } else {
                                value = null;
                            }
                            pos = parameterEnd + 1;
                            // A window-bits parameter needs a value that j2.l_2.D turns into a
                            // number. A missing value or a null result falls through to
                            // unexpectedValues, and so does a repeat of the parameter.
                            if (name.equalsIgnoreCase("client_max_window_bits")) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true;
                                }
                                if (value != null) {
                                    clientMaxWindowBits = j2.l_2.D(value);
                                } else {
                                    clientMaxWindowBits = null;
                                }
                                if (clientMaxWindowBits != null) {
                                    continue;
                                }
                            } else {
                                // The no-context-takeover parameters take no value. A value or a
                                // repeat marks unexpectedValues, but the flag is still set to
                                // true.
                                if (name.equalsIgnoreCase("client_no_context_takeover")) {
                                    if (clientNoContextTakeover) {
                                        unexpectedValues = true;
                                    }
                                    if (value != null) {
                                        unexpectedValues = true;
                                    }
                                    clientNoContextTakeover = true;
                                    continue;
                                }
                                if (!name.equalsIgnoreCase("server_max_window_bits")) {
                                    if (name.equalsIgnoreCase("server_no_context_takeover")) {
                                        if (serverNoContextTakeover) {
                                            unexpectedValues = true;
                                        }
                                        if (value != null) {
                                            unexpectedValues = true;
                                        }
                                        serverNoContextTakeover = true;
                                        continue;
                                    }
                                } else {
                                    if (serverMaxWindowBits != null) {
                                        unexpectedValues = true;
                                    }
                                    if (value != null) {
                                        serverMaxWindowBits = j2.l_2.D(value);
                                    } else {
                                        serverMaxWindowBits = null;
                                    }
                                    if (serverMaxWindowBits != null) {
                                        continue;
                                    }
                                }
                            }
                            // Reached for unknown parameter names and for window-bits parameters
                            // without a usable number.
                            unexpectedValues = true;
                        }
                        perMessageDeflate = true;
                        continue;
                    }
                    // Any extension token other than permessage-deflate is unexpected.
                    unexpectedValues = true;
                }
            }
        }

        // The parsed result is stored on primary.d even when the connection is about to be closed
        // because of it.
        F2.h_2 extensions = new F2.h_2(perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover,
                serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
        ((F2.g_2) primary).d = extensions;
        // Opening proceeds without a close only when nothing unexpected was seen and
        // client_max_window_bits is absent. server_max_window_bits must also be absent or lie
        // between 8 and validBits.l, where validBits is built from 8, 15 and 1. For example, a
        // server value of 7 closes the connection, while 10 passes.
        checkExtensions: {
            if (!unexpectedValues && clientMaxWindowBits == null) {
                if (serverMaxWindowBits == null) {
                    break checkExtensions;
                }
                g2.a_2 validBits = new g2.c(8, 15, 1);
                int bits = serverMaxWindowBits;
                if (8 <= bits && bits <= validBits.l) {
                    break checkExtensions;
                }
            }
            F2.g_2 webSocket = (F2.g_2) primary;
            // The queue in webSocket.o is cleared while holding the socket's lock, and then close
            // code 1010 is sent. Execution continues into the opening step below afterwards.
            synchronized (webSocket) {
                webSocket.o.clear();
                webSocket.b(1010, "unexpected Sec-WebSocket-Extensions in response header");
            }
        }

        // Any exception from opening, logging, posting to the screen or primary.e goes to
        // primary.c with a null response and is not rethrown.
        try {
            String name = t2.b_2.f + " WebSocket " + ((s2.m_2) ((H0.h_2) this.storage).l).f();
            ((F2.g_2) primary).d(name, streams);
            // The screen is reached through primary.a.l. StateUpdateTask(screen, 1) is posted to
            // the screen's handler rather than run here, so the screen change happens on that
            // handler's thread.
            MatchScreen screen = (MatchScreen) ((F2.g_2) primary).a.l;
            if (screen.debuggable) {
                Log.d("CHECKERS_WS", "OPEN http=" + response.n);
            }
            screen.mainHandler.post(new StateUpdateTask(screen, 1));
            ((F2.g_2) primary).e();
        } catch (Exception e) {
            ((F2.g_2) primary).c(e, null);
        }
    }

    /**
     * Called when the call fails before any response exists, so primary.c gets a null response.
     */
    @Override
    public void g(w2.i_2 call, IOException e) {
        c2.h_2.e("call", call);
        ((F2.g_2) primary).c(e, null);
    }

    /**
     * At most one pending action is kept per (contentType, contentId). An earlier one is dropped
     * and the new action is appended last.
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
        saveFavoriteActions(updated);
    }

    public void addPendingHiddenCategory(String contentType, String categoryId) {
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

    public void addPendingHiddenLiveCategory(String categoryId) {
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
     * Keeps items of contentType and removes duplicate ids, keeping the first. It then passes 30
     * to O1.k_2.U and resolves each item's favorite state from local favorites. An empty result
     * leaves the stored list unchanged.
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
            if (seen.add(((CatalogItem) item).id)) {
                distinct.add(item);
            }
        }

        Iterable recent = O1.k_2.U(30, distinct);
        ArrayList resolved = new ArrayList<>(O1.m_2.F(recent));
        for (CatalogItem item : (Iterable<CatalogItem>) recent) {
            resolved.add(resolveCatalogItemFavorite(item));
        }

        if (!resolved.isEmpty()) {
            saveCatalogFavorites(buildScopedKey("recent_catalog", contentType), resolved);
        }
    }

    /**
     * Reads under the given profileId rather than the active profile. Entries without a positive
     * id are dropped, and a title for which j2.e_2.O holds becomes "Sans titre".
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
                    if (j2.e_2.O(title)) {
                        title = "Sans titre";
                    }

                    String author = parsedObject.optString("author");
                    c2.h_2.d("optString(...)", author);
                    String coverUrl = parsedObject.optString("cover_url");
                    String cover = j2.e_2.O(coverUrl) ? null : coverUrl;
                    String language = parsedObject.optString("language");
                    c2.h_2.d("optString(...)", language);
                    int chapterCount = parsedObject.optInt("chapter_count", 0);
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
     * content_type is always "audiobook_chapter", whatever was stored. Entries whose content_id
     * makes j2.e_2.O hold are dropped.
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
     * Non-objects and entries with id <= 0 are dropped. A content_type for which j2.e_2.O holds
     * falls back to defaultContentType, so every returned item carries a type.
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

    @Override
    public B0.e_2 f(byte[] data, int offset, int length) {
        return ViewHelpers.sendBytes(this, data, length);
    }

    /**
     * Parses a WebVTT document from data starting at offset and hands the collected cues to E_2.C
     * once input ends. primary must be the I.s_2 and storage the K0.b_2 created by the default
     * branch of LocalStore(int).
     */
    @Override
    public void c(byte[] data, int offset, int length, B0.l_2 outputOptions, I.e_2 output) {
        I.s_2 parsable = (I.s_2) primary;
        parsable.E(offset + length, data);
        parsable.G(offset);
        ArrayList definedStyles = new ArrayList<>();
        // A header failure from K0.j_2.d is rethrown as IllegalArgumentException, so callers only
        // see unchecked exceptions from this parser.
        try {
            K0.j_2.d(parsable);
        } catch (K_2 e) {
            throw new IllegalArgumentException(e);
        }
        // Lines are consumed up to and including the first empty one. Nothing before that blank
        // line is treated as a block.
        while (!TextUtils.isEmpty(parsable.i(StandardCharsets.UTF_8))) {}
        ArrayList cueInfos = new ArrayList<>();
        while (true) {
            int blockStart = 0;
            // 0: end of input, 1: comment, 2: style block, 3: cue
            int blockType = -1;
            // The block type comes from peeking at one line. Position then goes back to
            // blockStart, so each branch reads its block again from the first line. A null line
            // means the input has ended.
            while (blockType == -1) {
                blockStart = parsable.b;
                String line = parsable.i(StandardCharsets.UTF_8);
                if (line == null) {
                    blockType = 0;
                    continue;
                }
                // Only a line exactly equal to "STYLE" opens a style block, so "STYLE " with a
                // trailing space is handled as a cue block. Any line starting with "NOTE" is a
                // comment, including one such as "NOTES".
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1;
                    continue;
                }
                blockType = 3;
            }
            parsable.G(blockStart);
            if (blockType == 0) {
                // This is the only normal return. All cues collected so far go to E_2.C together
                // with outputOptions.
                E_2.C(new m_2(cueInfos), outputOptions, output);
                return;
            }
            if (blockType == 1) {
                while (!TextUtils.isEmpty(parsable.i(StandardCharsets.UTF_8))) {}
                continue;
            }
            if (blockType == 2) {
                // Style blocks are accepted only before the first cue. A later style block throws
                // instead of being ignored.
                if (!cueInfos.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                // The "STYLE" line itself is skipped. The style body runs from styleStart to the
                // next empty line, and cssParser.a is pointed at that byte range of the same
                // array, so no bytes are copied here.
                parsable.i(StandardCharsets.UTF_8);
                K0.b_2 cssParser = (K0.b_2) this.storage;
                StringBuilder stringBuilder = cssParser.b;
                stringBuilder.setLength(0);
                int styleStart = parsable.b;
                while (!TextUtils.isEmpty(parsable.i(StandardCharsets.UTF_8))) {}
                byte[] styleData = parsable.a;
                int styleEnd = parsable.b;
                I.s_2 styleInput = cssParser.a;
                styleInput.E(styleEnd, styleData);
                styleInput.G(styleStart);
                ArrayList styles = new ArrayList<>();
                // Each pass parses one "::cue" rule. The loop stops at the first rule whose
                // selector or opening brace does not parse, so every later rule in the same block
                // is dropped.
                while (true) {
                    K0.b_2.c(styleInput);
                    String selector;
                    if (styleInput.a() >= 5 && "::cue".equals(styleInput.s(5, StandardCharsets.UTF_8))) {
                        int cuePosition = styleInput.b;
                        String cueToken = K0.b_2.b(styleInput, stringBuilder);
                        if (cueToken != null) {
                            // "::cue {" gives the empty selector. Position goes back before "{" so
                            // that the brace check below reads it again.
                            if ("{".equals(cueToken)) {
                                styleInput.G(cuePosition);
                                selector = "";
                            } else {
                                if ("(".equals(cueToken)) {
                                    int index = styleInput.b;
                                    int limit = styleInput.c;
                                    byte[] bytes;
                                    int next;
                                    // Scans forward to ')'. index ends one past it. For example,
                                    // with position 10 and ')' at 17, index is 18, so 18 - 1 - 10
                                    // = 7 bytes (10 to 16) are read and the ')' is left for the
                                    // next token.
                                    for (int done = 0; index < limit && done == 0; done = (char) bytes[index] == ')' ? 1 : 0, index = next) {
                                        bytes = styleInput.a;
                                        next = index + 1;
                                    }
                                    selector = styleInput.s(index - 1 - styleInput.b, StandardCharsets.UTF_8).trim();
                                } else {
                                    selector = null;
                                }
                                // If the next token is not ")", for instance because no ')'
                                // occurred before the limit, the selector is null and the rule
                                // loop ends.
                                if (!")".equals(K0.b_2.b(styleInput, stringBuilder))) {
                                    selector = null;
                                }
                            }
                        } else {
                            selector = null;
                        }
                    } else {
                        selector = null;
                    }
                    if (selector == null || !"{".equals(K0.b_2.b(styleInput, stringBuilder))) {
                        break;
                    }
                    K0.c style = new K0.c();
                    style.a = "";
                    style.b = "";
                    style.c = Collections.emptySet();
                    style.d = "";
                    style.e = null;
                    style.g = false;
                    style.i = false;
                    style.j = -1;
                    style.k = -1;
                    style.l = -1;
                    style.m = -1;
                    style.o = -1;
                    style.p = false;
                    if (!"".equals(selector)) {
                        // The part from the first character with code 91 onward is matched against
                        // K0.b_2.c. Its group 1 goes to style.d on a match. That part is cut from
                        // the selector whether or not it matched, before classes are split.
                        int voiceStart = selector.indexOf(91);
                        if (voiceStart != -1) {
                            Matcher voiceMatcher = K0.b_2.c.matcher(selector.substring(voiceStart));
                            if (voiceMatcher.matches()) {
                                String voice = voiceMatcher.group(1);
                                voice.getClass();
                                style.d = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        int sdkInt = A_2.a;
                        // The -1 limit keeps trailing empty parts. For example, "c.a." splits into
                        // ["c", "a", ""], so the class set then holds an empty name.
                        String[] classDivision = selector.split("\\.", -1);
                        String element = classDivision[0];
                        // In the first part, text before the character with code 35 goes to
                        // style.b and text after it to style.a. Without that character, the whole
                        // part goes to style.b.
                        int idStart = element.indexOf(35);
                        if (idStart != -1) {
                            style.b = element.substring(0, idStart);
                            style.a = element.substring(idStart + 1);
                        } else {
                            style.b = element;
                        }
                        if (classDivision.length > 1) {
                            int end = classDivision.length;
                            I.a_2.c(end <= classDivision.length);
                            String[] classes = Arrays.copyOfRange(classDivision, 1, end);
                            style.c = new HashSet<>(Arrays.asList(classes));
                        }
                    }
                    int blockEnded = 0;
                    String declarationToken = null;
                    // Declarations are read until a "}" token or the end of input. A style is
                    // added only when its rule ended on "}" (checked below), so an unterminated
                    // last rule is discarded.
                    while (blockEnded == 0) {
                        int declarationPosition = styleInput.b;
                        declarationToken = K0.b_2.b(styleInput, stringBuilder);
                        if (declarationToken != null && !"}".equals(declarationToken)) {
                            blockEnded = 0;
                        } else {
                            blockEnded = 1;
                        }
                        if (blockEnded == 0) {
                            styleInput.G(declarationPosition);
                            K0.b_2.c(styleInput);
                            String property = K0.b_2.a(styleInput, stringBuilder);
                            // A declaration needs a non-empty property followed by ':'. Otherwise
                            // nothing is recorded, and the next token starts a new attempt.
                            if (!"".equals(property) && ":".equals(K0.b_2.b(styleInput, stringBuilder))) {
                                K0.b_2.c(styleInput);
                                StringBuilder valueBuilder = new StringBuilder();
                                int valueEnded = 0;
                                while (true) {
                                    String value;
                                    // Value tokens are joined until ';' or '}', and that token is
                                    // pushed back for the terminator check. Reaching the end of
                                    // input gives a null value, which drops the declaration.
                                    if (valueEnded == 0) {
                                        int valuePosition = styleInput.b;
                                        String valueToken = K0.b_2.b(styleInput, stringBuilder);
                                        if (valueToken != null) {
                                            if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                                                valueBuilder.append(valueToken);
                                                continue;
                                            }
                                            styleInput.G(valuePosition);
                                            valueEnded = 1;
                                            continue;
                                        }
                                        value = null;
                                    } else {
                                        value = valueBuilder.toString();
                                    }
                                    if (value != null && !"".equals(value)) {
                                        int terminatorPosition = styleInput.b;
                                        String terminator = K0.b_2.b(styleInput, stringBuilder);
                                        // The terminator must be ';' or '}'. '}' is pushed back so
                                        // the outer loop sees it and closes the rule. Any other
                                        // token drops the declaration.
                                        if (!";".equals(terminator)) {
                                            if (!"}".equals(terminator)) {
                                                break;
                                            }
                                            styleInput.G(terminatorPosition);
                                        }
                                        if ("color".equals(property)) {
                                            style.f = I.c.a(value, true);
                                            style.g = true;
                                            break;
                                        }
                                        if ("background-color".equals(property)) {
                                            style.h = I.c.a(value, true);
                                            style.i = true;
                                            break;
                                        }
                                        // "over" sets style.o to 1 and "under" sets it to 2. Any
                                        // other value leaves it at -1.
                                        if ("ruby-position".equals(property)) {
                                            if ("over".equals(value)) {
                                                style.o = 1;
                                                break;
                                            }
                                            if ("under".equals(value)) {
                                                style.o = 2;
                                            }
                                            break;
                                        }
                                        if ("text-combine-upright".equals(property)) {
                                            // True for "all" and for any value starting with
                                            // "digits", such as "digits 2".
                                            style.p = "all".equals(value) || value.startsWith("digits");
                                            break;
                                        }
                                        if ("text-decoration".equals(property)) {
                                            if ("underline".equals(value)) {
                                                style.j = 1;
                                            }
                                            break;
                                        }
                                        if ("font-family".equals(property)) {
                                            style.e = A2.e_2.x(value);
                                            break;
                                        }
                                        if ("font-weight".equals(property)) {
                                            if ("bold".equals(value)) {
                                                style.k = 1;
                                            }
                                            break;
                                        }
                                        if ("font-style".equals(property)) {
                                            if ("italic".equals(value)) {
                                                style.l = 1;
                                            }
                                            break;
                                        }
                                        // The value after A2.e_2.x must match K0.b_2.d. A mismatch
                                        // is logged and the declaration is ignored. Unit "%" sets
                                        // m to 3, "em" to 2 and "px" to 1; any other unit group
                                        // throws IllegalStateException. n is Float.parseFloat of
                                        // group 1.
                                        if ("font-size".equals(property)) {
                                            String fontSize = A2.e_2.x(value);
                                            Matcher fontSizeMatcher = K0.b_2.d.matcher(fontSize);
                                            if (!fontSizeMatcher.matches()) {
                                                I.a_2.y("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                break;
                                            }
                                            String unit = fontSizeMatcher.group(2);
                                            unit.getClass();
                                            switch (unit) {
                                                case "%":
                                                    style.m = 3;
                                                    break;
                                                case "em":
                                                    style.m = 2;
                                                    break;
                                                case "px":
                                                    style.m = 1;
                                                    break;
                                                default:
                                                    throw new IllegalStateException();
                                            }
                                            String size = fontSizeMatcher.group(1);
                                            size.getClass();
                                            style.n = Float.parseFloat(size);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    if ("}".equals(declarationToken)) {
                        styles.add(style);
                    }
                }
                // Styles from every style block accumulate and are passed to every cue parsed
                // afterwards.
                definedStyles.addAll(styles);
                continue;
            }
            if (blockType == 3) {
                Pattern cueHeaderPattern = K0.i_2.a;
                Charset charset = StandardCharsets.UTF_8;
                // A cue starts either with a line matching K0.i_2.a or with an identifier line
                // followed by such a line. The identifier is trimmed. If neither matches, nothing
                // is added, and the loop classifies the next unread line.
                String firstLine = parsable.i(charset);
                K0.d_2 cueInfo;
                if (firstLine == null) {
                    cueInfo = null;
                } else {
                    Pattern pattern = K0.i_2.a;
                    Matcher cueMatcher = pattern.matcher(firstLine);
                    if (cueMatcher.matches()) {
                        cueInfo = K0.i_2.d(null, cueMatcher, parsable, definedStyles);
                    } else {
                        cueInfo = null;
                        String secondLine = parsable.i(charset);
                        if (secondLine != null) {
                            Matcher secondMatcher = pattern.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cueInfo = K0.i_2.d(firstLine.trim(), secondMatcher, parsable, definedStyles);
                            }
                        }
                    }
                }
                if (cueInfo != null) {
                    cueInfos.add(cueInfo);
                }
            }
        }
    }

    /**
     * Searches at most 20000 bytes from input.n for the pack around targetTimestamp. For example,
     * n = 1,000,000 and m = 1,005,000 give a 5,000-byte window. Results are -1 with the first time
     * when the target lies before it, 0 with an offset on a hit, -2 with the last time when the
     * target lies after the window, and e0.g_2.d when no time was read.
     */
    @Override
    public e0.g_2 h(e0.j_2 input, long targetTimestamp) {
        long position = input.n;
        int bytesToSearch = (int) Math.min(20000L, input.m - position);
        I.s_2 buffer = (I.s_2) this.storage;
        buffer.D(bytesToSearch);
        input.k(buffer.a, 0, bytesToSearch, false);

        int lastPackEndOffset = -1;
        int lastPackStartOffset = -1;
        // -9223372036854775807L marks "no time seen yet" here. It is also the value checked
        // against z_2.c's result to skip packs without a usable time.
        long lastScrTimeUs = -9223372036854775807L;
        while (buffer.a() >= 4) {
            byte[] packData = buffer.a;
            // Only start code 442 begins a pack. Otherwise the search moves on by one byte, so it
            // can resynchronise after unrelated bytes.
            if (y_2.a(buffer.b, packData) != 442) {
                buffer.H(1);
                continue;
            }

            buffer.H(4);
            long scr = z_2.c(buffer);
            if (scr != -9223372036854775807L) {
                long scrTimeUs = ((I.y_2) primary).b(scr);
                // The first pack past the target answers the search. If an earlier pack was seen,
                // its offset is returned. If none was seen, -1 reports that the target lies before
                // this window.
                if (scrTimeUs > targetTimestamp) {
                    return lastScrTimeUs == -9223372036854775807L ? new e0.g_2(-1, scrTimeUs, position)
                            : new e0.g_2(0, -9223372036854775807L, position + lastPackStartOffset);
                }

                // A pack whose time is less than 100000 (in the units of scrTimeUs) before the
                // target counts as a hit. For example, time 4,950,000 and target 5,000,000 give
                // 5,050,000 > 5,000,000. The offset is the current read position, which lies after
                // the time field.
                if (100000L + scrTimeUs > targetTimestamp) {
                    long offset = position + buffer.b;
                    return new e0.g_2(0, -9223372036854775807L, offset);
                }

                // Kept for the case above where the next pack is already past the target.
                lastPackStartOffset = buffer.b;
                lastScrTimeUs = scrTimeUs;
            }

            int limit = buffer.c;
            skipPack: {
                // A pack header cut off by the window end moves the position to limit, which ends
                // the scan.
                if (buffer.a() < 10) {
                    buffer.G(limit);
                } else {
                    buffer.H(9);
                    // The low three bits of this byte give the number of stuffing bytes to skip.
                    int packStuffingLength = buffer.u() & 7;
                    if (buffer.a() < packStuffingLength) {
                        buffer.G(limit);
                    } else {
                        buffer.H(packStuffingLength);
                        if (buffer.a() >= 4) {
                            byte[] headerData = buffer.a;
                            // An optional 443 block is skipped by its stated length. If the length
                            // runs past the data, position goes to limit.
                            if (y_2.a(buffer.b, headerData) == 443) {
                                buffer.H(4);
                                int systemHeaderLength = buffer.A();
                                if (buffer.a() < systemHeaderLength) {
                                    buffer.G(limit);
                                    break skipPack;
                                }
                                buffer.H(systemHeaderLength);
                            }
                            while (buffer.a() >= 4) {
                                byte[] packetData = buffer.a;
                                int startCode = y_2.a(buffer.b, packetData);
                                // Packets are skipped while their start code has prefix 1 and is
                                // neither 442 nor 441. The next pack, a 441 code or any other
                                // bytes stop the skipping.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.H(4);
                                if (buffer.a() < 2) {
                                    buffer.G(limit);
                                    break;
                                }
                                int packetLength = buffer.A();
                                // Math.min keeps the skip inside the window when a packet length
                                // points past the data read.
                                buffer.G(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.G(limit);
                        }
                    }
                }
            }
            // Records where the last walked pack ended, for the -2 result.
            lastPackEndOffset = buffer.b;
        }

        return lastScrTimeUs != -9223372036854775807L ? new e0.g_2(-2, lastScrTimeUs, position + lastPackEndOffset) : e0.g_2.d;
    }

    @Override
    public void e() {
        byte[] empty = A_2.c;
        I.s_2 buffer = (I.s_2) this.storage;
        buffer.getClass();
        buffer.E(empty.length, empty);
    }

    /**
     * Creates the codec named in configuration.a and wraps it. storage supplies the HandlerThread
     * for T.g_2 and primary the one for the adapter. If anything after creation throws, cleanup
     * runs and the same exception is rethrown.
     */
    @Override
    public T.d_2 d(N.d_2 configuration) throws IOException {
        String codecName = ((T.p_2) configuration.a).a;
        T.d_2 adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            T.g_2 bufferEnqueuer = new T.g_2(codec, (HandlerThread) ((T.c) storage).get());
            adapter = new T.d_2(codec, (HandlerThread) ((T.c) primary).get(), bufferEnqueuer, (m_2) configuration.f);
            Trace.endSection();
            Surface surface = (Surface) configuration.d;
            // Flag 8 is used only when there is no surface, configuration.a.h is set and A_2.a is
            // at least 35. In every other case the flag is 0.
            int flags = surface == null && ((T.p_2) configuration.a).h && A_2.a >= 35 ? 8 : 0;
            T.d_2.d(adapter, (MediaFormat) configuration.b, surface, (MediaCrypto) configuration.e, flags);
            return adapter;
        } catch (Exception e) {
            // Before the adapter exists, only the raw codec is released. Once it exists,
            // adapter.a() is called instead.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.a();
            }
            throw e;
        }
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex, in either direction. For example, 5
     * to 0 visits 5, 4, 3, 2, 1. The first child passing preferredFlags is returned at once;
     * otherwise the last child passing acceptableFlags is returned, or null. A zero flag set skips
     * that test.
     */
    public View findFocusableChild(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        O_2 callback = (O_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        for (int index = fromIndex; index != toIndex; index += step) {
            View child;
            switch (callback.a) {
                case 0:
                    child = callback.b.u(index);
                    break;
                default:
                    child = callback.b.u(index);
                    break;
            }
            int childStart = callback.b(child);
            int childEnd = callback.a(child);
            // The single F0.a_2 held in storage is overwritten for each child, so calls on one
            // instance must not overlap.
            F0.a_2 boundFlags = (F0.a_2) this.storage;
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    public boolean isViewWithinBounds(View view) {
        O_2 callback = (O_2) primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int childStart = callback.b(view);
        int childEnd = callback.a(view);
        F0.a_2 boundFlags = (F0.a_2) this.storage;
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * primary holds the old list and storage the new one. Items count as the same when their
     * CatalogItem.id values match, whatever their other fields.
     */
    public boolean isSameItem(int oldPosition, int newPosition) {
        return ((CatalogItem) ((List) primary).get(oldPosition)).id == ((CatalogItem) ((List) storage).get(newPosition)).id;
    }

    /**
     * Never null; a missing key gives "".
     */
    public String getAccountEmail() {
        String email = ((SharedPreferences) storage).getString("account_email", "");
        return email != null ? email : "";
    }

    public String getActiveProfileId() {
        return ((SharedPreferences) storage).getString("active_profile_id", null);
    }

    /**
     * The default is 5, passed through a.a_2.k with 2 and 30. setDeviceBufferSizeSeconds applies
     * the same bounds, so stored and read values follow one rule.
     */
    public int getDeviceBufferSizeSeconds() {
        return a.a_2.k(((SharedPreferences) storage).getInt("device_buffer_size_seconds", 5), 2, 30);
    }

    public boolean isHardwareAccelerationEnabled() {
        return ((SharedPreferences) storage).getBoolean("hardware_acceleration_enabled", true);
    }

    public boolean isChannelLogoShown() {
        return ((SharedPreferences) storage).getBoolean("show_channel_logo", true);
    }

    public boolean isChannelNumberShown() {
        return ((SharedPreferences) storage).getBoolean("show_channel_number", true);
    }

    /**
     * The stored value is normalised first. If it is missing or unsupported, the device language
     * is tried, then "fr". The choice is written back, so an unsupported stored value is replaced
     * on the first read.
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
     * Every item comes back with favorite set to true, whatever flag was stored.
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
     * Parses the stored list again on every call, so callers in a loop pay for a parse per item.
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
     * The item goes to the front, and any older entry with the same id is removed. A null
     * favoriteId keeps the item's own favoriteId.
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
     * A null favoriteId is stored as "", so the key still exists. isLiveFavorite then returns true
     * while getLiveFavoriteNote returns null.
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
            JSONObject favorites = (JSONObject) (N1.d_2.a(parsed) != null ? new JSONObject() : parsed);
            favorites.put(String.valueOf(stream.id), favoriteId == null ? "" : favoriteId);
            prefs.edit().putString(key, favorites.toString()).apply();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * An item id stored as -1 (the default) or any value <= 0 reads as no item, that is null. A
     * negative index reads as 0, and a blank category id reads as null.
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
        String selectedCategoryId = categoryId != null && !j2.e_2.O(categoryId) ? categoryId : null;

        int itemIndex = prefs.getInt(key + "_item_index", 0);
        int itemIndex2 = itemIndex >= 0 ? itemIndex : 0;
        return new CatalogSelection(selectedCategoryId, itemId, itemIndex2);
    }

    /**
     * If j2.e_2.O holds for contentType, O1.s_2.k is returned without reading anything.
     * saveCategories skips writing in the same case.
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
                        name = "Categorie";
                    }

                    // optInt gives 0 when "count" is absent, so has() keeps "no count" (null)
                    // apart from a real 0.
                    Integer count = jsonObject.optInt("count");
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
     * The content id is taken from content_id, then vod_id, series_id and stream_id, in that
     * order. For example, {"vod_id":"77"} gives "77". The type comes from content_type, then type.
     * The parent comes from series_id, then parent_content_id; saveContinueWatching writes both
     * keys.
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
     * Returns null both when no favorite has this id and when the matching favorite has no
     * favoriteId. isCatalogFavorite tells these cases apart.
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
     * Returns the work_spec_id values whose prerequisite is workSpecId. A null column value
     * appears as a null entry. The cursor is closed and query.g() runs even when reading throws.
     */
    public ArrayList getDependentWorkIds(String workSpecId) {
        R0.m_2 query = R0.m_2.d(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");

        // A null id takes j(1) instead of h(1, ...) for the single parameter.
        if (workSpecId == null) {
            query.j(1);
        } else {
            query.h(1, workSpecId);
        }

        // database.b() runs before the query is issued.
        WorkDatabase database = (WorkDatabase_Impl) this.primary;
        database.b();
        Cursor cursor = database.m(query);

        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.g();
        }

        return list;
    }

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
     * A favorite without favorite_id gets one built by ViewHelpers.concatLong from "pending:" and
     * its content id. Duplicates by contentId keep the first entry, and the result is passed to
     * O1.k_2.U with 200, matching the rules of saveMusicFavorites.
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
                if (trackObject != null) {
                    long trackId = trackObject.optLong("id", 0L);
                    // A track whose id is <= 0 is dropped as a whole, but the favorite is kept
                    // with a null track.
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
                            // Category ids are stored as text. Any id for which j2.l_2.E gives
                            // null is dropped.
                            Long parsedCategoryId = j2.l_2.E(categoryText);
                            if (parsedCategoryId != null) {
                                categoryIds.add(parsedCategoryId);
                            }
                        }

                        String trackTitle = trackObject.optString("title");
                        c2.h_2.d("optString(...)", trackTitle);
                        String albumIdText = trackObject.optString("album_id");
                        c2.h_2.d("optString(...)", albumIdText);
                        // album_id, track_number and disc_number are stored as text, "" when null,
                        // and turned back into numbers here.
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
            if (seen.add(((MusicFavoriteItem) item).contentId)) {
                distinct.add(item);
            }
        }

        return O1.k_2.U(200, distinct);
    }

    /**
     * The new favorite goes first, and any stored entry with the same contentId is removed before
     * saving.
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
     * content_type defaults to "music_track". No parent id is read.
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
     * Actions need a positive content_id. A missing id is rebuilt as
     * "<action>_<content_type>_<contentId>", the same form as buildActionId, so
     * removePendingFavoriteAction can still match it.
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
     * Entries for which j2.e_2.O holds are skipped.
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
     * content_type defaults to "podcast_episode". The parent id comes from parent_content_id, then
     * podcast_id.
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
                    O1.s_2 emptyList = O1.s_2.k;
                    String countryCode = object.optString("country_code");
                    String countryName = ViewHelpers.optStringFromJson(countryCode, "optString(...)", object, "country_name", "optString(...)");
                    String regionCodeRaw = object.optString("region_code");
                    String regionCode = j2.e_2.O(regionCodeRaw) ? null : regionCodeRaw;
                    String regionNameRaw = object.optString("region_name");
                    String regionName = j2.e_2.O(regionNameRaw) ? null : regionNameRaw;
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
     * Entries need a positive id. A missing order defaults to the id, so id 15 gets order 15.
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

    public String getToken() {
        return ((SharedPreferences) storage).getString("token", null);
    }

    /**
     * Settings.Secure android_id is used when present. Otherwise a random UUID is generated once
     * and saved under fallback_device_id, which clearAllPreferences keeps, so the id survives
     * clearing.
     */
    public String getDeviceId() {
        String androidId = Settings.Secure.getString(((Context) primary).getContentResolver(), "android_id");

        if (androidId != null) {
            if (j2.e_2.O(androidId)) {
                androidId = null;
            }

            if (androidId != null) {
                return androidId;
            }
        }

        SharedPreferences prefs = (SharedPreferences) this.storage;
        androidId = prefs.getString("fallback_device_id", null);
        if (androidId == null) {
            androidId = UUID.randomUUID().toString();
            prefs.edit().putString("fallback_device_id", androidId).apply();
            c2.h_2.d("also(...)", androidId);
        }

        return androidId;
    }

    public boolean isActiveProfileKids() {
        return ((SharedPreferences) storage).getBoolean("active_profile_is_kids", false);
    }

    public boolean isNotificationSeen(String messageId) {
        c2.h_2.e("messageId", messageId);
        boolean blank = j2.e_2.O(messageId);
        boolean result = false;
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
     * Only "m3u8" and "ts" are returned. Any other stored value reads as "m3u8".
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
     * cached_profiles is a global key, not scoped to a profile.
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
     * Uses the same JSON layout as saveCategories and addHiddenCategory.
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

    public void saveCatalogFavorites(String key, List items) {
        try {
            JSONArray array = new JSONArray();
            for (CatalogItem item : (List<CatalogItem>) items) {
                JSONObject object = new JSONObject().put("id", item.id)
                        .put("name", item.name)
                        .put("category_id", item.categoryId);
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
     * Rebuilds the live favorites map from items and replaces what was stored. Keys are the ids,
     * the first occurrence of each id supplies its favoriteId, and a null favoriteId becomes "".
     * Pending live actions are then reconciled against the ids in items.
     */
    public void saveLiveFavorites(List items) {
        try {
            JSONObject favorites = new JSONObject();
            ArrayList ids = new ArrayList<>(O1.m_2.F(items));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ids.add(Integer.valueOf(((StreamItem) iterator.next()).id));
            }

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
                boolean isAdd = pending.action.equals("add");
                String actionId = pending.id;
                int contentId = pending.contentId;
                if (isAdd) {
                    // An add whose id is already in items is finished, and its action is dropped.
                    // An add not yet there is written into the map, so the local favorite remains
                    // until items contains it.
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
                // A removal is finished once its id is absent from items. While the id is still
                // present, the action stays, and so does the entry in the map.
                if (!idSet.contains(contentId)) {
                    resolvedActionIds.add(actionId);
                }
            }

            // Each finished action rewrites the pending list separately. The favorites map is
            // written only after all of them.
            for (String actionId : (ArrayList<String>) resolvedActionIds) {
                removePendingFavoriteAction(actionId);
            }

            ((SharedPreferences) storage).edit().putString(getProfileScopedKey("local_live_favorites"), favorites.toString()).apply();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns without writing when j2.e_2.O holds for messageId. Otherwise the id moves to the
     * front, older copies are removed, and the list passes through O1.k_2.U with 80 before saving.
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
     * Applies the same reconciliation as saveLiveFavorites to one catalog type. Incoming items are
     * marked favorite, filtered to contentType, and deduplicated by id, keeping the first.
     * Unfinished pending adds go to the front, built from the action with its logo in the poster
     * slot and an empty plot, rating and year.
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

        saveCatalogFavorites(buildScopedKey("local_catalog_favorites", contentType), catalog);
    }

    @Override
    public void b() {
    }

    /**
     * For example, ("local_catalog_favorites", "movie") with active profile 42 gives
     * "profile_42_local_catalog_favorites_movie".
     */
    public String buildScopedKey(String prefix, String contentType) {
        return getProfileScopedKey(prefix + "_" + contentType);
    }

    /**
     * The active profile is read on every call. Changing active_profile_id therefore moves all
     * scoped reads and writes to the new profile's keys at once.
     */
    public String getProfileScopedKey(String key) {
        return buildProfileKey(getActiveProfileId(), key);
    }

    /**
     * The values to keep are read before clearing. getAppLanguage runs first and may write its
     * fallback; its result is saved again after the clear. last_seen_version_code is always
     * rewritten, as 0 if it was missing. fallback_device_id and account_key return only when
     * j2.e_2.O is false for them. Everything else is removed, including the token, the active
     * profile and all profile-scoped data.
     */
    public void clearAllPreferences() {
        SharedPreferences prefs = (SharedPreferences) this.storage;
        String fallbackDeviceId = prefs.getString("fallback_device_id", null);
        String accountKey = prefs.getString("account_key", null);
        int lastSeenVersionCode = prefs.getInt("last_seen_version_code", 0);
        String language = getAppLanguage();

        prefs.edit().clear().apply();
        // apply() calls reach the in-memory preferences in call order, so these puts land after
        // the clear.
        prefs.edit().putInt("last_seen_version_code", lastSeenVersionCode).putString("app_language", language).apply();

        if (fallbackDeviceId != null && !j2.e_2.O(fallbackDeviceId)) {
            prefs.edit().putString("fallback_device_id", fallbackDeviceId).apply();
        }

        if (accountKey != null && !j2.e_2.O(accountKey)) {
            prefs.edit().putString("account_key", accountKey).apply();
        }
    }

    /**
     * primary is the lock and storage the ordered map from LocalStore(12). Every access to the map
     * holds that lock. Repeated calls with an equal id return the same token instance.
     */
    public c1.k_2 obtainToken(j_2 id) {
        c1.k_2 token;
        synchronized (primary) {
            LinkedHashMap tokens = (LinkedHashMap) this.storage;
            Object existing = tokens.get(id);
            if (existing == null) {
                existing = new c1.k_2(id);
                tokens.put(id, existing);
            }
            token = (c1.k_2) existing;
        }
        return token;
    }

    public boolean contains(j_2 id) {
        boolean containsKey;
        synchronized (primary) {
            containsKey = ((LinkedHashMap) storage).containsKey(id);
        }
        return containsKey;
    }

    public c1.k_2 removeWorkState(j_2 workId) {
        c1.k_2 token;
        synchronized (primary) {
            token = (c1.k_2) ((LinkedHashMap) storage).remove(workId);
        }
        return token;
    }

    public List removeWorkByWorkSpecId(String workSpecId) {
        c2.h_2.e("workSpecId", workSpecId);
        List tokens;
        synchronized (primary) {
            LinkedHashMap all = (LinkedHashMap) this.storage;
            LinkedHashMap matching = new LinkedHashMap<>();
            // Matches are copied first and removed afterwards, because removing from the map while
            // iterating its entrySet would throw ConcurrentModificationException. Tokens come back
            // in the map's insertion order.
            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                if (c2.h_2.a(((j_2) entry.getKey()).a, workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }

            for (j_2 id : (Set<j_2>) matching.keySet()) {
                ((LinkedHashMap) this.storage).remove(id);
            }

            tokens = O1.k_2.X(matching.values());
        }
        return tokens;
    }

    /**
     * If a pending add exists for this item, the removal only cancels it and no "remove" action is
     * queued. Otherwise an action "remove_<type>_<id>" carrying favoriteId is appended. Before
     * that, the list passes through O1.q_2.H with FavoriteMatchOrToast(contentId, 0, contentType).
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
     * Drops every action with this id. An unknown id writes the list back unchanged.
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
     * Writes the same four account_email keys as saveSession, so whichever runs later wins.
     */
    public void saveAccount(EmailSetupConfirmData account) {
        ((SharedPreferences) storage).edit().putString("account_email", account.email)
                .putBoolean("account_email_verified", account.verified)
                .putBoolean("account_email_recovery_available", account.recoveryAvailable)
                .putBoolean("account_email_setup_suggested", account.setupSuggested)
                .apply();
    }

    public void saveSession(SessionData session) {
        c2.h_2.e("session", session);
        ((SharedPreferences) storage).edit().putString("account_email", session.email)
                .putBoolean("account_email_verified", session.emailVerified)
                .putBoolean("account_email_recovery_available", session.recoveryAvailable)
                .putBoolean("account_email_setup_suggested", session.setupSuggested).apply();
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

    public void setDeviceBufferSizeSeconds(int seconds) {
        ((SharedPreferences) storage).edit().putInt("device_buffer_size_seconds", a.a_2.k(seconds, 2, 30)).apply();
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        ((SharedPreferences) storage).edit().putBoolean("hardware_acceleration_enabled", enabled).apply();
    }

    /**
     * Unsupported values are stored as "fr", matching getAppLanguage's fallback.
     */
    public void setAppLanguage(String value) {
        c2.h_2.e("value", value);
        SharedPreferences.Editor edit = ((SharedPreferences) storage).edit();
        String normalized = normalizeLanguage(value);
        edit.putString("app_language", normalized == null ? "fr" : normalized).apply();
    }

    /**
     * "ts" is stored only for exactly "ts". Every other value becomes "m3u8".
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
     * active_profile_id is the key getProfileScopedKey reads. Saving a different profile here
     * moves every scoped read and write to that profile.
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
     * The stored history is read first so that fields missing from the new items can be kept from
     * it. The map capacity is I2.b_2.s of the old size, but never below 16. content_type is always
     * written as "audiobook_chapter", and chapter_number comes from episodeNumber. The items list
     * passes through O1.k_2.U with 30.
     */
    public void saveAudiobookHistory(String profileId, List items) {
        try {
            ArrayList existing = getAudiobookHistory(profileId);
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
                String itemParentId = item.parentContentId;
                if (itemParentId == null) {
                    if (previous != null) {
                        previousParentId = previous.parentContentId;
                    }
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
     * For example, contentType "movie" is written to "profile_<id>_movie_categories".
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
     * Mirrors getCatalogSelection. A null or non-positive itemId is stored as -1, and a negative
     * index as 0. A blank or null categoryId is passed as null, which SharedPreferences.Editor
     * treats as removing that key.
     */
    public void saveCatalogSelection(String contentType, String categoryId, Integer itemId, int itemIndex) {
        c2.h_2.e("contentType", contentType);
        String key = getProfileScopedKey("catalog_" + contentType + "_selection");
        SharedPreferences.Editor editor = ((SharedPreferences) storage).edit()
                .putString(ViewHelpers.concat(key, "_category_id"), categoryId == null || j2.e_2.O(categoryId) ? null : categoryId);
        String itemIdKey = ViewHelpers.concat(key, "_item_id");
        int storedItemId;
        if (itemId != null) {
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
     * Unlike the audiobook and podcast saves, nothing is merged with stored entries, and null
     * fields become "". parentContentId goes into both series_id and parent_content_id, which
     * covers both keys getContinueWatching reads.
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
                String parentId = item.parentContentId;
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
     * A null logo, backdrop or favoriteId is written as "". getPendingFavoriteActions turns a
     * blank favorite_id back into null.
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
     * Duplicates by contentId are removed before 200 is passed to O1.k_2.U, so they do not take up
     * places. Numeric track fields are written as text, "" for null, which getMusicFavorites
     * parses back.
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
     * Nothing is merged with stored entries, and no parent or episode fields are written. Null
     * logo, backdrop and category become "".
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
     * Same merge as the audiobook history. content_type is always written as "podcast_episode".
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
                String itemParentId = item.parentContentId;
                if (itemParentId == null) {
                    if (previous != null) {
                        previousParentId = previous.parentContentId;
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
     * The stream goes to the front, with its favorite state resolved from local favorites. Older
     * entries with the same id are removed, and the list then passes through O1.k_2.U with 30.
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

    /**
     * Lets checked exceptions, such as JSONException from JSONObject.put, escape methods that do
     * not declare them; erasure makes the cast unchecked. It never returns. The RuntimeException
     * return type lets callers write "throw sneakyThrow(e)", so the compiler treats that path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
