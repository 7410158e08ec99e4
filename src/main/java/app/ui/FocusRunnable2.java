/*
 * Moves focus into a list of views when run. Mode 1 focuses the first TextView whose text contains
 * a check mark and otherwise falls back to the view ListUtils.firstFocusable returns, which is
 * what every other mode focuses; if that is null, focus stays where it is.
 */
package app.ui;

import app.collection.ListUtils;
import app.util.StringUtils;

import android.view.View;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class FocusRunnable2 implements Runnable {
    public final int mode;
    public final ArrayList views;

    public FocusRunnable2(int mode, ArrayList views) {
        this.mode = mode;
        this.views = views;
    }

    @Override
    public final void run() {
        ArrayList views = this.views;
        switch (this.mode) {
            case 0: {
                int flags = MainActivity.defaultFlags;
                View view = (View) ListUtils.firstFocusable(views);
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            }
            case 1: {
                int flags = MainActivity.defaultFlags;
                Iterator iterator = views.iterator();
                Object found;
                // Prefer the entry whose text carries a check mark.
                while (true) {
                    if (!iterator.hasNext()) {
                        // found is cleared at the end of the list; otherwise it would keep the
                        // last element checked and that unmarked view would get focus.
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    View candidate = (View) found;
                    // Views that are not TextViews, and TextViews with null text, are skipped.
                    if (!(candidate instanceof TextView)) {
                        continue;
                    }
                    CharSequence text = ((TextView) candidate).getText();
                    if (text != null && StringUtils.contains(text, "✓", false)) {
                        break;
                    }
                }
                View view = (View) found;
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                // With no marked entry, uses the same choice that modes 0 and 2 and above make.
                View first = (View) ListUtils.firstFocusable(views);
                if (first != null) {
                    first.requestFocus();
                    return;
                }
                return;
            }
            default: {
                View view = (View) ListUtils.firstFocusable(views);
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            }
        }
    }
}
