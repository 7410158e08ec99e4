/*
 * Stand-in for the app's backend, which can't be had: a small working HTTP server on a free loopback port
 * (okhttp MockWebServer with a Dispatcher) that serves the endpoints the app calls (shared/analysis/api.md)
 * from the data file stubs/server/data.json, and keeps what the app writes (favorites, history, profiles, PINs,
 * settings, playback segments) in memory while it runs. Sign-in and the checkers game server are plain stand-ins;
 * the device attestation checks the signatures over the challenges it gave out. Used by the tests and the start example only.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * {@code StandInServer server = StandInServer.start(); server.pointAppAtIt(); ... server.close();}
 */
public final class StandInServer implements AutoCloseable {

    /** Paths the app's hidden endpoints 29, 31 and 37 point at (relative to the base URL). */
    public static final String ATTESTED_KEYS_PATH = "/api/integrity/keys/attested";
    public static final String FALLBACK_KEYS_PATH = "/api/integrity/keys/fallback";
    public static final String INTEGRITY_CHECK_PATH = "/api/integrity/check";
    public static final String GAMES_SOCKET_PATH = "/ws/games/";

    final Object lock = new Object();
    final MockWebServer web;
    final String base;
    final JsonObject data;
    /** token -> activation code of the account it signed in. */
    final Map<String, String> tokens = new LinkedHashMap<>();
    /** activation code -> what the account holds while the server runs. */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final MainApi mainApi;
    final LibraryApi libraryApi;
    final Checkers checkers;
    private int sequence = 1;
    /** Path start of the requests answered 503 (set by a test), or null. */
    private volatile String unavailablePath;
    /** Seconds the next sign-in is told to wait (429 RATE_LIMITED); 0: none. Only a test's own call sets it. */
    int signInWait;

