package I;

import android.os.Handler;

/**
 * Stand-in name: I.w_2 is the shrunk name of media3's SystemHandlerWrapper (a plain stand-in;
 * media3 is not on Maven Central): a = the android Handler, b() = obtainSystemMessage (static
 * here, as the app calls it), a(what, obj) = obtainMessage(what, obj).
 */
public final class w_2 {
    public final Handler a;

    public w_2(Handler handler) {
        this.a = handler;
    }

    public static v_2 b() {
        return new v_2();
    }

    public final v_2 a(int what, Object obj) {
        v_2 message = b();
        message.a = this.a.obtainMessage(what, obj);
        return message;
    }
}
