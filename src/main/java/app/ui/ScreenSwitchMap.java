package app.ui;

import app.ui2.Screen;

/**
 * Maps each Screen ordinal to a case number starting at 1: Home is 1, Player is 2.
 */
public abstract class ScreenSwitchMap {
    public static final int[] $SwitchMap$app$ui2$Screen;

    static {
        int[] iArr = new int[Screen.values().length];
        try {
            iArr[Screen.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Screen.Player.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$Screen = iArr;
    }
}
