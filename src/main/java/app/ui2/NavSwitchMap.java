package app.ui2;

/**
 * Maps each PodcastLevel (HomeSection) ordinal to a case number starting at 1. Each slot is guarded, so a
 * missing constant leaves its slot at 0 instead of failing class initialization.
 */
public abstract class NavSwitchMap {
    public static final int[] $SwitchMap$app$ui2$PodcastLevel;

    static {
        int[] iArr = new int[HomeSection.values().length];
        try {
            iArr[HomeSection.LANGUAGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HomeSection.CATEGORIES.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[HomeSection.PODCASTS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[HomeSection.DETAIL.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$ui2$PodcastLevel = iArr;
    }
}
