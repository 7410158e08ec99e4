/*
 * Runnable that gives focus to the first child of one of four ViewGroups owned by a GuideScreen,
 * picked by kind: 0 for programList, 1 for categoryList, 2 for channelList and any other value for
 * dateList. Each list field is read when run executes, not at construction, so a list assigned
 * after this object was built is still found.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import c2.h_2;

/**
 * Moves the focus to the first child of one of the guide lists.
 */
public final class FocusFirstChildRunnable implements Runnable {
    public final GuideScreen owner;
    public final int kind;

    public FocusFirstChildRunnable(GuideScreen owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void run() {
        h_2.e("this$0", owner);
        switch (kind) {
            case 0: {
                ViewGroup programList = owner.programList;
                // An unset list field ends in h_2.h and throw null, a NullPointerException; every
                // branch behaves the same way.
                if (programList == null) {
                    h_2.h("programList");
                    throw null;
                }
                View view = programList.getChildAt(0);
                // getChildAt(0) returns null for a group with no children, so an empty list leaves
                // the focus where it is.
                if (view != null) view.requestFocus();
                break;
            }
            case 1: {
                ViewGroup categoryList = owner.categoryList;
                if (categoryList == null) {
                    h_2.h("categoryList");
                    throw null;
                }
                View view = categoryList.getChildAt(0);
                if (view != null) view.requestFocus();
                break;
            }
            case 2: {
                ViewGroup channelList = owner.channelList;
                if (channelList == null) {
                    h_2.h("channelList");
                    throw null;
                }
                View view = channelList.getChildAt(0);
                if (view != null) view.requestFocus();
                break;
            }
            default: {
                ViewGroup dateList = owner.dateList;
                if (dateList == null) {
                    h_2.h("dateList");
                    throw null;
                }
                View view = dateList.getChildAt(0);
                if (view != null) view.requestFocus();
                break;
            }
        }
    }
}
