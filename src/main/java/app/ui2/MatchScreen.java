/*
 * Runs an online checkers match inside an Activity by rebuilding the root FrameLayout as a menu,
 * loading, waiting, board or result view, while keeping at most one websocket and two delayed
 * Handler tasks (poll and join) per screen. Server states enter through onStateUpdate (applyGame
 * forwards to it), which drops older or repeated versions, picks the earlier state to animate
 * from, then chooses a view by the game status and opens the socket unless the game is finished or
 * a reconnect is pending. Failures go through handleError, which reloads state, runs a
 * ScreenAction or shows a toast and redraws. Every view builder starts with buildBackButton, which
 * clears root, so root must be set before any screen is shown. After destroy sets closed, no new
 * socket, poll, join or reconnect retry is started.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renmetor.tv.RuntimeBridge;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.ProfilePickerDialog;
import app.model.ApiClient;
import app.model.ApiException;
import app.model.BoardPosition;
import app.model.CheckersGame;
import app.model.CheckersMove;
import app.model.CheckersPiece;
import app.model.CheckersPlayer;
import app.prefs.StreamReader;
import app.security.IntegrityCheck;
import app.ui.ActionTask;
import app.ui.ClickTaskListener;
import app.ui.DialogAction;

/**
 * Each listener and task built in this class receives this instance, so they all share the public
 * fields below.
 */
public final class MatchScreen {

    public final Activity activity;
    public final ApiClient api;
    public final String token;
    public final boolean darkTheme;
    public final ActionTask playerInfo;

    /**
     * Bound to the main looper, so poll, join and reconnect tasks posted here run on the UI
     * thread; destroy removes every callback and message on it at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final boolean debuggable;
    /**
     * Built once in the constructor and used by connectSocket for every websocket this screen
     * opens.
     */
    public final s2.p_2 httpClient;

    /**
     * Non-null while a websocket for roomId is open or opening; connectSocket cancels a previous
     * one, and disconnect and destroy close it with code 1000 and then clear this field.
     */
    public okhttp3.WebSocket socket;
    public FrameLayout root;

    /**
     * schedulePoll and scheduleJoin return early while their field is non-null, so each has at
     * most one pending post on mainHandler; cancelPoll and cancelJoin remove it and clear the
     * field.
     */
    public StateCheckTask pollTask;
    public StateCheckTask joinTask;
    /**
     * Game id of the current socket; connectSocket compares it to skip reconnecting to the same
     * room, and disconnect clears it.
     */
    public String roomId;
    /**
     * Last state accepted by onStateUpdate; null on the menu, and briefly nulled by showErrorToast
     * to force a redraw.
     */
    public CheckersGame gameState;
    /**
     * Reset to false on every connect, disconnect and reconnect scheduling in this class.
     */
    public boolean ready;
    /**
     * Set only by destroy; once true, schedulePoll, scheduleJoin, connectSocket and
     * scheduleReconnect all return without doing anything.
     */
    public boolean closed;
    /**
     * Copied into the board as selectionLocked; onStateUpdate and showErrorToast reset it to
     * false.
     */
    public boolean awaitingMove;
    /**
     * Exponent for the reconnect delay in scheduleReconnect; while it is non-zero, connectSocket
     * keeps the RECONNECTING state instead of switching back to CONNECTING.
     */
    public int reconnectAttempts;
    /**
     * Cursor square carried over when the board is rebuilt; cleared on the menu and when a
     * different game id arrives.
     */
    public BoardPosition selectedCell;
    /**
     * Partial move path carried over between board rebuilds; showBoard keeps it only while a legal
     * move still begins with it, and onStateUpdate resets it on any version change.
     */
    public List<BoardPosition> savedSelection = O1.s_2.k;
    public ConnectionState connectionState = ConnectionState.CONNECTING;
    /**
     * State replaced by a newer version that arrived without its move, kept so the move can still
     * be animated when it arrives later for pendingVersion.
     */
    public CheckersGame staleState;
    /**
     * Version whose move is still expected; -1 means none pending.
     */
    public int pendingVersion = -1;
    /**
     * Version most recently shown together with its move, so a repeated move update for that
     * version is dropped; -1 means none.
     */
    public int lastMoveVersion = -1;

    public MatchScreen(Activity activity, ApiClient api, String token, boolean darkTheme, ActionTask playerInfo) {
        c2.h_2.e("activity", activity);
        c2.h_2.e("api", api);
        this.activity = activity;
        this.api = api;
        this.token = token;
        this.darkTheme = darkTheme;
        this.playerInfo = playerInfo;
        // True when the FLAG_DEBUGGABLE bit is set in the application's flags.
        this.debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        s2.o_2 builder = new s2.o_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        c2.h_2.e("unit", timeUnit);
        byte[] emptyBytes = t2.b_2.a;
        // 25 seconds becomes 25000 ms; the two checks below reject intervals that do not fit in an
        // int or are zero before the value is stored on the builder.
        long millis = timeUnit.toMillis(25L);
        if (millis > 2147483647L) {
            throw new IllegalArgumentException("interval".concat(" too large.").toString());
        }
        if (millis == 0) {
            throw new IllegalArgumentException("interval".concat(" too small.").toString());
        }
        // Websocket ping interval.
        builder.y = (int) millis;
        this.httpClient = new s2.p_2(builder);
    }

