// Stand-in name: O1.t_2 is the shrunk name of kotlin.collections.EmptyMap (package-private in the real jar); k is the
// real empty map that kotlin.collections.MapsKt.emptyMap() gives.
package O1;

import java.util.Map;

public class t_2 {
    public static final Map k = kotlin.collections.MapsKt.emptyMap();

    protected t_2() {
    }
}
