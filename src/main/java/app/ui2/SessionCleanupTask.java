/*
 * Runnable that retires a WebSocket on the owning MatchScreen: it clears owner.socket and asks for
 * a reconnect, but only while that field still refers to the given session. Both kind values run
 * the same steps.
 */
package app.ui2;

import okhttp3.WebSocket;
import c2.Intrinsics;

public final class SessionCleanupTask implements Runnable {
   public final int kind;
   public final MatchScreen owner;
   public final WebSocket session;

   public SessionCleanupTask(MatchScreen owner, WebSocket session, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.session = session;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            MatchScreen owner = this.owner;
            Intrinsics.e("this$0", owner);
            WebSocket session = this.session;
            // This is a reference comparison, so a task for a socket that has already been
            // replaced leaves the newer socket alone and schedules no extra reconnect.
            if (owner.socket == session) {
               owner.socket = null;
               MatchScreen.scheduleReconnect(owner);
            }
            return;
         }
         default: {
            MatchScreen owner = this.owner;
            Intrinsics.e("this$0", owner);
            WebSocket session = this.session;
            if (owner.socket == session) {
               owner.socket = null;
               MatchScreen.scheduleReconnect(owner);
            }
            return;
         }
      }
   }
}
