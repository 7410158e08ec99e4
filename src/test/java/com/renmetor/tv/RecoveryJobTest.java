package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3: from the gate, the user gets a code by email, types it and is signed in. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryJobTest {
    @Test
    public void emailedCodeSignsIn() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            app.waitForText("Activer");
            app.click("Associer un profil");
            app.type("famille.martin@example.fr");
            app.press(KeyEvent.KEYCODE_ENTER);
            app.settle();
            System.out.println("CODEFORM " + app.texts());
            app.type("135790");
            app.press(KeyEvent.KEYCODE_ENTER);
            app.settle();
            System.out.println("AFTERCODE " + app.texts());
            assertTrue(app.texts().toString(), app.waitForText("Accueil"));
        }
    }
}