    private StandInServer(MockWebServer web, String dataText) {
        this.web = web;
        this.base = "http://127.0.0.1:" + web.getPort();
        this.data = JsonParser.parseString(dataText.replace("${BASE}", base)).getAsJsonObject();
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            accounts.put(account.get("code").getAsString(), new Account(this, account));
        }
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("fixed_tokens").entrySet()) {
            tokens.put(entry.getKey(), entry.getValue().getAsString());
        }
        this.mainApi = new MainApi(this);
        this.libraryApi = new LibraryApi(this);
        this.checkers = new Checkers(this);
    }

    /** Starts the server on a free loopback port with the data file of stubs/server. */
    public static StandInServer start() throws IOException {
        return start(readDataFile());
    }

    public static StandInServer start(String dataText) throws IOException {
        MockWebServer web = new MockWebServer();
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        StandInServer server = new StandInServer(web, dataText);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.dispatch(request);
            }
        });
        return server;
    }

    /** The data file: the system property standin.data, else the classpath, else stubs/server/data.json. */
    static String readDataFile() throws IOException {
        String path = System.getProperty("standin.data");
        if (path != null && !path.isEmpty()) {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        }
        InputStream in = StandInServer.class.getResourceAsStream("/server/data.json");
        if (in == null) {
            in = StandInServer.class.getResourceAsStream("/data.json");
        }
        if (in != null) {
            try (InputStream stream = in) {
                return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
    }

    /** Base URL of both API clients, e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return base;
    }

    /** The WebSocket base of the checkers game server, e.g. ws://127.0.0.1:PORT/ws/games/. */
    public String gamesSocketUrl() {
        return "ws://127.0.0.1:" + web.getPort() + GAMES_SOCKET_PATH;
    }

    /** Sets the system properties RuntimeBridge reads its endpoints from. */
    public StandInServer pointAppAtIt() {
        System.setProperty("endpoint.11", base);
        System.setProperty("endpoint.13", gamesSocketUrl());
        System.setProperty("endpoint.29", ATTESTED_KEYS_PATH);
        System.setProperty("endpoint.31", FALLBACK_KEYS_PATH);
        System.setProperty("endpoint.37", INTEGRITY_CHECK_PATH);
        return this;
    }

    /** A session token of an account of the data file, as sign-in with its activation code would give. */
    public String signIn(String activationCode) {
        synchronized (lock) {
            return newToken(activationCode);
        }
    }

    /** Publishes a campaign message, as the backend's staff would: every account sees it until it marks it read. */
    public void publishNotification(String id, String title, String body) {
        publishNotification(id, title, body, null, null);
    }

    /** As publishNotification(id, title, body), with an action button (actionLabel) opening actionUrl; null: none. */
    public void publishNotification(String id, String title, String body, String actionLabel, String actionUrl) {
        JsonObject message = new JsonObject();
        if (actionUrl != null) {
            message.addProperty("action_label", actionLabel);
            message.addProperty("action_url", actionUrl);
        }
        message.addProperty("id", id);
        message.addProperty("title", title);
        message.addProperty("body", body);
        message.addProperty("type", "info");
        message.addProperty("campaign_version", 1);
        message.addProperty("priority", 1);
        synchronized (lock) {
            data.getAsJsonArray("notifications").add(message);
        }
    }

    /** Sets the SHA-256 the app-update check gives for the update file (by default the file's own). */
    public void setAppUpdateChecksum(String sha256) {
        synchronized (lock) {
            data.getAsJsonObject("app_update").addProperty("sha256", sha256);
        }
    }

    /** Sets the latest version code the app-update check gives (by default the data file's); none above the app's: no update. */
    public void setAppUpdateLatestVersion(int versionCode) {
        synchronized (lock) {
            data.getAsJsonObject("app_update").addProperty("latest_version_code", versionCode);
        }
    }

    /** Ends every session, as the backend does when they expire: later calls with them get 401 SESSION_INVALID. */
    public void endSessions() {
        synchronized (lock) {
            tokens.clear();
        }
    }

    /** Sets an account's status as the backend's staff would ("active", "disabled", "expired"). */
    public void setAccountStatus(String activationCode, String status) {
        synchronized (lock) {
            accounts.get(activationCode).info.addProperty("status", status);
        }
    }

    /**
     * Answers every request whose path starts with pathPrefix with 503 SERVICE_UNAVAILABLE, as a backend part that is
     * down does, until called again with null (for tests).
     */
    public void setUnavailable(String pathPrefix) {
        unavailablePath = pathPrefix;
    }

    /** Makes every catalogue sync end in "error" with lastError ("" for none), as the backend reports a failed sync (for tests). */
    public void failCatalogSync(String lastError) {
        mainApi.syncError = lastError;
    }

    /** Makes the next sign-in answer 429 RATE_LIMITED with wait seconds, as the backend does after too many tries. */
    public void rateLimitNextSignIn(int waitSeconds) {
        synchronized (lock) {
            signInWait = waitSeconds;
        }
    }

    /** The oldest request served and not yet taken, or null when none is left (for tests). */
    public RecordedRequest pollRequest() throws InterruptedException {
        return web.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The requests served so far, oldest first (for tests). */
    public RecordedRequest takeRequest() throws InterruptedException {
        return web.takeRequest();
    }

    /** The next request served, waiting at most ms, or null (for tests). */
    public RecordedRequest takeRequest(long ms) throws InterruptedException {
        return takeRequest(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The next request received, or null when none comes within the time given. */
    public RecordedRequest takeRequest(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException {
        return web.takeRequest(timeout, unit);
    }

    @Override
    public void close() throws IOException {
        checkers.closeSockets();
        web.shutdown();
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch

    MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if (url == null) {
            return error(400, "BAD_REQUEST", "Requête invalide.");
        }
        String down = unavailablePath;
        if (down != null && url.encodedPath().startsWith(down)) {
            return error(503, "SERVICE_UNAVAILABLE", "Service momentanément indisponible.");
        }
        List<String> segments = new ArrayList<>(url.pathSegments());
        while (!segments.isEmpty() && segments.get(segments.size() - 1).isEmpty()) {
            segments.remove(segments.size() - 1);
        }
        String method = request.getMethod() == null ? "GET" : request.getMethod();
        // HttpURLConnection can't send PATCH; a client may send POST with this header instead.
        String override = request.getHeader("X-HTTP-Method-Override");
        if (override != null && method.equals("POST")) {
            method = override.trim().toUpperCase(java.util.Locale.ROOT);
        }
        try {
            if (!segments.isEmpty() && segments.get(0).equals("media")) {
                return Media.file(segments);
            }
            if (!segments.isEmpty() && segments.get(0).equals("images")) {
                return Media.image();
            }
            if (segments.size() >= 3 && segments.get(0).equals("ws") && segments.get(1).equals("games")) {
                synchronized (lock) {
                    return checkers.socket(request, segments.get(2), url.queryParameter("token"));
                }
            }
            if (segments.isEmpty() || !segments.get(0).equals("api")) {
                return error(404, "NOT_FOUND", "Ressource introuvable.");
            }
            JsonObject body = parseBody(request);
            synchronized (lock) {
                MockResponse response;
                if (segments.size() > 1 && segments.get(1).equals("v1")) {
                    Account account = accountOf(request);
                    response = account == null ? unauthorized(request) : libraryApi.route(method, segments, url);
                } else {
                    response = mainApi.route(method, segments, url, body, request);
                }
                return response != null ? response : error(404, "NOT_FOUND", "Ressource introuvable.");
            }
        } catch (ApiError e) {
            return e.response;
        } catch (RuntimeException e) {
            return error(400, "BAD_REQUEST", String.valueOf(e.getMessage()));
        }
    }

    static JsonObject parseBody(RecordedRequest request) {
        Buffer buffer = request.getBody();
        String text = buffer.size() == 0 ? "" : buffer.clone().readUtf8();
        if (text.isBlank()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        if (!element.isJsonObject()) {
            throw new ApiError(error(400, "BAD_REQUEST", "Corps JSON attendu."));
        }
        return element.getAsJsonObject();
    }

    /** The token of {@code Authorization: Token <token>}, else of the query parameter token. */
    static String tokenOf(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header != null && header.startsWith("Token ")) {
            return header.substring("Token ".length()).trim();
        }
        HttpUrl url = request.getRequestUrl();
        return url == null ? null : url.queryParameter("token");
    }

    Account accountOf(RecordedRequest request) {
        String token = tokenOf(request);
        String code = token == null ? null : tokens.get(token);
        return code == null ? null : accounts.get(code);
    }

    Account requireAccount(RecordedRequest request) {
        Account account = accountOf(request);
        if (account == null) {
            throw new ApiError(unauthorized(request));
        }
        if (str(account.info, "status").equals("disabled")) {
            throw new ApiError(403, "ACCOUNT_DISABLED", "Ce compte est désactivé.");
        }
        if (str(account.info, "status").equals("expired")) {
            throw new ApiError(403, "ACCOUNT_EXPIRED", "Ce compte a expiré.");
        }
        return account;
    }

    static MockResponse unauthorized(RecordedRequest request) {
        if (tokenOf(request) == null) {
            return error(401, "NOT_AUTHENTICATED", "Authentification requise.");
        }
        return error(401, "SESSION_INVALID", "Session invalide ou expirée.");
    }

    String newToken(String activationCode) {
        String token = "tok-" + Long.toHexString(System.nanoTime()) + "-" + (sequence++);
        tokens.put(token, activationCode);
        return token;
    }

    int nextId() {
        return sequence++;
    }

    // ---------------------------------------------------------------------------------------------
    // Responses

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    static MockResponse ok(JsonElement body) {
        return json(200, body);
    }

    /** The app's error shape: {"code","message","detail"}. */
    static JsonObject errorBody(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.addProperty("detail", message);
        return body;
    }

    static MockResponse error(int status, String code, String message) {
        return json(status, errorBody(code, message));
    }

    /** Thrown by a route to answer with an error. */
    static final class ApiError extends RuntimeException {
        final MockResponse response;

        ApiError(MockResponse response) {
            super(null, null, false, false);
            this.response = response;
        }

        ApiError(int status, String code, String message) {
            this(error(status, code, message));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    static String str(JsonObject object, String key) {
        if (object == null) {
            return "";
        }
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive()
                && (value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : Arrays.asList("1", "true").contains(value.getAsString()));
    }

    static long num(JsonObject object, String key, long fallback) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return fallback;
        }
        try {
            return value.getAsLong();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static JsonObject results(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject body = new JsonObject();
        body.addProperty("count", items.size());
        body.add("results", array);
        return body;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value == null) {
                object.add(key, com.google.gson.JsonNull.INSTANCE);
            } else if (value instanceof JsonElement) {
                object.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(key, (Boolean) value);
            } else {
                object.addProperty(key, value.toString());
            }
        }
        return object;
    }

    static String now() {
        return java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }
}
