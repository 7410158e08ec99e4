// Stand-in name: w2.i_2 is the shrunk name of okhttp3.internal.connection.RealCall (final in the real jar), which also
// stands for okhttp3.Call. It is a real okhttp3.Call that hands every call on to a real RealCall (or to the call okhttp
// gave). d() is cancel(), e(callback) is enqueue(callback).
package w2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import okio.Timeout;

public class i_2 implements Call {
    private final Call call;

    public i_2(s2.p_2 client, Request request, boolean forWebSocket) {
        this.call = new RealCall(client, request, forWebSocket);
    }

    private i_2(Call call) {
        this.call = call;
    }

    public static i_2 of(Call call) {
        return call instanceof i_2 ? (i_2) call : new i_2(call);
    }

    public void d() {
        call.cancel();
    }

    public void e(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public Call clone() {
        return new i_2(call.clone());
    }
}
