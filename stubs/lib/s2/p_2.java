// Stand-in name: s2.p_2 is the shrunk name of okhttp3.OkHttpClient; it extends the real class, built from a real
// OkHttpClient.Builder that gets the fields of the s2.o_2 the tree filled (ping interval, minimum websocket message size
// to compress, protocols, event listener factory, interceptors). The tree copies the client's configuration back into
// a new s2.o_2 through the fields k..K (k..H are the builder's a..x, I its y, J its z, K its A).
package s2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class p_2 extends OkHttpClient {
    public final Object k;
    public final Object l;
    public final List m;
    public final List n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;
    public final Object z;
    public final Object A;
    public final Object B;
    public final Object C;
    public final Object D;
    public final Object E;
    public final Object F;
    public final Object G;
    public final Object H;
    public final int I;
    public final long J;
    public final Object K;

    public p_2(o_2 builder) {
        super(realBuilder(builder));
        k = builder.a;
        l = builder.b;
        m = builder.c_2;
        n = builder.d;
        o = builder.e;
        p = builder.f;
        q = builder.g;
        r = builder.h;
        s = builder.i;
        t = builder.j;
        u = builder.k;
        v = builder.l;
        w = builder.m;
        x = builder.n;
        y = builder.o;
        z = builder.p;
        A = builder.q;
        B = builder.r;
        C = builder.s;
        D = builder.t;
        E = builder.u;
        F = builder.v;
        G = builder.w;
        H = builder.x;
        I = builder.y;
        J = builder.z;
        K = builder.A;
    }

    private static OkHttpClient.Builder realBuilder(o_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        real.pingInterval(builder.y, TimeUnit.MILLISECONDS);
        real.minWebSocketMessageToCompress(builder.z);
        if (builder.r instanceof List) {
            real.protocols((List) builder.r);
        }
        if (builder.e instanceof EventListener.Factory) {
            real.eventListenerFactory((EventListener.Factory) builder.e);
        }
        for (Object interceptor : builder.c_2) {
            real.addInterceptor((Interceptor) interceptor);
        }
        for (Object interceptor : builder.d) {
            real.addNetworkInterceptor((Interceptor) interceptor);
        }
        return real;
    }
}
