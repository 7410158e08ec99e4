/*
 * A predicate that returns true when a value has the same id as one target track. For matchKind 1
 * the value is another MusicTrack compared by id; for any other kind it is a MusicFavoriteItem
 * compared through its contentId.
 */
package app.ui2;

import app.model.MusicFavoriteItem;
import app.model.MusicTrack;
import b2.Function1;
import c2.Intrinsics;
import c2.Lambda;

public final class ItemIdMatcher extends Lambda implements Function1 {
    public final MusicTrack target;

    public ItemIdMatcher(final MusicTrack target, int matchKind) {
        super(1);
        this.matchKind = matchKind;
        this.target = target;
    }

    public final int matchKind;


    @Override
    public final Object invoke(Object value) {
        switch (matchKind) {
            case 0:
                MusicFavoriteItem favorite = (MusicFavoriteItem) value;
                Intrinsics.e("it", favorite);
                return target.id == favorite.contentId;
            case 1:
                MusicTrack item = (MusicTrack) value;
                Intrinsics.e("item", item);
                return item.id == this.target.id;
            // Any matchKind other than 0 or 1 behaves like 0.
            default:
                MusicFavoriteItem otherFavorite = (MusicFavoriteItem) value;
                Intrinsics.e("it", otherFavorite);
                return target.id == otherFavorite.contentId;

        }

    }
}
