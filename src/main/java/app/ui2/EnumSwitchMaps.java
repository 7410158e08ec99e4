/*
 * Builds lookup tables from enum ordinal to a 1-based case number for switches over SortOrder and
 * LibrarySection. An ordinal left unset stays 0 and matches no case.
 */
package app.ui2;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$ui2$SortOrder;
    public static final int[] $SwitchMap$app$ui2$CatalogType;

    static {
        int[] iArr = new int[SortOrder.values().length];
        // Each NoSuchFieldError catch lets the table still build if that constant is absent from
        // the enum at run time.
        try {
            iArr[SortOrder.ORIGINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if A_Z has ordinal 1, slot 1 holds 2, and a switch on that value reaches
            // its second case.
            iArr[SortOrder.A_Z.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SortOrder.RATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SortOrder.DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$SortOrder = iArr;
        // The table is sized by LibrarySection's constant count, so any constants without a line
        // here map to 0.
        int[] iArr2 = new int[LibrarySection.values().length];
        try {
            iArr2[LibrarySection.VOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[LibrarySection.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$CatalogType = iArr2;
    }
}
