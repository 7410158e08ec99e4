/*
 * Draws a 10x10 draughts board on a Canvas and turns D-pad, Enter and touch input into a move. The
 * cursor (selectedRow, selectedFile) is kept in screen coordinates and mirrored with 9 - row and 9
 * - col when the player is black. onSquareTapped grows selectedPath one square at a time, checks
 * it against state.legalMoves through matchingCandidates and nextSquares, and invokes onMove once
 * the path equals a legal move that no other candidate extends. onDraw reads the same path and
 * hint squares, together with the animation fields pathStops, animatedPieces, animationProgress,
 * draggedPiece, hoverSquare and selectedPieceId, which this file only reads. Setting
 * selectionLocked when a move is sent makes later taps return early.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.model.BoardPosition;
import app.model.CheckersGame;
import app.model.CheckersMove;
import app.model.CheckersPiece;
import kotlin.jvm.functions.Function1;
import c2.Intrinsics;
import c2.Lambda;

/**
 * Canvas-drawn 10x10 draughts board. A keyboard or touch cursor builds a move path out of the
 * game's legal moves; a complete path is handed to {@link #onMove}.
 */
public final class ChessBoardView extends View {
    /**
     * While this is null, taps do nothing and onDraw draws nothing beyond the base View.
     */
    public CheckersGame state;
    public final boolean darkTheme;
    /**
     * Every draw call shares this paint, and later fills depend on its style being FILL, so
     * drawPiece and onDraw switch back to FILL after each stroke.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Set on each onDraw to a tenth of the board side, and touch mapping divides by the value from
     * the latest draw. Before the first draw, boardRect is empty, so no tap lands inside it.
     */
    public float squareSize;
    public final RectF boardRect = new RectF();

    /** Cursor square as shown on screen; for black it is mirrored into board coordinates. */
    public int selectedRow = 9;
    /**
     * Both cursor coordinates stay within 0..9. Key handling stops them at the edges, and touch
     * clamps the index it computes. The starting square is the bottom-left one, (9, 0).
     */
    public int selectedFile = 0;
    /**
     * Set when a move is handed to onMove. onSquareTapped returns early while it is true, and the
     * cursor is then outlined in grey.
     */
    public boolean selectionLocked;
    /** Id of the piece hidden while the path animation runs. */
    public String selectedPieceId;
    /**
     * Squares of the animated path. animationProgress counts from 0 up to size - 1 across them,
     * and pieces are hidden and interpolated only while progress is below that last index.
     */
    public List pathStops = O1.s_2.k;
    /**
     * Iterated as pair objects, each holding a piece and the square it is drawn on. The pair at
     * index i stays visible until animationProgress reaches i + 0.55.
     */
    public Object animatedPieces;
    /**
     * Starts at 1. With an empty path or a two-stop path, 1 is not below size - 1, so no piece is
     * hidden and nothing moves.
     */
    public float animationProgress = 1f;
    public ValueAnimator animator;

    /**
     * Drawn between two pathStops only if pathStops has at least two entries and progress has not
     * reached the last stop.
     */
    public CheckersPiece draggedPiece;
    /**
     * Whatever piece stands on this square is skipped in the normal piece pass while the path
     * animation runs, the same as the piece whose id equals selectedPieceId.
     */
    public BoardPosition hoverSquare;
    /**
     * Holds board coordinates, already un-mirrored for black. A square is added only if it starts
     * a legal move or is among nextSquares, so when the list is built it is a prefix of some legal
     * move path.
     */
    public final ArrayList<BoardPosition> selectedPath = new ArrayList<>();

    /**
     * All three callbacks are cast to Function1 when called. onMove gets the finished path,
     * onSquareChanged gets the cursor in screen coordinates without the black mirroring, and
     * onPathChanged gets the path after every tap that passes the guards.
     */
    public Lambda onMove;
    public Lambda onSquareChanged;
    public Lambda onPathChanged;

