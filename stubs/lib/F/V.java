package F;

/**
 * Stand-in name: F.V is the shrunk name of androidx.media3.common.Timeline (a plain stand-in;
 * media3 is not on Maven Central): o() getWindowCount, p() isEmpty, g(uid, period) getPeriodByUid,
 * m(index, window, offset) getWindow. EMPTY has no window.
 */
public abstract class V {
    public static final V EMPTY = new V() {
        @Override
        public int o() {
            return 0;
        }

        @Override
        public long windowDurationUs(int index) {
            return -9223372036854775807L;
        }
    };

    public abstract int o();

    public abstract long windowDurationUs(int index);

    public final boolean p() {
        return o() == 0;
    }

    public final T_2 g(Object periodUid, T_2 period) {
        period.uid = periodUid;
        return period;
    }

    public final U_2 m(int windowIndex, U_2 window, long defaultPositionProjectionUs) {
        window.m = windowDurationUs(windowIndex);
        return window;
    }
}
