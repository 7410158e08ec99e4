package app.ui2;

import app.model.PodcastItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * removeAll predicate: true for an entry that is the same podcast (same id) as target. Kind 0 is
 * used before the podcast is put back at the front of the list, kind 1 when a removed favorite
 * leaves the favorites list; both match the same way.
 */
public final class PodcastMatcher extends Lambda implements Function1 {
    public final PodcastItem target;
    public final int kind;

    public PodcastMatcher(PodcastItem target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        PodcastItem item = (PodcastItem) value;
        Intrinsics.checkNotNullParameter(item, "it");
        return item.id == this.target.id;
    }
}
