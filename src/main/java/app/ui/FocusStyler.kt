/*
 * Turns focus changes on views across many screens into restyling, so one listener class serves
 * them all. Each kind casts target and extra to fixed types and reads shared screen state such as
 * the active profile, current chapter or category, or a dark-theme flag. Most kinds only swap
 * backgrounds, text colours, tint, elevation or scale. Kinds 5, 6, 7 and 13 also change screen
 * state or move focus and selection. A kind paired with the wrong argument types fails with a
 * ClassCastException at the first focus change, not at construction.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import app.model.ProfileInfo
import app.ui.login.AuthScreen
import app.ui2.ViewUtils
import com.renmetor.tv.MainActivity

/** Focus styling for many screens; [kind] tells what [target] and [extra] are. */
class FocusStyler(
    val kind: Int,
    val target: Any,
    val extra: Any?
) : View.OnFocusChangeListener {

    /**
     * v is the view whose focus changed, but several branches paint target as well as, or instead
     * of, v. The view that listens and the view that is recoloured can therefore differ.
     */
    override fun onFocusChange(v: View?, focused: Boolean) {
        when (kind) {
            0 -> {
                val view = v!!
                val mainActivity = target as MainActivity
                val profile = extra as ProfileInfo

                val localStore = mainActivity.store
                // Active state is re-read from the store on every focus change, so a profile
                // switched elsewhere shows correctly the next time focus moves.
                val isActive = profile.id == localStore.getActiveProfileId()
                view.background = mainActivity.panelBackground(isActive, focused)

                // The zero-duration animation snaps scale back to 1 at once, so this panel is
                // never left enlarged whatever the focus state.
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0L).start()
            }

            1 -> {
                val v = v!!
                val btn = target as android.widget.TextView
                val action = extra as AuthScreen
                btn.setTextColor(if (focused) android.graphics.Color.rgb(12, 13, 16) else android.graphics.Color.WHITE)
                v.background = action.createButtonBackground(focused)
                // A focused view grows 1.5% over 140 ms and shrinks back when focus leaves; a 200
                // px wide button draws about 203 px wide.
                v.animate()
                    .scaleX(if (focused) 1.015f else 1.0f)
                    .scaleY(if (focused) 1.015f else 1.0f)
                    .setDuration(140)
                    .start()
            }

            // target is the AuthScreen and extra is the card layout. The activity for the dp
            // conversion comes from the screen's context, which must be a MainActivity.
            2 -> {
                val view = v!!
                val action = target as AuthScreen
                val layout = extra as LinearLayout
                val mainActivity = action.context as MainActivity
                // A focused card gets an opaque white-to-light-grey gradient. An unfocused one
                // gets a translucent white fill fading from alpha 48 to 18, with a faint border
                // colour. Both are built with the same 14 dp value converted for this activity.
                view.background =
                    if (focused) ViewUtils.createGradientDrawable(
                        intArrayOf(android.graphics.Color.WHITE, android.graphics.Color.rgb(235, 238, 244)),
                        ViewUtils.dpToPx(14, mainActivity),
                        android.graphics.Color.WHITE,
                        2
                    ) else ViewUtils.createGradientDrawable(
                        intArrayOf(
                            android.graphics.Color.argb(48, 255, 255, 255),
                            android.graphics.Color.argb(18, 255, 255, 255)
                        ),
                        ViewUtils.dpToPx(14, mainActivity),
                        android.graphics.Color.argb(72, 255, 255, 255),
                        1
                    )

                // Only the first two children are examined, and each is recoloured only if it is a
                // TextView. getChildAt returns null past the end, so a layout with fewer children
                // just skips that recolour.
                val firstChild = layout.getChildAt(0)
                val title = if (firstChild is android.widget.TextView) firstChild as android.widget.TextView else null
                val subtitle = layout.getChildAt(1)
                val desc = if (subtitle is android.widget.TextView) subtitle as android.widget.TextView else null

                if (title != null) {
                    title.setTextColor(if (focused) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                }
                if (desc != null) {
                    desc.setTextColor(if (focused) android.graphics.Color.rgb(55, 60, 70) else android.graphics.Color.rgb(185, 196, 212))
                }
            }

            3 -> {
                val v = v!!
                val chapter = target as app.ui2.AudiobookBrowser
                val ch = extra as app.model.AudiobookChapter
                // A row is painted active only when a current chapter exists and its chapterId
                // equals this row's. With no current chapter, every row renders inactive.
                val active = chapter.currentChapter
                v.background = chapter.chapterRowBackground(
                    active != null && active.chapterId == ch.chapterId,
                    focused
                )
            }

            4 -> {
                val v = v!!
                val label = target as android.widget.TextView
                val audio = extra as app.ui2.AudiobookBrowser
                // On a dark theme the label stays white even when focused; otherwise a focused
                // label turns near-black.
                label.setTextColor(if (focused && !audio.darkTheme) android.graphics.Color.rgb(16, 18, 22) else android.graphics.Color.WHITE)
                v.background = audio.chipBackground(focused)
            }

            5 -> {
                val screen = target as app.ui2.BrowseScreen
                val grid = extra as app.widget.GridRecyclerView
                // Gaining focus while episodes load clears focus state and posts action 14.
                // Gaining focus otherwise posts action 15. Losing focus only clears focus state.
                // Posted actions run later on the grid's UI queue, after this callback returns.
                if (focused && screen.loadingEpisodes) {
                    screen.clearFocusState()
                    grid.post(app.ui2.ActionRunnable(screen, 14))
                    return
                } else if (focused) {
                    grid.post(app.ui2.ActionRunnable(screen, 15))
                    return
                } else {
                    screen.clearFocusState()
                    return
                }
            }

            6 -> {
                val label = target as android.widget.TextView
                val screen = extra as app.ui2.BrowseScreen
                // An unfocused label dims to 86% opacity.
                label.alpha = if (focused) 1.0f else 0.86f
                if (focused) {
                    screen.clearFocusState()
                    // The anchor is applied at most once. anchored is set before applyAnchor, so
                    // later focus gains skip it. It applies only while anchorView exists, is
                    // visible and is not yet anchored.
                    if (screen.anchorView != null && screen.anchorView!!.visibility == View.VISIBLE && !screen.anchored) {
                        screen.anchored = true
                        screen.applyAnchor()
                    }
                } else {
                    screen.setFocusLocked(true)
                }
            }

            7 -> {
                val list = target as android.widget.ListView
                val screen = extra as app.ui2.BrowseScreen
                list.selector = screen.selectorDrawable(focused)
                if (focused && screen.items.isNotEmpty()) {
                    // Restores the saved position clamped into range: selectedPosition 9 with 5
                    // items selects index 4, and -1 selects 0. The isNotEmpty check matters
                    // because coerceIn throws when lastIndex is -1.
                    list.setSelection(screen.selectedPosition.coerceIn(0, screen.items.lastIndex))
                }
            }

            // Kinds 8, 11 and 12 and the default branch draw the same pill. They differ only in
            // which object supplies the Activity for the 24 dp conversion.
            8 -> {
                val btn = target as android.widget.TextView
                val holder = extra as app.prefs.ButtonHolder
                btn.setTextColor(if (focused) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                btn.background = if (focused) ViewUtils.createGradientDrawable(intArrayOf(android.graphics.Color.WHITE, android.graphics.Color.rgb(228, 232, 240)), ViewUtils.dpToPx(24, holder.activity as Activity), android.graphics.Color.WHITE, 2)
                else ViewUtils.createGradientDrawable(intArrayOf(android.graphics.Color.rgb(35, 38, 45), android.graphics.Color.rgb(13, 15, 20)), ViewUtils.dpToPx(24, holder.activity as Activity), android.graphics.Color.argb(100, 255, 255, 255), 1)
            }

            9 -> {
                val view = v!!
                val layout = target as android.widget.FrameLayout
                val action = extra as app.ui2.HomeScreen
                layout.background = action.circleBackground(focused)
                // Icon and label are looked up by tag on each change; if a tagged child is
                // missing, the ?. skips it without error.
                layout.findViewWithTag<android.widget.ImageView>("action_icon")?.setColorFilter(if (focused) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                layout.findViewWithTag<android.widget.TextView>("action_label")?.setTextColor(if (focused) android.graphics.Color.BLACK else android.graphics.Color.rgb(182, 190, 204))
                layout.alpha = if (focused) 1.0f else 0.9f
                // Scale is animated back to 1 over 150 ms on both gain and loss; focus here shows
                // through colours and alpha, not size.
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
            }

            10 -> {
                val view = v!!
                val controller = target as app.ui2.LiveChannelsController
                val label = extra as android.widget.TextView
                // A focused tile grows 4% over 120 ms. Unlike kind 2, the focused drawable's last
                // argument is 2 dp converted to pixels rather than a literal.
                view.animate().scaleX(if (focused) 1.04f else 1.0f).scaleY(if (focused) 1.04f else 1.0f).setDuration(120).start()
                view.background = if (focused) {
                    ViewUtils.createGradientDrawable(
                        intArrayOf(android.graphics.Color.WHITE, android.graphics.Color.WHITE),
                        ViewUtils.dpToPx(16, controller.activity),
                        android.graphics.Color.WHITE,
                        ViewUtils.dpToPx(2, controller.activity)
                    )
                } else {
                    ViewUtils.createGradientDrawable(
                        intArrayOf(
                            android.graphics.Color.argb(38, 255, 255, 255),
                            android.graphics.Color.argb(14, 255, 255, 255)
                        ),
                        ViewUtils.dpToPx(16, controller.activity),
                        android.graphics.Color.argb(70, 255, 255, 255),
                        1
                    )
                }
                label.setTextColor(if (focused) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
            }

            11 -> {
                val btn = target as android.widget.TextView
                val state = extra as app.prefs.PlaybackState
                btn.setTextColor(if (focused) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                btn.background = if (focused) ViewUtils.createGradientDrawable(intArrayOf(android.graphics.Color.WHITE, android.graphics.Color.rgb(228, 232, 240)), ViewUtils.dpToPx(24, state.store as Activity), android.graphics.Color.WHITE, 2)
                else ViewUtils.createGradientDrawable(intArrayOf(android.graphics.Color.rgb(35, 38, 45), android.graphics.Color.rgb(13, 15, 20)), ViewUtils.dpToPx(24, state.store as Activity), android.graphics.Color.argb(100, 255, 255, 255), 1)
            }

            12 -> {
                val btn = target as android.widget.TextView
                val store = extra as app.prefs.LocalStore
                btn.setTextColor(if (focused) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                btn.background = if (focused) ViewUtils.createGradientDrawable(intArrayOf(android.graphics.Color.WHITE, android.graphics.Color.rgb(228, 232, 240)), ViewUtils.dpToPx(24, store.primary as Activity), android.graphics.Color.WHITE, 2)
                else ViewUtils.createGradientDrawable(intArrayOf(android.graphics.Color.rgb(35, 38, 45), android.graphics.Color.rgb(13, 15, 20)), ViewUtils.dpToPx(24, store.primary as Activity), android.graphics.Color.argb(100, 255, 255, 255), 1)
            }

            13 -> {
                val v = v!!
                val view = target as app.ui2.MusicLibraryView
                val input = extra as android.widget.EditText
                // A focused field uses a fixed translucent colour, while an unfocused one asks the
                // view for its colour. The border is white when focused, otherwise one of two
                // colours chosen by darkTheme.
                val bg = if (focused) android.graphics.Color.argb(205, 19, 10, 26) else view.unselectedColor()
                v.background = view.createRoundDrawable(
                    bg,
                    ViewUtils.dpToPx(18, view.activity),
                    if (focused) android.graphics.Color.WHITE else if (view.darkTheme) android.graphics.Color.rgb(116, 78, 151) else android.graphics.Color.rgb(45, 47, 53),
                    if (focused) 2 else 1
                )
                // Gaining focus first switches the library into search mode and then hands focus
                // to the EditText through ViewUtils.postFocusRequest.
                if (focused) {
                    view.enterSearchMode()
                    ViewUtils.postFocusRequest(view.activity, input)
                }
            }

            14 -> {
                val v = v!!
                val label = target as android.widget.TextView
                val podcast = extra as app.ui2.PodcastBrowser
                label.setTextColor(if (focused && !podcast.darkTheme) android.graphics.Color.rgb(16, 18, 22) else android.graphics.Color.WHITE)
                v.background = podcast.buildPlayButtonBackground(focused)
            }

            15 -> {
                val v = v!!
                val podcast = target as app.ui2.PodcastBrowser
                // extra may be null. A null subId counts as current only when currentCategoryId is
                // also null.
                val subId = extra as Long?
                v.foreground = podcast.buildFocusRing(podcast.currentCategoryId == subId, focused)
                v.animate().scaleX(if (focused) 1.035f else 1.0f).scaleY(if (focused) 1.035f else 1.0f).setDuration(140).start()
                // Elevation has three levels: 9 dp when focused, 5 dp for the current category, 2
                // dp otherwise. Focus takes precedence over selection.
                v.elevation = ViewUtils.dpToPx(if (focused) 9 else if (podcast.currentCategoryId == subId) 5 else 2, podcast.activity).toFloat()
            }

            16 -> {
                val v = v!!
                val controller = target as app.ui2.SearchController
                val profile = extra as ProfileInfo
                // Card styling is delegated to the controller along with this profile's avatar, so
                // v must be a LinearLayout.
                controller.styleCard(v as LinearLayout, focused, controller.avatarFor(profile))
            }

            17 -> {
                val v = v!!
                val view = target as android.widget.ImageView
                val radio = extra as app.ui2.RadioPanel
                // Follows the same dark-theme rule as kinds 4 and 14, but applied as a tint on the
                // icon rather than a text colour.
                view.setColorFilter(if (focused && !radio.darkTheme) android.graphics.Color.rgb(16, 18, 22) else android.graphics.Color.WHITE)
                v.background = radio.buildPillBackground(focused)
            }

            else -> {
                // Any kind not matched above, including negative values, falls back to the
                // ButtonHolder pill styling of kind 8.
                val btn = target as android.widget.TextView
                val holder = extra as app.prefs.ButtonHolder
                btn.setTextColor(if (focused) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                btn.background = if (focused) ViewUtils.createGradientDrawable(intArrayOf(android.graphics.Color.WHITE, android.graphics.Color.rgb(228, 232, 240)), ViewUtils.dpToPx(24, holder.activity as Activity), android.graphics.Color.WHITE, 2)
                else ViewUtils.createGradientDrawable(intArrayOf(android.graphics.Color.rgb(35, 38, 45), android.graphics.Color.rgb(13, 15, 20)), ViewUtils.dpToPx(24, holder.activity as Activity), android.graphics.Color.argb(100, 255, 255, 255), 1)
            }
        }
    }
}
