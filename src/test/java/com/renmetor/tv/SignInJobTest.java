package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: a new user types the activation code from the data file on the gate and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {
    @Test
    public void activationCodeOpensHome() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            app.type("246810");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
        }
    }

    /** A code the server doesn't know: its error text shows on the gate, which stays. */
    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            app.type("999999");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Code d'activation invalide."));
            assertTrue(app.texts().toString(), app.find("Activer") != null && app.find("Accueil") == null);
        }
    }

    /** Too many tries: the server's error shows and the code is refused until its wait has passed, then signs in. */
    @Test
    public void rateLimitedCodeWaitsTheServersTime() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            app.server.rateLimitNextSignIn(45);
            app.type("246810");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Trop de tentatives. Réessayez plus tard."));
            app.elapse(20_000);
            assertFalse(((View) app.find("Activer").getParent()).isEnabled());
            app.click("Activer");
            app.elapse(1_000);
            assertNull(app.texts().toString(), app.find("Accueil"));
            app.elapse(25_000);
            assertTrue(((View) app.find("Activer").getParent()).isEnabled());
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
        }
    }

    /** The account already has its two devices: the server's error shows and the focus moves to the recovery button. */
    @Test
    public void fullAccountPointsToTheRecovery() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            otherDevice(app, "tv-salon", "Salon TV");
            otherDevice(app, "tv-chambre", "Chambre TV");
            assertTrue(app.texts().toString(), app.waitForText("Activer"));
            app.type("246810");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Nombre maximal d'appareils atteint."));
            View focused = app.root().findFocus();
            assertTrue(String.valueOf(focused), focused instanceof TextView);
            assertEquals("Associer un profil", ((TextView) focused).getText().toString());
            assertNull(app.texts().toString(), app.find("Accueil"));
        }
    }

    /** Another device of the account signs in with the activation code, as it would from its own gate. */
    private static void otherDevice(AppHarness app, String deviceId, String name) throws Exception {
        String body = "{\"username\":\"246810\",\"password\":\"246810\",\"device_id\":\"" + deviceId
                + "\",\"device_name\":\"" + name + "\",\"platform\":\"android_tv\"}";
        Request request = new Request.Builder().url(app.server.baseUrl() + "/api/accounts/login/")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.code() == 200);
        }
    }
}
