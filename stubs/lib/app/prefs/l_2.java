package app.prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in name: app.prefs.l_2 is the shrunk name of media3's HttpDataSource.RequestProperties
 * (a library class that the shrunk build placed in an app package; media3 is not on Maven
 * Central): k = the request properties, l = their cached snapshot (null when stale).
 */
public final class l_2 {
    public final Map k = new HashMap();
    public Map l;

    public final synchronized Map snapshot() {
        if (this.l == null) {
            this.l = new HashMap(this.k);
        }
        return this.l;
    }
}
