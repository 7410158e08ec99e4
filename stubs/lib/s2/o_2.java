// Stand-in name: s2.o_2 is the shrunk name of okhttp3.OkHttpClient.Builder (final in the real jar). The tree writes
// and copies the builder's fields itself (a..A, in the order of the real builder's fields: y is the websocket ping
// interval in ms, z the minimum websocket message size to compress, r the protocols, e the event listener factory);
// s2.p_2 hands them on to a real OkHttpClient.Builder. The starting values are the real builder's defaults for the
// fields that s2.p_2 hands on.
package s2;

import java.util.ArrayList;

public class o_2 {
    public Object a;
    public Object b;
    public ArrayList c_2 = new ArrayList();
    public ArrayList d = new ArrayList();
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public int y;
    public long z = 1024L;
    public Object A;

    public o_2() {
    }
}
