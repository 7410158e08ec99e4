/*
 * Click listener for controls on a PodcastBrowser, with kind picking the action. Kind 1 calls
 * refreshCurrentScreen, kinds other than 0 and 1 call togglePlayPause, and kind 0 builds and shows
 * a sleep-timer dialog. The dialog is a vertical list of six choices inside a ScrollView. Each
 * choice's look depends on whether it matches the screen's current sleepEndOfEpisode,
 * sleepEpisodeCount and sleepDeadline. Clicks go to ActionClickListener3, and the shown dialog is
 * handled by DialogShowListener3; both share dialogRef, and the latter also gets focusRef.
 */
package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import c2.Intrinsics;
import com.renmetor.tv.MainActivity;

import java.util.Iterator;
import java.util.Locale;

public final class SleepTimerClickListener implements View.OnClickListener {
    public final int kind;
    public final PodcastBrowser screen;

    public SleepTimerClickListener(PodcastBrowser screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        PodcastBrowser screen = this.screen;

        switch (this.kind) {
            case 0:
                MainActivity activity = screen.activity;
                // Each size below has a compact TV value and a larger one otherwise, for example
                // 34 dp versus 48 dp option rows.
                boolean androidTv = ViewUtils.isAndroidTv(activity);
                LinearLayout linearLayout = new LinearLayout(activity);
                // Orientation 1 is LinearLayout.VERTICAL and layout direction 0 is left-to-right,
                // fixed whatever the device language.
                linearLayout.setOrientation(1);
                linearLayout.setLayoutDirection(0);
                linearLayout.setPadding(ViewUtils.dpToPx(androidTv ? 12 : 26, activity), ViewUtils.dpToPx(androidTv ? 9 : 22, activity), ViewUtils.dpToPx(androidTv ? 12 : 26, activity), ViewUtils.dpToPx(androidTv ? 8 : 22, activity));
                linearLayout.setBackground(screen.panelBackground(true));
                String string = activity.getString(2131624392);
                Intrinsics.d("getString(...)", string);
                Locale locale = Locale.getDefault();
                Intrinsics.d("getDefault(...)", locale);
                // The title is upper-cased with the default locale, so its case rules follow the
                // device language.
                String upperCase = string.toUpperCase(locale);
                Intrinsics.d("toUpperCase(...)", upperCase);
                linearLayout.addView(ViewUtils.createTextViewWithDefaults(activity, "\u25F7  ".concat(upperCase), androidTv ? 14.0f : 20.0f, -1, true, 16));
                String string2 = activity.getString(2131624393);
                Intrinsics.d("getString(...)", string2);
                TextView subtitleView = ViewUtils.createTextViewWithDefaults(activity, string2, androidTv ? 9.0f : 13.0f, screen.secondaryTextColor(), false, 16);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // Space above and below the subtitle: 2 and 6 dp on TV, 5 and 16 dp otherwise.
                ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(androidTv ? 2 : 5, activity), 0, ViewUtils.dpToPx(androidTv ? 6 : 16, activity), 5);
                linearLayout.addView(subtitleView, layoutParams);
                String string3 = activity.getString(2131624391);
                Intrinsics.d("getString(...)", string3);
                // The 15, 30, 45 and 60 choices share one string resource formatted with the
                // number, while the first and last choices carry no minutes value.
                SleepTimerChoice2 offChoice = new SleepTimerChoice2(string3, null, 6);
                String string4 = activity.getString(
                        2131624390, PodcastBrowser.formatNumber(15)
                );
                Intrinsics.d("getString(...)", string4);
                SleepTimerChoice2 choice15 = new SleepTimerChoice2(
                        string4, Integer.valueOf(15), 4
                );
                String string5 = activity.getString(
                        2131624390, PodcastBrowser.formatNumber(30)
                );
                Intrinsics.d("getString(...)", string5);
                SleepTimerChoice2 choice30 = new SleepTimerChoice2(
                        string5, Integer.valueOf(30), 4
                );
                String string6 = activity.getString(
                        2131624390, PodcastBrowser.formatNumber(45)
                );
                Intrinsics.d("getString(...)", string6);
                SleepTimerChoice2 choice45 = new SleepTimerChoice2(
                        string6, Integer.valueOf(45), 4
                );
                String string7 = activity.getString(
                        2131624390, PodcastBrowser.formatNumber(60)
                );
                Intrinsics.d("getString(...)", string7);
                SleepTimerChoice2 choice60 = new SleepTimerChoice2(
                        string7, Integer.valueOf(60), 4
                );
                String string8 = activity.getString(2131624387);
                Intrinsics.d("getString(...)", string8);
                Iterable list = O1.l_2.B(new SleepTimerChoice2[]{
                        offChoice, choice15, choice30,
                        choice45, choice60,
                        new SleepTimerChoice2(string8, null, 2)
                });
                // dialogRef.l is only assigned after the click listener of every option has been
                // created, so those listeners can reach the dialog through it only when clicked.
                c2.n_2 dialogRef = new c2.n_2(false);
                c2.n_2 focusRef = new c2.n_2(false);
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    SleepTimerChoice2 choice = (SleepTimerChoice2) iterator.next();
                    // Mark the option that matches the currently active sleep timer
                    boolean selected;
                    // An end-of-episode choice is marked when sleepEndOfEpisode is set. A minutes
                    // choice is marked when that flag is off and sleepEpisodeCount matches its
                    // minutes. Any other choice is marked when there is neither a deadline nor the
                    // flag.
                    if (choice.endOfEpisode) {
                        selected = screen.sleepEndOfEpisode;
                    } else {
                        Integer minutes = choice.minutes;
                        // Example: with sleepEndOfEpisode set, no choice outside the
                        // end-of-episode branch is marked, since both remaining branches require
                        // the flag to be off.
                        selected = minutes != null
                                ? !screen.sleepEndOfEpisode
                                && Intrinsics.a(screen.sleepEpisodeCount, minutes)
                                : screen.sleepDeadline == null && !screen.sleepEndOfEpisode;
                    }

                    float sp = androidTv ? 11.0f : 14.0f;
                    TextView optionView = ViewUtils.createTextView(
                            activity, choice.label, sp,
                            -1, true, 16
                    );
                    // The generated id and the focus flags let each option hold focus in both key
                    // and touch navigation.
                    optionView.setId(View.generateViewId());
                    optionView.setFocusable(true);
                    optionView.setFocusableInTouchMode(true);
                    optionView.setClickable(true);
                    optionView.setPadding(
                            ViewUtils.dpToPx(androidTv ? 10 : 14, activity),
                            0,
                            ViewUtils.dpToPx(androidTv ? 10 : 14, activity),
                            0
                    );
                    // The chip background and TileFocusListener both receive selected, so the
                    // marked state reaches the option's drawing at rest and on focus changes.
                    optionView.setBackground(screen.buildChipBackground(selected, false));
                    optionView.setOnFocusChangeListener(
                            new TileFocusListener(screen, selected, optionView, 0)
                    );
                    optionView.setOnClickListener(
                            new ActionClickListener3(choice, screen, dialogRef, 8, false)
                    );

                    // If more than one option is marked, the last one in the loop becomes
                    // focusRef.l; if none is, focusRef is left as it was created.
                    if (selected) {
                        focusRef.l = optionView;
                    }

                    int height = ViewUtils.dpToPx(androidTv ? 34 : 48, activity);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, height);
                    ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(androidTv ? 4 : 7, activity), 7);
                    linearLayout.addView(optionView, layoutParams2);
                }

                // Over-scroll mode 2 is View.OVER_SCROLL_NEVER; the content is MATCH_PARENT wide
                // and WRAP_CONTENT tall inside the scroll view.
                ScrollView scrollView = new ScrollView(activity);
                scrollView.setFillViewport(false);
                scrollView.setVerticalScrollBarEnabled(false);
                scrollView.setOverScrollMode(2);
                scrollView.setClipToPadding(false);
                scrollView.addView(
                        linearLayout, new FrameLayout.LayoutParams(-1, -2)
                );
                Dialog dialog = new AlertDialog.Builder(activity)
                        .setView(scrollView)
                        .create();
                Intrinsics.d("create(...)", dialog);
                // Stored before the show listener is attached and before show(), so
                // DialogShowListener3 and the option click listeners can reach the dialog through
                // dialogRef.
                dialogRef.l = dialog;
                dialog.setOnShowListener(
                        new DialogShowListener3(dialogRef, focusRef, screen, androidTv, scrollView)
                );
                Object dialogObject = dialogRef.l;

                // dialogRef.l was just assigned the non-null dialog from create(), so the throwing
                // branch is not reached from this path.
                if (dialogObject != null) {
                    ((AlertDialog) dialogObject).show();
                } else {
                    Intrinsics.h("dialog");
                    throw null;
                }
                return;
            case 1:
                Intrinsics.e("this$0", screen);
                screen.refreshCurrentScreen();
                return;
            default:
                Intrinsics.e("this$0", screen);
                screen.togglePlayPause();
                return;
        }
    }
}
