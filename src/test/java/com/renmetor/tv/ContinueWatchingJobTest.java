package com.renmetor.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;
import static org.junit.Assert.assertFalse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: a film half watched (on another device) shows in "continue watching" on home and resumes in the player; the
 * profile's history reset in the settings clears it on the server and from home; cancelled, it clears nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingJobTest {
    private static final String FILM = "{\"content_type\":\"vod\",\"content_id\":\"201\",\"title\":\"Un été à Honfleur\","
            + "\"position_seconds\":1200,\"duration_seconds\":5700}";

    /** Whether the server got method path (among the requests not yet taken). */
    private static boolean requested(AppHarness app, String method, String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = app.server.takeRequest(2000)) != null) {
            if (method.equals(request.getMethod()) && path.equals(request.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static AppHarness withHalfWatchedFilm() throws Exception {
        return AppHarness.signedIn("246810", (server, token) -> {
            try (Response response = new OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build().newCall(
                    new Request.Builder().url(server.baseUrl() + "/api/history/").header("Authorization", "Token " + token)
                            .post(RequestBody.create(FILM, MediaType.get("application/json"))).build()).execute()) {
                assertTrue(response.isSuccessful());
            }
        });
    }

    @Test
    public void halfWatchedFilmResumesFromHome() throws Exception {
        try (AppHarness app = withHalfWatchedFilm()) {
            assertTrue(app.texts().toString(), app.waitForText("Un été à Honfleur"));
            app.click("Un été à Honfleur");
            app.click("Reprendre");
            assertTrue(app.texts().toString(), app.waitForText("Pistes"));
            assertNotNull(app.texts().toString(), app.find("Un été à Honfleur"));
            assertTrue(requested(app, "GET", "/api/iptv/vod/streams/201/play/"));
            // Back hides the controls, Back again asks before leaving; leaving opens the film's own screen (no films
            // screen was kept), and Back there shows home again.
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            app.click("Quitter");
            assertTrue(app.texts().toString(), app.waitForText("Rechercher dans Films"));
            assertNotNull(app.texts().toString(), app.find("Un été à Honfleur"));
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("Continuer à regarder"));
            assertNotNull(app.texts().toString(), app.find("Un été à Honfleur"));
        }
    }

    /** A film watched for 10 minutes shows in "continue watching" on the home the player returns to; it is synced. */
    @Test
    public void filmJustWatchedShowsOnTheHomeAfterThePlayer() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            for (String step : new String[] {"Films", "Comédies", "Le Dîner des voisins"}) {
                assertTrue(app.texts().toString(), app.waitForText(step));
                app.click(step);
            }
            app.click("Regarder");
            assertTrue(app.texts().toString(), app.waitForText("Sous-titres"));
            app.elapse(600_000);
            // The controls have hidden by then: Back asks before leaving.
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            app.click("Quitter");
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("Continuer à regarder"));
            assertNotNull(app.texts().toString(), app.find("Le Dîner des voisins"));
            assertTrue(requested(app, "POST", "/api/history/sync/"));
        }
    }

    @Test
    public void historyResetInSettingsClearsContinueWatching() throws Exception {
        try (AppHarness app = withHalfWatchedFilm()) {
            assertTrue(app.texts().toString(), app.waitForText("Un été à Honfleur"));
            app.click("⚙  Paramètres");
            app.click("Profil");
            app.click("Effacer l'historique");
            app.clickInDialog("Effacer");
            assertTrue(requested(app, "DELETE", "/api/history/"));
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("Rien pour l'instant"));
            assertNull(app.texts().toString(), app.find("Un été à Honfleur"));
        }
    }

    /** "Annuler" in the history reset's confirmation wipes nothing: the film stays in "continue watching". */
    @Test
    public void historyResetCancelledKeepsContinueWatching() throws Exception {
        try (AppHarness app = withHalfWatchedFilm()) {
            assertTrue(app.texts().toString(), app.waitForText("Un été à Honfleur"));
            app.click("⚙  Paramètres");
            app.click("Profil");
            app.click("Effacer l'historique");
            app.clickInDialog("Annuler");
            assertNull(app.dialogRoot());
            assertFalse(requested(app, "DELETE", "/api/history/"));
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("Continuer à regarder"));
            assertNotNull(app.texts().toString(), app.find("Un été à Honfleur"));
        }
    }
}