    /**
     * Stops the join and poll tasks, closes the socket and resets all selection and version
     * bookkeeping before drawing, so the next game starts without leftovers from the last one.
     */
    public final void showMainMenu() {
        cancelJoin();
        cancelPoll();
        disconnect();
        gameState = null;
        selectedCell = null;
        savedSelection = O1.s_2.k;
        staleState = null;
        pendingVersion = -1;
        lastMoveVersion = -1;
        // Also clears root, so the menu replaces whatever screen was showing.
        buildBackButton();
        Activity activity = this.activity;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setGravity(Gravity.CENTER_HORIZONTAL);
        menu.setPadding(ViewUtils.dpToPx(38, activity), ViewUtils.dpToPx(30, activity), ViewUtils.dpToPx(38, activity), ViewUtils.dpToPx(34, activity));
        menu.setBackground(ViewUtils.createGradientDrawable(
            darkTheme
                ? new int[]{Color.rgb(54, 72, 115), Color.rgb(31, 30, 65)}
                : new int[]{Color.rgb(39, 42, 49), Color.rgb(13, 16, 22)},
            ViewUtils.dpToPx(25, activity),
            Color.argb(80, 255, 255, 255),
            1
        ));

        String title = activity.getString(2131624348);
        c2.h_2.d("getString(...)", title);
        menu.addView(createLabel(title, 30f, Color.WHITE, true));
        String subtitle = activity.getString(2131624056);
        c2.h_2.d("getString(...)", subtitle);
        TextView subtitleView = createLabel(subtitle, 15f, Color.rgb(169, 179, 197), false);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = ViewUtils.dpToPx(8, activity);
        subtitleParams.bottomMargin = ViewUtils.dpToPx(26, activity);
        menu.addView(subtitleView, subtitleParams);

        String random = activity.getString(2131624098);
        c2.h_2.d("getString(...)", random);
        menu.addView(createButton(random, new ScreenAction(this, 5)), buttonLayoutParams());
        String custom = activity.getString(2131624095);
        c2.h_2.d("getString(...)", custom);
        menu.addView(createButton(custom, new ScreenAction(this, 6)), buttonLayoutParams());
        String join = activity.getString(2131624186);
        c2.h_2.d("getString(...)", join);
        menu.addView(createButton(join, new ScreenAction(this, 7)), buttonLayoutParams());

        ViewGroup rootContainer = root;
        if (rootContainer != null) {
            rootContainer.addView(menu, new FrameLayout.LayoutParams(ViewUtils.dpToPx(520, activity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Posted so the runnable runs only after the menu has been attached and laid out.
            menu.post(new FocusChildRunnable(menu, 3));
        } else {
            // Reached only when root was never set; every builder in this class fails the same
            // way.
            c2.h_2.h("root");
            throw null;
        }
    }

    /**
     * Without a game it falls back to the menu. Otherwise the title, message and confirm button
     * texts depend on whether the status is "waiting", and ConfirmClickListener receives that flag
     * and the game; the negative button has no listener, so it only dismisses the dialog.
     */
    public static final void showRetryDialog(MatchScreen screen) {
        CheckersGame currentGame = screen.gameState;
        if (currentGame == null) {
            screen.showMainMenu();
            return;
        }
        boolean waiting = currentGame.status.equals("waiting");
        Activity activity = screen.activity;
        new AlertDialog.Builder(activity)
            .setTitle(activity.getString(waiting ? 2131624034 : 2131624484))
            .setMessage(activity.getString(waiting ? 2131624033 : 2131624483))
            .setNegativeButton(activity.getString(2131624031), null)
            .setPositiveButton(activity.getString(waiting ? 2131624032 : 2131624482), new ConfirmClickListener(waiting, screen, currentGame))
            .show();
    }

    public final void showErrorToast(Throwable error) {
        awaitingMove = false;
        String message;
        // The text is chosen in order: the ApiException error detail, then getMessage() (null
        // becomes ""), then a string resource, moving on to the next option whenever j2.e_2.O
        // returns true for the current one.
        ApiException apiException = error instanceof ApiException ? (ApiException) error : null;
        if (apiException != null) {
            String errorDetail = apiException.getErrorDetail();
            if (!j2.e_2.O(errorDetail)) {
                message = errorDetail;
            } else {
                message = error.getMessage();
                if (message == null) {
                    message = "";
                }
            }
        } else {
            message = error.getMessage();
            if (message == null) {
                message = "";
            }
        }
        if (j2.e_2.O(message)) {
            message = activity.getString(2131624528);
            c2.h_2.d("getString(...)", message);
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, message, 1).show();
        // Clearing gameState first makes onStateUpdate treat the same state as new, so none of its
        // skip checks apply and the current view is rebuilt without animation and with
        // awaitingMove false.
        CheckersGame currentGame = gameState;
        if (currentGame == null) {
            showMainMenu();
        } else {
            gameState = null;
            onStateUpdate(currentGame, null);
        }
    }

    /**
     * The loading view is drawn before the GameRequestTask for the code is built and handed to
     * a.a_2.B, so it is on screen while the request is under way.
     */
    public static final void showJoining(MatchScreen screen, String code) {
        String joining = screen.activity.getString(2131624099);
        c2.h_2.d("getString(...)", joining);
        screen.showLoading(joining);
        a.a_2.B(null, new GameRequestTask(screen, code, 0), 31);
    }

    /**
     * Rebuilds the whole screen around a new ChessBoardView: it restores the saved path and
     * cursor, sets up a move animation when oldState is another version of the same game, then
     * adds the status label, the bottom-right ScreenAction button and the StreamReader attachment,
     * and finally gives the board focus.
     */
    public final void showBoard(CheckersGame newState, CheckersGame oldState, MoveUpdate lastMove) {
        buildBackButton();
        Activity activity = this.activity;
        ChessBoardView boardView = new ChessBoardView(activity, darkTheme);
        boardView.setId(View.generateViewId());
        boardView.onSquareChanged = new MoveSender(this, 0);
        boardView.onPathChanged = new MoveSender(this, 1);
        boolean locked = awaitingMove;
        BoardPosition selectedCell = this.selectedCell;
        List<BoardPosition> path = savedSelection;
        c2.h_2.e("next", newState);
        c2.h_2.e("savedSelection", path);
        boardView.state = newState;
        boardView.selectionLocked = locked;
        boardView.selectedPath.clear();
        // Keep the saved partial path only if some legal move still starts with it.
        if (!path.isEmpty() && !newState.legalMoves.isEmpty()) {
            // The labelled continue drops a move at the first index that does not match; the first
            // move that passes every index copies the whole saved path and stops the search, so
            // the path is added at most once.
            outer:
            for (CheckersMove move : (List<CheckersMove>) newState.legalMoves) {
                List<BoardPosition> movePath = (List<BoardPosition>) move.path;
                g2.a_2 indices = O1.l_2.z(path);
                if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                    Iterator it = indices.iterator();
                    while (((g2.b_2) it).m) {
                        int index = ((g2.b_2) it).a();
                        if (!c2.h_2.a(O1.k_2.M(movePath, index), path.get(index))) {
                            continue outer;
                        }
                    }
                }
                boardView.selectedPath.addAll(path);
                break;
            }
        }
        // Any running animation is cancelled and the board is reset to a settled state; the block
        // below overrides these fields only if it finds a piece to animate.
        ValueAnimator animator = boardView.animator;
        if (animator != null) {
            animator.cancel();
        }
        boardView.selectedPieceId = null;
        boardView.draggedPiece = null;
        boardView.hoverSquare = null;
        boardView.pathStops = O1.s_2.k;
        boardView.animatedPieces = O1.s_2.k;
        boardView.animationProgress = 1f;

        // Animates only when oldState is the same game at a different version; a redraw after a
        // reconnect or an error passes null and gets no animation.
        if (oldState != null && oldState.id.equals(newState.id) && oldState.version != newState.version) {
            // Old pieces are indexed by id in insertion order, skipping those whose id j2.e_2.O
            // returns true for; the map capacity is I2.b_2.s of their count, with a floor of 16.
            ArrayList<CheckersPiece> namedPieces = new ArrayList<>();
            for (CheckersPiece piece : (List<CheckersPiece>) oldState.pieces) {
                if (!j2.e_2.O(piece.id)) {
                    namedPieces.add(piece);
                }
            }
            int capacity = I2.b_2.s(O1.m_2.F(namedPieces));
            LinkedHashMap previousPieces = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (CheckersPiece piece : namedPieces) {
                previousPieces.put(piece.id, piece);
            }

            // A move path needs at least two squares to animate along; otherwise the moved piece
            // is found by comparing old and new positions by id.
            List<BoardPosition> animationPath = lastMove != null && lastMove.path.size() >= 2 ? lastMove.path : null;
            CheckersPiece movedPiece = null;
            if (animationPath != null) {
                for (CheckersPiece piece : (List<CheckersPiece>) newState.pieces) {
                    if (piece.row == ((BoardPosition) O1.k_2.Q(animationPath)).row && piece.col == ((BoardPosition) O1.k_2.Q(animationPath)).col) {
                        movedPiece = piece;
                        break;
                    }
                }
            } else {
                // Without a usable path, the first new piece whose id maps to an old piece on a
                // different square is taken as the mover; if several moved, only the first in list
                // order is used.
                for (CheckersPiece piece : (List<CheckersPiece>) newState.pieces) {
                    CheckersPiece previous = (CheckersPiece) previousPieces.get(piece.id);
                    if (previous != null && (previous.row != piece.row || previous.col != piece.col)) {
                        movedPiece = piece;
                        break;
                    }
                }
            }

            if (movedPiece != null) {
                String pieceId = movedPiece.id;
                // With a path, the start piece is looked up by square in the old state; otherwise
                // it is the same id's old entry. If nothing is found, no animation is set.
                CheckersPiece startPiece = null;
                if (animationPath != null) {
                    for (CheckersPiece piece : (List<CheckersPiece>) oldState.pieces) {
                        if (piece.row == ((BoardPosition) O1.k_2.K(animationPath)).row && piece.col == ((BoardPosition) O1.k_2.K(animationPath)).col) {
                            startPiece = piece;
                            break;
                        }
                    }
                } else {
                    startPiece = (CheckersPiece) previousPieces.get(pieceId);
                }
                if (startPiece != null) {
                    boardView.selectedPieceId = pieceId;
                    // For a promotion the board is given the piece as it was before the move,
                    // otherwise the piece as it is now.
                    boardView.draggedPiece = lastMove != null && lastMove.promoted ? startPiece : movedPiece;
                    boardView.hoverSquare = new BoardPosition(movedPiece.row, movedPiece.col);
                    // Without a path the animation runs straight from the old square to the new
                    // one, as a path of two stops.
                    boardView.pathStops = animationPath != null
                        ? animationPath
                        : O1.l_2.B(new BoardPosition[]{new BoardPosition(startPiece.row, startPiece.col), new BoardPosition(movedPiece.row, movedPiece.col)});

                    Iterable<BoardPosition> captureSquares = lastMove != null ? lastMove.captures : null;
                    if (captureSquares == null) {
                        captureSquares = O1.s_2.k;
                    }
                    // Each capture square from lastMove is paired with the old piece standing on
                    // it; squares with no old piece are left out.
                    ArrayList<N1.b_2> animatedCaptures = new ArrayList<>();
                    for (BoardPosition square : captureSquares) {
                        CheckersPiece captured = null;
                        for (CheckersPiece piece : (List<CheckersPiece>) oldState.pieces) {
                            if (piece.row == square.row && piece.col == square.col) {
                                captured = piece;
                                break;
                            }
                        }
                        N1.b_2 entry = captured != null ? new N1.b_2(captured, square) : null;
                        if (entry != null) {
                            animatedCaptures.add(entry);
                        }
                    }
                    boardView.animatedPieces = animatedCaptures;

                    // One step per leg of the path, at least one: four stops give 3 steps, an
                    // animator from 0 to 3 lasting 990 ms; two stops give 1 step and 330 ms.
                    int steps = Math.max(1, boardView.pathStops.size() - 1);
                    ValueAnimator moveAnimator = ValueAnimator.ofFloat(0f, (float) steps);
                    moveAnimator.setDuration(330L * steps);
                    moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    moveAnimator.addUpdateListener(new AnimatedValueListener(boardView, 0));
                    moveAnimator.start();
                    boardView.animator = moveAnimator;
                }
            }
        }

        // The saved cursor cell goes through a.a_2.k with bounds 0 and 9; without one, the cursor
        // takes the oriented first square of the first legal move, and with no legal moves it
        // keeps the board's own default.
        if (selectedCell != null) {
            boardView.selectedRow = a.a_2.k(selectedCell.row, 0, 9);
            boardView.selectedFile = a.a_2.k(selectedCell.col, 0, 9);
        } else {
            CheckersMove firstMove = (CheckersMove) O1.k_2.L(newState.legalMoves);
            if (firstMove != null) {
                BoardPosition firstSquare = (BoardPosition) O1.k_2.L((List) firstMove.path);
                if (firstSquare != null) {
                    BoardPosition oriented = boardView.orient(firstSquare);
                    boardView.selectedRow = oriented.row;
                    boardView.selectedFile = oriented.col;
                }
            }
        }
        ((b2.l_2) boardView.onSquareChanged).b(new BoardPosition(boardView.selectedRow, boardView.selectedFile));
        ((b2.l_2) boardView.onPathChanged).b(O1.k_2.X(boardView.selectedPath));
        boardView.invalidate();
        // The move listener is attached only after the initial cursor and path callbacks have been
        // invoked by hand just above.
        boardView.onMove = new MoveSender(this, 2);

        ViewGroup rootContainer = root;
        if (rootContainer != null) {
            rootContainer.addView(boardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            c2.h_2.h("root");
            throw null;
        }

        // The connecting and reconnecting texts take priority over the turn text; the border is
        // green on the player's turn and amber otherwise, even while connecting.
        TextView status = createLabel("", 15f, Color.WHITE, true);
        status.setGravity(Gravity.CENTER);
        status.setPadding(ViewUtils.dpToPx(14, activity), ViewUtils.dpToPx(7, activity), ViewUtils.dpToPx(14, activity), ViewUtils.dpToPx(7, activity));
        String statusText;
        if (connectionState == ConnectionState.CONNECTING) {
            statusText = activity.getString(2131624081);
            c2.h_2.d("getString(...)", statusText);
        } else if (connectionState == ConnectionState.RECONNECTING) {
            statusText = activity.getString(2131624457);
            c2.h_2.d("getString(...)", statusText);
        } else if (newState.turn.equals(newState.playerColor)) {
            statusText = activity.getString(2131624599);
            c2.h_2.d("getString(...)", statusText);
        } else {
            statusText = activity.getString(2131624351);
            c2.h_2.d("getString(...)", statusText);
        }
        status.setText(statusText);
        status.setBackground(ViewUtils.createGradientDrawable(
            new int[]{Color.argb(205, 36, 41, 50), Color.argb(220, 10, 13, 19)},
            ViewUtils.dpToPx(14, activity),
            newState.turn.equals(newState.playerColor) ? Color.rgb(53, 220, 161) : Color.rgb(255, 177, 61),
            1
        ));
        rootContainer = root;
        if (rootContainer != null) {
            FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(ViewUtils.dpToPx(260, activity), ViewUtils.dpToPx(48, activity), Gravity.TOP | Gravity.END);
            statusParams.topMargin = ViewUtils.dpToPx(24, activity);
            statusParams.rightMargin = ViewUtils.dpToPx(30, activity);
            rootContainer.addView(status, statusParams);
        } else {
            c2.h_2.h("root");
            throw null;
        }

        String undo = activity.getString(2131624482);
        c2.h_2.d("getString(...)", undo);
        // This is the only other focusable view on the board screen, so the focus links below make
        // the D-pad move right or down from the board to it and left or up back.
        TextView undoButton = createButton(undo, new ScreenAction(this, 1));
        undoButton.setId(View.generateViewId());
        boardView.setNextFocusRightId(undoButton.getId());
        boardView.setNextFocusDownId(undoButton.getId());
        undoButton.setNextFocusLeftId(boardView.getId());
        undoButton.setNextFocusUpId(boardView.getId());
        rootContainer = root;
        if (rootContainer != null) {
            FrameLayout.LayoutParams undoParams = new FrameLayout.LayoutParams(ViewUtils.dpToPx(190, activity), ViewUtils.dpToPx(48, activity), Gravity.BOTTOM | Gravity.END);
            undoParams.rightMargin = ViewUtils.dpToPx(32, activity);
            undoParams.bottomMargin = ViewUtils.dpToPx(26, activity);
            rootContainer.addView(undoButton, undoParams);
        } else {
            c2.h_2.h("root");
            throw null;
        }
        FrameLayout boardRoot = root;
        if (boardRoot != null) {
            // Attached after all other children have been added, and the board then requests
            // focus.
            StreamReader.attach(boardRoot, activity, boardView, darkTheme);
            boardView.requestFocus();
        } else {
            c2.h_2.h("root");
            throw null;
        }
    }

    /**
     * Clears the screen through buildBackButton and centres a spinner above the message.
     */
    public final void showLoading(String message) {
        buildBackButton();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(activity);
        layout.addView(progress, new LinearLayout.LayoutParams(ViewUtils.dpToPx(46, activity), ViewUtils.dpToPx(46, activity)));
        TextView label = createLabel(message, 18f, Color.WHITE, true);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = ViewUtils.dpToPx(18, activity);
        layout.addView(label, labelParams);
        ViewGroup rootContainer = root;
        if (rootContainer != null) {
            rootContainer.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            c2.h_2.h("root");
            throw null;
        }
    }

    /**
     * Every screen builder calls this first: it removes all of root's children and then adds the
     * back control in the top-left corner.
     */
    public final void buildBackButton() {
        ViewGroup rootContainer = root;
        if (rootContainer == null) {
            c2.h_2.h("root");
            throw null;
        }
        rootContainer.removeAllViews();
        Activity activity = this.activity;
        boolean tv = ViewUtils.isAndroidTv(activity);
        View button;
        // On Android TV a 38 dp icon button runs leaveModule through DialogAction; elsewhere a 48
        // dp "‹" text button uses MultiClickListener.
        if (tv) {
            DialogAction leaveAction = new DialogAction(0, this, MatchScreen.class, "leaveModule", "leaveModule()V", 0, 12);
            button = ViewUtils.createIconButton(activity, darkTheme, leaveAction);
        } else {
            TextView label = new TextView(activity);
            button = label;
            label.setText("‹");
            label.setTextSize(32f);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            button.setFocusable(true);
            button.setClickable(true);
            button.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, activity), Color.argb(100, 255, 255, 255), 1));
            button.setOnClickListener(new MultiClickListener(10, this));
            button.setOnFocusChangeListener(new TextFocusListener(label, this, 0));
        }
        int size = tv ? ViewUtils.dpToPx(38, activity) : ViewUtils.dpToPx(48, activity);
        ViewGroup container = root;
        if (container != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
            params.leftMargin = ViewUtils.dpToPx(tv ? 8 : 24, activity);
            params.topMargin = ViewUtils.dpToPx(tv ? 6 : 20, activity);
            container.addView(button, params);
        } else {
            c2.h_2.h("root");
            throw null;
        }
    }

