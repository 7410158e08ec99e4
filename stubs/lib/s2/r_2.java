// Stand-in name: s2.r_2 is the shrunk name of okhttp3.Protocol (an enum); it holds the real constants. Where the tree
// writes the type, it names okhttp3.Protocol.
package s2;

import okhttp3.Protocol;

public class r_2 {
    public static final Protocol HTTP_1_0 = Protocol.HTTP_1_0;
    public static final Protocol HTTP_1_1 = Protocol.HTTP_1_1;
    public static final Protocol SPDY_3 = Protocol.SPDY_3;
    public static final Protocol H2_PRIOR_KNOWLEDGE = Protocol.H2_PRIOR_KNOWLEDGE;

    protected r_2() {
    }
}
