/*
 * Builds and binds poster cards for a list of catalog items entirely in code, and restyles each
 * card when its focus changes. The creation method a layers a poster image, bottom gradient,
 * dimming overlay, badge, star, title and progress strip in a rounded frame and returns them in a
 * CardViewHolder. Binding writes the item name and stores its content type as the overlay's tag,
 * then calls applyFocusStyle, which finds the overlay by id and reads that tag back. tvMode, fixed
 * in the constructor, switches between a scaled, white-bordered focus look and a red border on
 * focused media cards.
 */
package app.ui.adapters;

import app.ui2.FocusRunnable;
import app.ui2.ViewUtils;

import Q0.I_2;

import a.a_2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import b2.l_2;

import c2.f_2;
import c2.h_2;

import com.renmetor.tv.MainActivity;

import j2.e_2;

import java.util.List;
import java.util.Locale;

import app.prefs.PlaybackState;

public final class StreamCardAdapter extends I_2 {
    public final boolean tvMode;
    public final PlaybackState imageLoader;
    /**
     * Position drawn as focused when bound; -1 matches no position, so no card starts selected.
     */
    public int selectedIndex;
    public final PathInterpolator interpolator;
    /**
     * The action sink, invoked as a Function1 with the clicked position.
     */
    public final f_2 listener;
    /**
     * Declared as Object but always read as a List of catalog items.
     */
    public Object items;
    public final MainActivity activity;

    public StreamCardAdapter(MainActivity mainActivity, List list, l_2 actionSink) {
        super();
        h_2.e("items", list);
        this.activity = mainActivity;
        this.items = list;
        this.listener = (f_2) actionSink;
        // Ease-out curve shared by the card scale animation and the overlay fades.
        this.interpolator = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
        this.selectedIndex = -1;
        this.imageLoader = new PlaybackState(mainActivity);
        // Masking with 15 keeps only the UI mode type; 4 is the television type.
        int uiMode = mainActivity.getResources().getConfiguration().uiMode & 15;
        boolean hasTouchscreen = mainActivity.getPackageManager().hasSystemFeature("android.hardware.touchscreen");
        // TV styling also applies to devices ViewUtils reports as Amazon and to any device without
        // a touchscreen.
        this.tvMode = uiMode == 4 || ViewUtils.isAmazonDevice() || !hasTouchscreen;
    }

