/*
 * A three-argument callback that opens the player in the activity. It takes a catalog item, an
 * episode and a boolean flag, and passes false and 24 as the remaining arguments to
 * MainActivity.showPlayer.
 */
package app.ui;

import app.model.CatalogEpisode;
import app.model.CatalogItem;
import com.renmetor.tv.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import runtime.Intrinsics;
import runtime.Lambda;

import java.io.Serializable;

public final class ItemActionHandler extends Lambda implements Function3 {
    public final MainActivity activity;

    public ItemActionHandler(MainActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object item, Object episode, Object value) {
        CatalogItem catalogItem = (CatalogItem) item;
        CatalogEpisode catalogEpisode = (CatalogEpisode) episode;
        // Unboxing the third argument throws a NullPointerException if it is null.
        boolean booleanValue = (Boolean) value;
        Intrinsics.checkNotNullParameter("item", catalogItem);
        MainActivity.showPlayer(this.activity, catalogItem, catalogEpisode, booleanValue, false, 24);
        return Unit.INSTANCE;
    }
}
