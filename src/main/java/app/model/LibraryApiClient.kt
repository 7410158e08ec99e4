/*
 * Calls a JSON HTTP API for categories, tracks, track streams and podcasts, and turns the
 * responses into model objects. Each call goes through request, which resolves the endpoint
 * against baseUrl, sends the token and any payload, and returns the body or an ApiErrorException
 * inside a Result. requestJson and requestArray parse that body, and the list and get methods map
 * it through parsePage and the JSONObject parse extensions. Relative media URLs in responses are
 * made absolute with resolveUrl against the same baseUrl. The companion holds parsers that need no
 * baseUrl, for radio countries, regions, stations and pages, plus query and URL helpers, and
 * several @JvmName members delegate unchanged to others.
 */
package app.model

import com.renmetor.tv.RuntimeBridge
import app.emoji.IntegrityCheck
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds only variant and baseUrl, both set once at construction; baseUrl is the root that relative
 * endpoints and media URLs are resolved against.
 */
class LibraryApiClient : x1.p_2<Any> {
    /**
     * Read by toString, where 4 wraps baseUrl in angle brackets, and by k.
     */
    @JvmField
    val variant: Int

    @JvmField
    val baseUrl: String

    /**
     * Sets both fields as given; the Boolean argument is not read.
     */
    constructor(variant: Int, value: String, ignored: Boolean) {
        this.variant = variant
        baseUrl = value
    }

    /**
     * When IntegrityCheck.verified is false, this fails with IllegalStateException before baseUrl
     * is set; otherwise baseUrl comes from RuntimeBridge and variant is 0.
     */
    constructor() {
        variant = 0
        check(IntegrityCheck.verified) { "Application integrity verification failed" }
        baseUrl = RuntimeBridge.INSTANCE.endpoint(11)
    }

    constructor(variant: Int, value: String) {
        this.variant = variant
        baseUrl = value
    }

    fun b(): String = baseUrl

    /**
     * Both branches throw a JsonIOException whose message is baseUrl, so this never returns a
     * value.
     */
    override fun k(): Any = when (variant) {
        5, 6, 7, 8 -> throw com.google.gson.JsonIOException(baseUrl)
        else -> throw com.google.gson.JsonIOException(baseUrl)
    }

    override fun toString(): String = when (variant) {
        4 -> "<$baseUrl>"
        else -> super.toString()
    }

