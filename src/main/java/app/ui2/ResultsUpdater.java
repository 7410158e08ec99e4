/*
 * Shows the result box, then hands the captured search inputs to a SearchTask scheduled through
 * MathUtils.runOnMain. Beyond that order it has no logic: the box is made visible before the task
 * is queued.
 */
package app.ui2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.MathUtils;

import java.util.List;

public final class ResultsUpdater implements Runnable {
    public final BrowseScreen screen;
    public final boolean $audio;
    public final FrameLayout $box;
    public final LinearLayout $boxScroll;
    public final c2.l_2 $callback;
    /**
     * This is an int despite its name; it is passed as SearchTask's first argument.
     */
    public final int $context;
    public final List $localResults;
    public final ListView $list;
    public final String $prefix;
    public final TextView $typeLabel;
    public final boolean $video;

    /**
     * Constructor arguments arrive in a different order from SearchTask's parameters and run()
     * reorders them, so a change to either signature has to keep the two in step.
     */
    public ResultsUpdater(int i, BrowseScreen browseScreen, FrameLayout frameLayout, LinearLayout linearLayout, ListView listView, TextView textView, c2.l_2 callback, String str, List list, boolean z, boolean z2) {
        this.$boxScroll = linearLayout;
        this.screen = browseScreen;
        this.$prefix = str;
        this.$box = frameLayout;
        this.$context = i;
        this.$callback = callback;
        this.$localResults = list;
        this.$list = listView;
        this.$typeLabel = textView;
        this.$video = z;
        this.$audio = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 is View.VISIBLE.
        this.$boxScroll.setVisibility(0);
        MathUtils.runOnMain(null, new SearchTask(this.$context, this.screen, this.$box, this.$boxScroll, this.$list, this.$typeLabel, this.$callback, this.$prefix, this.$localResults, this.$video, this.$audio), 31);
    }
}
