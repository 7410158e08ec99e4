package app.ui2

import com.renmetor.tv.R
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import fonts.FontLoader
import notifications.NotificationUpdater
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ViewUtils {
    /**
     * One sixteenth of the max heap in KiB, clamped to 8192..24576. For example, a 512 MiB heap
     * gives 32768, which is clamped to 24576.
     */
    @JvmField val imageCache = BitmapLruCache(
        ((Runtime.getRuntime().maxMemory() / 1024L) / 16L)
            .toInt()
            .coerceIn(8 * 1024, 24 * 1024)
    )
    /**
     * Three fixed daemon threads with an unbounded queue, so extra loads wait instead of being
     * rejected.
     */
    val loaderExecutor = ThreadPoolExecutor(
        3,
        3,
        0L,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(),
        ThreadFactory { runnable ->
            Thread(runnable, "ProSatImageLoader").apply { isDaemon = true }
        }
    )
    @JvmField val pendingRequests = ConcurrentHashMap<String, Any>()
    val activeLoads = AtomicInteger(0)
    @Volatile var cacheTuned = false

    fun Activity.focusInput(input: EditText) {
        input.post { showKeyboard(input) }
    }

    @JvmStatic
    fun Activity.createIconButton(accent: Boolean, onClick: () -> Unit): ImageView {
        val view = ImageView(this)
        view.id = View.generateViewId()
        view.isFocusable = true
        view.isClickable = true
        view.contentDescription = getString(2131624011)
        view.scaleType = ImageView.ScaleType.CENTER
        view.setImageResource(2131165190)
        view.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
        view.background = buttonBackground(accent, this, false)
        view.setOnClickListener { onClick() }
        // The background is rebuilt on every focus change so D-pad focus is visible.
        view.setOnFocusChangeListener { _, hasFocus ->
            view.background = buttonBackground(accent, this, hasFocus)
        }
        return view
    }

    fun buttonBackground(accent: Boolean, activity: Activity, focused: Boolean): GradientDrawable =
        if (focused) {
            gradientDrawable(
                if (accent) intArrayOf(Color.rgb(242, 126, 199), Color.rgb(113, 72, 179))
                else intArrayOf(-1, Color.rgb(225, 229, 236)),
                activity.dpToPx(19).toFloat(),
                -1,
                2
            )
        } else {
            gradientDrawable(
                if (accent) intArrayOf(Color.rgb(69, 48, 103), Color.rgb(24, 39, 73))
                else intArrayOf(Color.rgb(42, 44, 50), Color.rgb(18, 19, 23)),
                activity.dpToPx(19).toFloat(),
                if (accent) Color.argb(130, 242, 126, 199) else Color.argb(90, 255, 255, 255),
                1
            )
        }

    @JvmStatic
    fun overlayColor(alpha: Int, accent: Boolean): Int =
        if (accent) Color.argb(alpha, 27, 12, 52) else Color.argb(alpha, 0, 0, 0)

    @JvmStatic
    fun Activity.showKeyboard(view: View) {
        if (isAmazonDeviceV4()) {
            window.setSoftInputMode(5)
        }
        view.requestFocus()
        view.post {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
        // The show request is repeated 220 ms after the first posted one.
        view.postDelayed({
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, 220L)
    }

    fun styleProgressBar(bar: ProgressBar) {
        val tint = ColorStateList.valueOf(-1367496)
        bar.progressTintList = tint
        bar.indeterminateTintList = tint
        bar.secondaryProgressTintList = ColorStateList.valueOf(-1712643528)
        bar.progressBackgroundTintList = ColorStateList.valueOf(1442840575)
    }

    // Deletes the oldest files until the directory holds at most 80 MB.
    fun trimCacheDir(dir: File) {
        // listFiles returns null for a missing or unreadable directory. Files that fail to delete
        // don't reduce the total, so the loop can end above the limit.
        val files = dir.listFiles() ?: return
        val cached = files.filter { it.isFile }
        var total = cached.sumOf { it.length() }
        if (total <= 80L * 1024 * 1024) return
        for (file in cached.sortedBy { it.lastModified() }) {
            if (total <= 80L * 1024 * 1024) return
            val length = file.length()
            if (file.delete()) {
                total -= length
            }
        }
    }

    fun trimImageCache(level: Int) {
        val cache = imageCache
        // At level 40 and above the cache is emptied; from 10 to 39 it is halved but kept at 8192
        // or more; below 10 nothing changes.
        if (level >= 40) {
            cache.evictAll()
        } else if (level >= 10) {
            cache.trimToSize((cache.maxSize() / 2).coerceAtLeast(8192))
        }
    }

    /**
     * Arabic-Indic (U+0660–0669) and Extended Arabic-Indic (U+06F0–06F9) digits become ASCII, so
     * '٣' maps to '3'; all other characters pass through.
     */
    @JvmStatic
    fun normalizeDigits(input: String): String = buildString(input.length) {
        input.forEach { ch ->
            val code = ch.code
            append(
                when (code) {
                    in 0x0660..0x0669 -> ('0'.code + (code - 0x0660)).toChar()
                    in 0x06F0..0x06F9 -> ('0'.code + (code - 0x06F0)).toChar()
                    else -> ch
                }
            )
        }
    }

    fun decodeSampled(file: File, size: DecodeSize): Bitmap? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        // The sample size doubles while the halved image still covers both target sides. For
        // example, 4000x3000 for 960x704 gives 4 (decoded at 1000x750), since 8 would give 500
        // wide.
        while (bounds.outWidth / (sampleSize * 2) >= size.width &&
            bounds.outHeight / (sampleSize * 2) >= size.height
        ) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val decoded = BitmapFactory.decodeFile(file.absolutePath, options) ?: return null
        // The larger ratio keeps both target sides covered, and the cap at 1 means the image is
        // never enlarged. For 1000x750 into 960x704 the scale is 0.96, so the decoded bitmap is
        // returned unscaled.
        val scale = maxOf(
            size.width.toFloat() / decoded.width,
            size.height.toFloat() / decoded.height
        ).coerceAtMost(1.0f)
        if (scale >= 0.9f) return decoded
        val scaled = Bitmap.createScaledBitmap(
            decoded,
            (decoded.width * scale).toInt().coerceAtLeast(1),
            (decoded.height * scale).toInt().coerceAtLeast(1),
            true
        )
        // createScaledBitmap can return its input, which must not be recycled.
        if (scaled !== decoded) {
            decoded.recycle()
        }
        return scaled
    }

    /**
     * Duplicates are compared case-insensitively, so "Google" plus "google" yields "Google"; when
     * both values are blank or "unknown", the result is "Android TV".
     */
    @JvmStatic
    val deviceName: String
        get() = listOf(Build.MANUFACTURER, Build.MODEL)
            .map { it.orEmpty().trim() }
            .filter { it.isNotBlank() && !it.equals("unknown", ignoreCase = true) }
            .distinctBy { it.lowercase() }
            .joinToString(" ")
            .ifBlank { "Android TV" }

    fun downloadBitmap(context: Context, url: String, size: DecodeSize): Bitmap? {
        return try {
            val cacheDir = imageCacheDir(context)
            val target = cacheFileFor(context, url)
            // The temp file sits in the cache directory itself, so renameTo stays on one
            // filesystem, and a download that fails or won't decode never replaces an existing
            // cached file.
            val temp = File.createTempFile("img_", ".tmp", cacheDir)
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 7000
                connection.setRequestProperty("User-Agent", "RenmeTor/1.0 Android")
                connection.inputStream.use { input ->
                    FileOutputStream(temp).use { output -> input.copyTo(output) }
                }
                val bitmap = decodeSampled(temp, size)
                if (bitmap != null) {
                    // The old file is removed first because File.renameTo may fail onto an
                    // existing target; copy-then-delete is the fallback.
                    if (target.exists()) {
                        target.delete()
                    }
                    if (!temp.renameTo(target)) {
                        temp.copyTo(target)
                        temp.delete()
                    }
                    // Refreshed so the oldest-first trim treats this file as the newest.
                    target.setLastModified(System.currentTimeMillis())
                    trimCacheDir(cacheDir)
                } else {
                    temp.delete()
                }
                bitmap
            } catch (t: Throwable) {
                temp.delete()
                throw t
            } finally {
                connection?.disconnect()
            }
        } catch (t: Throwable) {
            // Every failure except OutOfMemoryError becomes a null bitmap.
            if (t is OutOfMemoryError) throw t
            null
        }
    }

    /**
     * Truncates, so 19dp at density 1.5 gives 28px.
     */
    fun Activity.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * Returns the first value that is not null, blank, "null" or "[]", or null when none
     * qualifies.
     */
    fun omitEmptyCalls(vararg values: String?): String? =
        values.asSequence()
            .filter { value -> value?.isBlank() == false && value != "null" && value != "[]" }
            .firstOrNull()

    @JvmName("forceLeftToRightOf")
    fun View.forceLeftToRight() {
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        if (this is TextView) {
            textDirection = View.TEXT_DIRECTION_FIRST_STRONG
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            // Centered text stays centered; any other horizontal gravity becomes LEFT with its
            // vertical bits kept, so END|CENTER_VERTICAL turns into LEFT|CENTER_VERTICAL.
            if ((gravity and Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.CENTER_HORIZONTAL) {
                gravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.LEFT
            }
        }
        if (this is ViewGroup) {
            for (index in 0 until childCount) {
                getChildAt(index).forceLeftToRight()
            }
        }
    }

    @JvmStatic
    fun gradientDrawable(colors: IntArray, radius: Float, strokeColor: Int?, strokeWidth: Int): GradientDrawable {
        val drawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
        drawable.cornerRadius = radius
        if (strokeColor != null) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }

    @JvmStatic
    fun Activity.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        // Resets the soft-input mode that showKeyboard may have set.
        window.setSoftInputMode(0)
    }

    fun imageCacheDir(context: Context): File {
        val dir = File(context.cacheDir, "prosat_image_cache")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun cacheFileFor(context: Context, url: String): File {
        val dir = imageCacheDir(context)
        // The file name is the 64-character hex SHA-256 of the URL, so every decode size shares
        // one disk file; size matters only in the memory cache.
        val digest = MessageDigest.getInstance("SHA-256").digest(url.toByteArray(Charsets.UTF_8))
        return File(dir, digest.joinToString("") { "%02x".format(it) } + ".img")
    }

    /**
     * Falls back to the system typeface when FontLoader returns null.
     */
    fun Activity.fontFor(bold: Boolean): Typeface =
        FontLoader.load(this, if (bold) R.font.jost_bold else R.font.jost_regular)
            ?: if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

    @JvmName("isSmallScreenOf")
    fun Activity.isSmallScreen(): Boolean = screenWidthDp() < 720

    @JvmStatic
    val Activity.isLowMemoryDevice: Boolean
        get() {
            // Only devices matching isAmazonDeviceV4 can count as low-memory; all others return
            // false whatever their memory.
            if (isAmazonDeviceV4().not()) return false
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            return activityManager.memoryClass <= 256
        }

    fun isAmazonDeviceV4(): Boolean {
        val manufacturer = Build.MANUFACTURER ?: ""
        val brand = Build.BRAND ?: ""
        val model = Build.MODEL ?: ""
        val device = Build.DEVICE ?: ""
        // Any one field matching is enough.
        return manufacturer.equals("Amazon", ignoreCase = true) ||
            brand.equals("Amazon", ignoreCase = true) ||
            model.startsWith("AFT", ignoreCase = true) ||
            device.startsWith("AFT", ignoreCase = true)
    }

    /**
     * Under 720dp is small, 720..1023 is medium, and 1024dp or more is neither. For example,
     * 1920px at density 2.0 is 960dp, which is medium.
     */
    @JvmStatic
    fun Activity.isMediumScreen(): Boolean = screenWidthDp() in 720 until 1024

    @JvmStatic
    fun Activity.isShortScreen(): Boolean = screenHeightDp() < 480

    // True for touch handsets: not in TV UI mode, touchscreen present, smallest width under 600dp.
    @JvmName("isAndroidTvOf")
    fun Activity.isAndroidTv(): Boolean {
        val uiModeType = resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
        val hasTouchscreen = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
        return uiModeType != Configuration.UI_MODE_TYPE_TELEVISION &&
            hasTouchscreen &&
            resources.configuration.smallestScreenWidthDp < 600
    }

    fun isConfirmKey(keyCode: Int): Boolean =
        keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
            keyCode == KeyEvent.KEYCODE_ENTER ||
            keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER

    @JvmName("createTextWithGravity")
    fun Activity.createText(
        text: String,
        size: Float,
        color: Int = -1,
        bold: Boolean = false,
        gravity: Int = Gravity.START
    ): TextView {
        val view = TextView(this)
        view.text = text
        view.textSize = size
        view.setTextColor(color)
        view.gravity = gravity
        view.includeFontPadding = true
        view.typeface = fontFor(bold)
        return view
    }

    @JvmName("screenWidthDpOf")
    fun Activity.screenWidthDp(): Int = (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()

    @JvmStatic
    fun Activity.screenHeightDp(): Int = (resources.displayMetrics.heightPixels / resources.displayMetrics.density).toInt()

    fun loadImages(target: ImageView, vararg urls: String) {
        loadImageInto(target, urls.toList(), null)
    }

    @JvmStatic
    fun loadImage(target: ImageView, vararg urls: String?) = loadImageInto(target, urls.toList(), null)

    @JvmStatic
    fun loadImage(url: String?, target: ImageView) {
        loadImageInto(target, listOf(url), null)
    }

    fun loadImage(url: String, target: ImageView, onResult: ((Boolean) -> Unit)?) {
        loadImageInto(target, listOf(url), onResult)
    }

    fun loadImageInto(target: ImageView, sources: List<String?>, onResult: ((Boolean) -> Unit)?) {
        val context = target.context
        // Double-checked under the cache lock with a volatile flag, so the low-end resize and pool
        // shrink run once, before the first load.
        if (!cacheTuned) {
            synchronized(imageCache) {
                if (!cacheTuned) {
                    if (NotificationUpdater.isLowEndDevice(context)) {
                        imageCache.resize(8192)
                        loaderExecutor.corePoolSize = 2
                        loaderExecutor.maximumPoolSize = 2
                    }
                    cacheTuned = true
                }
            }
        }
        // Trimmed, blank and duplicate URLs are dropped, and order is kept as priority.
        val urls = sources.asSequence()
            .mapNotNull { it?.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .toList()
        // The tag is cleared too, so any load still pending for this view is discarded when it
        // finishes.
        if (urls.isEmpty()) {
            target.tag = null
            target.setImageDrawable(null)
            onResult?.invoke(false)
            return
        }
        val lowEnd = NotificationUpdater.isLowEndDevice(target.context)
        val maxWidth = if (lowEnd) 1280 else 1920
        val maxHeight = if (lowEnd) 720 else 1080
        val metrics = target.resources.displayMetrics
        val layoutParams = target.layoutParams
        val width = when {
            target.width > 0 -> target.width
            layoutParams != null && layoutParams.width > 0 -> layoutParams.width
            target.scaleType == ImageView.ScaleType.CENTER_CROP -> metrics.widthPixels
            else -> minOf(metrics.widthPixels, 512)
        }
        val height = when {
            target.height > 0 -> target.height
            layoutParams != null && layoutParams.height > 0 -> layoutParams.height
            target.scaleType == ImageView.ScaleType.CENTER_CROP -> metrics.heightPixels
            else -> minOf(metrics.heightPixels, 512)
        }
        // Rounded up to a multiple of 64 so close view sizes share cache entries.
        val size = DecodeSize(
            ((width.coerceIn(1, maxWidth) + 63) / 64 * 64).coerceAtMost(maxWidth),
            ((height.coerceIn(1, maxHeight) + 63) / 64 * 64).coerceAtMost(maxHeight)
        )
        val requestKey = urls.joinToString("|") + "@" + size.key
        target.tag = requestKey
        var cached: Bitmap? = null
        // The first URL with an in-memory bitmap at this size wins, even if an earlier URL exists
        // only on disk.
        for (url in urls) {
            val bitmap = imageCache.get(url + "@" + size.key)
            if (bitmap != null) {
                cached = bitmap
                break
            }
        }
        if (cached != null) {
            target.setImageBitmap(cached)
            onResult?.invoke(true)
            return
        }
        val appContext = target.context.applicationContext
        val targetRef = WeakReference(target)
        loaderExecutor.execute {
            // URLs are tried in order, the disk copy before the network, and the loop stops at the
            // first success.
            val loaded = urls.firstNotNullOfOrNull { url ->
                val file = cacheFileFor(appContext, url)
                val bitmap = (if (file.exists()) decodeSampled(file, size) else null)
                    ?: downloadBitmap(appContext, url, size)
                if (bitmap != null) {
                    imageCache.put(url + "@" + size.key, bitmap)
                }
                bitmap
            }
            // The view is held weakly so queued loads don't keep it alive; decoded bitmaps still
            // go into the memory cache even when the view is gone.
            val view = targetRef.get() ?: return@execute
            view.post {
                // A view reused for another request gets a new tag, so a result that finishes late
                // for the old URLs is dropped here instead of overwriting the newer image.
                if (view.tag != requestKey) return@post
                // On failure the view keeps whatever it showed before; only the callback reports
                // false.
                if (loaded != null) {
                    view.setImageBitmap(loaded)
                }
                onResult?.invoke(loaded != null)
            }
        }
    }

    /**
     * Labels are matched exactly; unknown ones are returned unchanged.
     */
    fun Activity.localizedAspectLabel(label: String): String = when (label) {
        "Normal" -> getString(2131623978)
        "Plein ecran" -> getString(2131623976)
        "Letterbox" -> getString(2131623977)
        "Zoom" -> getString(2131623979)
        else -> label
    }

    fun LinearLayout.LayoutParams.applyMargins(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) {
        setMargins(left, top, right, bottom)
    }

    // Static forms under the names and argument orders the Java callers write; each hands on to
    // the function above that does the work. A last int on the text and margin forms is the
    // Kotlin default mask of the function they hand on to (bit i set = parameter i takes its
    // default); the text forms also take a plain gravity there.
    @JvmStatic fun dpToPx(dp: Int, context: Context): Int = (context as Activity).dpToPx(dp)
    @JvmStatic fun dp(dp: Int, context: Context): Int = (context as Activity).dpToPx(dp)
    @JvmStatic fun isAndroidTv(activity: Activity) = activity.isAndroidTv()
    @JvmStatic fun isSmallScreen(activity: Activity) = activity.isSmallScreen()
    @JvmStatic fun screenWidthDp(activity: Activity) = activity.screenWidthDp()
    @JvmStatic fun forceLeftToRight(view: View) = view.forceLeftToRight()

    // Some callers pass other margin params than LinearLayout's; those get the same setMargins
    // that applyMargins makes.
    @JvmStatic fun applyMargins(params: ViewGroup.MarginLayoutParams, left: Int, top: Int, right: Int, bottom: Int, mask: Int) {
        val l = if (mask and 1 != 0) 0 else left
        val t = if (mask and 2 != 0) 0 else top
        val r = if (mask and 4 != 0) 0 else right
        val b = if (mask and 8 != 0) 0 else bottom
        if (params is LinearLayout.LayoutParams) params.applyMargins(l, t, r, b) else params.setMargins(l, t, r, b)
    }
    @JvmStatic fun setMargins(params: ViewGroup.MarginLayoutParams, left: Int, top: Int, right: Int, bottom: Int, mask: Int) =
        applyMargins(params, left, top, right, bottom, mask)
    @JvmStatic fun updateMargins(params: ViewGroup.MarginLayoutParams, left: Int, top: Int, right: Int, bottom: Int, mask: Int) =
        applyMargins(params, left, top, right, bottom, mask)

    @JvmStatic fun createGradientDrawable(colors: IntArray, radius: Float, strokeColor: Int?, strokeWidth: Int) =
        gradientDrawable(colors, radius, strokeColor, strokeWidth)
    @JvmStatic fun createGradientDrawable(colors: IntArray, radius: Int, strokeColor: Int?, strokeWidth: Int) =
        gradientDrawable(colors, radius.toFloat(), strokeColor, strokeWidth)
    @JvmStatic fun createGradient(colors: IntArray, radius: Float, strokeColor: Int?, strokeWidth: Int) =
        gradientDrawable(colors, radius, strokeColor, strokeWidth)
    @JvmStatic fun gradient(colors: IntArray, radius: Float, strokeColor: Int?, strokeWidth: Int) =
        gradientDrawable(colors, radius, strokeColor, strokeWidth)
    @JvmStatic fun gradientBackground(colors: IntArray, radius: Float, strokeColor: Int?, strokeWidth: Int) =
        gradientDrawable(colors, radius, strokeColor, strokeWidth)
    @JvmStatic fun roundedGradient(colors: IntArray, radius: Float, strokeColor: Int?, strokeWidth: Int) =
        gradientDrawable(colors, radius, strokeColor, strokeWidth)
    @JvmStatic fun createGradientBackground(accent: Boolean, activity: Activity, focused: Boolean) =
        buttonBackground(accent, activity, focused)

    // 4, 8, 16 and their sums are default masks (color, bold, gravity); any other value is the gravity.
    @JvmStatic fun createText(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int): TextView =
        if (gravityOrMask != 0 && gravityOrMask and 0x1C.inv() == 0) {
            activity.createText(
                text,
                size,
                if (gravityOrMask and 4 != 0) -1 else color,
                if (gravityOrMask and 8 != 0) false else bold,
                if (gravityOrMask and 16 != 0) Gravity.START else gravityOrMask
            )
        } else {
            activity.createText(text, size, color, bold, gravityOrMask)
        }
    @JvmStatic fun createTextView(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun createTextViewWithDefaults(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun createLabel(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun createLabelDefault(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun createBadge(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun label(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun paragraph(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun createMessage(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun createButtonWithDefaults(activity: Activity, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(activity, text, size, color, bold, gravityOrMask)
    @JvmStatic fun createAlignedTextView(context: Context, text: String, size: Float, color: Int, bold: Boolean, gravityOrMask: Int) =
        createText(context as Activity, text, size, color, bold, gravityOrMask)

    @JvmStatic fun createBackButton(activity: Activity, accent: Boolean, onClick: () -> Unit) = activity.createIconButton(accent, onClick)
    @JvmStatic fun getAppTypeface(activity: Activity, bold: Boolean) = activity.fontFor(bold)
    @JvmStatic fun appTypeface(activity: Activity, bold: Boolean) = activity.fontFor(bold)
    @JvmStatic fun postFocusRequest(activity: Activity, input: EditText) = activity.focusInput(input)
    @JvmStatic fun focusAndShowKeyboard(activity: Activity, input: EditText) = activity.focusInput(input)
    @JvmStatic fun prepareRoot(view: View) = view.forceLeftToRight()
    @JvmStatic fun prepareFocus(view: View) = view.forceLeftToRight()
    @JvmStatic fun isSelectKey(keyCode: Int) = isConfirmKey(keyCode)
    @JvmStatic fun isAmazonDevice() = isAmazonDeviceV4()
    @JvmStatic fun isCompact(activity: Activity) = activity.isSmallScreen()
    @JvmStatic fun isCompactScreen(activity: Activity) = activity.isSmallScreen()
    @JvmStatic fun isTablet(activity: Activity) = activity.isMediumScreen()
    @JvmStatic fun isTv(activity: Activity) = activity.isAndroidTv()
    @JvmStatic fun isPhone(activity: Activity) = activity.isAndroidTv()
    // 1024dp or more: neither small nor medium.
    @JvmStatic fun isLargeScreen(activity: Activity) = activity.screenWidthDp() >= 1024
    @JvmStatic fun isBigTv(activity: Activity) = activity.screenWidthDp() >= 1024
    @JvmStatic fun isPortrait(activity: Activity) = activity.screenHeightDp() > activity.screenWidthDp()
    @JvmStatic fun tintProgressBar(bar: ProgressBar) = styleProgressBar(bar)
    @JvmStatic fun styleProgress(bar: ProgressBar) = styleProgressBar(bar)
    @JvmStatic fun trimMemory(level: Int) = trimImageCache(level)
    @JvmStatic fun trimMemoryCache(level: Int) = trimImageCache(level)
    @JvmStatic fun localizeAspectLabel(activity: Activity, label: String) = activity.localizedAspectLabel(label)
    @JvmStatic fun firstNonBlank(vararg values: String?) = omitEmptyCalls(*values)
    @JvmStatic fun firstAvailable(values: Array<String?>) = omitEmptyCalls(*values)
    @JvmStatic fun pickImageUrl(first: String?, second: String?) = omitEmptyCalls(first, second)
    @JvmStatic fun loadSingleImage(url: String?, target: ImageView) = loadImageInto(target, listOf(url), null)
    @JvmStatic fun loadImageWithCallback(url: String, target: ImageView, onResult: ((Boolean) -> Unit)?) =
        loadImage(url, target, onResult)
    @JvmStatic fun getImageCacheDir(context: Context) = imageCacheDir(context)
    @JvmStatic fun getCacheFile(context: Context, url: String) = cacheFileFor(context, url)
    @JvmStatic fun decodeSampledBitmap(file: File, size: DecodeSize) = decodeSampled(file, size)
    @JvmStatic fun downloadToCache(context: Context, url: String, size: DecodeSize) = downloadBitmap(context, url, size)
    @JvmStatic fun disablePasswordMask(input: EditText) = input.disablePasswordMask()
}

fun EditText.disablePasswordMask() {
    transformationMethod = CharMaskTransformation.INSTANCE
    setSelection(text?.length ?: 0)
}
