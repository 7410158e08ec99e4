// Stand-in name: app.util.Done is a shrunk name of kotlin.Unit (its INSTANCE, the same object); hands on to it.
package app.util;

import kotlin.Unit;

public class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
