/*
 * A LinearLayout that carries a topBar and a bottomBar reference, both null until assigned after
 * construction.
 */
package app.ui2;

import android.content.Context;
import android.widget.LinearLayout;

public final class GameControlsLayout extends LinearLayout {
    public AccountBinder topBar;
    public StreamSelectLambda bottomBar;

    public GameControlsLayout(Context context) {
        super(context);
    }
}
