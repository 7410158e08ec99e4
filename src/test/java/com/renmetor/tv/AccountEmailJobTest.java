package com.renmetor.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: an account without email is offered to add one after sign-in; the user types it and the emailed code. */
@RunWith(RobolectricTestRunner.class)
public class AccountEmailJobTest {
    @Test
    public void emailSetUpAfterSignIn() throws Exception {
        try (AppHarness app = AppHarness.start()) {
            app.waitForText("Activer");
            app.type("112358");
            app.click("Activer");
            assertTrue(app.texts().toString(), app.waitForText("Ajouter un e-mail"));
            app.click("Ajouter un e-mail");
            app.type("camille@example.fr");
            app.press(KeyEvent.KEYCODE_ENTER);
            app.settle();
            System.out.println("EMAILCODE " + app.texts());
            app.type("445566");
            app.press(KeyEvent.KEYCODE_ENTER);
            app.settle();
            System.out.println("EMAILDONE " + app.texts());
        }
    }
}
