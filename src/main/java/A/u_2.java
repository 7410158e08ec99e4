package A;

import android.widget.LinearLayout;

import app.emoji.ViewHelpers;

import android.content.Context;

/**
 * The app's outline helpers (app.emoji.ViewHelpers) under the shrunk name and member names that
 * MusicLibraryView, MessageDispatcher and MainActivity.4 write; each member hands on to ViewHelpers.
 */
public abstract class u_2 extends ViewHelpers {

    public static String B(String a, String b, String c) {
        return ViewHelpers.concatThree(a, b, c);
    }

    public static String p(String a, String b, String c) {
        return ViewHelpers.concatThree(a, b, c);
    }

    public static String m(String prefix, long num) {
        return ViewHelpers.concatLong(prefix, num);
    }

    public static String k(int num, String prefix) {
        return ViewHelpers.concatIntSuffix(num, prefix);
    }

    public static LinearLayout g(Context activity, int orientation) {
        return ViewHelpers.createOrientedLayout(activity, orientation);
    }

    public static LinearLayout h(Context activity, int orientation, int gravity) {
        return ViewHelpers.createGravityLayout(activity, orientation, gravity);
    }
}
