/*
 * Deferred task that redraws one grid row by calling BrowseScreen.renderRow with the stored
 * position, key, span and grid view. All four kind branches make exactly the same call, so the
 * value of kind does not change the result.
 */
package app.ui2;

import c2.Intrinsics;

public final class GridRowRunnable implements Runnable {
    public final int kind;
    public final BrowseScreen host;
    /**
     * Passed to renderRow unchanged; being boxed, it may be null, and that null reaches renderRow
     * as is.
     */
    public final Integer key;
    public final Q0.j0_2 gridView;
    public final int position;
    public final int span;

    /**
     * Argument order differs from field order: position comes first, i2 becomes span, and the
     * trailing i3 becomes kind.
     */
    public GridRowRunnable(int position, BrowseScreen host, Integer num, int i2, Q0.j0_2 gridRecyclerView, int i3) {
        this.kind = i3;
        this.position = position;
        this.host = host;
        this.key = num;
        this.span = i2;
        this.gridView = gridRecyclerView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BrowseScreen this$0 = this.host;
                Intrinsics.e("this$0", this$0);
                Q0.j0_2 $gridView = this.gridView;
                Intrinsics.e("$gridView", $gridView);
                // host and gridView are passed to Intrinsics.e before use; position, key and span
                // are not.
                BrowseScreen.renderRow(this.position, this$0, this.key, this.span, $gridView);
                return;
            case 1:
                BrowseScreen this$02 = this.host;
                Intrinsics.e("this$0", this$02);
                Q0.j0_2 $gridView2 = this.gridView;
                Intrinsics.e("$gridView", $gridView2);
                BrowseScreen.renderRow(this.position, this$02, this.key, this.span, $gridView2);
                return;
            case 2:
                BrowseScreen this$03 = this.host;
                Intrinsics.e("this$0", this$03);
                Q0.j0_2 $gridView3 = this.gridView;
                Intrinsics.e("$gridView", $gridView3);
                BrowseScreen.renderRow(this.position, this$03, this.key, this.span, $gridView3);
                return;
            default:
                BrowseScreen this$04 = this.host;
                Intrinsics.e("this$0", this$04);
                Q0.j0_2 $gridView4 = this.gridView;
                Intrinsics.e("$gridView", $gridView4);
                BrowseScreen.renderRow(this.position, this$04, this.key, this.span, $gridView4);
                return;
        }
    }
}
