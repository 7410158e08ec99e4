package P1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in name: P1.f_2 is the shrunk name of kotlin-stdlib's kotlin.collections.builders.MapBuilder
 * (the map behind buildMap { }; internal and final in kotlin-stdlib, so it can't be handed on to).
 * It keeps insertion order as the real one; b() is build(): the result is read-only.
 */
public final class f_2 extends LinkedHashMap {
    public f_2() {
    }

    public Map b() {
        return Collections.unmodifiableMap(this);
    }
}
