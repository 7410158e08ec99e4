package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4: an account without email is offered to add one after sign-in; the user types it and the emailed code. */
@RunWith(RobolectricTestRunner.class)
public class AccountEmailJobTest {
    @Test
    public void emailSetUpAfterSignIn() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            typeCode(app, "445566");
            // The sign-in goes on to the profiles.
            assertTrue(app.texts().toString(), app.waitForText("Qui regarde ?"));
            String account = account(app);
            assertTrue(account, account.contains("\"email\":\"camille@example.fr\"") && account.contains("\"email_verified\":true"));
        }
    }

    /** A wrong code: the server's error shows on the form and the account keeps no email. */
    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            typeCode(app, "999999");
            assertTrue(app.texts().toString(), app.waitForText("Code de confirmation invalide."));
            String account = account(app);
            assertTrue(account, account.contains("\"email\":\"\""));
        }
    }

    /** J4 from the settings (J21): a new address, the code emailed to it, and the account page shows it. */
    @Test
    public void emailChangedFromSettings() throws Exception {
        try (AppHarness app = accountSettings()) {
            app.click("Modifier l'adresse e-mail");
            app.typeIn("Adresse e-mail", "nouvelle@example.fr");
            app.click("Envoyer");
            assertTrue(app.texts().toString(), app.waitForText("Saisissez le code envoyé à nouvelle@example.fr"));
            app.typeIn("Code de vérification", "112233");
            app.click("Valider");
            // The account page's email row: its label, then the new address.
            assertTrue(app.texts().toString(), app.waitFor(() -> app.texts().indexOf("nouvelle@example.fr") == app.texts().indexOf("Adresse e-mail") + 1));
            // The rows above it keep their values.
            assertEquals(app.texts().toString(), app.texts().indexOf("Expiration") + 1, app.texts().indexOf("2027-12-31"));
            assertEquals(app.texts().toString(), app.texts().indexOf("Identifiant") + 1, app.texts().indexOf("salon-246810"));
            String account = account(app);
            assertTrue(account, account.contains("\"email\":\"nouvelle@example.fr\"") && account.contains("\"email_verified\":true"));
        }
    }

    /** Text that is no address is refused on the form; no code is asked for. */
    @Test
    public void notAnAddressIsRefused() throws Exception {
        try (AppHarness app = accountSettings()) {
            app.click("Modifier l'adresse e-mail");
            app.typeIn("Adresse e-mail", "nouvelle");
            app.click("Envoyer");
            assertTrue(app.texts().toString(), app.waitForText("Adresse e-mail invalide."));
            String account = account(app);
            assertTrue(account, account.contains("\"email\":\"famille.martin@example.fr\""));
        }
    }

    /** The account page of the settings, opened from home. */
    private static AppHarness accountSettings() throws Exception {
        AppHarness app = AppHarness.signedIn("246810");
        app.waitForText("Accueil");
        app.click("⚙  Paramètres");
        app.click("Compte");
        assertTrue(app.texts().toString(), app.waitForText("famille.martin@example.fr"));
        return app;
    }

    private static void typeCode(AppHarness app, String code) throws Exception {
        app.waitForText("Activer");
        app.type("112358");
        app.click("Activer");
        assertTrue(app.texts().toString(), app.waitForText("Ajouter un e-mail"));
        app.click("Ajouter un e-mail");
        app.type("camille@example.fr");
        app.press(KeyEvent.KEYCODE_ENTER);
        for (int i = 0; i < 25 && app.input("123456") == null; i++) {
            app.elapse(200);
        }
        EditText field = app.input("123456");
        assertTrue(app.texts().toString(), field != null);
        field.requestFocus();
        field.setText(code);
        app.press(KeyEvent.KEYCODE_ENTER);
        app.elapse(500);
    }

    /** The account as the server holds it now. */
    private static String account(AppHarness app) throws Exception {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("mediahub-settings", Context.MODE_PRIVATE)
                .getString("token", null);
        Request request = new Request.Builder().url(app.server.baseUrl() + "/api/accounts/me/")
                .header("Authorization", "Token " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
