package com.renmetor.tv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: a film half watched (on another device) shows in "continue watching" on home; the profile's history reset in
 * the settings clears it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingJobTest {
    private static final String FILM = "{\"content_type\":\"vod\",\"content_id\":\"201\",\"title\":\"Un été à Honfleur\","
            + "\"position_seconds\":1200,\"duration_seconds\":5700}";

    @Test
    public void halfWatchedFilmShowsOnHomeAndResetClearsIt() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810", (server, token) -> {
            try (Response response = new OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build().newCall(
                    new Request.Builder().url(server.baseUrl() + "/api/history/").header("Authorization", "Token " + token)
                            .post(RequestBody.create(FILM, MediaType.get("application/json"))).build()).execute()) {
                assertTrue(response.isSuccessful());
            }
        })) {
            assertTrue(app.texts().toString(), app.waitForText("Un été à Honfleur"));

            app.click("Un été à Honfleur");
            for (int k = 0; k < 4; k++) { Thread.sleep(300); app.settle(); System.out.println("PROBE " + app.texts()); }
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            System.out.println("PROBE " + app.texts());
            app.click("⚙  Paramètres");
            app.click("Profil");
            app.click("Effacer l'historique");
            app.clickInDialog("Effacer");
            boolean deleted = false;
            RecordedRequest request;
            while (!deleted && (request = app.server.takeRequest(2000)) != null) {
                deleted = "DELETE".equals(request.getMethod()) && request.getPath().startsWith("/api/history/");
            }
            assertTrue(deleted);
            app.press(android.view.KeyEvent.KEYCODE_BACK);
            assertTrue(app.texts().toString(), app.waitForText("Rien pour l'instant"));
            assertNull(app.texts().toString(), app.find("Un été à Honfleur"));
        }
    }
}
