/*
 * Handles keys on the guide screen. Kind 0 makes Back invoke the screen's listener, and any other
 * kind handles Enter, center and the arrow keys. Each kind acts only on key-down and returns false
 * for every other action.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenKeyListener implements View.OnKeyListener {
    public final int kind;
    public final GuideScreen guideScreen;

    public ScreenKeyListener(GuideScreen guideScreen, int i) {
        this.kind = i;
        this.guideScreen = guideScreen;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.kind;
        GuideScreen guideScreen = this.guideScreen;
        boolean z = false;
        switch (i2) {
            case 0:
                // Kind 0 consumes only Back (4). Every other key, and every key-up, passes on.
                if (keyEvent.getAction() == 0 && i == 4) {
                    guideScreen.listener.invoke();
                    z = true;
                }
                return z;
            default:
                if (keyEvent.getAction() == 0) {
                    // Enter (66) and center (23) both invoke the listener. Up and left are
                    // swallowed. Down (20) and right (22) focus the first child of categoryList if
                    // it has one, and any other key returns false.
                    if (i == 66) {
                        guideScreen.listener.invoke();
                    } else if (i == 19 || i == 21) {
                        // Up and left are consumed without moving focus.
                    } else {
                        // Down and right are consumed even when categoryList has no children, in
                        // which case focus stays where it is.
                        if (i == 20 || i == 22) {
                            ViewGroup viewGroup = guideScreen.categoryList;
                            if (viewGroup == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("categoryList");
                                throw null;
                            }
                            View childAt = viewGroup.getChildAt(0);
                            if (childAt != null) {
                                childAt.requestFocus();
                            }
                        } else if (i == 23) {
                            guideScreen.listener.invoke();
                        } else {
                            return false;
                        }
                    }
                    z = true;
                }
                return z;
        }
    }
}