    /**
     * The button is a label made focusable and clickable, so both the D-pad and touch reach the
     * ClickTaskListener that wraps the action.
     */
    public final TextView createButton(String text, b2.a_2 action) {
        TextView button = createLabel(text, 16f, Color.WHITE, true);
        button.setFocusable(true);
        button.setClickable(true);
        button.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(46, 50, 59), Color.rgb(15, 18, 24)}, ViewUtils.dpToPx(14, activity), Color.argb(90, 255, 255, 255), 1));
        button.setOnClickListener(new ClickTaskListener(action, 14));
        button.setOnFocusChangeListener(new TextFocusListener(button, this, 1));
        return button;
    }

    public final TextView createLabel(String text, float textSize, int color, boolean bold) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextSize(textSize);
        label.setTextColor(color);
        label.setGravity(Gravity.CENTER);
        label.setIncludeFontPadding(false);
        label.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Layout direction 0 is LAYOUT_DIRECTION_LTR and text direction 3 is TEXT_DIRECTION_LTR,
        // so labels stay left-to-right in every locale.
        label.setLayoutDirection(0);
        label.setTextDirection(3);
        return label;
    }

    public final LinearLayout.LayoutParams buttonLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(390, activity), ViewUtils.dpToPx(58, activity));
        params.bottomMargin = ViewUtils.dpToPx(12, activity);
        return params;
    }

    public final void schedulePoll(String gameId) {
        // Posts at most one poll, 2.5 s later, and only while the stored gameState has status
        // "playing"; the id argument is not what is checked for that status.
        if (j2.e_2.O(gameId) || pollTask != null || closed) {
            return;
        }
        CheckersGame currentGame = gameState;
        if (c2.h_2.a(currentGame != null ? currentGame.status : null, "playing")) {
            StateCheckTask task = new StateCheckTask(this, gameId, 0);
            pollTask = task;
            mainHandler.postDelayed(task, 2500L);
        }
    }

    /**
     * Removing a task that has already run does nothing; clearing the field is what lets
     * schedulePoll post again.
     */
    public final void cancelPoll() {
        StateCheckTask task = pollTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        pollTask = null;
    }

    /**
     * Unlike schedulePoll it ignores the game status; onStateUpdate calls it while the game is
     * waiting and cancels it for any other status.
     */
    public final void scheduleJoin(String gameId) {
        if (j2.e_2.O(gameId) || joinTask != null || closed) {
            return;
        }
        StateCheckTask task = new StateCheckTask(this, gameId, 1);
        joinTask = task;
        mainHandler.postDelayed(task, 2500L);
    }

    public final void cancelJoin() {
        StateCheckTask task = joinTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        joinTask = null;
    }

    /**
     * Skips the work when a socket for the same room already exists, or when the id fails j2.e_2.O
     * or the screen is closed.
     */
    public final void connectSocket(String gameId) {
        if (socket != null && c2.h_2.a(roomId, gameId)) {
            return;
        }
        if (j2.e_2.O(gameId) || closed) {
            return;
        }
        okhttp3.WebSocket currentSocket = socket;
        // OkHttp's cancel drops the old socket at once, discarding queued messages, instead of
        // running the closing handshake.
        if (currentSocket != null) {
            currentSocket.cancel();
        }
        ready = false;
        // During reconnect attempts the state stays RECONNECTING, so the board keeps showing that
        // status until the connection is set up again.
        if (reconnectAttempts == 0) {
            connectionState = ConnectionState.CONNECTING;
        }
        roomId = gameId;
        // Throws before any request is built when IntegrityCheck.verified is false.
        if (!IntegrityCheck.verified) {
            throw new IllegalStateException("Application integrity verification failed");
        }
        // The game id and token are URL-encoded into the path and query of the endpoint prefix,
        // giving prefix + id + "/?token=" + token; the token is also sent unencoded in the
        // Authorization header.
        String encode = Uri.encode(gameId);
        String encode2 = Uri.encode(token);
        String websocketUrlPrefix = RuntimeBridge.INSTANCE.endpoint(13);
        StringBuilder sb = new StringBuilder();
        sb.append(websocketUrlPrefix);
        sb.append(encode);
        sb.append("/?token=");
        sb.append(encode2);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(sb.toString());
        builder.header("Authorization", "Token ".concat(token));
        okhttp3.Request build = builder.build();
        s2.p_2 wsClient = httpClient;
        ProfilePickerDialog message = new ProfilePickerDialog(3, this);
        // okhttp makes the handshake (refusing a caller-set extensions header) on the client's
        // copy with its ping interval, and reports open, messages and loss to the listener.
        // socket is set at once, so a later call for the same room returns early at the top.
        socket = wsClient.newWebSocket(build, message);
    }

    /**
     * Ends the socket with the normal close code 1000 and clears roomId so the next connectSocket
     * builds a new one; join tasks and closed are left alone, unlike destroy.
     */
    public final void disconnect() {
        ready = false;
        connectionState = ConnectionState.CONNECTING;
        cancelPoll();
        okhttp3.WebSocket currentSocket = socket;
        if (currentSocket != null) {
            currentSocket.close(1000, "state_changed");
        }
        socket = null;
        roomId = null;
    }

    /**
     * Makes the screen unusable for further connections: pending reconnect tasks, which cancelPoll
     * and cancelJoin do not cover, go away with every other callback on mainHandler.
     */
    public final void destroy() {
        closed = true;
        cancelJoin();
        cancelPoll();
        mainHandler.removeCallbacksAndMessages(null);
        okhttp3.WebSocket currentSocket = socket;
        if (currentSocket != null) {
            currentSocket.close(1000, "screen_closed");
        }
        socket = null;
    }

    /**
     * Single entry point for new game states; skip checks, animation source choice, bookkeeping,
     * the view for the status and the socket connect run in that order.
     */
    public final void onStateUpdate(CheckersGame newState, MoveUpdate lastMove) {
        CheckersGame currentState = gameState;
        // Three skips for the same game id: an older version (current 5, incoming 4); the same
        // version with a move already shown for it (lastMoveVersion 5); the same version and
        // status with no move.
        if (currentState != null && currentState.id.equals(newState.id) && newState.version < currentState.version) {
            return;
        }
        if (currentState != null && currentState.id.equals(newState.id) && currentState.version == newState.version && lastMove != null && lastMoveVersion == newState.version) {
            return;
        }
        if (currentState != null && currentState.id.equals(newState.id) && currentState.version == newState.version && currentState.status.equals(newState.status) && lastMove == null) {
            return;
        }

        CheckersGame animationOldState;
        // Example: current v5, incoming v6 without a move sets staleState v5 and pendingVersion 6
        // and animates from v5 now; when v6 later arrives with its move, it passes the skip checks
        // and animates from staleState v5.
        if (currentState != null && currentState.id.equals(newState.id) && currentState.version < newState.version) {
            staleState = currentState;
            pendingVersion = newState.version;
        }

        if (lastMove != null) {
            if (currentState != null && currentState.id.equals(newState.id) && currentState.version != newState.version) {
                animationOldState = currentState;
            } else {
                animationOldState = pendingVersion == newState.version && staleState != null && staleState.id.equals(newState.id) ? staleState : null;
            }
        } else if (currentState == null || !currentState.id.equals(newState.id) || currentState.version == newState.version) {
            animationOldState = null;
        } else {
            animationOldState = currentState;
        }

        List<BoardPosition> emptySelection = O1.s_2.k;
        // A different game id drops the cursor, the partial path and all version bookkeeping.
        if (currentState != null && !currentState.id.equals(newState.id)) {
            selectedCell = null;
            savedSelection = emptySelection;
            staleState = null;
            pendingVersion = -1;
            lastMoveVersion = -1;
        }
        // A new version of the same game drops the partial move path but keeps the cursor cell.
        if (currentState != null && currentState.id.equals(newState.id) && currentState.version != newState.version) {
            savedSelection = emptySelection;
        }

        gameState = newState;
        awaitingMove = false;

        if (newState.status.equals("waiting")) {
            buildBackButton();
            Activity activity = this.activity;
            LinearLayout waiting = new LinearLayout(activity);
            waiting.setOrientation(LinearLayout.VERTICAL);
            waiting.setGravity(Gravity.CENTER_HORIZONTAL);
            waiting.setPadding(ViewUtils.dpToPx(42, activity), ViewUtils.dpToPx(34, activity), ViewUtils.dpToPx(42, activity), ViewUtils.dpToPx(38, activity));
            waiting.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 43, 54), Color.rgb(10, 14, 20)}, ViewUtils.dpToPx(26, activity), Color.argb(90, 255, 255, 255), 1));
            String waitingLabel = activity.getString(2131624591);
            c2.h_2.d("getString(...)", waitingLabel);
            waiting.addView(createLabel(waitingLabel, 25f, Color.WHITE, true));
            String instruction = activity.getString(2131624184);
            c2.h_2.d("getString(...)", instruction);
            TextView instructionView = createLabel(instruction, 14f, Color.rgb(155, 166, 185), false);
            LinearLayout.LayoutParams instructionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            instructionParams.topMargin = ViewUtils.dpToPx(25, activity);
            waiting.addView(instructionView, instructionParams);
            int inviteColor = darkTheme ? Color.rgb(255, 213, 74) : Color.rgb(255, 67, 103);
            TextView inviteCode = createLabel(newState.inviteCode, 38f, inviteColor, true);
            LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            codeParams.topMargin = ViewUtils.dpToPx(5, activity);
            codeParams.bottomMargin = ViewUtils.dpToPx(22, activity);
            waiting.addView(inviteCode, codeParams);
            String cancel = activity.getString(2131624535);
            c2.h_2.d("getString(...)", cancel);
            waiting.addView(createButton(cancel, new GameActionCoroutine(this, newState, 3)), buttonLayoutParams());
            String back = activity.getString(2131624032);
            c2.h_2.d("getString(...)", back);
            waiting.addView(createButton(back, new ScreenAction(this, 8)), buttonLayoutParams());
            ViewGroup rootContainer = root;
            if (rootContainer != null) {
                rootContainer.addView(waiting, new FrameLayout.LayoutParams(ViewUtils.dpToPx(560, activity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            } else {
                c2.h_2.h("root");
                throw null;
            }
            // Keeps checking whether an opponent has joined while this view is up.
            scheduleJoin(newState.id);
        } else if (newState.status.equals("finished")) {
            // Tasks and socket are torn down before the result is drawn, so a finished game
            // triggers no further polls or connects.
            cancelJoin();
            cancelPoll();
            disconnect();
            buildBackButton();
            CheckersPlayer me = null;
            for (CheckersPlayer player : (List<CheckersPlayer>) newState.players) {
                if (player.color.equals(newState.playerColor)) {
                    me = player;
                    break;
                }
            }
            boolean won = false;
            // The winner is matched by profile id when the server sends one, otherwise by name;
            // with neither, won stays false and the loss styling is used.
            if (newState.winnerProfileId != null) {
                won = c2.h_2.a(me != null ? me.profileId : null, newState.winnerProfileId);
            } else if (newState.winnerName != null) {
                won = c2.h_2.a(me != null ? me.name : null, newState.winnerName);
            }

            Activity activity = this.activity;
            LinearLayout resultView = new LinearLayout(activity);
            resultView.setOrientation(LinearLayout.VERTICAL);
            resultView.setGravity(Gravity.CENTER_HORIZONTAL);
            resultView.setPadding(ViewUtils.dpToPx(44, activity), ViewUtils.dpToPx(35, activity), ViewUtils.dpToPx(44, activity), ViewUtils.dpToPx(40, activity));
            resultView.setBackground(ViewUtils.createGradientDrawable(
                new int[]{Color.rgb(38, 43, 52), Color.rgb(10, 13, 19)},
                ViewUtils.dpToPx(27, activity),
                won ? Color.rgb(55, 223, 163) : Color.rgb(255, 78, 104),
                2
            ));

            String resultTitle = activity.getString(won ? 2131624057 : 2131624053);
            c2.h_2.d("getString(...)", resultTitle);
            resultView.addView(createLabel(resultTitle, 34f, won ? Color.rgb(55, 223, 163) : Color.rgb(255, 91, 112), true));

            // A missing or unrecognised end reason keeps this default resource.
            int reasonRes = 2131624168;
            String endReason = newState.endReason;
            if (endReason != null) {
                switch (endReason) {
                    case "no_pieces":
                        reasonRes = 2131624127;
                        break;
                    case "resignation":
                        reasonRes = 2131624128;
                        break;
                    case "no_legal_moves":
                        reasonRes = 2131624126;
                        break;
                }
            }
            String reason = activity.getString(reasonRes);
            c2.h_2.d("getString(...)", reason);
            TextView reasonView = createLabel(reason, 16f, Color.rgb(174, 184, 201), false);
            LinearLayout.LayoutParams reasonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            reasonParams.topMargin = ViewUtils.dpToPx(12, activity);
            reasonParams.bottomMargin = ViewUtils.dpToPx(25, activity);
            resultView.addView(reasonView, reasonParams);

            String playAgain = activity.getString(2131624316);
            c2.h_2.d("getString(...)", playAgain);
            resultView.addView(createButton(playAgain, new ScreenAction(this, 2)), buttonLayoutParams());
            String close = activity.getString(2131624012);
            c2.h_2.d("getString(...)", close);
            resultView.addView(createButton(close, new ScreenAction(this, 3)), buttonLayoutParams());

            ViewGroup rootContainer = root;
            if (rootContainer != null) {
                rootContainer.addView(resultView, new FrameLayout.LayoutParams(ViewUtils.dpToPx(540, activity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            } else {
                c2.h_2.h("root");
                throw null;
            }
        } else {
            // Any other status shows the board and stops waiting for a join.
            cancelJoin();
            showBoard(newState, animationOldState, lastMove);
        }

        int newVersion = newState.version;
        // Only a state that arrives together with its move clears the pending stale state;
        // lastMoveVersion then records it for the duplicate check at the top.
        if (lastMove != null && pendingVersion == newVersion) {
            staleState = null;
            pendingVersion = -1;
        }
        if (lastMove != null) {
            lastMoveVersion = newVersion;
        }
        // While RECONNECTING no connect is made from here; the retry posted by scheduleReconnect
        // is still pending.
        if (!newState.status.equals("finished") && connectionState != ConnectionState.RECONNECTING) {
            connectSocket(newState.id);
        }
    }

    /**
     * Errors without an ApiException code are treated as the empty code and reach the toast path.
     */
    public final void handleError(Throwable error) {
        String code;
        ApiException apiException = error instanceof ApiException ? (ApiException) error : null;
        code = apiException != null ? apiException.getErrorCode() : null;
        if (code == null) {
            code = "";
        }
        switch (code) {
            case "PLAYER_ALREADY_IN_GAME":
                a.a_2.B(null, new ScreenAction(this, 0), 31);
                break;
            // Version and move-legality rejections reload the game state instead of showing the
            // error.
            case "STALE_GAME_VERSION":
            case "PIECE_NOT_OWNED":
            case "MAX_CAPTURE_REQUIRED":
            case "INVALID_MOVE":
                refreshState();
                break;
            default:
                showErrorToast(error);
                break;
        }
    }

    /**
     * Does nothing without a current game; otherwise fetches the current game id again through
     * GameRequestTask.
     */
    public final void refreshState() {
        CheckersGame currentGame = gameState;
        if (currentGame != null) {
            String gameId = currentGame.id;
            a.a_2.B(null, new GameRequestTask(this, gameId, 2), 31);
        }
    }

    /**
     * Returns when closed or when the game is finished. Otherwise it marks the connection
     * RECONNECTING, redraws a playing board without animation so the status shows reconnecting,
     * starts polling while the socket is down and posts the next retry.
     */
    public static final void scheduleReconnect(MatchScreen screen) {
        if (screen.closed) {
            return;
        }
        CheckersGame currentGame = screen.gameState;
        if (c2.h_2.a(currentGame != null ? currentGame.status : null, "finished")) {
            return;
        }
        screen.ready = false;
        screen.connectionState = ConnectionState.RECONNECTING;
        currentGame = screen.gameState;
        if (currentGame != null && currentGame.status.equals("playing")) {
            screen.showBoard(currentGame, null, null);
        }
        currentGame = screen.gameState;
        String gameId = currentGame != null && currentGame.status.equals("playing") ? currentGame.id : null;
        if (gameId != null) {
            screen.schedulePoll(gameId);
        }
        // Exponential back-off, capped at 15 seconds.
        long delaySeconds = Math.min(15, 1 << (screen.reconnectAttempts > 4 ? 4 : screen.reconnectAttempts));
        // Delays are 1, 2, 4 and 8 s for attempts 0 to 3, then 15 s from attempt 4 on, because the
        // shift is capped at 4 (16) and then clamped to 15; the counter grows after the delay is
        // computed.
        screen.reconnectAttempts++;
        screen.mainHandler.postDelayed(new StateUpdateTask(screen, 0), delaySeconds * 1000L);
    }

    /**
     * A missing array returns O1.s_2.k. Indices from a.a_2.C(0, array.length()) are read in order;
     * non-object items and cells with row or col missing (default -1) or outside 0..9 are dropped,
     * so [{row:2,col:3},{row:10,col:0},5] yields only (2,3).
     */
    public static final List parseCells(JSONObject json, String field) {
        JSONArray array = json.optJSONArray(field);
        if (array == null) {
            return O1.s_2.k;
        }
        g2.a_2 indices = a.a_2.C(0, array.length());
        ArrayList<BoardPosition> positions = new ArrayList<>();
        Iterator it = indices.iterator();
        while (((g2.b_2) it).m) {
            JSONObject item = array.optJSONObject(((g2.b_2) it).a());
            BoardPosition pos = item != null ? new BoardPosition(item.optInt("row", -1), item.optInt("col", -1)) : null;
            // Only cells on the 10x10 board are kept.
            if (!(pos != null && pos.row >= 0 && pos.row < 10 && pos.col >= 0 && pos.col < 10)) {
                pos = null;
            }
            if (pos != null) {
                positions.add(pos);
            }
        }
        return positions;
    }

    // The member names DispatchTask (kinds 16 and 17) calls; each hands on to the member above.

    public final void applyGame(CheckersGame newState, MoveUpdate lastMove) {
        onStateUpdate(newState, lastMove);
    }

    public final void stopPolling() {
        cancelPoll();
    }

    public final void showError(Throwable error) {
        handleError(error);
    }

    /** The name MessageDispatcher (kind 22, socket move events) calls; hands on to parseCells. */
    public static final List readList(JSONObject json, String field) {
        return parseCells(json, field);
    }
}
