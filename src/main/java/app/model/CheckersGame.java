/*
 * Immutable snapshot of one checkers game: identifiers, status, a version number, the turn and the
 * caller's color, the board size, raw lists of pieces and legal moves, the player list and
 * optional result fields. equals and hashCode treat the fields in two groups. id, inviteCode,
 * status, playerColor, turn and the three lists are dereferenced directly and so must be non-null.
 * winnerName, winnerProfileId and endReason may be null; they compare through h_2.a and hash as 0
 * when absent.
 */
package app.model;

import c2.h_2;
import util.ModelSupport;

import java.util.ArrayList;
import java.util.List;

public final class CheckersGame {

    public final String id;

    public final String inviteCode;

    public final String status;
    /**
     * Takes part in equality and hashing, so two snapshots of the same game at different versions
     * are not equal.
     */
    public final int version;

    public final String playerColor;

    public final String turn;
    public final int boardSize;

    /**
     * Raw list, so element equality and hashing are left to the stored objects. The same holds for
     * legalMoves.
     */
    public final ArrayList pieces;

    public final ArrayList legalMoves;

    /**
     * Declared as List rather than ArrayList, unlike pieces and legalMoves, so any List
     * implementation can be passed in.
     */
    public final List players;

    public final String winnerName;

    public final String winnerProfileId;

    public final String endReason;

    public CheckersGame(String id, String inviteCode, String status, int version, String playerColor, String turn, int boardSize, ArrayList pieces, ArrayList legalMoves, List players, String winnerName, String winnerProfileId, String endReason) {
        this.id = id;
        this.inviteCode = inviteCode;
        this.status = status;
        this.version = version;
        this.playerColor = playerColor;
        this.turn = turn;
        this.boardSize = boardSize;
        this.pieces = pieces;
        this.legalMoves = legalMoves;
        this.players = players;
        this.winnerName = winnerName;
        this.winnerProfileId = winnerProfileId;
        this.endReason = endReason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckersGame)) {
            return false;
        }
        CheckersGame checkersGame = (CheckersGame) obj;
        // The required strings use String.equals directly, and only the last three nullable fields
        // go through h_2.a. A null in the first group throws NullPointerException here.
        if (!this.id.equals(checkersGame.id) || !this.inviteCode.equals(checkersGame.inviteCode) || !this.status.equals(checkersGame.status) || this.version != checkersGame.version || !this.playerColor.equals(checkersGame.playerColor) || !this.turn.equals(checkersGame.turn) || this.boardSize != checkersGame.boardSize || !this.pieces.equals(checkersGame.pieces) || !this.legalMoves.equals(checkersGame.legalMoves) || !this.players.equals(checkersGame.players) || !h_2.a(this.winnerName, checkersGame.winnerName) || !h_2.a(this.winnerProfileId, checkersGame.winnerProfileId) || !h_2.a(this.endReason, checkersGame.endReason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The header hash chains id, inviteCode, status, version, playerColor, turn and boardSize
        // with multiplier 31. The lists and nullable fields are then added one at a time, each
        // followed by another *31 except the last.
        int headerHash = (ModelSupport.hashStep(ModelSupport.hashStep((ModelSupport.hashStep(ModelSupport.hashStep(this.id.hashCode() * 31, 31, this.inviteCode), 31, this.status) + this.version) * 31, 31, this.playerColor), 31, this.turn) + this.boardSize) * 31;
        int piecesHash = (this.pieces.hashCode() + headerHash) * 31;
        int movesHash = (this.legalMoves.hashCode() + piecesHash) * 31;
        int playersHash = (this.players.hashCode() + movesHash) * 31;
        String winnerName = this.winnerName;
        int winnerNameHash = (playersHash + (winnerName == null ? 0 : winnerName.hashCode())) * 31;
        String winnerProfileId = this.winnerProfileId;
        int winnerProfileIdHash = (winnerNameHash + (winnerProfileId == null ? 0 : winnerProfileId.hashCode())) * 31;
        String endReason = this.endReason;
        return winnerProfileIdHash + (endReason != null ? endReason.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckersGame(id=");
        sb.append(this.id);
        sb.append(", inviteCode=");
        sb.append(this.inviteCode);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", playerColor=");
        sb.append(this.playerColor);
        sb.append(", turn=");
        sb.append(this.turn);
        sb.append(", boardSize=");
        sb.append(this.boardSize);
        sb.append(", pieces=");
        sb.append(this.pieces);
        sb.append(", legalMoves=");
        sb.append(this.legalMoves);
        sb.append(", players=");
        sb.append(this.players);
        sb.append(", winnerName=");
        sb.append(this.winnerName);
        sb.append(", winnerProfileId=");
        sb.append(this.winnerProfileId);
        sb.append(", endReason=");
        return ModelSupport.appendAndBuild(sb, this.endReason, ")");
    }
}
