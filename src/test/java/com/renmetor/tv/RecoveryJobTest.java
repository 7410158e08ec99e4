package com.renmetor.tv;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: from the gate, the user asks for a code by email, types the emailed code and is signed in. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryJobTest {
    @Test
    public void emailedCodeSignsIn() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            typeCode(app, "135790");
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
        }
    }

    /** A wrong code: the server's error shows on the code form. */
    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            typeCode(app, "000000");
            assertTrue(app.texts().toString(), app.waitForText("Code de récupération invalide."));
        }
    }

    /** "Renvoyer le code": a second recovery request reaches the server and the form says the code was sent. */
    @Test
    public void resendAsksForANewCode() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            codeForm(app);
            app.click("Renvoyer le code");
            int requests = 0;
            for (int i = 0; i < 25 && requests < 2; i++) {
                app.elapse(200);
                for (RecordedRequest request; (request = app.server.pollRequest()) != null; ) {
                    requests += request.getPath().startsWith("/api/accounts/recovery/request/") ? 1 : 0;
                }
            }
            assertTrue("recovery requests: " + requests, requests == 2);
            assertTrue(app.texts().toString(), app.waitForText("Code envoyé."));
        }
    }

    /** An address no account uses: the server's error shows on the form and no code is asked for. */
    @Test
    public void unknownAddressShowsTheServersError() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            app.waitForText("Activer");
            app.click("Associer un profil");
            app.type("inconnu@example.fr");
            app.press(KeyEvent.KEYCODE_ENTER);
            assertTrue(app.texts().toString(), app.waitForText("Aucun compte n'utilise cette adresse."));
            assertNull(app.texts().toString(), app.input("123456"));
        }
    }

    /** The account already has its two devices: the user picks one to replace and is signed in in its place. */
    @Test
    public void fullAccountReplacesADevice() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            otherDevice(app, "tv-salon", "Salon TV");
            otherDevice(app, "tv-chambre", "Chambre TV");
            typeCode(app, "135790");
            assertTrue(app.texts().toString(), app.waitForText("Choisissez l'appareil à remplacer."));
            app.click("Chambre TV");
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
            StringBuilder replaced = new StringBuilder();
            for (RecordedRequest request; (request = app.server.pollRequest()) != null; ) {
                if (request.getPath().startsWith("/api/accounts/recovery/replace-device/")) {
                    replaced.append(request.getBody().readUtf8());
                }
            }
            assertTrue(replaced.toString(), replaced.toString().contains("\"replace_device_id\":\"dev-tv-chambre\""));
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

    private static void typeCode(AppHarness app, String code) throws Exception {
        EditText field = codeForm(app);
        field.requestFocus();
        field.setText(code);
        app.press(KeyEvent.KEYCODE_ENTER);
    }

    private static EditText codeForm(AppHarness app) throws Exception {
        app.waitForText("Activer");
        app.click("Associer un profil");
        app.type("famille.martin@example.fr");
        app.press(KeyEvent.KEYCODE_ENTER);
        for (int i = 0; i < 25 && app.input("123456") == null; i++) {
            app.elapse(200);
        }
        EditText field = app.input("123456");
        assertTrue(app.texts().toString(), field != null);
        // The code form's labels: its title, the submit button and the resend button.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Saisissez le code reçu", "Valider", "Renvoyer le code")));
        return field;
    }
}
