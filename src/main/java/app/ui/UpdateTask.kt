/*
 * UpdateTask packs one of several background jobs into a single object whose invoke picks its work
 * by the integer id fixed at construction. Its four untyped slots tmp0 to tmp3 carry that job's
 * arguments, and each branch casts them back to the types it expects. Most branches do blocking
 * network or file work, then hand the outcome to the activity's UI thread through a runnable. The
 * jobs cover downloading and checking an update APK, building a catch-up stream request, changing
 * the language setting, syncing history, restarting a login countdown, resolving episode and item
 * streams, saving and selecting a profile, and radio station loading and playback.
 */
package app.ui

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.emoji.DispatchTask
import app.ui.DispatchTask as UiDispatchRunnable
import app.model.ApiClient
import app.model.AppNotification
import app.model.CatalogEpisode
import app.model.CatalogItem
import app.model.CatalogSubtitle
import app.model.CatchUpChannel
import app.model.CatchUpProgram
import app.model.RadioCountry
import app.model.RadioRegion
import app.model.RadioStation
import app.model.RadioStreamResolution
import app.model.ProfileInfo
import app.model.DeviceSettings
import app.catalog.HistorySync
import app.ui.login.AuthScreen
import app.ui2.ActivityHost
import app.ui2.BrowseScreen
import app.ui2.DetailLoadRunnable
import app.ui2.MessageOverlay
import app.ui2.PlaybackPayload
import app.ui2.PlayerBarHolder
import app.ui2.PlayerOverlay
import app.ui2.ProfileResultRunnable
import app.ui2.RadioPanel
import app.ui2.CountdownTextTimer
import com.renmetor.tv.MainActivity
import com.renmetor.tv.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * An instance carries no state beyond its constructor arguments, so each job should get its own
 * instance, built with the id its branch expects.
 */
class UpdateTask : c2.i_2, Function0<Any?> {
    /**
     * Picks the branch in invoke: 0 to 9 are explicit cases, and any other value goes to the radio
     * playback branch.
     */
    val id: Int

    /**
     * Each branch reads these slots with unchecked casts, so a wrong argument order throws
     * ClassCastException only when invoke runs.
     */
    val tmp0: Any
    val tmp1: Any?
    val tmp2: Any?
    val tmp3: Any?

    constructor(tmp0: BrowseScreen, str: String, item: CatalogItem, episode: CatalogEpisode, view: View) : super(0) {
        this.id = 6
        this.tmp0 = tmp0
        this.tmp1 = item
        this.tmp2 = episode
        this.tmp3 = view
    }

    constructor(tmp0: Any, tmp1: Any, tmp2: Any?, tmp3: Any, id: Int) : super(0) {
        this.id = id
        this.tmp0 = tmp0
        this.tmp1 = tmp1
        this.tmp2 = tmp2
        this.tmp3 = tmp3
    }

    /**
     * The String argument goes in tmp2 and the third argument in tmp3, so callers pass the string
     * fourth but branches read it from tmp2.
     */
    constructor(tmp0: Any, tmp1: Any?, tmp2: Any?, str: String?, id: Int) : super(0) {
        this.id = id
        this.tmp0 = tmp0
        this.tmp1 = tmp1
        this.tmp3 = tmp2
        this.tmp2 = str
    }

    /**
     * The String is second here yet still lands in tmp2, and the fourth argument goes in tmp3.
     */
    constructor(tmp0: Any, str: String, tmp1: Any, tmp2: Any?, id: Int) : super(0) {
        this.id = id
        this.tmp0 = tmp0
        this.tmp2 = str
        this.tmp1 = tmp1
        this.tmp3 = tmp2
    }

