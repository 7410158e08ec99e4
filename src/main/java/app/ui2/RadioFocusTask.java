/*
 * Moves focus inside a RadioPanel, picked by mode. Mode 0 focuses the first region row unless the
 * panel is released, mode 2 focuses the first country row, and modes 1 and 3 or more search the
 * country list for the child tagged "__radio_favorites__" and focus it. Each branch returns
 * quietly when its list is null, empty or has no such child, leaving focus where it was.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;

public final class RadioFocusTask implements Runnable {
    public final int mode;
    public final RadioPanel owner;

    public RadioFocusTask(RadioPanel radioPanel, int i) {
        this.mode = i;
        this.owner = radioPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                RadioPanel radioPanel = this.owner;
                c2.h_2.e("this$0", radioPanel);
                // Only mode 0 checks released; the other modes look only at whether their list is
                // set.
                if (!radioPanel.released) {
                    ViewGroup viewGroup = radioPanel.regionsList;
                    // getChildAt(0) gives null for an empty group, so an empty region list leaves
                    // focus unchanged.
                    View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
                    if (childAt != null) {
                        childAt.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                RadioPanel radioPanel2 = this.owner;
                c2.h_2.e("this$0", radioPanel2);
                LinearLayout linearLayout = radioPanel2.countriesList;
                if (linearLayout != null) {
                    // The search stops at the first child that passes the tag check; later matches
                    // are never looked at.
                    Iterator it = RadioPanel.childrenOf(linearLayout).iterator();
                    while (true) {
                        Iterator children = it;
                        if (children.hasNext()) {
                            Object next = children.next();
                            if (c2.h_2.a(((View) next).getTag(), "__radio_favorites__")) {
                                View view = (View) next;
                                if (view != null) {
                                    view.requestFocus();
                                    return;
                                }
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
            case 2: {
                RadioPanel radioPanel3 = this.owner;
                c2.h_2.e("this$0", radioPanel3);
                ViewGroup viewGroup2 = radioPanel3.countriesList;
                View childAt2 = viewGroup2 != null ? viewGroup2.getChildAt(0) : null;
                if (childAt2 != null) {
                    childAt2.requestFocus();
                    return;
                }
                return;
            }
            default: {
                // Same search as mode 1, over the same country list and marker tag.
                RadioPanel radioPanel4 = this.owner;
                c2.h_2.e("this$0", radioPanel4);
                LinearLayout linearLayout2 = radioPanel4.countriesList;
                if (linearLayout2 != null) {
                    Iterator it2 = RadioPanel.childrenOf(linearLayout2).iterator();
                    while (true) {
                        Iterator children2 = it2;
                        if (children2.hasNext()) {
                            Object next2 = children2.next();
                            if (c2.h_2.a(((View) next2).getTag(), "__radio_favorites__")) {
                                View view2 = (View) next2;
                                if (view2 != null) {
                                    view2.requestFocus();
                                    return;
                                }
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }
}
