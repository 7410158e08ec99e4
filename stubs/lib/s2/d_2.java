// Stand-in name: s2.d_2 is the shrunk name of okhttp3.Callback; it extends the real interface. a(call, response) is
// onResponse, g(call, e) is onFailure; the call okhttp passes is handed on as a w2.i_2.
package s2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface d_2 extends okhttp3.Callback {
    void a(w2.i_2 call, Response response);

    void g(w2.i_2 call, IOException e);

    @Override
    default void onResponse(Call call, Response response) {
        a(w2.i_2.of(call), response);
    }

    @Override
    default void onFailure(Call call, IOException e) {
        g(w2.i_2.of(call), e);
    }
}
