/*
 * Drives a radio browser panel that walks from countries to regions to stations, plus a favourites
 * list, inside a FrameLayout root with an animated focus ring for D-pad use. Network work (station
 * pages, favourites, favourite toggles, stream info) runs on plain threads. Each background
 * request captures generation or requestToken, so results that arrive after the panel is released
 * or the request is superseded can be ignored through isCurrentRequest or a token check. UI
 * builders read shared state (favorites, pendingFavorites, currentStation, selectedCountry) when
 * they run, so that state must be updated before the matching rebuild method is called.
 */
package app.ui2

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.renmetor.tv.MainActivity

import app.emoji.ViewHelpers
import app.map.AudioHolder
import app.model.ApiClient
import app.model.ApiErrorException
import app.model.ApiException
import app.model.LibraryApiClient
import app.model.RadioCountry
import app.model.RadioRegion
import app.model.RadioStation
import app.player.NotificationUpdater
import app.player.ui.StreamPlayer
import app.ui.ChannelSelectHandler
import app.ui.ClickAction
import app.ui.CoroutineTask as FavoriteToggleJob
import app.ui.PostedAction
import app.ui.ScreenExitAction
import app.ui2.MessageDispatcher as DelayedAction
import app.ui2.PlaybackCommandHandler as ChannelSelectHandler5

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlin.concurrent.thread

import org.maplibre.android.geometry.LatLng

/**
 * Holds all browse, favourite and playback state for one panel; most members are expected to be
 * touched only from the main thread, with worker threads posting back through mainHandler or view
 * posts.
 */
