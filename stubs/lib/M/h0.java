package M;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in name: M.h0 is the shrunk name of media3's PlaylistTimeline (a plain stand-in; media3 is
 * not on Maven Central): one window per holder snapshot (M.E_2), d = window count, a(shuffle) =
 * first window index (-1 when empty).
 */
public final class h0 extends F.V {
    public final int d;
    private final List holders;

    public h0(ArrayList holders, W.h0 shuffleOrder) {
        this.holders = new ArrayList(holders);
        this.d = holders.size();
    }

    @Override
    public int o() {
        return this.d;
    }

    @Override
    public long windowDurationUs(int index) {
        return ((E_2) this.holders.get(index)).b.durationUs;
    }

    public final int a(boolean shuffleModeEnabled) {
        return this.d > 0 ? 0 : -1;
    }

    public final Object uidOfWindow(int index) {
        return ((E_2) this.holders.get(index)).a;
    }
}
