/*
 * Lookup table from ViewMode ordinals to switch case numbers: STATIONS 1, REGIONS 2, COUNTRIES 3.
 * Each slot is guarded, so a missing constant leaves its entry at 0 and does not fail class
 * initialization.
 */
package app.ui2;

public abstract class LevelSwitchMap {
    public static final int[] $SwitchMap$app$ui2$ViewMode;

    static {
        int[] iArr = new int[ViewMode.values().length];
        try {
            iArr[ViewMode.STATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ViewMode.REGIONS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ViewMode.COUNTRIES.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$ui2$ViewMode = iArr;
    }
}