    public ChessBoardView(final Context context, final boolean darkTheme) {
        super(context);
        Intrinsics.e("context", context);
        this.darkTheme = darkTheme;
        this.animatedPieces = O1.s_2.k;
        this.onMove = PropertySelector.SELECTOR_9;
        this.onSquareChanged = PropertySelector.SELECTOR_8;
        this.onPathChanged = PropertySelector.SELECTOR_10;
        // Both focusable flags are set so the view can hold focus and receive the keys handled in
        // onKeyDown, including after the user has touched the screen.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    /**
     * Applies the cursor square to the path being built. It starts the path, extends it (sending
     * the move when it is complete), or restarts it on the tapped square.
     */
    public final void onSquareTapped() {
        final CheckersGame checkersGame;
        if ((checkersGame = this.state) == null) {
            return;
        }
        if (this.selectionLocked) {
            return;
        }
        // Only the local player's turn, in a game whose status is "playing", accepts input.
        if (!(checkersGame.status.equals("playing") && checkersGame.turn.equals(checkersGame.playerColor))) {
            return;
        }
        final int selectedRow = this.selectedRow;
        final int selectedFile = this.selectedFile;
        final CheckersGame current = this.state;
        // Converts the cursor from screen to board coordinates. For black, screen (9, 0) becomes
        // board (0, 9).
        final BoardPosition clicked = Intrinsics.areEqual(current != null ? current.playerColor : null, "black") ? new BoardPosition(9 - selectedRow, 9 - selectedFile) : new BoardPosition(selectedRow, selectedFile);

        final ArrayList<BoardPosition> selectedPath = this.selectedPath;
        final ArrayList legalMoves = checkersGame.legalMoves;
        if (selectedPath.isEmpty()) {
            // a path can only start where some legal move starts
            for (final Object move : legalMoves) {
                if (Intrinsics.areEqual(O1.k_2.L((List) ((CheckersMove) move).path), clicked)) {
                    selectedPath.add(clicked);
                    break;
                }
            }
        } else if (this.nextSquares().contains(clicked)) {
            selectedPath.add(clicked);
            // Candidates are recomputed after the square is added, so they reflect the longer
            // prefix.
            final List candidates = this.matchingCandidates();
            boolean complete = false;
            for (final Object candidate : candidates) {
                if (((CheckersMove) candidate).path.equals(selectedPath)) {
                    complete = true;
                    break;
                }
            }
            // A candidate longer than the path means more squares may still follow. For example,
            // with candidate paths of length 2 and 3 that share their first two squares, a
            // 2-square selection is complete but is not sent until the user taps the third square
            // or restarts.
            boolean canContinue = false;
            for (final Object candidate : candidates) {
                if (((List) ((CheckersMove) candidate).path).size() > selectedPath.size()) {
                    canContinue = true;
                    break;
                }
            }
            // the move is sent once the path equals a legal move that no longer move extends
            if (complete && !canContinue) {
                // The lock is set before the callback runs, so a re-entrant tap from the callback
                // is ignored.
                this.selectionLocked = true;
                ((Function1) this.onMove).invoke(O1.k_2.X(selectedPath));
                // Clearing the path removes the hint dots and path tint while input is locked.
                selectedPath.clear();
            }
        } else {
            // restart the path on the tapped square when a legal move starts there
            selectedPath.clear();
            for (final Object move : legalMoves) {
                if (Intrinsics.areEqual(O1.k_2.L((List) ((CheckersMove) move).path), clicked)) {
                    selectedPath.add(clicked);
                    break;
                }
            }
        }
        ((Function1) this.onPathChanged).invoke(O1.k_2.X(this.selectedPath));
        this.invalidate();
    }

    /**
     * Reports the unmirrored cursor square and redraws. In this class only key navigation calls
     * this; touch invokes onSquareChanged itself.
     */
    public final void notifyCursorMoved() {
        ((Function1) this.onSquareChanged).invoke(new BoardPosition(this.selectedRow, this.selectedFile));
        this.invalidate();
    }

    /**
     * Draws a piece centred on pixel (x, y): a shadow offset by (3, 5), a body of radius 0.36
     * squares, and a ring of radius 0.31 squares, with a bold glyph added for kings. All sizes
     * come from squareSize, so this must run after onDraw has set it.
     */
    public final void drawPiece(final Canvas canvas, final CheckersPiece checkersPiece, final float x, final float y) {
        final Paint paint = this.paint;
        paint.setColor(Color.argb(90, 0, 0, 0));
        canvas.drawCircle(x + 3f, y + 5f, this.squareSize * 0.36f, paint);
        paint.setColor(checkersPiece.color.equals("white") ? Color.rgb(239, 240, 235) : Color.rgb(29, 32, 38));
        canvas.drawCircle(x, y, this.squareSize * 0.36f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.squareSize * 0.055f);
        paint.setColor(checkersPiece.color.equals("white") ? Color.rgb(174, 180, 188) : Color.rgb(255, 82, 112));
        canvas.drawCircle(x, y, this.squareSize * 0.31f, paint);
        paint.setStyle(Paint.Style.FILL);
        if (checkersPiece.kind.equals("king")) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(this.squareSize * 0.38f);
            paint.setColor(checkersPiece.color.equals("white") ? Color.rgb(52, 58, 68) : Color.rgb(255, 208, 64));
            final float ascent = paint.ascent();
            // Paint.ascent is negative, so shifting y by half of (descent + ascent) centres the
            // glyph vertically. For example, ascent -30 and descent 8 draw the baseline at y + 11.
            canvas.drawText("\u265b", x, y - (paint.descent() + ascent) / 2f, paint);
        }
    }

