/*
 * Talks to the app's JSON backend over HTTP, one blocking call at a time. AppModelManager resolves
 * a path against baseUrl and adds the language and token headers. It runs the request on one
 * shared OkHttpClient and turns a non-2xx reply into an ApiException, reporting session-ending or
 * blocking codes to the callbacks the activity installs. ApiClient's typed methods build each path
 * and body, send it through executeRequest and read the JSON with companion parsers that tolerate
 * missing or alternate keys. ApiClient also keeps a short-lived per-channel cache of live play
 * URLs, and ProfileApi exposes a mask-driven form of profile deletion.
 */
package app.model

import app.emoji.IntegrityCheck
import com.renmetor.tv.RuntimeBridge
import java.net.URI
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sent as the Content-Type of every body, including the empty bodies executeRequest adds to
 * bodiless POST, PATCH and PUT calls.
 */
private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

/** One HTTP client for every ApiClient, so connections are shared. */
private val httpClient: OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(10, TimeUnit.SECONDS)
    .readTimeout(20, TimeUnit.SECONDS)
    .build()

/**
 * The transport of the main backend client: the base URL, the providers and callbacks the
 * activity sets in onCreate, and the one request method every typed call goes through.
 * ParentalResetTask holds the client under this type; [ApiClient] extends it.
 */
open class AppModelManager {
    /** Language sent as Accept-Language with every request. */
    @JvmField
    var languageProvider: Function0<String>? = null

    /** Output format ("m3u8" or "ts") asked for live play URLs. */
    @JvmField
    var streamFormatProvider: Function0<String>? = null

    /** The app's versionName. */
    @JvmField
    var appVersionProvider: Function0<String>? = null

    /** Despite its name, gives the app's versionCode. */
    @JvmField
    var maxConnectionsProvider: Function0<Int>? = null

    /** Called when a signed-in request says the session is over. */
    @JvmField
    var sessionExpiredCallback: Function0<Unit>? = null

    /** Called with (code, detail) when the server blocks the account or the device. */
    @JvmField
    var accountBlockedCallback: Function2<String, String, Unit>? = null

    // Read once in init and never reassigned. A relative path in executeRequest is resolved
    // against it, while an absolute URL passed as the path ignores it.
    @JvmField
    val baseUrl: String

    init {
        // Throws before baseUrl is set, so no client exists without a passing check.
        check(IntegrityCheck.verified) { "Application integrity verification failed" }
        // Set only after the integrity check above passes. The value comes from RuntimeBridge, so
        // which host a relative path reaches is decided there rather than in this class.
        baseUrl = RuntimeBridge.endpoint(11)
    }

    // Each getter asks its provider on every call, so a provider installed after the client was
    // built is still used. With no provider installed they return "" or 0.
    fun getAppVersion(): String = appVersionProvider?.invoke() ?: ""

    // getAppVersionName and getMaxConnections are other names for the getters beside them and
    // return the same values.
    fun getAppVersionName(): String = getAppVersion()

    fun getAppVersionCode(): Int = maxConnectionsProvider?.invoke() ?: 0

    fun getMaxConnections(): Int = getAppVersionCode()

    /**
     * Sends [body] (when not null) to [path] and returns the response as a JSON object; a bare
     * JSON array comes back under "results". A null or blank token sends no Authorization header.
     * Absolute URLs are used as they are. Any non-2xx status fails with an [ApiException] that
     * carries the error body and the status.
     */
    @JvmName("executeRequest")
    fun executeRequest(path: String, method: String, token: String?, body: JSONObject?): Result<JSONObject> = runCatching {
        // The check runs again on every request, inside runCatching. A failed check here therefore
        // comes back as a Result failure holding an IllegalStateException, instead of throwing as
        // it does in init.
        check(IntegrityCheck.verified) { "Application integrity verification failed" }
        val url = if (path.startsWith("http://", true) || path.startsWith("https://", true)) {
            path
        } else {
            // The trailing slash keeps a path prefix of the base, as LibraryApiClient does.
            val base = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
            URI(base).resolve(path.trimStart('/')).toString()
        }
        // OkHttp's method() throws for a POST, PUT or PATCH without a body and for a GET with one,
        // so the empty body below keeps bodiless writes valid. DELETE accepts either, which lets
        // updateProfile send its PINs in a DELETE body.
        val request = Request.Builder()
            .url(url)
            // A POST or PATCH without a body sends an empty one; GET and DELETE send none.
            .method(method, body?.toString()?.toRequestBody(JSON_MEDIA_TYPE)
                ?: if (method == "POST" || method == "PATCH" || method == "PUT") ByteArray(0).toRequestBody(JSON_MEDIA_TYPE) else null)
            .header("Accept", "application/json")
        // header() replaces any earlier value, and a blank language sends no Accept-Language
        // header at all.
        languageProvider?.invoke()?.takeIf { it.isNotBlank() }?.let { request.header("Accept-Language", it) }
        // A null or blank token makes the call anonymous. The same test later decides whether an
        // error may fire the session or blocking callbacks.
        if (!token.isNullOrBlank()) {
            request.header("Authorization", "Token $token")
        }
        // execute() blocks the calling thread until the reply arrives or the client's 10 s connect
        // or 20 s read timeout expires, so callers must stay off Android's main thread. use closes
        // the response on every path, and an IOException becomes the call's failure.
        httpClient.newCall(request.build()).execute().use { response ->
            val code = response.code
            // The body is read before the status test so that an error reply's JSON can be parsed
            // too. A reply without a body reads as "".
            val text = response.body?.string() ?: ""
            if (code !in 200..299) {
                // An error body that is not JSON, such as an HTML page, becomes an empty object.
                // It then carries no detail and no code, so the message falls back to the status
                // texts below.
                val json = runCatching { JSONObject(text) }.getOrNull() ?: JSONObject()
                // Only requests that carried a token report account state, so a rejected anonymous
                // call, such as a failed sign-in, never signs the user out.
                if (!token.isNullOrBlank()) {
                    notifyAccountState(code, json)
                }
                // The server's own text takes precedence over the fixed French messages. A 404
                // with {"detail":"Not found."} reports "Not found."; a 404 with an empty body
                // reports "Contenu introuvable."; a 500 with no detail reports "Erreur du serveur
                // (500).".
                val message = extractErrorDetail(json) ?: when (code) {
                    401 -> "Session expirée. Reconnectez-vous."
                    403 -> "Accès refusé."
                    404 -> "Contenu introuvable."
                    429 -> "Trop de requêtes. Réessayez dans un instant."
                    else -> "Erreur du serveur ($code)."
                }
                // Thrown inside runCatching, so callers receive Result.failure(ApiException) and
                // can read the parsed body and the status from it.
                throw ApiException(message, json, code)
            }
            // A 2xx reply with no body, such as a 204 from a DELETE, becomes an empty object and
            // counts as success. A body that is neither an object nor an array throws
            // JSONException, which becomes the failure.
            val trimmed = text.trim()
            when {
                trimmed.isEmpty() -> JSONObject()
                // The wrapped array goes under "results", the first key extractItemList and
                // fetchProfiles check, so list endpoints can answer in either form.
                trimmed.startsWith("[") -> JSONObject().put("results", JSONArray(trimmed))
                else -> JSONObject(trimmed)
            }
        }
    }

    /** The same call as [executeRequest]; some callers use this name. */
    @JvmName("request")
    fun request(path: String, method: String, token: String?, body: JSONObject?): Result<JSONObject> =
        executeRequest(path, method, token, body)

    /**
     * The best human text of an error body (or of a 200 body that carries an error code), or null
     * when it has none.
     */
    fun extractErrorDetail(json: JSONObject): String? {
        // The keys are tried in this order, and the first with usable text wins:
        // {"errors":["a"],"detail":"b"} gives "b".
        for (key in arrayOf("detail", "message", "error", "non_field_errors", "errors")) {
            val text = detailText(json.opt(key))
            // extractErrorMessage strips surrounding brackets and quotes, so a detail sent as the
            // string '["Bad PIN"]' shows as Bad PIN.
            if (text.isNotBlank()) return ApiClient.extractErrorMessage(text)
        }
        return null
    }

