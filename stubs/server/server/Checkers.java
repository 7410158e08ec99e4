/*
 * Part of the stand-in backend (see StandInServer): a plain stand-in for the online checkers game server. It
 * creates and joins games (invite code), keeps the board of each game (10x10, men move forward, captures are
 * required and the longest capture wins, short kings), answers the REST calls of api.md §8.2 and relays the moves
 * and resigns of the two players over the WebSocket /ws/games/<gameId>/?token=... (api.md §8.3).
 */
package server;

import static server.StandInServer.array;
import static server.StandInServer.error;
import static server.StandInServer.json;
import static server.StandInServer.num;
import static server.StandInServer.obj;
import static server.StandInServer.ok;
import static server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The game ends only when the side to move has no legal move or no pieces left, or when a player
 * resigns. Unlike international draughts, there is no draw, whether by agreement, by repetition or
 * after a run of king moves, so two lone kings can keep playing with no end.
 */
final class Checkers {
    private static final int SIZE = 10;
    private final StandInServer server;
    private final Map<String, Game> games = new LinkedHashMap<>();

    Checkers(StandInServer server) {
        this.server = server;
    }

    static final class Player {
        final String token;
        final String profileId;
        final String name;

        Player(String token, String profileId, String name) {
            this.token = token;
            this.profileId = profileId;
            this.name = name;
        }
    }

    static final class Move {
        final List<int[]> path = new ArrayList<>();
        final List<int[]> captures = new ArrayList<>();
    }

    static final class Game {
        String id;
        String inviteCode;
        String status = "waiting";
        int version = 1;
        String turn = "white";
        String winner;
        String endReason;
        /** 0 empty, 1 white man, 2 white king, -1 black man, -2 black king. */
        final int[][] board = new int[SIZE][SIZE];
        final String[][] pieceIds = new String[SIZE][SIZE];
        final Map<String, Player> players = new LinkedHashMap<>();
        final Map<WebSocket, String> sockets = new LinkedHashMap<>();