    /** Appends the items of [parts] to [builder], separated by [baseUrl]. */
    fun appendJoined(builder: StringBuilder, parts: Iterator<*>) {
        // baseUrl is written only between items, so one item gives no separator and an empty
        // iterator leaves builder unchanged; a null item fails at !! with NullPointerException.
        // Example: items a and b with baseUrl "," append "a,b".
        try {
            if (parts.hasNext()) {
                val first = parts.next()!!
                builder.append(if (first is CharSequence) first else first.toString())
                while (parts.hasNext()) {
                    builder.append(baseUrl as CharSequence)
                    val next = parts.next()!!
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    @JvmName("listCategories")
    fun listCategories(page: Int, pageSize: Int, token: String?, mediaType: String, language: String?) = run {
        // Blank filters are left out, so the query carries the paging pair plus only the non-blank
        // filters; both filters are lowercased with Locale.ROOT before encoding, so the result
        // does not depend on the device locale.
        val params = mutableListOf<String>()
        mediaType.trim().takeUnless { it.isBlank() }?.let {
            params += "media_type=${encodeQuery(it.lowercase(Locale.ROOT))}"
        }
        language?.trim()?.takeUnless { it.isBlank() }?.let {
            params += "language=${encodeQuery(it.lowercase(Locale.ROOT))}"
        }
        // Paging is clamped rather than rejected: page 0 and pageSize 500 send
        // page=1&page_size=100.
        params += "page=${page.coerceAtLeast(1)}"
        params += "page_size=${pageSize.coerceIn(1, 100)}"
        // A transport or HTTP failure stays a failed Result, and mapCatching turns a parse
        // exception into one as well.
        requestJson("/api/v1/categories/?" + params.joinToString("&"), "GET", token, null)
            .mapCatching { json -> json.parsePage { item -> item.parseCategory() } }
    }

    fun listTracks(
        token: String?,
        artistId: Long? = null,
        categoryId: Long? = null,
        search: String? = null,
        page: Int
    ) = run {
        // Unlike listCategories, search is neither trimmed nor lowercased; it is only skipped when
        // blank and URL-encoded otherwise, and null ids are left out of the query.
        val params = mutableListOf<String>()
        artistId?.let { params += "artists=$it" }
        categoryId?.let { params += "categories=$it" }
        search?.takeUnless { it.isBlank() }?.let { params += "search=${encodeQuery(it)}" }
        params += "page=${page.coerceAtLeast(1)}"
        // page_size is always 100 here, whatever the caller wants.
        params += "page_size=${100.coerceIn(1, 100)}"
        requestJson("/api/v1/tracks/?" + params.joinToString("&"), "GET", token, null)
            .mapCatching { json -> json.parsePage { item -> item.parseTrack() } }
    }

    @JvmName("getTrackStream")
    fun getTrackStream(token: String?, trackId: Long): Result<MusicTrackStream> =
        requestJson("/api/v1/tracks/$trackId/stream/", "GET", token, null).mapCatching { json ->
            val streamId = json.optLong("track_id", trackId)
            val assetId = json.optString("asset_id")
            // resolveUrl turns a missing url into an empty string, which the check below rejects,
            // so a stream without a URL fails the Result with IllegalArgumentException.
            val streamUrl = json.optString("url").resolveUrl()
            val duration = json.optInt("duration_seconds")
            val stream = MusicTrackStream(streamId, assetId, streamUrl, duration)
            if (streamUrl.isBlank()) throw IllegalArgumentException("Flux musical absent.")
            stream
        }

    @JvmName("getPodcast")
    fun getPodcast(token: String?, podcastId: Long): Result<PodcastItem> =
        requestJson("/api/v1/podcasts/$podcastId/", "GET", token, null)
            .mapCatching { it.parsePodcast() }

    /**
     * A blank body, such as that of an empty 2xx response, parses as an empty object instead of
     * failing; a body that is not an object fails the Result with a JSONException.
     */
    @JvmName("requestJson")
    fun requestJson(
        endpoint: String,
        method: String,
        token: String?,
        payload: JSONObject?
    ): Result<JSONObject> = request(endpoint, method, token, payload)
        .mapCatching { body -> JSONObject(body.ifBlank { "{}" }) }

    /**
     * A blank body becomes an empty array; a non-array body fails the Result.
     */
    @JvmName("requestArray")
    fun requestArray(endpoint: String, token: String?): Result<JSONArray> =
        request(endpoint, "GET", token, null)
            .mapCatching { body -> JSONArray(body.ifBlank { "[]" }) }

    /**
     * The message is taken from the body first: error.details, then the whole object, each
     * searched by jsonDetails. A body that is not a JSON object gives no details, and only then is
     * a fixed text chosen by status, with a generic one for any other code. Example:
     * {"error":{"details":["","Bad token"]}} gives Bad token, while an HTML 401 page gives the 401
     * text.
     */
    fun errorMessage(code: Int, body: String): String {
        val json = runCatching { JSONObject(body) }.getOrNull()
        var details = json?.optJSONObject("error")?.opt("details").jsonDetails()
        if (details.isBlank()) {
            details = json.jsonDetails()
        }
        return details.takeUnless(String::isBlank)
            ?: when (code) {
                401 -> "Session Lumeo invalide ou expirée."
                429 -> "Trop de requêtes. Réessayez dans un instant."
                503 -> "Service radio temporairement indisponible."
                else -> "Impossible de charger les radios."
            }
    }

    /**
     * Returns the first non-blank text found depth-first. Strings are trimmed and arrays are
     * scanned in order; objects are scanned first by errorDetailKeys in their listed order, then
     * by all keys. Numbers, booleans and null give an empty string. Example: {"message":"
     * ","non_field_errors":["Taken"]} gives Taken.
     */
    fun Any?.jsonDetails(): String = when (this) {
        is String -> trim()
        is JSONArray -> (0 until length()).asSequence()
            .map { index -> opt(index).asErrorDetail() }
            .firstOrNull(String::isNotBlank) ?: ""
        is JSONObject -> errorDetailKeys.asSequence()
            .filter { key -> has(key) }
            .map { key -> opt(key).asErrorDetail() }
            .firstOrNull(String::isNotBlank) ?: keys().asSequence()
            .map { key -> opt(key).asErrorDetail() }
            .firstOrNull(String::isNotBlank) ?: ""
        else -> ""
    }

    /**
     * Lets nested arrays and objects recurse while dropping non-text scalars, so {"target_id": 5}
     * yields nothing.
     */
    private fun Any?.asErrorDetail(): String = when (this) {
        is String -> trim()
        is JSONArray -> jsonDetails()
        is JSONObject -> jsonDetails()
        else -> ""
    }

    /** Java callers read request as the body parsed as a JSON object. */
    @JvmName("request")
    fun requestForJava(endpoint: String, method: String, token: String?, payload: JSONObject?): Result<JSONObject> =
        requestJson(endpoint, method, token, payload)

    @JvmName("requestText")
    fun request(
        endpoint: String,
        method: String,
        token: String?,
        payload: JSONObject?
    ): Result<String> = runCatching {
        // runCatching wraps everything below, so a failed integrity check, a bad URI, an I/O error
        // or an HTTP error status all come back as a failed Result rather than a thrown exception.
        check(IntegrityCheck.verified) { "Application integrity verification failed" }
        val url = if (endpoint.startsWith("http://", true) || endpoint.startsWith("https://", true)) {
            endpoint
        } else {
            URI(baseUrl.withTrailingSlash()).resolve(endpoint.trimStart('/')).toString()
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Timeouts are in milliseconds: 8 s to connect and 15 s between reads.
        connection.connectTimeout = 8_000
        connection.readTimeout = 15_000
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("Content-Type", "application/json")
        // The header is sent only for a non-blank token, in the form Token <token>.
        if (!token.isNullOrBlank()) {
            connection.setRequestProperty("Authorization", "Token $token")
        }
        connection.doInput = true
        try {
            // doOutput has to be set before outputStream is opened, and the payload is written
            // before responseCode is read, since reading the code completes the request.
            if (payload != null) {
                connection.doOutput = true
                OutputStreamWriter(connection.outputStream).use { it.write(payload.toString()) }
            }
            val code = connection.responseCode
            // Error statuses are read from errorStream, which can be null; a missing stream yields
            // an empty body.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.let { BufferedReader(InputStreamReader(it)).use(BufferedReader::readText) } ?: ""
            connection.getHeaderField("Retry-After")?.toLongOrNull()
            if (code !in 200..299) {
                // Every non-2xx status fails the Result with ApiErrorException, carrying the status and
                // the best message from the body.
                throw ApiErrorException(code, errorMessage(code, body))
            }
            body
        } finally {
            connection.disconnect()
        }
    }

    fun JSONObject.parsePodcast(): PodcastItem {
        val hostArray = optJSONArray("hosts") ?: JSONArray()
        val categoryArray = optJSONArray("categories") ?: JSONArray()
        val recentArray = optJSONArray("recent_episodes") ?: JSONArray()
        // The cover falls back through three keys; only a non-blank value is resolved, so none of
        // them gives null.
        val rawLogo = optString("cover_url").nullIfBlank()
            ?: optString("external_cover_url").nullIfBlank()
            ?: optString("cover").nullIfBlank()
        // Takes the first of the three keys that is present with a non-null value, without falling
        // through. {"episodes_count": -1, "total_episodes": 10} yields null, because -1 is read
        // and then dropped as negative.
        val totalEpisodes = sequenceOf("episode_count", "episodes_count", "total_episodes")
            .firstOrNull { has(it) && !isNull(it) }
            ?.let { optInt(it) }
            ?.takeIf { it >= 0 }
        // Non-object entries in hosts and recent_episodes are skipped; a non-numeric category
        // entry becomes 0 through optLong.
        return PodcastItem(
            optLong("id"),
            optString("title"),
            optString("slug"),
            ArrayList((0 until hostArray.length()).mapNotNull { hostArray.optJSONObject(it)?.parsePodcastHost() }),
            ArrayList(LongArray(categoryArray.length(), categoryArray::optLong).toList()),
            rawLogo?.resolveUrl(),
            optString("description"),
            optString("language"),
            optString("author"),
            totalEpisodes,
            ArrayList((0 until recentArray.length()).mapNotNull { recentArray.optJSONObject(it)?.parseEpisode() }),
            optString("published_at").nullIfBlank()
        )
    }

    fun JSONObject.parseEpisode(): PodcastEpisode {
        // The image falls back through five keys in order; none of them gives null.
        val rawImage = optString("image_url").nullIfBlank()
            ?: optString("external_image_url").nullIfBlank()
            ?: optString("cover_url").nullIfBlank()
            ?: optString("external_cover_url").nullIfBlank()
            ?: optString("image").nullIfBlank()
        // The resolved stream_url, or an empty string when it is missing, is passed separately
        // from the raw audio value, which is not resolved.
        val rawAudio = optString("stream_url").nullIfBlank()
        // isNull is also true for a missing key, so absent duration, episode and season numbers
        // become null rather than 0.
        return PodcastEpisode(
            optLong("id"),
            optLong("podcast"),
            optString("title"),
            optString("slug"),
            optString("description"),
            optString("audio"),
            if (isNull("duration_seconds")) null else optInt("duration_seconds"),
            rawAudio?.resolveUrl().orEmpty(),
            if (isNull("episode_number")) null else optInt("episode_number"),
            if (isNull("season_number")) null else optInt("season_number"),
            optString("source_published_at").nullIfBlank(),
            rawImage?.resolveUrl(),
            optString("published_at").nullIfBlank()
        )
    }

    private fun JSONObject.parsePodcastHost(): PodcastHost {
        val rawImage = optString("image").nullIfBlank()
        return PodcastHost(
            optLong("id"),
            optString("name"),
            optString("slug"),
            optString("biography"),
            rawImage?.resolveUrl(),
            optBoolean("verified")
        )
    }

    fun JSONObject.parseTrack(): MusicTrack {
        val artistArray = optJSONArray("artists") ?: JSONArray()
        val categoryArray = optJSONArray("categories") ?: JSONArray()
        val albumObject = optJSONObject("album")
        // Cover keys inside the album object are tried before the top-level ones; when album is
        // not an object, the chain starts at album_cover_url.
        val rawCover = albumObject?.optString("cover_url")?.nullIfBlank()
            ?: albumObject?.optString("external_cover_url")?.nullIfBlank()
            ?: albumObject?.optString("cover")?.nullIfBlank()
            ?: albumObject?.optString("image_url")?.nullIfBlank()
            ?: optString("album_cover_url").nullIfBlank()
            ?: optString("cover_url").nullIfBlank()
            ?: optString("external_cover_url").nullIfBlank()
            ?: optString("image_url").nullIfBlank()
        // "album" may be an object, a numeric id or a string id
        val rawAlbum = opt("album")
        // Only positive ids are kept: album "42" gives 42, while album 0 or "x" gives null.
        val albumId = when (rawAlbum) {
            is JSONObject -> rawAlbum.optLong("id").takeIf { it > 0L }
            is Number -> rawAlbum.toLong().takeIf { it > 0L }
            is String -> rawAlbum.toLongOrNull()?.takeIf { it > 0L }
            else -> null
        }
        // duration_seconds defaults to 0 when missing, while track and disc numbers become null.
        return MusicTrack(
            optLong("id"),
            optString("title"),
            albumId,
            rawCover?.resolveUrl(),
            (0 until artistArray.length()).mapNotNull { artistArray.optJSONObject(it)?.parseArtist() },
            LongArray(categoryArray.length(), categoryArray::optLong).toList(),
            optInt("duration_seconds"),
            if (has("track_number") && !isNull("track_number")) optInt("track_number") else null,
            if (has("disc_number") && !isNull("disc_number")) optInt("disc_number") else null
        )
    }

    fun JSONObject.parseArtist(): MusicCreator {
        val rawImage = optString("image").nullIfBlank()
        return MusicCreator(optLong("id"), optString("name"), rawImage?.resolveUrl(), optInt("track_count"), optInt("album_count"))
    }

    fun JSONObject.parseAudiobook(): AudiobookItem {
        val authorArray = optJSONArray("authors") ?: JSONArray()
        val narratorArray = optJSONArray("narrators") ?: JSONArray()
        val categoryArray = optJSONArray("categories") ?: JSONArray()
        val chapterArray = optJSONArray("chapters") ?: JSONArray()
        // The cover order is cover_url, then cover, then cover_source_url.
        val rawLogo = optString("cover_url").nullIfBlank()
            ?: optString("cover").nullIfBlank()
            ?: optString("cover_source_url").nullIfBlank()
        // Chapters are sorted by number after parsing; sortedBy is stable, so equal numbers keep
        // their order in the response.
        return AudiobookItem(
            optLong("id"),
            optString("title"),
            optString("slug"),
            ArrayList((0 until authorArray.length()).mapNotNull { authorArray.optJSONObject(it)?.parseAudiobookCreator() }),
            ArrayList((0 until narratorArray.length()).mapNotNull { narratorArray.optJSONObject(it)?.parseAudiobookCreator() }),
            ArrayList(LongArray(categoryArray.length(), categoryArray::optLong).toList()),
            rawLogo?.resolveUrl(),
            optString("description"),
            optString("isbn"),
            optString("release_date").nullIfBlank(),
            optString("language"),
            optString("librivox_id"),
            optString("source_url").nullIfBlank(),
            optString("rights"),
            (0 until chapterArray.length()).mapNotNull { chapterArray.optJSONObject(it)?.parseChapter() }.sortedBy { it.number },
            optString("published_at").nullIfBlank()
        )
    }

    fun JSONObject.parseAudiobookCreator(): AudiobookCreator {
        val rawImage = optString("image").nullIfBlank()
        return AudiobookCreator(
            optLong("id"),
            optString("name"),
            optString("slug"),
            optString("kind"),
            optString("biography"),
            rawImage?.resolveUrl(),
            optBoolean("verified")
        )
    }

    private fun JSONObject.parseChapter(): AudiobookChapter {
        val rawAudio = optString("stream_url").nullIfBlank()
        // Negative chapter durations are clamped to 0.
        return AudiobookChapter(
            optLong("id"),
            optString("title"),
            optInt("number"),
            optString("audio"),
            optInt("duration_seconds").coerceAtLeast(0),
            rawAudio?.resolveUrl().orEmpty(),
            optString("import_status"),
            optString("published_at").nullIfBlank()
        )
    }

    private fun JSONObject.parseCategory(): RadioCategory {
        // Every reader of these categories casts them to RadioCategory, which keeps id, parent,
        // name and slug (a null parent for a missing or null key, as MusicJsonParser reads it).
        return RadioCategory(
            optLong("id"),
            if (isNull("parent")) null else optLong("parent"),
            optString("name"),
            optString("slug")
        )
    }

    /** Resolves a relative URL against [baseUrl]; blank input gives an empty string. */
    fun String.resolveUrl(): String {
        val trimmed = trim()
        if (trimmed.isBlank()) return ""
        return if (trimmed.startsWith("http://", true) || trimmed.startsWith("https://", true)) {
            trimmed
        } else {
            URI(baseUrl.withTrailingSlash()).resolve(trimmed).toString()
        }
    }

    // The names and forms the Java callers use for the members above.
    @JvmName("fetchArray")
    fun fetchArray(endpoint: String, token: String?): Result<JSONArray> = requestArray(endpoint, token)

    @JvmName("fetchCategories")
    fun fetchCategories(page: Int, pageSize: Int, token: String?, mediaType: String, language: String?) =
        listCategories(page, pageSize, token, mediaType, language)

    @JvmName("fetchPodcast")
    fun fetchPodcast(token: String?, podcastId: Long): Result<PodcastItem> = getPodcast(token, podcastId)

    @JvmName("fetchCheckersGame")
    fun fetchCheckersGame(token: String?, trackId: Long): Result<MusicTrackStream> = getTrackStream(token, trackId)

    /**
     * The parse wrappers below let callers reach these JSONObject extensions, which are class
     * members and read baseUrl through resolveUrl.
     */
    fun parseEntry(json: JSONObject): MusicTrack = json.parseTrack()

    fun parseTrackResult(json: JSONObject): MusicTrack = json.parseTrack()

    fun parseRecord(json: JSONObject): AudiobookItem = json.parseAudiobook()

    fun parseCreator(json: JSONObject): MusicCreator = json.parseArtist()

    fun parseItem(json: JSONObject): PodcastEpisode = json.parseEpisode()

    fun parseElement(json: JSONObject): PodcastItem = json.parsePodcast()

    fun resolveImageUrl(url: String): String = url.resolveUrl()

    fun absoluteUrl(url: String): String = url.resolveUrl()

    fun extractErrorDetail(value: Any?): String = value.jsonDetails()

    companion object {
        // The order decides which message wins when an error object has several of these keys;
        // listed keys are tried before any other key.
        private val errorDetailKeys = arrayOf(
            "detail",
            "message",
            "non_field_errors",
            "target_id",
            "target_type"
        )

        // Each bound is null when missing, but a missing latitude or longitude comes through
        // optDouble as NaN; zoom defaults to 5 and the code is uppercased with Locale.ROOT.
        @JvmStatic
        fun parseCountry(item: JSONObject): RadioCountry {
            val bounds = item.optJSONObject("bounds")
            val radioBounds = bounds?.let {
                RadioMapBounds(
                    it.optDoubleOrNull("south"),
                    it.optDoubleOrNull("west"),
                    it.optDoubleOrNull("north"),
                    it.optDoubleOrNull("east")
                )
            }
            return RadioCountry(
                item.optString("code").uppercase(Locale.ROOT),
                item.optString("name"),
                item.optInt("radio_count"),
                item.optDouble("latitude"),
                item.optDouble("longitude"),
                item.optInt("zoom", 5),
                radioBounds
            )
        }

        // Same shape as parseCountry, except that zoom defaults to 9 and bounds are read through
        // parseBounds.
        @JvmStatic
        fun parseRegion(item: JSONObject): RadioRegion {
            val code = item.optString("code")
            val name = item.optString("name")
            val countryCode = item.optString("country_code").uppercase(Locale.ROOT)
            val radioBounds = item.optJSONObject("bounds")?.parseBounds()
            return RadioRegion(
                code,
                name,
                countryCode,
                item.optInt("radio_count"),
                item.optDouble("latitude"),
                item.optDouble("longitude"),
                item.optInt("zoom", 9),
                radioBounds
            )
        }

        private fun JSONObject.parseBounds(): RadioMapBounds = RadioMapBounds(
            optDoubleOrNull("south"),
            optDoubleOrNull("west"),
            optDoubleOrNull("north"),
            optDoubleOrNull("east")
        )

        @JvmStatic
        fun JSONObject.parseStation(): RadioStation {
            val categoryArray = optJSONArray("categories") ?: JSONArray()
            val streamArray = optJSONArray("streams") ?: JSONArray()
            val map = optJSONObject("map")
            val country = map?.optJSONObject("country")
            val region = map?.optJSONObject("region")
            // The logo prefers logo_url, then external_logo_url, then logo, and is passed as sent
            // without resolveUrl, which needs a client instance.
            val rawOriginalLogo = optString("external_logo_url").nullIfBlank() ?: optString("logo").nullIfBlank()
            return RadioStation(
                optLong("id"),
                optString("name"),
                optString("slug"),
                optString("description"),
                optString("logo_url").nullIfBlank() ?: rawOriginalLogo,
                LongArray(categoryArray.length(), categoryArray::optLong).toList(),
                optString("country_code").uppercase(Locale.ROOT),
                optString("country_name"),
                optString("region_code").nullIfBlank(),
                optString("region_name").nullIfBlank(),
                optDoubleOrNull("latitude"),
                optDoubleOrNull("longitude"),
                country?.optDoubleOrNull("latitude"),
                country?.optDoubleOrNull("longitude"),
                country?.optInt("zoom")?.takeIf { it > 0 },
                region?.optDoubleOrNull("latitude"),
                region?.optDoubleOrNull("longitude"),
                region?.optInt("zoom")?.takeIf { it > 0 },
                (0 until streamArray.length()).mapNotNull { index ->
                    streamArray.optJSONObject(index)?.let { item ->
                        RadioStream(
                            item.optLong("id"),
                            item.optString("url"),
                            item.optInt("priority"),
                            item.optString("format"),
                            if (item.isNull("bitrate_kbps")) null else item.optInt("bitrate_kbps"),
                            item.optBoolean("is_online"),
                            item.optString("process_status")
                        )
                    }
                }
            )
        }

        @JvmStatic
        fun parseObject(item: JSONObject): RadioStation = item.parseStation()

        @JvmStatic
        fun parseDirectory(item: JSONObject): RadioStation = item.parseStation()

        /** The $default form Java calls: bits 2, 3 and 4 of mask (4, 8, 16) put artistId, categoryId and search back to null. */
        @JvmStatic
        @JvmName("listTracks\$default")
        fun listTracksDefault(client: LibraryApiClient, token: String?, artistId: Long?, categoryId: Long?, search: String?, page: Int, mask: Int) =
            client.listTracks(
                token,
                if (mask and 4 != 0) null else artistId,
                if (mask and 8 != 0) null else categoryId,
                if (mask and 16 != 0) null else search,
                page
            )

        // Uses form encoding, so a space becomes + and & becomes %26, which keeps each value
        // inside its own query parameter.
        @JvmStatic
        fun encodeQuery(value: String): String =
            URLEncoder.encode(value, Charsets.UTF_8.name())

        // An empty string gives "/", and a string already ending in / is returned unchanged.
        @JvmStatic
        fun String.withTrailingSlash(): String =
            if (isEmpty() || this[lastIndex] != '/') "$this/" else this

        /** Trimmed string value, or null when missing, JSON null, empty or the text "null". */
        @JvmStatic
        fun JSONObject.optNonBlankString(key: String): String? {
            if (!has(key) || isNull(key)) return null
            return optString(key).trim().takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }
        }

        // Used where optDouble would return NaN for a missing key, so an absent value stays null.
        @JvmStatic
        fun JSONObject.optDoubleOrNull(key: String): Double? =
            if (has(key) && !isNull(key)) optDouble(key) else null

        // count falls back to the number of results, not the number of parsed items. Entries that
        // are not objects, or for which parser returns null, are dropped: {"results":[{...},5]}
        // with no count gives count 2 and one item. A missing results array gives an empty page.
        @JvmStatic
        fun <T : Any> JSONObject.parsePage(parser: (JSONObject) -> T?) =
            (optJSONArray("results") ?: JSONArray()).let { results ->
                RadioPage(
                    optInt("count", results.length()),
                    optNonBlankString("next"),
                    optNonBlankString("previous"),
                    ArrayList((0 until results.length()).mapNotNull { results.optJSONObject(it)?.let(parser) })
                )
            }

        // Blank means empty or whitespace only; a kept value is returned untrimmed.
        private fun String.nullIfBlank(): String? = takeUnless { it.isBlank() }
    }
}