    /** Legal moves whose path starts with the squares selected so far. */
    public final List matchingCandidates() {
        final CheckersGame state;
        if ((state = this.state) == null) {
            // With no game there are no candidates, and so no hints and no way to extend a path.
            return O1.s_2.k;
        }
        final ArrayList list = new ArrayList<>();
        outer:
        for (final Object next : state.legalMoves) {
            final CheckersMove checkersMove = (CheckersMove) next;
            final ArrayList<BoardPosition> selectedPath = this.selectedPath;
            final g2.a_2 indices = O1.l_2.z(selectedPath);
            // With nothing selected, no index is compared, so every legal move is a candidate.
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                final Iterator iterator = indices.iterator();
                while (((g2.b_2) iterator).m) {
                    final int index = ((g2.b_2) iterator).a();
                    if (!Intrinsics.areEqual(O1.k_2.M((List) checkersMove.path, index), selectedPath.get(index))) {
                        continue outer;
                    }
                }
            }
            list.add(next);
        }
        return list;
    }

    /** Squares that can follow the selected path. */
    public final List nextSquares() {
        final ArrayList<BoardPosition> selectedPath;
        if ((selectedPath = this.selectedPath).isEmpty()) {
            // Start squares are not hinted. Hints appear only after the first square is chosen.
            return O1.s_2.k;
        }
        final Iterable matchingCandidates = this.matchingCandidates();
        final ArrayList list = new ArrayList<>();
        for (final CheckersMove checkersMove : (Iterable<CheckersMove>) matchingCandidates) {
            final BoardPosition boardPosition;
            // Null entries are skipped rather than drawn as hints.
            if ((boardPosition = (BoardPosition) O1.k_2.M((List) checkersMove.path, selectedPath.size())) == null) {
                continue;
            }
            list.add(boardPosition);
        }
        return O1.k_2.J(list);
    }

    /** Mirrors a square for the black player, who sees the board rotated. */
    public final BoardPosition orient(final BoardPosition boardPosition) {
        final CheckersGame state = this.state;
        if (Intrinsics.areEqual(state != null ? state.playerColor : null, "black")) {
            return new BoardPosition(9 - boardPosition.row, 9 - boardPosition.col);
        }
        return boardPosition;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        Intrinsics.e("canvas", canvas);
        super.onDraw(canvas);
        final CheckersGame state;
        if ((state = this.state) == null) {
            return;
        }
        // The board is the largest square that fits within 66% of the width and 87% of the height.
        // A 1920x1080 view gives min(1267.2, 939.6) = 939.6 px, that is, squares of 93.96 px.
        final float boardSize = Math.min(this.getWidth() * 0.66f, this.getHeight() * 0.87f);
        // The horizontal slack is split 48 to 52, which puts the board slightly left of centre
        // (left = 470.6 px in the example above). Vertically the board is centred.
        final float left = (this.getWidth() - boardSize) * 0.48f;
        final float top = (this.getHeight() - boardSize) / 2f;
        this.squareSize = boardSize / 10f;
        final RectF boardRect = this.boardRect;
        final float right = left + boardSize;
        final float bottom = boardSize + top;
        boardRect.set(left, top, right, bottom);
        final Paint paint = this.paint;
        paint.setColor(Color.rgb(8, 11, 16));

        final float margin = 12f;
        canvas.drawRoundRect(new RectF(left - margin, top - margin, right + margin, bottom + margin), 22f, 22f, paint);
        final Iterable nextSquares = this.nextSquares();
        // Hints and the path are mirrored into screen coordinates because the loop below walks
        // screen rows i and columns j.
        final ArrayList<BoardPosition> hintSquares = new ArrayList<>(O1.m_2.F(nextSquares));
        for (final BoardPosition boardPosition : (Iterable<BoardPosition>) nextSquares) {
            hintSquares.add(this.orient(boardPosition));
        }
        final Set hintSet = O1.k_2.a0(hintSquares);
        final ArrayList<BoardPosition> selectedPath = this.selectedPath;
        final ArrayList<BoardPosition> pathSquares = new ArrayList<>(O1.m_2.F(selectedPath));
        for (final BoardPosition boardPosition : selectedPath) {
            pathSquares.add(this.orient(boardPosition));
        }
        final Set pathSet = O1.k_2.a0(pathSquares);
        for (int i = 0; i < 10; ++i) {
            for (int j = 0; j < 10; ++j) {
                final float size = this.squareSize;
                final RectF rectF = new RectF(j * size + left, i * size + top, (j + 1) * size + left, (i + 1) * size + top);
                // A square is dark when row + column is odd; for example, (0, 1) is dark and (0,
                // 0) is light.
                final boolean darkSquare = (i + j) % 2 == 1;
                int color;
                if (darkSquare) {
                    if (this.darkTheme) {
                        color = Color.rgb(40, 106, 119);
                    }
                    else {
                        color = Color.rgb(46, 53, 61);
                    }
                }
                else if (this.darkTheme) {
                    color = Color.rgb(225, 210, 164);
                }
                else {
                    color = Color.rgb(197, 188, 168);
                }
                paint.setColor(color);
                canvas.drawRect(rectF, paint);
                final BoardPosition square = new BoardPosition(i, j);
                if (hintSet.contains(square)) {
                    paint.setColor(Color.argb(190, 65, 234, 166));
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(), this.squareSize * 0.14f, paint);
                }
                // The translucent path tint is drawn after the hint dot, so it covers the dot as
                // well.
                if (pathSet.contains(square)) {
                    paint.setColor(Color.argb(115, 255, 210, 64));
                    canvas.drawRect(rectF, paint);
                }
            }
        }

        for (final CheckersPiece piece : (ArrayList<CheckersPiece>) state.pieces) {
            final boolean blankId = j2.e_2.O(piece.id);
            final int col = piece.col;
            final int row = piece.row;
            final boolean animatedPiece = !blankId && piece.id.equals(this.selectedPieceId);
            final BoardPosition hoverSquare = this.hoverSquare;
            final boolean onHoverSquare = hoverSquare != null && hoverSquare.row == row && hoverSquare.col == col;
            // such a piece is drawn by the path animation below until it has finished
            if ((animatedPiece || onHoverSquare) && this.animationProgress < this.pathStops.size() - 1) {
                continue;
            }
            final BoardPosition oriented = this.orient(new BoardPosition(row, col));
            final float size = this.squareSize;
            // Adding 0.5 centres the piece in its oriented square.
            this.drawPiece(canvas, piece, (oriented.col + 0.5f) * size + left, (oriented.row + 0.5f) * size + top);
        }

        // pieces captured along the path disappear one after another as the animation passes them
        final Iterator iterator = ((Iterable) this.animatedPieces).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int nextIndex = index + 1;
            if (index < 0) {
                O1.l_2.E();
                throw null;
            }
            final N1.b_2 pair = (N1.b_2) next;
            final CheckersPiece key = (CheckersPiece) pair.k;
            final BoardPosition value = (BoardPosition) pair.l;
            // A pair stays drawn while progress is below its index + 0.55. For example, the second
            // pair (index 1) disappears once progress reaches 1.55.
            if (this.animationProgress < index + 0.55f) {
                final BoardPosition oriented = this.orient(value);
                final float size = this.squareSize;
                this.drawPiece(canvas, key, (oriented.col + 0.5f) * size + left, (oriented.row + 0.5f) * size + top);
            }
            index = nextIndex;
        }

        final CheckersPiece draggedPiece = this.draggedPiece;
        final int stopCount = this.pathStops.size();
        final int lastStop = stopCount - 1;
        // The moving piece needs at least two stops, because a single stop has no segment to
        // interpolate along.
        if (draggedPiece != null && lastStop > 0) {
            final float progress = this.animationProgress;
            if (progress < lastStop) {
                final int segment = a.a_2.k((int) progress, 0, stopCount - 2);
                // The piece is interpolated linearly between stop segment and stop segment + 1,
                // using fraction = progress - segment. At progress 1.25 with segment 1, it is a
                // quarter of the way from the second stop to the third.
                final float fraction = this.animationProgress - segment;
                final BoardPosition from = this.orient((BoardPosition) this.pathStops.get(segment));
                final BoardPosition to = this.orient((BoardPosition) this.pathStops.get(segment + 1));
                final float x = (to.col - from.col) * fraction + from.col + 0.5f;
                final float size = this.squareSize;
                this.drawPiece(canvas, draggedPiece, x * size + left, ((to.row - from.row) * fraction + from.row + 0.5f) * size + top);
            }
        }

        final float size = this.squareSize;
        final float inset = 3f;
        // The cursor is drawn from the screen coordinates directly, inset 3 px on each side so its
        // outline stays inside its square.
        final RectF cursorRect = new RectF(this.selectedFile * size + left + inset, this.selectedRow * size + top + inset, (this.selectedFile + 1) * size + left - inset, (this.selectedRow + 1) * size + top - inset);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.squareSize * 0.075f);
        int cursorColor;
        // A grey outline shows that input is locked after a move was sent.
        if (this.selectionLocked) {
            cursorColor = Color.rgb(132, 140, 154);
        }
        else {
            cursorColor = -1;
        }
        paint.setColor(cursorColor);
        final float radius = this.squareSize * 0.08f;
        canvas.drawRoundRect(cursorRect, radius, radius, paint);
        // Restores FILL so the next frame starts with fills.
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        Intrinsics.e("event", keyEvent);
        switch (keyCode) {
            case 23:
            case 66: {
                // Only the first event of a held key taps, so auto-repeat cannot send taps one
                // after another.
                if (keyEvent.getRepeatCount() == 0) {
                    this.onSquareTapped();
                }
                return true;
            }
            case 21: {
                // At column 0 the cursor stays where it is, but the square is still reported and
                // the view redrawn.
                this.selectedFile = this.selectedFile - ((this.selectedFile <= 0) ? 0 : 1);
                this.notifyCursorMoved();
                return true;
            }
            case 22: {
                // from the bottom right corner focus may leave the board
                if (this.selectedRow == 9 && this.selectedFile == 9) {
                    return super.onKeyDown(keyCode, keyEvent);
                }
                this.selectedFile += ((this.selectedFile < 9) ? 1 : 0);
                this.notifyCursorMoved();
                return true;
            }
            case 19: {
                this.selectedRow = this.selectedRow - ((this.selectedRow <= 0) ? 0 : 1);
                this.notifyCursorMoved();
                return true;
            }
            case 20: {
                // Down from (9, 9) also lets focus leave the board. From any other square in row
                // 9, the key is consumed without moving.
                if (this.selectedRow == 9 && this.selectedFile == 9) {
                    return super.onKeyDown(keyCode, keyEvent);
                }
                this.selectedRow += ((this.selectedRow < 9) ? 1 : 0);
                this.notifyCursorMoved();
                return true;
            }
            default: {
                return super.onKeyDown(keyCode, keyEvent);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        Intrinsics.e("event", motionEvent);
        if (motionEvent.getAction() == 1) {
            final RectF boardRect;
            if ((boardRect = this.boardRect).contains(motionEvent.getX(), motionEvent.getY())) {
                // Dividing the pixel offset by squareSize gives the screen square. For example,
                // 200 px into the board with 93.96 px squares is column 2.
                this.selectedFile = a.a_2.k((int) ((motionEvent.getX() - boardRect.left) / this.squareSize), 0, 9);
                this.selectedRow = a.a_2.k((int) ((motionEvent.getY() - boardRect.top) / this.squareSize), 0, 9);
                ((Function1) this.onSquareChanged).invoke(new BoardPosition(this.selectedRow, this.selectedFile));
                this.onSquareTapped();
            }
        }
        return true;
    }
}