        String colorOf(String token) {
            for (Map.Entry<String, Player> entry : players.entrySet()) {
                if (entry.getValue().token.equals(token)) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // REST

    MockResponse route(String method, List<String> s, JsonObject body, Account account, String token) {
        if (s.size() < 4 || !s.get(2).equals("checkers") || !s.get(3).equals("games")) {
            return null;
        }
        if (s.size() == 4 && method.equals("POST")) {
            if (activeGameOf(token) != null) {
                return error(400, "PLAYER_ALREADY_IN_GAME", "Vous avez déjà une partie en cours.");
            }
            Game game = new Game();
            game.id = "game-" + server.nextId();
            game.inviteCode = inviteCode();
            String color = "black".equals(str(body, "color")) ? "black" : "white";
            game.players.put(color, player(account, token));
            setUp(game);
            games.put(game.id, game);
            return json(201, obj("game", view(game, color)));
        }
        if (s.size() == 5 && s.get(4).equals("active") && method.equals("GET")) {
            Game game = activeGameOf(token);
            return ok(game == null ? obj("active", false, "game", null) : obj("active", true, "game", view(game, game.colorOf(token))));
        }
        if (s.size() == 5 && s.get(4).equals("join") && method.equals("POST")) {
            String code = str(body, "invite_code").trim().toUpperCase(Locale.ROOT);
            Game game = null;
            for (Game candidate : games.values()) {
                if (candidate.inviteCode.equals(code) && candidate.status.equals("waiting")) {
                    game = candidate;
                }
            }
            if (game == null) {
                return error(404, "GAME_NOT_FOUND", "Aucune partie n'attend ce code.");
            }
            if (game.colorOf(token) != null || activeGameOf(token) != null) {
                return error(400, "PLAYER_ALREADY_IN_GAME", "Vous êtes déjà dans une partie.");
            }
            String color = game.players.containsKey("white") ? "black" : "white";
            game.players.put(color, player(account, token));
            game.status = "playing";
            game.version++;
            broadcast(game, "game.state", null);
            return ok(obj("game", view(game, color)));
        }
        Game game = games.get(s.get(4));
        if (game == null) {
            return error(404, "GAME_NOT_FOUND", "Partie introuvable.");
        }
        String color = game.colorOf(token);
        if (color == null) {
            return error(403, "NOT_A_GAME_PLAYER", "Vous ne jouez pas dans cette partie.");
        }
        String action = s.size() > 5 ? s.get(5) : "";
        switch (method + " " + action) {
            case "GET ":
                return ok(obj("game", view(game, color)));
            case "POST moves": {
                JsonObject rejected = play(game, color, body);
                if (rejected != null) {
                    return json(rejected.has("status") ? (int) num(rejected, "status", 400) : 400, strip(rejected));
                }
                return ok(obj("game", view(game, color)));
            }
            case "POST cancel":
                if (!game.status.equals("waiting")) {
                    return error(400, "GAME_CANNOT_BE_CANCELLED", "La partie a déjà commencé.");
                }
                game.status = "cancelled";
                game.version++;
                return ok(obj("code", "GAME_CANCELLED", "detail", "Partie annulée."));
            case "POST resign": {
                JsonObject rejected = resign(game, color, body);
                if (rejected != null) {
                    return json((int) num(rejected, "status", 400), strip(rejected));
                }
                return ok(obj("game", view(game, color)));
            }
            default:
                return null;
        }
    }

    private Game activeGameOf(String token) {
        for (Game game : games.values()) {
            if ((game.status.equals("waiting") || game.status.equals("playing")) && game.colorOf(token) != null) {
                return game;
            }
        }
        return null;
    }

    private static Player player(Account account, String token) {
        JsonObject profile = account.profile(account.activeProfileId);
        if (profile == null && !account.profiles.isEmpty()) {
            profile = account.profiles.get(0);
        }
        return profile == null ? new Player(token, account.code, str(account.info, "username"))
                : new Player(token, str(profile, "id"), str(profile, "name"));
    }

    private String inviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        java.util.Random random = new java.util.Random();
        do {
            code.setLength(0);
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
        } while (games.values().stream().anyMatch(g -> g.inviteCode.contentEquals(code)));
        return code.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // WebSocket

    MockResponse socket(RecordedRequest request, String gameId, String queryToken) {
        String token = queryToken != null ? queryToken : StandInServer.tokenOf(request);
        Game game = games.get(gameId);
        if (token == null || !server.tokens.containsKey(token)) {
            return error(401, "SESSION_INVALID", "Session invalide ou expirée.");
        }
        if (game == null) {
            return error(404, "GAME_NOT_FOUND", "Partie introuvable.");
        }
        String color = game.colorOf(token);
        if (color == null) {
            return error(403, "NOT_A_GAME_PLAYER", "Vous ne jouez pas dans cette partie.");
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (server.lock) {
                    game.sockets.put(webSocket, color);
                    webSocket.send(obj("type", "game.state", "game", view(game, color)).toString());
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (server.lock) {
                    JsonObject message;
                    try {
                        message = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException e) {
                        webSocket.send(obj("type", "error", "code", "BAD_REQUEST", "detail", "Message illisible.").toString());
                        return;
                    }
                    String type = str(message, "type");
                    if (!"move".equals(type) && !"resign".equals(type)) {
                        webSocket.send(obj("type", "game.state", "game", view(game, color)).toString());
                        return;
                    }
                    JsonObject rejected = type.equals("move") ? play(game, color, message) : resign(game, color, message);
                    if (rejected != null) {
                        JsonObject reply = strip(rejected);
                        reply.addProperty("type", type.equals("move") ? "move.rejected" : "error");
                        webSocket.send(reply.toString());
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                synchronized (server.lock) {
                    game.sockets.remove(webSocket);
                }
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                synchronized (server.lock) {
                    game.sockets.remove(webSocket);
                }
            }
        });
    }

    /** Sends each connected player the game as that player sees it. */
    private void broadcast(Game game, String type, JsonObject move) {
        for (Map.Entry<WebSocket, String> entry : new ArrayList<>(game.sockets.entrySet())) {
            JsonObject message = obj("type", type, "game", view(game, entry.getValue()));
            if (move != null) {
                message.add("move", move);
            }
            entry.getKey().send(message.toString());
        }
    }

    void closeSockets() {
        synchronized (server.lock) {
            for (Game game : games.values()) {
                for (WebSocket socket : new ArrayList<>(game.sockets.keySet())) {
                    socket.close(1001, "server_closed");
                }
                game.sockets.clear();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // The board

    private static void setUp(Game game) {
        int id = 1;
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                if ((row + col) % 2 == 1 && (row < 4 || row > 5)) {
                    game.board[row][col] = row < 4 ? -1 : 1;
                    game.pieceIds[row][col] = "p" + id++;
                }
            }
        }
    }

    private static String opponent(String color) {
        return color.equals("white") ? "black" : "white";
    }

    private static int sign(String color) {
        return color.equals("white") ? 1 : -1;
    }

    private static boolean inside(int row, int col) {
        return row >= 0 && row < SIZE && col >= 0 && col < SIZE;
    }

    /** The moves of color: the longest captures when any capture exists, else the plain moves. */
    static List<Move> legalMoves(Game game, String color) {
        List<Move> captures = new ArrayList<>();
        List<Move> steps = new ArrayList<>();
        int sign = sign(color);
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                int piece = game.board[row][col];
                if (piece * sign <= 0) {
                    continue;
                }
                boolean king = Math.abs(piece) == 2;
                Move start = new Move();
                start.path.add(new int[] {row, col});
                jumps(game, sign, start, captures);
                for (int dr : new int[] {-1, 1}) {
                    for (int dc : new int[] {-1, 1}) {
                        // White men go up the board (towards row 0), black men down.
                        if (!king && dr != -sign) {
                            continue;
                        }
                        if (inside(row + dr, col + dc) && game.board[row + dr][col + dc] == 0) {
                            Move move = new Move();
                            move.path.add(new int[] {row, col});
                            move.path.add(new int[] {row + dr, col + dc});
                            steps.add(move);
                        }
                    }
                }
            }
        }
        if (captures.isEmpty()) {
            return steps;
        }
        int longest = captures.stream().mapToInt(m -> m.captures.size()).max().orElse(0);
        captures.removeIf(m -> m.captures.size() < longest);
        return captures;
    }

    private static void jumps(Game game, int sign, Move sofar, List<Move> out) {
        int[] from = sofar.path.get(sofar.path.size() - 1);
        int[] origin = sofar.path.get(0);
        boolean extended = false;
        for (int dr : new int[] {-1, 1}) {
            for (int dc : new int[] {-1, 1}) {
                int overRow = from[0] + dr;
                int overCol = from[1] + dc;
                int toRow = from[0] + 2 * dr;
                int toCol = from[1] + 2 * dc;
                if (!inside(toRow, toCol) || game.board[overRow][overCol] * sign >= 0) {
                    continue;
                }
                boolean free = game.board[toRow][toCol] == 0 || (toRow == origin[0] && toCol == origin[1]);
                boolean taken = sofar.captures.stream().anyMatch(c -> c[0] == overRow && c[1] == overCol);
                if (!free || taken) {
                    continue;
                }
                Move next = new Move();
                next.path.addAll(sofar.path);
                next.path.add(new int[] {toRow, toCol});
                next.captures.addAll(sofar.captures);
                next.captures.add(new int[] {overRow, overCol});
                jumps(game, sign, next, out);
                extended = true;
            }
        }
        if (!extended && !sofar.captures.isEmpty()) {
            out.add(sofar);
        }
    }

    /** Plays a move sent by color; gives the rejection ({"status","code","detail"}) or null once played. */
    private JsonObject play(Game game, String color, JsonObject body) {
        if (!game.status.equals("playing")) {
            return rejection(400, "INVALID_MOVE", "La partie n'est pas en cours.");
        }
        if (body.has("expected_version") && num(body, "expected_version", 0) != game.version) {
            return rejection(409, "STALE_GAME_VERSION", "La partie a changé entre-temps.");
        }
        if (!game.turn.equals(color)) {
            return rejection(400, "INVALID_MOVE", "Ce n'est pas votre tour.");
        }
        List<int[]> path = new ArrayList<>();
        for (JsonElement element : array(body, "path")) {
            JsonObject cell = element.getAsJsonObject();
            path.add(new int[] {(int) num(cell, "row", -1), (int) num(cell, "col", -1)});
        }
        if (path.size() < 2 || !inside(path.get(0)[0], path.get(0)[1])) {
            return rejection(400, "INVALID_MOVE", "Déplacement invalide.");
        }
        if (game.board[path.get(0)[0]][path.get(0)[1]] * sign(color) <= 0) {
            return rejection(400, "PIECE_NOT_OWNED", "Cette pièce n'est pas à vous.");
        }
        List<Move> legal = legalMoves(game, color);
        Move chosen = null;
        for (Move move : legal) {
            if (samePath(move.path, path)) {
                chosen = move;
            }
        }
        if (chosen == null) {
            boolean captureMove = Math.abs(path.get(1)[0] - path.get(0)[0]) == 2;
            return captureMove && !legal.isEmpty() && !legal.get(0).captures.isEmpty()
                    ? rejection(400, "MAX_CAPTURE_REQUIRED", "Vous devez prendre le plus de pièces possible.")
                    : rejection(400, "INVALID_MOVE", "Déplacement invalide.");
        }
        int[] from = chosen.path.get(0);
        int[] to = chosen.path.get(chosen.path.size() - 1);
        int piece = game.board[from[0]][from[1]];
        String pieceId = game.pieceIds[from[0]][from[1]];
        game.board[from[0]][from[1]] = 0;
        game.pieceIds[from[0]][from[1]] = null;
        for (int[] captured : chosen.captures) {
            game.board[captured[0]][captured[1]] = 0;
            game.pieceIds[captured[0]][captured[1]] = null;
        }
        boolean promoted = Math.abs(piece) == 1 && to[0] == (color.equals("white") ? 0 : SIZE - 1);
        game.board[to[0]][to[1]] = promoted ? 2 * sign(color) : piece;
        game.pieceIds[to[0]][to[1]] = pieceId;
        game.version++;
        game.turn = opponent(color);
        if (legalMoves(game, game.turn).isEmpty()) {
            boolean piecesLeft = false;
            for (int[] row : game.board) {
                for (int cell : row) {
                    piecesLeft |= cell * sign(game.turn) > 0;
                }
            }
            finish(game, color, piecesLeft ? "no_legal_moves" : "no_pieces");
        }
        JsonObject move = obj("path", cells(chosen.path), "captures", cells(chosen.captures), "promoted", promoted);
        broadcast(game, "move.accepted", move);
        if (game.status.equals("finished")) {
            broadcast(game, "game.finished", null);
        }
        return null;
    }

    /** color resigns (REST or socket): the other colour wins; gives the rejection as play() does, or null once ended. */
    private JsonObject resign(Game game, String color, JsonObject body) {
        if (!game.status.equals("playing")) {
            return rejection(400, "INVALID_MOVE", "La partie n'est pas en cours.");
        }
        if (body.has("expected_version") && num(body, "expected_version", 0) != game.version) {
            return rejection(409, "STALE_GAME_VERSION", "La partie a changé entre-temps.");
        }
        finish(game, opponent(color), "resignation");
        broadcast(game, "game.finished", null);
        return null;
    }

    private static void finish(Game game, String winner, String reason) {
        game.status = "finished";
        game.winner = winner;
        game.endReason = reason;
        game.version++;
    }

    private static boolean samePath(List<int[]> a, List<int[]> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i)[0] != b.get(i)[0] || a.get(i)[1] != b.get(i)[1]) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject rejection(int status, String code, String message) {
        JsonObject body = StandInServer.errorBody(code, message);
        body.addProperty("status", status);
        return body;
    }

    private static JsonObject strip(JsonObject rejection) {
        JsonObject body = rejection.deepCopy();
        body.remove("status");
        return body;
    }

    private static JsonArray cells(List<int[]> cells) {
        JsonArray array = new JsonArray();
        for (int[] cell : cells) {
            array.add(obj("row", cell[0], "col", cell[1]));
        }
        return array;
    }

    /** The game as the player of color reads it (api.md §8.1). */
    private static JsonObject view(Game game, String color) {
        JsonArray pieces = new JsonArray();
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                int piece = game.board[row][col];
                if (piece != 0) {
                    pieces.add(obj("id", game.pieceIds[row][col], "color", piece > 0 ? "white" : "black",
                            "kind", Math.abs(piece) == 2 ? "king" : "man", "row", row, "col", col));
                }
            }
        }
        JsonArray moves = new JsonArray();
        if (game.status.equals("playing") && game.turn.equals(color)) {
            for (Move move : legalMoves(game, color)) {
                moves.add(obj("path", cells(move.path), "captures", cells(move.captures)));
            }
        }
        JsonObject players = new JsonObject();
        for (Map.Entry<String, Player> entry : game.players.entrySet()) {
            players.add(entry.getKey(), obj("profile_id", entry.getValue().profileId, "name", entry.getValue().name, "color", entry.getKey()));
        }
        Player winner = game.winner == null ? null : game.players.get(game.winner);
        // The "rules" field says international_10x10, but legalMoves and jumps give a king the
        // same one-square steps and one-square jumps as a man. In international draughts, a king
        // moves and captures along any free stretch of diagonal.
        return obj("id", game.id, "invite_code", game.inviteCode, "status", game.status, "version", game.version,
                "rules", "international_10x10", "player_color", color, "turn", game.turn, "board_size", SIZE,
                "pieces", pieces, "legal_moves", moves, "players", players,
                "winner_name", winner == null ? null : winner.name,
                "winner_profile_id", winner == null ? null : winner.profileId,
                "end_reason", game.endReason);
    }
}
