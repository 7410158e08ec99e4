/*
 * Passes focus changes on a browse item to BrowseScreen.applyDetailFocus, together with the detail
 * panel, play-badge holder and three detail text views captured at construction. All detail-panel
 * updates on focus therefore go through that one static method.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import runtime.NullChecks;
import runtime.ObjectHolder;

public final class DetailFocusListener implements View.OnFocusChangeListener {
    public final LinearLayout detailPanel;
    public final BrowseScreen owner;
    public final ObjectHolder detailPlayBadge;
    public final TextView detailTitle;
    public final TextView detailMeta;
    public final TextView detailPlot;

    public DetailFocusListener(LinearLayout linearLayout, BrowseScreen browseScreen, ObjectHolder objectHolder, TextView textView, TextView textView2, TextView textView3) {
        this.detailPanel = linearLayout;
        this.owner = browseScreen;
        this.detailPlayBadge = objectHolder;
        this.detailTitle = textView;
        this.detailMeta = textView2;
        this.detailPlot = textView3;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        LinearLayout linearLayout = this.detailPanel;
        NullChecks.checkParameter("$detailPanel", linearLayout);
        BrowseScreen browseScreen = this.owner;
        NullChecks.checkParameter("this$0", browseScreen);
        ObjectHolder objectHolder = this.detailPlayBadge;
        NullChecks.checkParameter("$detailPlayBadge", objectHolder);
        TextView textView = this.detailTitle;
        NullChecks.checkParameter("$detailTitle", textView);
        TextView textView2 = this.detailMeta;
        NullChecks.checkParameter("$detailMeta", textView2);
        TextView textView3 = this.detailPlot;
        NullChecks.checkParameter("$detailPlot", textView3);
        BrowseScreen.applyDetailFocus(linearLayout, browseScreen, (c2.n_2) objectHolder, textView, textView2, textView3, z);
    }
}
