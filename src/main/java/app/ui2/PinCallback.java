/*
 * Receives an entered PIN string and forwards it, with the stored $context and $id, to
 * SearchController.submitPin, then returns Unit. Both mode values take the same path.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PinCallback extends Lambda implements Function1 {
    public final int mode;
    public final SearchController controller;
    public final String $context;
    public final String $id;

    public PinCallback(SearchController searchController, String str, String str2, int i) {
        super(1);
        this.mode = i;
        this.controller = searchController;
        this.$context = str;
        this.$id = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                // The argument must be a String; anything else throws ClassCastException.
                String pin = (String) p1;
                SearchController.submitPin(this.controller, this.$context, this.$id, pin);
                return Unit.INSTANCE;
            default:
                String pin2 = (String) p1;
                SearchController.submitPin(this.controller, this.$context, this.$id, pin2);
                return Unit.INSTANCE;
        }
    }
}
