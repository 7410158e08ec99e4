/*
 * Click handler for an AudiobookBrowser: kind 0 opens a sleep-timer dialog and any other kind
 * calls goBack. The dialog shows six SleepTimerChoice buttons in a scrollable panel and highlights
 * the one matching the browser's current sleep settings. Two holders link the pieces. One receives
 * the AlertDialog once it exists, so click listeners built earlier can reach it. The other
 * receives the highlighted button, and DialogSizeListener gets both holders when the dialog is
 * shown.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimerMenuClickListener implements View.OnClickListener {

    public final int kind;
    public final AudiobookBrowser owner;

    public TimerMenuClickListener(AudiobookBrowser audiobookBrowser, int i) {
        this.kind = i;
        this.owner = audiobookBrowser;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudiobookBrowser audiobookBrowser = this.owner;
                MainActivity mainActivity = audiobookBrowser.activity;
                boolean androidTv = ViewUtils.isAndroidTv(mainActivity);
                LinearLayout linearLayout = new LinearLayout(mainActivity);
                linearLayout.setOrientation(1);
                linearLayout.setLayoutDirection(0);
                // Android TV gets smaller padding, text and row heights. For example, horizontal
                // padding is 12 dp on TV and 26 dp elsewhere.
                linearLayout.setPadding(ViewUtils.dpToPx(androidTv ? 12 : 26, mainActivity), ViewUtils.dpToPx(androidTv ? 9 : 22, mainActivity), ViewUtils.dpToPx(androidTv ? 12 : 26, mainActivity), ViewUtils.dpToPx(androidTv ? 8 : 22, mainActivity));
                linearLayout.setBackground(audiobookBrowser.panelBackground(true));
                String string = mainActivity.getString(2131624005);
                // Locale.ROOT keeps the uppercase title the same whatever the device locale.
                String upperCase = string.toUpperCase(Locale.ROOT);
                linearLayout.addView(ViewUtils.createTextViewWithDefaults(mainActivity, "\u25f7  " + upperCase, androidTv ? 14.0f : 20.0f, -1, true, 16));
                String string2 = mainActivity.getString(2131624006);
                TextView subtitleView = ViewUtils.createTextViewWithDefaults(mainActivity, string2, androidTv ? 9.0f : 13.0f, audiobookBrowser.textColor(), false, 24);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(5, mainActivity), 0, ViewUtils.dpToPx(androidTv ? 8 : 16, mainActivity), 5);
                linearLayout.addView(subtitleView, layoutParams);
                String string3 = mainActivity.getString(2131624391);
                // The list holds a first entry with no minutes, then 15, 30, 45 and 60 minute
                // entries whose labels format that number into one string resource, then a last
                // entry with no minutes. The third constructor argument is 6, 4 and 2 for these
                // three groups.
                SleepTimerChoice sleepTimerChoice = new SleepTimerChoice(string3, null, 6);
                String string4 = mainActivity.getString(2131624390, "15");
                SleepTimerChoice sleepTimerChoice2 = new SleepTimerChoice(string4, 15, 4);
                String string5 = mainActivity.getString(2131624390, "30");
                SleepTimerChoice sleepTimerChoice3 = new SleepTimerChoice(string5, 30, 4);
                String string6 = mainActivity.getString(2131624390, "45");
                SleepTimerChoice sleepTimerChoice4 = new SleepTimerChoice(string6, 45, 4);
                String string7 = mainActivity.getString(2131624390, "60");
                SleepTimerChoice sleepTimerChoice5 = new SleepTimerChoice(string7, 60, 4);
                String string8 = mainActivity.getString(2131624003);
                Iterable listOf = O1.l_2.B(new SleepTimerChoice[]{sleepTimerChoice, sleepTimerChoice2, sleepTimerChoice3, sleepTimerChoice4, sleepTimerChoice5, new SleepTimerChoice(string8, null, 2)});
                c2.n_2 confirmDialogHolder = new c2.n_2(false);
                c2.n_2 confirmDialogHolder2 = new c2.n_2(false);
                Iterator iterator = listOf.iterator();
                while (iterator.hasNext()) {
                    SleepTimerChoice sleepTimerChoice6 = (SleepTimerChoice) iterator.next();
                    // Highlight rule: a choice with endOfChapter set matches when
                    // sleepAtChapterEnd is set. A timed choice matches when chapter-end is off and
                    // sleepTimerChapters equals its minutes, for example 30 against the 30 entry.
                    // A choice with neither matches when sleepTimerEnd is null and chapter-end is
                    // off.
                    boolean z = false;
                    if (sleepTimerChoice6.endOfChapter) {
                        z = audiobookBrowser.sleepAtChapterEnd;
                    } else if (sleepTimerChoice6.minutes != null) {
                        if (!audiobookBrowser.sleepAtChapterEnd && Intrinsics.areEqual(audiobookBrowser.sleepTimerChapters, sleepTimerChoice6.minutes)) {
                            z = true;
                        }
                    } else {
                        if (audiobookBrowser.sleepTimerEnd == null && !audiobookBrowser.sleepAtChapterEnd) {
                            z = true;
                        }
                    }
                    TextView choiceView = ViewUtils.createButtonWithDefaults(mainActivity, sleepTimerChoice6.label, androidTv ? 11.0f : 14.0f, -1, true, 16);
                    choiceView.setId(View.generateViewId());
                    // Focusable in touch mode as well, so D-pad focus can land on each row.
                    choiceView.setFocusable(true);
                    choiceView.setFocusableInTouchMode(true);
                    choiceView.setClickable(true);
                    choiceView.setPadding(ViewUtils.dpToPx(14, mainActivity), 0, ViewUtils.dpToPx(14, mainActivity), 0);
                    // The highlight flag z goes to both buttonBackground and ItemFocusListener.
                    choiceView.setBackground(audiobookBrowser.buttonBackground(z, false));
                    choiceView.setOnFocusChangeListener(new ItemFocusListener(audiobookBrowser, z, choiceView, 1));
                    // ActionClickListener3 gets the dialog holder while it is still empty; the
                    // holder is filled after the loop, before the dialog is shown.
                    choiceView.setOnClickListener(new ActionClickListener3(sleepTimerChoice6, audiobookBrowser, confirmDialogHolder, 2, false));
                    // If several choices match, the last one wins in confirmDialogHolder2; if none
                    // match, that holder keeps its constructed value.
                    if (z) {
                        confirmDialogHolder2.l = choiceView;
                    }
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(androidTv ? 34 : 48, mainActivity));
                    ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(androidTv ? 4 : 7, mainActivity), 7);
                    linearLayout.addView(choiceView, layoutParams2);
                }
                ScrollView scrollView = new ScrollView(mainActivity);
                scrollView.setVerticalScrollBarEnabled(false);
                scrollView.setClipToPadding(false);
                // The panel sits in a ScrollView so all six rows stay reachable when they exceed
                // the dialog's height.
                scrollView.addView(linearLayout, new FrameLayout.LayoutParams(-1, -2));
                AlertDialog create = new AlertDialog.Builder(mainActivity).setView(scrollView).create();
                confirmDialogHolder.l = create;
                // The show listener is attached before show(), so it fires for this showing with
                // both holders already filled.
                create.setOnShowListener(new DialogSizeListener(confirmDialogHolder, confirmDialogHolder2, audiobookBrowser, androidTv));

                Object dialog = confirmDialogHolder.l;
                // The holder was just given the created dialog; if it is empty, Kotlin's
                // uninitialized-property exception is raised instead of showing.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                ((AlertDialog) dialog).show();
                return;

            default: {
                AudiobookBrowser audiobookBrowser2 = this.owner;
                audiobookBrowser2.goBack();
            }
        }
    }
}
