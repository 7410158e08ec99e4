/*
 * Pairs an active flag with a possibly null CheckersGame and gives the pair value semantics, with
 * equals, hashCode and toString all covering both fields.
 */
package app.model;

import c2.h_2;

public final class ActiveCheckersGame {
    public final boolean active;
    public final CheckersGame game;

    public ActiveCheckersGame(boolean active, CheckersGame game) {
        this.active = active;
        this.game = game;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveCheckersGame)) {
            return false;
        }
        ActiveCheckersGame other = (ActiveCheckersGame) obj;
        if (this.active != other.active) {
            return false;
        }
        if (!h_2.a(this.game, other.game)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the flag hash by 31 and adds the game's hash, or 0 when game is null; with
        // active true and no game the result is 1231 * 31 = 38161.
        int result = Boolean.hashCode(this.active) * 31;
        CheckersGame game = this.game;
        return result + (game == null ? 0 : game.hashCode());
    }

    @Override
    public final String toString() {
        return "ActiveCheckersGame(active=" + this.active + ", game=" + this.game + ")";
    }
}
