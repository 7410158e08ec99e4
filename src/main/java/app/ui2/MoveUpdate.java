package app.ui2;

import app.model.BoardPosition;
import java.util.List;

/** The last move the server accepted: the squares the piece went through, the captured squares, and whether it was crowned. */
public final class MoveUpdate {
    public final List<BoardPosition> path;
    public final List<BoardPosition> captures;
    public final boolean promoted;

    public MoveUpdate(List<BoardPosition> path, List<BoardPosition> captures, boolean promoted) {
        this.path = path;
        this.captures = captures;
        this.promoted = promoted;
    }
}
