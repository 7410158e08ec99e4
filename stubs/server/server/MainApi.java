/*
 * Part of the stand-in backend (see StandInServer): the main API (/api/accounts, /api/settings,
 * /api/notifications, /api/home, /api/iptv, /api/playback, /api/favorites, /api/history, /api/games,
 * /api/integrity, /api/client-logs) as shared/analysis/api.md describes it. Sign-in accepts the activation codes
 * of the data file; what the app writes is kept in the Account while the server runs.
 */
package server;

import static server.StandInServer.array;
import static server.StandInServer.bool;
import static server.StandInServer.error;
import static server.StandInServer.json;
import static server.StandInServer.num;
import static server.StandInServer.obj;
import static server.StandInServer.ok;
import static server.StandInServer.results;
import static server.StandInServer.str;

import app.integrity.IntegrityGuard;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class MainApi {
    private final StandInServer server;
    private final JsonObject data;
    /** Catalogue sync state, shared by every account: a POST /api/iptv/sync/ bumps the versions. */
    private int syncVersion = 1;
    private String lastSync = StandInServer.now();
    /** Last error of a catalogue sync the backend could not finish (a test sets it; "" for none given), or null. */
    volatile String syncError;

    MainApi(StandInServer server) {
        this.server = server;
        this.data = server.data;
    }

    MockResponse route(String method, List<String> s, HttpUrl url, JsonObject body, RecordedRequest request) {
        String area = s.size() > 1 ? s.get(1) : "";
        String path = String.join("/", s.subList(1, s.size()));
        // Calls made without a session.
        if (method.equals("POST")) {
            switch (path) {
                case "accounts/login":
                    return login(body);
                case "accounts/recovery/request":
                    return recoveryRequest(body);
                case "accounts/recovery/verify":
                    return recoveryVerify(body);
                case "accounts/recovery/replace-device":
                    return replaceDevice(body);
                case "accounts/parental-control/reset/confirm":
                    if (server.accountOf(request) == null) {
                        return parentalResetConfirm(accountByCode(str(body, "code")), body);
                    }
                    break;
                default:
                    break;
            }
        }
        Account account = server.requireAccount(request);
        switch (area) {
            case "accounts":
                return accounts(method, s, body, account, request);
            case "settings":
                return settings(method, path, body, account);
            case "notifications":
                return notifications(method, s, url, account);
            case "home":
                return ok(home(account));
            case "iptv":
                return iptv(method, s, url, body, account);
            case "playback":
                return path.equals("playback/segments") && method.equals("POST") ? segments(body, account) : null;
            case "favorites":
                return favorites(method, s, url, body, account);
            case "history":
                return history(method, path, url, body, account);
            case "games":
                return server.checkers.route(method, s, body, account, StandInServer.tokenOf(request));
            case "integrity":
                return integrity(path, body);
            case "client-logs":
                account.clientLogs.add(body);
                return json(201, obj("detail", "Journal reçu."));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts, sign-in and recovery (api.md §1)

    private Account accountByCode(String code) {
        return code == null ? null : server.accounts.get(code.trim());
    }

    private Account accountByEmail(String email) {
        for (Account account : server.accounts.values()) {
            if (!account.email.isEmpty() && account.email.equalsIgnoreCase(email.trim())) {
                return account;
            }
        }
        return null;
    }

    private MockResponse login(JsonObject body) {
        if (server.signInWait > 0) {
            JsonObject error = StandInServer.errorBody("RATE_LIMITED", "Trop de tentatives. Réessayez plus tard.");
            error.addProperty("wait", server.signInWait);
            server.signInWait = 0;
            return json(429, error);
        }
        String code = str(body, "username").isEmpty() ? str(body, "password") : str(body, "username");
        Account account = accountByCode(code);
        if (account == null || !str(body, "password").trim().equals(account.code)) {
            return error(400, "INVALID_CREDENTIAL", "Code d'activation invalide.");
        }
        if (!"active".equals(str(account.info, "status"))) {
            return error(403, "INCATIVE_ACCONT", "Ce compte n'est pas actif.");
        }
        MockResponse limit = registerDevice(account, body);
        return limit != null ? limit : ok(session(account));
    }

    /** Adds the device of a sign-in; past max_connections the app is offered to replace one. */
    private MockResponse registerDevice(Account account, JsonObject body) {
        String deviceId = str(body, "device_id");
        int max = (int) Math.max(1, num(account.info, "max_connections", 1));
        if (!deviceId.isEmpty() && !account.devices.containsKey(deviceId) && account.devices.size() >= max) {
            JsonObject error = StandInServer.errorBody("DEVICE_LIMIT_REACHED", "Nombre maximal d'appareils atteint.");
            error.addProperty("recovery_token", account.recoveryToken);
            JsonArray devices = new JsonArray();
            account.devices.values().forEach(devices::add);
            error.add("devices", devices);
            return json(403, error);
        }
        if (!deviceId.isEmpty()) {
            account.devices.put(deviceId, obj("id", "dev-" + deviceId, "device_id", deviceId,
                    "device_name", str(body, "device_name"), "platform", str(body, "platform"),
                    "app_version", str(body, "app_version"), "country", "FR", "last_seen_at", StandInServer.now(), "is_active", true));
        }
        return null;
    }

    private JsonObject session(Account account) {
        JsonObject accountJson = accountInfo(account);
        JsonArray profiles = new JsonArray();
        account.profiles.forEach(p -> profiles.add(account.profileJson(p)));
        JsonObject session = obj("token", server.newToken(account.code),
                "username", str(account.info, "username"),
                "active_code", account.code,
                "email", account.email,
                "email_verified", account.emailVerified,
                "email_recovery_available", bool(account.info, "email_recovery_available"),
                "email_setup_suggested", bool(account.info, "email_setup_suggested"),
                "account", accountJson,
                "profiles", profiles,
                "active_profile", account.profileJson(account.profile(account.activeProfileId)));
        return session;
    }

    private JsonObject accountInfo(Account account) {
        return obj("username", str(account.info, "username"),
                "active_code", account.code,
                "expiration", str(account.info, "expiration"),
                "status", str(account.info, "status"),
                "created_at", str(account.info, "created_at"),
                "device_name", account.devices.isEmpty() ? "" : str(last(account.devices), "device_name"),
                "device_id", account.devices.isEmpty() ? "" : str(last(account.devices), "device_id"),
                "max_connections", str(account.info, "max_connections"),
                "email", account.email,
                "email_verified", account.emailVerified,
                "email_recovery_available", bool(account.info, "email_recovery_available") && !account.email.isEmpty(),
                "email_setup_suggested", account.email.isEmpty(),
                "parental_control_enabled", account.parentalConfigured(),
                "parental_control_configured", account.parentalConfigured(),
                "parental_control_required", false);
    }

    private static JsonObject last(Map<String, JsonObject> map) {
        JsonObject last = null;
        for (JsonObject value : map.values()) {
            last = value;
        }
        return last;
    }

    private MockResponse recoveryRequest(JsonObject body) {
        Account account = accountByEmail(str(body, "email"));
        if (account == null || !bool(account.info, "email_recovery_available")) {
            return error(400, "INVALID_CREDENTIAL", "Aucun compte n'utilise cette adresse.");
        }
        return ok(obj("detail", "Un code a été envoyé à " + account.email + "."));
    }

    private MockResponse recoveryVerify(JsonObject body) {
        Account account = accountByEmail(str(body, "email"));
        if (account == null || str(account.info, "recovery_code").isEmpty()
                || !str(account.info, "recovery_code").equals(str(body, "code").trim())) {
            return error(400, "INVALID_CREDENTIAL", "Code de récupération invalide.");
        }
        MockResponse limit = registerDevice(account, body);
        return limit != null ? limit : ok(session(account));
    }

    private MockResponse replaceDevice(JsonObject body) {
        for (Account account : server.accounts.values()) {
            if (account.recoveryToken.equals(str(body, "recovery_token"))) {
                String replaced = str(body, "replace_device_id");
                account.devices.values().removeIf(d -> str(d, "id").equals(replaced));
                MockResponse limit = registerDevice(account, body);
                return limit != null ? limit : ok(session(account));
            }
        }
        return error(400, "INVALID_CREDENTIAL", "Jeton de récupération invalide.");
    }

    private MockResponse accounts(String method, List<String> s, JsonObject body, Account account, RecordedRequest request) {
        String path = String.join("/", s.subList(2, s.size()));
        switch (method + " " + path) {
            case "GET me":
                return ok(accountInfo(account));
            case "POST device/heartbeat":
                return ok(obj("status", "ok", "server_time", StandInServer.now()));
            case "POST email/change/request":
            case "POST email/setup/request":
                if (!str(body, "email").contains("@")) {
                    return error(400, "INVALID_CREDENTIAL", "Adresse e-mail invalide.");
                }
                account.pendingEmail = str(body, "email").trim();
                return ok(obj("detail", "Un code a été envoyé à " + account.pendingEmail + ".", "email", account.pendingEmail));
            case "POST email/change/confirm":
            case "POST email/setup/confirm":
                if (account.pendingEmail == null || !str(account.info, "email_code").equals(str(body, "code").trim())) {
                    return error(400, "INVALID_CREDENTIAL", "Code de confirmation invalide.");
                }
                account.email = account.pendingEmail;
                account.emailVerified = true;
                account.pendingEmail = null;
                return ok(obj("email", account.email, "email_verified", true, "email_recovery_available", true, "email_setup_suggested", false));
            default:
                break;
        }
        if (s.size() > 2 && s.get(2).equals("profiles")) {
            return profiles(method, s, body, account);
        }
        if (s.size() > 2 && s.get(2).equals("parental-control")) {
            return parental(method, path, body, account);
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Profiles and parental control (api.md §2, §3)

    private MockResponse profiles(String method, List<String> s, JsonObject body, Account account) {
        if (s.size() == 3) {
            if (method.equals("GET")) {
                List<JsonObject> profiles = new ArrayList<>();
                account.profiles.forEach(p -> profiles.add(account.profileJson(p)));
                return ok(results(profiles));
            }
            if (method.equals("POST")) {
                if (str(body, "name").isBlank()) {
                    return error(400, "INVALID_PROFILE", "Le nom du profil est obligatoire.");
                }
                // A new id must not take one the data file already gave (prof-1 to prof-3).
                String newId = "prof-" + server.nextId();
                while (account.profile(newId) != null) {
                    newId = "prof-" + server.nextId();
                }
                JsonObject profile = obj("id", newId, "name", str(body, "name").trim(),
                        "avatar", body.has("avatar") && !body.get("avatar").isJsonNull() ? str(body, "avatar") : null,
                        // A kids profile's pin_code is the parental PIN that allows its creation, not a PIN of its own.
                        "is_kids", bool(body, "is_kids"), "pin", bool(body, "is_kids") ? "" : str(body, "pin_code"));
                account.profiles.add(profile);
                return json(201, profileResponse(account, profile));
            }
            return null;
        }
        String id = s.get(3);
        if (id.equals("current") && method.equals("GET")) {
            JsonObject active = account.profile(account.activeProfileId);
            if (active == null) {
                JsonObject error = StandInServer.errorBody("PROFILE_REQUIRED", "Aucun profil sélectionné.");
                error.addProperty("has_profile", false);
                return json(400, error);
            }
            return ok(obj("has_profile", true, "profile", account.profileJson(active)));
        }
        JsonObject profile = account.profile(id);
        if (profile == null) {
            return error(404, "NOT_FOUND", "Profil introuvable.");
        }
        String action = String.join("/", s.subList(4, s.size()));
        switch (method + " " + action) {
            case "GET ":
                return ok(profileResponse(account, profile));
            case "PATCH ":
                // A PIN change gives the profile's current PIN.
                if (body.has("current_pin") && !str(profile, "pin").equals(str(body, "current_pin"))) {
                    return error(403, "PROFILE_PIN_INVALID", "Code PIN du profil incorrect.");
                }
                if (body.has("name") && !str(body, "name").isBlank()) {
                    profile.addProperty("name", str(body, "name").trim());
                }
                if (body.has("avatar")) {
                    profile.add("avatar", body.get("avatar"));
                }
                if (body.has("pin_code")) {
                    profile.addProperty("pin", str(body, "pin_code"));
                }
                if (body.has("is_kids")) {
                    profile.addProperty("is_kids", bool(body, "is_kids"));
                }
                return ok(profileResponse(account, profile));
            case "DELETE ":
                // The confirmation typed in the app: the profile's own PIN, or the parental PIN.
                if (body.has("pin_code") && !str(profile, "pin").isEmpty() && !str(profile, "pin").equals(str(body, "pin_code"))) {
                    return error(403, "PROFILE_PIN_INVALID", "Code PIN du profil incorrect.");
                }
                if (body.has("parental_pin") && account.parentalConfigured() && !account.parentalPin.equals(str(body, "parental_pin"))) {
                    return error(403, "INVALID_PIN", "Code PIN parental incorrect.");
                }
                account.profiles.remove(profile);
                if (id.equals(account.activeProfileId)) {
                    account.activeProfileId = null;
                }
                return ok(obj("detail", "Profil supprimé."));
            case "POST select":
                if (!str(profile, "pin").isEmpty() && !str(profile, "pin").equals(str(body, "pin_code"))) {
                    return error(403, "PROFILE_PIN_INVALID", "Code PIN du profil incorrect.");
                }
                account.activeProfileId = id;
                return ok(profileResponse(account, profile));
            case "POST pin/verify": {
                boolean valid = str(profile, "pin").equals(str(body, "pin_code"));
                return ok(obj("valid", valid, "detail", valid ? "" : "Code PIN incorrect."));
            }
            case "POST pin/reset/request":
                return ok(obj("detail", "Un code a été envoyé à " + account.email + ".", "email", account.email));
            case "POST pin/change": {
                String old = str(body, "old_pin").isEmpty() ? str(body, "code") : str(body, "old_pin");
                if (!old.equals(str(profile, "pin")) && !old.equals(str(account.info, "email_code"))) {
                    return error(400, "PARENTAL_RESET_CODE_INVALID", "Code incorrect.");
                }
                profile.addProperty("pin", str(body, "new_pin"));
                return ok(profileResponse(account, profile));
            }
            default:
                return null;
        }
    }

    /** A profile at the root and under "profile", so either reading finds it. */
    private static JsonObject profileResponse(Account account, JsonObject profile) {
        JsonObject json = account.profileJson(profile);
        json.add("profile", account.profileJson(profile));
        return json;
    }

    private MockResponse parental(String method, String path, JsonObject body, Account account) {
        switch (method + " " + path) {
            case "GET parental-control/status": {
                JsonObject flags = obj("enabled", account.parentalConfigured(), "configured", account.parentalConfigured(), "required", false);
                JsonObject json = flags.deepCopy();
                json.add("parental_control", flags);
                return ok(json);
            }
            case "POST parental-control/setup":
                if (!str(body, "pin").matches("\\d{4}")) {
                    return error(400, "INVALID_PIN", "Le code PIN doit avoir 4 chiffres.");
                }
                account.parentalPin = str(body, "pin");
                return ok(obj("detail", "Contrôle parental activé.", "enabled", true));
            case "POST parental-control/change":
                if (!str(body, "old_pin").equals(account.parentalPin)) {
                    return error(400, "INVALID_PIN", "Ancien code PIN incorrect.");
                }
                account.parentalPin = str(body, "new_pin");
                return ok(obj("detail", "Code PIN modifié."));
            case "POST parental-control/verify":
                if (!account.parentalConfigured() || !account.parentalPin.equals(str(body, "pin"))) {
                    JsonObject error = StandInServer.errorBody("INVALID_PIN", "Code PIN incorrect.");
                    error.addProperty("valid", false);
                    return json(400, error);
                }
                return ok(obj("valid", true));
            case "POST parental-control/reset/request":
                if (account.email.isEmpty()) {
                    return error(400, "EMAIL_NOT_VERIFIED", "Aucune adresse e-mail vérifiée.");
                }
                return ok(obj("email", account.email, "detail", "Un code a été envoyé à " + account.email + "."));
            case "POST parental-control/reset/confirm":
                return parentalResetConfirm(account, body);
            default:
                return null;
        }
    }

    private MockResponse parentalResetConfirm(Account account, JsonObject body) {
        if (account == null) {
            for (Account candidate : server.accounts.values()) {
                if (str(candidate.info, "recovery_code").equals(str(body, "code"))) {
                    account = candidate;
                }
            }
        }
        if (account == null || !(str(body, "code").equals(str(account.info, "recovery_code"))
                || str(body, "code").equals(str(account.info, "email_code")))) {
            return error(400, "PARENTAL_RESET_CODE_INVALID", "Code de réinitialisation invalide.");
        }
        account.parentalPin = str(body, "new_pin");
        return ok(obj("code", "PARENTAL_PIN_RESET", "detail", "Code PIN réinitialisé."));
    }

    // ---------------------------------------------------------------------------------------------
    // Settings and notifications (api.md §4, §5)

    private MockResponse settings(String method, String path, JsonObject body, Account account) {
        switch (method + " " + path) {
            case "GET settings":
                return ok(account.settings);
            case "PATCH settings":
                for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                    if (!account.settings.has(entry.getKey())) {
                        return error(400, "INVALID_SETTING", "Réglage inconnu : " + entry.getKey());
                    }
                    account.settings.add(entry.getKey(), entry.getValue());
                }
                return ok(account.settings);
            case "POST settings/reset":
                account.settings = data.getAsJsonObject("settings").deepCopy();
                return ok(account.settings);
            default:
                return null;
        }
    }

    private MockResponse notifications(String method, List<String> s, HttpUrl url, Account account) {
        String what = s.size() > 2 ? s.get(2) : "";
        if (method.equals("GET") && what.equals("app-update")) {
            JsonObject update = data.getAsJsonObject("app_update");
            int current = LibraryApi.parseInt(url.queryParameter("version_code"), 0);
            long latest = num(update, "latest_version_code", current);
            JsonObject json = update.deepCopy();
            json.addProperty("current_version_code", current);
            json.addProperty("update_available", latest > current);
            if (!update.has("sha256")) {
                json.addProperty("sha256", sha256(new byte[188]));
            }
            json.addProperty("file_size", 188);
            return ok(json);
        }
        if (method.equals("GET") && (what.equals("active") || what.isEmpty())) {
            List<JsonObject> active = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("notifications")) {
                if (!account.readNotifications.contains(str(element.getAsJsonObject(), "id"))) {
                    active.add(element.getAsJsonObject());
                }
            }
            return ok(results(active));
        }
        if (method.equals("POST") && s.size() == 4 && s.get(3).equals("read")) {
            account.readNotifications.add(what);
            return ok(obj("detail", "Notification lue.", "id", what));
        }
        return null;
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Home, IPTV catalogue, EPG, catch-up, playback URLs (api.md §6)

    private JsonObject home(Account account) {
        List<JsonObject> history = historyItems(account, null);
        JsonArray continueWatching = new JsonArray();
        JsonArray lastPlayed = new JsonArray();
        JsonArray lastLive = new JsonArray();
        for (JsonObject item : history) {
            lastPlayed.add(item);
            if (!bool(item, "completed") && num(item, "position", 0) > 0 && !str(item, "content_type").equals("live")) {
                continueWatching.add(item);
            }
            if (str(item, "content_type").equals("live")) {
                JsonObject channel = findChannel(str(item, "content_id"));
                if (channel != null) {
                    lastLive.add(streamItem(account, channel));
                }
            }
        }
        JsonArray favorites = new JsonArray();
        account.favorites.forEach(favorites::add);
        return obj("profile", account.profileJson(account.profile(account.activeProfileId)),
                "sync", syncInfo(),
                "favorites_count", account.favorites.size(),
                "history_count", history.size(),
                "continue_watching", continueWatching,
                "last_live_channels", lastLive,
                "last_played", lastPlayed,
                "favorites", favorites);
    }

    private JsonObject syncInfo() {
        JsonObject section = obj("version", String.valueOf(syncVersion), "last_sync", lastSync, "status", "success", "last_error", "", "present", true);
        return obj("live", section, "vod", section.deepCopy(), "series", section.deepCopy(),
                "content_profile_id", "default", "status", syncError == null ? "success" : "error", "last_error", syncError == null ? "" : syncError);
    }

    private JsonObject syncVersion() {
        JsonObject json = syncInfo();
        for (String kind : new String[] {"live", "vod", "series"}) {
            json.addProperty(kind + "_version", String.valueOf(syncVersion));
            json.addProperty(kind + "_last_sync", lastSync);
            json.addProperty(kind + "_status", "success");
        }
        return json;
    }

    private MockResponse iptv(String method, List<String> s, HttpUrl url, JsonObject body, Account account) {
        String kind = s.size() > 2 ? s.get(2) : "";
        String path = String.join("/", s.subList(2, s.size()));
        if (kind.equals("sync")) {
            if (method.equals("POST")) {
                syncVersion++;
                lastSync = StandInServer.now();
                return json(202, obj("status", "queued", "detail", "Synchronisation lancée."));
            }
            return ok(syncVersion());
        }
        if (method.equals("PATCH") && kind.equals("categories") && s.size() == 6 && s.get(5).equals("layout")) {
            JsonObject layout = obj("position", body.get("position"), "hidden", body.has("hidden") ? body.get("hidden") : null);
            JsonObject previous = account.layout.get(s.get(3) + ":" + s.get(4));
            if (previous != null) {
                if (!body.has("position")) layout.add("position", previous.get("position"));
                if (!body.has("hidden")) layout.add("hidden", previous.get("hidden"));
            }
            account.layout.put(s.get(3) + ":" + s.get(4), layout);
            return ok(obj("id", s.get(4), "content_type", s.get(3), "position", layout.get("position"), "hidden", layout.get("hidden")));
        }
        if (kind.equals("epg") && s.size() == 4 && method.equals("GET")) {
            JsonArray listings = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject programme : schedule(s.get(3))) {
                if (num(programme, "stop_timestamp", 0) > now - 3 * 3600) {
                    listings.add(programme);
                }
            }
            return ok(obj("channel_id", s.get(3), "epg_listings", listings, "results", listings.deepCopy()));
        }
        if (kind.equals("catchup")) {
            return catchup(s, url);
        }
        if (!method.equals("GET")) {
            return null;
        }
        String extension = url.queryParameter("extension");
        switch (kind) {
            case "live":
                if (path.equals("live/categories")) {
                    return ok(categories(account, "live", data.getAsJsonObject("live").getAsJsonArray("categories"),
                            data.getAsJsonObject("live").getAsJsonArray("streams"), url));
                }
                if (path.equals("live/streams")) {
                    List<JsonObject> channels = new ArrayList<>();
                    for (JsonElement element : data.getAsJsonObject("live").getAsJsonArray("streams")) {
                        JsonObject channel = element.getAsJsonObject();
                        if (inCategory(url, channel) && searched(url, str(channel, "name"))) {
                            channels.add(streamItem(account, channel));
                        }
                    }
                    return ok(offsetPage(url, channels));
                }
                if (s.size() == 6 && s.get(3).equals("streams") && s.get(5).equals("play")) {
                    if (findChannel(s.get(4)) == null) {
                        return error(404, "NOT_FOUND", "Chaîne introuvable.");
                    }
                    String ext = extension == null || extension.isBlank() ? str(account.settings, "live_output_format") : extension;
                    return ok(streamUrl(server.base + "/media/live/" + s.get(4) + "." + ext));
                }
                return null;
            case "vod":
                if (path.equals("vod/categories")) {
                    return ok(categories(account, "vod", data.getAsJsonObject("vod").getAsJsonArray("categories"),
                            data.getAsJsonObject("vod").getAsJsonArray("streams"), url));
                }
                if (path.equals("vod/streams")) {
                    return ok(offsetPage(url, catalogItems(account, data.getAsJsonObject("vod").getAsJsonArray("streams"), "vod", url)));
                }
                if (s.size() >= 5 && s.get(3).equals("streams")) {
                    JsonObject item = findIn(data.getAsJsonObject("vod").getAsJsonArray("streams"), s.get(4));
                    if (item == null) {
                        return error(404, "NOT_FOUND", "Film introuvable.");
                    }
                    if (s.size() == 6 && s.get(5).equals("play")) {
                        return ok(streamUrl(server.base + "/media/vod/" + s.get(4) + "." + str(item, "container_extension")));
                    }
                    return ok(catalogItem(account, item, "vod"));
                }
                return null;
            case "series":
                if (path.equals("series/categories")) {
                    return ok(categories(account, "series", data.getAsJsonObject("series").getAsJsonArray("categories"),
                            data.getAsJsonObject("series").getAsJsonArray("items"), url));
                }
                if (path.equals("series")) {
                    return ok(offsetPage(url, catalogItems(account, data.getAsJsonObject("series").getAsJsonArray("items"), "series", url)));
                }
                if (s.size() == 6 && s.get(3).equals("episodes") && s.get(5).equals("play")) {
                    String ext = extension == null || extension.isBlank() ? "mp4" : extension;
                    return findEpisode(s.get(4)) == null ? error(404, "NOT_FOUND", "Épisode introuvable.")
                            : ok(streamUrl(server.base + "/media/episode/" + s.get(4) + "." + ext));
                }
                if (s.size() == 4) {
                    JsonObject series = findIn(data.getAsJsonObject("series").getAsJsonArray("items"), s.get(3));
                    return series == null ? error(404, "NOT_FOUND", "Série introuvable.") : ok(seriesDetails(account, series));
                }
                return null;
            default:
                return null;
        }
    }

    private static JsonObject streamUrl(String url) {
        return obj("url", url, "stream_url", url);
    }

    private JsonObject categories(Account account, String type, JsonArray categories, JsonArray items, HttpUrl url) {
        boolean includeHidden = "1".equals(url.queryParameter("include_hidden")) || "true".equals(url.queryParameter("include_hidden"));
        List<JsonObject> list = new ArrayList<>();
        int index = 0;
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            String id = str(category, "id");
            int count = 0;
            for (JsonElement item : items) {
                if (str(item.getAsJsonObject(), "category_id").equals(id)) {
                    count++;
                }
            }
            JsonObject layout = account.layout.get(type + ":" + id);
            boolean hidden = layout != null && layout.has("hidden") && !layout.get("hidden").isJsonNull() && layout.get("hidden").getAsBoolean();
            category.addProperty("count", count);
            category.addProperty("is_hidden", hidden);
            category.addProperty("order", layout != null && layout.has("position") && !layout.get("position").isJsonNull()
                    ? layout.get("position").getAsInt() : ++index);
            for (String key : new String[] {"icon", "banner", "background", "color"}) {
                if (!category.has(key)) {
                    category.addProperty(key, "");
                }
            }
            if (!category.has("is_featured")) {
                category.addProperty("is_featured", false);
            }
            if (!hidden || includeHidden) {
                list.add(category);
            }
        }
        list.sort(Comparator.comparingLong(c -> num(c, "order", 0)));
        return results(list);
    }

    private static boolean inCategory(HttpUrl url, JsonObject item) {
        String category = url.queryParameter("category_id");
        return category == null || category.isBlank() || category.equals(str(item, "category_id"));
    }

    private static boolean searched(HttpUrl url, String text) {
        String search = url.queryParameter("search");
        return search == null || search.isBlank() || text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    /** The IPTV page envelope: {"total","count","limit","offset","next_offset","has_next","results"}. */
    private static JsonObject offsetPage(HttpUrl url, List<JsonObject> items) {
        int limit = Math.max(1, LibraryApi.parseInt(url.queryParameter("limit"), 100));
        int offset = Math.max(0, LibraryApi.parseInt(url.queryParameter("offset"), 0));
        int from = Math.min(offset, items.size());
        int to = Math.min(items.size(), from + limit);
        JsonObject page = results(items.subList(from, to));
        page.addProperty("total", items.size());
        page.addProperty("limit", limit);
        page.addProperty("offset", offset);
        page.add("next_offset", to < items.size() ? new com.google.gson.JsonPrimitive(to) : com.google.gson.JsonNull.INSTANCE);
        page.addProperty("has_next", to < items.size());
        return page;
    }

    private JsonObject streamItem(Account account, JsonObject channel) {
        JsonObject item = channel.deepCopy();
        String favoriteId = favoriteIdOf(account, "live", str(channel, "id"));
        item.addProperty("stream_id", num(channel, "id", 0));
        item.addProperty("stream_name", str(channel, "name"));
        item.addProperty("stream_icon", str(channel, "logo"));
        item.addProperty("favorite", favoriteId != null);
        item.addProperty("favorite_id", favoriteId);
        return item;
    }

    private List<JsonObject> catalogItems(Account account, JsonArray source, String type, HttpUrl url) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : source) {
            JsonObject item = element.getAsJsonObject();
            if (inCategory(url, item) && searched(url, str(item, "name"))) {
                items.add(catalogItem(account, item, type));
            }
        }
        return items;
    }

    private JsonObject catalogItem(Account account, JsonObject source, String type) {
        JsonObject item = source.deepCopy();
        item.remove("episodes");
        String favoriteId = favoriteIdOf(account, type, str(source, "id"));
        item.addProperty("content_type", type);
        item.addProperty("favorite", favoriteId != null);
        item.addProperty("favorite_id", favoriteId);
        return item;
    }

    private JsonObject seriesDetails(Account account, JsonObject series) {
        JsonObject json = catalogItem(account, series, "series");
        JsonArray episodes = array(series, "episodes").deepCopy();
        json.add("episodes", episodes);
        JsonObject seasons = new JsonObject();
        for (JsonElement element : episodes) {
            String season = str(element.getAsJsonObject(), "season");
            if (!seasons.has(season)) {
                seasons.add(season, new JsonArray());
            }
            seasons.getAsJsonArray(season).add(element);
        }
        json.add("seasons", seasons);
        return json;
    }

    private JsonObject findChannel(String id) {
        return findIn(data.getAsJsonObject("live").getAsJsonArray("streams"), id);
    }

    private static JsonObject findIn(JsonArray items, String id) {
        for (JsonElement element : items) {
            if (str(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findEpisode(String id) {
        for (JsonElement series : data.getAsJsonObject("series").getAsJsonArray("items")) {
            JsonObject episode = findIn(array(series.getAsJsonObject(), "episodes"), id);
            if (episode != null) {
                return episode;
            }
        }
        return null;
    }

    /** The EPG of a channel, laid out from the data file's programme cycle around the current time (±2 days). */
    private List<JsonObject> schedule(String channelId) {
        List<JsonObject> programmes = new ArrayList<>();
        JsonArray cycle = data.getAsJsonObject("epg").getAsJsonArray(channelId);
        if (cycle == null || cycle.size() == 0) {
            return programmes;
        }
        long cycleSeconds = 0;
        for (JsonElement element : cycle) {
            cycleSeconds += num(element.getAsJsonObject(), "minutes", 30) * 60;
        }
        long now = System.currentTimeMillis() / 1000;
        long dayStart = now - Math.floorMod(now, 86400L);
        long start = dayStart - 2 * 86400L;
        int index = 0;
        while (start < now + 2 * 86400L) {
            JsonObject entry = cycle.get(index % cycle.size()).getAsJsonObject();
            long stop = start + num(entry, "minutes", 30) * 60;
            programmes.add(obj("id", channelId + "-" + start, "channel_id", channelId,
                    "title", str(entry, "title"), "description", str(entry, "description"),
                    "start_timestamp", start, "stop_timestamp", stop,
                    "now_playing", start <= now && now < stop));
            start = stop;
            index++;
        }
        return programmes;
    }

    private MockResponse catchup(List<String> s, HttpUrl url) {
        JsonArray streams = data.getAsJsonObject("live").getAsJsonArray("streams");
        if (s.size() == 4 && s.get(3).equals("channels")) {
            List<JsonObject> channels = new ArrayList<>();
            for (JsonElement element : streams) {
                JsonObject channel = element.getAsJsonObject();
                if (num(channel, "tv_archive", 0) == 1) {
                    String categoryName = "";
                    JsonObject category = findIn(data.getAsJsonObject("live").getAsJsonArray("categories"), str(channel, "category_id"));
                    if (category != null) {
                        categoryName = str(category, "name");
                    }
                    channels.add(obj("id", num(channel, "id", 0), "stream_id", num(channel, "id", 0),
                            "name", str(channel, "name"), "stream_name", str(channel, "name"),
                            "logo", str(channel, "logo"), "stream_icon", str(channel, "logo"),
                            "category_id", str(channel, "category_id"), "category_name", categoryName,
                            "tv_archive", "1", "tv_archive_duration", str(channel, "tv_archive_duration")));
                }
            }
            return ok(results(channels));
        }
        if (s.size() < 6 || !s.get(5).equals("programs")) {
            return null;
        }
        JsonObject channel = findChannel(s.get(4));
        if (channel == null || num(channel, "tv_archive", 0) != 1) {
            return error(404, "NOT_FOUND", "Chaîne sans replay.");
        }
        long now = System.currentTimeMillis() / 1000;
        long oldest = now - num(channel, "tv_archive_duration", 0) * 86400L;
        if (s.size() == 6) {
            List<JsonObject> programmes = new ArrayList<>();
            for (JsonObject programme : schedule(s.get(4))) {
                if (num(programme, "stop_timestamp", 0) <= now && num(programme, "start_timestamp", 0) >= oldest) {
                    programme.addProperty("plot", str(programme, "description"));
                    programmes.add(programme);
                }
            }
            return ok(results(programmes));
        }
        if (s.size() == 8 && s.get(7).equals("play")) {
            long start = Long.parseLong(s.get(6));
            if (start < oldest || start > now) {
                return error(404, "NOT_FOUND", "Programme hors de la période de replay.");
            }
            String ext = url.queryParameter("extension") == null ? "m3u8" : url.queryParameter("extension");
            return ok(streamUrl(server.base + "/media/catchup/" + s.get(4) + "/" + start + "-"
                    + LibraryApi.parseInt(url.queryParameter("duration"), 120) + "." + ext));
        }
        return null;
    }

    /** Intro/outro segments: the data file's defaults laid over the content's duration (api.md §6.7). */
    private MockResponse segments(JsonObject body, Account account) {
        String type = str(body, "content_type");
        if (!type.equals("episode") && !type.equals("movie")) {
            return error(400, "INVALID_CONTENT_TYPE", "Type de contenu inconnu.");
        }
        String key = type + ":" + str(body, "xtream_content_id");
        JsonObject known = account.segments.get(key);
        if (known != null) {
            return ok(known);
        }
        long durationMs = Math.max(1, num(body, "duration_seconds", 1)) * 1000;
        JsonObject segments = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("segments").entrySet()) {
            JsonObject segment = entry.getValue().getAsJsonObject().deepCopy();
            for (String end : new String[] {"start_ms", "end_ms"}) {
                long value = num(segment, end, 0);
                segment.addProperty(end, Math.max(0, Math.min(durationMs, value < 0 ? durationMs + value : value)));
            }
            segments.add(entry.getKey(), segment);
        }
        JsonObject json = obj("id", "seg-" + server.nextId(), "available", true, "pending", false, "status", "ready",
                "content_type", type, "tmdb_id", null, "imdb_id", null,
                "title", str(body, "title"), "series_title", body.has("series_title") ? str(body, "series_title") : null,
                "episode_title", body.has("episode_title") ? str(body, "episode_title") : null,
                "season_number", body.get("season_number"), "episode_number", body.get("episode_number"),
                "duration_seconds", durationMs / 1000, "intro_length_estimate_ms",
                segments.has("intro") ? num(segments.getAsJsonObject("intro"), "end_ms", 0) - num(segments.getAsJsonObject("intro"), "start_ms", 0) : null,
                "segments", segments);
        for (String name : new String[] {"recap", "intro", "outro", "preview"}) {
            json.add(name, segments.has(name) ? segments.get(name) : com.google.gson.JsonNull.INSTANCE);
        }
        account.segments.put(key, json);
        return ok(json);
    }

    // ---------------------------------------------------------------------------------------------
    // Favorites and history (api.md §7)

    private String favoriteIdOf(Account account, String type, String contentId) {
        for (JsonObject favorite : account.favorites) {
            if (str(favorite, "content_type").equals(type) && str(favorite, "content_id").equals(contentId)) {
                return str(favorite, "favorite_id");
            }
        }
        return null;
    }

    private MockResponse favorites(String method, List<String> s, HttpUrl url, JsonObject body, Account account) {
        if (s.size() == 2 && method.equals("GET")) {
            String type = url.queryParameter("content_type");
            String contentId = url.queryParameter("content_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject favorite : account.favorites) {
                if ((type == null || type.isBlank() || str(favorite, "content_type").equals(type))
                        && (contentId == null || str(favorite, "content_id").equals(contentId))) {
                    list.add(favorite);
                }
            }
            return ok(results(list));
        }
        if (s.size() == 2 && method.equals("POST")) {
            String type = str(body, "content_type");
            String contentId = str(body, "content_id");
            if (type.isBlank() || contentId.isBlank()) {
                return error(400, "INVALID_FAVORITE", "content_type et content_id sont obligatoires.");
            }
            String existing = favoriteIdOf(account, type, contentId);
            if (existing != null) {
                return ok(obj("id", existing, "favorite_id", existing, "content_type", type, "content_id", contentId));
            }
            String id = "fav-" + server.nextId();
            JsonObject favorite = obj("id", id, "favorite_id", id, "content_type", type, "content_id", contentId,
                    "title", str(body, "title"), "logo", str(body, "logo"), "backdrop", str(body, "backdrop"),
                    "category_id", str(body, "category_id"), "created_at", StandInServer.now());
            favorite.add("content", contentOf(account, type, contentId, favorite));
            account.favorites.add(favorite);
            return json(201, favorite);
        }
        if (s.size() == 3 && method.equals("DELETE")) {
            boolean removed = account.favorites.removeIf(f -> str(f, "favorite_id").equals(s.get(2)));
            return removed ? new MockResponse().setResponseCode(204) : error(404, "NOT_FOUND", "Favori introuvable.");
        }
        return null;
    }

    /** The favorite's content, as its list would give it (a catalogue item, a channel, or the favorite's own fields). */
    private JsonObject contentOf(Account account, String type, String contentId, JsonObject favorite) {
        JsonObject source = null;
        switch (type) {
            case "live":
                source = findChannel(contentId);
                break;
            case "vod":
            case "movie":
                source = findIn(data.getAsJsonObject("vod").getAsJsonArray("streams"), contentId);
                break;
            case "series":
                source = findIn(data.getAsJsonObject("series").getAsJsonArray("items"), contentId);
                break;
            default:
                break;
        }
        JsonObject content = source == null ? new JsonObject() : source.deepCopy();
        content.remove("episodes");
        if (contentId.matches("\\d+")) {
            content.addProperty("id", Long.parseLong(contentId));
        } else {
            content.addProperty("id", contentId);
        }
        content.addProperty("content_id", contentId);
        content.addProperty("content_type", type);
        if (!content.has("name")) {
            content.addProperty("name", str(favorite, "title"));
        }
        content.addProperty("title", str(favorite, "title").isEmpty() ? str(content, "name") : str(favorite, "title"));
        if (!content.has("logo")) {
            content.addProperty("logo", str(favorite, "logo"));
        }
        if (!content.has("category_id")) {
            content.addProperty("category_id", str(favorite, "category_id"));
        }
        content.addProperty("favorite", true);
        content.addProperty("favorite_id", str(favorite, "favorite_id"));
        return content;
    }

    private List<JsonObject> historyItems(Account account, String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : account.history.values()) {
            if (type == null || type.isBlank() || str(item, "content_type").equals(type)) {
                items.add(item);
            }
        }
        // Newest first: a saved entry moves to the end of the map.
        java.util.Collections.reverse(items);
        return items;
    }

    private MockResponse history(String method, String path, HttpUrl url, JsonObject body, Account account) {
        int limit = LibraryApi.parseInt(url.queryParameter("limit"), 100);
        switch (method + " " + path) {
            case "GET history": {
                List<JsonObject> items = historyItems(account, url.queryParameter("content_type"));
                return ok(results(items.subList(0, Math.min(limit, items.size()))));
            }
            case "GET history/continue-watching": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject item : historyItems(account, url.queryParameter("content_type"))) {
                    if (!bool(item, "completed") && num(item, "position", 0) > 0) {
                        items.add(item);
                    }
                }
                return ok(results(items.subList(0, Math.min(limit, items.size()))));
            }
            case "DELETE history":
                account.history.clear();
                return ok(obj("code", "PROFILE_HISTORY_RESET", "detail", "Historique effacé."));
            case "POST history":
                return json(201, saveHistory(account, body));
            case "POST history/sync": {
                JsonArray accepted = new JsonArray();
                JsonArray rejected = new JsonArray();
                for (JsonElement element : array(body, "items")) {
                    JsonObject item = element.getAsJsonObject();
                    String key = str(item, "key").isEmpty() ? str(item, "content_type") + ":" + str(item, "content_id")
                            : str(item, "key");
                    if (str(item, "content_type").isEmpty() || str(item, "content_id").isEmpty()) {
                        rejected.add(key);
                    } else {
                        saveHistory(account, item);
                        accepted.add(key);
                    }
                }
                return ok(obj("sync_id", "sync-" + server.nextId(), "accepted", accepted, "rejected", rejected,
                        "server_time", StandInServer.now()));
            }
            default:
                return null;
        }
    }

    /** Saves one history entry (HistorySyncItem or history-item keys) and gives it back as a history item. */
    private JsonObject saveHistory(Account account, JsonObject item) {
        String type = str(item, "content_type").isEmpty() ? str(item, "type") : str(item, "content_type");
        String contentId = str(item, "content_id");
        String key = type + ":" + contentId;
        JsonObject entry = account.history.containsKey(key) ? account.history.get(key) : obj("id", "hist-" + server.nextId());
        long position = item.has("position_seconds") ? num(item, "position_seconds", 0) : num(item, "position", 0);
        long duration = item.has("duration_seconds") ? num(item, "duration_seconds", 0) : num(item, "duration", 0);
        boolean completed = bool(item, "completed") || (duration > 0 && position >= duration * 95 / 100);
        String parent = str(item, "parent_content_id").isEmpty() ? str(item, "series_id") : str(item, "parent_content_id");
        for (String field : new String[] {"title", "logo", "backdrop", "category_id"}) {
            entry.addProperty(field, str(item, field));
        }
        entry.addProperty("content_type", type);
        entry.addProperty("content_id", contentId);
        entry.addProperty("position", position);
        entry.addProperty("duration", duration);
        entry.addProperty("progress", duration > 0 ? Math.min(100, position * 100 / duration) : 0);
        entry.addProperty("completed", completed);
        entry.addProperty("parent_content_id", parent);
        entry.addProperty("series_id", parent);
        entry.add("season_number", item.get("season_number"));
        entry.add("episode_number", item.get("episode_number"));
        entry.addProperty("updated_at", StandInServer.now());
        account.history.remove(key);
        account.history.put(key, entry);
        return entry;
    }

    // ---------------------------------------------------------------------------------------------
    // Device integrity (api.md §11): answers as the data file's "integrity" part says; a key registration and a
    // check are taken only with a signature over the message the app builds from a challenge given out here.

    /** Challenges given out and not yet used (challenge_id -> challenge), and the registered keys (key_id -> key). */
    private final Map<String, JsonObject> challenges = new HashMap<>();
    private final Map<String, PublicKey> integrityKeys = new HashMap<>();

    private MockResponse integrity(String path, JsonObject body) {
        JsonObject integrity = data.getAsJsonObject("integrity");
        switch (path) {
            case "integrity/challenge": {
                String purpose = str(body, "purpose").isEmpty() ? "VERIFY" : str(body, "purpose");
                byte[] random = new byte[16];
                new java.security.SecureRandom().nextBytes(random);
                String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
                JsonObject given = obj("challenge_id", "chal-" + server.nextId(), "challenge", challenge,
                        "subject", str(integrity, "subject"), "purpose", purpose,
                        "timestamp", System.currentTimeMillis() / 1000,
                        "attestation_challenge", Base64.getEncoder().encodeToString(random));
                challenges.put(str(given, "challenge_id"), given);
                return ok(given);
            }
            case "integrity/keys/attested":
                return bool(integrity, "attested_accepted") ? ok(obj("key_id", str(integrity, "key_id")))
                        : error(400, "ATTESTATION_REJECTED", "Attestation refusée.");
            case "integrity/keys/fallback": {
                PublicKey key = publicKey(str(body, "public_key"));
                if (!bool(integrity, "fallback_accepted")
                        || !signed(body, FALLBACK_REGISTRATION_PREFIX, "\n" + sha256(key.getEncoded()), key)) {
                    return error(400, "ATTESTATION_REJECTED", "Clé refusée.");
                }
                integrityKeys.put(str(integrity, "key_id"), key);
                return ok(obj("key_id", str(integrity, "key_id")));
            }
            case "integrity/check": {
                PublicKey key = integrityKeys.get(str(body, "key_id"));
                if (!bool(integrity, "check_accepted") || key == null || !signed(body, INTEGRITY_CHECK_PREFIX, "", key)) {
                    return error(400, "INTEGRITY_REJECTED", "Vérification refusée.");
                }
                return ok(obj("trusted_until", str(integrity, "trusted_until")));
            }
            default:
                return null;
        }
    }

    /** The prefixes of the texts the app signs, read from the app's own constants (app/integrity/IntegrityGuard.kt). */
    private static final String FALLBACK_REGISTRATION_PREFIX = integrityConstant("FALLBACK_REGISTRATION_PREFIX");
    private static final String INTEGRITY_CHECK_PREFIX = integrityConstant("INTEGRITY_CHECK_PREFIX");

    private static String integrityConstant(String name) {
        try {
            Field field = IntegrityGuard.class.getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether body answers a challenge given out here (used up by this call) with its challenge and timestamp, and its
     * signature (ECDSA with SHA-256, base64url) verifies with key over
     * prefix\nchallenge_id\nchallenge\nsubject\npurpose\ntimestamp followed by tail.
     */
    private boolean signed(JsonObject body, String prefix, String tail, PublicKey key) {
        JsonObject given = challenges.remove(str(body, "challenge_id"));
        if (given == null || !str(given, "challenge").equals(str(body, "challenge"))
                || !str(given, "timestamp").equals(str(body, "timestamp"))) {
            return false;
        }
        String message = String.join("\n", prefix, str(given, "challenge_id"), str(given, "challenge"),
                str(given, "subject"), str(given, "purpose"), str(given, "timestamp")) + tail;
        try {
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(message.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getUrlDecoder().decode(str(body, "signature")));
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** An EC public key sent as base64url X.509 SubjectPublicKeyInfo. */
    private static PublicKey publicKey(String encoded) {
        try {
            return KeyFactory.getInstance("EC")
                    .generatePublic(new X509EncodedKeySpec(Base64.getUrlDecoder().decode(encoded)));
        } catch (GeneralSecurityException e) {
            throw new StandInServer.ApiError(400, "BAD_REQUEST", "Clé publique invalide.");
        }
    }
}
