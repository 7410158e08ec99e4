/*
 * An ArrayAdapter that builds each category row in code: an accent strip, an icon, a title line
 * with a badge, and a meta line. The first time a row is built, its child views are stored in a
 * CardViews tag. Recycled rows reuse that tag and are only rebound, not rebuilt. Each bind
 * restyles the row by position: the focused row gets a tinted rounded background and an endless
 * alpha pulse, and the playing row gets an accent strip in the category colour. The static helpers
 * scale the icon of a row built here on focus changes and make the rounded drawables used for
 * every background.
 */
package app.ui.adapters

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.model.Category
import app.ui2.RoundedOutlineProvider
import app.ui2.ViewUtils
import com.renmetor.tv.MainActivity
import com.renmetor.tv.R
import androidx.core.content.res.FontLoader
import java.util.Locale

/**
 * Rows are matched to state by position. The default focusedIndex of -1 matches no row, so no row
 * is focused. countSuffix follows the formatted count, and emptyText replaces the whole meta line
 * when a category has no count.
 */
class CategoryAdapter(
    activity: MainActivity,
    private val items: List<Category>,
    private val focusedIndex: Int = -1,
    private val playingIndex: Int,
    private val highlightSelected: Boolean = false,
    private val countSuffix: String,
    private val emptyText: String
) : ArrayAdapter<Category>(activity, 0, items) {

    /**
     * Holds the children of one row and is stored as the row's tag. Any LinearLayout handed back
     * as convertView must carry this tag, because getView casts it without a check.
     */
    private data class CardViews(
        val accent: View,
        val icon: ImageView,
        val title: TextView,
        val meta: TextView,
        val badge: TextView
    ) {
        /**
         * Declared in the body, so it takes no part in the data class equality. It keeps the
         * animator running on this row so the next bind can stop it.
         */
        var pulse: ObjectAnimator? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val density = context.resources.displayMetrics.density
        // A 70 dp row in pixels, for example 140 px at density 2. It is used both for building the
        // row and for re-applying its size on every bind.
        val height = (70 * density).toInt()

        // Fonts are looked up on every bind. If loading returns null, the system bold and default
        // typefaces are used.
        val boldTypeface = FontLoader.load(context, R.font.poppins_semibold) ?: Typeface.DEFAULT_BOLD
        val regularTypeface = FontLoader.load(context, R.font.poppins_regular) ?: Typeface.DEFAULT

        // The row is built only when there is no reusable LinearLayout. Otherwise the recycled one
        // is kept with its cached children.
        val row = (convertView as? LinearLayout) ?: LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            minimumHeight = height
            setPadding(0, (3 * density).toInt(), 0, (3 * density).toInt())

            val accentView = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    (3 * density).toInt(),
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    rightMargin = (8 * density).toInt()
                }
            }
            addView(accentView)

            val iconView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                alpha = 0.96f
                setBackgroundColor(Color.TRANSPARENT)
                clipToOutline = true
                // clipToOutline makes the provider's outline clip the image drawn in the icon.
                outlineProvider = RoundedOutlineProvider(density, 3)
                layoutParams = LinearLayout.LayoutParams(
                    (62 * density).toInt(),
                    (52 * density).toInt()
                ).apply {
                    rightMargin = (9 * density).toInt()
                }
            }
            addView(iconView)

            val text = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_VERTICAL
            }

            val titleLine = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

            val titleView = TextView(context).apply {
                textSize = 13.5f
                setTextColor(Color.WHITE)
                typeface = boldTypeface
                includeFontPadding = false
                maxLines = 1
                isSingleLine = true
                ellipsize = android.text.TextUtils.TruncateAt.END
                // Zero width with weight 1 gives the title whatever width the badge leaves. A long
                // name is then cut with an ellipsis instead of pushing the badge off the row.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    (24 * density).toInt(),
                    1f
                )
            }
            titleLine.addView(titleView)

            val badgeView = TextView(context).apply {
                textSize = 10f
                setTextColor(Color.WHITE)
                typeface = boldTypeface
                gravity = Gravity.CENTER
                includeFontPadding = false
                setPadding((7 * density).toInt(), 0, (7 * density).toInt(), 0)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (22 * density).toInt()
                ).apply {
                    leftMargin = (7 * density).toInt()
                }
            }
            titleLine.addView(badgeView)

            val metaView = TextView(context).apply {
                textSize = 11.5f
                setTextColor(Color.rgb(145, 149, 162))
                typeface = regularTypeface
                // Text and layout direction are both forced left to right, so the number and the
                // suffix keep their order and alignment in RTL locales.
                textDirection = View.TEXT_DIRECTION_LTR
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                includeFontPadding = false
                maxLines = 1
                isSingleLine = true
                ellipsize = android.text.TextUtils.TruncateAt.END
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (19 * density).toInt()
                )
            }

            text.addView(
                titleLine,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (25 * density).toInt()
                )
            )
            text.addView(metaView)
            addView(
                text,
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )
            )

            tag = CardViews(
                accent = accentView,
                icon = iconView,
                title = titleView,
                meta = metaView,
                badge = badgeView
            )
        }

        // Size is re-applied on every bind because a recycled row may carry other layout params.
        // Pending view animations are dropped so they do not run on the new item.
        row.apply {
            layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            minimumHeight = height
            clearAnimation()
            animate().cancel()
        }

        val views = row.tag as CardViews
        // Stops the pulse left from an earlier bind, so a row recycled from the focused position
        // does not keep blinking. Cancelling leaves alpha wherever it stopped, so the unfocused
        // branches below set it back to 1.
        views.pulse?.cancel()
        views.pulse = null
        // A null, blank or unparseable colour falls back to a fixed red, because runCatching
        // absorbs the exception parseColor throws. For example, "#00FF00" gives green and "abc"
        // gives the red.
        val baseColor = runCatching { item.color?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) } }.getOrNull()
            ?: Color.rgb(235, 34, 56)
        val isPlaying = position == playingIndex

        views.title.text = item.name

        // Clears any tag left on the icon by an earlier bind before the new image is set.
        views.icon.tag = null
        val iconUrl = item.icon
        // Both branches use the same scale type and 4 dp padding and differ only in the image
        // source. An item without an icon URL shows the launcher drawable.
        if (iconUrl.isNullOrBlank()) {
            views.icon.scaleType = ImageView.ScaleType.FIT_CENTER
            views.icon.setPadding((4 * density).toInt(), (4 * density).toInt(), (4 * density).toInt(), (4 * density).toInt())
            views.icon.setImageResource(R.drawable.ic_launcher)
        } else {
            views.icon.scaleType = ImageView.ScaleType.FIT_CENTER
            views.icon.setPadding((4 * density).toInt(), (4 * density).toInt(), (4 * density).toInt(), (4 * density).toInt())
            ViewUtils.loadImage(views.icon, iconUrl, item.banner, item.background)
        }

        val count = item.count
        // The count is wrapped in left-to-right embedding marks so it renders correctly in RTL text.
        views.meta.text = if (count != null) {
            "\u202A" + "%,d".format(Locale.US, count.toInt()).replace(',', ' ') + "\u202C $countSuffix"
        } else {
            emptyText
        }

        val id = item.id
        val name = item.name
        // The id and name are checked case-insensitively, and the first match wins. An id
        // "recent_favorites" gives "FAV", because the favourite check runs before the recent one.
        // No match and no featured flag gives an empty badge, which is hidden.
        val badgeText = when {
            id.contains("favorite", true) || name.contains("favori", true) -> "FAV"
            id.contains("recent", true) || name.contains("recemment", true) -> "REC"
            item.isFeatured -> "NEW"
            else -> ""
        }

        views.badge.visibility = if (badgeText.isBlank()) View.GONE else View.VISIBLE
        views.badge.text = badgeText
        // The badge always uses the category colour at alpha 120 with a 9 dp radius and no stroke,
        // even while it is hidden.
        views.badge.background = createBackground(
            Color.argb(120, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor)),
            0,
            (9 * density).toInt(),
            0
        )

        // The accent strip shows the category colour only for the playing row. Every other row
        // gets a transparent strip of the same shape.
        views.accent.background = createBackground(
            if (isPlaying) baseColor else Color.TRANSPARENT,
            0,
            (3 * density).toInt(),
            0
        )
        // Resets any scale that animateScale left on a recycled row. The current focus is expected
        // to be re-applied through animateScale.
        views.icon.scaleX = 1f
        views.icon.scaleY = 1f

        if (position == focusedIndex) {
            // With highlightSelected, the focused row swaps the accent strip to green, replacing a
            // playing colour, and gets a green tinted background. Without it, the row gets an
            // amber background and keeps the accent set above.
            if (highlightSelected) {
                views.accent.background = createBackground(
                    Color.rgb(0, 210, 128),
                    0,
                    (3 * density).toInt(),
                    0
                )
                row.background = createBackground(
                    Color.argb(58, 0, 210, 128),
                    Color.argb(170, 0, 255, 170),
                    (16 * density).toInt(),
                    (1 * density).toInt()
                )
            } else {
                row.background = createBackground(
                    Color.argb(70, 255, 210, 64),
                    Color.argb(150, 255, 226, 112),
                    (16 * density).toInt(),
                    (1 * density).toInt()
                )
            }
            // Alpha swings from 0.55 to 1 over 560 ms and back, forever, until the next bind of
            // this row cancels it.
            views.pulse = ObjectAnimator.ofFloat(row, View.ALPHA, 0.55f, 1f).apply {
                duration = 560
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
        } else if (isPlaying) {
            row.alpha = 1f
            row.background = createBackground(
                Color.TRANSPARENT,
                0,
                (16 * density).toInt(),
                0
            )
        } else {
            row.alpha = 1f
            row.background = createBackground(
                Color.TRANSPARENT,
                0,
                (16 * density).toInt(),
                0
            )
        }

        ViewUtils.forceLeftToRight(row)
        return row
    }

    companion object {
        @JvmStatic
        fun animateScale(view: View?, focused: Boolean) {
            // Returns without effect for null, for views that are not LinearLayout, and for rows
            // whose tag is not CardViews. On focus the icon grows 1.16 times wide and 1.08 times
            // tall over 150 ms, and it returns to 1 when focus is lost.
            val views = view.takeIf { it is LinearLayout }?.tag as? CardViews ?: return
            views.icon.animate()
                .scaleX(if (focused) 1.16f else 1f)
                .scaleY(if (focused) 1.08f else 1f)
                .setDuration(150)
                .start()
        }

        @JvmStatic
        fun createBackground(color: Int, stroke: Int, radius: Int, strokeWidth: Int): GradientDrawable {
            return GradientDrawable().apply {
                setColor(color)
                cornerRadius = radius.toFloat()
                if (strokeWidth > 0) setStroke(strokeWidth, stroke)
            }
        }
    }
}
