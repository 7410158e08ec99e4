/*
 * Builds a notification card over a host FrameLayout and manages it until it is dismissed: an
 * optional image, a one-line title, a height-capped scrolling body, a hidden progress bar with a
 * label, and one or two buttons. show builds the whole view tree once, fades it in, and schedules
 * a timed self-close for plain info messages that have no action. showProgress and showError later
 * switch the progress area and the button state, and dismiss fades the overlay out. overlayFrame
 * is the shared guard: show does nothing while it is set, and dismiss clears it first. A
 * forceUpdate message locks the overlay so dismiss cannot close it.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.emoji.TaskRunnable;
import app.model.AppNotification;
import app.ui.ClickTaskListener;
import app.ui.DispatchRunnable2;
import app.ui.FocusBackgroundListener2;
import app.ui.HomeLoader;
import app.ui.ViewKeyHandler;
import app.ui.ViewKeyHandler2;
import c2.Intrinsics;
import c2.Lambda;

public final class MessageOverlay {
   public final Activity activity;
   public final FrameLayout host;
   public final AppNotification message;
   public final Screen placement;
   /**
    * Copied from message.forceUpdate; while this is true, dismiss does nothing, the backdrop is
    * dimmed and no secondary button is built.
    */
   public final boolean locked;
   public final Lambda primaryAction;
   public final Lambda secondaryAction;
   /**
    * Holds whatever had focus in the activity when show ran, captured before the overlay is added.
    */
   public View focusedView;
   /**
    * Non-null only between a successful show and the start of dismiss; both methods test it so
    * that repeated calls do nothing.
    */
   public FrameLayout overlayFrame;
   public TextView primaryButton;
   public TextView secondaryButton;
   public ProgressBar progressBar;
   public TextView progressLabel;
   public FixedHeightScrollView scrollBox;

   public MessageOverlay(Activity activity, FrameLayout host,
                         AppNotification message, Screen placement,
                         b2.l_2 primaryAction, b2.l_2 secondaryAction) {
      Intrinsics.e("activity", activity);
      Intrinsics.e("host", host);
      Intrinsics.e("message", message);
      Intrinsics.e("placement", placement);
      this.activity = activity;
      this.host = host;
      this.message = message;
      this.placement = placement;
      // The callbacks arrive as b2.l_2 but are stored as Lambda, so any other implementation fails
      // this cast.
      this.primaryAction = (Lambda) primaryAction;
      this.secondaryAction = (Lambda) secondaryAction;
      this.locked = message.forceUpdate;
   }

   /**
    * Focused wins over primary. A focused button gets a white-to-light gradient with a 2dp white
    * stroke. Otherwise a primary button gets a dark gradient and a secondary one a transparent
    * fill, both with a 1-pixel white stroke at alpha 85 or 55. The corner radius is 8dp in every
    * case.
    */
   public final GradientDrawable createButtonBackground(boolean primary, boolean focused) {
      int[] colors;
      if (focused) {
         colors = new int[]{-1, Color.rgb(232, 235, 242)};
      } else if (primary) {
         colors = new int[]{Color.rgb(42, 43, 48), Color.rgb(24, 25, 30)};
      } else {
         colors = new int[]{0, 0};
      }

      Activity activity = this.activity;
      float radius = (float) ViewUtils.dpToPx(8, activity);
      int strokeColor;
      if (focused) {
         strokeColor = -1;
      } else {
         strokeColor = Color.argb(primary ? 85 : 55, 255, 255, 255);
      }

      int strokeWidth;
      if (focused) {
         strokeWidth = ViewUtils.dpToPx(2, activity);
      } else {
         // This width is in plain pixels, not converted from dp, so the unfocused stroke stays one
         // pixel on every density.
         strokeWidth = 1;
      }

      return ViewUtils.createGradientDrawable(colors, radius, strokeColor, strokeWidth);
   }

   /** The form TaskRunnable calls (case 7, the timed close); hands on to dismiss. */
   public final void reload(boolean notifyDismiss) {
      dismiss(notifyDismiss);
   }

   public final void dismiss(boolean notifyDismiss) {
      if (!this.locked) {
         FrameLayout overlay = this.overlayFrame;
         if (overlay != null) {
            // overlayFrame is cleared before the 130 ms fade starts, so a second call during the
            // fade finds null and does nothing, and show may build a new overlay at once. The work
            // after the fade is left to the HomeLoader end action, which receives the old overlay,
            // this object and the flag.
            this.overlayFrame = null;
            overlay.animate().alpha(0.0F).setDuration(130L).withEndAction(new HomeLoader(overlay, this, notifyDismiss, 2)).start();
         }
      }
   }

   /**
    * Each button starts with its unfocused background. The focus listener receives this overlay
    * and the primary flag, and clicks go through a ClickTaskListener wrapping onClick.
    */
   public final TextView createButton(String text,
                                      boolean primary, b2.a_2 onClick) {
      Activity activity = this.activity;
      TextView button = ViewUtils.createTextView(activity, text,
              ViewUtils.isSmallScreen(activity) ? 12.0F : 13.0F,
              -1, true, 17);
      button.setIncludeFontPadding(false);
      button.setFocusable(true);
      button.setFocusableInTouchMode(true);
      button.setClickable(true);
      button.setBackground(this.createButtonBackground(primary, false));
      button.setOnClickListener(new ClickTaskListener(onClick, 12));
      button.setOnFocusChangeListener(new FocusBackgroundListener2(this, primary, 2));
      return button;
   }

   /**
    * True for every message type except exactly "update".
    */
   public final boolean isNotUpdate() {
      return !Intrinsics.a(this.message.type, "update");
   }

   public final void show() {
      FrameLayout host = this.host;
      // Nothing is built while the host is outside a window or an overlay is already showing, so
      // repeated calls cannot stack cards.
      if (host.isAttachedToWindow() && this.overlayFrame == null) {
         Activity activity = this.activity;
         this.focusedView = activity.getCurrentFocus();
         boolean small = ViewUtils.isSmallScreen(activity);
         FrameLayout overlay = new FrameLayout(activity);
         overlay.setFocusable(true);
         overlay.setFocusableInTouchMode(true);
         overlay.setClickable(true);
         // The overlay itself takes focus only when none of its children will, which keeps key
         // input on the card's views.
         overlay.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
         boolean locked = this.locked;
         // Only a locked message dims the screen behind the card; otherwise the backdrop is fully
         // transparent.
         overlay.setBackgroundColor(locked ? Color.argb(150, 0, 0, 0) : 0);
         overlay.setOnKeyListener(new ViewKeyHandler2(1, this));
         LinearLayout card = new LinearLayout(activity);
         card.setOrientation(LinearLayout.VERTICAL);
         card.setPadding(ViewUtils.dpToPx(small ? 14 : 18, activity), ViewUtils.dpToPx(small ? 12 : 16, activity),
                 ViewUtils.dpToPx(small ? 14 : 18, activity), ViewUtils.dpToPx(small ? 12 : 16, activity));
         Screen player = Screen.Player;
         Screen placement = this.placement;
         // Over the player the card is more see-through, with alpha 210 and 176 against 238 and
         // 226 elsewhere.
         int[] backgroundColors = new int[]{Color.argb(placement == player ? 210 : 238, 0, 0, 0),
                 Color.argb(placement == player ? 176 : 226, 22, 24, 30)};
         float radius = (float) ViewUtils.dpToPx(14, activity);
         AppNotification message = this.message;
         String type = message.type;
         int borderColor;
         // A string switch throws NullPointerException on a null type, so message.type must be
         // set. An update gets a red border; expiration, maintenance and warning get the same
         // orange; anything else gets a faint white one.
         switch (type) {
            case "update":
               borderColor = Color.argb(150, 235, 34, 56);
               break;
            case "expiration":
               borderColor = Color.argb(150, 255, 150, 42);
               break;
            case "maintenance":
               borderColor = Color.argb(150, 255, 150, 42);
               break;
            case "warning":
               borderColor = Color.argb(150, 255, 150, 42);
               break;
            default:
               borderColor = Color.argb(80, 255, 255, 255);
               break;
         }

         card.setBackground(ViewUtils.createGradientDrawable(backgroundColors, radius, borderColor, 1));
         card.setElevation((float) ViewUtils.dpToPx(30, activity));
         card.setTranslationZ((float) ViewUtils.dpToPx(30, activity));
         String imageUrl = message.imageUrl;
         // The image is added only for a non-null URL that j2.e_2.O rejects, and it is placed
         // above the title.
         if (imageUrl != null && !j2.e_2.O(imageUrl)) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int imageHeight;
            // Only Home and Player are handled here; any other placement throws I2.c, as do the
            // body and width switches below. On a small Home screen, for example, the image is
            // 76dp high.
            switch (placement) {
               case Home:
                  imageHeight = ViewUtils.dpToPx(small ? 76 : 96, activity);
                  break;
               case Player:
                  imageHeight = ViewUtils.dpToPx(small ? 68 : 82, activity);
                  break;
               default:
                  throw new I2.c(0);
            }

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(-1, imageHeight);
            ViewUtils.applyMargins(imageParams, 0, 0, 0, ViewUtils.dpToPx(10, activity), 7);
            card.addView(image, imageParams);
            ViewUtils.loadSingleImage(imageUrl, image);
         }

         String title = message.title;
         float titleSize;
         if (small) {
            titleSize = 15.0F;
         } else {
            titleSize = 17.0F;
         }

         TextView titleView = ViewUtils.createTextViewWithDefaults(this.activity, title, titleSize, -1, true, 16);
         titleView.setIncludeFontPadding(false);
         titleView.setMaxLines(1);
         titleView.setEllipsize(TextUtils.TruncateAt.END);
         card.addView(titleView);
         String body = message.body;
         // When j2.e_2.O accepts the body text, the scrolling body is skipped entirely and
         // scrollBox is not assigned.
         if (!j2.e_2.O(body)) {
            float bodySize;
            if (small) {
               bodySize = 12.0F;
            } else {
               bodySize = 13.0F;
            }

            int bodyColor = Color.rgb(204, 212, 226);
            TextView bodyView = ViewUtils.createTextViewWithDefaults(this.activity, body, bodySize, bodyColor, true, 16);
            bodyView.setIncludeFontPadding(false);
            int maxHeightDp;
            switch (placement) {
               case Home:
                  maxHeightDp = small ? 116 : 164;
                  break;
               case Player:
                  maxHeightDp = small ? 80 : 108;
                  break;
               default:
                  throw new I2.c(0);
            }

            int maxHeight = ViewUtils.dpToPx(maxHeightDp, activity);
            // The scroll view is given a pixel cap taken from the dp table above: a large-screen
            // Player card allows 108dp, and a small-screen Home card 116dp.
            FixedHeightScrollView scroll = new FixedHeightScrollView(maxHeight, activity);
            scroll.setFillViewport(false);
            scroll.setVerticalScrollBarEnabled(true);
            scroll.setFocusable(true);
            scroll.setFocusableInTouchMode(true);
            scroll.addView(bodyView, new FrameLayout.LayoutParams(-1, -2));
            scroll.setOnKeyListener(new ViewKeyHandler(5, scroll, this));
            this.scrollBox = scroll;
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(scrollParams, 0, ViewUtils.dpToPx(8, activity), 0, 0, 13);
            card.addView(scroll, scrollParams);
         }

         // The bar and its label both start hidden at progress 0; showProgress reveals both, while
         // showError reveals only the label.
         ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
         bar.setMax(100);
         bar.setProgress(0);
         ViewUtils.tintProgressBar(bar);
         bar.setVisibility(View.GONE);
         this.progressBar = bar;
         int labelColor = Color.rgb(168, 179, 198);
         TextView label = ViewUtils.createTextView(this.activity, "", 11.0F, labelColor, true, 17);
         label.setVisibility(View.GONE);
         this.progressLabel = label;
         ProgressBar progress = this.progressBar;
         LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(5, activity));
         ViewUtils.applyMargins(progressParams, 0, ViewUtils.dpToPx(12, activity), 0, 0, 13);
         card.addView(progress, progressParams);
         TextView progressText = this.progressLabel;
         LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
         ViewUtils.applyMargins(labelParams, 0, ViewUtils.dpToPx(6, activity), 0, 0, 13);
         card.addView(progressText, labelParams);
         LinearLayout buttons = new LinearLayout(activity);
         buttons.setOrientation(LinearLayout.HORIZONTAL);
         buttons.setGravity(5);
         String actionUrl = message.actionUrl;
         boolean noAction;
         // An action exists only when actionUrl is non-null and j2.e_2.O rejects it. With an
         // action, the primary button uses actionLabel, falling back to a string resource; without
         // one, it reads "OK".
         if (actionUrl != null && !j2.e_2.O(actionUrl)) {
            noAction = false;
         } else {
            noAction = true;
         }

         boolean hasAction = !noAction;
         String primaryLabel;
         if (!noAction) {
            primaryLabel = message.actionLabel;
            if (j2.e_2.O(primaryLabel)) {
               primaryLabel = activity.getString(2131624349);
               Intrinsics.d("getString(...)", primaryLabel);
            }
         } else {
            primaryLabel = "OK";
         }

         // The primary click goes to a RetryBlock that is told whether an action exists. The
         // button is 112 by 34dp on small screens and 128 by 36dp otherwise.
         buttons.addView(this.primaryButton = this.createButton(primaryLabel, true, new RetryBlock(hasAction, this)),
                 new LinearLayout.LayoutParams(ViewUtils.dpToPx(small ? 112 : 128, activity), ViewUtils.dpToPx(small ? 34 : 36, activity)));
         // locked is final, so secondaryButton is never assigned for a locked overlay and the
         // primary button is the only choice.
         if (!locked) {
            String secondaryLabel = activity.getString(!noAction ? 2131624194 : 2131624069);
            Intrinsics.d("getString(...)", secondaryLabel);
            TextView secondary = this.secondaryButton = this.createButton(secondaryLabel, false, new IndexedAction(4, this));
            LinearLayout.LayoutParams secondaryParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(small ? 96 : 106, activity),
                    ViewUtils.dpToPx(small ? 34 : 36, activity));
            ViewUtils.applyMargins(secondaryParams, ViewUtils.dpToPx(8, activity), 0, 0, 0, 14);
            buttons.addView(secondary, secondaryParams);
         }

         LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(-1, -2);
         ViewUtils.applyMargins(buttonsParams, 0, ViewUtils.dpToPx(14, activity), 0, 0, 13);
         card.addView(buttons, buttonsParams);
         TextView primary = this.primaryButton;
         if (primary != null) {
            TextView secondary = this.secondaryButton;
            // The two buttons are linked through FocusKeyListener, each given the other; the
            // primary gets a null partner when the overlay is locked.
            primary.setOnKeyListener(new FocusKeyListener(secondary, this, 0));
            if (secondary != null) {
               secondary.setOnKeyListener(new FocusKeyListener(primary, this, 1));
            }
         }

         int cardWidth;
         switch (placement) {
            case Home:
               cardWidth = ViewUtils.dpToPx(small ? 300 : 360, activity);
               break;
            case Player:
               cardWidth = ViewUtils.dpToPx(small ? 330 : 420, activity);
               break;
            default:
               throw new I2.c(0);
         }

         overlay.addView(card, new FrameLayout.LayoutParams(cardWidth, -2, 17));
         // The overlay fills the host, and the card takes the width chosen by the switch above,
         // for example 420dp on a large Player screen.
         host.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
         this.overlayFrame = overlay;
         // The overlay starts transparent and is raised above the host's other children before it
         // fades in over 160 ms.
         overlay.setAlpha(0.0F);
         overlay.bringToFront();
         overlay.animate().alpha(1.0F).setDuration(160L).start();
         TextView focusTarget = this.primaryButton;
         if (focusTarget != null) {
            // This is posted on the primary button's queue, so it runs after show returns and the
            // new views are in place.
            focusTarget.post(new DispatchRunnable2(24, overlay, this));
         }

         // plain info messages without an action close themselves
         if (!locked && message.type.equals("info") && (actionUrl == null || j2.e_2.O(actionUrl))) {
            // The delayed task runs on the overlay's own queue. The conditions above match those
            // that choose the "OK" label, so only unlocked info messages showing "OK" close
            // themselves.
            overlay.postDelayed(new TaskRunnable(7, this), 9000L);
         }
      }
   }

   /**
    * Every view is null-checked, so a call made before show changes nothing. The method reveals
    * the bar and the label, shows percent bounded by 0 and 100 in both, and disables and half-dims
    * both buttons so nothing can be pressed while the work runs; showError enables them again.
    */
   public final void showProgress(int percent) {
      ProgressBar bar = this.progressBar;
      if (bar != null) {
         bar.setVisibility(View.VISIBLE);
      }

      TextView label = this.progressLabel;
      if (label != null) {
         label.setVisibility(View.VISIBLE);
      }

      ProgressBar progress = this.progressBar;
      if (progress != null) {
         progress.setProgress(a.a_2.k(percent, 0, 100));
      }

      TextView progressText = this.progressLabel;
      if (progressText != null) {
         progressText.setText(this.activity.getString(2131624118, a.a_2.k(percent, 0, 100)));
      }

      TextView button = this.primaryButton;
      if (button != null) {
         button.setEnabled(false);
      }

      View buttonView = this.primaryButton;
      if (buttonView != null) {
         buttonView.setAlpha(0.5F);
      }

      button = this.secondaryButton;
      if (button != null) {
         button.setEnabled(false);
      }

      buttonView = this.secondaryButton;
      if (buttonView != null) {
         buttonView.setAlpha(0.5F);
      }

   }

   /**
    * The progress label is reused to show the error in red, the bar is left as it was, and the
    * primary button is restored. The secondary button is enabled again at full opacity only when
    * the overlay is not locked.
    */
   public final void showError(String error) {
      View labelView = this.progressLabel;
      if (labelView != null) {
         labelView.setVisibility(View.VISIBLE);
      }

      TextView label = this.progressLabel;
      if (label != null) {
         label.setTextColor(Color.rgb(255, 91, 107));
      }

      label = this.progressLabel;
      if (label != null) {
         label.setText(error);
      }

      label = this.primaryButton;
      if (label != null) {
         label.setEnabled(true);
      }

      labelView = this.primaryButton;
      if (labelView != null) {
         labelView.setAlpha(1.0F);
      }

      label = this.secondaryButton;
      if (label != null) {
         label.setEnabled(!this.locked);
      }

      View secondaryView = this.secondaryButton;
      if (secondaryView != null) {
         float alpha;
         if (this.locked) {
            alpha = 0.5F;
         } else {
            alpha = 1.0F;
         }

         secondaryView.setAlpha(alpha);
      }

   }
}
