package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.ProfileInfo;
import com.renmetor.tv.MainActivity;

import java.util.ArrayList;

/**
 * SearchController is another name of the profile screen, ActivityHost; the object is always an
 * ActivityHost. This name holds the members its callers read through it (the profile row's focus
 * memory and the card styling), and ActivityHost extends it.
 */
public abstract class SearchController {
    public MainActivity activity;

    /** The profile cards of the row, in order; the first one takes focus when none was focused. */
    public final ArrayList candidates = new ArrayList();

    /** The card or tile of the row that last had focus. */
    public View focusedView;

    public abstract void applyItemFocus(TextView item, boolean focused);

    public abstract void setSearchEnabled(boolean enabled);

    public abstract void styleCard(LinearLayout card, boolean focused, int color);

    public abstract int avatarFor(ProfileInfo profile);

    /** The PIN for a new kids profile was accepted: create it with that PIN. */
    public static void submitPin(SearchController controller, String name, String avatar, String pin) {
        ActivityHost.submitPin((ActivityHost) controller, name, avatar, pin);
    }

    public static void updateFocusState(ArrayList chips, c2.n_2 selected, SearchController controller, boolean kids, TextView preview, EditText nameInput, boolean compact, boolean ring, boolean animate) {
        ActivityHost.applySelection(chips, selected, (ActivityHost) controller, kids, preview, nameInput, compact, ring, animate);
    }
}
