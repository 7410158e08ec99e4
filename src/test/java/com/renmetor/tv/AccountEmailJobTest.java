package com.renmetor.tv;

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