    // Strings are trimmed, arrays give their first non-blank entry and objects are searched again
    // with the same five keys; numbers and booleans give "". So {"errors":{"pin":["Too short"]}}
    // yields nothing, because "pin" is not one of the keys.
    private fun detailText(value: Any?): String = when (value) {
        is String -> value.trim()
        is JSONArray -> (0 until value.length()).map { detailText(value.opt(it)) }.firstOrNull { it.isNotBlank() } ?: ""
        is JSONObject -> extractErrorDetail(value) ?: ""
        else -> ""
    }

    // Reads "code", falling back to "error_code"; an error body with neither gives a blank code.
    private fun notifyAccountState(status: Int, json: JSONObject) {
        val code = json.optString("code").ifBlank { json.optString("error_code") }
        // Blocking codes are checked first, so they take effect even on a 401. Only the session
        // codes, or a 401 with no code at all, count as an expired session. Any other code, on any
        // status, fires neither callback.
        if (code in ApiClient.forceLogoutCodes) {
            // The second argument is the body's detail, else its message, else "".
            accountBlockedCallback?.invoke(code, json.optString("detail").ifBlank { json.optString("message") })
        } else if (code in ApiClient.sessionEndCodes || (status == 401 && code.isBlank())) {
            sessionExpiredCallback?.invoke()
        }
    }
}

/**
 * The main backend client (accounts, profiles, parental PIN, settings, notifications, live TV,
 * films and series, EPG, catch-up, favorites, history, checkers, integrity challenge). One
 * instance lives in the activity and is handed to every screen. Each call blocks and returns a
 * Result; Java callers see the value or a Result.Failure.
 */
class ApiClient : AppModelManager() {
    /** Live play URLs fetched ahead by [prefetchLiveStreamUrl], with the time they were fetched. */
    private val liveUrlCache = ConcurrentHashMap<Int, Pair<String, Long>>()

    // ---- accounts, profiles, parental control ----

    @JvmName("fetchAccount")
    fun fetchAccount(token: String?): Result<AccountInfo> =
        executeRequest("/api/accounts/me/", "GET", token, null).mapCatching { root ->
            val json = root.optJSONObject("account") ?: root
            // max_connections is read with optString, so a numeric value arrives as its text. Each
            // flag is false when absent.
            AccountInfo(
                json.optString("expiration"),
                json.optString("status"),
                json.optString("created_at"),
                json.optString("device_name"),
                json.optString("device_id"),
                json.optString("username"),
                json.optString("max_connections"),
                json.optString("email"),
                json.optBoolean("email_verified", false),
                json.optBoolean("email_recovery_available", false),
                json.optBoolean("email_setup_suggested", false),
                json.optBoolean("parental_control_enabled", false),
                json.optBoolean("parental_control_configured", false),
                json.optBoolean("parental_control_required", false)
            )
        }

    /**
     * A bare array reply lands under results. Profile objects without an id are dropped by
     * parseProfile.
     */
    @JvmName("fetchProfiles")
    fun fetchProfiles(token: String?): Result<List<ProfileInfo>> =
        executeRequest("/api/accounts/profiles/", "GET", token, null).mapCatching { json ->
            val array = json.optJSONArray("results") ?: json.optJSONArray("profiles") ?: JSONArray()
            (0 until array.length()).mapNotNull { parseProfile(array.optJSONObject(it)) }
        }

    @JvmName("getProfiles")
    fun getProfiles(token: String?): Result<List<ProfileInfo>> = fetchProfiles(token)

    @JvmName("fetchCurrentProfile")
    fun fetchCurrentProfile(token: String?): Result<CurrentProfile> =
        executeRequest("/api/accounts/profiles/current/", "GET", token, null).mapCatching { json ->
            val profile = parseProfile(json.optJSONObject("profile") ?: json.optJSONObject("active_profile"))
            // An explicit has_profile takes precedence even when no profile object parses. Without
            // it, the flag reflects whether a profile parsed.
            CurrentProfile(json.optBoolean("has_profile", profile != null), profile)
        }

    /** Activates a profile; a null or blank pin is not sent. */
    @JvmName("selectProfile")
    fun selectProfile(token: String?, profileId: String, pin: String?): Result<ProfileInfo> {
        // An empty object is still sent, so the POST carries a JSON body even without a PIN.
        val body = JSONObject()
        if (!pin.isNullOrBlank()) body.put("pin_code", pin)
        // encode escapes the id as a single path segment, so a slash or space in it cannot change
        // the route.
        return executeRequest("/api/accounts/profiles/${encode(profileId)}/select/", "POST", token, body)
            .mapCatching { json -> profileOf(json) }
    }

    @JvmName("createProfile")
    fun createProfile(token: String?, name: String, avatar: String?, pin: String?, isKids: Boolean): Result<ProfileInfo> {
        // name and is_kids are always sent. A blank avatar or PIN is omitted entirely rather than
        // sent empty.
        val body = JSONObject().put("name", name).put("is_kids", isKids)
        if (!avatar.isNullOrBlank()) body.put("avatar", avatar)
        if (!pin.isNullOrBlank()) body.put("pin_code", pin)
        return executeRequest("/api/accounts/profiles/", "POST", token, body).mapCatching { json -> profileOf(json) }
    }

    /** The same call as [createProfile]; the kids-profile creation uses this name. */
    @JvmName("saveProfile")
    fun saveProfile(token: String?, name: String, avatar: String?, pin: String?, isKids: Boolean): Result<ProfileInfo> =
        createProfile(token, name, avatar, pin, isKids)

    /**
     * Deletes a profile once the confirmation typed in the dialog is accepted: the profile's own
     * PIN, or the parental PIN for a kids profile.
     */
    @JvmName("updateProfile")
    fun updateProfile(token: String?, profileId: String, pin: String? = null, parentalPin: String? = null): Result<Unit> {
        // Unlike selectProfile, a PIN is omitted only when null; an empty string is sent as
        // "pin_code":"".
        val body = JSONObject()
        if (pin != null) body.put("pin_code", pin)
        if (parentalPin != null) body.put("parental_pin", parentalPin)
        // The reply's content is discarded; only success or failure is returned.
        return executeRequest("/api/accounts/profiles/${encode(profileId)}/", "DELETE", token, body).map { }
    }

    /** Sets a profile's PIN, given its current PIN ("" when it has none); an empty pin clears it. */
    @JvmName("changeProfilePin")
    fun changeProfilePin(token: String?, profileId: String, currentPin: String, pin: String): Result<Unit> =
        executeRequest(
            "/api/accounts/profiles/${encode(profileId)}/", "PATCH", token,
            JSONObject().put("current_pin", currentPin).put("pin_code", pin)
        ).map { }

    @JvmName("requestPinReset")
    fun requestPinReset(token: String?, profileId: String): Result<ApiActionResult> =
        executeRequest("/api/accounts/profiles/${encode(profileId)}/pin/reset/request/", "POST", token, JSONObject())
            .mapCatching { json ->
                // detail carries where the code was sent (an email address when it holds "@").
                val identifier = json.optString("identifier").ifBlank {
                    json.optString("email").ifBlank { json.optJSONObject("account")?.optString("email") ?: "" }
                }
                // The server's code takes precedence, and the fixed code applies only when the
                // reply has none. The identifier falls back from identifier to email to
                // account.email, else "".
                ApiActionResult(json.optString("code").ifBlank { "PROFILE_PIN_RESET_REQUESTED" }, identifier)
            }

    /** Replaces a profile PIN, given the current PIN or the code that was sent. */
    @JvmName("confirmPinReset")
    fun confirmPinReset(token: String?, profileId: String, codeOrOldPin: String, newPin: String): Result<ApiActionResult> =
        executeRequest(
            "/api/accounts/profiles/${encode(profileId)}/pin/change/", "POST", token,
            JSONObject().put("old_pin", codeOrOldPin).put("new_pin", newPin)
        ).mapCatching { json ->
            ApiActionResult(
                json.optString("code").ifBlank { "PROFILE_PIN_CHANGED" },
                json.optString("detail").ifBlank { json.optString("message") }
            )
        }

