/*
 * Three-argument callback that receives the live, VOD and hidden lists and writes them into the
 * holder refs it shares with its creator. When the check of tabRef against "hidden" passes, it
 * rebuilds the category tabs and then queues a focus step on the controls.
 */
package app.ui2;

import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.List;

import app.ui.FocusRunnable3;
import app.ui.SearchSubmitHandler;

public final class StreamSelectLambda extends c2.i_2 implements b2.q_2 {
    public final c2.n_2 liveRef;
    public final c2.n_2 vodRef;
    public final c2.n_2 hiddenRef;
    public final c2.n_2 tabRef;
    public final GameControlsLayout controls;
    public final LinearLayout container;
    public final SettingsViewBuilder screen;
    public final c2.n_2 focusRef;
    public final String label;
    public final int index;
    public final SearchSubmitHandler submitHandler;

    public StreamSelectLambda(c2.n_2 liveRef, c2.n_2 vodRef, c2.n_2 hiddenRef, c2.n_2 tabRef, GameControlsLayout controls, LinearLayout container, SettingsViewBuilder screen, c2.n_2 focusRef, String str, int i, SearchSubmitHandler callback) {
        super(3);
        this.liveRef = liveRef;
        this.vodRef = vodRef;
        this.hiddenRef = hiddenRef;
        this.tabRef = tabRef;
        this.controls = controls;
        this.container = container;
        this.screen = screen;
        this.focusRef = focusRef;
        this.label = str;
        this.index = i;
        this.submitHandler = callback;
    }

    @Override // b2.q_2
    public final Object c(Object obj, Object obj2, Serializable serializable) {
        List live = (List) obj;
        List vod = (List) obj2;
        List hidden = (List) serializable;
        // The lists are stored on every call, even when no rebuild follows.
        this.liveRef.l = live;
        this.vodRef.l = vod;
        this.hiddenRef.l = hidden;
        if (c2.h_2.a(this.tabRef.l, "hidden")) {
            // showCategoryTabs gets the refs after they were updated above.
            SettingsViewBuilder.showCategoryTabs(this.container, this.screen, this.focusRef, this.liveRef, this.vodRef, this.hiddenRef, this.label, this.index, this.submitHandler);
            // post queues FocusRunnable3 with kind 10 to run later on the UI thread, after this
            // call returns, so it acts on the tabs built just above.
            this.controls.post(new FocusRunnable3(this.focusRef, 10));
        }
        return N1.h_2.a;
    }
}
