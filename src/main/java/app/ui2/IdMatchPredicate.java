/*
 * Predicate over PodcastItem values that reports whether an item has the same id as the captured
 * target, returned as a boxed Boolean.
 */
package app.ui2;

import app.model.PodcastItem;
import functions.ActionSink;
import runtime.Checks;
import runtime.Lambda;

public final class IdMatchPredicate extends Lambda implements ActionSink {
    public final int mode;
    public final PodcastItem target;

    public IdMatchPredicate(PodcastItem target, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Both modes compare ids identically, so mode does not change the answer.
        switch (mode) {
            case 0: {
                PodcastItem it = (PodcastItem) value;
                Checks.checkParameter("it", it);
                return it.id == target.id;
            }
            default: {
                PodcastItem it = (PodcastItem) value;
                Checks.checkParameter("it", it);
                return it.id == target.id;
            }
        }
    }
}