    @JvmName("verifyParentalPin")
    fun verifyParentalPin(token: String?, pin: String): Result<Unit> =
        executeRequest("/api/accounts/parental-control/verify/", "POST", token, JSONObject().put("pin", pin))
            .mapCatching { json ->
                if (!json.optBoolean("valid", false)) {
                    // A 2xx reply whose valid is false or missing becomes a failure carrying
                    // status 200. A wrong PIN and an HTTP error therefore reach the caller the
                    // same way.
                    throw ApiException(json.optString("detail").ifBlank { "Code PIN incorrect" }, json, 200)
                }
            }

    @JvmName("requestEmailSetup")
    fun requestEmailSetup(token: String?, email: String): Result<Unit> =
        executeRequest("/api/accounts/email/setup/request/", "POST", token, JSONObject().put("email", email)).map { }

    @JvmName("confirmEmailSetup")
    fun confirmEmailSetup(token: String?, code: String): Result<EmailSetupConfirmData> =
        executeRequest("/api/accounts/email/setup/confirm/", "POST", token, JSONObject().put("code", code))
            .mapCatching { root ->
                val json = root.optJSONObject("account") ?: root
                // The fields are read from the account object when the reply has one, else from
                // the top level. Each flag is false when missing or null.
                EmailSetupConfirmData(
                    json.optString("email"),
                    firstBoolean(json, "email_verified"),
                    firstBoolean(json, "email_recovery_available"),
                    firstBoolean(json, "email_setup_suggested")
                )
            }

    // ---- settings, notifications ----

    @JvmName("fetchSettings")
    fun fetchSettings(token: String?): Result<DeviceSettings> =
        executeRequest("/api/settings/", "GET", token, null).mapCatching { parseDeviceSettings(it) }

    /** Changes one setting; the server answers with every setting. */
    @JvmName("updateSetting")
    fun updateSetting(token: String?, key: String, value: Any?): Result<DeviceSettings> =
        executeRequest("/api/settings/", "PATCH", token, JSONObject().put(key, value ?: JSONObject.NULL))
            .mapCatching { parseDeviceSettings(it) }

    /**
     * Sends an empty JSON object and discards the reply.
     */
    @JvmName("markNotificationRead")
    fun markNotificationRead(token: String?, notificationId: String): Result<Unit> =
        executeRequest("/api/notifications/${encode(notificationId)}/read/", "POST", token, JSONObject()).map { }

    /**
     * The version code is written as a number and the name is URL-encoded, with a null name giving
     * an empty version_name. Notifications without an id are dropped.
     */
    @JvmName("fetchActiveNotifications")
    fun fetchActiveNotifications(appVersionCode: Int, token: String?, appVersionName: String?): Result<List<AppNotification>> =
        executeRequest(
            "/api/notifications/active/?version_code=$appVersionCode&version_name=" + URLEncoder.encode(appVersionName ?: "", "UTF-8"),
            "GET", token, null
        ).mapCatching { json ->
            extractItemList(json).mapNotNull { item ->
                val id = item.optString("id")
                if (id.isBlank()) {
                    null
                } else {
                    // file_size is null when absent or JSON null, so a real size of 0 stays
                    // distinguishable. Image and action URLs and sha256 are null when blank.
                    AppNotification(
                        id,
                        item.optString("title"),
                        item.optString("body"),
                        item.optNonBlank("image_url"),
                        item.optString("action_label"),
                        item.optNonBlank("action_url"),
                        item.optBoolean("force_update", false),
                        item.optString("type"),
                        item.optInt("campaign_version", 0),
                        item.optInt("priority", 0),
                        item.optString("created_at"),
                        item.optString("updated_at"),
                        item.optNonBlank("sha256"),
                        if (item.has("file_size") && !item.isNull("file_size")) item.optLong("file_size") else null
                    )
                }
            }
        }

    // ---- home, catalog sync, history lists ----

    @JvmName("fetchHome")
    fun fetchHome(token: String?): Result<HomeData> =
        executeRequest("/api/home/", "GET", token, null).mapCatching { json ->
            val channels = json.optJSONArray("last_live_channels") ?: JSONArray()
            // Each list is parsed separately, so a missing key gives an empty list. Channels
            // without a positive id are dropped by parseStreamItem.
            HomeData(
                parseProfile(json.optJSONObject("profile")),
                parseHomeSyncInfo(json.optJSONObject("sync") ?: JSONObject()),
                json.optInt("favorites_count", 0),
                json.optInt("history_count", 0),
                parseContentList(json, "continue_watching"),
                ArrayList((0 until channels.length()).mapNotNull { parseStreamItem(channels.optJSONObject(it)) }),
                parseContentList(json, "last_played"),
                parseContentList(json, "favorites")
            )
        }

    @JvmName("loadHome")
    fun loadHome(token: String?): Result<HomeData> = fetchHome(token)

    /** The catalog versions, flat or in the home "sync" form. */
    @JvmName("fetchSyncVersion")
    fun fetchSyncVersion(token: String?): Result<SyncVersion> =
        executeRequest("/api/iptv/sync/", "GET", token, null).mapCatching { root ->
            val json = root.optJSONObject("sync") ?: root
            // Prefers the nested form and falls back to the flat one when the nested value is
            // missing or blank: {"live":{"version":"7"}} and {"live_version":"7"} both give "7".
            fun section(type: String, key: String): String =
                json.optJSONObject(type)?.optString(key)?.takeIf { it.isNotBlank() } ?: json.optString("${type}_$key")
            // The arguments are, in order: the three versions, the content profile id, the three
            // last_sync values, the three section statuses, then the overall status and the last
            // error.
            SyncVersion(
                section("live", "version"), section("vod", "version"), section("series", "version"),
                json.optString("content_profile_id"),
                section("live", "last_sync"), section("vod", "last_sync"), section("series", "last_sync"),
                section("live", "status"), section("vod", "status"), section("series", "status"),
                json.optString("status"), json.optString("last_error")
            )
        }

    /**
     * The query limits the list to podcast episodes; items are read the same way parseContentList
     * reads home lists.
     */
    @JvmName("fetchContinueWatchingPodcasts")
    fun fetchContinueWatchingPodcasts(token: String?): Result<List<HomeContentItem>> =
        executeRequest("/api/history/continue-watching/?content_type=podcast_episode", "GET", token, null)
            .mapCatching { parseContentList(it, "results") }

    /**
     * History items under [key]. The content id falls back from content_id to vod_id, series_id and
     * stream_id, the type from content_type to type, the parent from series_id to
     * parent_content_id; items without a content id are dropped.
     */
    fun parseContentList(json: JSONObject, key: String = "results"): ArrayList<HomeContentItem> {
        val array = json.optJSONArray(key) ?: JSONArray()
        val list = ArrayList<HomeContentItem>()
        for (index in 0 until array.length()) {
            val item = array.optJSONObject(index) ?: continue
            // optString turns a numeric id into text, and a blank key passes to the next:
            // {"content_id":"","series_id":5} gives "5". An item with none of the four keys is
            // skipped.
            val contentId = sequenceOf("content_id", "vod_id", "series_id", "stream_id")
                .map { item.optString(it) }.firstOrNull { it.isNotBlank() } ?: continue
            // The title defaults to "Sans titre". Position, duration, progress, season and episode
            // default to 0 rather than null, and blank image and category fields become null.
            list += HomeContentItem(
                item.optString("id"),
                item.optString("content_type").ifBlank { item.optString("type") },
                contentId,
                item.optString("title").ifBlank { "Sans titre" },
                item.optInt("position", 0),
                item.optInt("duration", 0),
                item.optInt("progress", 0),
                item.optNonBlank("logo"),
                item.optNonBlank("backdrop"),
                item.optNonBlank("category_id"),
                item.optString("series_id").ifBlank { item.optString("parent_content_id") }.ifBlank { null },
                item.optInt("season_number", 0),
                item.optInt("episode_number", 0),
                item.optString("updated_at")
            )
        }
        return list
    }

