/*
 * Part of the stand-in backend (see StandInServer): what one account of the data file holds while the server runs
 * (profiles, PINs, settings, favorites, history, devices, read notifications, category layout, playback segments).
 * Kept in memory only.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Account {
    final String code;
    final JsonObject info;
    final List<JsonObject> profiles = new ArrayList<>();
    String activeProfileId;
    String parentalPin;
    String email;
    boolean emailVerified;
    String pendingEmail;
    JsonObject settings;
    final List<JsonObject> favorites = new ArrayList<>();
    /** "content_type:content_id" -> history item. */
    final Map<String, JsonObject> history = new LinkedHashMap<>();
    /** device_id -> device. */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Set<String> readNotifications = new LinkedHashSet<>();
    /** "type:categoryId" -> {"position","hidden"}. */
    final Map<String, JsonObject> layout = new LinkedHashMap<>();
    final Map<String, JsonObject> segments = new LinkedHashMap<>();
    final List<JsonObject> clientLogs = new ArrayList<>();
    final String recoveryToken;

    Account(StandInServer server, JsonObject info) {
        this.code = info.get("code").getAsString();
        this.info = info;
        for (JsonElement profile : StandInServer.array(info, "profiles")) {
            profiles.add(profile.getAsJsonObject().deepCopy());
        }
        this.activeProfileId = StandInServer.str(info, "active_profile").isEmpty() ? null : StandInServer.str(info, "active_profile");
        this.parentalPin = StandInServer.str(info, "parental_pin");
        this.email = StandInServer.str(info, "email");
        this.emailVerified = StandInServer.bool(info, "email_verified");
        this.settings = server.data.getAsJsonObject("settings").deepCopy();
        this.recoveryToken = "recovery-" + code;
    }

    JsonObject profile(String id) {
        for (JsonObject profile : profiles) {
            if (StandInServer.str(profile, "id").equals(id)) {
                return profile;
            }
        }
        return null;
    }

    /** A profile as the app reads it (the PIN itself stays on the server). */
    JsonObject profileJson(JsonObject profile) {
        if (profile == null) {
            return null;
        }
        return StandInServer.obj(
                "id", StandInServer.str(profile, "id"),
                "name", StandInServer.str(profile, "name"),
                "avatar", profile.has("avatar") && !profile.get("avatar").isJsonNull() ? StandInServer.str(profile, "avatar") : null,
                "is_kids", StandInServer.bool(profile, "is_kids"),
                "has_pin", !StandInServer.str(profile, "pin").isEmpty(),
                "is_active", StandInServer.str(profile, "id").equals(activeProfileId),
                "created_at", StandInServer.str(info, "created_at"),
                "updated_at", StandInServer.str(info, "created_at"));
    }

    boolean parentalConfigured() {
        return parentalPin != null && !parentalPin.isEmpty();
    }
}
