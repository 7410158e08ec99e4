package app.ui2;

import app.model.MusicTrack;
import kotlin.jvm.functions.Function1;

/** Key selectors for building id sets. LIBRARY_ITEM_ID gives the id of a music category (the pages ResultApplier variant 1 lists). */
public enum IdSelectors implements Function1<Object, Object> {
    LIBRARY_ITEM_ID;

    @Override
    public Object invoke(Object item) {
        return ((app.model.RadioCategory) item).id;
    }
}