    // ---- categories and lists ----

    @JvmName("fetchLiveCategories")
    fun fetchLiveCategories(token: String?, includeHidden: Boolean): Result<List<Category>> =
        fetchCategories("live", token, includeHidden)

    @JvmName("fetchVodCategories")
    fun fetchVodCategories(token: String?, includeHidden: Boolean): Result<List<Category>> =
        fetchCategories("vod", token, includeHidden)

    @JvmName("fetchSeriesCategories")
    fun fetchSeriesCategories(token: String?, includeHidden: Boolean): Result<List<Category>> =
        fetchCategories("series", token, includeHidden)

    /** Hidden categories are kept only when [includeHidden] is set. */
    private fun fetchCategories(type: String, token: String?, includeHidden: Boolean): Result<List<Category>> =
        executeRequest("/api/iptv/$type/categories/" + (if (includeHidden) "?include_hidden=1" else ""), "GET", token, null)
            .mapCatching { json ->
                extractItemList(json).mapNotNull { item ->
                    val id = item.optString("id")
                    if (id.isBlank()) {
                        null
                    } else {
                        // count is null when absent or JSON null, so a category with count 0 stays
                        // distinct from one with an unknown count. The name defaults to
                        // "Categorie".
                        Category(
                            id,
                            item.optString("name").ifBlank { "Categorie" },
                            if (item.has("count") && !item.isNull("count")) item.optInt("count") else null,
                            item.optNonBlank("icon"),
                            item.optNonBlank("banner"),
                            item.optNonBlank("background"),
                            item.optString("color"),
                            item.optBoolean("is_featured", false),
                            item.optBoolean("is_hidden", false)
                        )
                    }
                }.filter { includeHidden || !it.isHidden }
            }

    /**
     * A null category sends an empty category_id. The page's total and count fall back to the
     * number of parsed items, and limit and offset fall back to the requested values. next_offset
     * stays null unless the reply provides one.
     */
    @JvmName("fetchLiveStreams")
    fun fetchLiveStreams(limit: Int, offset: Int, token: String?, categoryId: String?): Result<LiveStreamsPage> =
        executeRequest(
            "/api/iptv/live/streams/?category_id=" + URLEncoder.encode(categoryId ?: "", "UTF-8") + "&limit=$limit&offset=$offset",
            "GET", token, null
        ).mapCatching { json ->
            val items = extractItemList(json).mapNotNull { parseStreamItem(it) }
            LiveStreamsPage(
                json.optInt("total", items.size),
                json.optInt("count", items.size),
                json.optInt("limit", limit),
                json.optInt("offset", offset),
                nextOffsetOf(json),
                json.optBoolean("has_next", false),
                items
            )
        }

    /** Every item of one category, following next_offset page by page. */
    @JvmName("fetchAllVodItems")
    fun fetchAllVodItems(token: String?, path: String, categoryId: String, contentType: String): Result<List<CatalogItem>> = runCatching {
        val items = ArrayList<CatalogItem>()
        // Starts at offset 0 and stops once offset becomes null; each page asks for a fixed 100
        // items.
        var offset: Int? = 0
        while (offset != null) {
            // A path that already has a query, such as "...?sort=name", gets its parameters
            // appended with &.
            val separator = if (path.contains("?")) "&" else "?"
            // getOrThrow rethrows a page's failure into the outer runCatching. One failed page
            // therefore fails the whole call, and the pages already read are discarded.
            val json = executeRequest(
                path + separator + "category_id=" + URLEncoder.encode(categoryId, "UTF-8") + "&limit=100&offset=$offset",
                "GET", token, null
            ).getOrThrow()
            val page = extractItemList(json).mapNotNull { parseCatalogItem(it, contentType) }
            items += page
            val next = nextOffsetOf(json)
            // The next page is fetched only when has_next is set, this page yielded at least one
            // valid item and next_offset moves forward. Offset 0 with next_offset 100 continues.
            // The loop ends on a repeated or smaller next_offset, a missing or non-numeric one
            // (read as null or 0), or a page whose items all lack a positive id. A server that
            // repeats an offset therefore cannot keep the loop running.
            offset = if (json.optBoolean("has_next", false) && page.isNotEmpty() && next != null && next > offset) next else null
        }
        items
    }

    /**
     * Fetches only the first page, at offset 0 with the caller's limit; the query is URL-encoded.
     */
    @JvmName("searchSeries")
    fun searchSeries(limit: Int, token: String?, query: String): Result<List<CatalogItem>> =
        searchContent(token, "/api/iptv/series/?search=" + URLEncoder.encode(query, "UTF-8") + "&limit=$limit&offset=0", "series")

    /**
     * The path is sent as given, so the caller must encode its query. Items without a positive id
     * are dropped.
     */
    @JvmName("searchContent")
    fun searchContent(token: String?, path: String, contentType: String): Result<List<CatalogItem>> =
        executeRequest(path, "GET", token, null).mapCatching { json ->
            extractItemList(json).mapNotNull { parseCatalogItem(it, contentType) }
        }

    @JvmName("loadSeriesDetails")
    fun loadSeriesDetails(seriesId: Int, token: String?): Result<SeriesDetails> =
        executeRequest("/api/iptv/series/$seriesId/", "GET", token, null).mapCatching { root ->
            val json = root.optJSONObject("series") ?: root
            // Episodes may sit inside the series object or at the reply's top level.
            val array = json.optJSONArray("episodes") ?: root.optJSONArray("episodes") ?: JSONArray()
            // Non-object entries are skipped. Season and episode fall back from the short key to
            // the long key and then to 0, and the container extension defaults to "mp4".
            val episodes = (0 until array.length()).mapNotNull { index ->
                array.optJSONObject(index)?.let { item ->
                    CatalogEpisode(
                        item.optInt("id"),
                        item.optString("title"),
                        item.optInt("season", item.optInt("season_number", 0)),
                        item.optInt("episode", item.optInt("episode_number", 0)),
                        item.optString("container_extension").ifBlank { "mp4" },
                        item.optString("plot"),
                        item.optString("duration"),
                        item.optNonBlank("image")
                    )
                }
            }
            // The id falls back to the requested seriesId when the reply lacks one.
            SeriesDetails(
                json.optInt("id", seriesId),
                json.optString("name"),
                json.optString("plot"),
                json.optString("genre"),
                json.optNonBlank("poster"),
                json.optNonBlank("backdrop"),
                episodes
            )
        }

    @JvmName("fetchSeriesDetail")
    fun fetchSeriesDetail(seriesId: Int, token: String?): Result<SeriesDetails> = loadSeriesDetails(seriesId, token)

    // ---- EPG and play URLs ----

    /** The programme on air on a channel now, with its progress and the next one. */
    @JvmName("fetchCurrentProgram")
    fun fetchCurrentProgram(channelId: Int, token: String?): Result<EpgInfo> =
        executeRequest("/api/iptv/epg/$channelId/", "GET", token, null).mapCatching { json ->
            val listings = extractEpgListings(json)
            // Programmes without a positive start are dropped. A missing stop is kept as null and
            // treated as still running, and the remaining programmes are ordered by start.
            val programmes = (0 until listings.length()).mapNotNull { index ->
                listings.optJSONObject(index)?.let { item ->
                    val start = parseTimestamp(item, "start_timestamp", "start")
                    val stop = parseTimestamp(item, "stop_timestamp", "end")
                    if (start == null) null else Triple(item, start, stop)
                }
            }.sortedBy { it.second }
            // EPG times are epoch seconds, so the clock is truncated to seconds as well.
            val now = System.currentTimeMillis() / 1000
            // The on-air programme is the first in start order with start <= now < stop. When
            // listings overlap, the earlier-starting one wins.
            val currentIndex = programmes.indexOfFirst { (_, start, stop) -> start <= now && (stop == null || now < stop) }
            if (currentIndex < 0) {
                // When nothing is on air, or there are no listings, the result is an EpgInfo with
                // empty texts and progress 0 rather than a failure.
                EpgInfo("", 0, "", "", "")
            } else {
                val (item, start, stop) = programmes[currentIndex]
                // Progress is in thousandths. Start 1000, stop 4600 and now 1900 give 900 * 1000 /
                // 3600 = 250, a quarter of the way through. Without a later stop, progress is 0.
                val permille = if (stop != null && stop > start) (((now - start) * 1000) / (stop - start)).toInt().coerceIn(0, 1000) else 0
                // The next programme is simply the following one in start order and may be
                // missing.
                val next = programmes.getOrNull(currentIndex + 1)
                EpgInfo(
                    titleOf(item),
                    permille,
                    formatTimeRange(start, stop),
                    next?.let { titleOf(it.first) } ?: "",
                    next?.let { formatTimeRange(it.second, it.third) } ?: ""
                )
            }
        }

