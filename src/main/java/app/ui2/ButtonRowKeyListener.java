/*
 * Moves the selection along a row of section buttons on left and right key presses, then redraws
 * the row and its options. The selected key lives in the l field of selectedKey, shared with
 * SettingsViewBuilder. Each move writes the new key there, focuses the matching button from
 * buttons, then calls refreshButtons and populateOptions with the same shared references.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import app.ui.SearchSubmitHandler;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class ButtonRowKeyListener implements View.OnKeyListener {
    public final List sections;
    public final c2.n_2 selectedKey;
    public final LinkedHashMap buttons;
    public final SettingsViewBuilder builder;
    public final LinearLayout container;
    public final c2.n_2 firstOptionRef;
    public final c2.n_2 lastOptionRef;
    public final int sizeHint;
    public final SearchSubmitHandler handler;

    public ButtonRowKeyListener(List list, c2.n_2 selectedKey, LinkedHashMap linkedHashMap, SettingsViewBuilder settingsViewBuilder, LinearLayout linearLayout, c2.n_2 firstOptionRef, c2.n_2 lastOptionRef, int sizeHint, SearchSubmitHandler searchSubmitHandler) {
        this.sections = list;
        this.selectedKey = selectedKey;
        this.buttons = linkedHashMap;
        this.builder = settingsViewBuilder;
        this.container = linearLayout;
        this.firstOptionRef = firstOptionRef;
        this.lastOptionRef = lastOptionRef;
        this.sizeHint = sizeHint;
        this.handler = searchSubmitHandler;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        List list = this.sections;
        c2.n_2 selectedKey = this.selectedKey;
        LinkedHashMap linkedHashMap = this.buttons;
        SettingsViewBuilder settingsViewBuilder = this.builder;
        LinearLayout linearLayout = this.container;
        c2.n_2 firstOptionRef = this.firstOptionRef;
        c2.n_2 lastOptionRef = this.lastOptionRef;
        int sizeHint = this.sizeHint;
        SearchSubmitHandler searchSubmitHandler = this.handler;
        // Only ACTION_DOWN (0) is handled; every other action returns false and is left to the
        // view.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        // Linear search for the selected section's index; current becomes -1 when no key matches.
        Iterator it = list.iterator();
        int current = 0;
        while (true) {
            if (!it.hasNext()) {
                current = -1;
                break;
            }
            if (((HiddenCategorySection) it.next()).key.equals(selectedKey.l)) {
                break;
            }
            current++;
        }
        // Left/right moves the selection one section, clamped to the list bounds
        int target;
        if (keyCode != 21) {
            if (keyCode != 22) {
                // Keys other than left and right are not consumed.
                return false;
            }
            target = current + 1;
            // Clamping example: with three sections and current 2, right gives 3, which is clamped
            // to 2, so nothing changes. With no match (-1), either direction lands on index 0.
            int lastIndex = CollectionsKt.getLastIndex(list);
            if (target > lastIndex) {
                target = lastIndex;
            }
        } else {
            int previous = current - 1;
            target = previous;
            if (previous < 0) {
                target = 0;
            }
        }
        // At an edge, target equals current and nothing is redrawn, yet true is still returned, so
        // the press does not move focus elsewhere.
        if (target != current) {
            selectedKey.l = ((HiddenCategorySection) list.get(target)).key;
            // A section without a button in the map leaves focus where it is, but the row and
            // options are still rebuilt.
            Button button = (Button) linkedHashMap.get((String) selectedKey.l);
            if (button != null) {
                button.requestFocus();
            }
            SettingsViewBuilder.refreshButtons(linkedHashMap, settingsViewBuilder, selectedKey, list);
            SettingsViewBuilder.populateOptions(linearLayout, firstOptionRef, lastOptionRef, list, settingsViewBuilder, sizeHint, selectedKey, searchSubmitHandler);
        }
        return true;
    }
}
