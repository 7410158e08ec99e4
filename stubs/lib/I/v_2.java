package I;

import android.os.Message;

/**
 * Stand-in name: I.v_2 is the shrunk name of media3's SystemHandlerWrapper.SystemMessage (a plain
 * stand-in; media3 is not on Maven Central): a = the android Message, b() = sendToTarget.
 */
public final class v_2 {
    public Message a;

    public final void b() {
        Message message = this.a;
        this.a = null;
        message.sendToTarget();
    }
}