    /** The play URL of a live channel in the output format the activity gives. */
    @JvmName("resolveLiveStreamUrl")
    fun resolveLiveStreamUrl(channelId: Int, token: String?): Result<String> {
        // remove makes a prefetched URL single-use: the first resolve after prefetchLiveStreamUrl
        // takes it, later calls fetch anew, and a stale entry is dropped either way. Because
        // remove is atomic, at most one of two concurrent calls receives the entry.
        val cached = liveUrlCache.remove(channelId)
        if (cached != null && cached.isFresh()) {
            return Result.success(cached.first)
        }
        // The format provider is asked on every call; a blank or missing format means m3u8.
        val format = streamFormatProvider?.invoke()?.takeIf { it.isNotBlank() } ?: "m3u8"
        return executeRequest("/api/iptv/live/streams/$channelId/play/?extension=$format", "GET", token, null)
            .mapCatching { json -> extractStreamUrl(json).ifBlank { throw IllegalArgumentException("Lecture impossible") } }
    }

    /** Fetches the play URL of a channel ahead, for the next [resolveLiveStreamUrl] of it. */
    @JvmName("prefetchLiveStreamUrl")
    fun prefetchLiveStreamUrl(channelId: Int, token: String?): Result<Unit> {
        // A plain get, so checking the cache does not consume the entry the next resolve will use.
        val cached = liveUrlCache[channelId]
        if (cached != null && cached.isFresh()) {
            return Result.success(Unit)
        }
        // resolveLiveStreamUrl removes any stale entry first, and only a successful fetch is
        // stored, together with its fetch time. After a prefetch at t, a resolve at t + 10 s uses
        // the cached URL, while one at t + 40 s fetches again.
        return resolveLiveStreamUrl(channelId, token).map { url ->
            liveUrlCache[channelId] = url to System.currentTimeMillis()
        }
    }

    /** A cached play URL is used for thirty seconds after it was fetched. */
    private fun Pair<String, Long>.isFresh(): Boolean = System.currentTimeMillis() - second < 30_000L

    /** The play URL of a film, or of a series item, with the file extension [extension]. */
    @JvmName("loadItemStream")
    fun loadItemStream(itemId: Int, token: String?, contentType: String?, extension: String?): Result<String> {
        // "series" and "episode" use the episode endpoint; any other type, including null, is
        // played as a film.
        val path = if (contentType == "series" || contentType == "episode") "/api/iptv/series/episodes/" else "/api/iptv/vod/streams/"
        // A blank extension leaves the query off entirely.
        val query = if (extension.isNullOrBlank()) "" else "?extension=" + URLEncoder.encode(extension, "UTF-8")
        return executeRequest("$path$itemId/play/$query", "GET", token, null)
            .mapCatching { json -> extractStreamUrl(json).ifBlank { throw IllegalArgumentException("Lecture impossible") } }
    }

    /**
     * Uses the episode's own id and container extension on the episode endpoint.
     */
    @JvmName("getEpisodeStreamUrl")
    fun getEpisodeStreamUrl(token: String?, episode: CatalogEpisode): Result<String> =
        loadItemStream(episode.episodeId, token, "episode", episode.containerExtension)

    // ---- favorites ----

    /** Catalog favorites of one type (vod or series). */
    @JvmName("fetchFavorites")
    fun fetchFavorites(token: String?, contentType: String): Result<List<CatalogItem>> =
        listFavorites(token, contentType).mapCatching { items ->
            items.mapNotNull { item ->
                val content = extractContentObject(item)
                // Entries whose id is not a number, both at the top level and in content, are
                // dropped.
                val id = contentIdOf(item)?.toInt() ?: return@mapNotNull null
                // Top-level fields take precedence over the nested content. The title falls back
                // to content's name, then "Sans titre", and the favorite flag is always true.
                CatalogItem(
                    id,
                    item.optString("title").ifBlank { content?.optString("name") ?: "" }.ifBlank { "Sans titre" },
                    item.optString("category_id").ifBlank { content?.optString("category_id") ?: "" },
                    item.optNonBlank("logo") ?: content?.optNonBlank("poster"),
                    item.optNonBlank("backdrop") ?: content?.optNonBlank("backdrop"),
                    content?.optString("plot") ?: "",
                    content?.optString("rating") ?: "",
                    content?.optString("year") ?: "",
                    item.optString("content_type").ifBlank { contentType },
                    content?.optString("genre") ?: "",
                    true,
                    favoriteId(item)
                )
            }
        }

    /** Music favorites: music-track entries only. */
    @JvmName("fetchFavorites")
    fun fetchFavorites(token: String?): Result<List<MusicFavoriteItem>> =
        listFavorites(token, "music_track").mapCatching { items ->
            val filter = MusicTrackFilter(true, this)
            val mapper = MultiMapper(0, this)
            // Only entries for which the filter returns true are kept; false or null drops them.
            // Null results from the mapper are dropped too.
            items.filter { filter.b(it) == true }.mapNotNull { mapper.b(it) as MusicFavoriteItem? }
        }

    @JvmName("fetchLiveFavorites")
    fun fetchLiveFavorites(token: String?): Result<List<StreamItem>> =
        listFavorites(token, "live").mapCatching { items ->
            items.mapIndexedNotNull { index, item ->
                val content = extractContentObject(item)
                val id = contentIdOf(item)?.toInt() ?: return@mapIndexedNotNull null
                // The channel's position in the favorites list becomes its order, counting from 0.
                StreamItem(
                    id,
                    index,
                    item.optString("title").ifBlank { content?.optString("name") ?: "" }.ifBlank { "Chaine" },
                    item.optString("category_id").ifBlank { content?.optString("category_id") ?: "" },
                    item.optNonBlank("logo") ?: content?.optNonBlank("logo"),
                    favoriteId(item),
                    true
                )
            }
        }

    /** Podcast id to favorite id. */
    @JvmName("fetchPodcastFavorites")
    fun fetchPodcastFavorites(token: String?): Result<Map<Long, String>> =
        listFavorites(token, "podcast").mapCatching { items ->
            val map = LinkedHashMap<Long, String>()
            for (item in items) {
                // Entries without a numeric content id or a favorite id are skipped. In the
                // LinkedHashMap, a repeated content id keeps its first position but takes the
                // later favorite id.
                val id = contentIdOf(item) ?: continue
                map[id] = favoriteId(item) ?: continue
            }
            map
        }

    /**
     * A missing poster is sent as "", but a missing backdrop is sent as JSON null.
     */
    @JvmName("addFavorite")
    fun addFavorite(token: String?, item: CatalogItem, profileId: String?): Result<String> =
        postFavorite(
            token, JSONObject()
                .put("content_type", item.contentType)
                .put("content_id", item.id.toString())
                .put("title", item.name)
                .put("logo", item.poster ?: "")
                .put("backdrop", item.backdrop ?: JSONObject.NULL)
                .put("category_id", item.categoryId ?: ""),
            profileId
        )