    /**
     * Children are added in drawing order, so later views sit on top: image, gradient, overlay,
     * badge, star, title, progress strip.
     */
    @Override
    public final CardViewHolder a(ViewGroup viewGroup) {
        h_2.e("parent", viewGroup);
        MainActivity mainActivity = this.activity;
        FrameLayout frameLayout = new FrameLayout(mainActivity);
        frameLayout.setClipChildren(true);
        frameLayout.setClipToPadding(true);
        // Clipping to the RoundOutlineProvider outline rounds all children to 12 dp corners.
        frameLayout.setClipToOutline(true);
        frameLayout.setOutlineProvider(new RoundOutlineProvider(this));
        // The root takes clicks but not focus.
        frameLayout.setFocusable(false);
        frameLayout.setClickable(true);
        ImageView imageView = new ImageView(mainActivity);
        imageView.setId(706150401);
        imageView.setAdjustViewBounds(false);
        imageView.setCropToPadding(false);
        imageView.setBackgroundColor(Color.rgb(5, 5, 7));
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        View view = new View(mainActivity);
        // applyFocusStyle looks the overlay up by this exact id, so the two values must stay
        // equal.
        view.setId(706150402);
        view.setAlpha(0.0f);
        // Starts fully transparent and GONE until applyFocusStyle shows it.
        view.setVisibility(8);
        view.setBackgroundColor(Color.argb(92, 0, 0, 0));
        View view2 = new View(mainActivity);
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.TRANSPARENT, Color.argb(235, 0, 0, 0)}
        );
        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(12, mainActivity));
        view2.setBackground(gradientDrawable);
        // A 52 dp bottom-gravity gradient, transparent to nearly black, behind the title text.
        frameLayout.addView(
                view2,
                new FrameLayout.LayoutParams(-1, ViewUtils.dpToPx(52, mainActivity), 80)
        );
        // Added after the gradient, so when shown it dims the gradient as well as the image.
        frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        TextView textView = ViewUtils.createTextView(
                mainActivity,
                "",
                8.0f,
                -1,
                true,
                17
        );
        textView.setBackground(ViewUtils.createGradientDrawable(
                new int[]{Color.argb(230, 235, 34, 56), Color.argb(190, 105, 33, 72)},
                ViewUtils.dpToPx(12, mainActivity),
                null,
                1
        ));
        textView.setIncludeFontPadding(false);
        // Gravity 53 is top|right: a 40 by 20 dp badge inset 6 dp from the top-right corner.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewUtils.dpToPx(40, mainActivity),
                        ViewUtils.dpToPx(20, mainActivity),
                        53
                );
        layoutParams.topMargin = ViewUtils.dpToPx(6, mainActivity);
        layoutParams.rightMargin = ViewUtils.dpToPx(6, mainActivity);
        frameLayout.addView(textView, layoutParams);
        TextView textView2 = ViewUtils.createTextView(
                mainActivity,
                "\u2605",
                17.0f,
                Color.rgb(255, 220, 88),
                true,
                17
        );
        textView2.setIncludeFontPadding(false);
        textView2.setBackground(ViewUtils.createGradientDrawable(
                new int[]{Color.argb(220, 40, 43, 58), Color.argb(190, 16, 18, 28)},
                ViewUtils.dpToPx(12, mainActivity),
                null,
                1
        ));
        // Gravity 51 is top|left: a 30 by 28 dp star inset 8 dp from the top-left corner.
        FrameLayout.LayoutParams layoutParams2 =
                new FrameLayout.LayoutParams(
                        ViewUtils.dpToPx(30, mainActivity),
                        ViewUtils.dpToPx(28, mainActivity),
                        51
                );
        layoutParams2.topMargin = ViewUtils.dpToPx(8, mainActivity);
        layoutParams2.leftMargin = ViewUtils.dpToPx(8, mainActivity);
        frameLayout.addView(textView2, layoutParams2);
        TextView textView3 = ViewUtils.createTextView(
                mainActivity,
                "",
                12.5f,
                -1,
                true,
                80
        );
        textView3.setMaxLines(2);
        textView3.setEllipsize(TextUtils.TruncateAt.END);
        // Keeps title text 9 dp from the sides and bottom while the view fills the card.
        textView3.setPadding(
                ViewUtils.dpToPx(9, mainActivity),
                0,
                ViewUtils.dpToPx(9, mainActivity),
                ViewUtils.dpToPx(9, mainActivity)
        );
        frameLayout.addView(textView3, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout frameLayout2 = new FrameLayout(mainActivity);
        frameLayout2.setBackgroundColor(Color.argb(130, 255, 255, 255));
        View view3 = new View(mainActivity);
        view3.setBackgroundColor(Color.rgb(235, 34, 56));
        // Gravity 3 anchors the fill to the left, so widening it grows the bar rightward.
        frameLayout2.addView(view3, new FrameLayout.LayoutParams(1, -1, 3));
        frameLayout.addView(
                frameLayout2,
                new FrameLayout.LayoutParams(-1, ViewUtils.dpToPx(4, mainActivity), 80)
        );
        return new CardViewHolder(
                frameLayout,
                imageView,
                textView,
                textView2,
                view,
                textView3,
                frameLayout2,
                view3
        );
    }

    /**
     * Restyles one card for the focused or unfocused state, animated over 190 ms or applied at
     * once. highlighted holds only when focused in tvMode: such a card scales to 1.045 with 46 dp
     * elevation, a 145-alpha shadow and a white 3 dp stroke. Otherwise a focused card keeps scale
     * 1 with 30 dp and a 120-alpha shadow, and an unfocused one drops to 3 dp.
     */
    public final void applyFocusStyle(View view, boolean focused, boolean animate) {
        int highlighted;
        h_2.e("view", view);
        if (focused && this.tvMode) {
            highlighted = 1;
        } else {
            highlighted = 0;
        }
        float scale = 1.0f;
        if (highlighted != 0) {
            scale = 1.045f;
        }
        // Cancels any running animation so an older state change cannot finish over this one.
        view.animate().cancel();
        PathInterpolator pathInterpolator = this.interpolator;
        if (animate) {
            view.animate().scaleX(scale).scaleY(scale).translationY(0.0f).setDuration((long) 190).
                    setInterpolator(pathInterpolator).start();
        } else {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(0.0f);
        }
        int translationZ = 46;
        int elevation = highlighted != 0 ? 46 : focused ? 30 : 3;
        MainActivity mainActivity = this.activity;
        view.setElevation(ViewUtils.dpToPx(elevation, mainActivity));
        if (highlighted == 0) {
            translationZ = focused ? 30 : 3;
        }
        view.setTranslationZ(ViewUtils.dpToPx(translationZ, mainActivity));
        // Shadow colour setters need API 28, so older devices keep the default shadow.
        if (Build.VERSION.SDK_INT >= 28) {
            int argb = Color.argb(highlighted != 0 ? 145 : 120, 0, 0, 0);
            view.setOutlineAmbientShadowColor(argb);
            view.setOutlineSpotShadowColor(argb);
        }
        view.setSelected(focused);
        // The tag written in binding is passed through e_2.a0 and lowercased with Locale.ROOT, so
        // matching does not depend on the device language. A missing overlay or tag yields the
        // empty string, which matches no category.
        View overlay = view.findViewById(706150402);
        String lowerCase = null;
        if (overlay != null) {
            Object tag = overlay.getTag();
            if (tag != null) {
                String tagText = tag.toString();
                if (tagText != null) {
                    String trimmed = e_2.a0(tagText).toString();
                    if (trimmed != null) {
                        Locale locale = Locale.ROOT;
                        lowerCase = trimmed.toLowerCase(locale);
                        h_2.d("toLowerCase(...)", lowerCase);
                    }
                }
            }
        }
        if (lowerCase == null) {
            lowerCase = "";
        }
        java.util.Set mediaCategories = a_2.y(new String[]{
                "vod",
                "movie",
                "film",
                "series",
                "serie",
                "show"
        });
        boolean isMedia = mediaCategories.contains(lowerCase);
        // On TV the overlay dims unfocused media cards; elsewhere a focused media card gets a red border.
        boolean showOverlay = this.tvMode && isMedia;
        boolean showRedBorder = focused && !this.tvMode && isMedia;
        if (overlay != null) {
            overlay.animate().cancel();
            // The overlay is hidden whenever the card is focused or is not a media card in tvMode;
            // it appears at full alpha only on unfocused TV media cards.
            if (!showOverlay || focused) {
                if (!animate) {
                    overlay.setAlpha(0.0f);
                    overlay.setVisibility(8);
                } else {
                    overlay.animate().alpha(0.0f).setDuration((long) 170).
                            setInterpolator(pathInterpolator).withEndAction(
                                    new FocusRunnable(overlay, 11)
                            ).start();
                }
            } else {
                overlay.setVisibility(0);
                if (animate) {
                    overlay.animate().alpha(1.0f).setDuration((long) 170).
                            setInterpolator(pathInterpolator).start();
                } else {
                    overlay.setAlpha(1.0f);
                }
            }
        }
        // The base background is reset on every call, independent of focus.
        view.setBackground(ViewUtils.createGradientDrawable(
                new int[]{Color.rgb(8, 8, 10), Color.rgb(2, 2, 4)},
                ViewUtils.dpToPx(12, mainActivity),
                Color.argb(38, 255, 255, 255),
                1
        ));
        // highlighted needs tvMode and showRedBorder needs its absence, so at most one stroke
        // applies; a null foreground removes any border left from an earlier state.
        GradientDrawable gradientDrawable = null;
        if (highlighted != 0) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(ViewUtils.dpToPx(12, mainActivity));
            gradientDrawable.setColor(0);
            gradientDrawable.setStroke(ViewUtils.dpToPx(3, mainActivity), -1);
        } else if (showRedBorder) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(ViewUtils.dpToPx(12, mainActivity));
            gradientDrawable.setColor(0);
            gradientDrawable.setStroke(ViewUtils.dpToPx(3, mainActivity), Color.rgb(235, 34, 56));
        }
        view.setForeground(gradientDrawable);
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    /** Fills a card with its item's title and style; a click hands the position to the listener. */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        app.model.CatalogItem item = (app.model.CatalogItem) ((List) this.items).get(position);
        holder.title.setText(item.name);
        // Star and badge are hidden on every bind, so a recycled card never shows them from a
        // previous item.
        holder.star.setVisibility(8);
        holder.badge.setVisibility(8);
        holder.overlay.setTag(item.contentType);
        // The lambda captures the position at bind time, and the click passes that value to the
        // listener.
        holder.root.setOnClickListener(view -> ((kotlin.jvm.functions.Function1) this.listener).invoke(Integer.valueOf(position)));
        // Applied without animation so recycled cards snap to the right state.
        applyFocusStyle(holder.root, position == this.selectedIndex, false);
    }
}
