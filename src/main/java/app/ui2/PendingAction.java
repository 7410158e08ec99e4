package app.ui2;

/**
 * Minesweeper's posted actions. Kind 0 is the deferred start, posted after setContentView: the
 * board takes focus, as the other game screens do. Kind 1 is the long press (run 550 ms after
 * the select key goes down): it marks the press as used, so the key-up reveals nothing, and
 * toggles the flag under the cursor.
 */
public final class PendingAction implements Runnable {
    public final MinesweeperView game;
    public final int kind;

    public PendingAction(MinesweeperView game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MinesweeperView game = this.game;
        switch (this.kind) {
            case 0:
                game.requestFocus();
                return;
            default:
                game.longPressFired = true;
                game.toggleFlag(game.cursorX, game.cursorY);
                return;
        }
    }
}
