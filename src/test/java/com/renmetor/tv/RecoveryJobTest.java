package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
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

    private static void typeCode(AppHarness app, String code) throws Exception {
        app.waitForText("Activer");
        app.click("Associer un profil");
        app.type("famille.martin@example.fr");
        app.press(KeyEvent.KEYCODE_ENTER);
        for (int i = 0; i < 25 && app.input("123456") == null; i++) {
            app.elapse(200);
        }
        EditText field = app.input("123456");
        assertTrue(app.texts().toString(), field != null);
        field.requestFocus();
        field.setText(code);
        app.press(KeyEvent.KEYCODE_ENTER);
    }
}
