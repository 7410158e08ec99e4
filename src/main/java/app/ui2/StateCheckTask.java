package app.ui2;

import app.core.Tasks;
import app.emoji.MathUtils;
import app.model.CheckersGame;

/**
 * Checks the room once it has been scheduled. Mode 0 expects status "playing" and other modes
 * expect "waiting". Any mismatch cancels.
 */
public final class StateCheckTask implements Runnable {
   public final int mode;
   public final MatchScreen room;
   public final String roomId;

   public StateCheckTask(MatchScreen room, String roomId, int mode) {
      this.mode = mode;
      this.room = room;
      this.roomId = roomId;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            // mode 0 waits for the game to be "playing", otherwise it stops polling
            MatchScreen room = this.room;
            // Mode 0 also gives up once the socket is ready; other modes check only closed.
            if (!room.closed && !room.ready) {
               CheckersGame game = room.gameState;
               String value;
               if (game != null) {
                  value = game.id;
               } else {
                  value = null;
               }

               // A state for a different game id, or none at all, counts as a mismatch.
               if (Tasks.areEqual(value, this.roomId)) {
                  game = room.gameState;
                  if (game != null) {
                     value = game.status;
                  } else {
                     value = null;
                  }

                  if (Tasks.areEqual(value, "playing")) {
                     room.pollTask = null;
                     MathUtils.launchTask(null, new GameRequestTask(room, this.roomId, 3), 31);
                     return;
                  }
               }
            }

            // Reached on any mismatch: closed room, ready socket, other id, null state or other
            // status.
            room.cancelPoll();
            return;
         }
         default: {
            // other modes wait for the game to be "waiting", otherwise they stop waiting
            MatchScreen room = this.room;
            if (!room.closed) {
               CheckersGame game = room.gameState;
               String value;
               if (game != null) {
                  value = game.id;
               } else {
                  value = null;
               }

               if (Tasks.areEqual(value, this.roomId)) {
                  game = room.gameState;
                  if (game != null) {
                     value = game.status;
                  } else {
                     value = null;
                  }

                  if (Tasks.areEqual(value, "waiting")) {
                     room.joinTask = null;
                     MathUtils.launchTask(null, new GameRequestTask(room, this.roomId, 4), 31);
                     return;
                  }
               }
            }

            room.cancelJoin();
            return;
         }
      }
   }
}
