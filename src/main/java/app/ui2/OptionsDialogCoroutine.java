/*
 * Builds and shows an options dialog for one StreamItem of LiveChannelsController, listing
 * programme rows from a result obtained earlier. j() makes a fresh instance bound to the given
 * continuation through a() and runs e(), which does all the work in one pass. e() reads result as
 * a list of EpgProgram and lays out a header, the item name, a fixed-height scroll list of
 * focusable rows and a cancel button. Colours depend on whether the active profile is a kids
 * profile. It then creates, shows and sizes an AlertDialog, handing the row views and the cancel
 * view to DialogShowListener4.
 */
package app.ui2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.EpgProgram;
import app.model.StreamItem;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OptionsDialogCoroutine extends U1.h_2 implements b2.p_2 {
    /**
     * result holds a List of EpgProgram, null or a Result.Failure; a() copies it unchanged into
     * each new instance.
     */
    public final Object result;
    public final LiveChannelsController screen;
    public final StreamItem item;

    public OptionsDialogCoroutine(StreamItem streamItem, LiveChannelsController catalogScreen, kotlin.coroutines.Continuation continuation, Object obj) {
        super(2, continuation);
        this.result = obj;
        this.screen = catalogScreen;
        this.item = streamItem;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        LiveChannelsController catalogScreen = this.screen;
        // Each call copies item, screen and result into a new instance bound to continuation.
        return new OptionsDialogCoroutine(item, catalogScreen, continuation, this.result);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // a() receives the continuation first and the scope second; the new instance, not this
        // one, runs e().
        return ((OptionsDialogCoroutine) a((kotlin.coroutines.Continuation) obj2, coroutineScope)).e(N1.h_2.a);
    }

    @Override
    public final Object e(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        // A result that is a Result.Failure, or a null one, falls back to O1.s_2.k, so the dialog still
        // opens with no guide data.
        Object value = this.result;
        if (value instanceof kotlin.Result.Failure) {
            value = null;
        }
        List list = (List) value;
        if (list == null) {
            list = O1.s_2.k;
        }
        LiveChannelsController catalogScreen = this.screen;
        MainActivity mainActivity = catalogScreen.activity;
        boolean compact = ViewUtils.isCompact(mainActivity);
        // This flag drives every colour choice below: gradient, border, header, row and pill
        // backgrounds.
        boolean accentTheme = catalogScreen.store.isActiveProfileKids();
        // ViewUtils.dp is given 430 on compact screens and 520 otherwise; the result sizes the
        // window after show().
        int dialogWidth = ViewUtils.dp(compact ? 430 : 520, mainActivity);
        LinearLayout linearLayout = new LinearLayout(mainActivity);
        // Orientation 1 is LinearLayout.VERTICAL, so header, title, list and cancel button stack
        // top to bottom.
        linearLayout.setOrientation(1);
        linearLayout.setClipChildren(false);
        linearLayout.setClipToPadding(false);
        linearLayout.setPadding(ViewUtils.dp(14, mainActivity), ViewUtils.dp(12, mainActivity), ViewUtils.dp(14, mainActivity), ViewUtils.dp(12, mainActivity));
        // The kids palette has three colours; the default has four, ending in opaque black
        // (-16777216).
        int[] backgroundColors = accentTheme
                ? new int[]{Color.rgb(18, 17, 52), Color.rgb(48, 20, 67), Color.rgb(10, 42, 57)}
                : new int[]{Color.rgb(38, 39, 43), Color.rgb(16, 17, 20), Color.rgb(5, 6, 8), -16777216};
        float cornerRadius = ViewUtils.dp(18, mainActivity);
        linearLayout.setBackground(ViewUtils.gradientBackground(backgroundColors, cornerRadius, Integer.valueOf(accentTheme ? Color.rgb(211, 139, 231) : Color.argb(78, 255, 255, 255)), 1));
        String string = mainActivity.getString(R.string.options_follow_title);
        c2.h_2.d("getString(...)", string);
        TextView headerView = ViewUtils.createText(mainActivity, string, 10.0f, accentTheme ? Color.rgb(255, 182, 226) : Color.rgb(235, 34, 56), true, 17);
        headerView.setLetterSpacing(0.16f);
        linearLayout.addView(headerView);
        String name = this.item.name;
        TextView titleView = ViewUtils.createText(catalogScreen.activity, name, compact ? 17.0f : 20.0f, -1, true, 17);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the title spans the layout's width and
        // takes its own height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.setMargins(layoutParams, 0, ViewUtils.dp(3, mainActivity), 0, ViewUtils.dp(9, mainActivity), 5);
        linearLayout.addView(titleView, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(mainActivity);
        linearLayout2.setOrientation(1);
        linearLayout2.setClipChildren(false);
        linearLayout2.setClipToPadding(false);
        linearLayout2.setPadding(ViewUtils.dp(7, mainActivity), ViewUtils.dp(2, mainActivity), ViewUtils.dp(7, mainActivity), ViewUtils.dp(2, mainActivity));
        ScrollView scrollView = new ScrollView(mainActivity);
        scrollView.setVerticalScrollBarEnabled(false);
        // Over-scroll mode 2 is OVER_SCROLL_NEVER.
        scrollView.setOverScrollMode(2);
        scrollView.setClipChildren(false);
        scrollView.setClipToPadding(false);
        scrollView.addView(linearLayout2);
        // The list area gets a fixed height from ViewUtils.dp of 230 on compact screens or 280
        // otherwise, so rows beyond it scroll inside.
        linearLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, ViewUtils.dp(compact ? 230 : 280, mainActivity)));
        // arrayList collects the row views in display order for DialogShowListener4.
        ArrayList arrayList = new ArrayList();
        List programs = O1.k_2.U(24, list);
        // With no programmes, a padded message stands in for the rows and arrayList stays empty.
        if (programs.isEmpty()) {
            String string2 = mainActivity.getString(R.string.no_guide_rows);
            c2.h_2.d("getString(...)", string2);
            TextView emptyView = ViewUtils.createText(mainActivity, string2, 15.0f, Color.rgb(170, 178, 193), true, 17);
            emptyView.setPadding(0, ViewUtils.dp(50, mainActivity), 0, ViewUtils.dp(50, mainActivity));
            linearLayout2.addView(emptyView);
        } else {
            Iterator it = programs.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // index counts up from 0, so it goes negative only on int overflow.
                if (index < 0) {
                    O1.l_2.E();
                    throw null;
                }
                EpgProgram epgProgram = (EpgProgram) next;
                String rowText = epgProgram.title;
                // A time range for which j2.e_2.O is true is left out; otherwise it leads the
                // title after three spaces, so time R and title T give "R   T".
                if (!j2.e_2.O(epgProgram.timeRange)) {
                    rowText = epgProgram.timeRange + "   " + rowText;
                }
                float rowTextSize = compact ? 11.0f : 13.0f;
                LiveChannelsController catalogScreen2 = this.screen;
                TextView rowView = ViewUtils.createText(catalogScreen2.activity, rowText, rowTextSize, -1, true, 16);
                rowView.setFocusable(true);
                rowView.setClickable(true);
                rowView.setMaxLines(2);
                rowView.setEllipsize(TextUtils.TruncateAt.END);
                rowView.setPadding(ViewUtils.dp(11, mainActivity), 0, ViewUtils.dp(11, mainActivity), 0);
                // Only the row at index 0 passes true as the third panelBackground argument.
                rowView.setBackground(LiveChannelsController.panelBackground(catalogScreen2, false, index == 0, accentTheme));
                // Each row's focus listener receives its index, matching its position in
                // arrayList.
                rowView.setOnFocusChangeListener(new RowFocusListener(this.screen, index, accentTheme, 0));
                arrayList.add(rowView);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, ViewUtils.dp(compact ? 38 : 42, mainActivity));
                ViewUtils.setMargins(layoutParams2, 0, 0, 0, ViewUtils.dp(5, mainActivity), 7);
                linearLayout2.addView(rowView, layoutParams2);
                index = nextIndex;
            }
        }
        // The holder is handed to the cancel button's listener before the dialog exists; its l is
        // filled in with the dialog before show() is called.
        c2.n_2 dialogHolder = new c2.n_2(false);
        String string3 = mainActivity.getString(2131624069);
        c2.h_2.d("getString(...)", string3);
        TextView cancelView = ViewUtils.createText(mainActivity, string3, 12.0f, -1, true, 17);
        cancelView.setFocusable(true);
        cancelView.setClickable(true);
        cancelView.setBackground(LiveChannelsController.pillBackground(this.screen, false, accentTheme));
        cancelView.setOnFocusChangeListener(new FocusChangeHandler(this.screen, accentTheme, cancelView, 2));
        cancelView.setOnClickListener(new MultiClickListener(7, dialogHolder));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dp(120, mainActivity), ViewUtils.dp(36, mainActivity));
        ViewUtils.setMargins(layoutParams3, 0, ViewUtils.dp(9, mainActivity), 0, 0, 13);
        // Gravity 1 is CENTER_HORIZONTAL, centring the button under the list.
        layoutParams3.gravity = 1;
        linearLayout.addView(cancelView, layoutParams3);
        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).setView(linearLayout).create();
        // A touch outside the dialog cancels it.
        alertDialog.setCanceledOnTouchOutside(true);
        // The show listener receives the dialog, theme flag, width, rows and cancel view, and
        // Android calls it when the dialog is shown.
        alertDialog.setOnShowListener(new DialogShowListener4(alertDialog, accentTheme, dialogWidth, arrayList, cancelView));
        dialogHolder.l = alertDialog;
        alertDialog.show();
        Object shownDialog = dialogHolder.l;
        if (shownDialog == null) {
            c2.h_2.h("dialog");
            throw null;
        }
        // getWindow() can return null; the width is applied only when a window exists, and the
        // height stays WRAP_CONTENT (-2).
        Window window = ((AlertDialog) shownDialog).getWindow();
        if (window != null) {
            window.setLayout(dialogWidth, -2);
        }
        return N1.h_2.a;
    }
}