    /**
     * Live favorites send no backdrop.
     */
    @JvmName("addLiveFavorite")
    fun addLiveFavorite(token: String?, channel: StreamItem, profileKey: String?): Result<String?> =
        postFavorite(
            token, JSONObject()
                .put("content_type", "live")
                .put("content_id", channel.id.toString())
                .put("title", channel.name)
                .put("logo", channel.logo ?: "")
                .put("category_id", channel.categoryId ?: ""),
            profileKey
        )

    /** The favorite id of a content, or null when it is not a favorite. */
    @JvmName("getFavoriteId")
    fun getFavoriteId(contentId: Int, token: String?, contentType: String, profileId: String?): Result<String?> =
        listFavorites(token, contentType).mapCatching { items ->
            items.firstOrNull { contentIdOf(it) == contentId.toLong() }?.let { favoriteId(it) }
        }

    @JvmName("findFavoriteId")
    fun findFavoriteId(contentId: Int, token: String?, contentType: String, profileId: String?): Result<String?> =
        getFavoriteId(contentId, token, contentType, profileId)

    @JvmName("getLiveFavoriteId")
    fun getLiveFavoriteId(contentId: Int, token: String?, profileKey: String?): Result<String?> =
        getFavoriteId(contentId, token, "live", profileKey)

    /**
     * DELETE without a body; an empty 2xx reply still counts as success.
     */
    @JvmName("removeFavorite")
    fun removeFavorite(token: String?, favoriteId: String): Result<Unit> =
        executeRequest("/api/favorites/${encode(favoriteId)}/", "DELETE", token, null).map { }

    /**
     * Makes a single request with no paging; the content type is URL-encoded in the query.
     */
    private fun listFavorites(token: String?, contentType: String): Result<List<JSONObject>> =
        executeRequest("/api/favorites/?content_type=" + URLEncoder.encode(contentType, "UTF-8"), "GET", token, null)
            .mapCatching { json -> extractItemList(json) }

    /** The new favorite id; a blank one fails. */
    private fun postFavorite(token: String?, body: JSONObject, profileId: String?): Result<String> {
        // Adds profile_id to the caller's own JSONObject before sending.
        if (!profileId.isNullOrBlank()) body.put("profile_id", profileId)
        // A reply whose favorite_id and id are both blank becomes a failure.
        return executeRequest("/api/favorites/", "POST", token, body).mapCatching { json ->
            favoriteId(json) ?: throw IllegalArgumentException("Identifiant du favori absent.")
        }
    }

    // ---- category layout ----

    /** Moves or hides a category of one content type for a profile. */
    @JvmName("updateCategoryLayout")
    fun updateCategoryLayout(
        token: String?,
        categoryId: String,
        position: Int? = null,
        hidden: Boolean? = null,
        contentType: String? = "live",
        profileId: String?
    ): Result<Unit> {
        val body = JSONObject()
        // Only the fields given are sent: hidden = true alone sends {"hidden":true}.
        if (position != null) body.put("position", position)
        if (hidden != null) body.put("hidden", hidden)
        if (!profileId.isNullOrBlank()) body.put("profile_id", profileId)
        // A null or blank type means live, and both path segments are escaped by encode.
        val type = contentType?.takeIf { it.isNotBlank() } ?: "live"
        return executeRequest("/api/iptv/categories/${encode(type)}/${encode(categoryId)}/layout/", "PATCH", token, body).map { }
    }

    /** The default-argument form of [updateCategoryLayout]: bit 4 drops position, 8 hidden, 16 contentType. */
    @JvmName("updatePlaylistCategoryNameWithDefaults")
    fun updatePlaylistCategoryNameWithDefaults(
        token: String?,
        categoryId: String,
        position: Int?,
        hidden: Boolean?,
        contentType: String?,
        profileId: String?,
        mask: Int
    ): Result<Unit> = updateCategoryLayout(
        token,
        categoryId,
        if (mask and 4 != 0) null else position,
        if (mask and 8 != 0) null else hidden,
        if (mask and 16 != 0) "live" else contentType,
        profileId
    )

    /**
     * Hides the category rather than deleting it, using a live layout PATCH with hidden true and
     * no position.
     */
    @JvmName("removePlaylistCategory")
    fun removePlaylistCategory(token: String?, category: Category, profileId: String?): Result<Unit> =
        updateCategoryLayout(token, category.id, null, true, "live", profileId)

    // ---- checkers, integrity ----

    @JvmName("fetchCheckersGame")
    fun fetchCheckersGame(token: String?, gameId: String): Result<CheckersGame> =
        executeRequest("/api/games/checkers/games/${encode(gameId)}/", "GET", token, null).mapCatching { json ->
            parseCheckersGame(json.optJSONObject("game") ?: json, json)
        }

    /** A signed challenge for the device key, for "REGISTER" or "VERIFY". */
    @JvmName("requestVerificationCode")
    fun requestVerificationCode(token: String?, purpose: String): Result<JSONObject> =
        executeRequest("/api/integrity/challenge/", "POST", token, JSONObject().put("purpose", purpose))