    /**
     * Most branches return Unit; branch 1 instead returns the mapped response holding the stream
     * URL.
     */
    override fun invoke(): Any {
        val overlay: MessageOverlay
        when (this.id) {
            0 -> {
                var updateDir: File
                var updateFile: File
                var downloadedBytes = 0L
                var lastProgress = -1
                val activity = this.tmp0 as MainActivity
                val info = this.tmp1 as AppNotification
                val str = this.tmp2 as String
                overlay = this.tmp3 as MessageOverlay

                val result = try {
                    updateDir = File(activity.getCacheDir(), "updates")
                    updateDir.mkdirs()
                    // The name includes the notification id, so a repeated download of the same
                    // update truncates and overwrites the earlier file instead of adding a new
                    // one.
                    updateFile = File(updateDir, "lumacast_update_" + info.notificationId + ".apk")
                    val connection = URL(str).openConnection() as HttpURLConnection
                    val http = connection
                    http.setConnectTimeout(10000)
                    http.setReadTimeout(25000)
                    http.setRequestMethod("GET")
                    http.setRequestProperty("User-Agent", "Lumacast Android TV")
                    val expectedSize = try {
                        val responseCode = http.getResponseCode()
                        // Any status outside 2xx is rejected before the body is read.
                        if (responseCode < 200 || responseCode > 299) {
                            throw IllegalArgumentException(activity.getString(R.string.update_error_invalid_apk))
                        }
                        val fileSize = info.fileSize?.takeIf { n -> n > 0 }
                        // The declared size from the notification wins over Content-Length, and -1
                        // disables progress reporting when neither is positive.
                        val totalSize = fileSize ?: http.getContentLengthLong().takeIf { n -> n > 0 } ?: -1L
                        http.getInputStream().use { input ->
                            FileOutputStream(updateFile).use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) {
                                        break
                                    } else if (read != 0) {
                                        output.write(buffer, 0, read)
                                        downloadedBytes = downloadedBytes + read.toLong()
                                        if (totalSize > 0) {
                                            // With a total of 50,000,000 bytes and 12,500,000
                                            // read, this gives 25. The clamp keeps the value at
                                            // 100 if more bytes arrive than the total promised.
                                            val progress = ((downloadedBytes * 100 / totalSize).toInt()).coerceIn(0, 100)
                                            // A UI update is posted only when the whole percentage
                                            // changes, so at most 101 are posted however many
                                            // chunks arrive.
                                            if (progress != lastProgress) {
                                                ViewActionRunnable(progress, 0, overlay).also { activity.runOnUiThread(it) }
                                                lastProgress = progress
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only the notification's own positive size becomes the expected size, so
                        // a Content-Length value is never used for the length check below.
                        fileSize
                    } finally {
                        // Runs whether the download succeeds or throws, so the connection is
                        // released before the result is judged.
                        http.disconnect()
                    }
                    if (updateFile.length() <= 0) {
                        throw IllegalArgumentException(activity.getString(R.string.update_error_invalid_apk))
                    } else if (expectedSize != null && updateFile.length() != expectedSize) {
                        throw IllegalArgumentException(activity.getString(R.string.update_error_checksum))
                    } else {
                        // Verify the downloaded APK against the expected SHA-256 checksum, when one is given
                        val expectedHash = info.sha256
                        if (expectedHash != null) {
                            val normalizedHash = expectedHash.trim()
                            if (!normalizedHash.isBlank()) {
                                // Exactly 64 hex digits, the length of a SHA-256 digest in hex,
                                // are accepted. A malformed value fails as a checksum error rather
                                // than skipping the check.
                                if (!Pattern.compile("^[0-9a-fA-F]{64}$").matcher(normalizedHash).matches()) {
                                    throw IllegalArgumentException(activity.getString(R.string.update_error_checksum))
                                } else {
                                    val digest = MessageDigest.getInstance("SHA-256")
                                    FileInputStream(updateFile).use { input ->
                                        val buffer = ByteArray(8192)
                                        while (true) {
                                            val read = input.read(buffer)
                                            if (read < 0) {
                                                break
                                            } else if (read > 0) {
                                                digest.update(buffer, 0, read)
                                            }
                                        }
                                    }
                                    val actualHash = digest.digest()
                                    // The 32 digest bytes each become two lowercase hex digits,
                                    // and the comparison ignores case so an uppercase expected
                                    // hash still matches.
                                    if (!actualHash.joinToString("") { byte -> "%02x".format(byte) }.equals(normalizedHash, ignoreCase = true)) {
                                        throw IllegalArgumentException(activity.getString(R.string.update_error_checksum))
                                    }
                                }
                            }
                        }
                    }
                    Result.success(updateFile)
                } catch (throwable: Throwable) {
                    // Every error above, including HTTP, size and checksum failures, ends here as
                    // a failure result instead of escaping invoke.
                    Result.failure(throwable)
                }
                // The success or failure is delivered on the UI thread, together with the
                // activity, notification and overlay, by the dispatch runnable with code 0.
                activity.runOnUiThread(UiDispatchRunnable(result.getOrElse { b1.E_2.k(it) }, activity, info, overlay, 0))
                return Unit
            }
            1 -> {
                val activity = this.tmp0 as MainActivity
                val channel = this.tmp1 as CatchUpChannel
                val token = this.tmp2 as String
                val program = this.tmp3 as CatchUpProgram
                val durationMinutes = program.getDurationMinutes()
                // For streamId 42 and a 90-minute program this gives
                // /api/iptv/catchup/channels/42/programs/<startTimestamp>/play/?duration=90&extension=m3u8.
                val streamUrl = "/api/iptv/catchup/channels/" + channel.streamId + "/programs/" + program.startTimestamp + "/play/?duration=" + durationMinutes + "&extension=m3u8"
                val response = activity.callbacks.request(streamUrl, "GET", token, null)
                return response.map { payload: JSONObject ->
                    ApiClient.extractStreamUrl(payload).ifBlank { throw IllegalArgumentException("Lecture impossible") }
                }
            }
            2 -> {
                val activity = this.tmp0 as MainActivity
                // tmp2 is passed first and tmp1 is sent as the value for the language key.
                val result = activity.callbacks.updateSetting(this.tmp2 as String, "language", this.tmp1 as String)
                val settings: DeviceSettings? = result.getOrNull()
                if (settings != null) {
                    val language = settings.language
                    val current = activity.store.getAppLanguage()
                    // The store is written, and the UI notified, only when the returned language
                    // differs from the stored one, so an unchanged value causes no UI work.
                    if (language != current) {
                        activity.store.setAppLanguage(language)
                        SettingsUpdateRunnable(activity, settings, 2).also { activity.runOnUiThread(it) }
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // On failure the stored language is reset to the value passed in tmp3, and the
                    // error is reported on the UI thread.
                    val previousLanguage = this.tmp3 as String
                    activity.store.setAppLanguage(previousLanguage)
                    DispatchTask(activity, previousLanguage, error, 6).also { activity.runOnUiThread(it) }
                }
                return Unit
            }
            3 -> {
                val context = this.tmp0 as Context
                HistorySync.sync(context, this.tmp1 as ApiClient, this.tmp2 as String, this.tmp3 as String)
                return Unit
            }
            4 -> {
                val timerRef = this.tmp0 as c2.n_2
                (timerRef.l as CountDownTimer?)?.cancel()
                val timer = CountdownTextTimer(this.tmp3 as TextView, this.tmp1 as AuthScreen, this.tmp2 as String)
                timer.start()
                // The new timer is stored so the next run of this branch can cancel it.
                timerRef.l = timer
                return Unit
            }
            5 -> {
                val playerOverlay = this.tmp0 as PlayerOverlay
                val programme = this.tmp1 as CatalogEpisode
                // The key "episode:" plus the episode id is used both as the payload id and for
                // the saved-position lookup, so the two must stay identical.
                val result = playerOverlay.api.getEpisodeStreamUrl(playerOverlay.token, programme).map { streamUrl: String ->
                    @Suppress("UNCHECKED_CAST")
                    PlaybackPayload("episode:" + programme.episodeId, streamUrl, (this.tmp2 as CatalogItem).name,
                        PlayerOverlay.episodeLabel(playerOverlay, programme), programme, this.tmp3 as List<CatalogSubtitle>,
                        PlayerOverlay.positionFor(playerOverlay, "episode:" + programme.episodeId)
                    )
                }
                // Success or failure is delivered on the UI thread through the detail-load
                // runnable with code 0.
                DetailLoadRunnable(result.getOrElse { b1.E_2.k(it) }, playerOverlay, 0).also { playerOverlay.activity.runOnUiThread(it) }
                return Unit
            }
            6 -> {
                val screen = this.tmp0 as BrowseScreen
                // The loading state on the given view is cleared before playback starts; this
                // branch runs no network call of its own.
                BrowseScreen.setLoadingState(screen, this.tmp3 as View, false)
                screen.playEpisode(this.tmp1 as CatalogItem, this.tmp2 as CatalogEpisode, false)
                return Unit
            }
            7 -> {
                val screen = this.tmp0 as BrowseScreen
                val result2 = screen.api.loadItemStream((this.tmp1 as CatalogItem).id, screen.token, (this.tmp1 as CatalogItem).contentType, this.tmp2 as String)
                // The stream result for the item is posted to the UI thread with the string from
                // tmp2 and the target TextView.
                screen.activity.runOnUiThread(ItemStreamRunnable(this.tmp2 as String, screen, result2.getOrElse { b1.E_2.k(it) }, this.tmp1 as CatalogItem, this.tmp3 as TextView))
                return Unit
            }
            8 -> {
                val homeActivity = this.tmp0 as ActivityHost
                val profileName = this.tmp2 as String
                val profilePin = this.tmp3 as String
                val callbacks = this.tmp1 as String
                // Exceptions thrown by the getOrThrow calls inside mapCatching turn into a failure
                // result instead of leaving invoke.
                val resolved = homeActivity.api.saveProfile(homeActivity.token, profileName, callbacks, profilePin, true).mapCatching { currentProfile: ProfileInfo ->
                    val resolvedProfile = homeActivity.api.selectProfile(homeActivity.token, currentProfile.id, "").getOrThrow()
                    val profiles = homeActivity.api.getProfiles(homeActivity.token).getOrThrow()
                    // The entry from the fresh profile list is preferred when its id matches;
                    // otherwise the object returned by the selection is used.
                    N1.b_2(profiles.find { profile -> profile.id == resolvedProfile.id } ?: resolvedProfile, profiles)
                }
                ProfileResultRunnable(resolved.getOrElse { b1.E_2.k(it) }, homeActivity, 0).also { homeActivity.activity.runOnUiThread(it) }
                return Unit
            }
            9 -> {
                this.tmp0 as RadioPanel
                // tmp3 supplies the region and tmp2 the optional string, both of which may be
                // null.
                this.tmp0.loadStations(this.tmp1 as RadioCountry?, this.tmp3 as RadioRegion?, true, this.tmp2 as String?)
                return Unit
            }
            else -> {
                (this.tmp0 as RadioPanel).activity.runOnUiThread(UiDispatchRunnable(this.tmp0, this.tmp1 as RadioStation, this.tmp2 as RadioStreamResolution, this.tmp3 as PlayerBarHolder, 13))
                return Unit
            }
        }
    }
}
