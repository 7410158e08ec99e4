// Stand-in name: core.UnitValue is a shrunk name of kotlin.Unit (its INSTANCE, the same object); hands on to it.
package core;

import kotlin.Unit;

public class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