    companion object {
        /** Codes that end the session: the activity signs out. */
        @JvmField
        val sessionEndCodes: Set<String> = setOf("SESSION_INVALID", "DEVICE_REPLACED")

        /** The name StoreLoadTask reads; the same codes as [sessionEndCodes]. */
        @JvmField
        val ids: Set<String> = sessionEndCodes

        /** Codes of a blocked account or device: the activity shows the blocking screen. */
        @JvmField
        val forceLogoutCodes: Set<String> = setOf("ACCOUNT_DISABLED", "ACCOUNT_EXPIRED", "DEVICE_BLOCKED", "ACCOUNT_NOT_ELIGIBLE")

        // URLEncoder does form encoding, where a space becomes "+", which a path would read as a
        // literal plus; the replace turns "Kids Room" into "Kids%20Room". A real "+" in the input
        // is already "%2B" by then, so it is unaffected.
        private fun encode(segment: String): String = URLEncoder.encode(segment, "UTF-8").replace("+", "%20")

        // Returns null when the key is missing, JSON null, blank or the text "null": {"logo":"
        // null "} gives null, while {"logo":" a.png "} gives "a.png".
        private fun JSONObject.optNonBlank(key: String): String? =
            if (!has(key) || isNull(key)) null else optString(key).trim().takeIf { it.isNotEmpty() && it != "null" }

        // Returns null when absent or JSON null. A non-numeric value reads as 0, which
        // fetchAllVodItems treats as having no further page.
        private fun nextOffsetOf(json: JSONObject): Int? =
            if (json.has("next_offset") && !json.isNull("next_offset")) json.optInt("next_offset") else null

        private fun contentIdOf(item: JSONObject): Long? {
            val content = extractContentObject(item)
            // The first value that parses as a number wins, after trimming:
            // {"content_id":"abc","content":{"id":"9"}} gives 9. Returns null when none parses.
            return sequenceOf(item.optString("content_id"), content?.optString("id"), content?.optString("content_id"))
                .mapNotNull { it?.trim()?.toLongOrNull() }.firstOrNull()
        }

        // Uses the title, else the name, passed through normalizeText.
        private fun titleOf(item: JSONObject): String =
            normalizeText(item.optString("title").ifBlank { item.optString("name") })

        // Accepts a profile nested under profile or active_profile, or the reply itself. A profile
        // without an id throws, and mapCatching turns that into a failure.
        private fun profileOf(json: JSONObject): ProfileInfo =
            parseProfile(json.optJSONObject("profile") ?: json.optJSONObject("active_profile") ?: json)
                ?: throw IllegalArgumentException("Profil invalide")

        private fun parseStreamItem(item: JSONObject?): StreamItem? {
            if (item == null) return null
            // optInt returns the fallback when id is missing or not numeric, so stream_id is used
            // in that case. An id of 0 or below drops the item.
            val id = item.optInt("id", item.optInt("stream_id", 0))
            if (id <= 0) return null
            // order defaults to the id. The name falls back from name to stream_name to "Chaine",
            // and the logo from logo to stream_icon.
            return StreamItem(
                id,
                item.optInt("order", id),
                item.optString("name").ifBlank { item.optString("stream_name") }.ifBlank { "Chaine" },
                item.optString("category_id"),
                item.optNonBlank("logo") ?: item.optNonBlank("stream_icon"),
                item.optNonBlank("favorite_id"),
                item.optBoolean("favorite", false)
            )
        }

        private fun parseCatalogItem(item: JSONObject, defaultType: String): CatalogItem? {
            // Only "id" is read here, with no stream_id fallback; a missing or non-positive id
            // drops the item.
            val id = item.optInt("id", 0)
            if (id <= 0) return null
            return CatalogItem(
                id,
                item.optString("name").ifBlank { "Sans titre" },
                item.optString("category_id"),
                item.optNonBlank("poster"),
                item.optNonBlank("backdrop"),
                item.optString("plot"),
                item.optString("rating"),
                item.optString("year"),
                item.optString("content_type").ifBlank { defaultType },
                item.optString("genre"),
                item.optBoolean("favorite", false),
                item.optNonBlank("favorite_id")
            )
        }

        // present defaults to true when the section object exists and is false when it is missing:
        // no "vod" gives false, while "vod":{} gives true.
        private fun parseHomeSyncSection(json: JSONObject?): HomeSyncSection = HomeSyncSection(
            json?.optString("version") ?: "",
            json?.optString("last_sync") ?: "",
            json?.optString("status") ?: "",
            json?.optString("last_error") ?: "",
            json?.optBoolean("present", true) ?: false
        )

        private fun parseHomeSyncInfo(json: JSONObject): HomeSyncInfo = HomeSyncInfo(
            parseHomeSyncSection(json.optJSONObject("live")),
            parseHomeSyncSection(json.optJSONObject("vod")),
            parseHomeSyncSection(json.optJSONObject("series")),
            json.optString("content_profile_id"),
            json.optString("status"),
            json.optString("last_error")
        )

        // A missing row or col reads as -1, and a null array gives an empty list.
        private fun parseCells(array: JSONArray?): List<BoardPosition> =
            (0 until (array?.length() ?: 0)).mapNotNull { index ->
                array?.optJSONObject(index)?.let { BoardPosition(it.optInt("row", -1), it.optInt("col", -1)) }
            }

        /** The default-argument form of [updateCategoryLayout], for Java callers. */
        @JvmStatic
        @JvmName("updateCategoryLayoutWithDefaults")
        fun updateCategoryLayoutWithDefaults(
            api: ApiClient,
            token: String?,
            categoryId: String,
            position: Int?,
            hidden: Boolean?,
            contentType: String?,
            profileId: String?,
            mask: Int
        ): Result<Unit> = api.updatePlaylistCategoryNameWithDefaults(token, categoryId, position, hidden, contentType, profileId, mask)

        /** Hides a live category for a profile. */
        @JvmStatic
        @JvmName("hideCategory")
        fun hideCategory(api: ApiClient, token: String?, category: Category, profileId: String?): Result<Unit> =
            api.removePlaylistCategory(token, category, profileId)

        /** The objects of a list response ("results", "items" or "data"); other entries are dropped. */
        @JvmStatic
        fun extractItemList(json: JSONObject): ArrayList<JSONObject> {
            // results is tried first, then items, then data; a bare array reply already sits under
            // results. Entries that are not objects are dropped.
            val array = json.optJSONArray("results") ?: json.optJSONArray("items") ?: json.optJSONArray("data") ?: JSONArray()
            val list = ArrayList<JSONObject>()
            for (index in 0 until array.length()) {
                array.optJSONObject(index)?.let { list += it }
            }
            return list
        }

        @JvmStatic
        fun itemsOf(json: JSONObject): ArrayList<JSONObject> = extractItemList(json)

        /** The nested "content" object of a favorite or history entry. */
        @JvmStatic
        fun extractContentObject(item: JSONObject): JSONObject? = item.optJSONObject("content")

        @JvmStatic
        fun contentOf(item: JSONObject): JSONObject? = extractContentObject(item)

        /** favorite_id, else id; null when blank. */
        @JvmStatic
        fun favoriteId(item: JSONObject): String? =
            item.optNonBlank("favorite_id") ?: item.optNonBlank("id")

        @JvmStatic
        fun favoriteIdOf(item: JSONObject): String? = favoriteId(item)

        /** The boolean of the first key present; false when none is (or json is null). */
        @JvmStatic
        fun firstBoolean(json: JSONObject?, vararg keys: String): Boolean {
            if (json == null) return false
            // The first key that is present and not null decides, even when a later key differs:
            // for {"a":null,"b":true} with keys a and b, the answer is true. optBoolean reads true
            // and the text "true"; anything else gives false.
            val key = keys.firstOrNull { json.has(it) && !json.isNull(it) } ?: return false
            return json.optBoolean(key, false)
        }

        /** The first non-blank value, trying each key in [first] then in [second]; "" when none. */
        @JvmStatic
        fun firstString(first: JSONObject?, second: JSONObject?, vararg keys: String): String {
            // Lookup is key-major: for keys username and code, first.username and then
            // second.username are tried before first.code. In parseLoginResult this makes a
            // top-level username win over the account's.
            for (key in keys) {
                for (json in arrayOf(first, second)) {
                    val value = json?.optNonBlank(key)
                    if (value != null) return value
                }
            }
            return ""
        }

        /** Strips markup and collapses white space. */
        @JvmStatic
        fun cleanText(text: String?): String =
            (text ?: "").replace(Regex("<[^>]*>"), " ")
                .replace("&amp;", "&").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&lt;", "<").replace("&gt;", ">")
                .replace(Regex("\\s+"), " ").trim()

        // Behaves the same as cleanText: "<b>Le</b>Journal &amp; co" becomes "Le Journal & co",
        // with tags turned into spaces that are then collapsed.
        @JvmStatic
        fun normalizeText(text: String?): String = cleanText(text)

        /** The programme array of an EPG response. */
        @JvmStatic
        fun extractEpgListings(json: JSONObject): JSONArray =
            json.optJSONArray("epg_listings") ?: json.optJSONArray("results") ?: json.optJSONArray("listings") ?: JSONArray()

        /**
         * Epoch seconds under [numericKey] (number or numeric text), else [textKey] as a number
         * or as a "yyyy-MM-dd HH:mm:ss" UTC date; null when neither gives a positive time.
         */
        @JvmStatic
        fun parseTimestamp(item: JSONObject, numericKey: String, textKey: String): Long? {
            // A positive numeric value under numericKey wins; zero, negatives and text fall
            // through to textKey.
            item.optString(numericKey).trim().toLongOrNull()?.takeIf { it > 0 }?.let { return it }
            val text = item.optString(textKey).trim()
            if (text.isEmpty()) return null
            // Numeric text under textKey is taken as epoch seconds when positive. Zero or a
            // negative gives null without trying the date form. For example, start_timestamp "0"
            // with start "3600" gives 3600.
            text.toLongOrNull()?.let { return it.takeIf { value -> value > 0 } }
            // A new formatter is built on every call, so none is shared between threads. Text that
            // does not parse throws ParseException, which is caught here and gives null.
            return runCatching {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(text)?.time?.div(1000)
            }.getOrNull()
        }

        /** "HH:mm - HH:mm" in local time; one side alone when the other is missing. */
        @JvmStatic
        fun formatTimeRange(start: Long?, stop: Long?): String {
            // Formatted in the device's default time zone. A missing side is left out, so a start
            // alone gives a single "HH:mm" and neither side gives "".
            val format = SimpleDateFormat("HH:mm", Locale.FRANCE)
            val startText = start?.let { format.format(Date(it * 1000)) }
            val stopText = stop?.let { format.format(Date(it * 1000)) }
            return listOfNotNull(startText, stopText).joinToString(" - ")
        }

        /** The play URL of a play response, "" when none. */
        @JvmStatic
        fun extractStreamUrl(json: JSONObject): String =
            json.optNonBlank("url") ?: json.optNonBlank("stream_url") ?: json.optNonBlank("play_url") ?: ""

        /** A server text as shown to the user: trimmed, without surrounding quotes or brackets. */
        @JvmStatic
        fun extractErrorMessage(text: String): String =
            text.trim().removeSurrounding("[", "]").trim().removeSurrounding("\"").trim()

        /** Settings, at the top level or under "settings"; missing keys take the app's defaults. */
        @JvmStatic
        fun parseDeviceSettings(root: JSONObject): DeviceSettings {
            val json = root.optJSONObject("settings") ?: root
            // Blank texts take the default just like missing ones ("theme":"" gives dark). Numbers
            // and flags take the default when missing or not readable as their type.
            return DeviceSettings(
                json.optString("language").ifBlank { "fr" },
                json.optString("theme").ifBlank { "dark" },
                json.optString("player_engine").ifBlank { "exo" },
                json.optBoolean("hardware_acceleration", true),
                json.optInt("buffer_size", 10),
                json.optBoolean("auto_play", true),
                json.optBoolean("resume_playback", true),
                json.optString("live_output_format").ifBlank { "m3u8" },
                json.optBoolean("show_channel_logo", true),
                json.optBoolean("show_channel_number", true),
                json.optString("audio_language").ifBlank { "fr" },
                json.optBoolean("audio_boost", false),
                json.optBoolean("subtitle_enabled", false),
                json.optString("subtitle_language").ifBlank { "fr" },
                json.optInt("subtitle_size", 20),
                json.optBoolean("subtitle_background", true),
                json.optBoolean("subtitle_bold", false),
                json.optBoolean("background_audio_enabled", false),
                json.optBoolean("background_music_enabled", false),
                json.optBoolean("background_audiobook_enabled", false),
                json.optBoolean("show_media_notification", true),
                json.optBoolean("remember_audio_position", true),
                json.optInt("audio_sleep_timer_minutes", 0)
            )
        }

        /** A sign-in response: token, account fields, profiles and the active profile. */
        @JvmStatic
        fun parseLoginResult(json: JSONObject): SessionData {
            // The token comes from token, else access. If neither is present it throws, and the
            // caller's mapCatching turns that into a failure.
            val token = json.optString("token").ifBlank { json.optString("access") }
            if (token.isBlank()) throw IllegalArgumentException("Jeton de session absent.")
            val account = json.optJSONObject("account")
            // Profiles are read from the top level first, then from account; entries without an id
            // are dropped.
            val profiles = json.optJSONArray("profiles") ?: account?.optJSONArray("profiles") ?: JSONArray()
            // The username is looked up at the top level before account, but the email is looked
            // up in account first. Each flag is true when either object sets it.
            return SessionData(
                token,
                firstString(json, account, "username", "active_code", "code"),
                account?.optNonBlank("email") ?: json.optString("email"),
                firstBoolean(account, "email_verified") || firstBoolean(json, "email_verified"),
                firstBoolean(account, "email_recovery_available") || firstBoolean(json, "email_recovery_available"),
                firstBoolean(account, "email_setup_suggested") || firstBoolean(json, "email_setup_suggested"),
                (0 until profiles.length()).mapNotNull { parseProfile(profiles.optJSONObject(it)) },
                parseProfile(json.optJSONObject("active_profile"))
            )
        }

        /** The session of a device replacement: the same shape as a sign-in. */
        @JvmStatic
        fun parseRecoveryResponse(json: JSONObject): Any = parseLoginResult(json)

        /** A profile, or null when it has no id. */
        @JvmStatic
        fun parseProfile(json: JSONObject?): ProfileInfo? {
            if (json == null) return null
            val id = json.optString("id").trim()
            // optString returns the text "null" for a JSON null, so that text is rejected just
            // like an empty id.
            if (id.isEmpty() || id == "null") return null
            return ProfileInfo(
                id,
                json.optString("name").ifBlank { "Profil" },
                json.optNonBlank("avatar"),
                json.optBoolean("is_kids", false),
                json.optBoolean("has_pin", false),
                json.optBoolean("is_active", false),
                json.optString("created_at"),
                json.optString("updated_at")
            )
        }

        /** A checkers game from [game]; [root] is the whole response (players may sit there). */
        @JvmStatic
        fun parseCheckersGame(game: JSONObject, root: JSONObject): CheckersGame {
            val pieces = ArrayList<CheckersPiece>()
            // Non-object pieces are skipped. A missing row or col reads as -1, and a missing kind
            // reads as "man".
            val pieceArray = game.optJSONArray("pieces") ?: JSONArray()
            for (index in 0 until pieceArray.length()) {
                val piece = pieceArray.optJSONObject(index) ?: continue
                pieces += CheckersPiece(
                    piece.optInt("row", -1), piece.optInt("col", -1),
                    piece.optString("id"), piece.optString("color"), piece.optString("kind").ifBlank { "man" }
                )
            }
            val moves = ArrayList<CheckersMove>()
            val moveArray = game.optJSONArray("legal_moves") ?: JSONArray()
            for (index in 0 until moveArray.length()) {
                val move = moveArray.optJSONObject(index) ?: continue
                // Each legal move consists of its path of cells and the cells it captures, both
                // parsed by parseCells.
                moves += CheckersMove(parseCells(move.optJSONArray("path")), parseCells(move.optJSONArray("captures")))
            }
            // players is taken from the game object, else from the whole reply, else left empty.
            val playersJson = game.optJSONObject("players") ?: root.optJSONObject("players") ?: JSONObject()
            val playerMapper = MultiMapper(1, playersJson)
            // Produces one entry per key of the players object; a null from the mapper drops that
            // key.
            val players = playersJson.keys().asSequence().toList().mapNotNull { key -> playerMapper.b(key) as CheckersPlayer? }
            // player_color falls back to the reply's top level. board_size defaults to 10 and
            // version to 0.
            return CheckersGame(
                game.optString("id"),
                game.optString("invite_code"),
                game.optString("status"),
                game.optInt("version", 0),
                game.optString("player_color").ifBlank { root.optString("player_color") },
                game.optString("turn"),
                game.optInt("board_size", 10),
                pieces,
                moves,
                players,
                game.optNonBlank("winner_name"),
                game.optNonBlank("winner_profile_id"),
                game.optNonBlank("end_reason")
            )
        }

        @JvmStatic
        fun parseGame(game: JSONObject, root: JSONObject): CheckersGame = parseCheckersGame(game, root)

        /** The segment [key] under "segments" or at the top level; null without a valid range. */
        @JvmStatic
        fun parseSegment(json: JSONObject, key: String): PlaybackSegment? {
            // segments.<key> is tried before a top-level key of the same name.
            val segment = json.optJSONObject("segments")?.optJSONObject(key) ?: json.optJSONObject(key) ?: return null
            if (!segment.has("start_ms") || !segment.has("end_ms")) return null
            val start = segment.optLong("start_ms", -1L)
            val end = segment.optLong("end_ms", -1L)
            // Both bounds must be present and satisfy 0 <= start < end. start_ms 0 with end_ms
            // 90000 gives a 90-second segment, while end_ms 0 gives null.
            if (start < 0 || end <= start) return null
            return PlaybackSegment(start, end, segment.optString("source"), segment.optDouble("confidence", 0.0), segment.optString("match"))
        }
    }
}

/**
 * ProfileApi is the name SaveTask calls the default-argument form of [ApiClient.updateProfile]
 * under: bit 4 of [mask] drops [pin], bit 8 drops [parentalPin].
 */
object ProfileApi {
    /**
     * For example, mask 4 sends only the parental PIN, and mask 12 sends the DELETE with an empty
     * JSON body.
     */
    @JvmStatic
    @JvmName("updateProfile")
    fun updateProfile(api: ApiClient, token: String?, profileId: String, pin: String?, parentalPin: String?, mask: Int): Result<Unit> =
        api.updateProfile(token, profileId, if (mask and 4 != 0) null else pin, if (mask and 8 != 0) null else parentalPin)
}