class RadioPanel(
    @JvmField val activity: MainActivity,
    @JvmField val api: LibraryApiClient,
    @JvmField val favoritesApi: ApiClient,
    @JvmField val title: String,
    @JvmField val maxResults: Int,
    @JvmField val showMap: Boolean,
    @JvmField val canPlay: Boolean,
    @JvmField val canFavorite: Boolean,
    @JvmField val darkTheme: Boolean,
    initialStation: RadioStation?,
    @JvmField val listener: ChannelSelectHandler,
    @JvmField val closeListener: ScreenExitAction,
    @JvmField val dismissListener: ScreenExitAction
) {
    /**
     * Handler bound to the main looper, so callbacks posted through it run on the UI thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val rootLayout = FrameLayout(activity)
    @JvmField val countries = ArrayList<RadioCountry>()
    @JvmField val regions = ArrayList<RadioRegion>()
    @JvmField val stations = ArrayList<RadioStation>()
    /**
     * Concurrent map, unlike the other collections here, so it can be read and written from the
     * worker threads.
     */
    @JvmField val requestCache = ConcurrentHashMap<Long, RadioStation>()
    /**
     * Maps station id to a favourite key; the value "__pending__" marks an add whose request has
     * not finished yet, and containsKey treats it as a favourite.
     */
    @JvmField val favorites = LinkedHashMap<Long, String>()
    /**
     * Heart views of the rows now on screen, keyed by station id; it is cleared whenever
     * stationsList is emptied so no detached view stays reachable.
     */
    @JvmField val favoriteViews = LinkedHashMap<Long, TextView>()
    /**
     * Station ids with a favourite toggle in flight; while an id is here, toggleFavorite ignores
     * it and its heart is drawn at half alpha.
     */
    @JvmField val pendingFavorites = LinkedHashSet<Long>()

    /**
     * Running count of toggles started, passed as a snapshot to the favourites loader.
     */
    @JvmField var pendingToggles = 0
    @JvmField var showingFavorites = false
    @JvmField var selectedCountry: RadioCountry? = null
    @JvmField var selectedRegion: RadioRegion? = null
    @JvmField var currentStation: RadioStation? = null
    @JvmField var currentStationId: Long? = null

    @JvmField var mapController: CountryMapView? = null
    @JvmField var headerLayout: LinearLayout? = null
    @JvmField var searchField: EditText? = null
    @JvmField var searchContainer: LinearLayout? = null
    @JvmField var breadcrumbView: TextView? = null
    @JvmField var countriesList: LinearLayout? = null
    @JvmField var regionsList: LinearLayout? = null
    @JvmField var regionsPanel: LinearLayout? = null
    @JvmField var stationsPanel: LinearLayout? = null
    @JvmField var stationsList: LinearLayout? = null
    @JvmField var stationsScroll: ScrollView? = null
    @JvmField var stationCountView: TextView? = null

    @JvmField var playerSession: StreamPlayer? = null
    @JvmField var nowPlayingHolder: PlayerBarHolder? = null
    @JvmField var focusRing: View? = null
    @JvmField var focusAnimator: ValueAnimator? = null
    @JvmField var lastFocusedView: View? = null

    /**
     * Once true, most entry points return early and isCurrentRequest rejects every result.
     */
    @JvmField var released = false
    /**
     * Generation captured by favourites and stream loads; a result counts only while this value is
     * unchanged.
     */
    @JvmField var generation = 0
    /**
     * Bumped on every station reset or return to countries, so a page fetched for an older query
     * can be recognised as stale.
     */
    @JvmField var requestToken = 0
    /**
     * Last station page loaded; the next request asks for pageIndex + 1, and a reset sets it back
     * to 0.
     */
    @JvmField var pageIndex = 0
    @JvmField var stationsLoaded = false
    @JvmField var loadingStations = false
    @JvmField var stationsCallback: ViewActionTask? = null
    @JvmField var clearingSearch = false
    @JvmField var currentLevel = BrowseLevel.COUNTRIES

    /**
     * A result is current only if the panel is still alive and the generation it captured still
     * matches.
     */
    fun isCurrentRequest(requestGeneration: Int): Boolean {
        return !released && requestGeneration == generation
    }

    /**
     * Uses the exception's own message only for ApiErrorException; anything else, or a null
     * message, falls back to a fixed string resource.
     */
    fun errorMessage(e: Throwable): String {
        return (e as? ApiErrorException)?.message ?: activity.getString(2131624451)
    }

    /**
     * Picks the first non-blank of errorDetail, errorMessage and the exception message, and falls
     * back to a fixed resource if all three are blank or the error is not an ApiException; the
     * toast uses the long duration.
     */
    fun showError(e: Throwable) {
        val apiError = e as? ApiException
        val message = if (apiError != null) {
            var text = apiError.errorDetail
            if (text.isBlank()) text = apiError.errorMessage
            if (text.isBlank()) text = apiError.message ?: ""
            text.takeIf { !it.isBlank() } ?: activity.getString(2131624436)
        } else {
            activity.getString(2131624436)
        }
        Toast.makeText(activity, message, 1).show()
    }

    /**
     * Switches to the favourites view: clears the country, region and search, rebuilds both chip
     * lists so the favourites chip shows as selected, shows the same placeholder message that a
     * station reset uses, then loads on a worker thread with the current generation and toggle
     * count.
     */
    fun showFavoriteStations() {
        if (released) return
        showingFavorites = true
        selectedCountry = null
        selectedRegion = null
        regions.clear()
        // Cleared before rebuilding, so a text listener that reacts to the field does not see
        // stale search text.
        clearSearchText()
        rebuildFavoritesList()
        rebuildRegionsList()
        showStations(activity.getString(2131624438))
        mapController?.resetView()
        showMessage(activity.getString(2131624207), false, null)
        countriesList?.post(RadioFocusTask(this, 1))
        val callback = RadioFavoriteLoadAction(this, 1)
        thread(name = "radio-favorites", block = ContentLoadJob(this, generation, pendingToggles, callback) as () -> Unit)
    }

    /**
     * Card gradient: two colour stops chosen by theme, a 14dp corner radius, and a brighter,
     * thicker stroke (2 instead of 1) when focused.
     */
    fun buildCardBackground(focused: Boolean): GradientDrawable {
        val colors = if (focused) {
            if (darkTheme) intArrayOf(Color.rgb(83, 48, 115), Color.rgb(24, 38, 78)) else intArrayOf(Color.rgb(43, 44, 51), Color.rgb(18, 19, 23))
        } else {
            if (darkTheme) intArrayOf(Color.rgb(47, 38, 82), Color.rgb(17, 30, 59)) else intArrayOf(Color.rgb(28, 30, 36), Color.rgb(12, 13, 17))
        }
        return ViewUtils.createGradientDrawable(
            colors,
            ViewUtils.dpToPx(14, activity),
            if (focused) {
                if (darkTheme) Color.rgb(244, 143, 214) else Color.WHITE
            } else {
                if (darkTheme) Color.argb(105, 171, 136, 255) else Color.argb(48, 255, 255, 255)
            },
            if (focused) 2 else 1
        )
    }

    /**
     * Small, bold, upper-cased label in the default locale with widened letter spacing.
     */
    fun createHeaderLabel(text: String): TextView {
        return ViewUtils.createTextViewWithDefaults(activity, text.uppercase(Locale.getDefault()), 10f, Color.rgb(132, 143, 160), true, 16).apply {
            letterSpacing = 0.08f
            setPadding(ViewUtils.dpToPx(2, activity), ViewUtils.dpToPx(2, activity), 0, ViewUtils.dpToPx(1, activity))
        }
    }

    /**
     * Swaps the search box for a breadcrumb showing the given name. Running animations are
     * cancelled first, so an unfinished fade from an earlier call cannot overwrite the visibility
     * and alpha set here. The breadcrumb then slides down 6dp and fades in over 190 ms.
     */
    fun showBreadcrumb(name: String) {
        val searchBox = searchContainer
        val searchField = searchField
        val breadcrumb = breadcrumbView ?: return
        searchBox?.animate()?.cancel()
        searchField?.animate()?.cancel()
        breadcrumb.animate().cancel()
        searchBox?.visibility = View.GONE
        searchField?.visibility = View.GONE
        breadcrumb.text = "‹  $name"
        breadcrumb.alpha = 0f
        breadcrumb.translationY = -ViewUtils.dpToPx(6, activity).toFloat()
        breadcrumb.visibility = View.VISIBLE
        breadcrumb.animate().alpha(1f).translationY(0f).setDuration(190L).withEndAction(DelayedAction(11, this, breadcrumb)).start()
    }

    /**
     * Does nothing without a selected country, so the level is left unchanged; otherwise it hides
     * stations and slides the regions panel in from 10dp to the right, moving focus when the
     * animation ends.
     */
    fun showRegions() {
        val country = selectedCountry ?: return
        currentLevel = BrowseLevel.REGIONS
        showBreadcrumb(country.name)
        stationsPanel?.visibility = View.GONE
        stationsScroll?.visibility = View.GONE
        regionsPanel?.visibility = View.VISIBLE
        regionsPanel?.alpha = 0f
        regionsPanel?.translationX = ViewUtils.dpToPx(10, activity).toFloat()
        regionsPanel?.animate()?.alpha(1f)?.translationX(0f)?.setDuration(220L)?.withEndAction(RadioFocusTask(this, 0))?.start()
    }

    /**
     * Replaces the whole station list with one centred text row; favoriteViews is cleared with it
     * because the hearts it referenced are gone. With action true the row becomes focusable and
     * clickable and runs onClick; the station count is blanked in both cases.
     */
    fun showMessage(text: String, action: Boolean, onClick: (() -> Any?)?) {
        stationsList?.removeAllViews()
        favoriteViews.clear()
        stationsList?.addView(
            ViewUtils.createTextView(
                activity,
                text,
                14f,
                Color.rgb(169, 179, 194),
                action,
                Gravity.CENTER
            ).apply {
                setPadding(
                    ViewUtils.dpToPx(18, activity),
                    ViewUtils.dpToPx(24, activity),
                    ViewUtils.dpToPx(18, activity),
                    ViewUtils.dpToPx(24, activity)
                )
                if (action) {
                    isFocusable = true
                    isClickable = true
                    background = buildActionBackground(false)
                    setOnFocusChangeListener(FocusBackgroundListener3(this@RadioPanel, 1))
                    setOnClickListener(ActionClickListener5(onClick, 0))
                }
            },
            LinearLayout.LayoutParams(-1, -2)
        )
        stationCountView?.text = ""
    }

    /**
     * Only switches level and visibility; it does not load anything, so callers start loadStations
     * or a favourites load themselves.
     */
    fun showStations(name: String) {
        currentLevel = BrowseLevel.STATIONS
        showBreadcrumb(name)
        regionsPanel?.visibility = View.GONE
        stationsPanel?.visibility = View.VISIBLE
        stationsScroll?.visibility = View.VISIBLE
    }

    /**
     * Row gradient; isCurrent gives the highlighted colours and a solid accent stroke, while other
     * rows get a translucent stroke.
     */
    fun buildRowBackground(isCurrent: Boolean): GradientDrawable {
        return if (isCurrent) {
            ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(91, 48, 126), Color.rgb(29, 45, 78)) else intArrayOf(Color.rgb(67, 30, 42), Color.rgb(27, 21, 26)),
                ViewUtils.dpToPx(14, activity),
                if (darkTheme) Color.rgb(242, 126, 199) else Color.rgb(210, 68, 97),
                1
            )
        } else {
            ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(44, 39, 73), Color.rgb(17, 31, 56)) else intArrayOf(Color.rgb(31, 33, 39), Color.rgb(13, 14, 18)),
                ViewUtils.dpToPx(14, activity),
                if (darkTheme) Color.argb(75, 171, 136, 255) else Color.argb(34, 255, 255, 255),
                1
            )
        }
    }

    /**
     * Builds one focusable station row: logo, name over region (or country), heart and play glyph.
     * index and channelNumber go to the focus and key listeners. The heart is registered in
     * favoriteViews, so updateFavoriteIcon can change it later without rebuilding the list.
     */
    fun createStationRow(station: RadioStation, index: Int, channelNumber: String?): LinearLayout {
        val compact = isCompactLayout()
        val keyState = c2.m_2()
        val longPressState = c2.k_2()
        val row = LinearLayout(activity).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            isFocusable = true
            isClickable = true
            isLongClickable = true
            clipChildren = false
            setPadding(ViewUtils.dpToPx(6, activity), ViewUtils.dpToPx(3, activity), ViewUtils.dpToPx(8, activity), ViewUtils.dpToPx(3, activity))
            // The row is highlighted when its id equals currentStation's id, the same test
            // selectStation uses to repaint rows.
            background = buildRowBackground(currentStation != null && currentStation!!.stationId == station.stationId)
            setOnClickListener(ClickHandler(23, this@RadioPanel, station))
            setOnLongClickListener(StationLongClickListener(longPressState, this@RadioPanel, station))
            setOnFocusChangeListener(CardFocusListener(this@RadioPanel, station, index, channelNumber))
            setOnKeyListener(StationKeyListener(keyState, longPressState, this@RadioPanel, station, index, channelNumber))
        }

        val logo = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(2131165204)
            // The placeholder icon gets 7dp padding; it is removed below when a real logo URL
            // exists, so loaded logos fill the frame.
            setPadding(ViewUtils.dpToPx(7, activity), ViewUtils.dpToPx(7, activity), ViewUtils.dpToPx(7, activity), ViewUtils.dpToPx(7, activity))
            background = ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(73, 48, 112), Color.rgb(25, 39, 73)) else intArrayOf(Color.rgb(45, 47, 54), Color.rgb(20, 21, 25)),
                ViewUtils.dpToPx(10, activity),
                null,
                1
            )
        }
        row.addView(
            logo,
            LinearLayout.LayoutParams(
                ViewUtils.dpToPx(if (compact) 40 else 44, activity),
                ViewUtils.dpToPx(if (compact) 36 else 40, activity)
            ).apply {
                rightMargin = ViewUtils.dpToPx(8, activity)
            }
        )
        if (!station.logoUrl.isNullOrBlank()) {
            logo.setPadding(0, 0, 0, 0)
            ViewUtils.loadSingleImage(station.logoUrl, logo)
        }

        val textGroup = ViewHelpers.createOrientedLayout(activity, 1)

        val stationName = ViewUtils.createTextViewWithDefaults(
            activity,
            station.stationName,
            if (compact) 12f else 14f,
            Color.WHITE,
            true,
            16
        ).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        textGroup.addView(stationName)

        // Shows the region name, or the country name when the region is null or blank.
        val detail = ViewUtils.createTextViewWithDefaults(activity, station.regionName?.takeIf { it.isNotBlank() } ?: station.countryName, if (compact) 9f else 11f, Color.rgb(151, 161, 177), false, 24).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        textGroup.addView(detail)
        // Width 0 with weight 1 lets the text take all space left between the logo and the
        // fixed-width heart and play icons.
        row.addView(textGroup, LinearLayout.LayoutParams(0, -2, 1f))

        val isFavorite = favorites.containsKey(station.stationId)
        val heart = ViewUtils.createTextView(
            activity,
            if (isFavorite) "♥" else "♡",
            16f,
            if (isFavorite) {
                if (darkTheme) Color.rgb(255, 155, 220) else Color.rgb(255, 45, 80)
            } else {
                Color.rgb(139, 149, 165)
            },
            true,
            Gravity.CENTER
        ).apply {
            contentDescription = activity.getString(2131624434)
            // Registered here, so a later toggle can find this heart by station id.
            favoriteViews[station.stationId] = this
        }
        row.addView(heart, LinearLayout.LayoutParams(ViewUtils.dpToPx(24, activity), -1).apply { rightMargin = ViewUtils.dpToPx(3, activity) })

        row.addView(ViewUtils.createTextView(activity, "▶", 13f, if (darkTheme) Color.rgb(117, 219, 239) else Color.rgb(255, 58, 91), true, Gravity.CENTER))
        return row
    }

    /**
     * Fixed row height: 48dp in compact layouts and 52dp otherwise, with 4dp between rows.
     */
    fun createRowParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(if (isCompactLayout()) 48 else 52, activity)).apply {
            bottomMargin = ViewUtils.dpToPx(4, activity)
        }
    }

    // The names ClickHandler (kinds 23 and 25) calls; they hand on to selectStation and playCurrent.
    fun playStation(station: RadioStation) = selectStation(station)

    /**
     * Passes the flag on as the notify argument of playCurrent.
     */
    fun onEvent(playing: Boolean) = playCurrent(playing)

    fun refreshPlayback() {
        if (ViewUtils.isAndroidTv(activity)) {
            NotificationUpdater.refresh(activity)
        }
    }

    /**
     * Starts playback through the notification updater only on Android TV, and only while canPlay
     * and canFavorite are both true and a station is selected. The subtitle uses the same
     * region-or-country fallback as the row detail.
     */
    fun playCurrent(notify: Boolean) {
        if (released || !ViewUtils.isAndroidTv(activity) || !canPlay || !canFavorite) return
        val station = currentStation ?: return
        val subtitle = station.regionName?.takeIf { it.isNotBlank() } ?: station.countryName
        NotificationUpdater.startPlayback(activity, station.stationName, subtitle, notify, false, ChannelSelectHandler5(this, station, subtitle, 5))
    }

    /**
     * Snaps the ring to the target without animation. Window coordinates are made relative to
     * rootLayout, which holds the ring, and the ring grows by 2dp on every side. For example, a
     * target at (300, 200) in a root at (0, 50), with 2dp equal to 4px, puts the ring at (296,
     * 146) and makes it 8px wider and taller than the target.
     */
    fun positionFocusRing(target: View) {
        val ring = focusRing ?: return
        // Hidden or not-yet-measured views have no position to follow, so the ring stays where it
        // is.
        if (!target.isShown || target.width <= 0 || target.height <= 0) return

        val targetPos = IntArray(2)
        val rootPos = IntArray(2)
        target.getLocationInWindow(targetPos)
        rootLayout.getLocationInWindow(rootPos)
        val pad = ViewUtils.dpToPx(2, activity)
        val params = ring.layoutParams as FrameLayout.LayoutParams
        // Any running slide is cancelled so it cannot move the ring away from the snapped position
        // afterwards.
        focusAnimator?.cancel()
        params.width = target.width + pad * 2
        params.height = target.height + pad * 2
        ring.layoutParams = params
        ring.x = (targetPos[0] - rootPos[0] - pad).toFloat()
        ring.y = (targetPos[1] - rootPos[1] - pad).toFloat()
    }

    /**
     * Applies a favourite change at once, before the request finishes. An unfavourited station
     * gets the "__pending__" placeholder, and a favourited one is removed. The worker receives the
     * old key: null means add, and any other value means remove. Two guards drop repeat taps while
     * a request for the same station is in flight.
     */
    fun toggleFavorite(station: RadioStation) {
        if (released) return
        if (pendingFavorites.contains(station.stationId)) return
        val id = station.stationId
        val favoriteKey = favorites[id]
        // A request for this station is still running
        if (favoriteKey == "__pending__") return
        pendingFavorites.add(id)
        pendingToggles++
        if (favoriteKey == null) {
            favorites[id] = "__pending__"
        } else {
            favorites.remove(id)
        }
        updateFavoriteIcon(id)
        // favoriteKey is read before the map was changed above, so the worker gets the state from
        // before the tap.
        thread(name = "radio-favorite-$id", block = FavoriteToggleJob(favoriteKey, this, station, 18) as () -> Unit)
    }

    /**
     * Repaints only a heart that is on screen now; the filled glyph also shows for the
     * "__pending__" placeholder because containsKey is used.
     */
    fun updateFavoriteIcon(stationId: Long) {
        val view = favoriteViews[stationId] ?: return
        val isFavorite = favorites.containsKey(stationId)
        view.text = if (isFavorite) "♥" else "♡"
        view.setTextColor(
            if (isFavorite) {
                if (darkTheme) Color.rgb(255, 155, 220) else Color.rgb(255, 45, 80)
            } else {
                Color.rgb(139, 149, 165)
            }
        )
        // Half alpha marks a toggle that is still in flight.
        view.alpha = if (pendingFavorites.contains(stationId)) 0.5f else 1f
    }

    /**
     * Compact on small screens and on every Android TV device.
     */
    fun isCompactLayout(): Boolean = ViewUtils.isSmallScreen(activity) || ViewUtils.isAndroidTv(activity)

    /**
     * Moves the ring to a newly focused view. lastFocusedView is recorded before the ring checks,
     * so it is kept even when no ring exists or the view is not laid out. A hidden ring is snapped
     * into place and faded in over 130 ms. A visible ring slides and resizes from its current
     * bounds over 100 ms.
     */
    fun moveFocusRing(source: View, hasFocus: Boolean) {
        if (!hasFocus) return
        val target = source
        lastFocusedView = target
        val ring = focusRing ?: return
        if (!target.isShown || target.width <= 0 || target.height <= 0) return

        val targetPos = IntArray(2)
        val rootPos = IntArray(2)
        target.getLocationInWindow(targetPos)
        rootLayout.getLocationInWindow(rootPos)
        val pad = ViewUtils.dpToPx(2, activity)
        var nx = (targetPos[0] - rootPos[0] - pad).toFloat()
        var ny = (targetPos[1] - rootPos[1] - pad).toFloat()
        val nw = target.width + pad * 2
        val nh = target.height + pad * 2
        val params = ring.layoutParams as FrameLayout.LayoutParams

        if (ring.visibility != View.VISIBLE) {
            focusAnimator?.cancel()
            params.width = nw
            params.height = nh
            ring.layoutParams = params
            ring.x = nx
            ring.y = ny
            ring.alpha = 0f
            ring.visibility = View.VISIBLE
            ring.animate().alpha(1f).setDuration(130L).start()
        } else {
            // Cancelling the previous slide keeps two animators from writing the ring's bounds at
            // the same time when focus moves quickly.
            focusAnimator?.cancel()
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 100L
                interpolator = DecelerateInterpolator(1.8f)
                // The listener gets start and end values for x, y, width and height, plus the
                // shared layout params, so it can blend each one from the animated 0-to-1
                // fraction.
                addUpdateListener(
                    FocusAnimator(
                        ring,
                        ring.x,
                        nx,
                        ring.y,
                        ny,
                        params,
                        ring.width,
                        nw,
                        ring.height,
                        nh,
                        1
                    )
                )
            }
            animator.start()
            focusAnimator = animator
        }
    }

    /**
     * Pill background with a 25dp radius; when focused it uses a light or accent fill and a white
     * stroke of width 2.
     */
    fun buildRoundButtonBackground(focused: Boolean): GradientDrawable {
        return if (focused) {
            ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(242, 126, 199), Color.rgb(113, 72, 179)) else intArrayOf(Color.WHITE, Color.rgb(225, 229, 236)),
                ViewUtils.dpToPx(25, activity),
                Color.WHITE,
                2
            )
        } else {
            ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(69, 48, 103), Color.rgb(24, 39, 73)) else intArrayOf(Color.rgb(42, 44, 50), Color.rgb(18, 19, 23)),
                ViewUtils.dpToPx(25, activity),
                if (darkTheme) Color.argb(130, 242, 126, 199) else Color.argb(90, 255, 255, 255),
                1
            )
        }
    }

    /** Called name of buildRoundButtonBackground (the pill of the round icon buttons). */
    fun buildPillBackground(focused: Boolean): GradientDrawable = buildRoundButtonBackground(focused)

    /**
     * Chip gradient with a 13dp radius; selected chips get a solid accent stroke.
     */
    fun buildChipBackground(selected: Boolean): GradientDrawable {
        return if (selected) {
            ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(105, 55, 137), Color.rgb(35, 45, 91)) else intArrayOf(Color.rgb(78, 31, 45), Color.rgb(31, 23, 29)),
                ViewUtils.dpToPx(13, activity),
                if (darkTheme) Color.rgb(242, 126, 199) else Color.rgb(218, 74, 104),
                1
            )
        } else {
            ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(50, 43, 82), Color.rgb(20, 33, 62)) else intArrayOf(Color.rgb(37, 40, 47), Color.rgb(16, 17, 21)),
                ViewUtils.dpToPx(13, activity),
                if (darkTheme) Color.argb(95, 171, 136, 255) else Color.argb(42, 255, 255, 255),
                1
            )
        }
    }

    /**
     * Creates a focusable chip with a generated id, so linkFocusChain and the FocusRestoreTask
     * posts in the rebuild methods can reference it. The selected flag also goes to the focus
     * handler, which receives the chip itself.
     */
    fun createChip(text: String, selected: Boolean, onClick: () -> Any?): TextView {
        val fontSize = if (isCompactLayout()) 11f else 13f
        return ViewUtils.createTextView(activity, text, fontSize, Color.WHITE, true, Gravity.CENTER).apply {
            id = View.generateViewId()
            isFocusable = true
            isClickable = true
            setPadding(ViewUtils.dpToPx(12, activity), 0, ViewUtils.dpToPx(12, activity), 0)
            background = buildChipBackground(selected)
            setOnClickListener(ActionClickListener5(onClick, 1))
            setOnFocusChangeListener(FocusChangeHandler(this@RadioPanel, selected, this, 3))
        }
    }

    /**
     * Returns early when the text is null or already empty, so no needless change event fires.
     */
    fun clearSearchText() {
        val field = searchField ?: return
        if (field.text?.isEmpty() != false) return
        // Set around setText because text listeners run synchronously inside that call and can
        // check the flag to tell this clear apart from user typing.
        clearingSearch = true
        field.setText("")
        clearingSearch = false
    }

    /**
     * Fades and slides the station list in from 12dp over 240 ms, then hands preserveFocus to the
     * end action.
     */
    fun animateStationsIn(preserveFocus: Boolean) {
        val panel = stationsScroll ?: return
        panel.animate().cancel()
        panel.alpha = 0f
        panel.translationX = ViewUtils.dpToPx(12, activity).toFloat()
        panel.animate().alpha(1f).translationX(0f).setDuration(240L).withEndAction(PostedAction(this, preserveFocus, 1)).start()
    }

    /**
     * Back from stations goes to regions only when browsing a country that has regions; favourites
     * and searches go straight to countries. Back at the country level hands off to closeListener.
     */
    fun navigateBack() {
        when (currentLevel) {
            BrowseLevel.STATIONS -> {
                if (!showingFavorites && !regions.isEmpty()) {
                    showRegions()
                } else {
                    showCountries()
                }
            }
            BrowseLevel.REGIONS -> showCountries()
            BrowseLevel.COUNTRIES -> closeListener.d()
        }
    }

    /**
     * Picks the focus target in this order: first region chip when the regions panel shows chips,
     * then the visible breadcrumb, then the chip whose tag matches favourites or the selected
     * country code, and finally the first country chip.
     */
    fun findFocusTarget(): View? {
        if (regionsPanel?.visibility == View.VISIBLE && regionsList?.let { it.childCount > 0 } == true) {
            return regionsList?.getChildAt(0)
        }
        if (breadcrumbView?.let { it.visibility == View.VISIBLE } == true) {
            return breadcrumbView
        }
        val targetTag = if (showingFavorites) "__radio_favorites__" else selectedCountry?.code
        countriesList?.let { layout -> childrenOf(layout).firstOrNull { view -> view.tag == targetTag } }?.let { return it }
        return countriesList?.getChildAt(0)
    }

    /**
     * Requests the next page of stations on a worker thread. A reset is always allowed, even
     * during a load. A non-reset call is dropped while a load is running or before any reset load
     * has happened, so paging cannot start on its own.
     */
    fun loadStations(country: RadioCountry?, region: RadioRegion?, reset: Boolean, query: String?) {
        if (released || (loadingStations && !reset) || (!reset && !stationsLoaded)) return

        if (reset) {
            // The new token makes pages still arriving for the previous query stale.
            requestToken++
            stations.clear()
            pageIndex = 0
            stationsLoaded = true
            stationsScroll?.animate()?.cancel()
            stationsScroll?.alpha = 0f
            stationsScroll?.translationX = ViewUtils.dpToPx(8, activity).toFloat()
            showMessage(activity.getString(2131624207), false, null)
            // Fades only to 0.72 alpha while loading; a later rebuild runs animateStationsIn,
            // which takes the list to full opacity.
            stationsScroll?.animate()?.alpha(0.72f)?.translationX(0f)?.setDuration(140L)?.start()
        }

        val token = requestToken
        // After a reset pageIndex is 0, so the first request asks for page 1.
        val nextPage = pageIndex + 1
        loadingStations = true
        thread(name = "radio-stations-$nextPage", block = FetchListingTask(this, query, country, region, nextPage, token, reset) as () -> Unit)
    }

    /**
     * On TV the width is 44% of the screen width in dp, using integer division and clamped to
     * 210..238 dp. For example, 960 dp gives 422, clamped to 238, and 480 dp gives 211. Other
     * devices use 258 dp on small screens and 300 dp otherwise.
     */
    fun panelWidth(): Int {
        if (ViewUtils.isAndroidTv(activity)) {
            return ViewUtils.dpToPx((ViewUtils.screenWidthDp(activity) * 44 / 100).coerceIn(210, 238), activity)
        }
        return ViewUtils.dpToPx(if (ViewUtils.isSmallScreen(activity)) 258 else 300, activity)
    }

    /**
     * Makes the station current, repaints row highlights, points the map at it and fills the
     * player bar, then starts loading stream info.
     */
    fun selectStation(station: RadioStation) {
        if (released) return
        currentStation = station
        currentStationId = null
        stationsList?.let { list ->
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                val rowStation = stations.getOrNull(i)
                row.background = buildRowBackground(rowStation?.stationId == currentStation?.stationId)
            }
        }

        mapController?.let { map ->
            val country = selectedCountry
            map.selectedCode = station.countryCode
            map.selectedCountry = station
            if (map.mapReady && !map.destroyed) {
                // Coordinates fall back from station to region to station country to the selected
                // country; if none is known, return@let skips the camera move while keeping the
                // selection already set.
                val lat = (station.latitude ?: station.regionLatitude ?: station.countryLatitude ?: country?.latitude ?: return@let)
                val lng = (station.longitude ?: station.regionLongitude ?: station.countryLongitude ?: country?.longitude ?: return@let)
                // Zoom depends on which coordinates exist. Exact station coordinates give 11.
                // Region coordinates give regionZoom clamped to 6..10, default 8, so a regionZoom
                // of 12 becomes 10. Otherwise the country zoom is clamped to 3..6, default 5.
                val zoom = if (station.latitude != null && station.longitude != null) {
                    11.0
                } else if (station.regionLatitude != null && station.regionLongitude != null) {
                    (station.regionZoom ?: 8).coerceIn(6, 10).toDouble()
                } else {
                    (station.countryZoom ?: country?.zoom ?: 5).coerceIn(3, 6).toDouble()
                }
                map.refreshMarkers()
                map.mapLibreMap?.b(AudioHolder.cameraUpdate(LatLng(lat, lng), zoom), 1500)
            }
        }

        // The player bar resets to a fixed status text with the equalizer stopped until the stream
        // info arrives.
        nowPlayingHolder?.let { holder ->
            holder.bar.alpha = 1f
            holder.title.text = station.stationName
            holder.detail.text = this@RadioPanel.activity.getString(2131624432)
            holder.button.text = "Ⅱ"
            holder.equalizer.setAnimating(false)
            holder.logo.apply {
                if (!station.logoUrl.isNullOrBlank()) {
                    setPadding(0, 0, 0, 0)
                    ViewUtils.loadSingleImage(station.logoUrl, this)
                } else {
                    setPadding(ViewUtils.dpToPx(10, this@RadioPanel.activity), ViewUtils.dpToPx(10, this@RadioPanel.activity), ViewUtils.dpToPx(10, this@RadioPanel.activity), ViewUtils.dpToPx(10, this@RadioPanel.activity))
                    setImageResource(2131165204)
                }
            }
            loadStreamInfo(station, holder)
        }
    }

    /**
     * Action button gradient with a 24dp radius; primary buttons get a white stroke of width 2.
     */
    fun buildActionBackground(primary: Boolean): GradientDrawable {
        return if (primary) {
            ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(242, 126, 199), Color.rgb(113, 72, 179)) else intArrayOf(Color.rgb(255, 65, 97), Color.rgb(220, 16, 54)),
                ViewUtils.dpToPx(24, activity),
                Color.WHITE,
                2
            )
        } else {
            ViewUtils.createGradientDrawable(
                if (darkTheme) intArrayOf(Color.rgb(92, 48, 126), Color.rgb(30, 45, 82)) else intArrayOf(Color.rgb(72, 26, 41), Color.rgb(31, 19, 24)),
                ViewUtils.dpToPx(24, activity),
                if (darkTheme) Color.rgb(242, 126, 199) else Color.rgb(235, 34, 56),
                1
            )
        }
    }

    /**
     * Stops the equalizer and detaches both session callbacks before release(), so the session no
     * longer holds them while shutting down; the current station is cleared afterwards.
     */
    fun resetPlayer() {
        nowPlayingHolder?.equalizer?.setAnimating(false)
        playerSession?.apply {
            sessionCallback = null
            pendingCallback = null
        }
        playerSession?.release()
        playerSession = null
        currentStation = null
        currentStationId = null
    }

    /**
     * Rebuilds the country chips with a favourites chip first. The tag of the focused chip is
     * saved before removeAllViews and restored in a post once the new chips are attached. The
     * tags, the favourites marker and the country codes are the same values that findFocusTarget
     * searches for.
     */
    fun rebuildFavoritesList() {
        val buttonList = countriesList ?: return
        val focusedTag = buttonList.findFocus()?.tag
        buttonList.removeAllViews()
        val favoritesButton = createChip(
            "♥ ${activity.getString(2131624438)}  ${formatCount(favorites.size)}",
            showingFavorites,
            ::showFavoriteStations
        )
        favoritesButton.tag = "__radio_favorites__"
        buttonList.addView(favoritesButton, LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(42, activity)).apply { bottomMargin = ViewUtils.dpToPx(6, activity) })

        countries.forEach { country ->
            val button = createChip(
                "${country.name}  ${formatCount(country.radioCount)}",
                selectedCountry?.code == country.code,
                ClickAction(16, this, country)
            )
            button.tag = country.code
            buttonList.addView(button, LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(42, activity)).apply { bottomMargin = ViewUtils.dpToPx(6, activity) })
        }

        focusedTag?.let { buttonList.post(FocusRestoreTask(this, buttonList, it, 1)) }
        // The first chip's up direction leads to the search field.
        linkFocusChain(buttonList, searchField)
    }

    /**
     * Hides the regions panel and returns when there are no regions. Otherwise it adds an "all"
     * chip, selected while no region is chosen, followed by one chip per region. Key listeners are
     * removed from these chips, and focus is restored by tag as in rebuildFavoritesList.
     */
    fun rebuildRegionsList() {
        val panel = regionsPanel ?: return
        val buttonList = regionsList ?: return
        val focusedTag = buttonList.findFocus()?.tag
        buttonList.removeAllViews()
        panel.visibility = if (regions.isEmpty()) View.GONE else View.VISIBLE
        if (regions.isEmpty()) return

        val allButton = createChip(activity.getString(2131624428), selectedRegion == null, RadioFavoriteLoadAction(this, 0))
        allButton.tag = "all"
        allButton.setOnKeyListener(null)
        buttonList.addView(allButton, LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(42, activity)).apply { bottomMargin = ViewUtils.dpToPx(6, activity) })

        regions.forEach { region ->
            val button = createChip(region.name, selectedRegion?.code == region.code, ClickAction(17, this, region))
            button.tag = region.code
            button.setOnKeyListener(null)
            buttonList.addView(button, LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(42, activity)).apply { bottomMargin = ViewUtils.dpToPx(6, activity) })
        }

        focusedTag?.let { buttonList.post(FocusRestoreTask(this, buttonList, it, 0)) }
        // Up from the first region chip reaches the breadcrumb.
        linkFocusChain(buttonList, breadcrumbView)
    }

    /**
     * Recreates one row per loaded station, links the rows' vertical focus so the first row's up
     * direction reaches findFocusTarget, and updates the count. With no stations it shows the
     * empty message in place of the rows.
     */
    fun rebuildStationsList() {
        stationsList?.removeAllViews()
        favoriteViews.clear()
        stations.forEachIndexed { index, station ->
            stationsList?.addView(createStationRow(station, index, null), createRowParams())
        }
        stationsList?.let { list -> linkFocusChain(list, findFocusTarget()) }
        stationCountView?.text = formatCount(stations.size)
        if (stations.isEmpty()) {
            showMessage(activity.getString(2131624443), false, null)
        } else {
            animateStationsIn(false)
        }
    }

    /**
     * Captures the current generation so the worker's result can be dropped through
     * isCurrentRequest if the panel has moved on.
     */
    fun loadStreamInfo(station: RadioStation, holder: PlayerBarHolder) {
        val token = generation
        thread(name = "radio-stream-${station.stationId}", block = StreamLoadTask(token, 1, this, station, holder) as () -> Unit)
    }

    /**
     * Returns to the country level and discards any station paging. previousCode is read before
     * selectedCountry is cleared, so the posted task can focus the chip the user came from. The
     * token bump turns any in-flight station page into a stale result.
     */
    fun showCountries() {
        val previousCode = selectedCountry?.code
        requestToken++
        loadingStations = false
        stationsLoaded = false
        pageIndex = 0
        stations.clear()
        regions.clear()
        showingFavorites = false
        selectedCountry = null
        selectedRegion = null
        clearSearchText()
        rebuildFavoritesList()
        rebuildRegionsList()
        currentLevel = BrowseLevel.COUNTRIES
        val searchBox = searchContainer
        // The view swap only runs once the search box exists; state is reset either way.
        if (searchBox != null) {
            val field = searchField
            val breadcrumb = breadcrumbView
            breadcrumb?.animate()?.cancel()
            breadcrumb?.visibility = View.GONE
            regionsPanel?.visibility = View.GONE
            stationsPanel?.visibility = View.GONE
            stationsScroll?.visibility = View.GONE
            field?.visibility = View.VISIBLE
            searchBox.visibility = View.VISIBLE
            field?.alpha = 0f
            searchBox.alpha = 0f
            field?.translationY = -ViewUtils.dpToPx(4, activity).toFloat()
            searchBox.translationY = -ViewUtils.dpToPx(4, activity).toFloat()
            // The field and its container fade in with slightly different durations (180 and 210
            // ms), both from 4dp above.
            field?.animate()?.alpha(1f)?.translationY(0f)?.setDuration(180L)?.start()
            searchBox.animate().alpha(1f).translationY(0f).setDuration(210L).start()
        }
        mapController?.resetView()
        showMessage(activity.getString(2131624430), false, null)
        countriesList?.post(ViewActionTask(this, previousCode, 0))
    }

    /**
     * Queries shorter than two characters after trimming only show a hint; for example " a " trims
     * to "a" and is rejected. Longer queries clear the browse selection and start a reset load
     * with no country or region.
     */
    fun search(query: String) {
        val trimmed = query.trim()
        if (trimmed.length < 2) {
            showMessage(activity.getString(2131624140), false, null)
            return
        }
        showingFavorites = false
        selectedCountry = null
        selectedRegion = null
        rebuildFavoritesList()
        rebuildRegionsList()
        mapController?.resetView()
        showStations(trimmed)
        loadStations(null, null, true, trimmed)
    }

    // The names the Java callers use for the members above.
    fun isCompact(): Boolean = isCompactLayout()

    fun onBack() = navigateBack()

    fun refreshFavoriteIcon(stationId: Long) = updateFavoriteIcon(stationId)

    fun refreshFavoriteList() = rebuildFavoritesList()

    fun searchStations(query: String) = search(query)

    fun sectionTitle(text: String): TextView = createHeaderLabel(text)

    fun updatePlayState(playing: Boolean) = onEvent(playing)

    fun showStatus(text: String, action: Boolean, onClick: (() -> Any?)?) = showMessage(text, action, onClick)

    companion object {
        @JvmStatic
        fun childrenOf(layout: LinearLayout): Sequence<View> {
            // Lazy sequence that reads childCount on each step, so it reflects the layout at the
            // time it is iterated.
            return sequence {
                for (i in 0 until layout.childCount) {
                    yield(layout.getChildAt(i))
                }
            }
        }

        @JvmStatic
        fun formatCount(count: Int): String = String.format(Locale.US, "%,d", count).replace(',', ' ')

        @JvmStatic
        fun linkFocusChain(layout: LinearLayout, last: View?) {
            if (layout.childCount == 0) return
            var previous = last
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                if (child.id == View.NO_ID) child.id = View.generateViewId()
                val next = if (i < layout.childCount - 1) layout.getChildAt(i + 1) else null
                previous?.let { prev ->
                    if (prev.id == View.NO_ID) prev.id = View.generateViewId()
                    child.nextFocusUpId = prev.id
                }
                next?.let { nextView ->
                    if (nextView.id == View.NO_ID) nextView.id = View.generateViewId()
                    child.nextFocusDownId = nextView.id
                }
                previous = child
            }
        }

        // The static forms the Java callers use.
        @JvmStatic
        fun isCurrentRequest(panel: RadioPanel, requestGeneration: Int): Boolean = panel.isCurrentRequest(requestGeneration)

        @JvmStatic
        fun errorMessage(panel: RadioPanel, e: Throwable): String = panel.errorMessage(e)

        @JvmStatic
        fun showError(panel: RadioPanel, e: Throwable) = panel.showError(e)

        @JvmStatic
        fun loadFavorites(panel: RadioPanel) = panel.showFavoriteStations()

        @JvmStatic
        fun childViews(layout: LinearLayout): Sequence<View> = childrenOf(layout)
    }
}
